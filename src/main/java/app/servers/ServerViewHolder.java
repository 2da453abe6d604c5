/*
 * Holds the two views of one server row: the label that ServerAdapter fills from value2, and the
 * button whose tag and click listener it sets.
 */
package app.servers;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrivex.see.R;

public final class ServerViewHolder extends RecyclerView.ViewHolder {
    public final TextView serverText;
    public final Button serverButton;

    public ServerViewHolder(View view) {
        super(view);
        serverText = view.findViewById(R.id.text_serv);
        // The button id comes from item_server_eposied, the layout ServerAdapter inflates for
        // every row.
        serverButton = view.findViewById(R.id.btn_choseer_server);
    }
}
