package lib.sparta.support.impl;

import com.hp.hpl.sparta.Sparta;

/** Sparta's default cache factory: each cache is a new, empty Hashtable. */
public class DefaultCacheFactory implements Sparta.CacheFactory {
    @Override
    public Sparta.Cache create() {
        return new Sparta.HashtableCache(new DefaultResolver());
    }
}
