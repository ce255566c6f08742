/*
 * Stand-in for the game SDK's session holder (the SDK itself can't be had here); see README.
 * QYTXApi keeps the init and the signed-in account here; c() lets go of both.
 */
package com.qytx.utils;

import com.qytx.model.LoginMessageinfo;

public class d {

	/** Set by init; null before it and after c(). */
	public static String appKey;
	public static int appId;
	/** The signed-in account, or null. */
	public static LoginMessageinfo account;

	public static void c() {
		appKey = null;
		appId = 0;
		account = null;
	}
}
