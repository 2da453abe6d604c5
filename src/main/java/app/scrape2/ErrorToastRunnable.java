/*
 * Hides SearchFragment's progress bar and shows a long toast with a fixed message, working through
 * a ResultDispatcher whose target field holds the fragment.
 */
package app.scrape2;

import android.widget.Toast;

import app.ads.ResultDispatcher;

public final class ErrorToastRunnable implements Runnable {
    public final int index;
    public final ResultDispatcher owner;

    public ErrorToastRunnable(ResultDispatcher resultDispatcher, int i) {
        this.index = i;
        this.owner = resultDispatcher;
    }

    @Override
    public final void run() {
        int i = this.index;
        ResultDispatcher resultDispatcher = this.owner;
        // Both branches do the same work, so index has no effect. target must be a SearchFragment
        // or the cast throws, and this must run on the UI thread because it touches views.
        switch (i) {
            case 0:
                ((SearchFragment) resultDispatcher.target).searchProgressBar.setVisibility(8);
                Toast.makeText(((SearchFragment) resultDispatcher.target).getActivity(), "لقد حدث خطأ, يرجى إعادة محاولة مرة اخرى", Toast.LENGTH_LONG).show();
                return;
            default:
                ((SearchFragment) resultDispatcher.target).searchProgressBar.setVisibility(8);
                Toast.makeText(((SearchFragment) resultDispatcher.target).getActivity(), "لقد حدث خطأ, يرجى إعادة محاولة مرة اخرى", Toast.LENGTH_LONG).show();
                return;
        }
    }
}
