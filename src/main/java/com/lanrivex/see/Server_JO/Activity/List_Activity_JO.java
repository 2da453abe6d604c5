package com.lanrivex.see.Server_JO.Activity;

public class List_Activity_JO extends app.dialog.BaseActivity {
}
