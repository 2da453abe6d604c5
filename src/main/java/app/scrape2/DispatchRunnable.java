/*
 * Delayed retry step shared by several search paths: each run re-enters one search method with one
 * fewer attempt and twice the delay. The action code picks the method: codes 0 to 16 each target a
 * SearchFragment method, and any other code calls loadResults on a SearchDialogFragment.
 */
package app.scrape2;

import androidx.fragment.app.Fragment;

public final class DispatchRunnable implements Runnable {
    /**
     * Chooses the method in run. The fragment's class must match the code, because run casts
     * without checking and a mismatch throws ClassCastException.
     */
    public final int action;
    public final Fragment fragment;
    /**
     * Remaining attempts. Run passes argument minus one, so the count drops by one on each hop.
     */
    public final int argument;
    /**
     * Wait used for this hop. Run passes it doubled, so 600 becomes 1200 and then 2400.
     */
    public final int delay;

    public DispatchRunnable(Fragment fragment, int argument, int delay, int action) {
        this.action = action;
        this.fragment = fragment;
        this.argument = argument;
        this.delay = delay;
    }

    @Override
    public void run() {
        switch (action) {
            case 0:
                ((SearchFragment) fragment).searchSeedrama(argument - 1, delay * 2);
                break;
            case 1:
                ((SearchFragment) fragment).searchTimemovies(argument - 1, delay * 2);
                break;
            case 2:
                ((SearchFragment) fragment).searchTopcinema(argument - 1, delay * 2);
                break;
            case 3:
                ((SearchFragment) fragment).searchArabicToons(argument - 1, delay * 2);
                break;
            case 4:
                ((SearchFragment) fragment).searchFasel(argument - 1, delay * 2);
                break;
            case 5:
                ((SearchFragment) fragment).searchWeyak(argument - 1, delay * 2);
                break;
            case 6:
                ((SearchFragment) fragment).searchAppsAnime(argument - 1, delay * 2);
                break;
            case 7:
                ((SearchFragment) fragment).searchAflaam(argument - 1, delay * 2);
                break;
            case 8:
                ((SearchFragment) fragment).searchAnimeSlayer(argument - 1, delay * 2);
                break;
            case 9:
                ((SearchFragment) fragment).searchEisk(argument - 1, delay * 2);
                break;
            case 10:
                ((SearchFragment) fragment).searchWecima(argument - 1, delay * 2);
                break;
            case 11:
                ((SearchFragment) fragment).searchMovizhome(argument - 1, delay * 2);
                break;
            case 12:
                ((SearchFragment) fragment).searchAnimeWitcher(argument - 1, delay * 2);
                break;
            case 13:
                ((SearchFragment) fragment).searchWitcher(argument - 1, delay * 2);
                break;
            case 14:
                ((SearchFragment) fragment).searchIfushaar(argument - 1, delay * 2);
                break;
            case 15:
                ((SearchFragment) fragment).searchDramaslayer(argument - 1, delay * 2);
                break;
            case 16:
                ((SearchFragment) fragment).searchDramaworld(argument - 1, delay * 2);
                break;

            // SearchDialogFragment's own retry reaches this branch by posting action 17, and every
            // code above 16 ends up here as well.
            default:
                ((SearchDialogFragment) fragment).loadResults(argument - 1, delay * 2);
                break;
        }
    }
}
