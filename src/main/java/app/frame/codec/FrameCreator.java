/*
 * Declares the contract for packet analysers. Implementations build an AnalysisData from two byte
 * arrays, optionally reporting through a StatusCallback, and also offer an alternative build path.
 * They then answer flag, text and list queries about that AnalysisData. No behaviour lives here;
 * every member is abstract.
 */
package app.frame.codec;

import physics.callback.StatusCallback;
import app.core.link.data.AnalysisData;

import java.util.ArrayList;

/**
 * 主要功能：数据包分析抽象类
 */
public abstract class FrameCreator {
    public abstract Boolean isFlagH(AnalysisData analysis);

    public abstract AnalysisData createPacket(byte[] bytes, byte[] bytes1);

    public abstract String getSubtitle(AnalysisData analysisData);

    public abstract Boolean isFlagF(AnalysisData analysisData);

    public abstract Boolean isFlagM(AnalysisData analysisData);

    public abstract Boolean isFlagL(AnalysisData analysisData);

    public abstract AnalysisData createPacketWithListener(byte[] bytes, byte[] context, StatusCallback listenerProvider);

    public abstract Boolean isFlagQ(AnalysisData analysisData);

    public abstract ArrayList<String> listNames(AnalysisData analysisData);

    public abstract Boolean isFlagU(AnalysisData analysisData);

    public abstract String getLabel(AnalysisData analysisData);

    public abstract Boolean isFlagP(AnalysisData analysisData);

    public abstract ArrayList<String> listValues(AnalysisData analysisData);

    public abstract String getName(AnalysisData analysisData);

    /**
     * Takes no AnalysisData and returns nothing, so whatever it sets belongs to the implementing
     * analyser.
     */
    public abstract void setName(String name);

    public abstract String getCode(AnalysisData analysisData);

    public abstract String getTitle(AnalysisData analysisData);

    public abstract Boolean isFlagO(AnalysisData analysisData);

    public abstract Boolean isFlagN(AnalysisData analysisData);

    public abstract String[] splitFields(AnalysisData analysisData);

    public abstract Boolean isFlagT(AnalysisData analysisData);

    /**
     * Works on raw bytes rather than an AnalysisData and returns a primitive boolean, unlike the
     * Boolean flag queries.
     */
    public abstract boolean verifyPacket(byte[] sig, byte[] message);

    public abstract AnalysisData createPacketAltWithListener(byte[] type, byte[] input, StatusCallback statusCallback);

    public abstract Boolean isFlagG(AnalysisData analysisData);

    public abstract Boolean isFlagS(AnalysisData analysisData);

    public abstract AnalysisData createPacketAlt(byte[] type, byte[] input);
}
