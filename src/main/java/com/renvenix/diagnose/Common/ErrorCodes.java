/*
 * Holds integer error codes as named constants. Each constant's value equals the digits in its
 * name, and no two constants share a value. They are loosely grouped by leading digit: 1xxxx,
 * 2xxxx, 3xxxx, 4xxxx, 5xxxx and 6xxxx. They are not declared in numeric order, which has no
 * effect because callers refer to them by name.
 */
package com.renvenix.diagnose.Common;

/**
 * Every field is a static final int, so each value is a compile-time constant copied into the code
 * that reads it. Changing a value therefore also means recompiling those callers.
 */
public class ErrorCodes {
	
	/**
	 * This is the 40004–40029 run. The 40001–40003 and 40030–40033 codes are declared further
	 * down.
	 */
	public static final int ERROR_CODE_40004 = 40004;
	public static final int ERROR_CODE_40005 = 40005;
	public static final int ERROR_CODE_40006 = 40006;
	public static final int ERROR_CODE_40007 = 40007;
	public static final int ERROR_CODE_40009 = 40009;
	/**
	 * Declared after 40009 but still distinct from it. Reordering these lines changes nothing.
	 */
	public static final int ERROR_CODE_40008 = 40008;
	public static final int ERROR_CODE_40010 = 40010;
	public static final int ERROR_CODE_40011 = 40011;
	public static final int ERROR_CODE_40012 = 40012;
	public static final int ERROR_CODE_40013 = 40013;
	public static final int ERROR_CODE_40014 = 40014;
	public static final int ERROR_CODE_40015 = 40015;
	public static final int ERROR_CODE_40016 = 40016;
	public static final int ERROR_CODE_40017 = 40017;
	public static final int ERROR_CODE_40018 = 40018;
	public static final int ERROR_CODE_40019 = 40019;
	public static final int ERROR_CODE_40020 = 40020;
	public static final int ERROR_CODE_40021 = 40021;
	public static final int ERROR_CODE_40022 = 40022;
	public static final int ERROR_CODE_40023 = 40023;
	public static final int ERROR_CODE_40024 = 40024;
	public static final int ERROR_CODE_40025 = 40025;
	public static final int ERROR_CODE_40026 = 40026;
	public static final int ERROR_CODE_40027 = 40027;
	public static final int ERROR_CODE_40028 = 40028;
	public static final int ERROR_CODE_40029 = 40029;
	/**
	 * None of these codes is 0, so BaseNetworkCallback.isSuccess returns false for every one of
	 * them.
	 */
	public static final int ERROR_CODE_10000 = 10000;
	
	/**
	 * 50065 stands apart from the 50059–50064 run, which is declared later.
	 */
	public static final int ERROR_CODE_50065 = 50065;
	
	public static final int ERROR_CODE_60001 = 60001;
	public static final int ERROR_CODE_60002 = 60002;
	public static final int ERROR_CODE_60003 = 60003;
	public static final int ERROR_CODE_60004 = 60004;
	public static final int ERROR_CODE_60005 = 60005;
	public static final int ERROR_CODE_60006 = 60006;
	public static final int ERROR_CODE_60007 = 60007;
	public static final int ERROR_CODE_60008 = 60008;
	public static final int ERROR_CODE_60009 = 60009;
	/**
	 * These eleven values are six-digit numbers, 600010 to 600020, unlike the five-digit
	 * 60001–60009 above.
	 */
	public static final int ERROR_CODE_600010 = 600010;
	public static final int ERROR_CODE_600011 = 600011;
	public static final int ERROR_CODE_600012 = 600012;
	public static final int ERROR_CODE_600013 = 600013;
	public static final int ERROR_CODE_600014 = 600014;
	public static final int ERROR_CODE_600015 = 600015;
	public static final int ERROR_CODE_600016 = 600016;
	public static final int ERROR_CODE_600017 = 600017;
	public static final int ERROR_CODE_600018 = 600018;
	public static final int ERROR_CODE_600019 = 600019;
	public static final int ERROR_CODE_600020 = 600020;
	
	/**
	 * 40030–40033 extend the 400xx run that starts at the top of the class.
	 */
	public static final int ERROR_CODE_40030 =40030;
	public static final int ERROR_CODE_40031 =40031;
	public static final int ERROR_CODE_40032 =40032;
	public static final int ERROR_CODE_40033 =40033;
	
	/**
	 * The 5xxxx codes come in separate runs with gaps between them: 50000–50002, then 50010–50022,
	 * then 50059–50064.
	 */
	public static final int ERROR_CODE_50000 =50000;
	public static final int ERROR_CODE_50001 =50001;
	public static final int ERROR_CODE_50002 = 50002;
	public static final int ERROR_CODE_50010 = 50010;
	public static final int ERROR_CODE_50011 = 50011;
	public static final int ERROR_CODE_50012 = 50012;
	public static final int ERROR_CODE_50013 = 50013;
	public static final int ERROR_CODE_50014 = 50014;
	public static final int ERROR_CODE_50015 = 50015;
	public static final int ERROR_CODE_50016 = 50016;
	public static final int ERROR_CODE_50017 = 50017;
	public static final int ERROR_CODE_50018 = 50018;
	public static final int ERROR_CODE_50019 = 50019;
	public static final int ERROR_CODE_50020 = 50020;
	public static final int ERROR_CODE_50021 = 50021;
	public static final int ERROR_CODE_50022 = 50022;
	public static final int ERROR_CODE_50059 = 50059;
	public static final int ERROR_CODE_50060 =50060;
	public static final int ERROR_CODE_50061 =50061;
	public static final int ERROR_CODE_50062 =50062;
	public static final int ERROR_CODE_50063 =50063;
	public static final int ERROR_CODE_50064 =50064;
	
	/**
	 * 10001–10004 follow 10000, which is declared earlier beside the 400xx codes.
	 */
	public static final int ERROR_CODE_10001 =10001;
	public static final int ERROR_CODE_10002 =10002;
	public static final int ERROR_CODE_10003 =10003;
	public static final int ERROR_CODE_10004 =10004;
	
	public static final int ERROR_CODE_20000 =20000;
	
	/**
	 * This run skips 20012 and 20016, and declares 20020 before 20019.
	 */
	public static final int ERROR_CODE_20011 =20011;
	public static final int ERROR_CODE_20013 =20013;
	public static final int ERROR_CODE_20014 =20014;
	public static final int ERROR_CODE_20015 =20015;
	public static final int ERROR_CODE_20017 =20017;
	public static final int ERROR_CODE_20018 =20018;
	public static final int ERROR_CODE_20020 =20020;
	public static final int ERROR_CODE_20019 =20019;
	public static final int ERROR_CODE_20021 =20021;
	public static final int ERROR_CODE_20022 =20022;
	public static final int ERROR_CODE_20023 =20023;
	
	/**
	 * 30001–30006 is the only 3xxxx group.
	 */
	public static final int ERROR_CODE_30001 =30001;
	public static final int ERROR_CODE_30002 =30002;
	public static final int ERROR_CODE_30003 =30003;
	public static final int ERROR_CODE_30004 =30004;
	public static final int ERROR_CODE_30005 =30005;
	public static final int ERROR_CODE_30006 =30006;
	
	
	/**
	 * 40001–40003 complete the 400xx series at the end of the class.
	 */
	public static final int ERROR_CODE_40001 =40001;
	public static final int ERROR_CODE_40002 =40002;
	
	public static final int ERROR_CODE_40003 =40003;
}
