/*
 * Looks up the server-name text and the choose button of one server row; it binds no data and sets
 * no listeners itself.
 */
package app.ui4;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrivex.see.R;

public final class ServerViewHolder extends RecyclerView.ViewHolder {
    public final Button chooseButton;
    public final TextView serverName;

    public ServerViewHolder(View itemView) {
        super(itemView);
        this.serverName = itemView.findViewById(R.id.text_serv);
        this.chooseButton = itemView.findViewById(R.id.btn_choseer_server);
    }
}
