/*
 * Lets a list-diffing pass compare two lists of one of five model types, chosen by kind. Identity
 * comes from each element's own equals, and contents are equal when the two url fields match. The
 * size methods ignore kind. The lists are stored as given, not copied, so changes made to them
 * before or during a diff are seen by every method.
 */
package app.callbacks;

import java.util.ArrayList;
import java.util.List;

import app.data.EpisodeInfo;
import app.diff.BaseDiffCallback;
import app.model2.EpisodeModel;
import app.records.MovieItem;
import app.episodes.EpisodeItem;
import app.model2.EpisodeEntry;

public final class DiffCallback extends BaseDiffCallback {
    /**
     * 0 casts elements to EpisodeModel, 1 to EpisodeInfo, 2 to EpisodeEntry and 3 to MovieItem;
     * any other value, negative included, casts to EpisodeItem. If the list elements are of
     * another type, each compare throws ClassCastException.
     */
    public final int kind;
    public final List oldList;
    public final List newList;

    public DiffCallback(int kind, ArrayList oldItems, List newItems) {
        super(0);
        this.kind = kind;
        this.oldList = oldItems;
        this.newList = newItems;
    }

    @Override
    public final boolean areItemsTheSame(int oldPos, int newPos) {
        switch (kind) {
            case 0: {
                return ((EpisodeModel) oldList.get(oldPos)).equals(newList.get(newPos));
            }
            case 1: {
                return ((EpisodeInfo) oldList.get(oldPos)).equals(newList.get(newPos));
            }
            case 2: {
                return ((EpisodeEntry) oldList.get(oldPos)).equals(newList.get(newPos));
            }
            case 3: {
                return ((MovieItem) oldList.get(oldPos)).equals(newList.get(newPos));
            }
            default: {
                return ((EpisodeItem) oldList.get(oldPos)).equals(newList.get(newPos));
            }
        }
    }

    @Override
    public final boolean areContentsTheSame(int oldPos, int newPos) {
        switch (kind) {
            case 0: {
                return ((EpisodeModel) oldList.get(oldPos)).url.equals(((EpisodeModel) newList.get(newPos)).url);
            }
            case 1: {
                return ((EpisodeInfo) oldList.get(oldPos)).url.equals(((EpisodeInfo) newList.get(newPos)).url);
            }
            case 2: {
                return ((EpisodeEntry) oldList.get(oldPos)).url.equals(((EpisodeEntry) newList.get(newPos)).url);
            }
            case 3: {
                return ((MovieItem) oldList.get(oldPos)).url.equals(((MovieItem) newList.get(newPos)).url);
            }
            default: {
                return ((EpisodeItem) oldList.get(oldPos)).url.equals(((EpisodeItem) newList.get(newPos)).url);
            }
        }
    }

    /**
     * Every branch returns newList.size(), so kind has no effect here; the same holds for
     * getOldListSize with oldList.
     */
    public final int getNewListSize() {
        switch (kind) {
            case 0:
                return newList.size();
            case 1:
                return newList.size();
            case 2:
                return newList.size();
            case 3:
                return newList.size();
            default: {
                return newList.size();
            }
        }
    }

    public final int getOldListSize() {
        switch (kind) {
            case 0:
                return oldList.size();
            case 1:
                return oldList.size();
            case 2:
                return oldList.size();
            case 3:
                return oldList.size();
            default: {
                return oldList.size();
            }
        }
    }
}
