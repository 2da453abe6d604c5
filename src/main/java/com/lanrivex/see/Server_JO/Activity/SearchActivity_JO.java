package com.lanrivex.see.Server_JO.Activity;

public class SearchActivity_JO extends app.dialog.BaseActivity {
}
