package app.dialog;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Bridge: the release build names AndroidX's AppCompatActivity {@code BaseActivity} here. The
 * server, search and episode screens extend it, and the adapters, ad callbacks and click listeners
 * take it (or cast a view's context to it) to start activities, post to the UI thread, reach the
 * Application and show dialogs through the support fragment manager. It adds nothing to
 * AppCompatActivity; some callers reach it as a FragmentActivity.
 */
public class BaseActivity extends AppCompatActivity {
}
