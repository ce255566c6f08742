/*
 * Stand-in for the game SDK's account callback (the SDK itself can't be had here); see README.
 * The demo overrides it and calls super, so it is a class that does nothing itself.
 */
package com.qytx.common;

public class UserApiListenerInfo {

	public void onLogout(Object result) {
	}
}
