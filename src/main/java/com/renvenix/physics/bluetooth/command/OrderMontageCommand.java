/*
 * Builds the byte frames that are sent over Bluetooth. Most builders follow the same steps: draw a
 * fresh session id, set a command code and a hex data area, derive the length and check fields
 * through HexUtils, join everything as one hex string and convert it to bytes. The parts live in
 * static fields that each call overwrites, so they only describe the latest frame, and the stored
 * session id is what the next call compares its new id against. blockFForNames uses the function
 * byte F1 instead of F0. blockDForNames, blockX, blockY and blockZ skip the shared steps and use
 * their own prefix or a fixed literal.
 */
package com.renvenix.physics.bluetooth.command;

import android.util.Log;

import com.renvenix.physics.utils.HexUtils;
import com.renvenix.physics.utils.LengthBytes;
import com.renvenix.physics.utils.LogUtils;

import java.io.File;
import java.nio.Buffer;
import java.text.DecimalFormat;
import java.util.Calendar;

/**
 * 拼装指令帧：帧头 + 帧功能 + 帧长度 + 会话编号 + 命令号 + 数据域 + 帧校验。
 */
public class OrderMontageCommand extends OrderMontage {
	/**
	 * Lazily created singleton returned by getInstance. The frame parts below are static, so every
	 * instance would share them anyway.
	 */
	private static OrderMontageCommand instance;
	/**
	 * 帧头部分 ，目前是55aa
	 */
	private static final String packetHeader = "55aa";
	/**
	 * 帧功能
	 */
	private static final String frameTypeF0 = "F0";
	/**
	 * Used only by blockFForNames, and by blockBForBytePair through it, in place of frameTypeF0,
	 * both in the check computation and in the frame itself.
	 */
	private static final String frameTypeF1 = "F1";
	/**
	 * Second function byte of every frame built from the shared fields. Every computed frame
	 * passes it to the check routine in the same position it takes in the frame.
	 */
	private static final String frameTypeF8 = "F8";
	/**
	 * 会话编号，与上一帧的会话编号不同
	 */
	private static String sessionId = "";
	/**
	 * 帧长度，"会话编号"域+"命令号"域+"数据域"的长度
	 */
	private static String packetLength = "";
	/**
	 * 命令号
	 */
	private static String command = "";
	/**
	 * 数据域
	 */
	private static String dataArea = "";
	/**
	 * 帧校验，"帧功能"域+"会话编号"域+"帧长度"域+"命令号"域+"数据域"校验结果
	 */
	private static String packetVerify = "";

	/**
	 * Private so that instances come only from getInstance.
	 */
	private OrderMontageCommand() {
	}

	/**
	 * Creates the instance on the first call and returns that same object afterwards. The object
	 * carries no state of its own, because all frame parts are static.
	 */
	public static OrderMontageCommand getInstance() {
		if (instance == null) {
			instance = new OrderMontageCommand();
		}
		return instance;
	}

	public static final String orderMontageTag = "OrderMontageForCar";

	/**
	 * Frame for command 2102 with an empty data area. Every computed builder below follows these
	 * steps and differs only in the command and data. Example frame layout: 55aa, F0, F8, length,
	 * session id, 2102, verify.
	 */
	@Override
	public byte[] blockA() {
		String counter;
		// Keeps drawing ids until one differs, ignoring case, from the id of the previously built
		// frame. This gives consecutive frames different session ids. The loop repeats only on a
		// collision.
		do {
			// 获取一个会话编号
			counter = HexUtils.newSessionId();
		} while (counter.equalsIgnoreCase(sessionId));
		sessionId = counter;
		command = "2102";
		dataArea = "";
		// The length is derived from the session, command and data strings joined together. It
		// must be set before the check, because computeFrameVerify takes packetLength as an input.
		packetLength = HexUtils.frameLength(sessionId
				+ command + dataArea);
		// The check covers the function bytes, length, session, command and data, but not the 55aa
		// header. Changing any field after this line would leave a stale check in the frame.
		packetVerify = HexUtils.computeFrameVerify(
				frameTypeF0, frameTypeF8, packetLength, sessionId, command,
				dataArea);
		// The fields are joined in the same order they were given to the check routine, with the
		// header in front and the check last.
		String packetSend = packetHeader + frameTypeF0 + frameTypeF8
				+ packetLength + sessionId + command + dataArea + packetVerify;
		// The whole frame exists as one hex string until this conversion, so every part must
		// consist of hex digits for the bytes to match.
		return HexUtils.hexToBytes(packetSend);
	}
	
	/**
	 * Unlike the other builders, this one takes the session id from the caller and does no
	 * collision loop. It still stores that id, so the next builder's loop compares against it.
	 * Data is the single byte 00 with command 6505.
	 */
	public byte[] blockA6505(String counter) {
		sessionId = counter;
		command = "6505";
		dataArea = "00";
		packetLength = HexUtils.frameLength(sessionId
				+ command + dataArea);
		packetVerify = HexUtils.computeFrameVerify(
				frameTypeF0, frameTypeF8, packetLength, sessionId, command,
				dataArea);
		String packetSend = packetHeader + frameTypeF0 + frameTypeF8
				+ packetLength + sessionId + command + dataArea + packetVerify;
		// Logs at error level on every call; it is not gated by LogUtils.enabled like the logging
		// further down.
		Log.e("tqm", "resetConnector6505 蓝牙通讯的完整指令为： " + packetSend);
		return HexUtils.hexToBytes(packetSend);
	}

	/**
	 * Command 2101. The data area is whatever hex HexUtils.randomHex returns, so the length and
	 * check differ from call to call even apart from the session id.
	 */
	@Override
	public byte[] blockB() {
		String counter;
		do {
			// 获取一个会话编号
			counter = HexUtils.newSessionId();
		} while (counter.equalsIgnoreCase(sessionId));
		sessionId = counter;
		command = "2101";
		// The random value becomes part of the checked data, so it is generated before the length
		// and check are derived.
		dataArea = HexUtils.randomHex();
		packetLength = HexUtils.frameLength(sessionId
				+ command + dataArea);
		packetVerify = HexUtils.computeFrameVerify(
				frameTypeF0, frameTypeF8, packetLength, sessionId, command,
				dataArea);
		String packetSend = packetHeader + frameTypeF0 + frameTypeF8
				+ packetLength + sessionId + command + dataArea + packetVerify;
		return HexUtils.hexToBytes(packetSend);
	}

	/**
	 * Command 2103 with no data. blockD, blockE, blockF, blockG, blockH through blockP, blockQ,
	 * blockS, blockT, blockU, blockV, blockW and blockUpperB follow the same empty-data pattern
	 * with their own command literal.
	 */
	@Override
	public byte[] blockC() {
		String counter;
		do {
			// 获取一个会话编号
			counter = HexUtils.newSessionId();
		} while (counter.equalsIgnoreCase(sessionId));
		sessionId = counter;
		command = "2103";
		dataArea = "";
		packetLength = HexUtils.frameLength(sessionId
				+ command + dataArea);
		packetVerify = HexUtils.computeFrameVerify(
				frameTypeF0, frameTypeF8, packetLength, sessionId, command,
				dataArea);
		String packetSend = packetHeader + frameTypeF0 + frameTypeF8
				+ packetLength + sessionId + command + dataArea + packetVerify;
		return HexUtils.hexToBytes(packetSend);
	}

	/**
	 * Command 2104 with an empty data area, so the length counts only the session id and command.
	 */
	@Override
	public byte[] blockD() {
		String counter;
		do {
			// 获取一个会话编号
			counter = HexUtils.newSessionId();
		} while (counter.equalsIgnoreCase(sessionId));
		sessionId = counter;
		command = "2104";
		dataArea = "";
		packetLength = HexUtils.frameLength(sessionId
				+ command + dataArea);
		packetVerify = HexUtils.computeFrameVerify(
				frameTypeF0, frameTypeF8, packetLength, sessionId, command,
				dataArea);
		String packetSend = packetHeader + frameTypeF0 + frameTypeF8
				+ packetLength + sessionId + command + dataArea + packetVerify;
		return HexUtils.hexToBytes(packetSend);
	}

	/**
	 * Command 2105, empty data.
	 */
	@Override
	public byte[] blockE() {
		String counter;
		do {
			// 获取一个会话编号
			counter = HexUtils.newSessionId();
		} while (counter.equalsIgnoreCase(sessionId));
		sessionId = counter;
		command = "2105";
		dataArea = "";
		packetLength = HexUtils.frameLength(sessionId
				+ command + dataArea);
		packetVerify = HexUtils.computeFrameVerify(
				frameTypeF0, frameTypeF8, packetLength, sessionId, command,
				dataArea);
		String packetSend = packetHeader + frameTypeF0 + frameTypeF8
				+ packetLength + sessionId + command + dataArea + packetVerify;
		return HexUtils.hexToBytes(packetSend);
	}

	/**
	 * Command 2106, empty data.
	 */
	@Override
	public byte[] blockF() {
		String counter;
		do {
			// 获取一个会话编号
			counter = HexUtils.newSessionId();
		} while (counter.equalsIgnoreCase(sessionId));
		sessionId = counter;
		command = "2106";
		dataArea = "";
		packetLength = HexUtils.frameLength(sessionId
				+ command + dataArea);
		packetVerify = HexUtils.computeFrameVerify(
				frameTypeF0, frameTypeF8, packetLength, sessionId, command,
				dataArea);
		String packetSend = packetHeader + frameTypeF0 + frameTypeF8
				+ packetLength + sessionId + command + dataArea + packetVerify;
		return HexUtils.hexToBytes(packetSend);
	}

	/**
	 * Command 2107. Both arguments are joined straight into the hex frame without conversion, so
	 * callers pass them already as hex digits. The length and check then cover both.
	 */
	@Override
	public byte[] blockAForNames(String dataBlockHeader,
			String suffixSubscript) {
		String counter;
		do {
			// 获取一个会话编号
			counter = HexUtils.newSessionId();
		} while (counter.equalsIgnoreCase(sessionId));
		sessionId = counter;
		command = "2107";
		// Header first, then suffix. Swapping the order changes the bytes sent and the check.
		dataArea = dataBlockHeader + suffixSubscript;
		packetLength = HexUtils.frameLength(sessionId
				+ command + dataArea);
		packetVerify = HexUtils.computeFrameVerify(
				frameTypeF0, frameTypeF8, packetLength, sessionId, command,
				dataArea);
		String packetSend = packetHeader + frameTypeF0 + frameTypeF8
				+ packetLength + sessionId + command + dataArea + packetVerify;
		return HexUtils.hexToBytes(packetSend);
	}

	/**
	 * Command 2108. The name is inserted as given, without hex encoding, unlike blockDForName,
	 * which encodes its argument's bytes.
	 */
	@Override
	public byte[] blockAForName(String name) {
		String counter;
		do {
			// 获取一个会话编号
			counter = HexUtils.newSessionId();
		} while (counter.equalsIgnoreCase(sessionId));
		sessionId = counter;
		command = "2108";
		dataArea = name;
		packetLength = HexUtils.frameLength(sessionId
				+ command + dataArea);
		packetVerify = HexUtils.computeFrameVerify(
				frameTypeF0, frameTypeF8, packetLength, sessionId, command,
				dataArea);
		String packetSend = packetHeader + frameTypeF0 + frameTypeF8
				+ packetLength + sessionId + command + dataArea + packetVerify;
		return HexUtils.hexToBytes(packetSend);
	}

	/**
	 * Command 2109. The int is written as decimal digits padded to two characters and then read as
	 * hex. For example, 12 gives "12", which becomes the byte 0x12, and 5 gives "05". A value of
	 * 100 or more gives three digits.
	 */
	@Override
	public byte[] blockAForLength(int length) {
		String counter;
		do {
			// 获取一个会话编号
			counter = HexUtils.newSessionId();
		} while (counter.equalsIgnoreCase(sessionId));
		sessionId = counter;
		command = "2109";
		// The pattern "00" pads to at least two digits but does not cut longer numbers.
		DecimalFormat dformat = new DecimalFormat("00");
		dataArea = dformat.format(length);
		packetLength = HexUtils.frameLength(sessionId
				+ command + dataArea);
		packetVerify = HexUtils.computeFrameVerify(
				frameTypeF0, frameTypeF8, packetLength, sessionId, command,
				dataArea);
		String packetSend = packetHeader + frameTypeF0 + frameTypeF8
				+ packetLength + sessionId + command + dataArea + packetVerify;
		return HexUtils.hexToBytes(packetSend);
	}

	/**
	 * Command 210A, with the name placed in the data area as given.
	 */
	@Override
	public byte[] blockBForName(String name) {
		String counter;
		do {
			// 获取一个会话编号
			counter = HexUtils.newSessionId();
		} while (counter.equalsIgnoreCase(sessionId));
		sessionId = counter;
		command = "210A";
		dataArea = name;
		packetLength = HexUtils.frameLength(sessionId
				+ command + dataArea);
		packetVerify = HexUtils.computeFrameVerify(
				frameTypeF0, frameTypeF8, packetLength, sessionId, command,
				dataArea);
		String packetSend = packetHeader + frameTypeF0 + frameTypeF8
				+ packetLength + sessionId + command + dataArea + packetVerify;
		return HexUtils.hexToBytes(packetSend);
	}

	/**
	 * Command 210B. Header and suffix are joined as hex text, as in blockAForNames.
	 */
	@Override
	public byte[] blockBForNames(String dataBlockHeader,
			String suffixSubscript) {
		String counter;
		do {
			// 获取一个会话编号
			counter = HexUtils.newSessionId();
		} while (counter.equalsIgnoreCase(sessionId));
		sessionId = counter;
		command = "210B";
		dataArea = dataBlockHeader + suffixSubscript;
		packetLength = HexUtils.frameLength(sessionId
				+ command + dataArea);
		packetVerify = HexUtils.computeFrameVerify(
				frameTypeF0, frameTypeF8, packetLength, sessionId, command,
				dataArea);
		String packetSend = packetHeader + frameTypeF0 + frameTypeF8
				+ packetLength + sessionId + command + dataArea + packetVerify;
		return HexUtils.hexToBytes(packetSend);
	}

	/**
	 * Command 210f. The name is inserted as given, so it must already be hex digits for the frame
	 * to convert.
	 */
	@Override
	public byte[] blockCForName(String name) {
		String counter;
		do {
			// 获取一个会话编号
			counter = HexUtils.newSessionId();
		} while (counter.equalsIgnoreCase(sessionId));
		sessionId = counter;
		command = "210f";
		dataArea = name;
		packetLength = HexUtils.frameLength(sessionId
				+ command + dataArea);
		packetVerify = HexUtils.computeFrameVerify(
				frameTypeF0, frameTypeF8, packetLength, sessionId, command,
				dataArea);
		String packetSend = packetHeader + frameTypeF0 + frameTypeF8
				+ packetLength + sessionId + command + dataArea + packetVerify;
		return HexUtils.hexToBytes(packetSend);
	}

	/**
	 * Command 2110. Unlike blockCForName, the name is turned into the hex of its bytes through
	 * toHexString(String). A null or empty name gives an empty data area.
	 */
	@Override
	public byte[] blockDForName(String name) {
		String counter;
		do {
			// 获取一个会话编号
			counter = HexUtils.newSessionId();
		} while (counter.equalsIgnoreCase(sessionId));
		sessionId = counter;
		command = "2110";
		// Encoding here means the caller passes plain text, not hex.
		dataArea = toHexString(name);
		packetLength = HexUtils.frameLength(sessionId
				+ command + dataArea);
		packetVerify = HexUtils.computeFrameVerify(
				frameTypeF0, frameTypeF8, packetLength, sessionId, command,
				dataArea);
		String packetSend = packetHeader + frameTypeF0 + frameTypeF8
				+ packetLength + sessionId + command + dataArea + packetVerify;
		return HexUtils.hexToBytes(packetSend);
	}

	/**
	 * Command 2111, empty data.
	 */
	@Override
	public byte[] blockG() {
		String counter;
		do {
			// 获取一个会话编号
			counter = HexUtils.newSessionId();
		} while (counter.equalsIgnoreCase(sessionId));
		sessionId = counter;
		command = "2111";
		dataArea = "";
		packetLength = HexUtils.frameLength(sessionId
				+ command + dataArea);
		packetVerify = HexUtils.computeFrameVerify(
				frameTypeF0, frameTypeF8, packetLength, sessionId, command,
				dataArea);
		String packetSend = packetHeader + frameTypeF0 + frameTypeF8
				+ packetLength + sessionId + command + dataArea + packetVerify;
		return HexUtils.hexToBytes(packetSend);
	}

	/**
	 * Command 2112. The data is the Short written as four hex digits, followed by the Buffer's
	 * remaining bytes. A null Short throws NullPointerException when it is unboxed.
	 */
	@Override
	public byte[] blockAForShortBuffer(Short shortValue, Buffer buffer) {
		String counter;
		do {
			// 获取一个会话编号
			counter = HexUtils.newSessionId();
		} while (counter.equalsIgnoreCase(sessionId));
		sessionId = counter;
		command = "2112";
		// The data area is the Short as two bytes followed by the Buffer's remaining bytes, in hex.
		dataArea = String.format("%04X", shortValue & 0xFFFF) + toHexString(buffer);
		packetLength = HexUtils.frameLength(sessionId
				+ command + dataArea);
		packetVerify = HexUtils.computeFrameVerify(
				frameTypeF0, frameTypeF8, packetLength, sessionId, command,
				dataArea);
		String packetSend = packetHeader + frameTypeF0 + frameTypeF8
				+ packetLength + sessionId + command + dataArea + packetVerify;
		return HexUtils.hexToBytes(packetSend);
	}

	/**
	 * Command 2113, empty data.
	 */
	@Override
	public byte[] blockH() {
		String counter;
		do {
			// 获取一个会话编号
			counter = HexUtils.newSessionId();
		} while (counter.equalsIgnoreCase(sessionId));
		sessionId = counter;
		command = "2113";
		dataArea = "";
		packetLength = HexUtils.frameLength(sessionId
				+ command + dataArea);
		packetVerify = HexUtils.computeFrameVerify(
				frameTypeF0, frameTypeF8, packetLength, sessionId, command,
				dataArea);
		String packetSend = packetHeader + frameTypeF0 + frameTypeF8
				+ packetLength + sessionId + command + dataArea + packetVerify;
		return HexUtils.hexToBytes(packetSend);
	}

	/**
	 * Command 2114, empty data.
	 */
	@Override
	public byte[] blockI() {
		String counter;
		do {
			// 获取一个会话编号
			counter = HexUtils.newSessionId();
		} while (counter.equalsIgnoreCase(sessionId));
		sessionId = counter;
		command = "2114";
		dataArea = "";
		packetLength = HexUtils.frameLength(sessionId
				+ command + dataArea);
		packetVerify = HexUtils.computeFrameVerify(
				frameTypeF0, frameTypeF8, packetLength, sessionId, command,
				dataArea);
		String packetSend = packetHeader + frameTypeF0 + frameTypeF8
				+ packetLength + sessionId + command + dataArea + packetVerify;
		return HexUtils.hexToBytes(packetSend);
	}

	/**
	 * Command 2115, empty data.
	 */
	@Override
	public byte[] blockJ() {
		String counter;
		do {
			// 获取一个会话编号
			counter = HexUtils.newSessionId();
		} while (counter.equalsIgnoreCase(sessionId));
		sessionId = counter;
		command = "2115";
		dataArea = "";
		packetLength = HexUtils.frameLength(sessionId
				+ command + dataArea);
		packetVerify = HexUtils.computeFrameVerify(
				frameTypeF0, frameTypeF8, packetLength, sessionId, command,
				dataArea);
		String packetSend = packetHeader + frameTypeF0 + frameTypeF8
				+ packetLength + sessionId + command + dataArea + packetVerify;
		return HexUtils.hexToBytes(packetSend);
	}

	/**
	 * Command 2116, empty data.
	 */
	@Override
	public byte[] blockK() {
		String counter;
		do {
			// 获取一个会话编号
			counter = HexUtils.newSessionId();
		} while (counter.equalsIgnoreCase(sessionId));
		sessionId = counter;
		command = "2116";
		dataArea = "";
		packetLength = HexUtils.frameLength(sessionId
				+ command + dataArea);
		packetVerify = HexUtils.computeFrameVerify(
				frameTypeF0, frameTypeF8, packetLength, sessionId, command,
				dataArea);
		String packetSend = packetHeader + frameTypeF0 + frameTypeF8
				+ packetLength + sessionId + command + dataArea + packetVerify;
		return HexUtils.hexToBytes(packetSend);
	}

	/**
	 * Command 2117. Header and suffix are joined as hex text without conversion.
	 */
	@Override
	public byte[] blockCForNames(String dataBlockHeader,
			String suffixSubscript) {
		String counter;
		do {
			// 获取一个会话编号
			counter = HexUtils.newSessionId();
		} while (counter.equalsIgnoreCase(sessionId));
		sessionId = counter;
		command = "2117";
		dataArea = dataBlockHeader + suffixSubscript;
		packetLength = HexUtils.frameLength(sessionId
				+ command + dataArea);
		packetVerify = HexUtils.computeFrameVerify(
				frameTypeF0, frameTypeF8, packetLength, sessionId, command,
				dataArea);
		String packetSend = packetHeader + frameTypeF0 + frameTypeF8
				+ packetLength + sessionId + command + dataArea + packetVerify;
		return HexUtils.hexToBytes(packetSend);
	}

	/**
	 * Command 2118. The name goes in as given (hex digits), then the Short as four hex digits,
	 * then the Buffer's remaining bytes. The buffer's position is read, not advanced.
	 */
	@Override
	public byte[] blockAForNameShortBuffer(String name, Short length,
			Buffer buffer) {
		String counter;
		do {
			// 获取一个会话编号
			counter = HexUtils.newSessionId();
		} while (counter.equalsIgnoreCase(sessionId));
		sessionId = counter;
		command = "2118";
		// The data area is the name, then the length as two bytes, then the Buffer's remaining
		// bytes, in hex.
		dataArea = name + String.format("%04X", length & 0xFFFF) + toHexString(buffer);
		packetLength = HexUtils.frameLength(sessionId
				+ command + dataArea);
		packetVerify = HexUtils.computeFrameVerify(
				frameTypeF0, frameTypeF8, packetLength, sessionId, command,
				dataArea);
		String packetSend = packetHeader + frameTypeF0 + frameTypeF8
				+ packetLength + sessionId + command + dataArea + packetVerify;
		return HexUtils.hexToBytes(packetSend);
	}

	/**
	 * Command 2119, name inserted as given.
	 */
	@Override
	public byte[] blockEForName(String name) {
		String counter;
		do {
			// 获取一个会话编号
			counter = HexUtils.newSessionId();
		} while (counter.equalsIgnoreCase(sessionId));
		sessionId = counter;
		command = "2119";
		dataArea = name;
		packetLength = HexUtils.frameLength(sessionId
				+ command + dataArea);
		packetVerify = HexUtils.computeFrameVerify(
				frameTypeF0, frameTypeF8, packetLength, sessionId, command,
				dataArea);
		String packetSend = packetHeader + frameTypeF0 + frameTypeF8
				+ packetLength + sessionId + command + dataArea + packetVerify;
		return HexUtils.hexToBytes(packetSend);
	}

	/**
	 * Command 211a, empty data.
	 */
	@Override
	public byte[] blockL() {
		String counter;
		do {
			// 获取一个会话编号
			counter = HexUtils.newSessionId();
		} while (counter.equalsIgnoreCase(sessionId));
		sessionId = counter;
		command = "211a";
		dataArea = "";
		packetLength = HexUtils.frameLength(sessionId
				+ command + dataArea);
		packetVerify = HexUtils.computeFrameVerify(
				frameTypeF0, frameTypeF8, packetLength, sessionId, command,
				dataArea);
		String packetSend = packetHeader + frameTypeF0 + frameTypeF8
				+ packetLength + sessionId + command + dataArea + packetVerify;
		return HexUtils.hexToBytes(packetSend);
	}

	/**
	 * Command 211b, empty data.
	 */
	@Override
	public byte[] blockM() {
		String counter;
		do {
			// 获取一个会话编号
			counter = HexUtils.newSessionId();
		} while (counter.equalsIgnoreCase(sessionId));
		sessionId = counter;
		command = "211b";
		dataArea = "";
		packetLength = HexUtils.frameLength(sessionId
				+ command + dataArea);
		packetVerify = HexUtils.computeFrameVerify(
				frameTypeF0, frameTypeF8, packetLength, sessionId, command,
				dataArea);
		String packetSend = packetHeader + frameTypeF0 + frameTypeF8
				+ packetLength + sessionId + command + dataArea + packetVerify;
		return HexUtils.hexToBytes(packetSend);
	}

	/**
	 * Command 2401. The name is inserted as hex text without conversion.
	 */
	@Override
	public byte[] blockFForName(String name) {
		String counter;
		do {
			// 获取一个会话编号
			counter = HexUtils.newSessionId();
		} while (counter.equalsIgnoreCase(sessionId));
		sessionId = counter;
		command = "2401";
		dataArea = name;
		packetLength = HexUtils.frameLength(sessionId
				+ command + dataArea);
		packetVerify = HexUtils.computeFrameVerify(
				frameTypeF0, frameTypeF8, packetLength, sessionId, command,
				dataArea);
		String packetSend = packetHeader + frameTypeF0 + frameTypeF8
				+ packetLength + sessionId + command + dataArea + packetVerify;
		return HexUtils.hexToBytes(packetSend);
	}

	/**
	 * Command 2402. The name as given is followed by the Long rendered through LengthBytes.
	 * blockAForFile sends the same command with the data that FrameUtils.encodeFile produces.
	 */
	@Override
	public byte[] blockAForNameLong(String name, Long data) {
		String counter;
		do {
			// 获取一个会话编号
			counter = HexUtils.newSessionId();
		} while (counter.equalsIgnoreCase(sessionId));
		sessionId = counter;
		command = "2402";
		// The Long is appended as a 4-byte length, as FrameUtils.encodeFile gives the file's for 2402.
		dataArea = name + HexUtils.toHexString(new LengthBytes(data).toBytes());
		packetLength = HexUtils.frameLength(sessionId
				+ command + dataArea);
		packetVerify = HexUtils.computeFrameVerify(
				frameTypeF0, frameTypeF8, packetLength, sessionId, command,
				dataArea);
		String packetSend = packetHeader + frameTypeF0 + frameTypeF8
				+ packetLength + sessionId + command + dataArea + packetVerify;
		return HexUtils.hexToBytes(packetSend);
	}

	/**
	 * Command 2403. Field order is the LengthBytes form of the Long, then the Short as four hex
	 * digits, then the remaining bytes of the Buffer. The receiver reads them in that order, so
	 * reordering changes the meaning.
	 */
	@Override
	public byte[] blockAForLongShortBuffer(Long longValue, Short length,
			Buffer buffer) {
		String counter;
		do {
			// 获取一个会话编号
			counter = HexUtils.newSessionId();
		} while (counter.equalsIgnoreCase(sessionId));
		sessionId = counter;
		command = "2403";
		// The Long (a 4-byte length) and the Short (two bytes) are appended in hex, followed by the
		// Buffer's remaining bytes: the block FrameUtils.encodeBlock gives.
		dataArea = HexUtils.toHexString(new LengthBytes(longValue).toBytes()) + String.format("%04X", length & 0xFFFF) + toHexString(buffer);
		packetLength = HexUtils.frameLength(sessionId
				+ command + dataArea);
		packetVerify = HexUtils.computeFrameVerify(
				frameTypeF0, frameTypeF8, packetLength, sessionId, command,
				dataArea);
		String packetSend = packetHeader + frameTypeF0 + frameTypeF8
				+ packetLength + sessionId + command + dataArea + packetVerify;
		return HexUtils.hexToBytes(packetSend);
	}

	/**
	 * Command 2404 with the name as given. blockJForName uses the same command but hex-encodes the
	 * name's bytes, so the two expect different kinds of input.
	 */
	@Override
	public byte[] blockGForName(String name) {
		String counter;
		do {
			// 获取一个会话编号
			counter = HexUtils.newSessionId();
		} while (counter.equalsIgnoreCase(sessionId));
		sessionId = counter;
		command = "2404";
		dataArea = name;
		packetLength = HexUtils.frameLength(sessionId
				+ command + dataArea);
		packetVerify = HexUtils.computeFrameVerify(
				frameTypeF0, frameTypeF8, packetLength, sessionId, command,
				dataArea);
		String packetSend = packetHeader + frameTypeF0 + frameTypeF8
				+ packetLength + sessionId + command + dataArea + packetVerify;
		return HexUtils.hexToBytes(packetSend);
	}

	/**
	 * Command 2405 with empty data. blockV builds the same frame apart from its session id.
	 */
	@Override
	public byte[] blockN() {
		String counter;
		do {
			// 获取一个会话编号
			counter = HexUtils.newSessionId();
		} while (counter.equalsIgnoreCase(sessionId));
		sessionId = counter;
		command = "2405";
		dataArea = "";
		packetLength = HexUtils.frameLength(sessionId
				+ command + dataArea);
		packetVerify = HexUtils.computeFrameVerify(
				frameTypeF0, frameTypeF8, packetLength, sessionId, command,
				dataArea);
		String packetSend = packetHeader + frameTypeF0 + frameTypeF8
				+ packetLength + sessionId + command + dataArea + packetVerify;
		return HexUtils.hexToBytes(packetSend);
	}

	/**
	 * Command 2406, empty data.
	 */
	@Override
	public byte[] blockO() {
		String counter;
		do {
			// 获取一个会话编号
			counter = HexUtils.newSessionId();
		} while (counter.equalsIgnoreCase(sessionId));
		sessionId = counter;
		command = "2406";
		dataArea = "";
		packetLength = HexUtils.frameLength(sessionId
				+ command + dataArea);
		packetVerify = HexUtils.computeFrameVerify(
				frameTypeF0, frameTypeF8, packetLength, sessionId, command,
				dataArea);
		String packetSend = packetHeader + frameTypeF0 + frameTypeF8
				+ packetLength + sessionId + command + dataArea + packetVerify;
		return HexUtils.hexToBytes(packetSend);
	}

	/**
	 * Command 2407, empty data.
	 */
	@Override
	public byte[] blockP() {
		String counter;
		do {
			// 获取一个会话编号
			counter = HexUtils.newSessionId();
		} while (counter.equalsIgnoreCase(sessionId));
		sessionId = counter;
		command = "2407";
		dataArea = "";
		packetLength = HexUtils.frameLength(sessionId
				+ command + dataArea);
		packetVerify = HexUtils.computeFrameVerify(
				frameTypeF0, frameTypeF8, packetLength, sessionId, command,
				dataArea);
		String packetSend = packetHeader + frameTypeF0 + frameTypeF8
				+ packetLength + sessionId + command + dataArea + packetVerify;
		return HexUtils.hexToBytes(packetSend);
	}

	/**
	 * Command 2408, name inserted as hex text.
	 */
	@Override
	public byte[] blockHForName(String name) {
		String counter;
		do {
			// 获取一个会话编号
			counter = HexUtils.newSessionId();
		} while (counter.equalsIgnoreCase(sessionId));
		sessionId = counter;
		command = "2408";
		dataArea = name;
		packetLength = HexUtils.frameLength(sessionId
				+ command + dataArea);
		packetVerify = HexUtils.computeFrameVerify(
				frameTypeF0, frameTypeF8, packetLength, sessionId, command,
				dataArea);
		String packetSend = packetHeader + frameTypeF0 + frameTypeF8
				+ packetLength + sessionId + command + dataArea + packetVerify;
		return HexUtils.hexToBytes(packetSend);
	}

	/**
	 * Command 2501, empty data.
	 */
	@Override
	public byte[]  blockQ() {
		String counter;
		do {
			// 获取一个会话编号
			counter = HexUtils.newSessionId();
		} while (counter.equalsIgnoreCase(sessionId));
		sessionId = counter;
		command = "2501";
		dataArea = "";
		packetLength = HexUtils.frameLength(sessionId
				+ command + dataArea);
		packetVerify = HexUtils.computeFrameVerify(
				frameTypeF0, frameTypeF8, packetLength, sessionId, command,
				dataArea);
		String packetSend = packetHeader + frameTypeF0 + frameTypeF8
				+ packetLength + sessionId + command + dataArea + packetVerify;
		return HexUtils.hexToBytes(packetSend);
	}

	/**
	 * Command 2502 with the fixed one-byte data 02, which is counted in the length and check.
	 */
	@Override
	public byte[]  blockR() {
		String counter;
		do {
			// 获取一个会话编号
			counter = HexUtils.newSessionId();
		} while (counter.equalsIgnoreCase(sessionId));
		sessionId = counter;
		command = "2502";
		dataArea = "02";
		packetLength = HexUtils.frameLength(sessionId
				+ command + dataArea);
		packetVerify = HexUtils.computeFrameVerify(
				frameTypeF0, frameTypeF8, packetLength, sessionId, command,
				dataArea);
		String packetSend = packetHeader + frameTypeF0 + frameTypeF8
				+ packetLength + sessionId + command + dataArea + packetVerify;
		return HexUtils.hexToBytes(packetSend);
	}

	/**
	 * Command 2503, name inserted as given.
	 */
	@Override
	public byte[]  blockIForName(String name) {
		String counter;
		do {
			// 获取一个会话编号
			counter = HexUtils.newSessionId();
		} while (counter.equalsIgnoreCase(sessionId));
		sessionId = counter;
		command = "2503";
		dataArea = name;
		packetLength = HexUtils.frameLength(sessionId
				+ command + dataArea);
		packetVerify = HexUtils.computeFrameVerify(
				frameTypeF0, frameTypeF8, packetLength, sessionId, command,
				dataArea);
		String packetSend = packetHeader + frameTypeF0 + frameTypeF8
				+ packetLength + sessionId + command + dataArea + packetVerify;
		return HexUtils.hexToBytes(packetSend);
	}

	/**
	 * Command 2504, empty data.
	 */
	@Override
	public byte[]  blockS() {
		String counter;
		do {
			// 获取一个会话编号
			counter = HexUtils.newSessionId();
		} while (counter.equalsIgnoreCase(sessionId));
		sessionId = counter;
		command = "2504";
		dataArea = "";
		packetLength = HexUtils.frameLength(sessionId
				+ command + dataArea);
		packetVerify = HexUtils.computeFrameVerify(
				frameTypeF0, frameTypeF8, packetLength, sessionId, command,
				dataArea);
		String packetSend = packetHeader + frameTypeF0 + frameTypeF8
				+ packetLength + sessionId + command + dataArea + packetVerify;
		return HexUtils.hexToBytes(packetSend);
	}

	/**
	 * Command 2505, empty data. The same steps are written on fewer lines.
	 */
	@Override
	public byte[]  blockT() {
		String counter;
		do {
			// 获取一个会话编号
			counter = HexUtils.newSessionId();
		} while (counter.equalsIgnoreCase(sessionId));
		sessionId = counter;
		command = "2505";
		dataArea = "";
		packetLength = HexUtils.frameLength(sessionId + command + dataArea);
		packetVerify = HexUtils.computeFrameVerify(frameTypeF0, frameTypeF8,
				packetLength, sessionId, command, dataArea);
		String packetSend = packetHeader + frameTypeF0 + frameTypeF8
				+ packetLength + sessionId + command + dataArea + packetVerify;
		return HexUtils.hexToBytes(packetSend);
	}

	/**
	 * The whole literal is placed in command and data is left empty. The length and check are
	 * computed over session, command and data joined, so where the literal is split between
	 * command and data does not change the frame.
	 */
	@Override
	public byte[] blockUpperA() {
		// 获取一个会话编号
		String counter;
		do {
			// 获取一个会话编号
			counter = HexUtils.newSessionId();
		} while (counter.equalsIgnoreCase(sessionId));
		sessionId = counter;
		command = "2107060003313000";
		dataArea = "";
		packetLength = HexUtils.frameLength(sessionId
				+ command + dataArea);
		packetVerify = HexUtils.computeFrameVerify(
				frameTypeF0, frameTypeF8, packetLength, sessionId, command,
				dataArea);
		String packetSend = packetHeader + frameTypeF0 + frameTypeF8
				+ packetLength + sessionId + command + dataArea
				+ packetVerify;
		return HexUtils.hexToBytes(packetSend);
	}

	/**
	 * Command 2500, empty data. This is the only loop here without the inline comment, but it
	 * behaves the same way.
	 */
	@Override
	public byte[] blockU() {
		String counter;
		do {
			counter = HexUtils.newSessionId();
		} while (counter.equalsIgnoreCase(sessionId));
		sessionId = counter;
		command = "2500";
		dataArea = "";
		packetLength = HexUtils.frameLength(sessionId
				+ command + dataArea);
		packetVerify = HexUtils.computeFrameVerify(
				frameTypeF0, frameTypeF8, packetLength, sessionId, command,
				dataArea);

		String packetSend = packetHeader + frameTypeF0 + frameTypeF8
				+ packetLength + sessionId + command + dataArea
				+ packetVerify;
		return HexUtils.hexToBytes(packetSend);
	}

	/**
	 * The command is empty, so the hex of the given bytes follows the session id directly. The
	 * caller supplies any command bytes as the start of the array.
	 */
	@Override
	public byte[] blockAForBytes(byte[] bytes) {
		String counter;
		do {
			// 获取一个会话编号
			counter = HexUtils.newSessionId();
		} while (counter.equalsIgnoreCase(sessionId));
		sessionId = counter;
		command = "";
		// Each byte becomes hex here, and the whole frame is turned back into bytes at the end.
		// The array therefore reaches the frame unchanged.
		dataArea = HexUtils.toHexString(bytes);
		packetLength = HexUtils.frameLength(sessionId
				+ command + dataArea);
		packetVerify = HexUtils.computeFrameVerify(
				frameTypeF0, frameTypeF8, packetLength, sessionId, command,
				dataArea);
		String packetSend = packetHeader + frameTypeF0 + frameTypeF8
				+ packetLength + sessionId + command + dataArea + packetVerify;
		return HexUtils.hexToBytes(packetSend);
	}

	/**
	 * Encodes the file before the session id is drawn. If encodeFile throws, the stored session id
	 * and the other fields keep the previous frame's values. The result goes out under command
	 * 2402.
	 */
	@Override
	public byte[] blockAForFile(File f) {
		// f.getName() is called before anything else, so a null file fails here with
		// NullPointerException.
		byte[] bytes = FrameUtils.encodeFile(f.getName(), f);
		String counter;
		do {
			// 获取一个会话编号
			counter = HexUtils.newSessionId();
		} while (counter.equalsIgnoreCase(sessionId));
		sessionId = counter;
		command = "2402";
		dataArea = HexUtils.toHexString(bytes);
		packetLength = HexUtils.frameLength(sessionId
				+ command + dataArea);
		packetVerify = HexUtils.computeFrameVerify(
				frameTypeF0, frameTypeF8, packetLength, sessionId, command,
				dataArea);
		String packetSend = packetHeader + frameTypeF0 + frameTypeF8
				+ packetLength + sessionId + command + dataArea + packetVerify;
		return HexUtils.hexToBytes(packetSend);
	}
	
	/**
	 * Same as blockAForFile but under command 2412.
	 */
	@Override
	public byte[] blockBForFile(File f) {
		byte[] bytes = FrameUtils.encodeFile(f.getName(), f);
		String counter;
		do {
			// 获取一个会话编号
			counter = HexUtils.newSessionId();
		} while (counter.equalsIgnoreCase(sessionId));
		sessionId = counter;
		command = "2412";
		dataArea = HexUtils.toHexString(bytes);
		packetLength = HexUtils.frameLength(sessionId
				+ command + dataArea);
		packetVerify = HexUtils.computeFrameVerify(
				frameTypeF0, frameTypeF8, packetLength, sessionId, command,
				dataArea);
		String packetSend = packetHeader + frameTypeF0 + frameTypeF8
				+ packetLength + sessionId + command + dataArea + packetVerify;
		return HexUtils.hexToBytes(packetSend);
	}

	/**
	 * Command 2404 with the name converted to the hex of its bytes. Compare blockGForName, which
	 * inserts the name unconverted under the same command.
	 */
	@Override
	public byte[] blockJForName(String name) {
		String counter;
		do {
			// 获取一个会话编号
			counter = HexUtils.newSessionId();
		} while (counter.equalsIgnoreCase(sessionId));
		sessionId = counter;
		command = "2404";
		// getBytes() uses the platform default charset. A null name throws NullPointerException
		// here, unlike toHexString(String), which maps null to an empty string.
		dataArea = HexUtils.toHexString(name.getBytes());
		packetLength = HexUtils.frameLength(sessionId
				+ command + dataArea);
		packetVerify = HexUtils.computeFrameVerify(
				frameTypeF0, frameTypeF8, packetLength, sessionId, command,
				dataArea);
		String packetSend = packetHeader + frameTypeF0 + frameTypeF8
				+ packetLength + sessionId + command + dataArea + packetVerify;
		return HexUtils.hexToBytes(packetSend);
	}

	/**
	 * Command 2414, name encoded the same way as blockJForName.
	 */
	@Override
	public byte[] blockKForName(String name) {
		String counter;
		do {
			// 获取一个会话编号
			counter = HexUtils.newSessionId();
		} while (counter.equalsIgnoreCase(sessionId));
		sessionId = counter;
		command = "2414";
		dataArea = HexUtils.toHexString(name.getBytes());
		packetLength = HexUtils.frameLength(sessionId
				+ command + dataArea);
		packetVerify = HexUtils.computeFrameVerify(
				frameTypeF0, frameTypeF8, packetLength, sessionId, command,
				dataArea);
		String packetSend = packetHeader + frameTypeF0 + frameTypeF8
				+ packetLength + sessionId + command + dataArea + packetVerify;
		return HexUtils.hexToBytes(packetSend);
	}
	
	/**
	 * Command 2405 with empty data, the same frame layout as blockN.
	 */
	@Override
	public byte[] blockV() {
		String counter;
		do {
			// 获取一个会话编号
			counter = HexUtils.newSessionId();
		} while (counter.equalsIgnoreCase(sessionId));
		sessionId = counter;
		command = "2405";
		dataArea = "";
		packetLength = HexUtils.frameLength(sessionId
				+ command + dataArea);
		packetVerify = HexUtils.computeFrameVerify(
				frameTypeF0, frameTypeF8, packetLength, sessionId, command,
				dataArea);
		String packetSend = packetHeader + frameTypeF0 + frameTypeF8
				+ packetLength + sessionId + command + dataArea + packetVerify;
		return HexUtils.hexToBytes(packetSend);
	}

	/**
	 * Command 2403 with empty data. blockBForBytes and blockAForLongShortBuffer use the same
	 * command with a data area.
	 */
	@Override
	public byte[] blockW() {
		String counter;
		do {
			// 获取一个会话编号
			counter = HexUtils.newSessionId();
		} while (counter.equalsIgnoreCase(sessionId));
		sessionId = counter;
		command = "2403";
		dataArea = "";
		packetLength = HexUtils.frameLength(sessionId
				+ command + dataArea);
		packetVerify = HexUtils.computeFrameVerify(
				frameTypeF0, frameTypeF8, packetLength, sessionId, command,
				dataArea);
		String packetSend = packetHeader + frameTypeF0 + frameTypeF8
				+ packetLength + sessionId + command + dataArea + packetVerify;
		return HexUtils.hexToBytes(packetSend);
	}

	/**
	 * Command 2403 with the given bytes as data, hex-converted and then turned back into bytes
	 * with the rest of the frame.
	 */
	@Override
	public byte[] blockBForBytes(byte[] bytes) {
		String counter;
		do {
			// 获取一个会话编号
			counter = HexUtils.newSessionId();
		} while (counter.equalsIgnoreCase(sessionId));
		sessionId = counter;
		command = "2403";
		dataArea = HexUtils.toHexString(bytes);
		packetLength = HexUtils.frameLength(sessionId
				+ command + dataArea);
		packetVerify = HexUtils.computeFrameVerify(
				frameTypeF0, frameTypeF8, packetLength, sessionId, command,
				dataArea);
		String packetSend = packetHeader + frameTypeF0 + frameTypeF8
				+ packetLength + sessionId + command + dataArea + packetVerify;
		return HexUtils.hexToBytes(packetSend);
	}

	/**
	 * Command 2413, data from the given bytes.
	 */
	@Override
	public byte[] blockCForBytes(byte[] bytes) {
		String counter;
		do {
			// 获取一个会话编号
			counter = HexUtils.newSessionId();
		} while (counter.equalsIgnoreCase(sessionId));
		sessionId = counter;
		command = "2413";
		dataArea = HexUtils.toHexString(bytes);
		packetLength = HexUtils.frameLength(sessionId
				+ command + dataArea);
		packetVerify = HexUtils.computeFrameVerify(
				frameTypeF0, frameTypeF8, packetLength, sessionId, command,
				dataArea);
		String packetSend = packetHeader + frameTypeF0 + frameTypeF8
				+ packetLength + sessionId + command + dataArea + packetVerify;
		return HexUtils.hexToBytes(packetSend);
	}

	/**
	 * Builds a frame outside the shared layout. It draws no session id and sets no command or
	 * length; it only overwrites dataArea and packetVerify. The next computed builder therefore
	 * compares against the session id from the frame before this one.
	 */
	@SuppressWarnings("static-access")
	@Override
	public byte[] blockDForNames(String dataBlockHeader,
			String suffixSubscript) {
		// The fixed leading text and the caller's header form the first checked part. The header
		// must be hex digits for the final conversion to work.
		String beginDataStr = "040EFBF161" + dataBlockHeader+"00000400";
		dataArea = suffixSubscript;
		// The check comes from HexUtils.computeVerify over the leading part and the suffix, not
		// from computeFrameVerify, so the function bytes and a length field are not involved.
		packetVerify = HexUtils.computeVerify(beginDataStr, dataArea);
		// The header is written here as an uppercase literal rather than through packetHeader.
		// Together with the leading part, the suffix and the check, it forms the whole frame.
		String packetSend = "55AA"+ beginDataStr + dataArea + packetVerify;
		return HexUtils.hexToBytes(packetSend);
	}

	/**
	 * Command 2701 with the given bytes as data.
	 */
	@Override
	public byte[] blockDForBytes(byte[] bytes) {
		String counter;
		do {
			// 获取一个会话编号
			counter = HexUtils.newSessionId();
		} while (counter.equalsIgnoreCase(sessionId));
		sessionId = counter;
		command = "2701";
		dataArea = HexUtils.toHexString(bytes);
		packetLength = HexUtils.frameLength(sessionId
				+ command + dataArea);
		packetVerify = HexUtils.computeFrameVerify(
				frameTypeF0, frameTypeF8, packetLength, sessionId, command,
				dataArea);
		String packetSend = packetHeader + frameTypeF0 + frameTypeF8
				+ packetLength + sessionId + command + dataArea + packetVerify;
		return HexUtils.hexToBytes(packetSend);
	}

	/**
	 * Returns the same bytes on every call. It draws no session id and touches no shared field, so
	 * it does not affect later frames.
	 */
	@Override
	public byte[] blockX() {
		String packetSend = "55504441544521";
		return HexUtils.hexToBytes(packetSend);
	}

	/**
	 * A fixed frame with nothing computed. Every field, including whatever length and check bytes
	 * it holds, stays as written in the literal.
	 */
	@Override
	public byte[] blockY() {
		String packetSend = "55AA000EFFF1630001C20000000000A0";
		return HexUtils.hexToBytes(packetSend);
	}

	/**
	 * Another fixed literal frame returned unchanged on every call. It does not change the stored
	 * session id.
	 */
	@Override
	public byte[] blockZ() {
		String packetSend = "55AA000EFFF1620001000000068000E5";
		return HexUtils.hexToBytes(packetSend);
	}

	/**
	 * Command 2120, empty data.
	 */
	@Override
	public byte[] blockUpperB() {
		// 获取一个会话编号
		String counter;
		do {
			// 获取一个会话编号
			counter = HexUtils.newSessionId();
		} while (counter.equalsIgnoreCase(sessionId));
		sessionId = counter;
		command = "2120";
		dataArea = "";
		packetLength = HexUtils.frameLength(sessionId
				+ command + dataArea);
		packetVerify = HexUtils.computeFrameVerify(
				frameTypeF0, frameTypeF8, packetLength, sessionId, command,
				dataArea);
		String packetSend = packetHeader + frameTypeF0 + frameTypeF8
				+ packetLength + sessionId + command + dataArea
				+ packetVerify;
		return HexUtils.hexToBytes(packetSend);
	}

	/**
	 * The caller supplies the command. Both arguments are hex text joined into the frame without
	 * conversion, under function byte F0. blockFForNames is the same with F1.
	 */
	@Override
	public byte[] blockEForNames(String dataBlockHeader,
			String suffixSubscript) {
		String counter;
		do {
			// 获取一个会话编号
			counter = HexUtils.newSessionId();
		} while (counter.equalsIgnoreCase(sessionId));
		sessionId = counter;
		command = dataBlockHeader;
		dataArea = suffixSubscript;
		packetLength = HexUtils.frameLength(sessionId
				+ command + dataArea);
		packetVerify = HexUtils.computeFrameVerify(
				frameTypeF0, frameTypeF8, packetLength, sessionId, command,
				dataArea);
		String packetSend = packetHeader + frameTypeF0 + frameTypeF8
				+ packetLength + sessionId + command + dataArea + packetVerify;
		return HexUtils.hexToBytes(packetSend);
	}


	/**
	 * Converts both arrays to hex and delegates, so the session id is drawn once, inside
	 * blockEForNames.
	 */
	@Override
	public byte[] blockAForBytePair(byte[] dataBlockHeader,
			byte[] suffixSubscript) {
		return blockEForNames(HexUtils.toHexString(dataBlockHeader),
				HexUtils.toHexString(suffixSubscript));
	}

	/**
	 * Command 2131. The data is the current date as three bytes, one byte of length, then the name
	 * as given. For example, with length 300 the length byte is 0x2C, because only the low eight
	 * bits are kept.
	 */
	@Override
	public byte[] blockAForLengthName(int length, String name) {
		String counter;
		do {
			// 获取一个会话编号
			counter = HexUtils.newSessionId();
		} while (counter.equalsIgnoreCase(sessionId));
		sessionId = counter;
		command = "2131";
		// The mask and cast keep the low byte only. Lengths from 0 to 255 are sent exactly; larger
		// values wrap.
		dataArea = HexUtils.byteToHex((byte) (length & 0xFF)) + name;
		String mDate = currentDateBcd();
		// The date is prepended after the length byte and name are joined, so the field order is
		// date, length, name.
		dataArea = mDate + dataArea;// 年月日在前
		packetLength = HexUtils.frameLength(sessionId
				+ command + dataArea);
		packetVerify = HexUtils.computeFrameVerify(
				frameTypeF0, frameTypeF8, packetLength, sessionId, command,
				dataArea);
		String packetSend = packetHeader + frameTypeF0 + frameTypeF8
				+ packetLength + sessionId + command + dataArea + packetVerify;
		// Both log calls run only when LogUtils.enabled is set. They do not change the frame.
		if (LogUtils.enabled)
			LogUtils.log("tqm", "指令拼接2131 " + "counter:" + sessionId
					+ ",dataArea:" + dataArea + ",packlengths:" + packetLength
					+ ",packverify:" + packetVerify);

		byte[] packetSendBytes = HexUtils.hexToBytes(packetSend);
		if (LogUtils.enabled)
			LogUtils.log("tqm", "蓝牙通讯的完整指令为2131:" + packetSend);
		return packetSendBytes;
	}

	/**
	 * 数据域为两个参数拼接后的十六进制，第二个参数中的"V"替换为"+"。
	 */
	@Override
	public byte[] blockGForNames(String dataBlockHeader, String suffixSubscript) {
		// Command 2134. The joined text is hex-encoded, so unlike the other two-argument builders
		// both arguments are plain text.
		String counter;
		do {
			// 获取一个会话编号
			counter = HexUtils.newSessionId();
		} while (counter.equalsIgnoreCase(sessionId));
		sessionId = counter;
		command = "2134";
		// Only the second argument is changed. For example, "AV" becomes "A+" and is then encoded
		// as 412B. A null suffix throws NullPointerException here.
		suffixSubscript = suffixSubscript.replace("V", "+");
		// Joins first and encodes once. Whether the header is null or empty decides what
		// toHexString gets: both arguments empty gives an empty data area.
		dataArea = toHexString(dataBlockHeader + suffixSubscript);
		packetLength = HexUtils.frameLength(sessionId
				+ command + dataArea);
		packetVerify = HexUtils.computeFrameVerify(
				frameTypeF0, frameTypeF8, packetLength, sessionId, command,
				dataArea);
		String packetSend = packetHeader + frameTypeF0 + frameTypeF8
				+ packetLength + sessionId + command + dataArea + packetVerify;
		if (LogUtils.enabled)
			LogUtils.log("tqm", "指令拼接2134 " + "counter:" + sessionId
					+ ",dataArea:" + dataArea + ",packlengths:" + packetLength
					+ ",packverify:" + packetVerify);

		byte[] packetSendBytes = HexUtils.hexToBytes(packetSend);
		if (LogUtils.enabled)
			LogUtils.log("tqm", "蓝牙通讯的完整指令为2134:" + packetSend);
		return packetSendBytes;
	}

	/**
	 * 发送日志文件日期的2133指令组包，数据域为日期(YYMMDD)加文件名的十六进制。
	 */
	@Override
	public byte[] blockHForNames(String mdate, String fileName) {
		String counter;
		do {
			// 获取一个会话编号
			counter = HexUtils.newSessionId();
		} while (counter.equalsIgnoreCase(sessionId));
		// Command 2133. The date part comes first as three bytes, then the file name as the hex of
		// its bytes.
		sessionId = counter;
		command = "2133";
		// If the date has fewer than three dash-separated parts, formatDate2133 returns an empty
		// string and the data holds only the file name.
		dataArea = formatDate2133(mdate) + toHexString(fileName);
		packetLength = HexUtils.frameLength(sessionId
				+ command + dataArea);
		packetVerify = HexUtils.computeFrameVerify(
				frameTypeF0, frameTypeF8, packetLength, sessionId, command,
				dataArea);
		String packetSend = packetHeader + frameTypeF0 + frameTypeF8
				+ packetLength + sessionId + command + dataArea + packetVerify;
		if (LogUtils.enabled)
			LogUtils.log("tqm", "指令拼接2133 " + "counter:" + sessionId
					+ ",dataArea:" + dataArea + ",packlengths:" + packetLength
					+ ",packverify:" + packetVerify);

		byte[] packetSendBytes = HexUtils.hexToBytes(packetSend);
		if (LogUtils.enabled)
			LogUtils.log("tqm", "蓝牙通讯的完整指令为2133:" + packetSend);
		return packetSendBytes;
	}

	/** 字符串的字节转十六进制 */
	public static String toHexString(String s) {
		// Null or empty input gives an empty string, not an exception. Other input is converted
		// through its bytes in the platform default charset.
		String hex = "";
		if (s != null && s.length() > 0) {
			byte[] bytes = s.getBytes();
			hex = HexUtils.toHexString(bytes);
		}
		return hex;
	}

	/** The Buffer's remaining bytes (it is a byte buffer), in hex. */
	private static String toHexString(Buffer buffer) {
		// Reads from the backing array at arrayOffset plus position for remaining() bytes, without
		// moving the position. A buffer with no accessible array makes array() throw, and a
		// non-byte buffer fails the cast with ClassCastException.
		return HexUtils.toHexString((byte[]) buffer.array(), buffer.arrayOffset() + buffer.position(), buffer.remaining());
	}

	/** 把 yyyy-MM-dd 格式的日期转成十六进制的 YYMMDD，每项一个字节 */
	private static String formatDate2133(String mDate) {
		// Returns an empty string when the input has fewer than three parts, which leaves the
		// caller's data with no date.
		StringBuffer sb2 = new StringBuffer();
		// Splits on dashes. The first three parts are taken as year, month and day, and any
		// further parts are ignored.
		String[] result = mDate.split("\\-");
		if (result != null && result.length > 2) {
			// Drops the first two characters of the year part. A four-digit year keeps its last
			// two digits; a year part shorter than two characters throws
			// StringIndexOutOfBoundsException.
			String yearStr2 = result[0].substring(2, result[0].length());
			int year = Integer.parseInt(yearStr2);
			int month = Integer.parseInt(result[1]);
			int day = Integer.parseInt(result[2]);
			// Each field is written as one byte holding its numeric value. For example, a day part
			// "15" becomes the byte 15 (0x0F), not the digits 15. Non-numeric parts throw
			// NumberFormatException in the parse above.
			byte year2 = (byte) (year & 0xFF);
			byte month2 = (byte) (month & 0xFF);
			byte day2 = (byte) (day & 0xFF);
			if (LogUtils.enabled)
				LogUtils.log("tqm", "GetCurrentData2133--" + "year=" + year
						+ ", month=" + month + ", day=" + day);
			sb2.append(HexUtils.byteToHex(year2));
			sb2.append(HexUtils.byteToHex(month2));
			sb2.append(HexUtils.byteToHex(day2));
			if (LogUtils.enabled)
				LogUtils.log("tqm", "GetCurrentData2133--年月日:" + sb2.toString());

		}
		return sb2.toString();

	}

	/** 取当前日期，转成十六进制的 YYMMDD，每项一个字节 */
	private static String currentDateBcd() {

		// Builds the same three-byte year, month, day form as formatDate2133, but from the device
		// clock.
		StringBuffer sb = new StringBuffer();

		DecimalFormat format = new DecimalFormat("00");
		Calendar c = Calendar.getInstance();
		// The "00" pattern does not shorten a four-digit year. The substring below then removes
		// the first two digits, leaving the last two.
		String yearString = format.format(c.get(Calendar.YEAR));
		// 取年份后两位
		int year = Integer.parseInt(yearString.substring(2, yearString.length()));
		// Calendar months count from zero, so one is added to get 1 to 12.
		int month = c.get(Calendar.MONTH) + 1;
		int day = c.get(Calendar.DAY_OF_MONTH);
		// As in formatDate2133, each value is stored as a plain byte. For example, month 7 becomes
		// 0x07 and day 31 becomes 0x1F.
		byte year2 = (byte) (year & 0xFF);
		byte month2 = (byte) (month & 0xFF);
		byte day2 = (byte) (day & 0xFF);

		if (LogUtils.enabled)
			LogUtils.log("tqm", "GetCurrentData2131--" + "yearString=" + yearString
					+ ", year=" + year + ", month=" + month + ", day=" + day);
		sb.append(HexUtils.byteToHex(year2));
		sb.append(HexUtils.byteToHex(month2));
		sb.append(HexUtils.byteToHex(day2));
		if (LogUtils.enabled)
			com.renvenix.framework.printing.Logger.log("tqm", "年月日:" + sb.toString());
		return sb.toString();
	}
	
	/**
	 * Like blockEForNames, but uses function byte F1 in both the check and the frame. The caller
	 * supplies command and data as hex text.
	 */
	@Override
	public byte[] blockFForNames(String dataBlockHeader, String suffixSubscript) {
		String counter;
		do {
			// 获取一个会话编号
			counter = HexUtils.newSessionId();
		} while (counter.equalsIgnoreCase(sessionId));
		sessionId = counter;
		command = dataBlockHeader;
		dataArea = suffixSubscript;
		
		packetLength = HexUtils.frameLength(sessionId
				+ command + dataArea);
		packetVerify = HexUtils.computeFrameVerify(
				frameTypeF1, frameTypeF8, packetLength, sessionId, command,
				dataArea);
		String packetSend = packetHeader + frameTypeF1 + frameTypeF8
				+ packetLength + sessionId + command + dataArea + packetVerify;
		return HexUtils.hexToBytes(packetSend);
	}

	/**
	 * Converts both arrays to hex and hands them to blockFForNames, so the frame uses F1.
	 */
	@Override
	public byte[] blockBForBytePair(byte[] dataBlockHeader, byte[] suffixSubscript) {
		return blockFForNames(HexUtils.toHexString(dataBlockHeader),
				HexUtils.toHexString(suffixSubscript));
	}
	
	/**
	 * Command 212101 with no data. The longer command is counted in the length like any other.
	 */
	@Override
	public byte[] blockUpperC() {
		// 获取一个会话编号
		String counter;
		do {
			// 获取一个会话编号
			counter = HexUtils.newSessionId();
		} while (counter.equalsIgnoreCase(sessionId));
		sessionId = counter;
		command = "212101";
		dataArea = "";
		packetLength = HexUtils.frameLength(sessionId
				+ command + dataArea);
		packetVerify = HexUtils.computeFrameVerify(
				frameTypeF0, frameTypeF8, packetLength, sessionId, command,
				dataArea);
		String packetSend = packetHeader + frameTypeF0 + frameTypeF8
				+ packetLength + sessionId + command + dataArea
				+ packetVerify;
		return HexUtils.hexToBytes(packetSend);
	}

	/**
	 * Command 212102 with the name placed in the data as given, in hex form.
	 */
	@Override
	public byte[] blockLForName(String name) {
		// 获取一个会话编号
		String counter;
		do {
			// 获取一个会话编号
			counter = HexUtils.newSessionId();
		} while (counter.equalsIgnoreCase(sessionId));
		sessionId = counter;
		command = "212102";
		dataArea = name;
		packetLength = HexUtils.frameLength(sessionId
				+ command + dataArea);
		packetVerify = HexUtils.computeFrameVerify(
				frameTypeF0, frameTypeF8, packetLength, sessionId, command,
				dataArea);
		String packetSend = packetHeader + frameTypeF0 + frameTypeF8
				+ packetLength + sessionId + command + dataArea + packetVerify;
		return HexUtils.hexToBytes(packetSend);
	}

	/**
	 * Not part of the overridden set; callers reach it on the concrete class. Command 2701612b,
	 * with node and repList joined as hex text in that order.
	 */
	public byte[] buildCommand2701612B(String node,String repList)
	{
		// 获取一个会话编号
		String counter;
		do {
			// 获取一个会话编号
			counter = HexUtils.newSessionId();
		} while (counter.equalsIgnoreCase(sessionId));
		sessionId = counter;
		command = "2701612b";
		// Both strings go into the frame unconverted. A null argument would be joined as the text
		// "null", which is not hex.
		dataArea = node+repList;
		packetLength = HexUtils.frameLength(sessionId
				+ command + dataArea);
		packetVerify = HexUtils.computeFrameVerify(
				frameTypeF0, frameTypeF8, packetLength, sessionId, command,
				dataArea);
		String packetSend = packetHeader + frameTypeF0 + frameTypeF8
				+ packetLength + sessionId + command + dataArea + packetVerify;
		return HexUtils.hexToBytes(packetSend);
	}

	/**
	 * Command 2701612c, with the node alone as data, as given.
	 */
	public byte[] buildCommand2701612C(String node)
	{
		// 获取一个会话编号
		String counter;
		do {
			// 获取一个会话编号
			counter = HexUtils.newSessionId();
		} while (counter.equalsIgnoreCase(sessionId));
		sessionId = counter;
		command = "2701612c";
		dataArea = node;
		packetLength = HexUtils.frameLength(sessionId
				+ command + dataArea);
		packetVerify = HexUtils.computeFrameVerify(
				frameTypeF0, frameTypeF8, packetLength, sessionId, command,
				dataArea);
		String packetSend = packetHeader + frameTypeF0 + frameTypeF8
				+ packetLength + sessionId + command + dataArea + packetVerify;
		return HexUtils.hexToBytes(packetSend);
	}

	/**
	 * Command 2701612d, otherwise built like buildCommand2701612C.
	 */
	public byte[] buildCommand2701612D(String node)
	{
		// 获取一个会话编号
		String counter;
		do {
			// 获取一个会话编号
			counter = HexUtils.newSessionId();
		} while (counter.equalsIgnoreCase(sessionId));
		sessionId = counter;
		command = "2701612d";
		dataArea = node;
		packetLength = HexUtils.frameLength(sessionId
				+ command + dataArea);
		packetVerify = HexUtils.computeFrameVerify(
				frameTypeF0, frameTypeF8, packetLength, sessionId, command,
				dataArea);
		String packetSend = packetHeader + frameTypeF0 + frameTypeF8
				+ packetLength + sessionId + command + dataArea + packetVerify;
		return HexUtils.hexToBytes(packetSend);
	}

}
