/*
 * Base for per-operator one-tap login managers. init stores the config, while offerNumber and
 * openLoginAuth only record the caller's listener. The two protected helpers report through
 * whichever listener was recorded last, so a subclass must record it before reporting a result.
 * Until then, the message is dropped silently.
 */
package com.galravan.authbase;

/**
 * 各运营商一键登录管理类的基类：保存配置和调用方给的回调
 */
public abstract class IAuthAbstract {

    protected AuthManagerConfig authManagerConfig;
    private IOfferNumberListener offerNumberListener;
    private ITokenListener tokenListener;

    public int init(AuthManagerConfig authManagerConfig) {
        this.authManagerConfig = authManagerConfig;
        // The base implementation returns 0 for every config, including null.
        return 0;
    }

    public void offerNumber(IOfferNumberListener offerNumberListener) {
        this.offerNumberListener = offerNumberListener;
    }

    public void openLoginAuth(ITokenListener tokenListener) {
        this.tokenListener = tokenListener;
    }

    /**
     * @param message null 表示成功，其他文本为失败原因
     */
    protected void callOffNumberResultListener(String message) {
        if (offerNumberListener != null) {
            offerNumberListener.onOfferNumberResult(message);
        }
    }

    /**
     * @param message null 表示成功，其他文本为失败原因
     */
    protected void callTokenResultListener(String message) {
        if (tokenListener != null) {
            tokenListener.onTokenResult(message);
        }
    }
}
