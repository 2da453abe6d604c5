package bottomsheet;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** Bridge: Material's BottomSheetDialogFragment under the name the per-site search sheets extend. */
public class BaseBottomSheetFragment extends BottomSheetDialogFragment {
}
