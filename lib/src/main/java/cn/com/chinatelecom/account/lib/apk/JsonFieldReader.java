/*
 * Base helper whose methods read a named field from a JSON object and return a sentinel instead of
 * throwing: null for strings, -1 for numbers.
 */
package cn.com.chinatelecom.account.lib.apk;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 为了方便读取Json参数而建立的类
 *
 */
public class JsonFieldReader {

    /**
     * isNull is true both for an absent key and for an explicit JSON null, so both give null. A
     * null json argument is caught by the generic handler and also gives null.
     */
    protected String getJsonString(JSONObject json, String tag) {
        String result = null;
        try {
            if (!json.isNull(tag))
                result = json.getString(tag);
        } catch (JSONException e) {
            e.printStackTrace();
            result = null;
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * A stored value of -1 cannot be told apart from a missing or non-numeric field, since all
     * three return -1.
     */
    protected int getJsonInt(JSONObject data, String tag) {
        int result = -1;
        try {
            result = data.getInt(tag);
        } catch (JSONException e) {
            e.printStackTrace();
            result = -1;
        } catch (Exception e) {
            e.printStackTrace();
            result = -1;
        }
        return result;
    }

    protected long getJsonLong(JSONObject data, String tag) {
        long result = -1;
        try {
            result = data.getLong(tag);
        } catch (JSONException e) {
            e.printStackTrace();
            result = -1;
        } catch (Exception e) {
            e.printStackTrace();
            result = -1;
        }
        return result;
    }


}
