/*
 * Holds the name label and the choose button of one server row, looked up once so ServerAdapter
 * can set the text and attach the click listener.
 */
package app.ui.history;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrivex.see.R;

public final class ServerViewHolder extends RecyclerView.ViewHolder {

    public final TextView serverText;
    public final Button serverButton;

    public ServerViewHolder(View itemView) {
        super(itemView);

        serverText = itemView.findViewById(R.id.text_serv);
        serverButton = itemView.findViewById(R.id.btn_choseer_server);
    }
}
