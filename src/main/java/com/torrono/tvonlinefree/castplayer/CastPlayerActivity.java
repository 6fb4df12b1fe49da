/*
 * Builds the cast screen from its launching intent: after inflating cast_player it reads the
 * intent extras and writes the "name" extra into the channel label.
 */
package com.torrono.tvonlinefree.castplayer;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.torrono.tvonlinefree.R;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Shown while a channel plays on the cast device: the queue has already been handed to the
 * session, so this screen only names the channel.
 */
public class CastPlayerActivity extends AppCompatActivity {
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cast_player);
        try {
            url = URLDecoder.decode(getIntent().getStringExtra("url"), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        TextView name = findViewById(R.id.txt_cast_name);
        // The name is shown exactly as passed, with no decoding; a missing extra gives null, which
        // TextView shows as empty text.
        name.setText(getIntent().getStringExtra("name"));
    }
}
