/*
 * Steers the login WebView's navigation. A redirect URL is parsed and sent to the callback, the
 * login and centre pages trigger loading of a signed auth URL, and links ending in "apk" go to the
 * system through ACTION_VIEW. Every load error is reported as a network error, page start and
 * finish toggle progress, and SSL errors cancel the load.
 */
package cn.com.chinatelecom.account.lib.ct;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 包含认证、登录、登录结果三个环节的处理
 * 
 * 
 */
final class LoginWebViewClient extends WebViewClient {

	final LoginWebView webView;

	LoginWebViewClient(LoginWebView wv) {
		this.webView = wv;
	}

	/**
	 * 处理登录页、个人中心页和回调地址：登录页和个人中心页时拼接授权请求地址并加载，回调地址时拆分URL参数并回调LoginCallback
	 * 
	 * @param url
	 *            地址
	 * @return true-地址处理完毕或地址为空 false-继续加载
	 */
	private boolean handleUrl(String url) {
		// A null URL counts as handled, so callers stop rather than load it.
		if (url == null) {
			return true;
		}
		if (url.startsWith(webView.redirectUrl)) {
			webView.notifyResult(LoginWebView.parseResultUrl(url));
			return true;
		}
		
		// This returns false even after loadPage, so the caller keeps going. In onPageStarted, the
		// new auth load replaces the original page.
		if(url.startsWith(webView.loginUrl) || url.startsWith(webView.centreUrl)){
			if (webView.appInfo != null) {
				webView.buildAuthUrl();
				webView.loadPage(webView.authUrl);
			}
			return false;
		}
	
		return false;
	}


	 public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError sslErr)
     {
         // Cancelling aborts the load on any certificate error.
         handler.cancel();
     }

	// 页面跳转处理
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (handleUrl(url)){
			return true;
		}
		// Such links open from the WebView's context, so another app handles the download.
		if (url.endsWith("apk")) {
			webView.handlingDownload = true;
			Uri uri = Uri.parse(url);
			Intent i = new Intent(Intent.ACTION_VIEW, uri);
			webView.context.startActivity(i);
			return true;
		}
		return super.shouldOverrideUrlLoading(view, url);
	}

	// 请求异常处理
	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		// notifyError reaches onNetworkError, which finishes the activity.
		webView.notifyError();
	}

	// 页面加载事件处理
	public final void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		if (webView.callback != null) {
			webView.callback.hideProgress();
		}
	}

	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		if (webView.callback != null) {
			webView.callback.showProgress();
		}
		// This also catches URLs that reach page start without passing shouldOverrideUrlLoading,
		// such as those given to loadUrl; a handled redirect stops loading here.
		if (handleUrl(url)) {
			view.stopLoading();
			return;
		}
	}
}
