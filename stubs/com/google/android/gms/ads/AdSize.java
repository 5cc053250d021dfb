/* Stand-in for Google Mobile Ads (com.google.android.gms.ads), written for this build: only the
 * classes and members the app calls. It serves no ad: every load ends in "no fill". */
package com.google.android.gms.ads;

/** Width and height of a banner in dp; FLUID fits its container. */
public final class AdSize {
    public static final AdSize FLUID = new AdSize(-3, -4);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
