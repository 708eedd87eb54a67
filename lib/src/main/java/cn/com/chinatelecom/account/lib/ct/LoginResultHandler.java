/*
 * Turns LoginWebView events into AuthResult messages for the activity's Messenger and then closes
 * the activity. onLoginResult converts the Bundle parsed from the redirect URL, and onNetworkError
 * reports a load failure; both set handlingDownload before finishing. showProgress and
 * hideProgress drive the title-bar spinner, and hideProgress also dismisses the loading dialog.
 */
package cn.com.chinatelecom.account.lib.ct;

import android.os.Bundle;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;

import java.net.URLDecoder;

import cn.com.chinatelecom.account.lib.apk.AuthResult;
import cn.com.chinatelecom.account.lib.apk.TelecomException;
import cn.com.chinatelecom.account.lib.apk.UserInfo;

/**
 * 包含onLoginResult、onNetworkError回调处理实现
 *
 */
final class LoginResultHandler implements LoginCallback {
	
	/**
	 * The activity's messenger, web view and dialog fields are all read through this reference.
	 */
	final DownloadApkActivity activity;

	LoginResultHandler(DownloadApkActivity activity) {
		this.activity = activity;
	}
	
	public final void onLoginResult(Bundle bundle) {
		
		AuthResult loginResult = new AuthResult();
		Message msg = Message.obtain();
		
		try {
			// A missing or non-numeric "result" throws here and falls to the catch, where it
			// becomes an account error.
			loginResult.result = Integer.parseInt(bundle.getString("result"));
			
			// 0 means success. Any other code passes through unchanged, with at most a decoded
			// description.
			if (loginResult.result == 0) {
				UserInfo accountInfo = new UserInfo();
				loginResult.accountInfo = accountInfo;
				loginResult.userToken = bundle.getString("userToken");
				loginResult.utExpiresIn = bundle.getString("utExpiresIn");
				loginResult.accessToken = bundle.getString("accessToken");
				loginResult.atExpiresIn = bundle.getString("atExpiresIn");
				accountInfo.openId = bundle.getString("openId");
				accountInfo.nickName = bundle.getString("nickName");
				accountInfo.userIconUrl = bundle.getString("userIconUrl");
				accountInfo.userIconUrl2 = bundle.getString("userIconUrl2");
				loginResult.errorDescription = "成功";
				
				// The value round-trips through Long, so "00123" becomes "123". A missing or
				// non-numeric userId throws and turns the whole result into an account error, even
				// though the fields above were already filled.
				accountInfo.userId = String.valueOf(Long.parseLong(bundle.getString("userId")));
				accountInfo.userName = bundle.getString("userName");
                accountInfo.mailp = bundle.getString("mailp");
            } else {
                if(!TextUtils.isEmpty(bundle.getString("error_description"))){
                    // The description arrives URL-encoded in the redirect, so for example "a+b"
                    // becomes "a b".
                    loginResult.errorDescription = URLDecoder.decode(bundle.getString("error_description"));
				}
			}
			// what is 0 for a parsed result, whatever its code, and -1 only when parsing failed.
			msg.what = 0;
		} catch (Exception e) {
			e.printStackTrace();
			msg.what = -1;
			loginResult.result = TelecomException.TelecomAccountErrorFlag;
			loginResult.errorDescription = "帐号错误";
		}
		msg.obj = loginResult;
		
		if(activity.resultMessenger != null){
			try {
				activity.resultMessenger.send(msg);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		// The flag is set before closing, whether or not the message reached the Messenger.
		activity.loginWebView.handlingDownload = true;
		activity.finish();
	}

	
	/**
	 * Called for every WebView load error, so any failed request reports a network failure and
	 * closes the activity.
	 */
	public final void onNetworkError() {
		AuthResult loginResult = new AuthResult();
		Message msg = Message.obtain();
		msg.what = -1;
		loginResult.result = TelecomException.TelecomNetworkExceptionFlag;
		loginResult.errorDescription = "网络错误";
		msg.obj = loginResult;
		
		if(activity.resultMessenger != null){
			try {
				activity.resultMessenger.send(msg);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		activity.loginWebView.handlingDownload = true;
		activity.finish();
	}

	@Override
	public final void showProgress() {
		activity.setProgressBarIndeterminateVisibility(true);
	}

	@Override
	public final void hideProgress() {
		activity.setProgressBarIndeterminateVisibility(false);
		if(activity.progressDialog != null && activity.progressDialog.isShowing()){
			activity.progressDialog.dismiss();
		}
		
	}

}
