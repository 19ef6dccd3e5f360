/*
 * Declares a flat set of integer result codes as public static final constants. Each constant is
 * named CODE_ followed by exactly the digits of its own value, so every value is distinct and all
 * of them can serve as case labels in one switch. The codes fall into families by leading digit
 * (1, 2, 3, 4, 5 and 6), but the declarations interleave those families, so source order is not
 * numeric order. Each field is a compile-time constant, so callers get the value inlined and must
 * be recompiled if a value here changes.
 */
package app.config2;

/**
 * The class holds only constants and no behaviour. Codes are compared by plain int equality, so
 * any new code must keep its digits unique against every value already listed here.
 */
public class ResultCodes {
	/**
	 * The 4xxxx entries are not in sequence: 40001 to 40003 are declared near the end of the
	 * class, and 40008 comes after 40009, so search by value rather than by position.
	 */
	public static final int CODE_40004 = 40004;
	public static final int CODE_50065 = 50065;
	public static final int CODE_40005 = 40005;
	public static final int CODE_60001 = 60001;
	public static final int CODE_40006 = 40006;
	public static final int CODE_60002 = 60002;
	public static final int CODE_40007 = 40007;
	public static final int CODE_60003 = 60003;
	public static final int CODE_40009 = 40009;
	public static final int CODE_60004 = 60004;
	public static final int CODE_40008 = 40008;
	public static final int CODE_60005 = 60005;
	public static final int CODE_40010 = 40010;
	public static final int CODE_60006 = 60006;
	public static final int CODE_40011 = 40011;
	public static final int CODE_60007 = 60007;
	public static final int CODE_40012 = 40012;
	public static final int CODE_60008 = 60008;
	public static final int CODE_40013 = 40013;
	public static final int CODE_60009 = 60009;
	public static final int CODE_40014 = 40014;
	public static final int CODE_600010 = 600010;
	public static final int CODE_40015 = 40015;
	public static final int CODE_600011 = 600011;
	public static final int CODE_40016 = 40016;
	public static final int CODE_600012 = 600012;
	public static final int CODE_40017 = 40017;
	public static final int CODE_600013 = 600013;
	public static final int CODE_40018 = 40018;
	public static final int CODE_600014 = 600014;
	public static final int CODE_40019 = 40019;
	public static final int CODE_600015 = 600015;
	public static final int CODE_40020 = 40020;
	public static final int CODE_600016 = 600016;
	public static final int CODE_40021 = 40021;
	public static final int CODE_600017 = 600017;
	public static final int CODE_40022 = 40022;
	public static final int CODE_600018 = 600018;
	public static final int CODE_40023 = 40023;
	public static final int CODE_600019 = 600019;
	public static final int CODE_40024 = 40024;
	public static final int CODE_600020 = 600020;
	public static final int CODE_40025 = 40025;
	public static final int CODE_40026 = 40026;
	public static final int CODE_40027 = 40027;
	public static final int CODE_40028 = 40028;
	public static final int CODE_40029 = 40029;
	/**
	 * The 1xxxx family runs 10000 to 10004 without gaps, each entry placed between consecutive
	 * 4xxxx codes.
	 */
	public static final int CODE_10000 = 10000;
	public static final int CODE_40030 = 40030;
	public static final int CODE_10001 = 10001;
	public static final int CODE_40031 = 40031;
	public static final int CODE_10002 = 10002;
	public static final int CODE_40032 = 40032;
	public static final int CODE_10003 = 10003;
	public static final int CODE_40033 = 40033;
	public static final int CODE_10004 = 10004;
	public static final int CODE_50000 = 50000;
	/**
	 * The 2xxxx family skips 20012 and 20016 and declares 20020 before 20019; a number that is
	 * absent is simply not a defined code.
	 */
	public static final int CODE_20000 = 20000;
	public static final int CODE_50001 = 50001;
	public static final int CODE_20011 = 20011;
	public static final int CODE_50002 = 50002;
	public static final int CODE_20013 = 20013;
	public static final int CODE_50010 = 50010;
	public static final int CODE_20014 = 20014;
	public static final int CODE_50011 = 50011;
	public static final int CODE_20015 = 20015;
	public static final int CODE_50012 = 50012;
	public static final int CODE_20017 = 20017;
	public static final int CODE_50013 = 50013;
	public static final int CODE_20018 = 20018;
	public static final int CODE_50014 = 50014;
	public static final int CODE_20020 = 20020;
	public static final int CODE_50015 = 50015;
	public static final int CODE_20019 = 20019;
	public static final int CODE_50016 = 50016;
	public static final int CODE_20021 = 20021;
	public static final int CODE_50017 = 50017;
	public static final int CODE_20022 = 20022;
	public static final int CODE_50018 = 50018;
	public static final int CODE_20023 = 20023;
	public static final int CODE_50019 = 50019;
	/**
	 * The 3xxxx family runs 30001 to 30006 contiguously.
	 */
	public static final int CODE_30001 = 30001;
	public static final int CODE_50020 = 50020;
	public static final int CODE_30002 = 30002;
	public static final int CODE_50021 = 50021;
	public static final int CODE_30003 = 30003;
	public static final int CODE_50022 = 50022;
	public static final int CODE_30004 = 30004;
	/**
	 * The 5xxxx family jumps from 50022 to 50059, and 50065 is declared at the very top of the
	 * class.
	 */
	public static final int CODE_50059 = 50059;
	public static final int CODE_30005 = 30005;
	public static final int CODE_50060 = 50060;
	public static final int CODE_30006 = 30006;
	public static final int CODE_50061 = 50061;
	public static final int CODE_40001 = 40001;
	public static final int CODE_50062 = 50062;
	public static final int CODE_40002 = 40002;
	public static final int CODE_50063 = 50063;
	public static final int CODE_40003 = 40003;
	public static final int CODE_50064 = 50064;

}
