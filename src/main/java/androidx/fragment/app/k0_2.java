package androidx.fragment.app;

import androidx.activity.result.b_2;

/** The fragment manager's activity-result callback under its short name. */
public interface k0_2 extends b_2 {
}
