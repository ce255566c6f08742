/*
 * Stand-in for the game SDK's exit callback (the SDK itself can't be had here); see README.
 */
package com.qytx.common;

public interface ExitListener {

	void ExitSuccess(String result);

	void fail(String error);
}
