/*
 * Runnable that fills the episode activity's spinner with episodeNames, preselects position
 * roomId, attaches a SeasonSelectListener and then shows the spinner. Every input is captured by
 * reference at construction, so the listener works with the lists as they stand when a selection
 * happens.
 */
package app.extractor3;

import android.content.SharedPreferences;
import android.view.View;

import com.lanrivex.see.Server_SV.Activity.Episeod_Activity_SV;

import app.html.HtmlDocument;

import app.ui.history.SpinnerAdapter;

import java.util.ArrayList;
import java.util.List;

public final class EpisodeSpinnerSetup implements Runnable {
    public final Episeod_Activity_SV activity;
    public final List roomUrls;
    public final int roomId;
    public final List episodeNames;
    public final SharedPreferences preferences;
    public final List relatedLinks;
    public final HtmlDocument html;


    public EpisodeSpinnerSetup(Episeod_Activity_SV servers, ArrayList episodeNames, int roomId, ArrayList roomUrls, SharedPreferences preferences, ArrayList relatedLinks, HtmlDocument html) {
        this.activity =servers;
        this.episodeNames =episodeNames;
        this.roomId=roomId;
        this.roomUrls=roomUrls;
        this.preferences=preferences;
        this.relatedLinks=relatedLinks;
        this.html=html;
    }

    @Override public void run() {
        List roomUrls=this.roomUrls;
        SharedPreferences preferences=this.preferences;
        List relatedLinks=this.relatedLinks;
        HtmlDocument html=this.html;
                    // إعداد المحول لعرض الأسماء في القائمة
                      Episeod_Activity_SV servers =this.activity;
                      int roomId=this.roomId;
                    SpinnerAdapter adapter = new SpinnerAdapter(servers, episodeNames);
                    servers.spinner.setAdapter(adapter);
                    // اختيار العنصر المحدد
                    servers.spinner.setSelection(roomId);
                    // The lists are passed in a different role: roomUrls becomes the listener's
                    // name list and relatedLinks its selector list, so both must line up index for
                    // index with episodeNames.
                    servers.spinner.setOnItemSelectedListener(
                            new SeasonSelectListener(servers,roomUrls,preferences,relatedLinks,html));

                    // إظهار القائمة المنسدلة
                    servers.spinner.setVisibility(View.VISIBLE);


    }
}
