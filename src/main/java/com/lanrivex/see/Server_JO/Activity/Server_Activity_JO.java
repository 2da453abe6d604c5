package com.lanrivex.see.Server_JO.Activity;

public class Server_Activity_JO extends app.dialog.BaseActivity {
}
