/*
 * Does the same UI work as ErrorToastRunnable but reaches SearchFragment through
 * ErrorToastCallback, which posts it from onError with index 1.
 */
package app.scrape2;

import android.widget.Toast;

public final class FragmentErrorToastRunnable implements Runnable {
    public final int index;
    public final ErrorToastCallback owner;

    public FragmentErrorToastRunnable(ErrorToastCallback errorToastCallback, int i) {
        this.index = i;
        this.owner = errorToastCallback;
    }

    @Override
    public final void run() {
        int i = this.index;
        ErrorToastCallback errorToastCallback = this.owner;
        // Index 0 and default are identical: the progress bar goes to View.GONE before the toast,
        // which uses the fragment's activity at run time rather than at posting time.
        switch (i) {
            case 0:
                errorToastCallback.fragment.searchProgressBar.setVisibility(8);
                Toast.makeText(errorToastCallback.fragment.getActivity(), "لقد حدث خطأ, يرجى إعادة محاولة مرة اخرى", Toast.LENGTH_LONG).show();
                return;
            default:
                errorToastCallback.fragment.searchProgressBar.setVisibility(8);
                Toast.makeText(errorToastCallback.fragment.getActivity(), "لقد حدث خطأ, يرجى إعادة محاولة مرة اخرى", Toast.LENGTH_LONG).show();
                return;
        }
    }
}
