package app.diff;

import androidx.recyclerview.widget.DiffUtil;

/** DiffUtil.Callback under the app's name; the int R8 kept in its constructor is not used. */
public abstract class BaseDiffCallback extends DiffUtil.Callback {
    public BaseDiffCallback(int unused) {
    }
}
