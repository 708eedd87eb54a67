/*
 * Empty Serializable class that declares nothing but a fixed serialVersionUID.
 */
package cn.com.chinatelecom.account.lib.apk;

import java.io.Serializable;

/**
 * <p/>
 * 结构体 <br>
 * 获取accesstoken的请求参数（Authorizer接口使用）
 *
 */
public class AccessTokenParam implements Serializable {
    private static final long serialVersionUID = -3431630177854233935L;
}
