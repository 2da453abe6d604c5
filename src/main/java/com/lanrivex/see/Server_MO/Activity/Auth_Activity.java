/*
 * Screen of four tappable views, each wired to its own AuthClickListener with a code from 0 to 3,
 * so one listener class serves every target and the code selects the case. On API 35 and above it
 * enables edge-to-edge drawing and applies window insets with flag 1 rather than DEFAULT_FLAG.
 */
package com.lanrivex.see.Server_MO.Activity;

import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.internal.ads.WindowHelper;
import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.R;

import androidx.appcompat.app.AppCompatActivity;

import listeners.AuthClickListener;

public class Auth_Activity extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;

    public ImageView backImage;
    public LinearLayout telegramLayout;
    public LinearLayout siteLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            WindowHelper.enableEdgeToEdge(getWindow());
            LogRequestDialogUtils.applyWindowInsets(1, findViewById(android.R.id.content));
        }

        // Three of the views are kept in fields; the Instagram layout is only needed locally to
        // attach its listener.
        telegramLayout = findViewById(R.id.telegram);
        siteLayout = findViewById(R.id.site);
        backImage = findViewById(R.id.back_auth);

        LinearLayout instagramLayout = findViewById(R.id.instgram);
        instagramLayout.setOnClickListener(new AuthClickListener(this, 0));

        telegramLayout.setOnClickListener(new AuthClickListener(this, 1));

        siteLayout.setOnClickListener(new AuthClickListener(this,2));

        // Code 3, the last of the four, goes to the back image.
        backImage.setOnClickListener(new AuthClickListener(this,3));
    }
}
