/*
 * Drives the app's launcher activity under Robolectric by clicking its buttons, then checks what
 * reaches the log under the tags "kk" and "QYTXApi", plus toasts and dialogs. Every test gets a
 * fresh activity from start(). Clicks go through click(), which idles the main looper so queued
 * work has run before any assertion. last() and login() read only the newest "kk" line, so a test
 * must init, then log in, before reading a uid.
 */
package com.example.qytxsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Button;

import com.qytx.utils.d;
import com.test.ky.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Kept beside the activity so a test can drive later lifecycle steps, such as pause, stop and
	 * destroy, through the same controller.
	 */
	private ActivityController<? extends Activity> controller;
	private Activity activity;

	@Before
	public void start() throws Exception {
		// The SDK stand-in keeps its session in statics, which outlive one test's activity.
		d.c();
		// Uses the package's launch intent rather than naming a class, so the test starts
		// whichever activity the manifest marks as the launcher;
		// startsFromLauncherWithEightLabelledButtons then checks that this is MainActivity.
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.test.ky");
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		// setup() takes the activity through create, start, resume and visible, so onCreate and
		// onResume have already been logged when a test begins.
		controller = Robolectric.buildActivity(launcher, intent).setup();
		activity = controller.get();
	}

	private void click(int id) {
		activity.findViewById(id).performClick();
		// performClick runs the listener at once; idling afterwards runs anything the listener
		// posted to the main looper.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static List<String> logs(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	private static String last(String tag) {
		List<String> messages = logs(tag);
		// Throws IndexOutOfBoundsException if nothing was logged under the tag, because the index
		// becomes -1.
		return messages.get(messages.size() - 1);
	}

	/** Logs in and answers the uid that the demo's login log line names. */
	private String login() {
		click(R.id.btnLogin);
		// The \1 backreference makes the uid after "|uid" equal the uid= parameter, and the appid
		// must be 100000. For example, "...|uid3?appid=100000&uid=3&time=..." yields "3". find()
		// lets text surround the match.
		Matcher m = Pattern.compile("\\|uid(\\d+)\\?appid=100000&uid=\\1&time=").matcher(last("kk"));
		// Passing the log line as the message shows it when the pattern fails.
		assertTrue(last("kk"), m.find());
		return m.group(1);
	}

	@Test
	public void startsFromLauncherWithEightLabelledButtons() {
		assertTrue(activity instanceof MainActivity);
		int[] ids = { R.id.btnInit, R.id.btnLogin, R.id.btnSetExtData, R.id.btnPay, R.id.btnExit,
				R.id.btnSwitchAccount, R.id.btnPay50, R.id.btndes };
		// Each label belongs to the id at the same index in ids.
		String[] labels = { "初始化", "登录", "提交角色数据", "充值1元", "退出", "切换账号", "充值50元", "销毁" };
		for (int i = 0; i < ids.length; i++) {
			Button button = (Button) activity.findViewById(ids[i]);
			assertEquals(labels[i], button.getText().toString());
			assertTrue(button.isShown());
		}
	}

	@Test
	public void initAnswersSuccessNamingTheAppId() {
		click(R.id.btnInit);
		assertEquals("初始化成功appId 100000 initialized", last("kk"));
	}

	@Test
	public void loginAnswersNothingBeforeInitThenTheSameAccountWhileSignedIn() {
		click(R.id.btnLogin);
		// Before init, a login click must log no line containing "登录结果"; the check searches the
		// joined list text.
		assertTrue(logs("kk").toString(), logs("kk").toString().indexOf("登录结果") < 0);
		click(R.id.btnInit);
		String uid = login();
		assertTrue(last("kk").startsWith("登录结果:1|msglogin ok|time"));
		// A second login while signed in must give back the same uid.
		assertEquals(uid, login());
	}

	@Test
	public void switchAccountLogsOutAndTheNextLoginIsANewUid() {
		click(R.id.btnSwitchAccount);
		// With no account, switching shows no toast at all.
		assertNull(ShadowToast.getLatestToast());
		click(R.id.btnInit);
		String uid = login();
		click(R.id.btnSwitchAccount);
		assertEquals(uid + "登出", ShadowToast.getTextOfLatestToast());
		// After a switch, the next login must give a different uid.
		assertNotEquals(uid, login());
	}

	@Test
	public void roleDataIsReportedWithTheSignedInUid() {
		click(R.id.btnSetExtData);
		assertEquals("setExtData enterServer: no account signed in", last("QYTXApi"));
		click(R.id.btnInit);
		String uid = login();
		click(R.id.btnSetExtData);
		assertEquals("setExtData uid=" + uid + " enterServer|11|奇遇天下|99|1|1区|80|8|逍遥|21322220|54456588",
				last("QYTXApi"));
	}

	@Test
	public void bothPayButtonsAnswerUnpaidOnlyWhenSignedIn() {
		click(R.id.btnPay);
		click(R.id.btnPay50);
		// Before sign-in, neither pay button may log a "充值界面关闭" line.
		assertTrue(logs("kk").toString().indexOf("充值界面关闭") < 0);
		click(R.id.btnInit);
		String uid = login();
		click(R.id.btnPay);
		assertEquals("充值界面关闭unpaid order: amount=1 subject=元宝 roleid=1111 serverid=8888 uid=" + uid,
				last("kk"));
		click(R.id.btnPay50);
		assertEquals("充值界面关闭unpaid order: amount=50 subject=元宝 roleid=1111 serverid=8888 uid=" + uid,
				last("kk"));
	}

	private void cancelExitDialog() {
		// Takes the newest dialog, so the second call in the exit test checks the dialog opened by
		// the back key, not the first one.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// The positive button labelled "Exit" identifies this dialog as the exit prompt before
		// Cancel is pressed.
		assertEquals("Exit", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void exitCancelledFromTheButtonAndFromBackKeepsTheAppOpen() {
		click(R.id.btnExit);
		cancelExitDialog();
		// True means the activity consumed the back key instead of letting the default finish run.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK,
				new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		cancelExitDialog();
	}

	@Test
	public void destroyLetsGoOfTheAccountAndTheInit() {
		click(R.id.btnInit);
		String uid = login();
		click(R.id.btndes);
		// After destroy, a login click must add no "kk" line at all, so the line count before and
		// after must match.
		int lines = logs("kk").size();
		click(R.id.btnLogin);
		assertEquals(lines, logs("kk").size());
		click(R.id.btnInit);
		assertNotEquals(uid, login());
	}

	@Test
	public void eachLifecycleHookReachesTheSdk() {
		Intent request = new Intent(Intent.ACTION_VIEW);
		activity.startActivityForResult(request, 7);
		// The result delivers RESULT_OK, whose value is -1, for request code 7, which is why the
		// hook list expects "onActivityResult 7 -1".
		shadowOf(activity).receiveResult(request, Activity.RESULT_OK, null);
		controller.newIntent(new Intent("again"));
		// Walks every later lifecycle step so that each hook after create and resume is logged at
		// least once.
		controller.pause().stop().restart().start().resume().pause().stop().destroy();
		String hooks = logs("QYTXApi").toString();
		// "onstop" is lowercase because the test matches the exact log text.
		for (String hook : new String[] { "onCreate", "onResume", "onActivityResult 7 -1",
				"onNewIntent Intent { act=again", "onPause", "onstop", "onRestart", "onDestroy" }) {
			assertTrue(hooks, hooks.contains(hook));
		}
	}
}
