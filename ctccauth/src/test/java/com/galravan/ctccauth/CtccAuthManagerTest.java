/*
 * Robolectric tests for the one-tap manager. Each test checks what the manager wrote into the
 * CtAuth instance and fires taps on page view ids through it. setUp builds a fresh config, and
 * openPage runs init, offerNumber and openLoginAuth in that order. Listener messages are appended
 * to lists, so a test can check their order, and a null entry marks a success.
 */
package com.galravan.ctccauth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.com.chinatelecom.account.sdk.AuthPageConfig;
import cn.com.chinatelecom.account.sdk.AuthViewConfig;
import cn.com.chinatelecom.account.sdk.CtAuth;
import cn.com.chinatelecom.account.sdk.R;

import com.galravan.authbase.AuthManagerConfig;
import com.galravan.authbase.UIConfig;

@RunWith(RobolectricTestRunner.class)
public class CtccAuthManagerTest {

    /**
     * The assertions only hold if the manager writes to this same instance from
     * CtAuth.getInstance().
     */
    private final CtAuth ctAuth = CtAuth.getInstance();
    /**
     * Holds one entry per offerNumber report, with null marking a success.
     */
    private final List<String> offers = new ArrayList<String>();
    /**
     * Holds one entry per login report, with null marking a success.
     */
    private final List<String> tokens = new ArrayList<String>();
    /**
     * Ids whose custom-view callback ran, in tap order.
     */
    private final List<Integer> customClicks = new ArrayList<Integer>();
    private Application app;
    private AuthManagerConfig config;
    private CtccAuthManager manager;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        config = new AuthManagerConfig();
        config.context = app;
        config.ctccAppId = "8138111";
        config.ctccAppKey = "key";
        config.logOpen = true;
        config.timeOut = 5000;
        manager = new CtccAuthManager();
    }

    /**
     * Runs the order the manager needs: init first, then offerNumber, then openLoginAuth.
     */
    private void openPage() {
        manager.init(config);
        manager.offerNumber(message -> offers.add(message));
        manager.openLoginAuth(message -> tokens.add(message));
    }

    /**
     * The callback logs its own id, so customClicks shows which views fired.
     */
    private UIConfig.CustomViewCtccWrapper customView(final int viewId) {
        UIConfig.CustomViewCtccWrapper wrapper = new UIConfig.CustomViewCtccWrapper();
        wrapper.viewId = viewId;
        wrapper.customOnClickListener = () -> customClicks.add(viewId);
        return wrapper;
    }

    @Test
    public void initReturnsIspTypeAndInitialisesCtAuth() {
        // init is expected to return 2 and to hand the app id, the key (as the secret) and the log
        // flag to CtAuth.
        assertEquals(2, manager.init(config));
        assertSame(app, ctAuth.context);
        assertEquals("8138111", ctAuth.appId);
        assertEquals("key", ctAuth.appSecret);
        assertTrue(ctAuth.logEnabled);
    }

    @Test
    public void offerNumberSetsTimeoutsAndKeepsAccessCode() {
        manager.init(config);
        manager.offerNumber(message -> offers.add(message));
        // Connect and read timeouts each get timeOut, and the total is doubled: 5000 gives 10000.
        assertEquals(5000, ctAuth.setting.connTimeout);
        assertEquals(5000, ctAuth.setting.readTimeout);
        assertEquals(10000, ctAuth.setting.totalTimeout);
        String first = manager.getRequestBodyMap().get("access_code");
        // A second offerNumber must succeed again with a null message and must produce a different
        // access_code.
        manager.offerNumber(message -> offers.add(message));
        assertEquals(2, offers.size());
        assertNull(offers.get(1));
        assertTrue(first.length() > 0);
        assertNotEquals(first, manager.getRequestBodyMap().get("access_code"));
    }

    @Test
    public void answersWithoutDataAreFailures() {
        // A null app id makes both steps report failure strings instead of throwing.
        config.ctccAppId = null;
        manager.init(config);
        manager.offerNumber(message -> offers.add(message));
        manager.openLoginAuth(message -> tokens.add(message));
        assertEquals("json 格式错误", offers.get(0));
        assertEquals("80101", tokens.get(0));
    }

    @Test
    public void loginTapKeepsCodesForTheRequestBody() {
        openPage();
        AuthPageConfig page = ctAuth.authPageConfig;
        // The page config must name the dynamic layouts and list these nine view ids in this exact
        // order.
        assertEquals(R.layout.ct_account_auth_activity_dynamic, page.authActivityLayoutId);
        assertArrayEquals(new int[]{R.id.ct_account_nav_goback, R.id.ct_account_desensphone, R.id.ct_account_brand_view,
                R.id.ct_account_login_btn, R.id.ct_account_login_loading, R.id.ct_account_login_text,
                R.id.ct_account_other_login_way, R.id.ct_auth_privacy_checkbox, R.id.ct_auth_privacy_text_dynamic},
                page.authActivityViewIds);
        assertEquals(R.layout.ct_account_privacy_dialog_dynamic, page.privacyDialogLayoutId);
        assertEquals(R.layout.ct_account_privacy_webview_activity, page.webviewActivityLayoutId);
        // Without a uiConfig, no view config is built, so the default look applies.
        assertNull(ctAuth.authViewConfig);
        String accessCode = manager.getRequestBodyMap().get("access_code");

        // One login tap must report one success and complete the request body.
        ctAuth.tap(R.id.ct_account_login_btn);

        assertEquals(1, tokens.size());
        assertNull(tokens.get(0));
        Map<String, String> body = manager.getRequestBodyMap();
        assertEquals("8138111", body.get("appid"));
        assertEquals(accessCode, body.get("access_code"));
        assertTrue(body.get("auth_code").length() > 0);
        assertEquals("10000", body.get("source"));
        // Exactly four keys: appid, the access_code kept from offerNumber, a non-empty auth_code,
        // and source.
        assertEquals(4, body.size());
    }

    @Test
    public void otherWayAndGoBackTapsAreFailures() {
        openPage();
        // The other-way tap and the go-back tap each report a failure, and the later login tap
        // adds nothing, so tokens ends with two entries.
        ctAuth.tap(R.id.ct_account_other_login_way);
        ctAuth.tap(R.id.ct_account_nav_goback);
        ctAuth.tap(R.id.ct_account_login_btn);
        assertEquals(2, tokens.size());
        assertEquals("其他方式登录", tokens.get(0));
        assertEquals("80200", tokens.get(1));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void uiConfigBuildsTheViewConfig() {
        UIConfig ui = new UIConfig();
        ui.navText = "";
        ui.loginBtnOffSetY = 100;
        ui.numberFieldOffSetY = 50;
        ui.sloganOffSetY = 80;
        ui.switchTextOffY = 150;
        ui.logoOffSet = 20;
        ui.clauseContent = "用户协议";
        ui.clauseUrl = "https://example.invalid/terms";
        config.uiConfig = ui;
        openPage();

        AuthViewConfig view = ctAuth.authViewConfig;
        // An empty navText is expected to come through as a single space.
        assertEquals(" ", view.navTitleView[1]);
        assertEquals(290, view.loginParentView[5]);
        assertEquals(600, view.loginParentView[3]);
        assertEquals(190, view.desinNumberView[3]);
        assertEquals(250, view.brandView[1]);
        assertEquals(390, view.otherLoginView[1]);
        assertEquals(40, view.logoView[5]);
        // The custom clause name is inserted after the fixed clause. The link indices point into
        // this text: characters 17 to 21 are the four characters of the clause name.
        assertEquals("登录即同意天翼账号服务与隐私协议和用户协议并使用本机号码登录", view.privacyTextView[1]);
        assertEquals("天翼账号服务与隐私协议", ((String) view.privacyTextView[1]).substring(
                (Integer) view.ctAccountPrivacyProtocolLink[0], (Integer) view.ctAccountPrivacyProtocolLink[1]));
        assertArrayEquals(new Object[]{17, 21, ui.customClauseColor, "https://example.invalid/terms", "用户协议"},
                view.customPrivacyProtocolLink);
        // The dialog link carries the literal default color. It equals ui.customClauseColor here
        // only because that field keeps its default.
        assertArrayEquals(new Object[]{17, 21, 0xFF0090FF, "https://example.invalid/terms", "用户协议"},
                view.dialogCustomPrivacyProtocolLink);

        // Reopening with clauseContent null must drop the inserted text and the custom link array.
        ui.clauseContent = null;
        ui.navText = "登录";
        openPage();
        assertEquals("登录", ctAuth.authViewConfig.navTitleView[1]);
        assertEquals("登录即同意天翼账号服务与隐私协议并使用本机号码登录", ctAuth.authViewConfig.privacyTextView[1]);
        assertNull(ctAuth.authViewConfig.customPrivacyProtocolLink);
    }

    @Test
    public void customViewsRunTheirClickUpToThree() {
        UIConfig ui = new UIConfig();
        ui.customViewCtccWrapperList = new ArrayList<UIConfig.CustomViewCtccWrapper>();
        // Four custom views are registered and all four are tapped, but only 101 to 103 may
        // respond, and no tap may report a login result.
        for (int id = 101; id <= 104; id++) {
            ui.customViewCtccWrapperList.add(customView(id));
        }
        config.uiConfig = ui;
        openPage();
        for (int id = 101; id <= 104; id++) {
            ctAuth.tap(id);
        }
        assertEquals(List.of(101, 102, 103), customClicks);
        assertTrue(tokens.isEmpty());
    }

    @Test
    public void closeAndGoBackClicksClosePage() {
        openPage();
        // After closeAuthActivity, a login tap must report nothing.
        manager.closeAuthActivity();
        ctAuth.tap(R.id.ct_account_login_btn);
        assertTrue(tokens.isEmpty());

        // A view carrying the login-button id is passed to onClick and must leave the page open.
        // Each go-back id closes the page, so the later login tap reports nothing.
        View other = new View(app);
        other.setId(R.id.ct_account_login_btn);
        for (int goBack : new int[]{R.id.ct_account_nav_goback, R.id.ct_account_webview_goback}) {
            openPage();
            manager.onClick(other);
            View view = new View(app);
            view.setId(goBack);
            manager.onClick(view);
            ctAuth.tap(R.id.ct_account_login_btn);
        }
        assertTrue(tokens.isEmpty());

        openPage();
        manager.onClick(other);
        ctAuth.tap(R.id.ct_account_login_btn);
        assertEquals(1, tokens.size());
    }
}
