package com.lanrivex.see.Server_PM.Activity;

import app.dialog.BaseActivity;

public class Server_Activity_PM extends BaseActivity {
}
