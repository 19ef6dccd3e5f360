/*
 * Glide cache key built from a string plus a signature Key, with equals, hashCode and the
 * disk-cache digest all derived from both parts, plus a helper that asks whether a URL has an
 * entry in Glide's photo cache directory.
 */
package com.evratix.thinksnsplus.modules.gallery;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.bumptech.glide.signature.EmptySignature;

import java.io.File;
import java.security.MessageDigest;

public class SignedCacheKey implements Key {

    private final String key;
    private final Key signature;

    public SignedCacheKey(String key, Key signature) {
        this.key = key;
        this.signature = signature;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        SignedCacheKey that = (SignedCacheKey) o;

        // Both key and signature must be non-null, or equals and hashCode throw
        // NullPointerException.
        return key.equals(that.key) && signature.equals(that.signature);

    }

    @Override
    public int hashCode() {
        int result = key.hashCode();
        result = 31 * result + signature.hashCode();
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Key bytes go in before the signature's, so changing the order would change every digest
        // and miss existing entries.
        messageDigest.update(key.getBytes(CHARSET));
        signature.updateDiskCacheKey(messageDigest);
    }

    public static boolean isPhotoCached(Context context, String url) {
        // Opens a disk cache over Glide's photo cache directory with a 1024 * 1024 * 250 =
        // 262,144,000 byte limit; EmptySignature adds nothing to the digest, so the lookup depends
        // on the URL alone.
        DiskCache cacheDir = DiskLruCacheWrapper.get(Glide.getPhotoCacheDir(context), 1024 * 1024 * 250);
        SignedCacheKey key = new SignedCacheKey(url, EmptySignature.obtain());
        File photo = cacheDir.get(key);
        return photo != null;
    }
}
