/*
 * Runs on the details activity after loading. Every kind, 0 or any other, hides the progress bar
 * and calls showDetails on the TaggedCallback's target. The target is cast to Info_Activity_SM, so
 * a target of another type throws ClassCastException.
 */
package app.runnables;

import android.view.View;

import com.lanrivex.see.Server_SM.Activity.Info_Activity_SM;

public final class InfoHideTask
  implements Runnable
{
  public final int kind;
  public final TaggedCallback holder;

  public InfoHideTask(TaggedCallback holder, int kind) {
    this.kind = kind;
    this.holder = holder;
  }

  @Override
  public final void run() {
    int kind = this.kind;
    TaggedCallback holder = this.holder;
    switch (kind) {
    default:
      ((Info_Activity_SM)holder.target).progressBar.setVisibility(View.GONE);
      Info_Activity_SM.showDetails((Info_Activity_SM)holder.target);
      break;

    case 0:
      ((Info_Activity_SM)holder.target).progressBar.setVisibility(View.GONE);
      Info_Activity_SM.showDetails((Info_Activity_SM)holder.target);
      break;
    }
  }
}
