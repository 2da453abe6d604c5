package app.ui.history;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.m0_2;
import androidx.recyclerview.widget.m1_2;

import com.google.android.material.datepicker.OpenItemClickListener;
import com.lanrivex.see.R;

import java.util.ArrayList;

import app.news.NewsItem;

/**
 * Shows news rows. Every item must be a NewsItem, or binding throws ClassCastException.
 */
public final class NewsAdapter extends m0_2 {
   public final ArrayList items;
   public final Context context;

   public NewsAdapter(Context context, ArrayList items) {
      this.items = items;
      this.context = context;
   }

   @Override
   public final int a() {
      // The row count is the live list size, so an empty list shows no rows.
      return this.items.size();
   }

   @Override
   public final void d(m1_2 holder, final int position) {
      NewsViewHolder newsViewHolder = (NewsViewHolder)holder;
      // A new listener is made on each bind and keeps this bind's position. It is correct only
      // while rows are rebound after the list changes.
      newsViewHolder.newsCard.setOnClickListener(new OpenItemClickListener(position, 10, this));
      com.bumptech.glide.Glide.with(this.context).load(((NewsItem)this.items.get(position)).imageUrl).into(newsViewHolder.newsImage);
      String title = ((NewsItem)this.items.get(position)).title;
      newsViewHolder.newsTitle.setText(title);
   }

   @Override
   public final m1_2 e(RecyclerView recyclerView) {
      View itemView = android.support.v4.media.session.a_2.e(recyclerView, R.layout.item_news, recyclerView, false);
      return new NewsViewHolder(itemView);
   }
}
