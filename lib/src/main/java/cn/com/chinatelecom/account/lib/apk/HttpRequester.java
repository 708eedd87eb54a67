/*
 * Sends form POSTs and returns the response parsed as JSON, in two styles. The instance path is
 * setUrl and then postForm: requestString posts with 20-second timeouts and postForm parses the
 * body. Each step returns null on failure and records why in reqStatus, which holds either the
 * HTTP status code or one of the negative codes below. The static postMap needs no setup: it takes
 * the URL and a map, uses 30-second timeouts and does not look at the status code. It lets IO and
 * JSON errors propagate to the caller instead of returning null.
 */
package cn.com.chinatelecom.account.lib.apk;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

//HTTP请求的一个封装类。

/**
 * 1.判断URL是否有效。如果没有则直接返回null。
 * 2.向URL制定的HTTP地址发送post请求。
 * 3.判断返回的状态码，如果不是200，则返回null。
 * 4.解析Json，如果Json格式错误则记录错误码并返回null。
 * 5.返回Json。
 * 
 * 
 *
 */
public final class HttpRequester {
    private String reqUrl = null;

    /**
     * Last outcome of postForm: an HTTP status such as 200 or 404, or -2, -3 or -4. It starts at 0
     * before any request.
     */
    private int reqStatus = 0;

    // 定义除接口请求之外的错误码
    public int resultUnknown = -1;  // 未知错误

    /**
     * These codes are negative so they never collide with the HTTP status codes stored in the same
     * reqStatus field.
     */
    public int jsonError = -2;      // Json格式错误

    public int requestError = -3;   // 网络错误

    public int urlMissing = -4;     // URL缺失

    /**
     * 初始化HTTP请求方法
     *
     * @param requrl 一个完整的URL，包括http的绝对路径
     */
    public final void setUrl(String requrl) {
        // Must be called before postForm; with a null URL, requestString records urlMissing and
        // returns null without making a network call.
        this.reqUrl = requrl;
    }

    /**
     * 向setUrl()的地址发送HTTP POST请求，连接和读取超时时间均为20s。
     * 返回由服务端提供的JSON对象，错误码参见定义。
     *
     * @param data 提交键值对的表单
     * @return 由服务端返回的JSON对象，失败时为null
     */
    public final JSONObject postForm(List<NameValuePair> data) {
        String json = requestString(data);

        // requestString has already set reqStatus, so it is left unchanged here.
        if (json == null) {
            return null;
        }

        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
            // A 200 response whose body is not valid JSON ends here, and its 200 is overwritten
            // with -2.
            reqStatus = jsonError;
            return null;
        }
    }

    private String requestString(List<NameValuePair> data) {
        HttpClient httpClient = new DefaultHttpClient();

        // Preset to the network error so that an exception thrown before the status line is read
        // leaves -3. Once a response arrives, this is replaced by the real status code.
        reqStatus = requestError;

        if (reqUrl == null) {
            reqStatus = urlMissing;
            return null;
        }

        // 使用URL构建请求对象
        HttpPost httpPost = new HttpPost(reqUrl);

        try {
            // 如果有Post表单则传入urlEncodedForm，UTF-8
            // must 强制指定UTF-8编码
            UrlEncodedFormEntity entity = new UrlEncodedFormEntity(data,
                    HTTP.UTF_8);

            httpPost.setEntity(entity);

            // 设置连接超时时间
            httpClient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 20000);


            // 设置读取超时时间
            httpClient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 20000);


            // 发送
            HttpResponse response = httpClient.execute(httpPost);

            // 获取状态码，如果没有错误则收到HTTP 200代码
            reqStatus = response.getStatusLine().getStatusCode();

            // Any non-200 answer, including other 2xx codes such as 204, is treated as failure,
            // and the HTTP code stays in reqStatus.
            if (reqStatus != HttpStatus.SC_OK) {
                return null;
            }

            // 得到Json
            // EntityUtils uses the charset the response declares and falls back to ISO-8859-1 when
            // none is given.
            return EntityUtils.toString(response.getEntity());

        } catch (Exception e) {
            // Catches every exception, including an encoding failure while building the form and
            // timeouts; reqStatus keeps whatever value it last held.
            e.printStackTrace();
            return null;
        } finally {
            // Runs after the body has been read into a String, so releasing the connection here
            // cannot cut off the response.
            httpClient.getConnectionManager().shutdown();
        }
    }

    /**
     * The body is parsed whatever the HTTP status, so an error page that is not JSON surfaces as a
     * JSONException.
     */
    public static JSONObject postMap(String url, Map<String, String> rawParams)
            throws IOException, JSONException {
        HttpParams httpParameters = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(httpParameters, 30 * 1000);
        HttpConnectionParams.setSoTimeout(httpParameters, 30 * 1000);
        HttpClient httpClient = new DefaultHttpClient(httpParameters);

        try {
            HttpPost httpPost = new HttpPost(url);
            httpPost.setEntity(buildEntity(rawParams));

            HttpResponse response = httpClient.execute(httpPost);
            HttpEntity entity = response.getEntity();

            String str = readStream(entity.getContent());
            return new JSONObject(str);
        } finally {
            httpClient.getConnectionManager().shutdown();
        }
    }

    /**
     * Joins the lines with their line breaks removed and decodes them with the platform default
     * charset. An IOException mid-read returns the text gathered so far, and the stream is closed
     * in every case.
     */
    private static String readStream(InputStream is) // 读取流
    {
        InputStreamReader isr;
        String result = "";
        String line = "";
        isr = new InputStreamReader(is);
        BufferedReader br = new BufferedReader(isr);

        try {
            while ((line = br.readLine()) != null)
            {
                result += line;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * A null map gives an empty form. Entries follow the map's own iteration order, which for a
     * HashMap is unspecified.
     */
    private static UrlEncodedFormEntity buildEntity(Map<String, String> map)
            throws UnsupportedEncodingException {
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        if (map != null) {
            Set<String> keys = map.keySet();
            for (String key : keys)
                params.add(new BasicNameValuePair(key, map.get(key)));
        }
        return new UrlEncodedFormEntity(params, "utf-8");
    }

}
