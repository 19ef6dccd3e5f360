/*
 * Declares an abstract command-building contract with no fields or shared state;
 * CreatorFactory.createOrderMontage returns the singleton that callers use. Each method returns
 * one frame as a byte array, and the methods are grouped by letter. Several letters add overloads
 * that fold a name, a pair of strings, a length, raw bytes, a file or a buffer into that frame.
 */
package com.renvenix.physics.bluetooth.command;

import java.io.File;
import java.nio.Buffer;

/**
 * Command builder: each method returns the bytes of one command frame.
 */
public abstract class OrderMontage {

	public abstract byte[] blockY();

	public abstract byte[] blockZ();

	public abstract byte[] blockUpperA();

	public abstract byte[] blockUpperC();

	public abstract byte[] blockUpperB();

	public abstract byte[] blockA();

	public abstract byte[] blockAForName(String name);

	/**
	 * Long, Short and the other boxed parameters accept null, so each implementation decides what
	 * a null argument does.
	 */
	public abstract byte[] blockAForNameLong(String name, Long value);

	/**
	 * Takes java.nio.Buffer, the common supertype, so any kind of buffer can be passed; how its
	 * position and limit are read is left to the implementation.
	 */
	public abstract byte[] blockAForShortBuffer(Short shortValue, Buffer writeBuffer);

	public abstract byte[] blockAForLongShortBuffer(Long longValue, Short shortValue, Buffer writeBuffer);

	public abstract byte[] blockAForNameShortBuffer(String name, Short shortValue, Buffer writeBuffer);

	public abstract byte[] blockAForNames(String dataBlockHeader, String suffixSubscript);

	public abstract byte[] blockAForLengthName(int length, String name);

	public abstract byte[] blockAForLength(int length);

	public abstract byte[] blockAForBytes(byte[] data);

	public abstract byte[] blockAForBytePair(byte[] mbrBytes, byte[] fileInfo);

	/**
	 * Receives the File object rather than its contents; FrameUtils.encodeFile can pack the
	 * upper-cased name and File.length() into bytes for such a payload.
	 */
	public abstract byte[] blockAForFile(File file);

	public abstract byte[] blockB();

	public abstract byte[] blockBForName(String name);

	public abstract byte[] blockBForNames(String dataBlockHeader, String suffixSubscript);

	public abstract byte[] blockBForBytes(byte[] bytes);

	public abstract byte[] blockBForBytePair(byte[] mbrBytes, byte[] fileInfo);
	public abstract byte[] blockBForFile(File file);

	public abstract byte[] blockC();

	public abstract byte[] blockCForName(String name);

	public abstract byte[] blockCForNames(String dataBlockHeader, String suffixSubscript);

	public abstract byte[] blockCForBytes(byte[] data);

	public abstract byte[] blockD();

	public abstract byte[] blockDForName(String name);

	public abstract byte[] blockDForNames(String dataBlockHeader, String suffixSubscript);

	public abstract byte[] blockDForBytes(byte[] data);

	public abstract byte[] blockE();

	public abstract byte[] blockEForName(String name);

	public abstract byte[] blockEForNames(String dataBlockHeader, String suffixSubscript);

	public abstract byte[] blockF();

	public abstract byte[] blockFForName(String name);

	public abstract byte[] blockFForNames(String dataBlockHeader, String suffixSubscript);

	public abstract byte[] blockG();

	public abstract byte[] blockGForName(String name);

	public abstract byte[] blockGForNames(String dataBlockHeader, String suffixSubscript);

	public abstract byte[] blockH();

	public abstract byte[] blockHForName(String name);

	/**
	 * The parameters here are named mdate and fileName, unlike dataBlockHeader and suffixSubscript
	 * in the other two-string overloads, so check the argument order at each call.
	 */
	public abstract byte[] blockHForNames(String mdate, String fileName);

	public abstract byte[] blockI();

	public abstract byte[] blockIForName(String name);

	public abstract byte[] blockJ();

	public abstract byte[] blockJForName(String name);

	public abstract byte[] blockK();

	public abstract byte[] blockKForName(String name);

	public abstract byte[] blockL();

	public abstract byte[] blockLForName(String name);

	/**
	 * From blockM through blockX no argument is taken, so each frame depends only on the
	 * implementation.
	 */
	public abstract byte[] blockM();

	public abstract byte[] blockN();

	public abstract byte[] blockO();

	public abstract byte[] blockP();

	public abstract byte[] blockQ();

	public abstract byte[] blockR();

	public abstract byte[] blockS();

	public abstract byte[] blockT();

	public abstract byte[] blockU();

	public abstract byte[] blockV();

	public abstract byte[] blockW();

	public abstract byte[] blockX();
}
