/* Stand-in for the IAB Open Measurement SDK (com.iab.omid.library.jwplayer), written for this
 * build: only the classes and members the app calls. */
package com.iab.omid.library.jwplayer.adsession.media;

/** Where a video ad plays relative to the content. */
public enum Position {
    PREROLL, MIDROLL, POSTROLL, STANDALONE
}
