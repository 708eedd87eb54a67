/*
 * Produces HMAC-SHA1 signatures as Base64 text and URL-encodes that text. Call sign first, then
 * encode, before putting the value in a query string.
 */
package cn.com.chinatelecom.account.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 请求签名工具：HMAC-SHA1 签名，以及把签名转成可直接放进URL的形式
 */
public final class SignHelper {

    private static final String HMAC_ALGORITHM = "HmacSHA1";

    private SignHelper() {
    }

    /**
     * 用key对data做HMAC-SHA1，结果为Base64文本（无换行）
     */
    public static String sign(String data, String key) {
        try {
            Mac mac = Mac.getInstance(HMAC_ALGORITHM);
            // The key is the UTF-8 bytes of key; a null key or null data throws
            // NullPointerException rather than IllegalStateException.
            mac.init(new SecretKeySpec(key.getBytes("UTF-8"), HMAC_ALGORITHM));
            return Base64.encodeToString(mac.doFinal(data.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 把sign()的结果编码为URL查询参数可用的文本
     */
    public static String encode(String sign) {
        try {
            // Base64 output can contain +, / and =, which become %2B, %2F and %3D here.
            return URLEncoder.encode(sign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
