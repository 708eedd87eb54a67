/*
 * Intent key names and state codes, each code paired with a display string, describing the telecom
 * APK's login and authorization progress.
 */
package cn.com.chinatelecom.account.lib.apk;

/**
 * <p/>
 * 电信APK返回的处理状态 <br>
 * 
 */

public interface TelecomProcessState {
	// 电信 定义APK返回的code tag
	public static final String TelecomBroadCastTag = "TelecomAccount";
	public static final String StateFlag = "StateFlag";
	public static final String stateString = "StateString";
	// 电信定义的state flag
	// 用户登录
	public static final int TelecomUserFinishLoginFlag = 1 << 13 | 1 << 1 | 1;
	/**
	 * The finish-login code is 8195; the matching in-progress login code below is 8194, which
	 * differs only in bit 0.
	 */
	public static final String TelecomUserFinishLoginString = "用户完成登录";
	// 用户授权页面
	public static final int TelecomStateUserFinishAuthorizeFlag = 1 << 13 | 1 << 12 | 1
			<< 1 | 1;
	/**
	 * This is 12291: the in-progress authorize code 12290 with bit 0 set.
	 */
	public static final String TelecomStateUserFinishAuthorizeString = "用户完成授权";
	// state 没有完成登陆，用户直接点了后退或退出客户端被客户端调用返回
	public static final int TelecomStateUserCanceledFlag = 1 << 14 | 1 << 1
			| 1;
	/**
	 * This is 16387, a different value from TelecomException's cancel code 12289.
	 */
	public static final String TelecomStateUserCanceledString = "用户取消";
	// state 用户正在登录
	public static final int TelecomStateUserOnLoginFlag = 1 << 13 | 1 << 1;
	public static final String TelecomStateUserOnLoginString = "用户正在登录";
	// state 用户正在授权
	public static final int TelecomStateUserOnAuthorizeFlag = 1 << 13 | 1 << 12 | 1
			<< 1;
	public static final String TelecomStateUserOnAuthorizeString = "用户正在授权";
}
