package cn.com.chinatelecom.account.lib.ct;

import android.os.Bundle;

/**
 * 登录页面的回调：登录结果、网络错误和加载进度
 *
 */
public interface LoginCallback {

	/**
	 * 回调地址被打开时调用
	 * 
	 * @param bundle
	 *            回调地址中的参数
	 */
	void onLoginResult(Bundle bundle);

	/**
	 * 页面加载出错时调用
	 */
	void onNetworkError();

	/**
	 * 页面开始加载时调用
	 */
	void showProgress();

	/**
	 * 页面加载完成时调用
	 */
	void hideProgress();
}
