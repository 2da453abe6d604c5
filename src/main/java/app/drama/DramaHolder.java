/*
 * View holder for one episode card. It keeps the DramaScreen that created it and looks up the
 * card, title, poster and watched icon once, so each bind only sets their contents.
 */
package app.drama;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrivex.see.R;

public final class DramaHolder extends RecyclerView.ViewHolder {
    /**
     * The DramaScreen adapter; onBindViewHolder reads the context and preferences through this
     * field.
     */
    public final DramaScreen adapter;
    public final LinearLayout cardLayout;
    public final TextView titleText;
    public final ImageView posterImage;
    public final ImageView visibilityIcon;

    public DramaHolder(DramaScreen dramaScreen, View view) {
        super(view);
        this.adapter = dramaScreen;
        this.titleText = view.findViewById(R.id.title_eps);
        this.cardLayout = view.findViewById(R.id.card_eps);
        this.posterImage = view.findViewById(R.id.episode_poster);
        this.visibilityIcon = view.findViewById(R.id.img_visible);
    }
}
