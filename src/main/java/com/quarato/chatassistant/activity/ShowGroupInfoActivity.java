/*
 * Read-only detail screen that takes everything from the Intent that opened it. The picPath extra
 * is loaded into the picture and the content extra becomes the text. Nothing is fetched or saved.
 */
package com.quarato.chatassistant.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarato.chatassistant.R;

import com.bumptech.glide.Glide;

/**
 * Shows one picture (extra "picPath") with its text (extra "content").
 */
public class ShowGroupInfoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_group_info);
        // Glide is bound to this activity, so the load is tied to the activity's lifecycle and
        // stops when the activity is destroyed.
        Glide.with(this).load(getIntent().getStringExtra("picPath")).into((ImageView) findViewById(R.id.iv_show_group_pic));
        ((TextView) findViewById(R.id.tv_show_group_content)).setText(getIntent().getStringExtra("content"));
    }
}
