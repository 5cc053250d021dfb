/*
 * Holds a lookup table from each FriendlyAdObstruction.Purpose ordinal to a fixed case number from
 * 1 to 4, for switches over purpose values. Any ordinal not assigned below keeps the default 0.
 */
package ads.omid;

import com.jwplayer.pub.api.FriendlyAdObstruction;

/**
 * Maps {@link FriendlyAdObstruction.Purpose} ordinals to switch case numbers.
 */
public final class PurposeSwitchMap {

    /**
     * Sized from the enum's constant count at class load, so every ordinal is a valid index.
     */
    public static final int[] $SwitchMap$com$jwplayer$pub$api$FriendlyAdObstruction$Purpose = new int[FriendlyAdObstruction.Purpose.values().length];

    static {
        // Each assignment has its own try, so a constant missing at run time (NoSuchFieldError)
        // leaves only its own entry at 0 and the rest are still filled.
        try {
            $SwitchMap$com$jwplayer$pub$api$FriendlyAdObstruction$Purpose[FriendlyAdObstruction.Purpose.VIDEO_CONTROLS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$FriendlyAdObstruction$Purpose[FriendlyAdObstruction.Purpose.CLOSE_AD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$FriendlyAdObstruction$Purpose[FriendlyAdObstruction.Purpose.NOT_VISIBLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$FriendlyAdObstruction$Purpose[FriendlyAdObstruction.Purpose.OTHER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
