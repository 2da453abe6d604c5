/*
 * Shows one row per element of items, each with a server label and a choose button, and wires that
 * button to a click listener once a PageData config is available. onBindViewHolder sets the label
 * and tags the button with the row position. It then either binds the listener at once, when the
 * application already held a config at construction, or hands a ResourceHolder for the row to
 * SourceFetcher. Binding copies the config's values into adapter fields that all rows share and
 * builds a listener whose mode comes from qualityCode.
 */
package app.adapter;

import android.content.Context;
import android.support.v4.media.session.RequestTextViewUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.animhq.ui.AnimHqServerHolder;
import ge.ServerEntryGe;
import app.arabictoons.ServerEntry;
import app.catalog.AppsAnimeServerHolder;
import app.core.PageData;
import app.detail2.ItemDetails;
import app.dialog.BaseActivity;
import app.ui.adapters.DownloadClickListener;
import app.ui.adapters2.ActionClickListener;
import app.ui4.EpisodeClickListener;
import model.ServerEntrySe;
import model.EpisodeItem2;
import model.VideoItem;
import app.witcher.ui.WitcherServerHolder;
import ui.color.ResourceHolder;
import net.jalvovia.SourceFetcher;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.MyApplication;

import java.util.ArrayList;

/**
 * Server list adapter shared by several sources. viewType is fixed at construction and picks three
 * things: the holder class built in onCreateViewHolder, the element type onBindViewHolder casts
 * to, and the click listener class.
 * For each value those three must agree.
 */
public final class ServerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public long lastItemId;
    /** The last row-button tap, for the one-second guard of app.ui.adapters.DownloadClickListener. */
    public long lastClickTime;

    /**
     * onBindViewHolder casts elements by viewType: 0 ServerEntry, 1 VideoItem, 3 ItemDetails, 4
     * AppsAnimeServerEntry, 5 WecimaServerEntry, any other value EpisodeItem2. Type 2 reads no
     * element fields. An element of the wrong class throws ClassCastException when its row binds.
     */
    public final ArrayList items;
    public final Context context;
    /**
     * These four fields start null and are overwritten from the config by every bind that has one,
     * for every row. They therefore hold the values of the most recent bind, not per-row values.
     */
    public String packageName;
    public String playerAction;
    public String appName;
    public String qualityCode;
    /**
     * Final and read once in the constructor, so a config that reaches the application later is
     * never seen through this field.
     */
    public final PageData appConfig;
    // Selects which source's holders, items and click listeners are used
    public final int viewType;

    /**
     * The activity serves as context, and its application context must be a MyApplication or the
     * cast throws ClassCastException. The items list is kept by reference, not copied, so the
     * caller's later changes appear once the adapter is notified.
     */
    public ServerListAdapter(int viewType, BaseActivity activity, ArrayList items) {
        super();
        this.viewType = viewType;
        this.lastItemId = 0L;
        this.context = activity;
        this.items = items;
        // May be null. onBindViewHolder then passes the binding to SourceFetcher instead of wiring
        // the button at once.
        this.appConfig = ((MyApplication) activity.getApplicationContext()).interstitialListener;
    }

    /**
     * Every branch returns items.size(), so the count does not depend on viewType, and an empty
     * list shows no rows.
     */
    @Override
    public final int getItemCount() {
        ArrayList list;
        switch(this.viewType) {
            case 0:
                list = this.items;
                return list.size();
            case 1:
                list = this.items;
                return list.size();
            case 2:
                list = this.items;
                return list.size();
            case 3:
                list = this.items;
                return list.size();
            case 4:
                list = this.items;
                return list.size();
            case 5:
                list = this.items;
                return list.size();
            default:
                list = this.items;
                return list.size();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int itemViewType) {
        // Every type inflates the same layout and only the holder class differs. That class must
        // be the one onBindViewHolder casts to for the same viewType, otherwise binding throws
        // ClassCastException.
        switch(this.viewType) {
            case 0: {
                // itemViewType is ignored. The holder class follows the adapter-wide viewType, so
                // one adapter never mixes row classes.
                View itemView = RequestTextViewUtils.inflate(parent, R.layout.item_server_eposied, parent, false);
                return new ServerViewHolder(itemView);
            }
            case 1: {
                View itemView = RequestTextViewUtils.inflate(parent, R.layout.item_server_eposied, parent, false);
                return new WitcherServerHolder(itemView);
            }
            case 2: {
                View itemView = RequestTextViewUtils.inflate(parent, R.layout.item_server_eposied, parent, false);
                return new AnimHqServerHolder(itemView);
            }
            case 3: {
                View itemView = RequestTextViewUtils.inflate(parent, R.layout.item_server_eposied, parent, false);
                return new app.ui4.ServerViewHolder(itemView);
            }
            case 4: {
                View itemView = RequestTextViewUtils.inflate(parent, R.layout.item_server_eposied, parent, false);
                return new AppsAnimeServerHolder(itemView);
            }
            case 5: {
                View itemView = RequestTextViewUtils.inflate(parent, R.layout.item_server_eposied, parent, false);
                return new app.ui.adapters2.ServerViewHolder(itemView);
            }
            default: {
                View itemView = RequestTextViewUtils.inflate(parent, R.layout.item_server_eposied, parent, false);
                return new app.ui.adapters.ServerViewHolder(itemView);
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView serverText;
        switch(this.viewType) {
            case 0:
                serverText = ((ServerViewHolder)holder).serverText;
                serverText.setText(((ServerEntry)this.items.get(position)).name);
                ((ServerViewHolder)holder).chooseButton.setTag(Integer.valueOf(position));
                // With a config at hand, the listener is attached during this call. Otherwise the
                // old listener is removed first, so a recycled holder cannot act for the row it
                // showed before, and a ResourceHolder carrying this adapter, the holder and the
                // position goes to a new SourceFetcher.
                if (this.appConfig != null) {
                    this.bindServerItemClick(this.appConfig, (ServerViewHolder)holder, position);
                } else {
                    ((ServerViewHolder)holder).chooseButton.setOnClickListener(null);
                    (new SourceFetcher(null)).connectWhenReady(new ResourceHolder(this, (ServerViewHolder)holder, position, 11));
                }
                break;
            // Type 1 rows take their label from serverName. Their listener, built in
            // bindWitcherClick, is given the row's own field values instead of its position.
            case 1:
                serverText = ((WitcherServerHolder)holder).serverText;
                serverText.setText(((VideoItem)this.items.get(position)).serverName);
                ((WitcherServerHolder)holder).chooseButton.setTag(Integer.valueOf(position));
                if (this.appConfig != null) {
                    this.bindWitcherClick(this.appConfig, (WitcherServerHolder)holder, position);
                } else {
                    ((WitcherServerHolder)holder).chooseButton.setOnClickListener(null);
                    (new SourceFetcher(null)).connectWhenReady(new ResourceHolder(this, (WitcherServerHolder)holder, position, 12));
                }
                break;
            case 2:
                serverText = ((AnimHqServerHolder)holder).serverText;
                this.items.get(position);
                // Every type 2 row shows the same fixed label, whatever its element holds.
                serverText.setText("سيرفر :  RM");
                ((AnimHqServerHolder)holder).chooseButton.setTag(Integer.valueOf(position));
                if (this.appConfig != null) {
                    this.bindAnimHqClick(this.appConfig, (AnimHqServerHolder)holder, position);
                } else {
                    ((AnimHqServerHolder)holder).chooseButton.setOnClickListener(null);
                    (new SourceFetcher(null)).connectWhenReady(new ResourceHolder(this, (AnimHqServerHolder)holder, position, 18));
                }
                break;
            case 3:
                serverText = ((app.ui4.ServerViewHolder)holder).serverName;
                // Type 3 rows show the element's url as their label, not a name.
                serverText.setText(((ItemDetails)this.items.get(position)).url);
                ((app.ui4.ServerViewHolder)holder).chooseButton.setTag(Integer.valueOf(position));
                if (this.appConfig != null) {
                    this.bindAnime3rbClick(this.appConfig, (app.ui4.ServerViewHolder)holder, position);
                } else {
                    ((app.ui4.ServerViewHolder)holder).chooseButton.setOnClickListener(null);
                    (new SourceFetcher(null)).connectWhenReady(new ResourceHolder(this, (app.ui4.ServerViewHolder)holder, position, 20));
                }
                break;
            case 4:
                serverText = ((AppsAnimeServerHolder)holder).serverText;
                // Type 4 elements must be ServerEntryGe, and bindAppsAnimeClick reads further
                // fields from the same element when it builds the listener.
                serverText.setText(((ServerEntryGe)this.items.get(position)).name);
                ((AppsAnimeServerHolder)holder).chooseButton.setTag(Integer.valueOf(position));
                if (this.appConfig != null) {
                    this.bindAppsAnimeClick(this.appConfig, (AppsAnimeServerHolder)holder, position);
                } else {
                    ((AppsAnimeServerHolder)holder).chooseButton.setOnClickListener(null);
                    (new SourceFetcher(null)).connectWhenReady(new ResourceHolder(this, (AppsAnimeServerHolder)holder, position, 22));
                }
                break;
            case 5:
                serverText = ((app.ui.adapters2.ServerViewHolder)holder).serverText;
                // Type 5 elements must be ServerEntrySe, and their listener comes from
                // bindWecimaClick.
                serverText.setText(((ServerEntrySe)this.items.get(position)).name);
                ((app.ui.adapters2.ServerViewHolder)holder).chooseButton.setTag(Integer.valueOf(position));
                if (this.appConfig != null) {
                    this.bindWecimaClick(this.appConfig, (app.ui.adapters2.ServerViewHolder)holder, position);
                } else {
                    ((app.ui.adapters2.ServerViewHolder)holder).chooseButton.setOnClickListener(null);
                    (new SourceFetcher(null)).connectWhenReady(new ResourceHolder(this, (app.ui.adapters2.ServerViewHolder)holder, position, 25));
                }
                break;
            default:
                serverText = ((app.ui.adapters.ServerViewHolder)holder).serverText;
                // Any viewType above 5 or below 0 ends here and expects EpisodeItem2 elements.
                serverText.setText(((EpisodeItem2)this.items.get(position)).name);
                ((app.ui.adapters.ServerViewHolder)holder).chooseButton.setTag(Integer.valueOf(position));
                if (this.appConfig != null) {
                    // Same steps as bindWeyakClick, written inline.
                    this.packageName = this.appConfig.packageName;

                    this.playerAction = this.appConfig.actionVideo;

                    this.appName = this.appConfig.nameVideo;

                    this.qualityCode = this.appConfig.checkVideo;
                    DownloadClickListener listener;

                    // The test for "1" runs first, so a code such as "12" gives mode 0.
                    if (this.qualityCode.contains("1")) {
                        listener = new DownloadClickListener(this, position, 0);

                    } else {
                        if (!this.qualityCode.contains("2")) {
                            // A code containing neither digit, for example "3", leaves the switch
                            // here and attaches nothing during this bind.
                            break;
                        }
                        listener = new DownloadClickListener(this, position, 1);
                    }
                    ((app.ui.adapters.ServerViewHolder)holder).chooseButton.setOnClickListener(listener);
                } else {
                    ((app.ui.adapters.ServerViewHolder)holder).chooseButton.setOnClickListener(null);
                    (new SourceFetcher(null)).connectWhenReady(new ResourceHolder(this, (app.ui.adapters.ServerViewHolder)holder, position, 10));
                }
        }
    }

    /**
     * Pattern shared by all bind methods: copy the config's three URLs and qualityCode into this
     * adapter, then attach a listener. The mode is 0 if the code contains "1", 1 if it contains
     * only "2", and nothing is attached otherwise. The listener receives this adapter and the row
     * position, not the URLs. It is attached only while the button's tag, set by onBindViewHolder,
     * still equals pos, so a late fetch result for a holder rebound to another row attaches
     * nothing.
     */
    public final void bindServerItemClick(PageData config, ServerViewHolder holder, int pos) {
        this.packageName = config.packageName;
        this.playerAction = config.actionVideo;
        this.appName = config.nameVideo;

        this.qualityCode = config.checkVideo;
        // This is app.adapter.EpisodeClickListener from this package, not the app.ui4 class
        // imported for bindAnime3rbClick and bindAnimHqClick.
        app.adapter.EpisodeClickListener listener;
        if (this.qualityCode.contains("1")) {
            listener = new app.adapter.EpisodeClickListener(this, pos, 0);
            if (Integer.valueOf(pos).equals(holder.chooseButton.getTag())) {
                holder.chooseButton.setOnClickListener(listener);
            }
        } else {
            if (!this.qualityCode.contains("2")) {
                return;
            }
            listener = new app.adapter.EpisodeClickListener(this, pos, 1);
            if (Integer.valueOf(pos).equals(holder.chooseButton.getTag())) {
                holder.chooseButton.setOnClickListener(listener);
            }
        }


    }

    /**
     * Type 5 binding that follows the same rules with ActionClickListener. For example, a
     * qualityCode of "21" contains "1" and gets mode 0, because the "1" test runs before the "2"
     * test.
     */
    public final void bindWecimaClick(PageData config, app.ui.adapters2.ServerViewHolder holder, int pos) {
        this.packageName = config.packageName;
        this.playerAction = config.actionVideo;
        this.appName = config.nameVideo;

        this.qualityCode = config.checkVideo;
        ActionClickListener listener;
        if (this.qualityCode.contains("1")) {
            listener = new ActionClickListener(this, pos, 0);
            if (Integer.valueOf(pos).equals(holder.chooseButton.getTag())) {
                holder.chooseButton.setOnClickListener(listener);
            }
        } else {
            if (!this.qualityCode.contains("2")) {
                return;
            }
            listener = new ActionClickListener(this, pos, 1);
            if (Integer.valueOf(pos).equals(holder.chooseButton.getTag())) {
                holder.chooseButton.setOnClickListener(listener);
            }
        }


    }

    /**
     * Type 3 binding with app.ui4.EpisodeClickListener, which receives only this adapter and pos,
     * not the row's fields.
     */
    public final void bindAnime3rbClick(PageData config, app.ui4.ServerViewHolder holder, int pos) {
        this.packageName = config.packageName;
        this.playerAction = config.actionVideo;
        this.appName = config.nameVideo;

        this.qualityCode = config.checkVideo;
        EpisodeClickListener listener;
        if (this.qualityCode.contains("1")) {
            listener = new EpisodeClickListener(this, pos, 0);
            if (Integer.valueOf(pos).equals(holder.chooseButton.getTag())) {
                holder.chooseButton.setOnClickListener(listener);
            }
        } else {
            if (!this.qualityCode.contains("2")) {
                return;
            }
            listener = new EpisodeClickListener(this, pos, 1);
            if (Integer.valueOf(pos).equals(holder.chooseButton.getTag())) {
                holder.chooseButton.setOnClickListener(listener);
            }
        }


    }

    /**
     * Same rules as bindServerItemClick, using EpisodeClickListener (type 2 rows are ItemDetails too).
     */
    public final void bindAnimHqClick(PageData config, AnimHqServerHolder holder, int pos) {
        this.packageName = config.packageName;
        this.playerAction = config.actionVideo;
        this.appName = config.nameVideo;

        this.qualityCode = config.checkVideo;
        EpisodeClickListener listener;
        if (this.qualityCode.contains("1")) {
            listener = new EpisodeClickListener(this, pos, 0);
            if (Integer.valueOf(pos).equals(holder.chooseButton.getTag())) {
                holder.chooseButton.setOnClickListener(listener);
            }
        } else {
            // A code with no "2" and no "1" returns before any listener is built.
            if (!this.qualityCode.contains("2")) {
                return;
            }
            listener = new EpisodeClickListener(this, pos, 1);
            if (Integer.valueOf(pos).equals(holder.chooseButton.getTag())) {
                holder.chooseButton.setOnClickListener(listener);
            }
        }


    }

    /**
     * Same rules as bindServerItemClick, using ServerRowClickListener with the row's fields.
     */
    public final void bindAppsAnimeClick(PageData config, AppsAnimeServerHolder holder, int pos) {
        this.packageName = config.packageName;
        this.playerAction = config.actionVideo;
        this.appName = config.nameVideo;

        this.qualityCode = config.checkVideo;
        // The element is read before the mode is chosen, so a wrong element class throws
        // ClassCastException even when qualityCode would attach nothing.
        ServerEntryGe row = (ServerEntryGe) this.items.get(pos);
        ServerRowClickListener listener;
        if (this.qualityCode.contains("1")) {
            // The listener gets url, name, episode, detailUrl and referer as read here at bind
            // time, not when the button is tapped.
            listener = new ServerRowClickListener(this, 0, row.url, row.name, row.episode, row.detailUrl, row.referer);
            if (Integer.valueOf(pos).equals(holder.chooseButton.getTag())) {
                holder.chooseButton.setOnClickListener(listener);
            }
        } else {
            if (!this.qualityCode.contains("2")) {
                return;
            }
            listener = new ServerRowClickListener(this, 1, row.url, row.name, row.episode, row.detailUrl, row.referer);
            if (Integer.valueOf(pos).equals(holder.chooseButton.getTag())) {
                holder.chooseButton.setOnClickListener(listener);
            }
        }


    }


    /**
     * Same rules as bindServerItemClick, using ServerRowClickListener with the row's fields.
     */
    public final void bindWitcherClick(PageData config, WitcherServerHolder holder, int pos) {
        this.packageName = config.packageName;
        this.playerAction = config.actionVideo;
        this.appName = config.nameVideo;

        this.qualityCode = config.checkVideo;
        VideoItem row = (VideoItem) this.items.get(pos);
        ServerRowClickListener listener;
        if (this.qualityCode.contains("1")) {
            // The argument order differs from the type 4 call: serverName, title, image and
            // headers fill the slots that name, episode, detailUrl and referer fill there.
            listener = new ServerRowClickListener(this, 0, row.url, row.serverName, row.title, row.image, row.headers);
            if (Integer.valueOf(pos).equals(holder.chooseButton.getTag())) {
                holder.chooseButton.setOnClickListener(listener);
            }
        } else {
            if (!this.qualityCode.contains("2")) {
                return;
            }
            listener = new ServerRowClickListener(this, 1, row.url, row.serverName, row.title, row.image, row.headers);
            if (Integer.valueOf(pos).equals(holder.chooseButton.getTag())) {
                holder.chooseButton.setOnClickListener(listener);
            }
        }


    }

    /**
     * Same rules as bindServerItemClick, using app.ui.adapters.DownloadClickListener (the default
     * type, once the config arrives).
     */
    public final void bindWeyakClick(PageData config, app.ui.adapters.ServerViewHolder holder, int pos) {
        this.packageName = config.packageName;
        this.playerAction = config.actionVideo;
        this.appName = config.nameVideo;

        this.qualityCode = config.checkVideo;
        DownloadClickListener listener;
        if (this.qualityCode.contains("1")) {
            listener = new DownloadClickListener(this, pos, 0);
            if (Integer.valueOf(pos).equals(holder.chooseButton.getTag())) {
                holder.chooseButton.setOnClickListener(listener);
            }
        } else {
            // A code such as "0" matches neither test and returns with no listener attached.
            if (!this.qualityCode.contains("2")) {
                return;
            }
            listener = new DownloadClickListener(this, pos, 1);
            if (Integer.valueOf(pos).equals(holder.chooseButton.getTag())) {
                holder.chooseButton.setOnClickListener(listener);
            }
        }


    }

}
