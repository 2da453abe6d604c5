/*
 * Reaches the history adapter and the tapped row through the stored EpisodeRowClickListener. It
 * deletes the entry from a FavoritesStore opened on the adapter's context, then removes it from
 * the adapter list and tells the RecyclerView that one item is gone.
 */
package app.ui.history;

import android.content.DialogInterface;

import java.util.ArrayList;

import storage.FavoritesStore;

/**
 * Handles one dialog button. Kind 0 does nothing; any other kind removes the tapped history
 * entry from FavoritesStore by its key and drops its row.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
   public final int kind;
   public final androidx.appcompat.widget.EpisodeRowClickListener holder;

   public DialogClickListener(androidx.appcompat.widget.EpisodeRowClickListener holder, int kind) {
      this.kind = kind;
      this.holder = holder;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      switch(this.kind) {
      case 0:
         return;
      default:
         androidx.appcompat.widget.EpisodeRowClickListener holder = this.holder;
         // A new store is opened on each tap with the value 6, which is passed on as is.
         FavoritesStore store = new FavoritesStore(((HistoryAdapter)holder.adapter).context, 6);
         HistoryAdapter historyAdapter = (HistoryAdapter) holder.adapter;
         ArrayList items = historyAdapter.items;
         // holder.adapter must be a HistoryAdapter and holder.row a HistoryItemViewHolder;
         // otherwise the casts throw.
         HistoryItemViewHolder itemViewHolder = (HistoryItemViewHolder) holder.row;
         // The key is read from the list before the list entry is removed, so the store and the
         // list both drop the item at the same position.
         store.remove(((app.model.HistoryEntry)items.get(itemViewHolder.getAdapterPosition())).key);
         historyAdapter.items.remove(itemViewHolder.getAdapterPosition());
         int position = itemViewHolder.getAdapterPosition();
         // Announcing one removed item lets the RecyclerView animate that single row out instead
         // of rebinding the whole list.
         historyAdapter.notifyItemRangeRemoved(position, 1);
      }
   }
}
