/*
 * Demo activity that wires eight buttons to QYTXApi calls: init, login, account switch, sending
 * role data, two payments that differ only in amount, exit, and a call to d.c(). It forwards its
 * lifecycle callbacks and activity results to the matching QYTXApi methods. The appId and appKey
 * fields are shared by init, login and both payment requests. Results arrive through listener
 * callbacks and are logged under the tag "kk" or shown as a toast. A successful exit, from the
 * button or the back key, ends the process with System.exit(0).
 */
package com.example.qytxsdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.qytx.common.ApiListenerInfo;
import com.qytx.common.ExitListener;
import com.qytx.common.InitListener;
import com.qytx.common.QYTXApi;
import com.qytx.common.UserApiListenerInfo;
import com.qytx.model.LoginMessageinfo;
import com.qytx.model.PaymentInfo;
import com.qytx.utils.d;
import com.test.ky.R;

public class MainActivity extends Activity implements View.OnClickListener{

	/**
	 * Public fields filled by bindViews; each one uses this activity as its click listener.
	 */
	public Button btnInit, btnLogin, btnSetExtData, btnPay, btnExit,btnSwitchAccount,btnPay50,btnDestroy;
	
	private int appId=100000;

	private String appKey="123456";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView, or Android throws an
		// AndroidRuntimeException.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 全屏显示
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_main);
		// The SDK gets the activity before bindViews, so no button can call QYTXApi before
		// onCreate has been forwarded.
		QYTXApi.onCreate(this);
		bindViews();
		// Logout can be reported by the SDK at any time, not only after a button press, so the
		// listener is registered once here.
		QYTXApi.setUserListener(new UserApiListenerInfo(){
			public void onLogout(Object result) {
				super.onLogout(result);
				Toast.makeText(MainActivity.this, result.toString()+"登出", Toast.LENGTH_LONG).show();
			}
		});
		Log.i("kk", "重启");



	}
	private void bindViews() {
		btnInit = findViewById(R.id.btnInit);
		btnLogin = findViewById(R.id.btnLogin);
		btnSetExtData = findViewById(R.id.btnSetExtData);
		btnPay = findViewById(R.id.btnPay);
		btnExit = findViewById(R.id.btnExit);
		btnSwitchAccount=findViewById(R.id.btnSwitchAccount);
		btnPay50=findViewById(R.id.btnPay50);
		// The layout id is btndes, not btnDestroy; onClick matches on R.id.btndes.
		btnDestroy=findViewById(R.id.btndes);
		
		
		btnInit.setOnClickListener(this);
		btnLogin.setOnClickListener(this);
		btnSetExtData.setOnClickListener(this);
		btnPay.setOnClickListener(this);
		btnExit.setOnClickListener(this);
		btnSwitchAccount.setOnClickListener(this);
		btnPay50.setOnClickListener(this);
		btnDestroy.setOnClickListener(this); 


	}
	@Override
	public void onClick(View v) {

		// This check is a separate if, not part of the else-if chain below. View ids are distinct,
		// so only one branch still runs per click.
		if (v.getId() == R.id.btnInit) {
			QYTXApi.initInterface(MainActivity.this, appId, appKey,new InitListener() {

				@Override
				public void Success(String result) {
					Log.i("kk", "初始化成功"+result);
				}

				@Override
				public void fail(String error) {
					Log.i("kk", error);
				}
			});
		}

		if (v.getId() == R.id.btnLogin) {


			QYTXApi.login(MainActivity.this, appId, appKey, new ApiListenerInfo(){
				public void onSuccess(Object result) {
					if(result!=null){
						// A non-null result is cast to LoginMessageinfo; any other type would
						// throw ClassCastException.
						LoginMessageinfo info=(LoginMessageinfo) result;

						Log.i("kk", "登录结果:"+info.getResult()+"|msg"+info.getMsg()
								+"|time"+info.getTime()+"|uid"+info.getUid()+QYTXApi.getGameurl(MainActivity.this));
					}

				}

			});
		}
		else if(v.getId()==R.id.btnSwitchAccount){
			QYTXApi.switchAccount();
		}

		else if(v.getId()==R.id.btnSetExtData){

			// Twelve positional string arguments, passed as literal values for this demo.
			QYTXApi.setExtData(MainActivity.this, "enterServer", "11", 
					"奇遇天下", "99", "1", "1区", "80", "8", "逍遥", "21322220", "54456588");

		}

		else if(v.getId()==R.id.btnPay){

			

			// The amount is a string in yuan: "1" here and "50" in the btnPay50 branch. All other
			// fields match.
			PaymentInfo info=new PaymentInfo();
			info.setAppid(appId);
			info.setAppKey(appKey);

			// 1.充值方式码值
			info.setAgent("");

			// 1.金额，单位：(元)
			info.setAmount("1");

			// 1.商户订单号
			info.setBillno("");

			info.setExtrainfo("");

			// 商品名称
			info.setSubject("元宝");

			// 1.是否调试
			info.setIstest("1");

			// 1.角色id
			info.setRoleid("1111");

			// 1.角色名称
			info.setRolename("jq");

			// 1.角色等级
			info.setRolelevel("100");

			// 1.服务号id
			info.setServerid("8888");

			// 1.玩家uid
			info.setUid("");

			// The callback fires when the payment screen closes, and its result is only logged.
			QYTXApi.payment(this, info, new ApiListenerInfo(){
				public void onSuccess(Object result) {

					super.onSuccess(result);
					if(result!=null){
						Log.i("kk", "充值界面关闭"+result.toString());
					}

				}

			});

		}
		else if(v.getId()==R.id.btnPay50){
			PaymentInfo info=new PaymentInfo();
			info.setAppid(appId);
			info.setAppKey(appKey);
			
			//1.充值方式码值
			info.setAgent("");
			
			//1.金额，单位：(元)
			info.setAmount("50");
			
			//1.商户订单号
			info.setBillno("");
			
			info.setExtrainfo("");
			
			//商品名称
			info.setSubject("元宝");
			
			//1.是否调试
			info.setIstest("1");
			info.setRoleid("1111");
			
			//1.角色名称
			info.setRolename("jq");
			
			//1.角色等级
			info.setRolelevel("100");
			
			//1.服务号id
			info.setServerid("8888");
			
			//1.玩家uid
			info.setUid("");
			QYTXApi.payment(this, info, new ApiListenerInfo(){
				public void onSuccess(Object result) {

					super.onSuccess(result);
					if(result!=null){
						Log.i("kk", "充值界面关闭"+result.toString());
					}

				}

			});
		}
		else if(v.getId()==R.id.btnExit){

			QYTXApi.exit(MainActivity.this,new ExitListener() {

				@Override
				public void ExitSuccess(String result) {
					// System.exit stops the process at once, so onStop, onDestroy and their
					// QYTXApi forwarding do not run.
					System.exit(0);
				}

				// On failure nothing happens and the activity stays open.
				@Override
				public void fail(String error) {

				}
			});
		}
		else if(v.getId()==R.id.btndes){
			d.c();

		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results of activities started for this one are passed on so the SDK can handle its own
		// request codes.
		QYTXApi.onActivityResult(this, requestCode, resultCode, data);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		QYTXApi.onDestroy(this);
	
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed by returning true, so the activity does not finish here. It closes only
		// if the SDK reports ExitSuccess.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			QYTXApi.exit(MainActivity.this,new ExitListener() {

				@Override
				public void ExitSuccess(String result) {
					System.exit(0);
				}

				@Override
				public void fail(String error) {

				}
			});

			
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Unlike the other forwards, only the intent is passed, not the activity.
		QYTXApi.onNewIntent(intent);
	}
	@Override
	protected void onPause() {
		super.onPause();
		QYTXApi.onPause(this);
	}
	@Override
	protected void onRestart() {
		super.onRestart();
		QYTXApi.onRestart(this);

	}
	@Override
	protected void onResume() {
		super.onResume();
		QYTXApi.onResume(this);

	}
	@Override
	protected void onStop() {
		super.onStop();
		QYTXApi.onstop(this);
	}
	
	
}
