/*
 * Stand-in for the game SDK's login and payment callback (the SDK itself can't be had here); see
 * README. The demo overrides it and calls super, so it is a class that does nothing itself.
 */
package com.qytx.common;

public class ApiListenerInfo {

	public void onSuccess(Object result) {
	}
}
