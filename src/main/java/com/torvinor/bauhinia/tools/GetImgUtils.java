/*
 * Finds the most recently modified non-empty image in external MediaStore storage and returns its
 * content URI, but only if it changed within the last 30 seconds and differs from the URI returned
 * last time. That URI is stored in KeyValueCache under lastPicPath, so repeated calls report each
 * new image once.
 */
package com.torvinor.bauhinia.tools;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.ch999.lib.jiujicache.KeyValueCache;

/**
 * 获取最后一张图片
 */
public class GetImgUtils {

    private GetImgUtils() {
        throw new IllegalStateException("Utility class");
    }

    public static Uri getLastPic(Context context){
        try (Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null,
                MediaStore.Images.ImageColumns.SIZE + ">0", null, MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
            if (cursor.moveToNext()) {
                long current = System.currentTimeMillis();
                Uri photoUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        String.valueOf(cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID))));
                // DATE_MODIFIED is in seconds, hence the times 1000; an image modified 20 s ago
                // gives 20000 ms, under the 30000 limit.
                long date = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED));
                //判断是不是截图，截图30s之内
                if (current - date * 1000 < 30 * 1000) {
                    String lastPicPath = KeyValueCache.get("lastPicPath");
                    if (photoUri == null) {
                        return null;
                    }
                    if (photoUri.toString().equals(lastPicPath)) {
                        return null;
                    }
                    KeyValueCache.put("lastPicPath", photoUri.toString());
                    return photoUri;
                }
            }
        }
        return null;
    }

}
