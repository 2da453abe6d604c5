/*
 * Bridges events from the home fragment's background work to its UI thread, and builds
 * authenticated follow-up requests. Error, data and info events each post a runnable through the
 * activity's runOnUiThread, and posting is skipped when the fragment has no activity. The mode
 * changes only which runnable onError posts. authenticate copies the request a response belongs to
 * and adds a Proxy-Authorization header built from the fragment's username and password.
 */
package app.home3;

import androidx.appcompat.widget.BaseRequest;

import app.core.AppState;
import app.core.DataListener;
import app.core.InfoListener;
import app.core.PageData;
import app.extractor2.TaskRunnable;

import net.jalvovia.Authenticator;
import net.jalvovia.HttpRequest;
import net.jalvovia.HttpResponse;

import util.ColorStateHelper;

public final class UiCallback implements Authenticator, InfoListener, DataListener {

    /**
     * Supplies the activity for posting and the credentials for authenticate.
     */
    public final HomeFragment fragment;
    /**
     * Affects onError only: mode 0 and every other value post different runnables.
     */
    public final int mode;

    public UiCallback(HomeFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onError(String message) {
        // Both branches post with code 1, and the message itself is not passed on.
        switch (mode) {
            case 0:
                if (fragment.getActivity() != null) {
                    fragment.getActivity().runOnUiThread(new HideProgressRunnable(this, 1));
                    return;
                }
                return;
            default:
                if (fragment.getActivity() != null) {
                    fragment.getActivity().runOnUiThread(new HideProgressTask(this, 1));
                }
        }
    }

    @Override
    public void onData(PageData data) {
        if (fragment.getActivity() != null) {
            // The page data travels with the runnable under code 15.
            fragment.getActivity().runOnUiThread(new TaskRunnable(this, 15, data));
        }
    }

    @Override
    public void onInfo(AppState message) {
        if (fragment.getActivity() != null) {
            // Info events use the same runnable class with code 14.
            fragment.getActivity().runOnUiThread(new TaskRunnable(this, 14, message));
        }
    }

    @Override
    public BaseRequest authenticate(HttpResponse response) {
        // The request that this response answered is the base for the copy.
        BaseRequest originalRequest = response.request;
        // Every mode builds the same header from the same two fragment fields, so the mode does
        // not change the result. The fields are read at call time, so a changed username or
        // password applies to the next authentication.
        switch (mode) {
            case 0: {
                // The header value comes from ColorStateHelper.basicCredentials, and the new
                // request is wrapped in a BaseRequest for the return type.
                HttpRequest authenticatedRequest = com.google.android.material.datepicker.LogRequestDialogUtils.copyWithHeader(
                        originalRequest,
                        originalRequest,
                        "Proxy-Authorization",
                        ColorStateHelper.basicCredentials(fragment.username, fragment.password)
                );
                return new BaseRequest(authenticatedRequest);
            }
            case 1: {
                HttpRequest authenticatedRequest = com.google.android.material.datepicker.LogRequestDialogUtils.copyWithHeader(
                        originalRequest,
                        originalRequest,
                        "Proxy-Authorization",
                        ColorStateHelper.basicCredentials(fragment.username, fragment.password)
                );
                return new BaseRequest(authenticatedRequest);
            }
            case 2: {
                HttpRequest authenticatedRequest = com.google.android.material.datepicker.LogRequestDialogUtils.copyWithHeader(
                        originalRequest,
                        originalRequest,
                        "Proxy-Authorization",
                        ColorStateHelper.basicCredentials(fragment.username, fragment.password)
                );
                return new BaseRequest(authenticatedRequest);
            }
            case 3: {
                HttpRequest authenticatedRequest = com.google.android.material.datepicker.LogRequestDialogUtils.copyWithHeader(
                        originalRequest,
                        originalRequest,
                        "Proxy-Authorization",
                        ColorStateHelper.basicCredentials(fragment.username, fragment.password)
                );
                return new BaseRequest(authenticatedRequest);
            }
            default: {
                HttpRequest authenticatedRequest = com.google.android.material.datepicker.LogRequestDialogUtils.copyWithHeader(
                        originalRequest,
                        originalRequest,
                        "Proxy-Authorization",
                        ColorStateHelper.basicCredentials(fragment.username, fragment.password)
                );
                return new BaseRequest(authenticatedRequest);
            }
        }
    }
}
