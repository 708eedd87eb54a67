/*
 * Runnable demo of the libraries under Robolectric. main runs the single JUnit test, which prints
 * the device-info and QR-code request parameters and a computed request signature. It then drives
 * the web login screen and the one-tap login. The web flow builds the download activity from an
 * Intent of extras, locates its WebView and feeds a callback address to the page's WebViewClient;
 * the result comes back as a Message through the Messenger extra. The one-tap flow follows the
 * manager's init, offerNumber, openLoginAuth order.
 */
package com.galravan.example;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.chinatelecom.account.lib.apk.AuthResult;
import cn.com.chinatelecom.account.lib.apk.DeviceInfoRequest;
import cn.com.chinatelecom.account.lib.apk.QrCodeLoginRequest;
import cn.com.chinatelecom.account.lib.apk.RequestSigner;
import cn.com.chinatelecom.account.lib.ct.DownloadApkActivity;
import cn.com.chinatelecom.account.sdk.CtAuth;
import cn.com.chinatelecom.account.sdk.R;

import com.g.elogin.EloginManager;
import com.galravan.authbase.AuthManagerConfig;
import com.galravan.authbase.UIConfig;
import com.galravan.ctccauth.CtccAuthManager;

/**
 * What an app that uses these libraries writes, run under Robolectric, which stands in for
 * Android. The one-tap login answers come from the stand-in for the operator's SDK (stubs/), and
 * the web login page is played by calling the screen's WebViewClient with the page's addresses.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    public static void main(String[] args) {
        // Runs through JUnit so the Robolectric runner sets up the Android environment the test
        // method needs.
        Result result = JUnitCore.runClasses(Example.class);
        System.out.println(result.wasSuccessful() ? "example done" : "example failed: " + result.getFailures());
        // Robolectric leaves its looper threads running, so end the program here.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("version: " + EloginManager.VERSION_NAME + " / " + EloginManager.VERSION_CODE);

        // Granted before DeviceInfoRequest is built, so the request is created with phone-state
        // access in place.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        DeviceInfoRequest deviceInfo = new DeviceInfoRequest(app);
        deviceInfo.appId = "8138111";
        deviceInfo.appSecret = "app-secret";
        deviceInfo.appVersion = "1.0";
        // TreeMap sorts the keys, so the parameters print in a stable order.
        System.out.println("device info params: " + new TreeMap<String, String>(deviceInfo.toParamMap()));

        QrCodeLoginRequest qrCode = new QrCodeLoginRequest("uuid-42", "access-token", "8138111", "app-secret");
        System.out.println("qr-code login params: " + new TreeMap<Object, Object>(qrCode.toParamMap()));

        RequestSigner signer = new RequestSigner();
        signer.appId = "8138111";
        signer.appSecret = "app-secret";
        signer.timeStamp = "20261216120000";
        // The signer's fields must be filled before computeSign, which sets sign.
        signer.computeSign();
        System.out.println("request sign: " + signer.sign);

        webLogin(app);
        oneTapLogin(app);
    }

    private static void webLogin(Application app) {
        // Bound to the main looper, so this handler runs only when that looper is idled at the end
        // of webLogin.
        Messenger messenger = new Messenger(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // msg.obj is cast to AuthResult; any other payload would throw ClassCastException
                // here.
                AuthResult result = (AuthResult) msg.obj;
                System.out.println("web login: what=" + msg.what + " result=" + result.result + " "
                        + result.errorDescription + " accessToken=" + result.accessToken + " openId="
                        + result.accountInfo.openId + " userId=" + result.accountInfo.userId + " nickName="
                        + result.accountInfo.nickName);
            }
        });
        // The extras carry the app credentials, the request address and responseUrl, which
        // prefixes the callback fed in below. The Messenger goes under InstallResult so the
        // activity can reply.
        Intent intent = new Intent(app, DownloadApkActivity.class)
                .putExtra("app_id", "8138111")
                .putExtra("appSecret", "app-secret")
                .putExtra("Timestamp", "20261216120000")
                .putExtra("sign", "request-sign")
                .putExtra("requestUrl", "https://open.e.189.cn/api/oauth2/request.do")
                .putExtra("responseUrl", "https://app.example/callback")
                .putExtra("InstallResult", messenger);
        // setup takes the activity through create, start and resume, so its views exist before
        // they are searched.
        Activity activity = Robolectric.buildActivity(DownloadApkActivity.class, intent).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Assumes the WebView is the first child of the first child of the content view; a
        // different layout would throw here.
        WebView webView = (WebView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        System.out.println("web login page: " + shadowOf(webView).getLastLoadedUrl());
        // Acts as if the page navigated to the callback. The query holds the result and token
        // fields, and the fragment after # holds the account fields.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://app.example/callback"
                + "?result=0&accessToken=at-1&atExpiresIn=2592000#openId=open-1&userId=10086&nickName=Li");
        // Delivers any Message the activity posted to the handler above.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void oneTapLogin(Application app) {
        AuthManagerConfig config = new AuthManagerConfig();
        config.context = app;
        config.ctccAppId = "8138111";
        config.ctccAppKey = "app-key";
        config.timeOut = 5000;
        config.uiConfig = new UIConfig();
        CtccAuthManager manager = new CtccAuthManager();
        // Prints the code that init returns.
        System.out.println("one-tap init: " + manager.init(config));
        manager.offerNumber(message -> System.out.println("one-tap offerNumber: " + message));
        manager.openLoginAuth(message -> System.out.println("one-tap login: " + message));
        // a person taps the login button of the auth page
        CtAuth.getInstance().tap(R.id.ct_account_login_btn);
        // Read after the tap, because the login step completes the request body.
        System.out.println("one-tap request body: " + new TreeMap<String, String>(manager.getRequestBodyMap()));
        // Closes the page only after the body has been read.
        manager.closeAuthActivity();
    }
}
