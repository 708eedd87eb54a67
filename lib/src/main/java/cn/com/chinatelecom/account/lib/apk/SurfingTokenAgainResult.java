/*
 * Empty Serializable class; its only member is a fixed serialVersionUID.
 */
package cn.com.chinatelecom.account.lib.apk;

import java.io.Serializable;

/**
 * <p/>
 * 结构体 <br>
 * 再次获取accesstoken的回包后面的结果（Authorizer接口使用）
 *
 */
public class SurfingTokenAgainResult implements Serializable {
    private static final long serialVersionUID = -2848132333382549377L;
}
