package unnamed;

import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.drm.ExoMediaDrm;

/** Default no-op implementation for optional methods. */
public abstract class DrmSessionDefaults {

    /**
     * Ignores the session id and player id and leaves mediaDrm untouched.
     */
    public static void setPlayerIdForSession(ExoMediaDrm mediaDrm, byte[] sessionId, PlayerId playerId) {
        // Do nothing.
    }
}
