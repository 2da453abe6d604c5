package app.ui7;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder for one server row: its name and the button that chooses it.
 */
public final class ServerViewHolder extends RecyclerView.ViewHolder {

    public final TextView serverName;
    public final Button chooseButton;

    /**
     * Both views are found once per row view; an id absent from the layout leaves its field null.
     */
    public ServerViewHolder(View itemView) {
        super(itemView);
        this.serverName = (TextView) itemView.findViewById(com.lanrivex.see.R.id.text_serv);
        this.chooseButton = (Button) itemView.findViewById(com.lanrivex.see.R.id.btn_choseer_server);
    }
}
