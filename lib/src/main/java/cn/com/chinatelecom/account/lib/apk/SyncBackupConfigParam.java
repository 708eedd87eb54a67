/*
 * Serializable class with no fields; it declares only its serialVersionUID.
 */
package cn.com.chinatelecom.account.lib.apk;

import java.io.Serializable;

/**
 * <p/>
 * 结构体 <br>
 * 登记备份配置的请求参数（Authorizer接口使用）
 *
 */
public class SyncBackupConfigParam implements Serializable {
    private static final long serialVersionUID = -1143384138250541233L;
}
