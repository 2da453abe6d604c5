/*
 * Binds the image and title of a search-result row. On a tap, it picks an info screen for the
 * row's FavoriteItem by testing the item's info string against a fixed series of substrings, and
 * the first match decides. Every screen gets the item's title, image and detail URL as extras,
 * with FLAG_ACTIVITY_NEW_TASK set. Four branches also pass info itself and start their activity at
 * once; the others fall through to one shared start at the end. A string that matches none of the
 * tests shows a short error toast and opens nothing.
 */
package app.ui.history;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MediaListAdapter;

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

import model.FavoriteItem;

public final class SearchResultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final ImageView imageView;
    public final MediaListAdapter adapter;
    public final TextView titleView;

    /**
     * Registering this holder as the row's click listener routes each tap to onClick, which then
     * reads the row's current adapter position.
     */
    public SearchResultViewHolder(MediaListAdapter mediaListAdapter, View view) {

        super(view);

        adapter = mediaListAdapter;
        imageView = (ImageView) view.findViewById(R.id.animeImage2);
        titleView = (TextView) view.findViewById(R.id.animeTitle2);

        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        // getAdapterPosition returns -1 (RecyclerView.NO_POSITION) while the row is being removed
        // or changes are pending, and the list can shrink before a tap is delivered. Both bounds
        // are therefore checked before items is indexed.
        int pos = getAdapterPosition();
        if (pos < 0 || pos >= adapter.items.size()) {
            return;
        }
        // Items here must be FavoriteItem instances, or the cast throws ClassCastException. The
        // item's info must be non-null, since every test below calls contains on it.
        FavoriteItem data = (FavoriteItem) adapter.items.get(pos);

        Intent intent;
        // These three values are read once and reused by every branch for the same three extras:
        // title, image and detailUrl.
        String mediaUrl = data.detailUrl;
        String imageUrl = data.image;
        String mediaTitle = data.title;

        // Each test is a case-sensitive contains, and the first test that matches wins. Reordering
        // the tests therefore changes which screen opens when info holds more than one of the
        // substrings. This first test leads to the MO screen, the same screen AnimeViewHolder
        // opens.
        if (data.info.contains("timemovies")) {
            intent = new Intent(adapter.context, Info_Activity_MO.class);
            intent.putExtra("title", mediaTitle);
            intent.putExtra("image", imageUrl);
            intent.putExtra("detailUrl", mediaUrl);
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the adapter's context is not an
            // Activity. The activity itself is started after the whole chain.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        } else {
            // This test is reached only when the MO substring is absent, and a match opens the PM
            // screen.
            if (data.info.contains("topcinema")) {
                intent = new Intent(adapter.context, Info_Activity_PM.class);
                intent.putExtra("title", mediaTitle);
                intent.putExtra("image", imageUrl);
                intent.putExtra("detailUrl", mediaUrl);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            } else {
                // The next test opens the CM screen with the same three extras.
                if (data.info.contains("coolcima")) {
                    intent = new Intent(adapter.context, Info_Activity_CM.class);
                    intent.putExtra("title", mediaTitle);
                    intent.putExtra("image", imageUrl);
                    intent.putExtra("detailUrl", mediaUrl);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                } else {
                    // A match here opens the DS screen. This test comes before the SA test near
                    // the end, so a string holding both substrings lands here.
                    if (data.info.contains("dramaslayer")) {
                        intent = new Intent(adapter.context, Info_Activity_DS.class);
                        intent.putExtra("title", mediaTitle);
                        intent.putExtra("image", imageUrl);
                        intent.putExtra("detailUrl", mediaUrl);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    } else {
                        // Unlike most branches, this SO branch adds info as a fourth extra and
                        // starts its activity at once.
                        if (data.info.contains("seedsrama")) {
                            intent = new Intent(adapter.context, Info_Activity_SO.class);
                            intent.putExtra("title", mediaTitle);
                            intent.putExtra("image", imageUrl);
                            intent.putExtra("detailUrl", mediaUrl);
                            intent.putExtra("info", data.info);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // The activity is started here because the return that follows skips
                            // the shared start at the end. Without that return, the flow would
                            // reach the shared start and the screen would be opened a second time.
                            adapter.context.startActivity(intent);
                            return;

                        } else {
                            // A match here opens the YO screen, and the activity is started after
                            // the chain.
                            if (data.info.contains("weyak")) {
                                intent = new Intent(adapter.context, Info_Activity_YO.class);
                                intent.putExtra("title", mediaTitle);
                                intent.putExtra("image", imageUrl);
                                intent.putExtra("detailUrl", mediaUrl);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            } else {
                                // A match here opens the RO screen. Like the SO branch, it also
                                // passes info and starts its activity itself before returning.
                                if (data.info.contains("dramaworld")) {
                                    intent = new Intent(adapter.context, Info_Activity_RO.class);
                                    intent.putExtra("title", mediaTitle);
                                    intent.putExtra("image", imageUrl);
                                    intent.putExtra("detailUrl", mediaUrl);
                                    intent.putExtra("info", data.info);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    adapter.context.startActivity(intent);
                                    return;

                                } else {
                                    // A match here opens the FS screen. This test comes before the
                                    // SV test, so a string holding both substrings opens FS.
                                    if (data.info.contains("fasel")) {
                                        intent = new Intent(adapter.context, Info_Activity_FS.class);
                                        intent.putExtra("title", mediaTitle);
                                        intent.putExtra("image", imageUrl);
                                        intent.putExtra("detailUrl", mediaUrl);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                    } else {
                                        // A match here opens the SV screen with the usual three
                                        // extras.
                                        if (data.info.contains("eisk")) {
                                            intent = new Intent(adapter.context, Info_Activity_SV.class);
                                            intent.putExtra("title", mediaTitle);
                                            intent.putExtra("image", imageUrl);
                                            intent.putExtra("detailUrl", mediaUrl);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                        } else {
                                            // A match here opens the BO screen.
                                            if (data.info.contains("witcher")) {
                                                intent = new Intent(adapter.context, Info_Activity_BO.class);
                                                intent.putExtra("title", mediaTitle);
                                                intent.putExtra("image", imageUrl);
                                                intent.putExtra("detailUrl", mediaUrl);
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                            } else {
                                                // A match here opens the HB screen.
                                                if (data.info.contains("animhq")) {
                                                    intent = new Intent(adapter.context, Info_Activity_HB.class);
                                                    intent.putExtra("title", mediaTitle);
                                                    intent.putExtra("image", imageUrl);
                                                    intent.putExtra("detailUrl", mediaUrl);
                                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                                } else {
                                                    // A match here opens the PO screen. This is the
                                                    // third branch that passes info and starts its
                                                    // activity at once.
                                                    if (data.info.contains("appsanime")) {
                                                        intent = new Intent(adapter.context, Info_Activity_PO.class);
                                                        intent.putExtra("title", mediaTitle);
                                                        intent.putExtra("image", imageUrl);
                                                        intent.putExtra("detailUrl", mediaUrl);
                                                        intent.putExtra("info", data.info);
                                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                        adapter.context.startActivity(intent);
                                                        return;

                                                    } else {
                                                        // A match here opens the FO screen.
                                                        if (data.info.contains("aflaam")) {
                                                            intent = new Intent(adapter.context, Info_Activity_FO.class);
                                                            intent.putExtra("title", mediaTitle);
                                                            intent.putExtra("image", imageUrl);
                                                            intent.putExtra("detailUrl", mediaUrl);
                                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                                        } else {
                                                            // A match here opens the MP screen.
                                                            if (data.info.contains("anime3rb")) {
                                                                intent = new Intent(adapter.context, Info_Activity_MP.class);
                                                                intent.putExtra("title", mediaTitle);
                                                                intent.putExtra("image", imageUrl);
                                                                intent.putExtra("detailUrl", mediaUrl);
                                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                                            } else {
                                                                // A match here opens the SM screen.
                                                                if (data.info.contains("wecima")) {
                                                                    intent = new Intent(adapter.context, Info_Activity_SM.class);
                                                                    intent.putExtra("title", mediaTitle);
                                                                    intent.putExtra("image", imageUrl);
                                                                    intent.putExtra("detailUrl", mediaUrl);
                                                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                                                } else {
                                                                    // A match here opens the ZO screen.
                                                                    if (data.info.contains("movizhome")) {
                                                                        intent = new Intent(adapter.context, Info_Activity_ZO.class);
                                                                        intent.putExtra("title", mediaTitle);
                                                                        intent.putExtra("image", imageUrl);
                                                                        intent.putExtra("detailUrl", mediaUrl);
                                                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                                                    } else {
                                                                        // A match here opens the FH screen.
                                                                        if (data.info.contains("ifushaar")) {
                                                                            intent = new Intent(adapter.context, Info_Activity_FH.class);
                                                                            intent.putExtra("title", mediaTitle);
                                                                            intent.putExtra("image", imageUrl);
                                                                            intent.putExtra("detailUrl", mediaUrl);
                                                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                                                        } else {
                                                                            // A match here opens the SA screen. It is reached
                                                                            // only when none of the earlier substrings appear,
                                                                            // including the DS one.
                                                                            if (data.info.contains("animeslayer")) {
                                                                                intent = new Intent(adapter.context, Info_Activity_SA.class);
                                                                                intent.putExtra("title", mediaTitle);
                                                                                intent.putExtra("image", imageUrl);
                                                                                intent.putExtra("detailUrl", mediaUrl);
                                                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                                                            } else {
                                                                                // A match here opens the JO screen. It is the last
                                                                                // branch that falls through to the shared start.
                                                                                if (data.info.contains("serverjo")) {
                                                                                    intent = new Intent(adapter.context, Info_Activity_JO.class);
                                                                                    intent.putExtra("title", mediaTitle);
                                                                                    intent.putExtra("image", imageUrl);
                                                                                    intent.putExtra("detailUrl", mediaUrl);
                                                                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                                                                } else {
                                                                                    // This is the last test, and a match opens the BN
                                                                                    // screen. It is the fourth branch that passes info
                                                                                    // and starts its activity itself.
                                                                                    if (data.info.contains("arabictoons")) {
                                                                                        intent = new Intent(adapter.context, Info_Activity_BN.class);
                                                                                        intent.putExtra("title", mediaTitle);
                                                                                        intent.putExtra("image", imageUrl);
                                                                                        intent.putExtra("detailUrl", mediaUrl);
                                                                                        intent.putExtra("info", data.info);
                                                                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                                        adapter.context.startActivity(intent);
                                                                                        return;

                                                                                    } else {
                                                                                        // No substring matched, so a short toast is shown on
                                                                                        // the adapter context. The return is required,
                                                                                        // because intent is never assigned on this path.
                                                                                        Toast.makeText(adapter.context, "عذرا لقد حدث خطأ!", Toast.LENGTH_SHORT).show();
                                                                                        return;
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only the branches that did not start their own activity reach this line, and each of
        // them has assigned intent.
        adapter.context.startActivity(intent);
    }
}
