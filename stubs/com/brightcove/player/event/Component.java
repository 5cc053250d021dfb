/* Stand-in for the Brightcove Player SDK (com.brightcove.player), written for this build:
 * only the classes and members the app calls. */
package com.brightcove.player.event;

/** A part of the player that talks to the others through an event emitter. */
public interface Component {
}
