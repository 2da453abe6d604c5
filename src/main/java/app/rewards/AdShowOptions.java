package app.rewards;

import android.util.Log;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * The reward listener passed when a server screen shows its rewarded ad (app.servers.ActionRunner,
 * kind = the calling case). The reward itself grants nothing: the screen continues in the ad's
 * dismiss callback, so the reward is only logged.
 */
public final class AdShowOptions implements OnUserEarnedRewardListener {
    public final int kind;

    public AdShowOptions(int kind) {
        this.kind = kind;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        Log.d("RewardedAd", "onUserEarnedReward " + kind);
    }
}
