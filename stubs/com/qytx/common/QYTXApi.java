/*
 * Stand-in for the game SDK's entry point and for its sign-in and billing server, which can't be
 * had here; see README. It keeps its state in the running app: init remembers appId and appKey,
 * login signs in an account with a new uid, and billing answers every order unpaid. exit asks on a
 * plain dialog; each lifecycle hook writes a log line under the tag "QYTXApi".
 */
package com.qytx.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import com.qytx.model.LoginMessageinfo;
import com.qytx.model.PaymentInfo;
import com.qytx.utils.d;

public class QYTXApi {

	private static final String TAG = "QYTXApi";
	private static Activity activity;
	private static UserApiListenerInfo userListener;
	private static int signIns;

	public static void onCreate(Activity a) {
		activity = a;
		Log.i(TAG, "onCreate");
	}

	public static void setUserListener(UserApiListenerInfo listener) {
		userListener = listener;
	}

	public static void initInterface(Activity a, int appId, String appKey, InitListener listener) {
		d.appId = appId;
		d.appKey = appKey;
		listener.Success("appId " + appId + " initialized");
	}

	public static void login(Activity a, int appId, String appKey, ApiListenerInfo listener) {
		if (d.appKey != null && d.account == null) {
			d.account = new LoginMessageinfo("1", "login ok",
					String.valueOf(System.currentTimeMillis() / 1000), String.valueOf(++signIns));
		}
		listener.onSuccess(d.appKey == null ? null : d.account);
	}

	public static String getGameurl(Context context) {
		LoginMessageinfo account = d.account;
		return account == null ? "" : "?appid=" + d.appId + "&uid=" + account.getUid()
				+ "&time=" + account.getTime();
	}

	public static void switchAccount() {
		final LoginMessageinfo account = d.account;
		if (account == null) {
			return;
		}
		d.account = null;
		activity.runOnUiThread(new Runnable() {
			public void run() {
				userListener.onLogout(account.getUid());
			}
		});
	}

	public static void setExtData(Context context, String type, String roleId, String roleName,
			String roleLevel, String serverId, String serverName, String balance, String vip,
			String partyName, String createTime, String levelTime) {
		if (d.account == null) {
			Log.i(TAG, "setExtData " + type + ": no account signed in");
			return;
		}
		Log.i(TAG, "setExtData uid=" + d.account.getUid() + " " + type + "|" + roleId + "|" + roleName
				+ "|" + roleLevel + "|" + serverId + "|" + serverName + "|" + balance + "|" + vip + "|"
				+ partyName + "|" + createTime + "|" + levelTime);
	}

	public static void payment(Activity a, PaymentInfo info, ApiListenerInfo listener) {
		if (d.account == null) {
			listener.onSuccess(null);
			return;
		}
		String uid = info.getUid() == null || info.getUid().isEmpty() ? d.account.getUid() : info.getUid();
		listener.onSuccess("unpaid order: amount=" + info.getAmount() + " subject=" + info.getSubject()
				+ " roleid=" + info.getRoleid() + " serverid=" + info.getServerid() + " uid=" + uid);
	}

	public static void exit(Activity a, final ExitListener listener) {
		new AlertDialog.Builder(a).setMessage("Exit the game?")
				.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						listener.ExitSuccess("exit");
					}
				}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						listener.fail("cancel");
					}
				}).show();
	}

	public static void onActivityResult(Activity a, int requestCode, int resultCode, Intent data) {
		Log.i(TAG, "onActivityResult " + requestCode + " " + resultCode);
	}

	public static void onDestroy(Activity a) {
		if (activity == a) {
			activity = null;
		}
		Log.i(TAG, "onDestroy");
	}

	public static void onNewIntent(Intent intent) {
		Log.i(TAG, "onNewIntent " + intent);
	}

	public static void onPause(Activity a) {
		Log.i(TAG, "onPause");
	}

	public static void onRestart(Activity a) {
		Log.i(TAG, "onRestart");
	}

	public static void onResume(Activity a) {
		Log.i(TAG, "onResume");
	}

	public static void onstop(Activity a) {
		Log.i(TAG, "onstop");
	}
}
