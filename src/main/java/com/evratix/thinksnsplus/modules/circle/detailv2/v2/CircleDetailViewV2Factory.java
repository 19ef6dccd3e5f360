/*
 * Dagger factory for the circle detail ViewV2: every get() delegates to
 * CircleDetailModule.provideViewV2 and rejects a null result via Preconditions.checkNotNull, which
 * throws NullPointerException with the given message.
 */
package com.evratix.thinksnsplus.modules.circle.detailv2.v2;

import com.evratix.thinksnsplus.modules.circle.detailv2.CircleDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CircleDetailViewV2Factory implements Factory<CircleDetailContract.ViewV2> {
    private final CircleDetailModule module;

    public CircleDetailViewV2Factory(CircleDetailModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public CircleDetailContract.ViewV2 get() {
        return provideViewV2();
    }

    public static Factory<CircleDetailContract.ViewV2> create(CircleDetailModule module) {
        return new CircleDetailViewV2Factory(module);
    }

    /**
     * Static variant that calls the given module directly, with no null check on the result.
     */
    public static CircleDetailContract.ViewV2 proxyProvideViewV2(
            CircleDetailModule instance) {
        return instance.provideViewV2();
    }

    public CircleDetailContract.ViewV2 provideViewV2() {
        return Preconditions.checkNotNull(module.provideViewV2(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
