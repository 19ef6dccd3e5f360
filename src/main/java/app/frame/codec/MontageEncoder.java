/*
 * Declares the command-packet encoders the codec can produce, each returning the finished bytes
 * for one command. The members fall into families by signature. Some take no parameters and encode
 * fixed commands; others take one or two strings, raw byte arrays, a File, an int, or a Short with
 * a java.nio.Buffer. All are abstract, so the byte layout of every command lives in
 * implementations.
 */
package app.frame.codec;

import java.io.File;
import java.nio.Buffer;

/**
 * 主要功能：命令数据包编码抽象类
 */
public abstract class MontageEncoder {
    /**
     * Parameterless encoders take nothing from the caller, so any content they emit is fixed by
     * the implementation.
     */
    public abstract byte[] encodeSegmentX();

    public abstract byte[] encodeSegmentF();

    public abstract byte[] encodeBytesS(byte[] bytes);

    public abstract byte[] encodeNamedK(String s);

    public abstract byte[] encodeSegmentU();

    public abstract byte[] encodeNamedD(String s);

    public abstract byte[] encodeNamedI(String s);

    public abstract byte[] encodeNamedC(String s);

    public abstract byte[] encodeSegmentO();

    public abstract byte[] encodeBytesT(byte[] bytes);

    public abstract byte[] encodePairR(String s, String s1);

    /**
     * File-based encoders receive the File object rather than its bytes; reading or measuring the
     * file is left to the implementation.
     */
    public abstract byte[] encodeFileM(File file);


    public abstract byte[] encodeNamedP(String data);

    public abstract byte[] encodeSegmentV();

    public abstract byte[] encodeNamedW(String numberOfElements);

    public abstract byte[] encodeNamedL(String operatingFrequency);

    public abstract byte[] encodeSegmentH();

    public abstract byte[] encodeNamedQ(String number);

    public abstract byte[] encodeNamedJ(String number);

    public abstract byte[] encodeBytesZ(byte[] bytes);

    public abstract byte[] encodeSegmentA();

    public abstract byte[] encodeSegmentE();

    public abstract byte[] encodeSegmentG();

    public abstract byte[] encodeBytesY(byte[] bytes);

    public abstract byte[] encodeFileN(File file);

    public abstract byte[] encodeSegmentB();

    public abstract byte[] buildPairZ(String mac, String version);

    public abstract byte[] buildPairA0(String file, String lead);

    public abstract byte[] buildIndexedB0(int frames);

    public abstract byte[] buildPairL0(String hydration, String sweat);

    public abstract byte[] buildNamedM(String name);

    public abstract byte[] buildSegmentS();

    /**
     * java.nio.Buffer is the abstract base of ByteBuffer and the other typed buffers, so this
     * signature fixes neither the element type nor how position and limit are used.
     */
    public abstract byte[] buildPairJ0(Short aShort, Buffer buffer);

    public abstract byte[] buildPairT(String glucose, String level);

    public abstract byte[] buildPairV(String type, String startTime);

    public abstract byte[] buildSegmentQ();

    public abstract byte[] buildSegmentO();

    public abstract byte[] buildSegmentI();

    public abstract byte[] buildSegmentA();

    public abstract byte[] buildSegmentP();

    public abstract byte[] buildSegmentK();

    public abstract byte[] buildIndexedR(int channels, String samplingRate);

    public abstract byte[] buildNamedD0(String mac);

    public abstract byte[] buildPairL(String hydration, String glucose);

    public abstract byte[] buildSegmentX();

    public abstract byte[] buildSegmentH();

    /**
     * The length arrives as a boxed Long, so the signature alone admits null.
     */
    public abstract byte[] buildPairH0(String mac, Long length);

    public abstract byte[] buildSegmentD();

    public abstract byte[] buildBytesPairU(byte[] bEnd, byte[] glucose);

    public abstract byte[] buildSegmentG();

    public abstract byte[] buildBytesPairW(byte[] bEnd, byte[] level);

    public abstract byte[] buildSegmentE0();

    /**
     * Triple builders extend the Short-and-Buffer form of buildPairJ0 with a leading mark code or
     * file size.
     */
    public abstract byte[] buildTripleK0(String markCode, Short aShort, Buffer buffer);

    public abstract byte[] buildSegmentY();

    public abstract byte[] buildTripleG0(Long filesize, Short aShort, Buffer buffer);

    public abstract byte[] buildSegmentF();

    public abstract byte[] buildNamedF0(String mac);

    public abstract byte[] buildSegmentI0();

    public abstract byte[] buildSegmentB();

    public abstract byte[] buildSegmentN();

    public abstract byte[] buildSegmentC();

    public abstract byte[] buildPairJ(String signalTime, String siteInfo);

    public abstract byte[] buildSegmentC0();

    public abstract byte[] buildSegmentE();
}
