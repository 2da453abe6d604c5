/*
 * Holds the views of one episode row of AnimeScreen. They are looked up once from the inflated row
 * when the holder is created, so binding does not search the view tree again.
 */
package app.ui6;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrivex.see.R;

public final class AnimeHolder extends RecyclerView.ViewHolder {
    /**
     * Back-reference to the adapter that created this holder.
     */
    public final AnimeScreen adapter;

    public AnimeHolder(AnimeScreen adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.titleView = (TextView) itemView.findViewById(R.id.title_eps);
        this.cardLayout = (LinearLayout) itemView.findViewById(R.id.card_eps);
        this.posterView = (ImageView) itemView.findViewById(R.id.episode_poster);
        this.visibilityIcon = (ImageView) itemView.findViewById(R.id.img_visible);
    }
    public final TextView titleView;
    public final ImageView posterView;
    /**
     * AnimeScreen.onBindViewHolder switches this between the visible and hidden icons, based on
     * the "go" preference stored under the item's key.
     */
    public final ImageView visibilityIcon;
    public final LinearLayout cardLayout;

}
