/*
 * Drives DownloadApkActivity under Robolectric. start launches it with the extras it reads, and
 * tests then call its WebViewClient callbacks directly. Each test reads what the activity loaded,
 * showed, started or sent back. Results come as Messages through the Messenger in the
 * "InstallResult" extra and are copied into messages. onlyResult idles the looper, requires
 * exactly one message with the expected what, and returns its AuthResult. Across the tests, what
 * is 0 for a result the page returned and for a user cancel, and -1 for a local account or network
 * error.
 */
package cn.com.chinatelecom.account.lib.ct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import cn.com.chinatelecom.account.lib.apk.AuthResult;
import cn.com.chinatelecom.account.lib.apk.RequestSigner;

@RunWith(RobolectricTestRunner.class)
public class DownloadApkActivityTest {

	private static final String REQUEST_URL = "http://127.0.0.1/wap/request.do";
	private static final String RESPONSE_URL = "http://127.0.0.1/callback";

	/**
	 * JUnit makes a new instance for each test method, so this list starts empty for each test.
	 * One test clears it between two launches.
	 */
	private final List<Message> messages = new ArrayList<Message>();

	private DownloadApkActivity start(String appId, String userToken) {
		Messenger messenger = new Messenger(new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				// After handleMessage returns, the Looper recycles the Message, so a copy keeps
				// what and obj readable later.
				Message copy = Message.obtain();
				copy.copyFrom(msg);
				messages.add(copy);
			}
		});
		Intent intent = new Intent()
				.putExtra("app_id", appId)
				.putExtra("appSecret", "secret")
				.putExtra("Timestamp", "20261216120000")
				.putExtra("sign", "s1")
				.putExtra("userToken", userToken)
				.putExtra("requestUrl", REQUEST_URL)
				.putExtra("responseUrl", RESPONSE_URL)
				.putExtra("InstallResult", messenger);
		ActivityController<DownloadApkActivity> controller =
				Robolectric.buildActivity(DownloadApkActivity.class, intent);
		// setup runs the activity through create, start and resume, so the WebView has its client
		// and first URL before the test looks.
		return controller.setup().get();
	}

	private WebViewClient client(DownloadApkActivity activity) {
		return shadowOf(activity.loginWebView).getWebViewClient();
	}

	private AuthResult onlyResult(int what) {
		// Messenger sends are only queued, so the looper is idled before counting.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, messages.size());
		assertEquals(what, messages.get(0).what);
		return (AuthResult) messages.get(0).obj;
	}

	@Test
	public void loadsSignedRequestAndShowsProgressUntilPageFinished() {
		DownloadApkActivity activity = start("app1", null);
		// The sign extra "s1" is passed into the query unchanged. When a user token is given, it
		// comes first, ahead of clientId.
		assertEquals(REQUEST_URL + "?clientId=app1&timeStamp=20261216120000&sign=s1",
				shadowOf(activity.loginWebView).getLastLoadedUrl());
		ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// The progress dialog shown at launch is dismissed once the page has finished.
		client(activity).onPageFinished(activity.loginWebView, REQUEST_URL);
		assertTrue(!dialog.isShowing());

		assertEquals(REQUEST_URL + "?userToken=ut&clientId=app1&timeStamp=20261216120000&sign=s1",
				shadowOf(start("app1", "ut").loginWebView).getLastLoadedUrl());
		// With an empty app id, the request URL is loaded with no query at all.
		assertEquals(REQUEST_URL, shadowOf(start("", null).loginWebView).getLastLoadedUrl());
	}

	@Test
	public void loginPageLoadsSignedTokenAddress() {
		DownloadApkActivity activity = start("app1", null);
		// When a login.do page starts loading, the activity loads accessSuitToken.do instead. That
		// address is signed by RequestSigner from appId, secret and the new timeStamp, not with
		// the "s1" extra.
		client(activity).onPageStarted(activity.loginWebView, "http://e.189.cn/wap/login.do?x=1", null);
		Uri loaded = Uri.parse(shadowOf(activity.loginWebView).getLastLoadedUrl());
		assertEquals("/api/oauth2/accessSuitToken.do", loaded.getPath());
		assertEquals("app1", loaded.getQueryParameter("clientId"));
		RequestSigner signer = new RequestSigner();
		signer.appId = "app1";
		signer.appSecret = "secret";
		signer.timeStamp = loaded.getQueryParameter("timeStamp");
		signer.computeSign();
		// getQueryParameter decodes the value, so it is compared with the decoded sign.
		assertEquals(Uri.decode(signer.sign), loaded.getQueryParameter("sign"));
	}

	@Test
	public void responseUrlSendsAuthResultAndFinishes() {
		DownloadApkActivity activity = start("app1", null);
		// Returning true means the activity handles the response URL itself. Tokens come from the
		// query and account fields from the fragment.
		assertTrue(client(activity).shouldOverrideUrlLoading(activity.loginWebView, RESPONSE_URL
				+ "?result=0&accessToken=at&atExpiresIn=3600&userToken=ut&utExpiresIn=7200"
				+ "#openId=o1&nickName=nick&userIconUrl=i1&userIconUrl2=i2&userId=42&userName=u&mailp=m"));
		AuthResult result = onlyResult(0);
		assertEquals(0, result.result);
		assertEquals("at", result.accessToken);
		assertEquals("3600", result.atExpiresIn);
		assertEquals("ut", result.userToken);
		assertEquals("7200", result.utExpiresIn);
		assertEquals("o1", result.accountInfo.openId);
		assertEquals("nick", result.accountInfo.nickName);
		assertEquals("i1", result.accountInfo.userIconUrl);
		assertEquals("i2", result.accountInfo.userIconUrl2);
		assertEquals("42", result.accountInfo.userId);
		assertEquals("u", result.accountInfo.userName);
		assertEquals("m", result.accountInfo.mailp);
		// The activity finishes once the result has been sent.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void failedResultKeepsItsCodeAndDecodedDescription() {
		DownloadApkActivity activity = start("app1", null);
		// onPageStarted also reaches response handling. The percent-encoded UTF-8 description is
		// decoded.
		client(activity).onPageStarted(activity.loginWebView,
				RESPONSE_URL + "?result=10012&error_description=%E5%AF%86%E7%A0%81%E9%94%99%E8%AF%AF", null);
		// A failing server result still comes with what 0 and keeps its own code. Here, with no
		// fragment, there is no account info.
		AuthResult result = onlyResult(0);
		assertEquals(10012, result.result);
		assertEquals("密码错误", result.errorDescription);
		assertNull(result.accountInfo);
	}

	@Test
	public void badResultOrUserIdIsAccountError() {
		DownloadApkActivity activity = start("app1", null);
		// A result that is not a number gives what -1 and code 20481.
		client(activity).shouldOverrideUrlLoading(activity.loginWebView, RESPONSE_URL + "?result=ok");
		AuthResult result = onlyResult(-1);
		assertEquals(20481, result.result);
		assertEquals("帐号错误", result.errorDescription);

		// The list is cleared because onlyResult requires exactly one message.
		messages.clear();
		activity = start("app1", null);
		// A numeric result with a non-numeric userId is also treated as an account error.
		client(activity).shouldOverrideUrlLoading(activity.loginWebView, RESPONSE_URL + "?result=0&userId=abc");
		assertEquals(20481, onlyResult(-1).result);
	}

	@Test
	public void loadErrorSendsNetworkError() {
		DownloadApkActivity activity = start("app1", null);
		// A load error gives code 8193 with what -1 and closes the activity.
		client(activity).onReceivedError(activity.loginWebView, -2, "down", REQUEST_URL);
		AuthResult result = onlyResult(-1);
		assertEquals(8193, result.result);
		assertEquals("网络错误", result.errorDescription);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backKeySendsUserCancel() {
		DownloadApkActivity activity = start("app1", null);
		// The back key reports 16387 with what 0 and finishes the activity.
		activity.onBackPressed();
		AuthResult result = onlyResult(0);
		assertEquals(16387, result.result);
		assertEquals("用户取消", result.errorDescription);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void apkLinkOpensViewIntent() {
		DownloadApkActivity activity = start("app1", null);
		// An .apk link is handed to an ACTION_VIEW intent instead of loading in the WebView, and
		// handlingDownload is set.
		assertTrue(client(activity).shouldOverrideUrlLoading(activity.loginWebView, "http://127.0.0.1/client.apk"));
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("http://127.0.0.1/client.apk", started.getDataString());
		assertTrue(activity.loginWebView.handlingDownload);
	}
}
