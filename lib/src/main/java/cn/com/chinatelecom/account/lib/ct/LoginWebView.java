/*
 * A WebView with JavaScript enabled that runs the web login flow and hands all navigation
 * decisions to LoginWebViewClient. It holds the state the client reads on each navigation: the
 * redirect prefix, the login and centre page prefixes, the signer and the callback. buildAuthUrl
 * stamps the signer with the current time and computes its sign. parseResultUrl turns the redirect
 * URL into a Bundle for the callback.
 */
package cn.com.chinatelecom.account.lib.ct;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import cn.com.chinatelecom.account.lib.apk.RequestSigner;

/**
 * 内嵌WebView包含登录功能处理
 * 
 * 
 */
public final class LoginWebView extends WebView {

	String redirectUrl;
	/**
	 * URLs starting with either of these prefixes are replaced by a freshly signed authUrl.
	 */
	String loginUrl = "http://e.189.cn/wap/login.do";
	String centreUrl = "http://e.189.cn/wap/centre.do";
	String authUrl;
	RequestSigner appInfo;
	LoginCallback callback;
	Context context = null;
	// 打开外部Apk下载地址或得到登录结果时置为true
	public boolean handlingDownload = false;

	/**
	 * 组织授权URL
	 */
	private final String tokenUrl = "https://open.e.189.cn/api/oauth2/accessSuitToken.do";
    /**
     * Gives a 14-digit timestamp; for example, a time of 14:05:09 ends in "140509".
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyyMMddHHmmss");
	public LoginWebView(Context context) {
		super(context);
		this.context = context;
		getSettings().setJavaScriptEnabled(true);
		// Field initializers, including webViewClient, run before this body, so the client already
		// exists here.
		setWebViewClient(webViewClient);
	}

	/**
	 * 调用处理登录的回调函数
	 * 
	 * @param bundle
	 *            Bundle包含有登录返回的参数
	 */
	protected final void notifyResult(Bundle bundle) {
		// Without a callback, results and errors are dropped silently.
		if (callback != null) {
			callback.onLoginResult(bundle);
		}
	}

	/**
	 * 调用处理异常的回调函数
	 */
	protected final void notifyError() {
		if (callback != null) {
			callback.onNetworkError();
		}
	}

	/**
	 * 设置跳转地址
	 * 
	 * @param url
	 *            授权成功，登录成功等跳转的地址
	 */
	public final void setRedirectUrl(String url) {
		redirectUrl = url;
	}

	/**
	 * 授权拼URL
	 */
	public final void buildAuthUrl(){
		// The callers shown only invoke this when appInfo is non-null. timeStamp is written to the
		// shared signer before computeSign so the sign covers this exact time, and the URL is left
		// in authUrl for the client to load.
		String appId = appInfo.appId;
		String timestamp = DATE_FORMAT.format(Calendar.getInstance().getTime());
		appInfo.timeStamp = timestamp;
		appInfo.computeSign();
		String sign = appInfo.sign;
		authUrl = tokenUrl + "?clientId=" + appId + "&timeStamp=" + timestamp + "&sign=" + sign;
	}
	/**
	 * 登录参数
	 * 
	 * @param values
	 *            包含客户端id和密钥
	 */
	public final void setAppInfo(RequestSigner values){
		appInfo = values;
	}
	/**
	 * 加载页面
	 * 
	 * @param url
	 *            要加载的页面的完整地址
	 */
	public final void loadPage(String url) {
		loadUrl(url);
	}
	
	/**
	 * 设置应用处理登录的回调函数
	 * 
	 * @param callback
	 *            回调函数
	 */
	public final void setCallback(LoginCallback callback) {
		this.callback = callback;
	}
	private WebViewClient webViewClient = new LoginWebViewClient(this);
	
	
	/**
	 * 回调解析参数
	 */
	public static Bundle parseResultUrl(String url) {
		// Query pairs are read first and fragment pairs second, so a key in both takes the
		// fragment value. For example, "cb?result=1#result=0" gives result "0".
		Uri uri = Uri.parse(url);
		Bundle bundle = parseParams(uri.getQuery());
		bundle.putAll(parseParams(uri.getFragment()));
		return bundle;
	}

	/**
	 * 解析
	 */
	private static Bundle parseParams(String text) {
		Bundle bundle = new Bundle();
		if (text == null)
			return bundle;
		String[] items = text.split("&");
		for (String item : items) {
			// Only items that split into exactly two parts are kept, so "a=b=c" and "a=" are
			// dropped. Values are not URL-decoded here.
			String[] group = item.split("=");
			if (2 == group.length) {
				bundle.putString(group[0], group[1]);
			}
		}
		return bundle;
	}
}
