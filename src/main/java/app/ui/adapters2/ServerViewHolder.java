/*
 * Holds one server row's label and choose button, each looked up once by id when the holder is
 * created. No listeners are attached here.
 */
package app.ui.adapters2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrivex.see.R;

public final class ServerViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final TextView serverText;
    public final Button chooseButton;


    public ServerViewHolder(View view) {
        super(view);
        serverText = view.findViewById(R.id.text_serv);
        chooseButton = view.findViewById(R.id.btn_choseer_server);
    }
}
