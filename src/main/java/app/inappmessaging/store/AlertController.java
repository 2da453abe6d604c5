package app.inappmessaging.store;

import sqlite.SupportOpenHelper;

/** An open helper that wraps another one (getDelegate gives the wrapped helper). */
public interface AlertController extends SupportOpenHelper {
    SupportOpenHelper getDelegate();
}
