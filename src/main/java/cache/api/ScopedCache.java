package cache.api;

/**
 * A cache of values kept per class and id.
 */
public interface ScopedCache {

    /** Keeps value under id for clazz. */
    void put(Object id, Object value, Class clazz);

    /** Drops the value of id for clazz. */
    void remove(Class<?> clazz, Object id);

    /** The value of id for clazz, or null when none is kept. */
    <T> T get(Class<T> clazz, Object id);

    /** Drops every value. */
    void clear();
}
