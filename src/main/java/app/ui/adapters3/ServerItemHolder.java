package app.ui.adapters3;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrivex.see.R;

/** Server row holder of ServerListAdapter (item_server_eposied): the server name and its button. */
public final class ServerItemHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final Button downloadButton;

    public ServerItemHolder(View view) {
        super(view);
        this.title = (TextView) view.findViewById(R.id.text_serv);
        this.downloadButton = (Button) view.findViewById(R.id.btn_choseer_server);
    }
}
