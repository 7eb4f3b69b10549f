/*
 * Public string constants used by the ID card library, including its version label.
 */
package com.megvii.idcardlib.bo;

public class Constant {
	public static final String VERSION_ID = "MegIDCardQuality 1.4.1A";
	public static final String CACHEIMAGE = "idcard";
	public static final String CARD_SIDE = "CARDSIDE";
	public static final String ISVERTICAL = "ISVERTICAL";
}
