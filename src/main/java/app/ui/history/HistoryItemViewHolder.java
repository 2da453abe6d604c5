/*
 * Binds one history row's thumbnail, title and delete button and, when the row is tapped, opens
 * the detail screen that matches the entry's source. onClick reads the entry from the owning
 * HistoryAdapter's shared list at the holder's current position, then tests sourceUrl against a
 * fixed chain of substrings, and the first match picks the activity. Every matched branch passes
 * the same title, image and detailUrl extras with FLAG_ACTIVITY_NEW_TASK, and four of them also
 * pass the whole sourceUrl as info. An unmatched source shows a toast instead of starting
 * anything.
 */
package app.ui.history;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.model.HistoryEntry;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_BN.Activity.Info_Activity_BN;
import com.lanrivex.see.Server_BO.Activity.Info_Activity_BO;
import com.lanrivex.see.Server_CM.Activity.Info_Activity_CM;
import com.lanrivex.see.Server_DS.Activity.Info_Activity_DS;
import com.lanrivex.see.Server_FH.Activity.Info_Activity_FH;
import com.lanrivex.see.Server_FO.Activity.Info_Activity_FO;
import com.lanrivex.see.Server_FS.Activity.Info_Activity_FS;
import com.lanrivex.see.Server_HB.Activity.Info_Activity_HB;
import com.lanrivex.see.Server_JO.Activity.Info_Activity_JO;
import com.lanrivex.see.Server_MO.Activity.Info_Activity_MO;
import com.lanrivex.see.Server_MP.Activity.Info_Activity_MP;
import com.lanrivex.see.Server_PM.Activity.Info_Activity_PM;
import com.lanrivex.see.Server_PO.Activity.Info_Activity_PO;
import com.lanrivex.see.Server_RO.Activity.Info_Activity_RO;
import com.lanrivex.see.Server_SA.Activity.Info_Activity_SA;
import com.lanrivex.see.Server_SM.Activity.Info_Activity_SM;
import com.lanrivex.see.Server_SO.Activity.Info_Activity_SO;
import com.lanrivex.see.Server_SV.Activity.Info_Activity_SV;
import com.lanrivex.see.Server_YO.Activity.Info_Activity_YO;
import com.lanrivex.see.Server_ZO.Activity.Info_Activity_ZO;

/**
 * Holds the views HistoryAdapter fills in onBindViewHolder, and keeps the adapter so onClick can
 * reach the same list and context the adapter uses.
 */
public final class HistoryItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final HistoryAdapter adapter;
    public final ImageView thumbnail;
    public final TextView titleView;
    public final ImageView deleteButton;

    /**
     * Looks up the three child views once per inflated row, so binding does not search the layout
     * again.
     */
    public HistoryItemViewHolder(HistoryAdapter historyAdapter, View view) {
        super(view);
        this.adapter = historyAdapter;
        this.thumbnail = view.findViewById(R.id.animeImage3);
        this.titleView = view.findViewById(R.id.animeTitle3);
        this.deleteButton = view.findViewById(R.id.delete_history);
        // Only the row itself gets this listener; HistoryAdapter sets the delete button's listener
        // separately on each bind, and a tap on that button goes to its own listener.
        view.setOnClickListener(this);
    }

    // Opens the detail screen of the server whose name appears in the entry's source.
    @Override
    public final void onClick(View view) {
        // Read at tap time rather than stored at bind time, so the position reflects inserts or
        // removals made since the row was bound.
        int adapterPosition = getAdapterPosition();
        HistoryAdapter historyAdapter = this.adapter;
        // getAdapterPosition returns NO_POSITION (-1) while the holder is detached or its item is
        // pending removal, and a position can run past a list that shrank; both cases drop the tap
        // instead of throwing.
        if (adapterPosition < 0 || adapterPosition >= historyAdapter.items.size()) {
            return;
        }
        // sourceUrl must be non-null from here on, because the first contains call would throw a
        // NullPointerException on null; HistoryAdapter.onBindViewHolder, by contrast, checks for
        // null.
        HistoryEntry historyItem = historyAdapter.items.get(adapterPosition);
        Intent intent;
        // Checks run in this order and the first substring found wins, so a sourceUrl containing
        // both timemovies and topcinema opens Info_Activity_MO. Every test is a case-sensitive
        // contains on the whole string, not a host match.
        if (historyItem.sourceUrl.contains("timemovies")) {
            intent = new Intent(historyAdapter.context, Info_Activity_MO.class);
            intent.putExtra("title", historyItem.title);
            intent.putExtra("image", historyItem.image);
            // The detailUrl extra comes from detailReferer, not from sourceUrl, in every branch.
            intent.putExtra("detailUrl", historyItem.detailReferer);
            // FLAG_ACTIVITY_NEW_TASK lets startActivity run even when the
            // adapter's context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            // From here each branch builds its intent; most leave the chain and reach the single
            // startActivity at the end, while the info-carrying branches start the activity and
            // return on their own.
            String str2 = historyItem.sourceUrl;
            if (str2.contains("topcinema")) {
                intent = new Intent(historyAdapter.context, Info_Activity_PM.class);
                intent.putExtra("title", historyItem.title);
                intent.putExtra("image", historyItem.image);
                intent.putExtra("detailUrl", historyItem.detailReferer);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else if (str2.contains("coolcima")) {
                intent = new Intent(historyAdapter.context, Info_Activity_CM.class);
                intent.putExtra("title", historyItem.title);
                intent.putExtra("image", historyItem.image);
                intent.putExtra("detailUrl", historyItem.detailReferer);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else if (str2.contains("dramaslayer")) {
                intent = new Intent(historyAdapter.context, Info_Activity_DS.class);
                intent.putExtra("title", historyItem.title);
                intent.putExtra("image", historyItem.image);
                intent.putExtra("detailUrl", historyItem.detailReferer);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else if (str2.contains("seedsrama")) {
                intent = new Intent(historyAdapter.context, Info_Activity_SO.class);
                intent.putExtra("title", historyItem.title);
                intent.putExtra("image", historyItem.image);
                intent.putExtra("detailUrl", historyItem.detailReferer);
                // This branch, like the dramaworld, appsanime and arabictoons ones, also passes
                // the full sourceUrl as info.
                intent.putExtra("info", str2);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Starting here and returning skips the shared startActivity at the end, so the
                // activity is launched only once.
                historyAdapter.context.startActivity(intent);
                return;
            } else if (str2.contains("weyak")) {
                intent = new Intent(historyAdapter.context, Info_Activity_YO.class);
                intent.putExtra("title", historyItem.title);
                intent.putExtra("image", historyItem.image);
                intent.putExtra("detailUrl", historyItem.detailReferer);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else if (str2.contains("dramaworld")) {
                intent = new Intent(historyAdapter.context, Info_Activity_RO.class);
                intent.putExtra("title", historyItem.title);
                intent.putExtra("image", historyItem.image);
                intent.putExtra("detailUrl", historyItem.detailReferer);
                intent.putExtra("info", str2);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                historyAdapter.context.startActivity(intent);
                return;
            } else if (str2.contains("fasel")) {
                intent = new Intent(historyAdapter.context, Info_Activity_FS.class);
                intent.putExtra("title", historyItem.title);
                intent.putExtra("image", historyItem.image);
                intent.putExtra("detailUrl", historyItem.detailReferer);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else if (str2.contains("eisk")) {
                intent = new Intent(historyAdapter.context, Info_Activity_SV.class);
                intent.putExtra("title", historyItem.title);
                intent.putExtra("image", historyItem.image);
                intent.putExtra("detailUrl", historyItem.detailReferer);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else if (str2.contains("witcher")) {
                intent = new Intent(historyAdapter.context, Info_Activity_BO.class);
                intent.putExtra("title", historyItem.title);
                intent.putExtra("image", historyItem.image);
                intent.putExtra("detailUrl", historyItem.detailReferer);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else if (str2.contains("animhq")) {
                intent = new Intent(historyAdapter.context, Info_Activity_HB.class);
                intent.putExtra("title", historyItem.title);
                intent.putExtra("image", historyItem.image);
                intent.putExtra("detailUrl", historyItem.detailReferer);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else if (str2.contains("appsanime")) {
                intent = new Intent(historyAdapter.context, Info_Activity_PO.class);
                intent.putExtra("title", historyItem.title);
                intent.putExtra("image", historyItem.image);
                intent.putExtra("detailUrl", historyItem.detailReferer);
                intent.putExtra("info", str2);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                historyAdapter.context.startActivity(intent);
                return;
            } else if (str2.contains("aflaam")) {
                intent = new Intent(historyAdapter.context, Info_Activity_FO.class);
                intent.putExtra("title", historyItem.title);
                intent.putExtra("image", historyItem.image);
                intent.putExtra("detailUrl", historyItem.detailReferer);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else if (str2.contains("anime3rb")) {
                intent = new Intent(historyAdapter.context, Info_Activity_MP.class);
                intent.putExtra("title", historyItem.title);
                intent.putExtra("image", historyItem.image);
                intent.putExtra("detailUrl", historyItem.detailReferer);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else if (str2.contains("wecima")) {
                intent = new Intent(historyAdapter.context, Info_Activity_SM.class);
                intent.putExtra("title", historyItem.title);
                intent.putExtra("image", historyItem.image);
                intent.putExtra("detailUrl", historyItem.detailReferer);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else if (str2.contains("movizhome")) {
                intent = new Intent(historyAdapter.context, Info_Activity_ZO.class);
                intent.putExtra("title", historyItem.title);
                intent.putExtra("image", historyItem.image);
                intent.putExtra("detailUrl", historyItem.detailReferer);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else if (str2.contains("ifushaar")) {
                intent = new Intent(historyAdapter.context, Info_Activity_FH.class);
                intent.putExtra("title", historyItem.title);
                intent.putExtra("image", historyItem.image);
                intent.putExtra("detailUrl", historyItem.detailReferer);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else if (str2.contains("animeslayer")) {
                intent = new Intent(historyAdapter.context, Info_Activity_SA.class);
                intent.putExtra("title", historyItem.title);
                intent.putExtra("image", historyItem.image);
                intent.putExtra("detailUrl", historyItem.detailReferer);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else if (str2.contains("serverjo")) {
                intent = new Intent(historyAdapter.context, Info_Activity_JO.class);
                intent.putExtra("title", historyItem.title);
                intent.putExtra("image", historyItem.image);
                intent.putExtra("detailUrl", historyItem.detailReferer);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else if (str2.contains("arabictoons")) {
                intent = new Intent(historyAdapter.context, Info_Activity_BN.class);
                intent.putExtra("title", historyItem.title);
                intent.putExtra("image", historyItem.image);
                intent.putExtra("detailUrl", historyItem.detailReferer);
                intent.putExtra("info", str2);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                historyAdapter.context.startActivity(intent);
                return;
            } else {
                // No key matched, so nothing is started and a short toast is shown instead.
                Toast.makeText(historyAdapter.context, "عذرا لقد حدث خطأ!", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // The single launch point for the sixteen branches that do not return early; the toast
        // branch and the four info branches have already returned.
        historyAdapter.context.startActivity(intent);
    }
}
