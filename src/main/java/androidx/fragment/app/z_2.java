package androidx.fragment.app;

import androidx.appcompat.app.AppCompatActivity;

/**
 * FragmentActivity under its short name, as the app's activities are used through it:
 * {@link #k()} is getSupportFragmentManager(). It extends AppCompatActivity so that the app's
 * AppCompat base activity can extend it.
 */
public class z_2 extends AppCompatActivity {
    /** getSupportFragmentManager(). */
    public FragmentManager k() {
        return getSupportFragmentManager();
    }
}
