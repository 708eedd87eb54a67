/*
 * Request fields plus computeSign, which signs appId, the optional extension and timeStamp with
 * appSecret and stores the result in sign.
 */
package cn.com.chinatelecom.account.lib.apk;

import android.text.TextUtils;

import java.io.Serializable;

import cn.com.chinatelecom.account.util.SignHelper;

/**
 * HTTP请求签名用的数据结构
 *
 */
public final class RequestSigner implements Serializable {
	// 应用密钥
	public String appSecret;

	// 开发者在开放平台生成的应用ID号
	public String appId;

	// accesstoken
	public String accessToken;

	// 电信openId
	public String openId;

	// 时间戳
	public String timeStamp;

	// 客户端版本号
	public String clientVersion;

	// 是否开放wap登录
	public boolean webLoginSupport;

	// 透传参数，供开发者使用
	public String extension;

	// 签名结果
	public String sign;

	/**
	 * 计算 sign 字段值
	 *
	 */
	public final void computeSign() {
		String toSignString;
		// A null or empty extension is left out: appId "a1" with timeStamp "t9" signs "a1t9",
		// while extension "x" makes it "a1xt9".
		if (TextUtils.isEmpty(extension)) {
			toSignString = appId + timeStamp;
		} else {
			toSignString = appId + extension + timeStamp;
		}
		// The signing output is passed through SignHelper.encode before it is stored in sign.
		String hmacSignature = SignHelper.sign(toSignString, appSecret);
		sign = SignHelper.encode(hmacSignature);
	}
}
