/*
 * Holds the views of one episode row that EiskScreen inflates from item_eposied: the title, the
 * poster, the card that takes taps, and the icon reflecting the item's stored flag. It also keeps
 * the adapter, so listeners built from the holder can reach its context and preferences.
 */
package app.landario;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrivex.see.R;

public final class EiskHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final EiskScreen adapter;
    public final ImageView posterView;
    public final ImageView visibilityIcon;
    public final LinearLayout cardLayout;

    public EiskHolder(EiskScreen eiskScreen, View view) {
        super(view);
        this.adapter = eiskScreen;
        this.titleView = (TextView) view.findViewById(R.id.title_eps);
        this.cardLayout = (LinearLayout) view.findViewById(R.id.card_eps);
        this.posterView = (ImageView) view.findViewById(R.id.episode_poster);
        this.visibilityIcon = (ImageView) view.findViewById(R.id.img_visible);
    }
}
