/*
 * Hosts a dialog whose window content is built by an AppCompatDelegate. The constructor resolves
 * the theme, sets it on the delegate and calls the delegate's onCreate(null) at once. The delegate
 * therefore exists and is themed before any content or title call reaches it. Key events go
 * through KeyEventDispatcher, with the platform dialog's own dispatch as the fallback.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.lanrivex.see.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatCallback;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.view.ActionMode;
import androidx.core.view.KeyEventDispatcher;

/**
 * A dialog that forwards content, title, menu and lifecycle calls to an AppCompatDelegate. getDelegate
 * creates the delegate on first use.
 */
public class DelegatingDialog extends androidx.activity.LifecycleDialog implements AppCompatCallback {
  public AppCompatDelegate delegate;
  /**
   * The fallback handed to KeyEventDispatcher; it is a field initializer, so it is set before the
   * constructor body runs getDelegate.
   */
  public final KeyEventDispatcher.Component dispatcher = this::superDispatchKeyEvent;

  public DelegatingDialog(Context context, int i) {
    super(context, resolveDialogTheme(context, i));
    // The same theme id is resolved twice, once for the Dialog superclass and once for the
    // delegate, so both use the same theme.
    AppCompatDelegate delegate = getDelegate();
    delegate.setTheme(resolveDialogTheme(context, i));
    delegate.onCreate(null);
  }

  // A theme id of 0 falls back to the dialogTheme attribute of the context's theme.
  private static int resolveDialogTheme(Context context, int i) {
    if (i != 0) {
      return i;
    }
    TypedValue typedValue = new TypedValue();
    context.getTheme().resolveAttribute(R.attr.dialogTheme, typedValue, true);
    return typedValue.resourceId;
  }

  @Override
  public final void addContentView(View view,
      ViewGroup.LayoutParams layoutParams) {
    getDelegate().addContentView(view, layoutParams);
  }

  @Override
  public final void onSupportActionModeStarted(ActionMode mode) {
  }

  public final AppCompatDelegate getDelegate() {
    // Lazy creation is needed because the constructor body calls this before any other setup;
    // later calls return the same delegate.
    if (delegate == null) {
      int i = AppCompatDelegate.getDefaultNightMode();
      delegate = AppCompatDelegate.create(this, this);
    }
    return delegate;
  }

  @Override
  public final void dismiss() {
    // The delegate is destroyed only after the dialog has been dismissed.
    super.dismiss();
    getDelegate().onDestroy();
  }

  @Override
  public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
    // Views in the decor get the event first; superDispatchKeyEvent runs the plain Dialog handling
    // when nothing consumes it.
    return KeyEventDispatcher.dispatchKeyEvent(this.dispatcher, getWindow().getDecorView(),
        this, keyEvent);
  }

  final boolean superDispatchKeyEvent(KeyEvent keyEvent) {
    return super.dispatchKeyEvent(keyEvent);
  }

  @Override
  public final void onSupportActionModeFinished(ActionMode mode) {
  }

  @Override
  public final ActionMode onWindowStartingSupportActionMode(ActionMode.Callback callback) {
    return null;
  }

  @Override
  public final View findViewById(int i) {
    AppCompatDelegate dialogDelegate = getDelegate();
    // The delegate builds its content view before the lookup, so this works even before
    // setContentView.
    return dialogDelegate.findViewById(i);
  }

  public final void onSupportContentChanged() {
  }

  @Override
  public final void invalidateOptionsMenu() {
    getDelegate().invalidateOptionsMenu();
  }

  @Override
  public void onCreate(Bundle bundle) {
    // The view factory must be installed before super.onCreate, so that views inflated from then
    // on go through the delegate.
    getDelegate().installViewFactory();
    super.onCreate(bundle);
    getDelegate().onCreate(bundle);
  }

  @Override
  public final void onStop() {
    super.onStop();
    AppCompatDelegate dialogDelegate = getDelegate();
    dialogDelegate.onStop();
    // With no support action bar, only the delegate's onStop runs.
    ActionBar cancelHelper = dialogDelegate.getSupportActionBar();
    if (cancelHelper != null) {
      cancelHelper.setShowHideAnimationEnabled(false);
    }
  }

  @Override
  public void setContentView(int i) {
    getDelegate().setContentView(i);
  }

  @Override
  public final void setTitle(int i) {
    super.setTitle(i);
    // The id is turned into a String because the delegate's setTitle takes a CharSequence; the
    // superclass gets the raw id.
    getDelegate().setTitle(getContext().getString(i));
  }

  @Override
  public void setContentView(View view) {
    getDelegate().setContentView(view);
  }

  @Override
  public void setTitle(CharSequence charSequence) {
    super.setTitle(charSequence);
    getDelegate().setTitle(charSequence);
  }

  @Override
  public void setContentView(View view,
      ViewGroup.LayoutParams layoutParams) {
    getDelegate().setContentView(view, layoutParams);
  }
}
