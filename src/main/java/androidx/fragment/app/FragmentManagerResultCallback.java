package androidx.fragment.app;

import androidx.activity.result.ResultRegistryCallback;

/** The fragment manager's activity-result callback: a ResultRegistryCallback. */
public interface FragmentManagerResultCallback extends ResultRegistryCallback {
}
