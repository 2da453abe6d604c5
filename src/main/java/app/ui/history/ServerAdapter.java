/*
 * Shows stream links by name, one item_server_eposied row each. Each row's button gets a click
 * listener built from the row position, the value 11 and this adapter.
 */
package app.ui.history;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.OpenItemClickListener;
import com.lanrivex.see.R;

import java.util.ArrayList;

import app.model.StreamLink;

public final class ServerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;

    public long lastUpdate = 0;

    public final ArrayList items;

    public ServerAdapter(Context context, ArrayList items) {

        this.context = context;
        this.items = items;

    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ServerViewHolder viewHolder = (ServerViewHolder) holder;
        // Every item must be a StreamLink, or the cast throws ClassCastException.
        String nameServ = ((StreamLink) items.get(position)).name;
        viewHolder.serverText.setText(nameServ);

        // A new listener is created on every bind and carries the position at that moment. A row
        // that moves keeps its old index until it is bound again.
        OpenItemClickListener listener = new OpenItemClickListener(position, 11, this);
        viewHolder.serverButton.setOnClickListener(listener);

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = android.support.v4.media.session.RequestTextViewUtils.inflate(parent, R.layout.item_server_eposied, parent, false);
        return new ServerViewHolder(v);
    }

}
