/*
 * Hosts a web login page in a portrait activity and reports the outcome to the launching component
 * through the Messenger passed as the "InstallResult" extra. onCreate builds the start URL from
 * intent extras and wraps the app id and secret in a RequestSigner, which LoginWebView later uses
 * to sign auth requests. It then shows a loading dialog and installs a LoginResultHandler as the
 * callback; that handler sends the result and finishes this activity. A back press sends a
 * user-cancelled AuthResult through the same Messenger instead.
 */
package cn.com.chinatelecom.account.lib.ct;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import java.io.File;

import cn.com.chinatelecom.account.lib.apk.RequestSigner;
import cn.com.chinatelecom.account.lib.apk.AuthResult;
import cn.com.chinatelecom.account.lib.apk.TelecomProcessState;

public class DownloadApkActivity extends Activity{
	LoginWebView loginWebView = null;
	AlertDialog alertDialog = null;
	private File apkFile = null;
	private int downloadState = 1;
	private String url = null;
	private String requestUrl = "";
	private String responseUrl = "";
	ProgressDialog progressDialog;
	/**
	 * Read directly by LoginResultHandler; when it is null, no result of any kind is sent.
	 */
	Messenger resultMessenger;

	protected void onCreate(Bundle savedInstanceState) {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		resultMessenger = getIntent().getParcelableExtra("InstallResult");
		String timestamp = getIntent().getStringExtra("Timestamp");
		String appId = getIntent().getStringExtra("app_id");
		String userToken = getIntent().getStringExtra("userToken");
		String sign = getIntent().getStringExtra("sign");
		String appSecret = getIntent().getStringExtra("appSecret");
		requestUrl = getIntent().getStringExtra("requestUrl");
		responseUrl = getIntent().getStringExtra("responseUrl");
		
		// Values are appended as given, without encoding. For example, requestUrl R, appId A,
		// timestamp T and sign S give R?clientId=A&timeStamp=T&sign=S, and a non-empty userToken U
		// is placed first as R?userToken=U&clientId=A&...
		if (TextUtils.isEmpty(userToken)) {
			this.url = requestUrl + "?clientId=" + appId + "&timeStamp=" + timestamp + "&sign=" + sign;
		} else {
			this.url = requestUrl + "?userToken=" + userToken + "&clientId=" + appId + "&timeStamp="
					+ timestamp + "&sign=" + sign;
		}
		
		RequestSigner signer = new RequestSigner();
		signer.appId = appId;
		signer.appSecret = appSecret;
		// An empty appId overrides both forms above, so requestUrl is loaded bare with no query.
		if (TextUtils.isEmpty(appId)) {
			this.url = requestUrl;
		}

		// This must come before setContentView. It enables the title-bar spinner that showProgress
		// and hideProgress toggle.
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		RelativeLayout rl = new RelativeLayout(this);
		loginWebView = new LoginWebView(this);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		loginWebView.setLayoutParams(params);
		loginWebView.setVisibility(WebView.INVISIBLE);
		rl.addView(loginWebView);
		
		// The redirect prefix marks the callback URL whose parameters end the login. The signer
		// lets the view build signed auth URLs when the login or centre page loads.
		loginWebView.setRedirectUrl(responseUrl);
		loginWebView.setAppInfo(signer); 
		setContentView(rl);
		
		loginWebView.setVisibility(WebView.VISIBLE);
		loginWebView.loadPage(url);
		// hideProgress dismisses this dialog when a page finishes; onDestroy cancels it if it is
		// still up.
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("正在加载页面，请稍候");
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
		
		loginWebView.setCallback(new LoginResultHandler(this));

		super.onCreate(savedInstanceState);
	}

	protected void onPause() {
		super.onPause();
	}

	public void onBackPressed()
	{
		// msg.what keeps the default 0 from Message.obtain here, while failures elsewhere use -1.
		if(resultMessenger != null){
			Message msg = Message.obtain();
			try {
				AuthResult result = new AuthResult();
				result.result = TelecomProcessState.TelecomStateUserCanceledFlag;
				result.errorDescription = "用户取消";
				msg.obj = result;
				resultMessenger.send(msg);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		finish();
	}

	protected void onStop() {
		super.onStop();
	}

	protected void onDestroy() {
		// This covers the activity closing before any page has finished loading.
		if(progressDialog !=null && progressDialog.isShowing()){
			progressDialog.cancel();
		}
		super.onDestroy();
	}

}
