package com.ch999.jiujibase.view;

import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

import java.io.ByteArrayOutputStream;

/** The share screen; its static helper turns a bitmap into the bytes a share message carries. */
public class MyShareActivity extends AppCompatActivity {

    public static byte[] bmpToByteArray(Bitmap bmp, int quality, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument has no effect here.
        bmp.compress(Bitmap.CompressFormat.PNG, quality, output);
        // Recycling comes after compress, once the bytes are already in output.
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }
}
