/*
 * Stand-in for the operator's login SDK: a plain replacement, written for this project, that lets
 * CtccAuthManager run without the real SDK. It is not the operator's code.
 */
package cn.com.chinatelecom.account.sdk;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import cn.com.chinatelecom.account.api.CtSetting;

/**
 * One-tap login entry. It does not reach the operator: requestPreLogin hands out a new access code
 * once an app id is set, and the auth page is only kept, not drawn; {@link #tap(int)} plays a
 * person's tap on it. Every answer goes to the listener at once, as JSON text. What the caller
 * hands in is kept in the public fields.
 */
public final class CtAuth {

    /** The stand-in's own codes for calls made out of order, and the operator's switch code. */
    static final int RESULT_NOT_INIT = 80100;
    static final int RESULT_NO_PRE_LOGIN = 80101;
    static final int RESULT_CANCEL = 80200;
    static final int RESULT_SWITCH_ACCOUNT = 80201;

    private static final CtAuth INSTANCE = new CtAuth();

    public Context context;
    public String appId;
    public String appSecret;
    public boolean logEnabled;
    public CtSetting setting;
    public AuthPageConfig authPageConfig;
    public AuthViewConfig authViewConfig;

    private String accessCode;
    private ResultListener authListener;

    public static CtAuth getInstance() {
        return INSTANCE;
    }

    /** Starts a new session: earlier codes and an open page are dropped. */
    public void init(Context context, String appId, String appSecret, boolean logEnabled) {
        this.context = context;
        this.appId = appId;
        this.appSecret = appSecret;
        this.logEnabled = logEnabled;
        accessCode = null;
        authListener = null;
    }

    public void requestPreLogin(CtSetting setting, ResultListener listener) {
        this.setting = setting;
        if (TextUtils.isEmpty(appId)) {
            listener.onResult(answer(RESULT_NOT_INIT, "未初始化", null));
            return;
        }
        accessCode = UUID.randomUUID().toString();
        listener.onResult(answer(0, "成功", new String[]{"accessCode", accessCode}));
    }

    public void openAuthActivity(Context context, AuthPageConfig pageConfig, AuthViewConfig viewConfig,
            ResultListener listener) {
        if (accessCode == null) {
            listener.onResult(answer(RESULT_NO_PRE_LOGIN, "未预取号", null));
            return;
        }
        this.context = context;
        authPageConfig = pageConfig;
        authViewConfig = viewConfig;
        authListener = listener;
    }

    public void finishAuthActivity() {
        authListener = null;
    }

    /** Plays a person's tap on the view with this id of the open auth page; nothing when closed. */
    public void tap(int viewId) {
        if (authListener == null) {
            return;
        }
        int[] ids = authPageConfig.authActivityViewIds;
        if (viewId == ids[3]) {
            authListener.onResult(answer(0, "成功",
                    new String[]{"accessCode", accessCode, "authCode", UUID.randomUUID().toString()}));
        } else if (viewId == ids[6]) {
            authListener.onResult(answer(RESULT_SWITCH_ACCOUNT, "切换登录方式", null));
        } else if (viewId == ids[0]) {
            ResultListener listener = authListener;
            authListener = null;
            listener.onResult(answer(RESULT_CANCEL, "用户取消", null));
        } else {
            for (int i = 0; i < authPageConfig.extendViewIds.length; i++) {
                if (viewId != 0 && viewId == authPageConfig.extendViewIds[i]) {
                    View view = new View(context);
                    view.setId(viewId);
                    authPageConfig.extendViewListeners[i].onClick(view);
                }
            }
        }
    }

    /** {"result":..,"msg":..} with "data" built from name, value pairs when given. */
    private static String answer(int result, String msg, String[] data) {
        try {
            JSONObject json = new JSONObject().put("result", result).put("msg", msg);
            if (data != null) {
                JSONObject dataJson = new JSONObject();
                for (int i = 0; i < data.length; i += 2) {
                    dataJson.put(data[i], data[i + 1]);
                }
                json.put("data", dataJson);
            }
            return json.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
