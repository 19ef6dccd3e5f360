// Stand-in for RxCache 1.x (io.rx_cache.internal.RxCache), not served by the registry: the reactive cache the
// Dagger graph provides, persisting in one cache directory.
package io.rx_cache.internal;

import java.io.File;

public class RxCache {
    private final File cacheDirectory;

    private RxCache(File cacheDirectory) {
        this.cacheDirectory = cacheDirectory;
    }

    public static class Builder {
        public RxCache persistence(File cacheDirectory) {
            if (cacheDirectory == null || !(cacheDirectory.isDirectory() || cacheDirectory.mkdirs())) {
                throw new IllegalArgumentException("no usable cache directory: " + cacheDirectory);
            }
            return new RxCache(cacheDirectory);
        }
    }
}
