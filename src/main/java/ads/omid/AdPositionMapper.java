/*
 * Converts a player ad position into the OMID position enum: PRE, MID and POST map to PREROLL,
 * MIDROLL and POSTROLL, and any other constant falls back to STANDALONE.
 */
package ads.omid;

import com.iab.omid.library.jwplayer.adsession.media.Position;
import com.jwplayer.pub.api.media.ads.AdPosition;

public final class AdPositionMapper {

    public static Position toOmidPosition(AdPosition position) {
        switch (position) {
            case PRE:
                return Position.PREROLL;
            case MID:
                return Position.MIDROLL;
            case POST:
                return Position.POSTROLL;
            default:
                return Position.STANDALONE;
        }
    }

}
