package ads.omid;

import com.iab.omid.library.jwplayer.b.a.d_2;
import com.jwplayer.pub.api.media.ads.AdPosition;

public final class AdPositionMapper {

    public static d_2 toOmidPosition(AdPosition position) {
        // A null position throws at the switch; any other unlisted value becomes STANDALONE.
        switch (position) {
            case PRE:
                return d_2.PREROLL;
            case MID:
                return d_2.MIDROLL;
            case POST:
                return d_2.POSTROLL;
            default:
                return d_2.STANDALONE;
        }
    }

}
