/*
 * Caches values per class under an id, holding each value only through a weak reference so the
 * garbage collector can still reclaim it. The outer map goes from a Class to a ReferenceMap, which
 * maps ids to KeyedWeakReference objects registered with that map's own queue. put and get first
 * drain that queue, removing entries whose values were collected, by means of the id each
 * reference carries. Every operation locks on the outer map, so the inner maps and their queues
 * are only touched under that one lock.
 */
package cache;

import cache.api.ScopedCache;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class WeakReferenceCache implements ScopedCache {
   public final HashMap map;

   public WeakReferenceCache() {
      this.map = new HashMap();
   }

   @Override
   public void put(Object id, Object value, Class clazz) {
      synchronized(this.map) {
         WeakReferenceCache.ReferenceMap references = (WeakReferenceCache.ReferenceMap)this.map.get(clazz);
         if (references == null) {
            references = new WeakReferenceCache.ReferenceMap();
            this.map.put(clazz, references);
         }

         // Drop the entries whose values have been collected.
         while(true) {
            Reference polled = references.queue.poll();
            if (polled == null) {
               break;
            }

            if (polled.get() == null) {
               // The two-argument remove deletes the entry only while it still maps to this exact
               // reference, so a newer value stored under the same id is not dropped when the old
               // one is polled.
               references.remove(((WeakReferenceCache.KeyedWeakReference)polled).key, polled);
            }
         }

         references.put(id, new WeakReferenceCache.KeyedWeakReference(id, value, references.queue));
      }
   }

   @Override
   public void remove(Class<?> clazz, Object id) {
      synchronized(this.map) {
         WeakReferenceCache.ReferenceMap references = (WeakReferenceCache.ReferenceMap)this.map.get(clazz);
         if (references != null) {
            // The queue is not drained here; a reference for this id polled later fails the
            // two-argument remove check and changes nothing.
            references.remove(id);
         }
      }
   }

   @Override
   public <T> T get(Class<T> clazz, Object id) {
      synchronized(this.map) {
         WeakReferenceCache.ReferenceMap references = (WeakReferenceCache.ReferenceMap)this.map.get(clazz);
         if (references == null) {
            return null;
         }

         while(true) {
            Reference polled = references.queue.poll();
            if (polled == null) {
               Reference stored = (Reference)references.get(id);
               // A reclaimed value and a missing id both come back as null.
               return clazz.cast(stored != null ? stored.get() : null);
            }

            if (polled.get() == null) {
               references.remove(((WeakReferenceCache.KeyedWeakReference)polled).key, polled);
            }
         }
      }
   }

   @Override
   public void clear() {
      synchronized(this.map) {
         this.map.clear();
      }
   }

   /**
    * Stores the id next to the referent so a reference taken from the queue can find its own map
    * entry.
    */
   public static final class KeyedWeakReference<S> extends WeakReference<S> {
      public final Object key;

      public KeyedWeakReference(Object key, S value, ReferenceQueue<S> queue) {
         super(value, queue);
         this.key = key;
      }
   }

   public static final class ReferenceMap<T> extends HashMap<Object, Reference<T>> {
      public final ReferenceQueue<T> queue;

      public ReferenceMap() {
         this.queue = new ReferenceQueue<>();
      }
   }
}
