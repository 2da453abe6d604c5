/*
 * Inflates item_news rows and binds each NewsItem to them. The title goes into the text view,
 * Glide loads the image URL into the image view, and the card gets a click listener built from the
 * row position, the value 10 and this adapter.
 */
package app.ui.history;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.OpenItemClickListener;
import com.lanrivex.see.R;

import java.util.ArrayList;

import app.news.NewsItem;

/**
 * Shows news rows. Every item must be a NewsItem, or binding throws ClassCastException.
 */
public final class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   public final ArrayList items;
   public final Context context;

   public NewsAdapter(Context context, ArrayList items) {
      this.items = items;
      this.context = context;
   }

   @Override
   public final int getItemCount() {
      return this.items.size();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
      NewsViewHolder newsViewHolder = (NewsViewHolder)holder;
      // A new listener is made on every bind and captures the position at that moment. It stays
      // tied to that index until the row is bound again.
      newsViewHolder.newsCard.setOnClickListener(new OpenItemClickListener(position, 10, this));
      // Glide ties the load to the context's lifecycle and replaces any earlier request on this
      // recycled image view, so a reused row does not show an older item's picture.
      com.bumptech.glide.Glide.with(this.context).load(((NewsItem)this.items.get(position)).imageUrl).into(newsViewHolder.newsImage);
      String title = ((NewsItem)this.items.get(position)).title;
      newsViewHolder.newsTitle.setText(title);
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
      View itemView = android.support.v4.media.session.RequestTextViewUtils.inflate(recyclerView, R.layout.item_news, recyclerView, false);
      return new NewsViewHolder(itemView);
   }
}
