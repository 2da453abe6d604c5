/*
 * Abstract fragment that hands view creation to subclasses: onCreateView passes the inflater and
 * container to createView and returns its result, ignoring the saved-state bundle. Both lifecycle
 * overrides are final, so subclasses can customize only through createView.
 */
package app.scrape2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

public abstract class BaseRecyclerFragment extends Fragment {
   public RecyclerView recyclerView;
   public ProgressBar progressBar;

   public abstract View createView(LayoutInflater layoutInflater, ViewGroup viewGroup);

   {
      new HashMap();
   }

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
   }

   @Override
   public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
      View view = createView(layoutInflater, viewGroup);
      return view;
   }
}
