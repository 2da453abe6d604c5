/*
 * Handles taps on the about screen, choosing its behavior from the action code fixed at
 * construction. Code 0 opens a system share chooser with a plain-text subject and message, and any
 * other code shows MyDialogFragment.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.scrape2.MyDialogFragment;

import com.lanrivex.see.Server_MO.Activity.About_Activity;

public final class AboutClickListener implements View.OnClickListener {
    public final About_Activity activity;
    public final int action;

    public AboutClickListener(About_Activity aboutActivity, int i) {
        this.action = i;
        this.activity = aboutActivity;
    }

    @Override
    public final void onClick(View view) {
        // Any nonzero code takes the dialog branch, not just 1.
        if (this.action != 0) {
            new MyDialogFragment().show(this.activity.getSupportFragmentManager(), "MyFragment");
            return;
        }
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.SUBJECT", "My application name");
        intent.putExtra("android.intent.extra.TEXT", "\n  تطبيق وي سيما  يُمكنك من مشاهدة وتحميل مسلسلات وافلام و الأنمي مترجم ومدبلج بالعربي مجانا وفي اي وقت \n\nhttps://streaming.example\n\n");
        // createChooser makes the system show its app picker for each share instead of going
        // straight to a default app.
        this.activity.startActivity(Intent.createChooser(intent, "choose one"));
    }
}
