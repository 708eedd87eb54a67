/*
 * Checks the version name and the numeric version code that EloginManager exposes against fixed
 * values.
 */
package com.g.elogin;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class EloginManagerTest {

    @Test
    public void givesTheReleaseVersion() {
        assertEquals("ELOGIN-1.2.3.0", EloginManager.VERSION_NAME);
        assertEquals(1210, EloginManager.VERSION_CODE);
    }
}
