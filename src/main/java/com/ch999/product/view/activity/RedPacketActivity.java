package com.ch999.product.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/** The red packet screen of a search: extras "gift" (GiftEntity) and "searchkey". */
public class RedPacketActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        // Only the search key is shown. A missing extra shows empty text.
        text.setText(getIntent().getStringExtra("searchkey"));
        setContentView(text);
    }
}
