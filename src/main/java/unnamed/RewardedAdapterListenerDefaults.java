/*
 * No-op defaults for the rewarded video start and completion callbacks of a rewarded adapter
 * listener. Both ignore the listener.
 */
package unnamed;

import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;

public abstract class RewardedAdapterListenerDefaults {
    public static void onRewardedVideoStarted(MaxRewardedAdapterListener listener) {
    }
    public static void onRewardedVideoCompleted(MaxRewardedAdapterListener listener) {
    }
}
