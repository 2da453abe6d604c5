package app.fragments2;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.lanrivex.see.R;

import dnsButton.ColorLoader;

/**
 * Fades the toolbar background in as the content scrolls down. The type chooses which fragment
 * class is driven. Every branch reads the same colour resource and the same fade; branches differ
 * only in the cast and in whether the toolbar field is named appBarLayout or appBar.
 */
public final class ToolbarScrollListener implements View.OnScrollChangeListener {
    // Public field holding the type of scroll event
    public final int type;

    // Public field holding a reference to the fragment
    public final Fragment fragment;

    // Constructor for creating a ToolbarScrollListener object
    // Initialize the type and fragment fields with the provided parameters
    public ToolbarScrollListener(Fragment fragment, int type) {
        // The type picks the switch branch and so the class this.fragment is cast to. 0 to 18 each
        // name one fragment class, and every other value, negatives included, falls to
        // app.home.HomeFragment.
        this.type = type;
        // Must be an instance of the class the type selects. A mismatch is not caught here; it
        // only shows up as a ClassCastException on the first scroll.
        this.fragment = fragment;
    }

    // Implementation of the onScrollChange method from the
    // View.OnScrollChangeListener interface
    @Override
    public final void onScrollChange(View v, int w, int x, int y, int z) {
        // Switch statement based on the event type
        switch (this.type) {
            // Case 0: Handle scroll event for HomeFragment
            case 0:
                // Type 0 is this package's HomeFragment. By the parameter order of
                // View.OnScrollChangeListener, w is the horizontal offset, x is the current
                // vertical offset and y, z are the previous ones, so only the current vertical
                // offset drives the fade. The offset is clamped at 255, so the fade completes
                // after 255 pixels: 0 gives a fully transparent bar, 51 gives 0.2 of the colour's
                // alpha, and 255 or more gives the resource colour unchanged. The factor scales
                // the resource's own alpha, so the bar never gets more opaque than
                // black_transparent itself. For example, a resource alpha of 128 at offset 100
                // gives 100 / 255 * 128 = 50.2, truncated to 50.
                HomeFragment homeFragment = (HomeFragment) this.fragment;

                // Get the color for the toolbar background
                final int color = ColorLoader.getColor(homeFragment.getContext(), R.color.black_transparent);

                // Calculate the alpha value based on the scroll y-position
                final double alpha = Math.min(255, x) / 255f;

                // Read of the fragment's static field (unused)
                final int page = HomeFragment.DEFAULT_MODE;

                // Set the background color of the toolbar
                homeFragment.appBarLayout.setBackgroundColor(Color.argb(
                        (int) (alpha * (double) Color.alpha(color)),
                        Color.red(color), Color.green(color), Color.blue(color)));
                // The colour is read again on every callback, so a change to black_transparent
                // shows on the next scroll.
                break;

            // Case 1: Handle scroll event for another HomeFragment in app.ui2 package
            case 1:
                // Type 1: app.ui2.HomeFragment, with the same colour and fade applied to its
                // appBarLayout.
                app.ui2.HomeFragment homeFragment2 = (app.ui2.HomeFragment) this.fragment;

                // Get the color for the toolbar background
                final int color2 = ColorLoader.getColor(homeFragment2.getContext(), R.color.black_transparent);

                // Calculate the alpha value based on the scroll y-position
                final double alpha2 = Math.min(255, x) / 255f;

                // Read of the fragment's static field (unused)
                final int page2 = app.ui2.HomeFragment.DEFAULT_INDEX;

                // Set the background color of the toolbar
                homeFragment2.appbar.setBackgroundColor(Color.argb(
                        (int) (alpha2 * (double) Color.alpha(color2)),
                        Color.red(color2), Color.green(color2), Color.blue(color2)));
                break;

            // Case 2: Handle scroll event for another HomeFragment in app.callback3 package
            case 2:
                // Type 2: app.callback3.HomeFragment, whose toolbar field is named appBar, not
                // appBarLayout.
                app.callback3.HomeFragment homeFragment3 = (app.callback3.HomeFragment) this.fragment;

                // Get the color for the toolbar background
                final int color3 = ColorLoader.getColor(homeFragment3.getContext(), R.color.black_transparent);

                // Calculate the alpha value based on the scroll y-position
                final double alpha3 = Math.min(255, x) / 255f;

                // Read of the fragment's static field (unused)
                final int page3 = app.callback3.HomeFragment.DEFAULT_POSITION;

                // Set the background color of the toolbar
                homeFragment3.appBar.setBackgroundColor(Color.argb(
                        (int) (alpha3 * (double) Color.alpha(color3)),
                        Color.red(color3), Color.green(color3), Color.blue(color3)));
                break;

            // Case 3: Handle scroll event for another HomeFragment in app.drama2 package
            case 3:
                // Type 3: app.drama2.HomeFragment, using its appBarLayout field.
                app.drama2.HomeFragment homeFragment4 = (app.drama2.HomeFragment) this.fragment;

                // Get the color for the toolbar background
                final int color4 = ColorLoader.getColor(homeFragment4.getContext(), R.color.black_transparent);

                // Calculate the alpha value based on the scroll y-position
                final double alpha4 = Math.min(255, x) / 255f;

                // Read of the fragment's static field (unused)
                final int page4 = app.drama2.HomeFragment.DEFAULT_MODE;

                // Set the background color of the toolbar
                homeFragment4.appBarLayout.setBackgroundColor(Color.argb(
                        (int) (alpha4 * (double) Color.alpha(color4)),
                        Color.red(color4), Color.green(color4), Color.blue(color4)));
                break;

            // Case 4: Handle scroll event for another HomeFragment in app.home4 package
            case 4:
                // Type 4: app.home4.HomeFragment, using its appBarLayout field.
                app.home4.HomeFragment homeFragment5 = (app.home4.HomeFragment) this.fragment;

                // Get the color for the toolbar background
                final int color5 = ColorLoader.getColor(homeFragment5.getContext(), R.color.black_transparent);

                // Calculate the alpha value based on the scroll y-position
                final double alpha5 = Math.min(255, x) / 255f;

                // Read of the fragment's static field (unused)
                final int page5 = app.home4.HomeFragment.INITIAL_INDEX;

                // Set the background color of the toolbar
                homeFragment5.appBarLayout.setBackgroundColor(Color.argb(
                        (int) (alpha5 * (double) Color.alpha(color5)),
                        Color.red(color5), Color.green(color5), Color.blue(color5)));
                break;

            // Case 5: Handle scroll event for another HomeFragment in app.click package
            case 5:
                // Type 5: app.click.HomeFragment, using its appBarLayout field.
                app.click.HomeFragment homeFragment6 = (app.click.HomeFragment) this.fragment;

                // Get the color for the toolbar background
                final int color6 = ColorLoader.getColor(homeFragment6.getContext(), R.color.black_transparent);

                // Calculate the alpha value based on the scroll y-position
                final double alpha6 = Math.min(255, x) / 255f;

                // Read of the fragment's static field (unused)
                final int defined = app.click.HomeFragment.defaultTab;

                // Set the background color of the toolbar
                homeFragment6.appBarLayout.setBackgroundColor(Color.argb(
                        (int) (alpha6 * (double) Color.alpha(color6)),
                        Color.red(color6), Color.green(color6), Color.blue(color6)));
                break;

            // Case 6: Handle scroll event for another HomeFragment in app.fragments package
            case 6:
                // Type 6: app.fragments.HomeFragment. This is a different class from the
                // HomeFragment of this package that type 0 uses.
                app.fragments.HomeFragment homeFragment7 = (app.fragments.HomeFragment) this.fragment;

                // Get the color for the toolbar background
                final int color7 = ColorLoader.getColor(homeFragment7.getContext(), R.color.black_transparent);

                // Calculate the alpha value based on the scroll y-position
                final double alpha7 = Math.min(255, x) / 255f;

                // Read of the fragment's static field (unused)
                final int page7 = app.fragments.HomeFragment.INITIAL_INDEX;

                // Set the background color of the toolbar
                homeFragment7.appBarLayout.setBackgroundColor(Color.argb(
                        (int) (alpha7 * (double) Color.alpha(color7)),
                        Color.red(color7), Color.green(color7), Color.blue(color7)));
                break;

            // Case 7: Handle scroll event for the AnimeFragment in app.callbacks2 package
            case 7:
                // Type 7 is the only branch for a class that is not a HomeFragment:
                // app.callbacks2.AnimeFragment, through its appBarLayout field.
                app.callbacks2.AnimeFragment anmFragment = (app.callbacks2.AnimeFragment) this.fragment;

                // Get the color for the toolbar background
                final int color8 = ColorLoader.getColor(anmFragment.getContext(), R.color.black_transparent);

                // Calculate the alpha value based on the scroll y-position
                final double alpha8 = Math.min(255, x) / 255f;

                // Read of the fragment's static field (unused)
                final int page8 = app.callbacks2.AnimeFragment.networkLabel;

                // Set the background color of the toolbar
                anmFragment.appBarLayout.setBackgroundColor(Color.argb(
                        (int) (alpha8 * (double) Color.alpha(color8)),
                        Color.red(color8), Color.green(color8), Color.blue(color8)));
                break;

            // Case 8: Handle scroll event for another HomeFragment in app.search package
            case 8:
                // Type 8: app.search.HomeFragment, using its appBarLayout field.
                app.search.HomeFragment homeFragment8 = (app.search.HomeFragment) this.fragment;

                // Get the color for the toolbar background
                final int color9 = ColorLoader.getColor(homeFragment8.getContext(), R.color.black_transparent);

                // Calculate the alpha value based on the scroll y-position
                final double alpha9 = Math.min(255, x) / 255f;

                // Read of the fragment's static field (unused)
                final int page9 = app.search.HomeFragment.defaultCode;

                // Set the background color of the toolbar
                homeFragment8.appBarLayout.setBackgroundColor(Color.argb(
                        (int) (alpha9 * (double) Color.alpha(color9)),
                        Color.red(color9), Color.green(color9), Color.blue(color9)));
                break;

            // Case 9: Handle scroll event for another HomeFragment in app.scrape2 package
            case 9:
                // Type 9: app.scrape2.HomeFragment, using its appBarLayout field.
                app.scrape2.HomeFragment homeFragment9 = (app.scrape2.HomeFragment) this.fragment;

                // Get the color for the toolbar background
                final int color10 = ColorLoader.getColor(homeFragment9.getContext(), R.color.black_transparent);

                // Calculate the alpha value based on the scroll y-position
                final double alpha10 = Math.min(255, x) / 255f;

                // Read of the fragment's static field (unused)
                final int page10 = app.scrape2.HomeFragment.DEFAULT_TAB;

                // Set the background color of the toolbar
                homeFragment9.appBarLayout.setBackgroundColor(Color.argb(
                        (int) (alpha10 * (double) Color.alpha(color10)),
                        Color.red(color10), Color.green(color10), Color.blue(color10)));
                break;

            // Case 10: Handle scroll event for another HomeFragment in app.detail package
            case 10:
                // Type 10: app.detail.HomeFragment, using its appBarLayout field.
                app.detail.HomeFragment homeFragment10 = (app.detail.HomeFragment) this.fragment;

                // Get the color for the toolbar background
                final int color11 = ColorLoader.getColor(homeFragment10.getContext(), R.color.black_transparent);

                // Calculate the alpha value based on the scroll y-position
                final double alpha11 = Math.min(255, x) / 255f;

                // Read of the fragment's static field (unused)
                final int page11 = app.detail.HomeFragment.DEFAULT_MODE;

                // Set the background color of the toolbar
                homeFragment10.appBarLayout.setBackgroundColor(Color.argb(
                        (int) (alpha11 * (double) Color.alpha(color11)),
                        Color.red(color11), Color.green(color11), Color.blue(color11)));
                break;

            // Case 11: Handle scroll event for another HomeFragment in app.browse package
            case 11:
                // Type 11: app.browse.HomeFragment, using its appBarLayout field.
                app.browse.HomeFragment homeFragment11 = (app.browse.HomeFragment) this.fragment;

                // Get the color for the toolbar background
                final int color12 = ColorLoader.getColor(homeFragment11.getContext(), R.color.black_transparent);

                // Calculate the alpha value based on the scroll y-position
                final double alpha12 = Math.min(255, x) / 255f;

                // Read of the fragment's static field (unused)
                final int page12 = app.browse.HomeFragment.DEFAULT_TAB;

                // Set the background color of the toolbar
                homeFragment11.appBarLayout.setBackgroundColor(Color.argb(
                        (int) (alpha12 * (double) Color.alpha(color12)),
                        Color.red(color12), Color.green(color12), Color.blue(color12)));
                break;

            // Case 12: Handle scroll event for another HomeFragment in app.ui package
            case 12:
                // Type 12: app.ui.HomeFragment, whose toolbar field is named appBar.
                app.ui.HomeFragment homeFragment12 = (app.ui.HomeFragment) this.fragment;

                // Get the color for the toolbar background
                final int color13 = ColorLoader.getColor(homeFragment12.getContext(), R.color.black_transparent);

                // Calculate the alpha value based on the scroll y-position
                final double alpha13 = Math.min(255, x) / 255f;

                // Read of the fragment's static field (unused)
                final int page13 = app.ui.HomeFragment.initialState;

                // Set the background color of the toolbar
                homeFragment12.appBar.setBackgroundColor(Color.argb(
                        (int) (alpha13 * (double) Color.alpha(color13)),
                        Color.red(color13), Color.green(color13), Color.blue(color13)));
                break;

            // Case 13: Handle scroll event for another HomeFragment in app.callback2 package
            case 13:
                // Type 13: app.callback2.HomeFragment, using its appBarLayout field.
                app.callback2.SeriesFragment homeFragment13 = (app.callback2.SeriesFragment) this.fragment;

                // Get the color for the toolbar background
                final int color14 = ColorLoader.getColor(homeFragment13.getContext(), R.color.black_transparent);

                // Calculate the alpha value based on the scroll y-position
                final double alpha14 = Math.min(255, x) / 255f;

                // Read of the fragment's static field (unused)
                final int page14 = app.callback2.SeriesFragment.INITIAL_FLAG;

                // Set the background color of the toolbar
                homeFragment13.appBarLayout.setBackgroundColor(Color.argb(
                        (int) (alpha14 * (double) Color.alpha(color14)),
                        Color.red(color14), Color.green(color14), Color.blue(color14)));
                break;

            // Case 14: Handle scroll event for another HomeFragment in app.home2 package
            case 14:
                // Type 14: app.home2.HomeFragment, whose toolbar field is named appBar.
                app.home2.HomeFragment homeFragment14 = (app.home2.HomeFragment) this.fragment;

                // Get the color for the toolbar background
                final int color15 = ColorLoader.getColor(homeFragment14.getContext(), R.color.black_transparent);

                // Calculate the alpha value based on the scroll y-position
                final double alpha15 = Math.min(255, x) / 255f;

                // Read of the fragment's static field (unused)
                final int page15 = app.home2.HomeFragment.DEFAULT_STATE;

                // Set the background color of the toolbar
                homeFragment14.appBar.setBackgroundColor(Color.argb(
                        (int) (alpha15 * (double) Color.alpha(color15)),
                        Color.red(color15), Color.green(color15), Color.blue(color15)));
                break;

            // Case 15: Handle scroll event for another HomeFragment in app.home3 package
            case 15:
                // Type 15: app.home3.HomeFragment, whose toolbar field is named appBar.
                app.home3.HomeFragment homeFragment15 = (app.home3.HomeFragment) this.fragment;

                // Get the color for the toolbar background
                final int color16 = ColorLoader.getColor(homeFragment15.getContext(), R.color.black_transparent);

                // Calculate the alpha value based on the scroll y-position
                final double alpha16 = Math.min(255, x) / 255f;

                // Read of the fragment's static field (unused)
                final int page16 = app.home3.HomeFragment.DEFAULT_CODE;

                // Set the background color of the toolbar
                homeFragment15.appBar.setBackgroundColor(Color.argb(
                        (int) (alpha16 * (double) Color.alpha(color16)),
                        Color.red(color16), Color.green(color16), Color.blue(color16)));
                break;

            // Case 16: Handle scroll event for another HomeFragment in app.browse2 package
            case 16:
                // Type 16: app.browse2.HomeFragment, using its appBarLayout field.
                app.browse2.HomeFragment homeFragment16 = (app.browse2.HomeFragment) this.fragment;

                // Get the color for the toolbar background
                final int color17 = ColorLoader.getColor(homeFragment16.getContext(), R.color.black_transparent);

                // Calculate the alpha value based on the scroll y-position
                final double alpha17 = Math.min(255, x) / 255f;

                // Read of the fragment's static field (unused)
                final int page17 = app.browse2.HomeFragment.DEFAULT_INDEX;

                // Set the background color of the toolbar
                homeFragment16.appBarLayout.setBackgroundColor(Color.argb(
                        (int) (alpha17 * (double) Color.alpha(color17)),
                        Color.red(color17), Color.green(color17), Color.blue(color17)));
                break;

            // Case 17: Handle scroll event for another HomeFragment in app.search2 package
            case 17:
                // Type 17: app.search2.HomeFragment, using its appBarLayout field.
                app.search2.HomeFragment homeFragment17 = (app.search2.HomeFragment) this.fragment;

                // Get the color for the toolbar background
                final int color18 = ColorLoader.getColor(homeFragment17.getContext(), R.color.black_transparent);

                // Calculate the alpha value based on the scroll y-position
                final double alpha18 = Math.min(255, x) / 255f;

                // Read of the fragment's static field (unused)
                final int page18 = app.search2.HomeFragment.initialState;

                // Set the background color of the toolbar
                homeFragment17.appBarLayout.setBackgroundColor(Color.argb(
                        (int) (alpha18 * (double) Color.alpha(color18)),
                        Color.red(color18), Color.green(color18), Color.blue(color18)));
                break;

            // Case 18: Handle scroll event for another HomeFragment in app.content package
            case 18:
                // Type 18: app.content.HomeFragment, whose toolbar field is named appBar.
                app.content.HomeFragment homeFragment18 = (app.content.HomeFragment) this.fragment;

                // Get the color for the toolbar background
                final int color19 = ColorLoader.getColor(homeFragment18.getContext(), R.color.black_transparent);

                // Calculate the alpha value based on the scroll y-position
                final double alpha19 = Math.min(255, x) / 255f;

                // Read of the fragment's static field (unused)
                final int page19 = app.content.HomeFragment.DEFAULT_MODE;

                // Set the background color of the toolbar
                homeFragment18.appBar.setBackgroundColor(Color.argb(
                        (int) (alpha19 * (double) Color.alpha(color19)),
                        Color.red(color19), Color.green(color19), Color.blue(color19)));
                break;

            // Default case: Handle scroll event for the HomeFragment in app.home package
            default:
                // Any type outside 0 to 18, negatives included, lands here and expects
                // app.home.HomeFragment. A fragment of any other class fails this cast on the
                // first scroll.
                app.home.HomeFragment homeFragment19 = (app.home.HomeFragment) this.fragment;

                // Get the color for the toolbar background
                final int color20 = ColorLoader.getColor(homeFragment19.getContext(), R.color.black_transparent);

                // Calculate the alpha value based on the scroll y-position
                final double alpha20 = Math.min(255, x) / 255f;

                // Read of the fragment's static field (unused)
                final int page20 = app.home.HomeFragment.DEFAULT_STATE;

                // Set the background color of the toolbar
                homeFragment19.appBarLayout.setBackgroundColor(Color.argb(
                        (int) (alpha20 * (double) Color.alpha(color20)),
                        Color.red(color20), Color.green(color20), Color.blue(color20)));
                break;
        }
    }
}
