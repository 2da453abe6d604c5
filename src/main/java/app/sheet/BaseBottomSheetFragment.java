package app.sheet;

/**
 * Bridge: Material's BottomSheetDialogFragment under this name too (the per-site search sheets of
 * CM, FH, SA, JO, FS and MP import it from here); it is app.sheets.BaseBottomSheetFragment and adds
 * nothing.
 */
public class BaseBottomSheetFragment extends app.sheets.BaseBottomSheetFragment {
}
