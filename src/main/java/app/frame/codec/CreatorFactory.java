/*
 * Chooses which packet analyser singleton the codec uses: the extended one only when
 * ProtocolConfig reports extended support and compat mode is off, otherwise the basic one.
 */
package app.frame.codec;

import com.evratix.common.utils.MLog;

import app.util.ProtocolConfig;

public class CreatorFactory {

    private static final String TAG = "e";

    /**
     * 功 能：获取数据包分析者
     */
    public static BasicAnalysisCreator createAnalysisCreator() {
        MLog.d(TAG, "creatorForAnalysis enter.");
        if (ProtocolConfig.isExtendedSupported() && !ProtocolConfig.isCompatMode()) {
            return ExtendedAnalysisCreator.getInstance();
        } else {
            return BasicAnalysisCreator.getInstance();
        }
    }
}
