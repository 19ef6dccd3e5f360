// Stand-in for skin-support's manager (SkinCompatManager, named SkinEngine here; not served): made once for the
// application (one per process), it keeps the skin-loading strategies added to it.
package skin.support;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import skin.setup.loader.DefaultSkinLoader;

public class SkinEngine {
    private static volatile SkinEngine instance;
    private final List<DefaultSkinLoader> strategies = new ArrayList<>();

    public static synchronized SkinEngine init(Context context) {
        if (instance == null) instance = new SkinEngine();
        return instance;
    }

    public SkinEngine addStrategy(DefaultSkinLoader strategy) {
        strategies.add(strategy);
        return this;
    }
}
