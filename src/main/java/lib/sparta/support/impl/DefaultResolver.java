package lib.sparta.support.impl;

import com.hp.hpl.sparta.Sparta;

/** Sparta's default resolver: a name resolves to its interned string, so equal names share one instance. */
public class DefaultResolver implements Sparta.Resolver {
    @Override
    public String resolve(String name) {
        return name.intern();
    }
}
