package com.lanrivex.see.Server_PM.Activity;

import app.dialog.BaseActivity;

public class Episeod_Activity_PM extends BaseActivity {
}
