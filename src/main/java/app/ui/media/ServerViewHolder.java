/*
 * View holder for one server row: the server title and the button that RewardedAdLoaderUe tags
 * with the row position and wires to a click listener.
 */
package app.ui.media;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrivex.see.R;

public final class ServerViewHolder extends RecyclerView.ViewHolder {
    public final Button serverButton;
    public final TextView titleView;

    public ServerViewHolder(View view) {
        super(view);
        this.titleView = (TextView) view.findViewById(R.id.text_serv);
        this.serverButton = (Button) view.findViewById(R.id.btn_choseer_server);
    }
}
