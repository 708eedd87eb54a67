package cn.com.chinatelecom.account.lib.apk;

import java.io.Serializable;

/**
 * <p/>
 * 结构体 <br>
 * 获取accesstoken的回包后面的结果
 *
 */
public class AccessTokenResult implements Serializable {
    /**
     * Keep this value fixed: serialized AccessTokenResult objects only read back while it matches,
     * otherwise InvalidClassException is thrown.
     */
    private static final long serialVersionUID = -8365762497968673690L;
    // 错误码
    /**
     * User: result <br>
     * 必填，Int型，获取access_token接口的返回码； <br>
     * 0表示请求成功，其他表示请求失败
     */
    public int result;
    /**
     * User: accessToken <br>
     * 必填，string型，直接拿着access_token去请求客户端接口； <br>
     */
    public String accessToken;
    /**
     * User: AtExpiresIn <br>
     * 必填，string型，access_token的过期时间； <br>
     */
    public String atExpiresIn;
    /**
     * User: OpenId <br>
     * 必填，string型，用户openId； <br>
     * result为0都有此字段
     */
    public String openId;
}
