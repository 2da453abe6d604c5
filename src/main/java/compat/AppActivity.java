package compat;

import androidx.appcompat.widget.Toolbar;

/**
 * Bridge: AndroidX's AppCompatActivity under the name Server_Activity_CM extends (it is
 * compat.CompatActivity); setToolbar is setSupportActionBar.
 */
public class AppActivity extends CompatActivity {
    public void setToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }
}
