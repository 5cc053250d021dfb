package app.ima;

/**
 * A player that ads can be shown for. It declares nothing itself: an ad container needs the
 * adapter to also be an IMA VideoAdPlayer (see ImaAdContainer).
 */
public interface VideoPlayerAdapter {
}
