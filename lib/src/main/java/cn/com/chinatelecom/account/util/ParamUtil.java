/*
 * Prepares the parameters for open platform calls. encryptParams turns a parameter map into an
 * AES-encrypted Base64 paras string, and buildSign concatenates the fixed fields with paras and
 * asks SignHelper for an HMAC over them. Encrypt first, then sign, because the signature covers
 * the encrypted text.
 */
package cn.com.chinatelecom.account.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 开放平台接口参数工具：业务参数加密（paras）与接口签名（sign）
 */
public final class ParamUtil {

    private ParamUtil() {
    }

    /**
     * 把业务参数拼成 key=value&amp;key=value（value按UTF-8做URL编码，null为空串），
     * 再用appSecret的SHA-256前16字节作AES密钥，AES/CBC/PKCS5Padding加密；
     * 结果为随机IV(16字节)加密文拼接后的Base64文本（无换行）。
     */
    public static String encryptParams(Map<String, String> params, String appSecret) {
        try {
            StringBuilder plain = new StringBuilder();
            // Keys follow the map's own iteration order and are not encoded; only values are
            // URL-encoded, so {a="x y"} becomes a=x+y.
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (plain.length() > 0) {
                    plain.append('&');
                }
                String value = entry.getValue() == null ? "" : entry.getValue();
                plain.append(entry.getKey()).append('=').append(URLEncoder.encode(value, "UTF-8"));
            }
            // The first 16 bytes of the secret's SHA-256 give an AES-128 key; a null secret throws
            // NullPointerException.
            byte[] key = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(appSecret.getBytes("UTF-8")), 16);
            byte[] iv = new byte[16];
            // A new random IV on every call, so encrypting the same map twice gives different
            // output.
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(plain.toString().getBytes("UTF-8"));
            // The output is 16 IV bytes followed by the ciphertext, so a decrypter must split off
            // the IV first.
            byte[] out = Arrays.copyOf(iv, iv.length + encrypted.length);
            System.arraycopy(encrypted, 0, out, iv.length, encrypted.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // Checked crypto and encoding errors are rethrown unchecked, so callers only see
            // IllegalStateException.
            throw new IllegalStateException(e);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 按 appId、clientType、format、version、paras 的顺序拼接后用appSecret签名
     */
    public static String buildSign(String appId, String clientType, String format, String version,
            String paras, String appSecret) {
        // Plain concatenation with no separators, signed with appSecret as the HMAC key.
        return SignHelper.sign(appId + clientType + format + version + paras, appSecret);
    }
}
