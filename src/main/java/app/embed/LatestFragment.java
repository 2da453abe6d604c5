package app.embed;

import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * The sectioned home tab that app.ads.ResultDispatcher.onRefresh kind 16 resets (eight sections,
 * eleven headers). No first-commit call registers ResultDispatcher 16 as a refresh listener, so
 * no screen of this class is shown; it holds only the members that case reads.
 */
public class LatestFragment extends Fragment {
    public View firstSection, secondSection, thirdSection, fourthSection, fifthSection, sixthSection,
            seventhSection, eighthSection, extraSection, loadingView;
    public View firstHeader, secondHeader, thirdHeader, fourthHeader, fifthHeader, sixthHeader,
            seventhHeader, eighthHeader, ninthHeader, tenthHeader, eleventhHeader;
    public final ArrayList firstItems = new ArrayList();
    public final ArrayList secondItems = new ArrayList();
    public final ArrayList thirdItems = new ArrayList();
    public final ArrayList fourthItems = new ArrayList();
    public final ArrayList fifthItems = new ArrayList();

    /** Reloads the tab; with no source registered for it there is nothing to load. */
    public void loadData() {
    }
}
