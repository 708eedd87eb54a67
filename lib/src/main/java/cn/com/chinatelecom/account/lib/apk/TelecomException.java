/*
 * Integer error codes for results returned by the telecom APK, each paired with a display string
 * and built from bit shifts.
 */
package cn.com.chinatelecom.account.lib.apk;

/**
 * <p/>
 * 电信APK返回接口Exception <br>
 */

public interface TelecomException {

    // 电信 定义APK返回的error code
    public static final int TelecomUndefinedExceptionFlag = (1 << 16) - 1;
    public static final String TelecomUndefinedExceptionString = "未知错误";
    /**
     * Shift binds tighter than |, so this is 8192 | 1 = 8193; the undefined flag above is 65535.
     */
    public static final int TelecomNetworkExceptionFlag = 1 << 13 | 1;
    public static final String TelecomNetworkExceptionString = "网络错误";
    public static final int TelecomAbortExceptionFlag = 1 << 13 | 1 << 12 | 1;
    public static final String TelecomAbortExceptionString = "用户取消";
    public static final int TelecomServerExceptionFlag = 1 << 14 | 1;
    public static final String TelecomServerExceptionString = "服务器错误";
    /**
     * This is 16384|4096|2 = 20482. The account error below is 20481, the UT error 20483 and the
     * old-user-ID error 20484: they share the 1<<14|1<<12 base and differ only in the low bits.
     */
    public static final int TelecomAPKNotFoundFlag = 1 << 14 | 1 << 12 | 1 << 1;
    public static final String telecomAPKNotFoundString = "客户端未找到";
    public static final int TelecomAccountErrorFlag = 1 << 14 | 1 << 12 | 1;
    public static final String TelecomAccountErrorString = "帐号错误";
    public static final int TelecomParamErrorFlag = 1 << 12 | 1;
    public static final String TelecomParamErrorString = "参数错误";
    public static final int TelecomUTErrorFlag = 1 << 14 | 1 << 12 | 1 << 1 | 1;
    public static final String TelecomUTErrorString = "UT错误";
    public static final int TelecomOldUserIdErrorFlag = 1 << 14 | 1 << 12 | 1 << 2;
    public static final String TelecomOldUserIdErrorErrorString = "已设置帐号错误";
    // 未登记错误
    public static final int TelecomUnRegisterFlag = 1 << 14 | 1 << 13 | 1;
    public static final String TelecomUnRegisterString = "应用未登记注册";
    // APK 版本低
    public static final int TelecomCheckVersionFlag = 1 << 14 | 1 << 13 | 1
            << 1;
    /**
     * 1<<14|1<<13|1<<1 = 24578, one above the unregistered code 24577.
     */
    public static final String TelecomCheckVersionString = "APK版本较低";
}
