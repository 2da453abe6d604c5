/*
 * Holds the server name label and choose button of one server row, found once in the inflated
 * view. ServerListAdapter then binds text, tag and click listener through these fields.
 */
package app.ads;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrivex.see.R;

public final class ServerViewHolder extends RecyclerView.ViewHolder {
    public final TextView serverName;
    public final Button chooseButton;

    public ServerViewHolder(View view) {
        super(view);
        serverName = view.findViewById(R.id.text_serv);
        chooseButton = view.findViewById(R.id.btn_choseer_server);
    }
}
