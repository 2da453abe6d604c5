package clips;

import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;

// Stand-in: the list SearchFilter kind 4 filters; no call in the app builds a kind-4 filter, so
// no screen uses this adapter.
/** A filterable list: allItems is the full list, items the shown one; notifyDataSetChanged() redraws. */
public abstract class ClipAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList allItems = new ArrayList();
    public final ArrayList items = new ArrayList();
}
