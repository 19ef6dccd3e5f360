package android.support.v4.util;

/**
 * Stand-in for the support library's LruCache, which the served JobQueue (com.birbit 2.0.1, its SQLite job queue) still
 * names: support-v4 is not served, so it hands on to AndroidX's LruCache.
 */
public class LruCache<K, V> extends androidx.collection.LruCache<K, V> {
    public LruCache(int maxSize) {
        super(maxSize);
    }
}
