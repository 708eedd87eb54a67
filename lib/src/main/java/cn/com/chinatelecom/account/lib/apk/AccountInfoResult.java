/*
 * Empty Serializable class that declares nothing but a fixed serialVersionUID.
 */
package cn.com.chinatelecom.account.lib.apk;

import java.io.Serializable;

/**
 * <p/>
 * 结构体 <br>
 * 获取电信用户信息的回包后面的结果（Authorizer接口使用）
 *
 */
public class AccountInfoResult implements Serializable {
    private static final long serialVersionUID = -7349722909152404603L;
}
