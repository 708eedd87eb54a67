package cn.com.chinatelecom.account.lib.apk;

/**
 * <p/>
 * 电信APK OpenApi接口 <br>
 *
 */

public interface Authorizer {
    /**
     * <br>
     * 说明: eAccountLogin电信APK提供的登录入口 <br>
     *
     */
    public abstract AuthResult eAccountLogin(AuthParam aparam);

    /**
     * <br>
     * 电信APK授权入口 <br>
     *
     */
    public abstract AccountAuthorizeResult eAccountAuthorize(
            AccountAuthorizeParam argAccountAuthorizeParam);

    /**
     * <br>
     * 电信APK获取accessToken入口 <br>
     *
     */
    public abstract AccessTokenResult getSurfingToken(
            AccessTokenParam argAccessTokenParam);

    /**
     * <br>
     * 电信APK再次获取accessToken入口 <br>
     *
     */
    public abstract SurfingTokenAgainResult getSurfingTokenAgain(
            SurfingTokenAgainParam argSurfingTokenAgainParam);

    /**
     * <br>
     * 登记备份配置 <br>
     *
     */
    public abstract SyncBackupConfigResult SyncBackupConfigRegsiter(
            SyncBackupConfigParam argSyncBackupConfigParam);

    /**
     * <br>
     * 用于反馈备份或恢复的状态 <br>
     *
     */
    public abstract void SyncBackupStateNotify(SyncBackupStateParam paramSyncBackupStateParam);

    /**
     * <br>
     * 说明: eAccountSwitch电信切换账号入口 <br>
     *
     */
    public abstract EAccountSwitchResult eAccountSwitch(
            EAccountSwitchParam argEAccountSwitchParam);

    /**
     * <br>
     * 说明: 校验版本 <br>
     *
     */
    public abstract boolean checkVersion(int preVersion, int curVersion);

    /**
     * <br>
     * 说明: 获取电信用户信息 <br>
     *
     */
    public abstract AccountInfoResult getAccountInfo(String appID, String appSecret, String extension);

    /**
     * <br>
     * 说明: 添加账号信息<br>
     *
     */
    public abstract int addAccountInfo(String openId, String iptvToken);

    /**
     * <br>
     * 说明: 当前号码是否归属第三方应用<br>
     *
     */
    public abstract int isCurrentPhoneNumber();

    /**
     * <br>
     * 说明: 获取本sdk的版本号 <br>
     *
     */
    public abstract String getAppSelfVersion();
}
