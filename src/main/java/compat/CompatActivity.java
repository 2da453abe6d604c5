package compat;

import app.dialog.BaseActivity;

/**
 * Bridge: another name under which the release build refers to AndroidX's AppCompatActivity
 * (Server_Activity_DS, Server_Activity_SV, app.core.BaseActivity). It extends app.dialog.BaseActivity,
 * the same class under its other name, so those screens can be handed to the adapters and
 * listeners that take a BaseActivity.
 */
public class CompatActivity extends BaseActivity {
}
