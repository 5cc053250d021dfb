package app.player.support;

/**
 * Empty marker interface with a type parameter.
 */
public interface Marker<T> {
}
