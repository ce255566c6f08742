/*
 * Stand-in for the game SDK's sign-in answer (the SDK itself can't be had here); see README.
 */
package com.qytx.model;

public class LoginMessageinfo {

	private final String result, msg, time, uid;

	public LoginMessageinfo(String result, String msg, String time, String uid) {
		this.result = result;
		this.msg = msg;
		this.time = time;
		this.uid = uid;
	}

	public String getResult() {
		return result;
	}

	public String getMsg() {
		return msg;
	}

	public String getTime() {
		return time;
	}

	public String getUid() {
		return uid;
	}
}
