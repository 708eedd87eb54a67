/*
 * Serializable class with no fields; it declares only its serialVersionUID.
 */
package cn.com.chinatelecom.account.lib.apk;

import java.io.Serializable;

/**
 * <p/>
 * 结构体 <br>
 * 授权的回包后面的结果（Authorizer接口使用）
 *
 */
public class AccountAuthorizeResult implements Serializable {
    private static final long serialVersionUID = 3109315554572731913L;
}
