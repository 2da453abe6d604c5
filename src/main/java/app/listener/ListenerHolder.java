package app.listener;

import app.input.KeyEventHelper;

/**
 * Holds the key helper that app.ui.task.UiDispatchTask mode 5 hands a key code to; until one is
 * set (listener null) the key is dropped.
 */
public class ListenerHolder {
    public KeyEventHelper listener;
}
