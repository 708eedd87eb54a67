/*
 * Empty Serializable class whose single member is a fixed serialVersionUID.
 */
package cn.com.chinatelecom.account.lib.apk;

import java.io.Serializable;

/**
 * <p/>
 * 结构体 <br>
 * 登记备份配置的回包后面的结果（Authorizer接口使用）
 *
 */
public class SyncBackupConfigResult implements Serializable {
    private static final long serialVersionUID = -8230276386780112062L;
}
