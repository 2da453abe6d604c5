package app.permission;

// Stand-in: a library callback type that app.ui.task.UiDispatchTask's library modes (merged in by R8;
// no call in the app selects them) call; only those modes use it.
/** An activity that takes permission results (ActivityCompat's OnRequestPermissionsResultCallback role; mode 4). */
public interface PermissionResultCallback {
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
