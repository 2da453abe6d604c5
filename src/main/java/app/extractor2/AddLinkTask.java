/*
 * Posted with a delay by DecryptedResponseHandler, it appends one ServerItem to the activity's
 * list and then calls the activity's runOnMainThread. The link is both the first and the last
 * constructor argument, with a fixed label and the activity's episode number and title between
 * them. Both modes do exactly the same; the mode only shows which response branch created the
 * task.
 */
package app.extractor2;

import com.lanrivex.see.Server_SA.Activity.Server_Activity_SA;

import app.model.ServerItem;

public final class AddLinkTask implements Runnable {
    public final int mode;
    public final DecryptedResponseHandler owner;
    public final String link;

    public AddLinkTask(DecryptedResponseHandler owner, String link, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.link = link;
    }

    @Override
    public final void run() {

        switch (mode) {
            case 0:
                String str4 = link;
                owner.activity.items.add(new ServerItem(str4, "سيرفر : VO", owner.activity.episodeNumber, owner.activity.title, str4));
                Server_Activity_SA activity = owner.activity;
                activity.runOnMainThread();
                break;
            default:
                String str2 = link;
                owner.activity.items.add(new ServerItem(str2, "سيرفر : VO", owner.activity.episodeNumber, owner.activity.title, str2));
                Server_Activity_SA activity2 = owner.activity;
                activity2.runOnMainThread();
        }
    }
}
