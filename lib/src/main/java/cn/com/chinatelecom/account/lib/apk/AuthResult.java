package cn.com.chinatelecom.account.lib.apk;

import java.io.Serializable;

/**
 * <p/>
 * 结构体 <br>
 * 登录的回包后面的结果
 * 
 */
public class AuthResult implements Serializable {
	/**
	 * Must stay unchanged for stored AuthResult objects to deserialize; the nested UserInfo
	 * carries its own serialVersionUID as well.
	 */
	private static final long serialVersionUID = -6002018112873139847L;

	/**
	 * User: result <br>
	 * 必填，int型，获取accesstoken成功 <br>
	 * 0：成功 <br>
	 * 其他表示失败
	 */
	public int result;

	/**
	 * User: errorDescription <br>
	 * 必填，string型，结果描述信息<br>
	 * 
	 */
	public String errorDescription;

	/**
	 * User: accessToken <br>
	 * 必填，string型，accesstoken
	 */
	public String accessToken;

	/**
	 * User: atExpiresIn <br>
	 * 必填，string型，token失效时间
	 */
	public String atExpiresIn;

	/**
	 * User: accountInfo <br>
	 * 必填，UserInfo型，用户信息
	 */
	public UserInfo accountInfo;

	/**
	 * User: userToken <br>
	 * string型，web登录返回的userToken
	 */
	public String userToken;

	/**
	 * User: utExpiresIn <br>
	 * string型，userToken失效时间
	 */
	public String utExpiresIn;

}
