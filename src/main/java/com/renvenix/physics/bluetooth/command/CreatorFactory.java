/*
 * Returns matching singleton implementations of the command builder and the reply analyzer, chosen
 * from the same ConnectionChecker flags so that both sides follow one mode.
 */
package com.renvenix.physics.bluetooth.command;

import com.renvenix.physics.utils.ConnectionChecker;
import com.renvenix.physics.utils.LogUtils;

/**
 * Picks the command builder and the analyzer implementation to use.
 */
public class CreatorFactory {
    private static final String TAG = "e";

    public static OrderMontage createOrderMontage() {
        LogUtils.log(TAG, "creatorForOrderMontage enter.");
        // Takes the pro path only when pro mode is on and compat mode is off, so compat mode
        // overrides pro.
        if (ConnectionChecker.isProMode() && !ConnectionChecker.isCompatMode()) {
            return ProMontage.getInstance();
        }
        return OrderMontageCommand.getInstance();
    }

    public static Analyzer createAnalysis() {
        LogUtils.log(TAG, "creatorForAnalysis enter.");
        if (ConnectionChecker.isProMode() && !ConnectionChecker.isCompatMode()) {
            return FastAnalyzer.getInstance();
        }
        return BasicAnalyzer.getInstance();
    }
}
