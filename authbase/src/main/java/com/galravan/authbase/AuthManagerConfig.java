/*
 * Holds the settings a login manager reads. Callers assign the public fields directly, and the
 * getters return them unchanged, so any field left unset stays null, false or 0. Nothing here
 * checks the values or copies the context.
 */
package com.galravan.authbase;

import android.content.Context;

/**
 * 一键登录配置，调用方直接给字段赋值
 */
public class AuthManagerConfig {

    public Context context;
    /** 电信应用id */
    public String ctccAppId;
    /** 电信应用秘钥 */
    public String ctccAppKey;
    /** 是否打开SDK日志 */
    public boolean logOpen;
    /** 连接与读取的超时时间（毫秒），总超时为它的两倍 */
    public int timeOut;
    /** 授权页样式，null 时使用SDK默认样式 */
    public UIConfig uiConfig;

    public Context getContext() {
        return context;
    }

    public String getCtccAppId() {
        return ctccAppId;
    }

    public String getCtccAppKey() {
        return ctccAppKey;
    }

    public boolean isLogOpen() {
        return logOpen;
    }

    public int getTimeOut() {
        return timeOut;
    }

    public UIConfig getUiConfig() {
        return uiConfig;
    }
}
