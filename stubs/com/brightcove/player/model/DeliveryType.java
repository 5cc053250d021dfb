/* Stand-in for the Brightcove Player SDK (com.brightcove.player), written for this build:
 * only the classes and members the app calls. */
package com.brightcove.player.model;

/** How a source is delivered. */
public enum DeliveryType {
    MP4, HLS, DASH, UNKNOWN
}
