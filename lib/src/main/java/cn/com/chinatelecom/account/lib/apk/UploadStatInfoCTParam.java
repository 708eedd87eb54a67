/*
 * Plain holder for app credentials, account ID, extension and app version sent with a statistics
 * upload.
 */
package cn.com.chinatelecom.account.lib.apk;

public class UploadStatInfoCTParam {
    /**
     * 第三方AppkeyID
     */
    public String appID;

    /**
     * 第三方AppkeySercetID
     */
    public String appSercet;


    /**
     * 电信账号
     */
    public String userId;
    /**
     * 额外信息
     */
    public String extension;

    /**
     * 调用的IPTV应用版本
     */
    public String appVersion;
}
