/*
 * Handles a failed home load for a HomeFragment reached through a LoadCallback: it prints the
 * exception's message, hides the progress animation and shows the retry layout through
 * HomeFragment.showRetry. Both switch branches are identical, so the index never changes the
 * outcome.
 */
package app.browse2;

public final class LoadFailureRunnable implements Runnable {
    public final int index;
    public final LoadCallback fragment;
    public final Exception exception;

    public LoadFailureRunnable(LoadCallback fragment, Exception exception, int index) {
        this.index = index;
        this.fragment = fragment;
        this.exception = exception;
    }

    @Override
    public final void run() {
        int caseIndex = this.index;
        LoadCallback fragment1 = this.fragment;
        Exception exception1 = this.exception;
        switch (caseIndex) {
            case 0:
                // If the message is null, println writes the text "null"; a null exception itself
                // would throw here.
                System.out.println(exception1.getMessage());
                fragment1.fragment.progressAnimation.setVisibility(8);
                HomeFragment.showRetry(fragment1.fragment);
                break;

            default:
                System.out.println(exception1.getMessage());
                fragment1.fragment.progressAnimation.setVisibility(8);
                HomeFragment.showRetry(fragment1.fragment);
                break;
        }
    }
}
