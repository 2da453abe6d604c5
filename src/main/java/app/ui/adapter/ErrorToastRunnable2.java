package app.ui.adapter;

import android.widget.Toast;

import ui.color.ResourceHolder;

/**
 * Both modes show the same long toast. holder.second must be the
 * ServerAdapter whose context is used.
 */
public final class ErrorToastRunnable2 implements Runnable {
  public final int mode;
  public final ResourceHolder holder;

  public ErrorToastRunnable2(ResourceHolder resourceHolder, int i) {
    this.mode = i;
    this.holder = resourceHolder;
  }

  @Override
  public final void run() {
    switch (mode) {
      case 0:
        Toast.makeText(((ServerAdapter) holder.second).context, "لقد حدث خطأ, يرجى إعادة محاولة مرة اخرى", Toast.LENGTH_LONG).show();
        return;
      default:
        Toast.makeText(((ServerAdapter) holder.second).context, "لقد حدث خطأ, يرجى إعادة محاولة مرة اخرى", Toast.LENGTH_LONG).show();
        return;
    }
  }
}
