/*
 * Stand-in for the game SDK's init callback (the SDK itself can't be had here); see README.
 */
package com.qytx.common;

public interface InitListener {

	void Success(String result);

	void fail(String error);
}
