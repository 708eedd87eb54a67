package cn.com.chinatelecom.account.lib.apk;

import java.io.Serializable;

/**
 * Serializable holder for QR-code login input; the comments on all four fields mark them as
 * required.
 */
public class QrCodeloginParamForCT implements Serializable {
    private static final long serialVersionUID = 2849137050594419560L;

    /**
     * User: uuid <br>
     * 必填，string型，vop提供的uuid
     */
    public String uuid;

    /**
     * User: AccessToken <br>
     * 必填，string型，vop提供的用户认证访问授权
     */
    public String accessToken;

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

}
