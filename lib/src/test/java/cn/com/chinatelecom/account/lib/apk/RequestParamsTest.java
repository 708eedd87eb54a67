/*
 * Rebuilds request parameters the way a server holding the app secret would and compares them with
 * what DeviceInfoRequest, QrCodeLoginRequest and RequestSigner produce. decrypt undoes the paras
 * field: AES-128-CBC with a key from SHA-256 of the secret and the IV stored in front. hmac gives
 * Base64 HmacSHA1. assertSigned checks that sign covers appId, "3", "json", "v1.1" and paras
 * joined with no separators. Device state is set up through Robolectric shadows before requests
 * read it.
 */
package cn.com.chinatelecom.account.lib.apk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.util.Base64;

import java.net.URLDecoder;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RequestParamsTest {

    /** What a server holding appSecret does with paras: AES/CBC with the IV in front. */
    private static Map<String, String> decrypt(String paras, String appSecret) throws Exception {
        // Decoding uses NO_WRAP. The decoded bytes are a 16-byte IV followed by the ciphertext.
        byte[] data = Base64.decode(paras, Base64.NO_WRAP);
        // SHA-256 yields 32 bytes, and only the first 16 are kept, so the key is AES-128.
        byte[] key = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(appSecret.getBytes("UTF-8")), 16);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The IV is read from bytes 0 to 15, and the decryption below starts at offset 16.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(data, 0, 16));
        Map<String, String> fields = new HashMap<String, String>();
        // The plaintext is a query string. Values are URL-encoded, so an openId such as
        // "open&id=1" cannot break the split on "&" or "=".
        for (String pair : new String(cipher.doFinal(data, 16, data.length - 16), "UTF-8").split("&")) {
            // The limit of 2 keeps any further "=" inside the value.
            String[] kv = pair.split("=", 2);
            fields.put(kv[0], URLDecoder.decode(kv[1], "UTF-8"));
        }
        return fields;
    }

    /**
     * The secret's UTF-8 bytes are the key. The 20-byte HmacSHA1 result becomes 28 Base64
     * characters with no line breaks.
     */
    private static String hmac(String data, String key) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(key.getBytes("UTF-8"), "HmacSHA1"));
        return Base64.encodeToString(mac.doFinal(data.getBytes("UTF-8")), Base64.NO_WRAP);
    }

    private static void assertSigned(Map<String, String> map, String appSecret) throws Exception {
        // For appId "app1" the signed text is "app1" + "3jsonv1.1" + paras, matching clientType,
        // format and version in the map.
        assertEquals(hmac(map.get("appId") + "3jsonv1.1" + map.get("paras"), appSecret), map.get("sign"));
        // This negative check shows that a different version text gives a different sign, so the
        // match above does depend on the version.
        assertNotEquals(hmac(map.get("appId") + "3jsonv1.2" + map.get("paras"), appSecret), map.get("sign"));
    }

    @Test
    public void deviceInfoParamsCarryEncryptedFieldsAndSign() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The permission is granted before the request reads the device id, which is set through
        // the TelephonyManager shadow.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000001");
        DeviceInfoRequest request = new DeviceInfoRequest(app);
        request.appId = "app1";
        request.appSecret = "secret";
        // Putting "&" and "=" in openId checks that values are encoded before encryption.
        request.openId = "open&id=1";

        Map<String, String> map = request.toParamMap();

        assertEquals("860000000000001", map.get("imei"));
        assertEquals("android" + android.os.Build.VERSION.RELEASE, map.get("sysVersion"));
        assertEquals("app1", map.get("appId"));
        assertEquals("3", map.get("clientType"));
        assertEquals("json", map.get("format"));
        assertEquals("v1.1", map.get("version"));
        Map<String, String> fields = decrypt(map.get("paras"), "secret");
        assertEquals("860000000000001", fields.get("imei"));
        assertEquals("app1", fields.get("appKey"));
        assertEquals("open&id=1", fields.get("openId"));
        // The timestamp is sent both in clear and inside paras, and the two must be equal.
        assertEquals(map.get("timeStamp"), fields.get("timeStamp"));
        // An unset userId is encrypted as "0".
        assertEquals("0", fields.get("userId"));
        assertSigned(map, "secret");

        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(null);
        // With no device id, imei becomes an empty string rather than null.
        assertEquals("", request.toParamMap().get("imei"));
    }

    @Test
    public void qrCodeParamsEncryptOnlyTokenAndUuid() throws Exception {
        // The constructor takes uuid, token, appId and secret in that order.
        Map<String, String> map = new QrCodeLoginRequest("uuid-1", "token-1", "app1", "secret").toParamMap();

        Map<String, String> fields = decrypt(map.get("paras"), "secret");
        // Only these two fields are encrypted. The asserts below show that neither also appears in
        // clear.
        assertEquals(2, fields.size());
        assertEquals("token-1", fields.get("accessToken"));
        assertEquals("uuid-1", fields.get("uuid"));
        assertFalse(map.containsKey("accessToken"));
        assertFalse(map.containsKey("uuid"));
        assertSigned(map, "secret");
        // Changing only appId changes sign, because appId is part of the signed text.
        assertNotEquals(map.get("sign"),
                new QrCodeLoginRequest("uuid-1", "token-1", "app2", "secret").toParamMap().get("sign"));
    }

    @Test
    public void requestSignCoversAppIdExtensionAndTimeStamp() throws Exception {
        RequestSigner signer = new RequestSigner();
        signer.appId = "app1";
        signer.appSecret = "secret";
        signer.timeStamp = "20261216120000";
        signer.computeSign();
        // sign is stored URL-encoded and Uri.decode reverses that. Here the signed text is appId
        // then timeStamp, "app1" + "20261216120000".
        assertEquals(hmac("app120261216120000", "secret"), Uri.decode(signer.sign));
        // The pattern shows that Base64 "+", "/" and "=" come out percent-encoded.
        assertTrue(signer.sign.matches("[A-Za-z0-9%]+"));

        signer.extension = "ext";
        signer.computeSign();
        // extension is placed between appId and timeStamp in the signed text.
        assertEquals(hmac("app1ext20261216120000", "secret"), Uri.decode(signer.sign));
    }
}
