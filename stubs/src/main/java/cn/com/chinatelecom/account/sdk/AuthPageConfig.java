/*
 * Stand-in for the operator's login SDK: a plain replacement, written for this project, that lets
 * CtccAuthManager run without the real SDK. It is not the operator's code.
 */
package cn.com.chinatelecom.account.sdk;

import android.view.View;

/**
 * Layouts and view ids of the auth page, its privacy dialog and its privacy web page, and up to
 * three extend views with their click listeners; kept in public fields.
 */
public class AuthPageConfig {

    public int authActivityLayoutId;
    /** goBack, desensPhone, brand, loginBtn, loginLoading, loginText, otherLoginWay, checkbox, privacyText */
    public int[] authActivityViewIds;
    public int privacyDialogLayoutId;
    public int[] privacyDialogViewIds;
    public int webviewActivityLayoutId;
    public int[] webviewActivityViewIds;
    /** Extend views 1 to 3; an unset one has id 0 and no listener. */
    public final int[] extendViewIds = new int[3];
    public final View.OnClickListener[] extendViewListeners = new View.OnClickListener[3];

    public static class Builder {
        private final AuthPageConfig config = new AuthPageConfig();

        public Builder setAuthActivityLayoutId(int layoutId) {
            config.authActivityLayoutId = layoutId;
            return this;
        }

        public Builder setAuthActivityViewIds(int navGoBackId, int desensPhoneId, int brandViewId, int loginBtnId,
                int loginLoadingId, int loginTextId, int otherLoginWayId, int privacyCheckboxId, int privacyTextId) {
            config.authActivityViewIds = new int[]{navGoBackId, desensPhoneId, brandViewId, loginBtnId,
                    loginLoadingId, loginTextId, otherLoginWayId, privacyCheckboxId, privacyTextId};
            return this;
        }

        public Builder setPrivacyDialogLayoutId(int layoutId) {
            config.privacyDialogLayoutId = layoutId;
            return this;
        }

        public Builder setPrivacyDialogViewIds(int privacyTextId, int cancelId, int confirmId) {
            config.privacyDialogViewIds = new int[]{privacyTextId, cancelId, confirmId};
            return this;
        }

        public Builder setWebviewActivityLayoutId(int layoutId) {
            config.webviewActivityLayoutId = layoutId;
            return this;
        }

        public Builder setWebviewActivityViewIds(int goBackId, int progressBarId, int webViewId) {
            config.webviewActivityViewIds = new int[]{goBackId, progressBarId, webViewId};
            return this;
        }

        public Builder setExtendView1(int viewId, View.OnClickListener listener) {
            return setExtendView(0, viewId, listener);
        }

        public Builder setExtendView2(int viewId, View.OnClickListener listener) {
            return setExtendView(1, viewId, listener);
        }

        public Builder setExtendView3(int viewId, View.OnClickListener listener) {
            return setExtendView(2, viewId, listener);
        }

        private Builder setExtendView(int index, int viewId, View.OnClickListener listener) {
            config.extendViewIds[index] = viewId;
            config.extendViewListeners[index] = listener;
            return this;
        }

        public AuthPageConfig build() {
            return config;
        }
    }
}
