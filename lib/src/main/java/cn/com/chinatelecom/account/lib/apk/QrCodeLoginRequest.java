package cn.com.chinatelecom.account.lib.apk;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import cn.com.chinatelecom.account.util.ParamUtil;

/**
 * QrCode登录时传递的参数。
 *
 */
public final class QrCodeLoginRequest implements Serializable {
    /* 电信Vop的accessToken */
    public String accessToken;

    /* uuid */
    public String uuid;

    /* 开发者在开放平台生成的该应用的ID号 */
    public String appId;

    /* 客户端类型，本类取值3 */
    public String clientType;

    /* 返回数据格式 */
    public String format;

    /* 接口版本号 */
    public String version;

    /* 业务参数，由accessToken和uuid加密生成 */
    public String paras;

    /* 应用密钥 */
    public String appSecret;

    /* 签名，由appId、clientType、format、version、paras和appSecret计算 */
    public String sign;

    /**
     * clientType 3, format json and version v1.1 are fixed; paras and sign stay null until
     * toParamMap runs.
     */
    public QrCodeLoginRequest(String uuid, String token, String appId, String appSecret) {
        this.uuid = uuid;
        this.accessToken = token;
        this.appId = appId;
        this.clientType = "3";
        this.format = "json";
        this.version = "v1.1";
        this.appSecret = appSecret;
    }

    /**
     * Order matters: only accessToken and uuid go into paras and are sent only there, paras must
     * exist before sign is built, and the fields added afterwards are sent in plain form.
     */
    public final Map toParamMap() {
        Map<String, String> map = new HashMap<String, String>();
        // 加密所有的参数
        map.put("accessToken", accessToken);
        map.put("uuid", uuid);

        // Each call recomputes paras and sign and overwrites the earlier values.
        paras = ParamUtil.encryptParams(map, appSecret);
        map.remove("accessToken");
        map.remove("uuid");

        // 构造Sign
        sign = ParamUtil.buildSign(appId, clientType, format, version, paras, appSecret);

        // 添加所有的参数
        map.put("appId", appId);
        map.put("clientType", clientType);
        map.put("format", format);
        map.put("version", version);
        map.put("paras", paras);
        map.put("sign", sign);

        return map;
    }
}
