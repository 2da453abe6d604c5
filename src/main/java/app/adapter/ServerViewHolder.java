/*
 * Holds a server row's text view and choose button, found once by id in the row; this holder sets
 * no text or listeners itself.
 */
package app.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrivex.see.R;

public final class ServerViewHolder
extends RecyclerView.ViewHolder {
    public final TextView serverText;
    public final Button chooseButton;

    public ServerViewHolder(View view) {
        super(view);
        this.serverText = (TextView)view.findViewById(R.id.text_serv);
        this.chooseButton = (Button)view.findViewById(R.id.btn_choseer_server);
    }
}
