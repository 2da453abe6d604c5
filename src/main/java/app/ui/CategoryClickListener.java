/*
 * Click handler that opens a listing or search screen, choosing by mode which of the home
 * fragment's path fields to send. The ActionRunnable's target is cast to HomeFragment on every
 * click, so it must be one. Modes 0 to 2 open List_Activity_PO with a fixed Arabic heading; any
 * other mode opens SearchActivity_PO. Each intent carries the chosen path as detailUrl and the
 * fragment's domain as mainUrl.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import app.listener.ActionRunnable;

import com.lanrivex.see.Server_PO.Activity.List_Activity_PO;
import com.lanrivex.see.Server_PO.Activity.SearchActivity_PO;

public final class CategoryClickListener implements View.OnClickListener {
  public final ActionRunnable actionRunnable;
  public final int        mode;

  public CategoryClickListener(ActionRunnable actionRunnable, int i) {

    this.mode = i;
    this.actionRunnable = actionRunnable;
  }

  @Override
  public void onClick(View v) {
    // Mode picks the path field: 0 uses pageSubtitle, 1 pageTag, 2 pageTitle, and anything else
    // pageMeta.
    switch (mode) {
      case 0:
        Intent intent = new Intent(((HomeFragment)actionRunnable.target).getActivity(), List_Activity_PO.class);

        intent.putExtra("detailUrl", ((HomeFragment)actionRunnable.target).pageSubtitle);
        intent.putExtra("mainUrl", ((HomeFragment)actionRunnable.target).domain);
        intent.putExtra("title", "الأنميات");


        ((HomeFragment)actionRunnable.target).getActivity().startActivity(intent);
        break;
      case 1:
        Intent intent1 = new Intent(((HomeFragment)actionRunnable.target).getActivity(), List_Activity_PO.class);

        intent1.putExtra("detailUrl", ((HomeFragment)actionRunnable.target).pageTag);
        intent1.putExtra("mainUrl", ((HomeFragment)actionRunnable.target).domain);
        intent1.putExtra("title", "الأفلام");

        ((HomeFragment)actionRunnable.target).getActivity().startActivity(intent1);
        break;
      case 2:

        Intent intent2 = new Intent(((HomeFragment)actionRunnable.target).getActivity(), List_Activity_PO.class);

        intent2.putExtra("detailUrl", ((HomeFragment)actionRunnable.target).pageTitle);
        intent2.putExtra("mainUrl", ((HomeFragment)actionRunnable.target).domain);
        intent2.putExtra("title", "مدبلج");

        ((HomeFragment)actionRunnable.target).getActivity().startActivity(intent2);

        break;

      default:

        // The search branch sends no title extra, and it starts the activity through the fragment
        // rather than through its host activity.
        Intent searchIntent = new Intent(((HomeFragment)actionRunnable.target).getActivity(), SearchActivity_PO.class);
        searchIntent.putExtra("detailUrl", ((HomeFragment)actionRunnable.target).pageMeta);
        searchIntent.putExtra("mainUrl", ((HomeFragment)actionRunnable.target).domain);
        ((HomeFragment)actionRunnable.target).startActivity(searchIntent);




        break;
    }


  }
}
