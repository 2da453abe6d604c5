package com.lanrivex.see.Server_MO.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lanrivex.see.R;

import app.listeners.SplashClickListener;

/**
 * The splash / "no connection" screen: a retry button that starts this screen afresh and a link
 * that opens the web site (SplashClickListener 0 and 1).
 */
public class Splach_Screen extends AppCompatActivity {
    public static final int splashState = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splach_screen);
        findViewById(R.id.retry_splash).setOnClickListener(new SplashClickListener(this, 0));
        findViewById(R.id.site_splash).setOnClickListener(new SplashClickListener(this, 1));
    }
}
