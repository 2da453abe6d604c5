package com.lanrivex.see.Server_JO.Activity;

public class Info_Activity_JO extends app.dialog.BaseActivity {
}
