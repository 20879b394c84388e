package com.ch999.View;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/** Full-screen preview of one image of a list. */
public class ImageGalleryActivity extends AppCompatActivity {
    public static final String EXTRA_IMAGES = "images";
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_POSITION = "position";
    public static final String EXTRA_VIDEO = "videoUrl";

    public static void start(Context context, ArrayList<String> images, int type, int position, String videoUrl) {
        Intent intent = new Intent(context, ImageGalleryActivity.class)
                .putStringArrayListExtra(EXTRA_IMAGES, images)
                .putExtra(EXTRA_TYPE, type)
                .putExtra(EXTRA_POSITION, position)
                .putExtra(EXTRA_VIDEO, videoUrl);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundColor(0xFF000000);
        setContentView(imageView);
        ArrayList<String> images = getIntent().getStringArrayListExtra(EXTRA_IMAGES);
        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        if (images != null && position >= 0 && position < images.size()) {
            image.ImageLoader.load(imageView, images.get(position));
        }
    }
}
