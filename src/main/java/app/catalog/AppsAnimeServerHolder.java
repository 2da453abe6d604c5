package app.catalog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrivex.see.R;

/** An appsanime (PO) server row (app.adapter.ServerListAdapter, item_server_eposied): the server name and its choose button. */
public final class AppsAnimeServerHolder extends RecyclerView.ViewHolder {
    public final TextView serverText;
    public final Button chooseButton;

    public AppsAnimeServerHolder(View itemView) {
        super(itemView);
        this.serverText = itemView.findViewById(R.id.text_serv);
        this.chooseButton = itemView.findViewById(R.id.btn_choseer_server);
    }
}
