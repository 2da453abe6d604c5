/*
 * Caches a server row's label and choose button so the adapter can bind them without repeating
 * view lookups.
 */
package app.landario;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrivex.see.R;

public final class ServerViewHolder extends RecyclerView.ViewHolder {
    public final TextView serverText;
    /**
     * The adapter stores the row position in this button's tag to detect recycling.
     */
    public final Button chooseButton;

    public ServerViewHolder(View itemView) {
        super(itemView);
        serverText = itemView.findViewById(R.id.text_serv);
        chooseButton = itemView.findViewById(R.id.btn_choseer_server);
    }
}
