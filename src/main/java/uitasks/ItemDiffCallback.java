package uitasks;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import categoryitems.seriesItem;

/**
 * DiffUtil callback of the BO episode list (app.task.UiTask kind 10): kind 0 compares
 * categoryitems.seriesItem rows, the same row when equal, the same contents when the episode
 * document (key) matches. The only kind the first commit selects is 0.
 */
public final class ItemDiffCallback extends DiffUtil.Callback {
    public final int kind;
    public final List oldList;
    public final List newList;

    public ItemDiffCallback(int kind, List oldList, List newList) {
        this.kind = kind;
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldPos, int newPos) {
        return ((seriesItem) oldList.get(oldPos)).equals(newList.get(newPos));
    }

    @Override
    public boolean areContentsTheSame(int oldPos, int newPos) {
        return ((seriesItem) oldList.get(oldPos)).key.equals(((seriesItem) newList.get(newPos)).key);
    }
}
