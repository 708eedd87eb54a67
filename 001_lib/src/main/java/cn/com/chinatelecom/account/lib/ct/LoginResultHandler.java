package cn.com.chinatelecom.account.lib.ct;

import android.os.Bundle;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;

import java.net.URLDecoder;

import cn.com.chinatelecom.account.lib.apk.AuthResult;

/**
 * 包含onLoginResult、onNetworkError回调处理实现
 *
 */
final class LoginResultHandler implements LoginCallback {
	
	final DownloadApkActivity activity;

	LoginResultHandler(DownloadApkActivity activity) {
		this.activity = activity;
	}
	
	public final void onLoginResult(Bundle bundle) {
		
		AuthResult loginResult = new AuthResult();
		Message msg = Message.obtain();
		
		try {
			loginResult.resultCode = Integer.parseInt(bundle.getString("result"));
			
			if (loginResult.resultCode == 0) {
				loginResult.userToken = bundle.getString("userToken");
				loginResult.utExpiresIn = bundle.getString("utExpiresIn");
				loginResult.accessToken = bundle.getString("accessToken");
				loginResult.atExpiresIn = bundle.getString("atExpiresIn");
				loginResult.openId = bundle.getString("openId");
				loginResult.nickName = bundle.getString("nickName");
				loginResult.userIconUrl = bundle.getString("userIconUrl");
				loginResult.userIconUrl2 = bundle.getString("userIconUrl2");
				loginResult.message = "成功";
				
				loginResult.userId = Long.parseLong(bundle.getString("userId"));
				loginResult.userName = bundle.getString("userName");
                loginResult.mailp = bundle.getString("mailp");
            } else {
                if(!TextUtils.isEmpty(bundle.getString("error_description"))){
                    loginResult.message = URLDecoder.decode(bundle.getString("msg"));
				}
			}
			msg.what = 0;
		} catch (Exception e) {
			e.printStackTrace();
			msg.what = -1;
			loginResult.resultCode = 20481;
			loginResult.message = "帐号错误";
		}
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

	
	public final void onNetworkError() {
		AuthResult loginResult = new AuthResult();
		Message msg = Message.obtain();
		msg.what = -1;
		loginResult.resultCode = 8193;
		loginResult.message = "网络错误";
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
