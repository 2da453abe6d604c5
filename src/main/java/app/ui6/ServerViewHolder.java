/*
 * Holds the title text and choose button of one server row, looked up once when the holder is
 * created. RewardedAdLoaderMe sets the text, tags the button with its position and assigns its
 * click listener.
 */
package app.ui6;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrivex.see.R;

public final class ServerViewHolder extends RecyclerView.ViewHolder {
    public ServerViewHolder(View itemView) {
        super(itemView);
        this.titleView = (TextView) itemView.findViewById(R.id.text_serv);
        this.chooseButton = (Button) itemView.findViewById(R.id.btn_choseer_server);
    }

    public final TextView titleView;
    public final Button chooseButton;
}
