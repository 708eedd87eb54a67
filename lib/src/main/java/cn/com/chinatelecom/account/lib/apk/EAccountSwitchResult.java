package cn.com.chinatelecom.account.lib.apk;

import java.io.Serializable;

/**
 * <p/>
 * 结构体 <br>
 * 切换账号的回包后面的结果
 *
 */
public class EAccountSwitchResult implements Serializable {
    /**
     * Stored EAccountSwitchResult instances deserialize only while this value and the one in the
     * nested UserInfo class stay unchanged.
     */
    private static final long serialVersionUID = -7106383350217057766L;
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
}
