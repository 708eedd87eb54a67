/*
 * Tests HttpRequester against a local HttpServer, started before each test and stopped after it.
 * The server answers 404 on /missing and plain text on /text, and otherwise echoes the decoded
 * form body as JSON, always under a JSON content type. postForm is expected to return null on
 * every failure. The static postMap is expected to throw instead: JSONException for a non-JSON
 * body and IOException when the server is down.
 */
package cn.com.chinatelecom.account.lib.apk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpRequesterTest {

    private HttpServer server;
    private String base;

    /** Each path answers with its status; /echo returns the form it got as {"got":"..."}. */
    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port, which base records after start.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String form = new String(exchange.getRequestBody().readAllBytes(), "UTF-8");
            String path = exchange.getRequestURI().getPath();
            // Only the path decides the status, so /text still returns 200 and its failure must
            // come from parsing.
            int status = path.equals("/missing") ? 404 : 200;
            String body = path.equals("/text") ? "not json"
                    : "{\"got\":\"" + URLDecoder.decode(form, "UTF-8") + "\"}";
            byte[] bytes = body.getBytes("UTF-8");
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            // The length is a byte count, not a character count, because the body can hold
            // multi-byte UTF-8.
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private static List<NameValuePair> form() {
        List<NameValuePair> data = new ArrayList<NameValuePair>();
        // A non-ASCII value checks that the form is sent and decoded as UTF-8.
        data.add(new BasicNameValuePair("name", "张三"));
        return data;
    }

    @Test
    public void postFormReturnsServerJson() throws Exception {
        HttpRequester requester = new HttpRequester();
        requester.setUrl(base + "/echo");
        assertEquals("name=张三", requester.postForm(form()).getString("got"));
    }

    @Test
    public void postFormGivesNullOnEveryFailure() {
        HttpRequester requester = new HttpRequester();
        // With no URL set, the result must be null rather than an exception.
        assertNull(requester.postForm(form()));
        requester.setUrl(base + "/missing");
        assertNull(requester.postForm(form()));
        requester.setUrl(base + "/text");
        assertNull(requester.postForm(form()));
        // Once the server is stopped, the next post cannot connect.
        server.stop(0);
        requester.setUrl(base + "/echo");
        assertNull(requester.postForm(form()));
    }

    @Test
    public void postMapPostsUtf8FormAndThrowsOnErrors() throws Exception {
        assertEquals("name=张三", HttpRequester.postMap(base + "/echo",
                Collections.singletonMap("name", "张三")).getString("got"));
        try {
            // A null map is accepted here; only the non-JSON reply may cause the failure.
            HttpRequester.postMap(base + "/text", null);
            fail();
        } catch (JSONException expected) {
        }
        server.stop(0);
        try {
            HttpRequester.postMap(base + "/echo", null);
            fail();
        } catch (IOException expected) {
        }
    }
}
