package handlers;

/**
 * Handles a value of type T, giving a result of type R.
 */
public interface ResultHandler<T, R> {
}
