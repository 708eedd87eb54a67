/*
 * Empty Serializable class that declares nothing but a fixed serialVersionUID.
 */
package cn.com.chinatelecom.account.lib.apk;

import java.io.Serializable;

/**
 * <p/>
 * 结构体 <br>
 * 备份或恢复状态的反馈参数（Authorizer接口使用）
 *
 */
public class SyncBackupStateParam implements Serializable {
    private static final long serialVersionUID = -617039495495116225L;
}
