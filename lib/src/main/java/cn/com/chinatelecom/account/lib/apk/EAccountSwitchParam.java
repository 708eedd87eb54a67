package cn.com.chinatelecom.account.lib.apk;

import java.io.Serializable;

/**
 * <p/>
 * 结构体 <br>
 * 电信APK切换账号请求参数
 *
 */
public class EAccountSwitchParam implements Serializable {
    /**
     * Leave fixed; a different value makes EAccountSwitchParam objects serialized earlier fail to
     * deserialize.
     */
    private static final long serialVersionUID = 2328442499637935527L;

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
     * User: showActivity <br>
     * 是否显示切换账号页面
     */
    public boolean showActivity;

    /**
     * User: extension <br>
     * 非必填，string型，透传参数
     */
    public String extension;
}
