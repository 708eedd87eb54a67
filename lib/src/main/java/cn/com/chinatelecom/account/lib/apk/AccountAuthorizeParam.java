/*
 * Empty Serializable class with only a fixed serialVersionUID and no fields.
 */
package cn.com.chinatelecom.account.lib.apk;

import java.io.Serializable;

/**
 * <p/>
 * 结构体 <br>
 * 电信APK授权请求参数（Authorizer接口使用）
 *
 */
public class AccountAuthorizeParam implements Serializable {
    private static final long serialVersionUID = -1118004399415623861L;
}
