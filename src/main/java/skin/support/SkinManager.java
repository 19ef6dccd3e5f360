/*
 * Holds one lazily created instance whose constructor initializes SkinEngine with the given
 * context and adds a DefaultSkinLoader strategy; getInstance returns null until getOrCreate first
 * runs, and later contexts are ignored.
 */
package skin.support;

import android.content.Context;

import skin.setup.loader.DefaultSkinLoader;

public class SkinManager {
    private static volatile SkinManager instance;

    private SkinManager(Context ctx) {
        SkinEngine.init(ctx).addStrategy(new DefaultSkinLoader());
    }

    public static SkinManager getInstance() {
        return instance;
    }

    public static SkinManager getOrCreate(Context ctx) {
        if (instance == null) {
            synchronized (SkinManager.class) {
                if (instance == null) {
                    instance = new SkinManager(ctx);
                }
            }
        }
        return instance;
    }
}
