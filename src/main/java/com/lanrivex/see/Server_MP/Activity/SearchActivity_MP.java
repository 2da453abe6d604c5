package com.lanrivex.see.Server_MP.Activity;

import app.dialog.BaseActivity;

public class SearchActivity_MP extends BaseActivity {
}
