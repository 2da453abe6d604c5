package core;

/**
 * Bridge: the search screens' base activity under this name (recyclerView, lottieView,
 * loadingBar, getLayoutId(), loadData()); it is app.core.BaseActivity.
 */
public abstract class BaseActivity extends app.core.BaseActivity {
}
