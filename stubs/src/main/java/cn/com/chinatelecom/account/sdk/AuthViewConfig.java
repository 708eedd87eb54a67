/*
 * Stand-in for the operator's login SDK: a plain replacement, written for this project, that lets
 * CtccAuthManager run without the real SDK. It is not the operator's code.
 */
package cn.com.chinatelecom.account.sdk;

/**
 * Looks of the auth page and its privacy dialog. Each Builder method keeps its arguments, in
 * order, in the public field of the same name.
 */
public class AuthViewConfig {

    public Object[] navParentView;
    public Object[] navTitleView;
    public Object[] navGoBackView;
    public Object[] logoView;
    public Object[] loginParentView;
    public Object[] loginBtnView;
    public Object[] desinNumberView;
    public Object[] brandView;
    public Object[] otherLoginView;
    public Object[] privacyCheckBox;
    public Object[] privacyParentView;
    public Object[] privacyTextView;
    public Object[] ctAccountPrivacyProtocolLink;
    public Object[] customPrivacyProtocolLink;
    public Object[] dialogView;
    public Object[] dialogPrivacyText;
    public Object[] dialogCtAccountPrivacyProtocolLink;
    public Object[] dialogCustomPrivacyProtocolLink;

    public static class Builder {
        private final AuthViewConfig config = new AuthViewConfig();

        public Builder setNavParentView(int viewId, int backgroundColor) {
            config.navParentView = new Object[]{viewId, backgroundColor};
            return this;
        }

        public Builder setNavTitleView(int viewId, String text, int textColor, int textSize) {
            config.navTitleView = new Object[]{viewId, text, textColor, textSize};
            return this;
        }

        public Builder setNavGoBackView(int viewId, int imageResId) {
            config.navGoBackView = new Object[]{viewId, imageResId};
            return this;
        }

        public Builder setLogoView(int viewId, int imageResId, int width, int height, boolean hidden, int offsetY) {
            config.logoView = new Object[]{viewId, imageResId, width, height, hidden, offsetY};
            return this;
        }

        public Builder setLoginParentView(int viewId, int backgroundColor, int imageResId, int width, int height, int offsetY) {
            config.loginParentView = new Object[]{viewId, backgroundColor, imageResId, width, height, offsetY};
            return this;
        }

        public Builder setLoginBtnView(int viewId, String text, int textColor, int textSize) {
            config.loginBtnView = new Object[]{viewId, text, textColor, textSize};
            return this;
        }

        public Builder setDesinNumberView(int viewId, int textColor, int textSize, int offsetY) {
            config.desinNumberView = new Object[]{viewId, textColor, textSize, offsetY};
            return this;
        }

        public Builder setBrandView(int viewId, int offsetY) {
            config.brandView = new Object[]{viewId, offsetY};
            return this;
        }

        public Builder setOtherLoginView(int viewId, int offsetY, String text, int textColor, int textSize, boolean hidden) {
            config.otherLoginView = new Object[]{viewId, offsetY, text, textColor, textSize, hidden};
            return this;
        }

        public Builder setPrivacyCheckBox(int viewId, String checkedImage, int checkedState) {
            config.privacyCheckBox = new Object[]{viewId, checkedImage, checkedState};
            return this;
        }

        public Builder setPrivacyParentView(int viewId, int offsetBottom) {
            config.privacyParentView = new Object[]{viewId, offsetBottom};
            return this;
        }

        public Builder setPrivacyTextView(int viewId, String text, int textColor, int textSize) {
            config.privacyTextView = new Object[]{viewId, text, textColor, textSize};
            return this;
        }

        public Builder setCtAccountPrivacyProtocolLink(int start, int end, int color) {
            config.ctAccountPrivacyProtocolLink = new Object[]{start, end, color};
            return this;
        }

        public Builder setCustomPrivacyProtocolLink(int start, int end, int color, String url, String title) {
            config.customPrivacyProtocolLink = new Object[]{start, end, color, url, title};
            return this;
        }

        public Builder setDialogView(int viewId, int backgroundResId, int buttonColor, int textSize) {
            config.dialogView = new Object[]{viewId, backgroundResId, buttonColor, textSize};
            return this;
        }

        public Builder setDialogPrivacyText(int viewId, String text, int textColor, int textSize) {
            config.dialogPrivacyText = new Object[]{viewId, text, textColor, textSize};
            return this;
        }

        public Builder setDialogCtAccountPrivacyProtocolLink(int start, int end, int color) {
            config.dialogCtAccountPrivacyProtocolLink = new Object[]{start, end, color};
            return this;
        }

        public Builder setDialogCustomPrivacyProtocolLink(int start, int end, int color, String url, String title) {
            config.dialogCustomPrivacyProtocolLink = new Object[]{start, end, color, url, title};
            return this;
        }

        public AuthViewConfig build() {
            return config;
        }
    }
}
