/*
 * Looks up the server-name text and the choose button of one server row once, when the row is
 * created. It attaches no listeners and keeps no adapter reference.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrivex.see.R;

public final class ServerViewHolder extends RecyclerView.ViewHolder {


    public final TextView serverText;
    public final Button chooseButton;

    public ServerViewHolder(View itemView) {
        super(itemView);
        serverText = itemView.findViewById(R.id.text_serv);
        chooseButton = itemView.findViewById(R.id.btn_choseer_server);
    }

}
