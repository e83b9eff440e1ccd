/*
 * Card type codes "01" to "04" and their Chinese labels, set in the static initializer; CardInfo
 * turns codes 01, 02, 03 and 04 into typeC, typeD, typeA and typeB.
 */
package com.unionpay.final_.do_.pending;

public final class CardTypes {
	public static String typeCode01;
	public static String typeCode02;
	public static String typeCode03;
	public static String typeCode04;
	public static String typeA;
	public static String typeB;
	public static String typeC;
	public static String typeD;

	static {
		CardTypes.typeCode01 = "01";
		CardTypes.typeCode02 = "02";
		CardTypes.typeCode03 = "03";
		CardTypes.typeCode04 = "04";
		CardTypes.typeA = "准贷记卡";
		CardTypes.typeB = "预付卡";
		CardTypes.typeC = "借记卡";
		CardTypes.typeD = "贷记卡";
	}
}
