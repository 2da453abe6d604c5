package com.lanrivex.see.Server_MP.Activity;

import app.dialog.BaseActivity;

public class Server_Activity_MP extends BaseActivity {
}
