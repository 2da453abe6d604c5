/*
 * Looks up the title, image and card views of one news row once, so that NewsAdapter can set the
 * text, load the image and attach the card's click listener without searching the view tree again.
 */
package app.ui.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.lanrivex.see.R;

public final class NewsViewHolder extends RecyclerView.ViewHolder {

   public final ImageView newsImage;
   public final MaterialCardView newsCard;
   public final TextView newsTitle;

   public NewsViewHolder(View itemView) {
      super(itemView);

      newsTitle = itemView.findViewById(R.id.News_Title);
      newsImage = itemView.findViewById(R.id.News_Image);
      newsCard =  itemView.findViewById(R.id.card);

   }
}
