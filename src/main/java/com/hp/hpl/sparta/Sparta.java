package com.hp.hpl.sparta;

import lib.sparta.support.impl.DefaultResolver;
import lib.sparta.support.impl.DefaultCacheFactory;

import java.util.Hashtable;

/**
 * This class provides high-level functions and hooks.
 */
public class Sparta {
    /**
     * Defaults are set once at class load. The setters replace them for all later calls.
     */
    private static CacheFactory cacheFactory;
    private static Resolver resolver;
    static {
        resolver = new DefaultResolver();
        cacheFactory = new DefaultCacheFactory();
    }

    /**
     * Resolves a string name of something into something more useful.
     */
    public interface Resolver {

        /**
         * Resolve a name into something more useful.
         * @param name the name to resolve
         * @return the resolved name
         */
        public String resolve(String name);
    }

    /**
     * Hashtable already supplies put, get and size, so it satisfies Cache with no extra code.
     */
    public static class HashtableCache extends Hashtable implements Cache {
        private HashtableCache() {
        }

        /**
         * The resolver argument is not used, and the cache starts empty.
         */
        public HashtableCache(DefaultResolver resolver) {
            this();
        }
    }

    /**
     * A Hashtable-like cache.
     */
    public interface Cache {
        /** Store data. */
        public Object put(Object key, Object value);
        /** Retrieve data. */
        public Object get(Object key);
        /** Get the size */
        public int size();
    }

    /**
     * This interface is used to create Cache instances.
     */
    public interface CacheFactory {
        /** Factory function to create a Cache instance. */
        public Cache create();
    }

    /**
     * Resolve the string name
     * @param name the name to resolve
     * @return the resolved name
     */
    public static String resolve(String name) {
        return resolver.resolve(name);
    }

    /**
     * Each call builds a new cache from the factory installed at that moment.
     */
    public static Cache createCache() {
        return cacheFactory.create();
    }

    /** Set the factory used to create Cache instances.
     * @param cacheFactory your own factory
     */
    public static void setCacheFactory(CacheFactory cacheFactory) {
        Sparta.cacheFactory = cacheFactory;
    }

    /** Set your resolver instance.
     * @param resolver your own resolver
     */
    public static void setResolver(Resolver resolver) {
        Sparta.resolver = resolver;
    }
}
