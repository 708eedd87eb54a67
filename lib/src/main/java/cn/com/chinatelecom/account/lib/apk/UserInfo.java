package cn.com.chinatelecom.account.lib.apk;

import java.io.Serializable;

/**
 * <p/>
 * 结构体 <br>
 * 电信APK用户信息
 * 
 */
public class UserInfo implements Serializable {
	/**
	 * UserInfo is nested in AuthResult and EAccountSwitchResult, so changing this value also
	 * breaks reading back those results once they have been serialized.
	 */
	private static final long serialVersionUID = -5369223076413265882L;

	/**
	 * User: openId <br>
	 * 必填，string型，应用级唯一账号id <br>
	 */
	public String openId;

	/**
	 * User: userId <br>
	 * 必填，string型，用户账号id <br>
	 * 
	 */
	public String userId;

	/**
	 * User: status <br>
	 * 非必填，string型，用户状态，create/data/offline <br>
	 * 
	 */
	public String status;

	/**
	 * User: userName <br>
	 * 非必填，string型，真实iptv登陆字段 <br>
	 * 
	 */
	public String userName;

	/**
	 * User: aliasName <br>
	 * 非必填，string型，设置别名 <br>
	 * 
	 */
	public String aliasName;

	/**
	 * User: userType <br>
	 * 非必填，string型，用户类型 <br>
	 * 
	 */
	public String userType;

	/**
	 * User: nickName <br>
	 * 非必填，string型，用户昵称 <br>
	 * 
	 */
	public String nickName;

	/**
	 * User: userIconUrl <br>
	 * 非必填，string型，用户头像 <br>
	 * 
	 */
	public String userIconUrl;

	/**
	 * User: userIconUrl2 <br>
	 * 非必填，string型，用户头像（第二个地址） <br>
	 * 
	 */
	public String userIconUrl2;

	/**
	 * User: mailp <br>
	 * 非必填，string型，web登录返回的mailp <br>
	 * 
	 */
	public String mailp;
}
