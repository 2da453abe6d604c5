package app.browse;

import androidx.fragment.app.Fragment;

import app.core.PageData;

/**
 * The browse tab that app.detail.PostRunnable kind 10 hands a fetched config to (posted by
 * app.listeners.ResultDispatcher kind 9). No first-commit call builds ResultDispatcher 9, so no
 * screen of this class is shown; it holds only the members that case uses.
 */
public class SeriesBrowseFragment extends Fragment {
    public static final int defaultFlag = 0;

    /** The config last handed over. */
    public PageData config;

    public void applyConfig(PageData data) {
        config = data;
    }
}
