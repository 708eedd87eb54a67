/*
 * Adapts the CtAuth one-tap login SDK to the shared IAuthAbstract contract. Callers run init
 * first, which starts the SDK with the configured app id and key. offerNumber then runs a
 * pre-login that stores an access code, and openLoginAuth shows the SDK's auth page and stores an
 * auth code and a fresh access code. Both flows report through the base class callbacks, passing
 * null on success or a message string on failure. getRequestBodyMap packs the stored codes for a
 * server request, and the auth page's layout, custom views and privacy text are built from the
 * UIConfig in the manager config.
 */
package com.galravan.ctccauth;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.com.chinatelecom.account.api.CtSetting;
import cn.com.chinatelecom.account.sdk.AuthPageConfig;
import cn.com.chinatelecom.account.sdk.AuthViewConfig;
import cn.com.chinatelecom.account.sdk.CtAuth;
import cn.com.chinatelecom.account.sdk.R;
import cn.com.chinatelecom.account.sdk.ResultListener;

import com.galravan.authbase.AuthManagerConfig;
import com.galravan.authbase.IAuthAbstract;
import com.galravan.authbase.IOfferNumberListener;
import com.galravan.authbase.ITokenListener;
import com.galravan.authbase.UIConfig;
import com.galravan.authbase.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CtccAuthManager extends IAuthAbstract implements View.OnClickListener {

    /**
     * 用户切换登录方式
     */
    private static final String RESULT_LOGIN_SWITCH_ACCOUNT = "80201";
    /**
     * Stored by the four-argument init and used by openLoginAuth to launch the auth activity.
     */
    private Context context;
    /**
     * Written by both the pre-login and the auth-page callbacks, so the later one wins. It is null
     * until a callback sets it, and "" if the response's data object lacks the key, because
     * optString is used.
     */
    private String accessCode;
    /**
     * Set only by the auth-page callback, so it stays null after a pre-login alone.
     */
    private String authCode;

    /**
     * Runs super.init before starting the SDK with the config's app id, key and log flag, then
     * returns the fixed ISP type 2 from getISPType.
     */
    public int init(AuthManagerConfig authManagerConfig) {
        super.init(authManagerConfig);
        init(authManagerConfig.getContext(), authManagerConfig.getCtccAppId(), authManagerConfig.getCtccAppKey(),
                authManagerConfig.isLogOpen());
        return getISPType();
    }

    /**
     * Builds a new map on each call. access_code and auth_code hold whatever the last callbacks
     * stored, so they are null if this runs before those callbacks.
     */
    public Map<String, String> getRequestBodyMap() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("appid", authManagerConfig.getCtccAppId());
        map.put("access_code", accessCode);
        map.put("auth_code", authCode);
        map.put("source", "10000");
        return map;
    }

    /**
     * Constant identifier that init returns to the caller.
     */
    public int getISPType() {
        return 2;
    }

    /**
     * 初始化
     *
     * @param context
     * @param appId              应用id
     * @param secretKey          应用秘钥
     * @param isCtAuthLogEnabled 打开log开关
     */
    public void init(Context context, String appId, String secretKey, boolean isCtAuthLogEnabled) {
        // Kept for openLoginAuth, which passes this context to openAuthActivity, while the view
        // config is built from the config's context.
        this.context = context;
        CtAuth.getInstance().init(context, appId, secretKey, isCtAuthLogEnabled);
    }


    /**
     * The super call runs first and receives the listener before the pre-login request starts.
     */
    public void offerNumber(IOfferNumberListener onOfferNumberResultListener) {
        super.offerNumber(onOfferNumberResultListener);
        CtSetting setting = new CtSetting();
        setting.setConnTimeout(authManagerConfig.getTimeOut());
        setting.setReadTimeout(authManagerConfig.getTimeOut());
        // The total timeout is twice the per-phase timeout. For example, a configured 3000 gives
        // 3000 for connect, 3000 for read and 6000 in total.
        setting.setTotalTimeout(authManagerConfig.getTimeOut() * 2);
        CtAuth.getInstance().requestPreLogin(setting, new ResultListener() {
            @Override
            public void onResult(String data) {
                if (data == null) {
                    callOffNumberResultListener("未知错误");
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // getJSONObject throws if "data" is absent or is not an object, so such a
                    // response reaches the catch and reports a JSON format error instead of
                    // success.
                    JSONObject dataJsonObject = jsonObject.getJSONObject("data");
                    accessCode = dataJsonObject.optString("accessCode");
                    // null tells the listener the pre-login succeeded.
                    callOffNumberResultListener(null);
                } catch (JSONException e) {
                    callOffNumberResultListener("json 格式错误");
                }
            }
        });
    }

    @Override
    public void openLoginAuth(ITokenListener iTokenListener) {
        super.openLoginAuth(iTokenListener);
        AuthPageConfig authPageConfig = getAuthPageConfig();
        AuthViewConfig authViewConfig = getAuthViewDynamicConfig(authManagerConfig.getContext());
        // authViewConfig is null when no UIConfig is set, and it is passed to the SDK as it is.
        CtAuth.getInstance().openAuthActivity(context, authPageConfig, authViewConfig, new ResultListener() {
            @Override
            public void onResult(String data) {
                if (data == null) {
                    callTokenResultListener("未知错误");
                    return;
                }
                JSONObject jsonObject;
                String result = null;
                try {
                    jsonObject = new JSONObject(data);
                    // optString yields "" when the key is absent, so a missing result code never
                    // matches the switch code.
                    result = jsonObject.optString("result");
                    // The user chose the other login way. This is reported as a message, and no
                    // codes are stored.
                    if (RESULT_LOGIN_SWITCH_ACCOUNT.equals(result)) {
                        callTokenResultListener("其他方式登录");
                        return;
                    }
                } catch (JSONException e) {
                    callTokenResultListener("json 格式错误");
                    // The return is needed because jsonObject would be unassigned in the next
                    // block.
                    return;
                }
                try {
                    // A response with a result code but no data object falls into the catch, which
                    // forwards the raw result code as the message.
                    JSONObject dataJsonObject = jsonObject.getJSONObject("data");
                    authCode = dataJsonObject.optString("authCode");
                    accessCode = dataJsonObject.optString("accessCode");
                    callTokenResultListener(null);
                } catch (JSONException e) {
                    callTokenResultListener(result);
                }
            }

        });
    }

    public void closeAuthActivity() {
        CtAuth.getInstance().finishAuthActivity();
    }


    /**
     * Layout and view ids come from the SDK's R class. Extra views are attached from the
     * UIConfig's Ctcc wrapper list.
     */
    private AuthPageConfig getAuthPageConfig() {
        AuthPageConfig.Builder builder = new AuthPageConfig.Builder()
                //设置授权页布局ID和控件ID
                .setAuthActivityLayoutId(R.layout.ct_account_auth_activity_dynamic)
                .setAuthActivityViewIds(R.id.ct_account_nav_goback, R.id.ct_account_desensphone, R.id.ct_account_brand_view, R.id.ct_account_login_btn,
                        R.id.ct_account_login_loading, R.id.ct_account_login_text, R.id.ct_account_other_login_way, R.id.ct_auth_privacy_checkbox, R.id.ct_auth_privacy_text_dynamic)
                        //设置隐私弹窗布局ID和控件ID
                .setPrivacyDialogLayoutId(R.layout.ct_account_privacy_dialog_dynamic)
                .setPrivacyDialogViewIds(R.id.ct_account_dialog_privacy_dynamic, R.id.ct_account_dialog_cancel, R.id.ct_account_dialog_confirm)
                        //设置隐私页具布局ID和控件IID
                .setWebviewActivityLayoutId(R.layout.ct_account_privacy_webview_activity)
                .setWebviewActivityViewIds(R.id.ct_account_webview_goback, R.id.ct_account_progressbar_gradient, R.id.ct_account_webview);

        if (authManagerConfig.getUiConfig() != null) {
            final List<UIConfig.CustomViewCtccWrapper> customViewCtccWrapperList = authManagerConfig.getUiConfig()
                    .getCustomViewCtccWrapperList();
            // With a null or empty wrapper list, the page uses only the SDK views.
            if (customViewCtccWrapperList == null || customViewCtccWrapperList.size() == 0) {
                return builder.build();
            }
            int size = customViewCtccWrapperList.size();
            // Only the first three wrappers get slots, and any more are ignored. Each listener
            // reads its wrapper from the captured list at click time and does nothing if no
            // customOnClickListener was set.
            builder.setExtendView1(customViewCtccWrapperList.get(0).viewId, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (customViewCtccWrapperList.get(0).customOnClickListener != null) {
                        customViewCtccWrapperList.get(0).customOnClickListener.onClick();
                    }
                }
            });
            if (size >= 2) {
                builder.setExtendView2(customViewCtccWrapperList.get(1).viewId, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (customViewCtccWrapperList.get(1).customOnClickListener != null) {
                            customViewCtccWrapperList.get(1).customOnClickListener.onClick();
                        }
                    }
                });
            }
            if (size >= 3) {
                builder.setExtendView3(customViewCtccWrapperList.get(2).viewId, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (customViewCtccWrapperList.get(2).customOnClickListener != null) {
                            customViewCtccWrapperList.get(2).customOnClickListener.onClick();
                        }
                    }
                });
            }

        }
        return builder.build();
    }

    private AuthViewConfig getAuthViewDynamicConfig(Context context) {
        // Without a UIConfig, no view config is built.
        if (authManagerConfig.getUiConfig() == null) {
            return null;
        }
        UIConfig uiConfig = authManagerConfig.getUiConfig();
        String clauseContent = uiConfig.getClauseContent();
        String clauseUrl = uiConfig.getClauseUrl();

        String otherClause;
        // "登录即同意" fills indices 0 to 4 and the 11-character agreement name fills 5 to 15, which
        // gives the fixed link span 5 to 16 used below. With a custom clause, the "和" at index 16
        // makes the clause start at index 17.
        if (TextUtils.isEmpty(clauseContent)) {
            otherClause = String.format("%s天翼账号服务与隐私协议%s", "登录即同意", "并使用本机号码登录");
        } else {
            otherClause = String.format("%s天翼账号服务与隐私协议和%s%s", "登录即同意", clauseContent, "并使用本机号码登录");
        }

        // Added to each vertical offset before the dp conversion. For example, a
        // getLoginBtnOffSetY of 100 becomes dip2px of 145.
        int topMargin = 45;
        AuthViewConfig.Builder viewConfig = new AuthViewConfig.Builder();
        // Blank nav text is replaced by a single space. The privacy checkbox gets 0 when checked
        // by default and -1 otherwise. The dialog uses fixed colors and sizes instead of UIConfig
        // values, while its text reuses otherClause.
        viewConfig
                .setNavParentView(R.id.ct_account_nav_layout, uiConfig.getNavColor())
                .setNavTitleView(R.id.ct_account_nav_title, TextUtils.isEmpty(uiConfig.getNavText()) ? " " : uiConfig.getNavText(), uiConfig.getNavTextColor(), uiConfig.getNavTextSize())
                .setNavGoBackView(R.id.ct_account_nav_goback, Utils.getResourceId(authManagerConfig.getContext(), uiConfig.getNavReturnDrawable()))

                .setLogoView(R.id.ct_account_app_logo, Utils.getResourceId(authManagerConfig.getContext(), uiConfig.getLogoDrawable()), Utils.dip2px(context, uiConfig.getLogoWidth()), Utils.dip2px(context, uiConfig.getLogoHeight()), uiConfig.isLogoHidden(), Utils.dip2px(context, uiConfig.getLogoOffSet()))

                .setLoginParentView(R.id.ct_account_login_btn, 0, Utils.getResourceId(authManagerConfig.getContext(), uiConfig.getLoginBtnImageDrawable()), Utils.dip2px(authManagerConfig.getContext(), uiConfig.getLoginBtnSize()[0]), Utils.dip2px(authManagerConfig.getContext(), uiConfig.getLoginBtnSize()[1]), Utils.dip2px(context, uiConfig.getLoginBtnOffSetY() + topMargin))
                .setLoginBtnView(R.id.ct_account_login_text, uiConfig.getLoginBtnText(), uiConfig.getLoginBtnTextColor(), uiConfig.getLoginBtnTextSize())
                .setDesinNumberView(R.id.ct_account_desensphone, uiConfig.getNumberColor(), uiConfig.getNumberSize(), Utils.dip2px(context, uiConfig.getNumberFieldOffSetY() + topMargin))
                .setBrandView(R.id.ct_account_brand_view, Utils.dip2px(context, uiConfig.getSloganOffSetY() + topMargin))
                .setOtherLoginView(R.id.ct_account_other_login_way, Utils.dip2px(context, uiConfig.getSwitchTextOffY() + topMargin), uiConfig.getSwitchText(), uiConfig.getSwitchTextColor(), uiConfig.getSwitchTextSize(), uiConfig.isSwitchAccHidden())
                .setPrivacyCheckBox(R.id.ct_auth_privacy_checkbox, uiConfig.getPrivacyCheckDrawable(), uiConfig.isPrivacyChecked() ? 0 : -1)
                .setPrivacyParentView(R.id.ct_auth_privacy_layout, Utils.dip2px(context, uiConfig.getPrivacyOffYBottom()))
                .setPrivacyTextView(R.id.ct_auth_privacy_text_dynamic,
                        otherClause, uiConfig.getPrivacyTextColor(), uiConfig.getPrivacyTextSize())
                .setCtAccountPrivacyProtocolLink(5, 16, uiConfig.getCustomClauseColor())


                .setDialogView(R.id.ct_account_dialog_layout, R.drawable.ct_account_dialog_conner_bg, 0xFF0090FF, 16)
                .setDialogPrivacyText(R.id.ct_account_dialog_privacy_dynamic, otherClause, 0xD9000000, 16)
                .setDialogCtAccountPrivacyProtocolLink(5, 16, 0xFF0090FF);

        // The custom link span starts at 17 and covers clauseContent.length() characters. For
        // example, a 6-character clause spans 17 to 23, on both the page and the dialog.
        if (!TextUtils.isEmpty(clauseContent)) {
            viewConfig.setCustomPrivacyProtocolLink(17, 17 + clauseContent.length(), uiConfig.getCustomClauseColor(), clauseUrl, clauseContent)
                    .setDialogCustomPrivacyProtocolLink(17, 17 + clauseContent.length(), 0xFF0090FF, uiConfig.getClauseUrl(), uiConfig.getClauseContent());
        }


        return viewConfig.build();
    }

    /**
     * Finishes the SDK page when either back button is clicked, and ignores clicks on any other
     * view.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.ct_account_nav_goback || v.getId() == R.id.ct_account_webview_goback) {
            CtAuth.getInstance().finishAuthActivity();
        }
    }

}
