/*
 * Checks JsonFieldReader's lenient getters through an empty subclass. The string getter turns
 * numbers into text and gives null for JSON null or a missing key. The int and long getters fall
 * back to -1 on missing or non-numeric values.
 */
package cn.com.chinatelecom.account.lib.apk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonFieldReaderTest {

    private static class Reader extends JsonFieldReader {
    }

    @Test
    public void readsFieldsAndFallsBackOnMissingOrBadOnes() throws Exception {
        // 8589934592 is 2^33, beyond int range, so the long getter must keep the full value.
        JSONObject json = new JSONObject("{\"s\":\"v\",\"n\":null,\"i\":7,\"l\":8589934592,\"bad\":\"x\"}");
        Reader reader = new Reader();
        assertEquals("v", reader.getJsonString(json, "s"));
        assertEquals("7", reader.getJsonString(json, "i"));
        assertNull(reader.getJsonString(json, "n"));
        assertNull(reader.getJsonString(json, "none"));
        assertEquals(7, reader.getJsonInt(json, "i"));
        assertEquals(-1, reader.getJsonInt(json, "bad"));
        assertEquals(-1, reader.getJsonInt(json, "none"));
        assertEquals(8589934592L, reader.getJsonLong(json, "l"));
        assertEquals(-1L, reader.getJsonLong(json, "bad"));
    }
}
