package app.sheets;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bridge: Material's BottomSheetDialogFragment under the name the per-site search sheets extend.
 * It adds nothing.
 */
public class BaseBottomSheetFragment extends BottomSheetDialogFragment {
}
