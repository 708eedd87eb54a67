/*
 * Serializable class with no fields or methods, apart from its fixed serialVersionUID.
 */
package cn.com.chinatelecom.account.lib.apk;

import java.io.Serializable;

/**
 * <p/>
 * 结构体 <br>
 * 再次获取accesstoken的请求参数（Authorizer接口使用）
 *
 */
public class SurfingTokenAgainParam implements Serializable {
    private static final long serialVersionUID = 1420084101656020453L;
}
