/*
 * Holds a server row's text view and choose button, looked up by id. ServerAdapter sets the
 * button's tag to the bound position and checks it before attaching a click listener.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrivex.see.R;

public final class ServerViewHolder extends RecyclerView.ViewHolder {

    public final Button chooseButton;
    public final TextView text;

    public ServerViewHolder(View itemView) {
        super(itemView);
        this.text = (TextView) itemView.findViewById(R.id.text_serv);
        this.chooseButton = (Button) itemView.findViewById(R.id.btn_choseer_server);
    }

}
