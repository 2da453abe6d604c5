package adapters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_DS.Activity.Episeod_Activity_DS;
import com.lanrivex.see.Server_DS.Activity.Server_Activity_DS;

import java.util.ArrayList;

import app.model4.EpisodeItem;

/**
 * Episode rows of the dramaslayer (DS) episodes screen (item_eposied). A row tap opens
 * Server_Activity_DS for that episode (extras detailUrl = the series id, id = the episode id,
 * name, eps) and adds the show to history (FavoritesStore list 6); the eye icon marks the episode watched in prefs "go" (value "1"), as on the other
 * episode lists.
 */
public final class EpisodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Episeod_Activity_DS activity;
    public final ArrayList items;

    public EpisodeAdapter(Episeod_Activity_DS activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Holder h = (Holder) holder;
        EpisodeItem item = (EpisodeItem) items.get(position);
        h.titleView.setText(item.name);
        SharedPreferences prefs = activity.getSharedPreferences("go", Context.MODE_PRIVATE);
        boolean watched = prefs.getString(item.id, "").equals("1");
        h.visibilityView.setImageResource(watched ? R.drawable.baseline_visibility_24 : R.drawable.baseline_visibility_off_24);
        h.visibilityView.setOnClickListener(v -> {
            // The eye toggles the watched mark of this episode.
            boolean seen = prefs.getString(item.id, "").equals("1");
            prefs.edit().putString(item.id, seen ? "" : "1").apply();
            notifyDataSetChanged();
        });
        h.cardView.setOnClickListener(v -> {
            prefs.edit().putString(item.id, "1").apply();
            new storage.FavoritesStore(activity, 6).add(activity.showTitle, activity.posterUrl, activity.detailUrl, "dramaslayer");
            Intent intent = new Intent(activity, Server_Activity_DS.class);
            intent.putExtra("detailUrl", activity.detailUrl);
            intent.putExtra("id", item.id);
            intent.putExtra("name", item.title);
            intent.putExtra("eps", item.name);
            activity.startActivity(intent);
            notifyDataSetChanged();
        });
        Glide.with(activity).load(item.image).placeholder(R.drawable.loading_shape).into(h.posterView);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(activity).inflate(R.layout.item_eposied, parent, false);
        return new Holder(v);
    }

    /** One row: card, poster, title and the watched eye. */
    public static final class Holder extends RecyclerView.ViewHolder {
        public final LinearLayout cardView;
        public final ImageView posterView;
        public final TextView titleView;
        public final ImageView visibilityView;

        public Holder(View view) {
            super(view);
            cardView = view.findViewById(R.id.card_eps);
            posterView = view.findViewById(R.id.episode_poster);
            titleView = view.findViewById(R.id.title_eps);
            visibilityView = view.findViewById(R.id.img_visible);
        }
    }
}
