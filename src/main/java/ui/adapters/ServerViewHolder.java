/*
 * Row holder for one server entry: a label and a choose button looked up from the item layout.
 */
package ui.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrivex.see.R;

public final class ServerViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final Button chooseButton;

    public ServerViewHolder(View view) {
        super(view);
        titleView = view.findViewById(R.id.text_serv);
        // Its tag holds the bound position for the adapter's reuse check.
        chooseButton = view.findViewById(R.id.btn_choseer_server);
    }
}
