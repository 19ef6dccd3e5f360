package app.frame.codec;

import com.evratix.common.utils.MLog;

import app.util.ProtocolConfig;

public class CreatorFactory {

    private static final String TAG = "e";

    /**
     * 功 能：获取数据包分析者
     */
    public static FrameCreator createAnalysisCreator() {
        MLog.d(TAG, "creatorForAnalysis enter.");
        if (ProtocolConfig.isExtendedSupported() && !ProtocolConfig.isCompatMode()) {
            return ExtendedAnalysisCreator.getInstance();
        } else {
            return BasicAnalysisCreator.getInstance();
        }
    }

    /**
     * 功 能：获取命令组包者
     */
    public static MontageEncoder createOrderMontageCreator() {
        MLog.d(TAG, "creatorForOrderMontage enter.");
        // Same condition as createAnalysisCreator, so the encoder and parser chosen always agree
        // on the protocol.
        if (ProtocolConfig.isExtendedSupported() && !ProtocolConfig.isCompatMode()) {
            return ExtendedOrderMontageCreator.getInstance();
        } else {
            return CommandFactory.getInstance();
        }
    }
}
