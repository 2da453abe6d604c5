/*
 * Holds the server name text and the choose button of one server row; ServerAdapter tags the
 * button with the bound position and checks that tag before it attaches a click listener.
 */
package app.episodes;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrivex.see.R;

public final class ServerViewHolder extends RecyclerView.ViewHolder {
    public final Button chooseButton;
    public final TextView serverName;

    public ServerViewHolder(View view) {
        super(view);
        this.serverName = (TextView) view.findViewById(R.id.text_serv);
        this.chooseButton = (Button) view.findViewById(R.id.btn_choseer_server);
    }
}
