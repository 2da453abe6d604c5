package app.base;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** Material's BottomSheetDialogFragment under the app's name (the per-site search sheets). */
public class BaseBottomSheetFragment extends BottomSheetDialogFragment {
}
