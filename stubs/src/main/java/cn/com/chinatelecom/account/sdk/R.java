/*
 * Stand-in for the operator's login SDK: a plain replacement, written for this project, that lets
 * CtccAuthManager run without the real SDK. It is not the operator's code.
 */
package cn.com.chinatelecom.account.sdk;

/**
 * The SDK's resource ids that CtccAuthManager names, as distinct constants.
 */
public final class R {

    public static final class layout {
        public static final int ct_account_auth_activity_dynamic = 0x7f0c0001;
        public static final int ct_account_privacy_dialog_dynamic = 0x7f0c0002;
        public static final int ct_account_privacy_webview_activity = 0x7f0c0003;
    }

    public static final class id {
        public static final int ct_account_nav_goback = 0x7f090001;
        public static final int ct_account_desensphone = 0x7f090002;
        public static final int ct_account_brand_view = 0x7f090003;
        public static final int ct_account_login_btn = 0x7f090004;
        public static final int ct_account_login_loading = 0x7f090005;
        public static final int ct_account_login_text = 0x7f090006;
        public static final int ct_account_other_login_way = 0x7f090007;
        public static final int ct_auth_privacy_checkbox = 0x7f090008;
        public static final int ct_auth_privacy_text_dynamic = 0x7f090009;
        public static final int ct_account_dialog_privacy_dynamic = 0x7f09000a;
        public static final int ct_account_dialog_cancel = 0x7f09000b;
        public static final int ct_account_dialog_confirm = 0x7f09000c;
        public static final int ct_account_webview_goback = 0x7f09000d;
        public static final int ct_account_progressbar_gradient = 0x7f09000e;
        public static final int ct_account_webview = 0x7f09000f;
        public static final int ct_account_nav_layout = 0x7f090010;
        public static final int ct_account_nav_title = 0x7f090011;
        public static final int ct_account_app_logo = 0x7f090012;
        public static final int ct_auth_privacy_layout = 0x7f090013;
        public static final int ct_account_dialog_layout = 0x7f090014;
    }

    public static final class drawable {
        public static final int ct_account_dialog_conner_bg = 0x7f080001;
    }
}
