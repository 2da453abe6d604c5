/*
 * Holds one server row's name label and choose button, each looked up once by id. VideoListAdapter
 * sets the text, tag and click listener on bind.
 */
package app.ui5;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrivex.see.R;

public final class ServerViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final Button chooseButton;

    public ServerViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.text_serv);
        chooseButton = itemView.findViewById(R.id.btn_choseer_server);
    }
}
