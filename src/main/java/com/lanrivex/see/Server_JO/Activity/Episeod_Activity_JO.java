package com.lanrivex.see.Server_JO.Activity;

public class Episeod_Activity_JO extends app.dialog.BaseActivity {
}
