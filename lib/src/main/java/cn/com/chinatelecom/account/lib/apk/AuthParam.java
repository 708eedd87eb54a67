package cn.com.chinatelecom.account.lib.apk;

import java.io.Serializable;

/**
 * <p/>
 * 结构体 <br>
 * 电信APK请求参数
 * 
 */
public class AuthParam implements Serializable {
	/**
	 * Changing this value stops previously serialized AuthParam instances from deserializing, so
	 * leave it as is.
	 */
	private static final long serialVersionUID = 4174092828720297509L;

	/**
	 * User: appID <br>
	 * 必填，string型，开发者在开放平台申请的应用AppID
	 */
	public String appID;

	/**
	 * User: appSecret <br>
	 * 必填，string型，开发者在开放平台接入应用所对应的appSecret
	 */
	public String appSecret;

	/**
	 * User: webLoginSupport <br>
	 * 必填，bool型，是否支持WEB登陆
	 */
	public boolean webLoginSupport;

	/**
	 * User: extension <br>
	 * 非必填，string型，透传参数
	 */
	public String extension;

}
