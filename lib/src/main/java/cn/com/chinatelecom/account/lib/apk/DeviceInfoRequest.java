/*
 * Builds the form for a client device-info upload. toParamMap fills the fixed protocol fields,
 * reads device details from Android, encrypts the business fields with appSecret into paras, signs
 * the request, and returns one map holding everything. Callers set appId, appSecret, openId,
 * userId, logContent, appVersion and currentVersion on the public fields before calling it. The
 * Context passed to the constructor is needed for the IMEI lookup. Each call recomputes timestamp,
 * IP, paras and sign, so fields changed between calls are picked up.
 */
package cn.com.chinatelecom.account.lib.apk;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.io.Serializable;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import cn.com.chinatelecom.account.util.ParamUtil;

/**
 * 客户端设备信息上传接口请求类。
 */
public final class DeviceInfoRequest implements Serializable {

    /** 应用AppKey */
    public String appId;

    /** 开放应用对应的secret */
    public String appSecret;

    /** 客户端类型，本类使用3 */
    public String clientType;

    /** 返回数据格式 */
    public String format;

    /** API 版本 */
    public String version;

    /** 业务参数，加密后的参数 */
    public String paras;

    /** 签名 */
    public String sign;

    // 电信平台的参数

    /** OPENID号码 */
    public String openId;

    /** IMEI号码 */
    public String imei;

    /** 用户ID */
    public long userId;

    /** 明细数据 */
    public String logContent;

    /** 应用版本 */
    public String appVersion;

    /** 当前版本 */
    public String currentVersion;

    /** 时间戳 */
    public String timeStamp;

    /** 系统版本 */
    public String sysVersion;

    /** 手机型号 */
    public String phoneModels;

    /** 本机IP地址 */
    public String ipAddress;

    /** 用来获取系统服务 */
    private Context context;

    // 生成时间戳格式正确的格式化时间
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * The context must be non-null, because toParamMap calls getSystemService on it without a
     * check.
     */
    public DeviceInfoRequest(Context ctx) {
        this.context = ctx;
    }

    /**
     * Fields left unset go into the map as null, except userId: it is a primitive long, so it is
     * sent as 0 when never assigned.
     */
    public final Map<String, String> toParamMap() {
        // 固定参数
        clientType = "3";
        format = "json";
        version = "v1.1";

        // 取手机保存的IMEI号
        TelephonyManager tm =
                (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // getDeviceId can return null, for example on a device without telephony; the empty-string
        // fallback keeps a null IMEI out of the encrypted params.
        String deviceId = tm.getDeviceId();
        imei = deviceId != null ? deviceId : "";

        // 硬件名称
        phoneModels = android.os.Build.MODEL != null ? android.os.Build.MODEL : "";

        // 系统版本
        sysVersion = "android" + android.os.Build.VERSION.RELEASE;

        // 取第一个非回环地址作为本机IP
        ipAddress = getLocalIpAddress();

        // 获得时间戳
        timeStamp = dateFormat.format(Calendar.getInstance().getTime());

        // 构造参数
        Map<String, String> queryMap = new HashMap<String, String>();
        // Only the entries put before encryptParams feed paras, and through it the sign. They also
        // stay in the returned map, so the server receives them both in plain form and inside
        // paras.
        queryMap.put("imei", imei);
        queryMap.put("phoneModels", phoneModels);
        queryMap.put("sysVersion", sysVersion);
        queryMap.put("ipAddress", ipAddress);
        queryMap.put("currentVersion", currentVersion);
        // Concatenation turns the long into decimal text, e.g. 12345 becomes "12345".
        queryMap.put("userId", userId + "");
        queryMap.put("logContent", logContent);
        queryMap.put("timeStamp", timeStamp);
        // The app ID goes into paras under appKey and is sent again under appId among the outer
        // fields.
        queryMap.put("appKey", appId);
        queryMap.put("openId", openId);
        queryMap.put("appVersion", appVersion);
        // 加密参数
        paras = ParamUtil.encryptParams(queryMap, appSecret);

        // 生成sign
        sign = ParamUtil.buildSign(appId, clientType, format, version, paras, appSecret);

        // 加入所有参数
        queryMap.put("appId", appId);
        queryMap.put("clientType", clientType);
        queryMap.put("format", format);
        queryMap.put("version", version);
        queryMap.put("paras", paras);
        queryMap.put("sign", sign);

        return queryMap;
    }

    /**
     * Walks every interface and its addresses in the order the platform reports them and returns
     * the first address that is not loopback. That address may be IPv4 or IPv6, and it is not
     * checked for being routable.
     */
    private static String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface
                    .getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf
                        .getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress();
                    }
                }
            }

        } catch (SocketException ex) {
            ex.printStackTrace();
        }

        // Reached when no non-loopback address exists or the enumeration threw; ipAddress then
        // goes into the map as null.
        return null;
    }
}
