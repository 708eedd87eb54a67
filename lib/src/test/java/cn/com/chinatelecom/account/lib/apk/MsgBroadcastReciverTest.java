/*
 * Checks that a MsgBroadcastReciver subclass registered for TelecomBroadCastTag gets each
 * broadcast's "msg_type" extra as what, with 0 when the extra is absent, along with the intent
 * itself. A second test ties each TelecomException and TelecomProcessState flag to a literal
 * number.
 */
package cn.com.chinatelecom.account.lib.apk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MsgBroadcastReciverTest {

    @Test
    public void registeredReceiverGetsMsgTypeAndIntent() {
        // The lists record calls in arrival order, so index 0 belongs to the first broadcast sent
        // and index 1 to the second.
        final List<Integer> whats = new ArrayList<Integer>();
        final List<Intent> intents = new ArrayList<Intent>();
        Application app = RuntimeEnvironment.getApplication();
        // The anonymous subclass overrides only switchMsg, so the test sees exactly what the
        // receiver passes on from each broadcast.
        app.registerReceiver(new MsgBroadcastReciver() {
            @Override
            public void switchMsg(int what, Intent intent) {
                whats.add(what);
                intents.add(intent);
            }
        }, new IntentFilter(TelecomProcessState.TelecomBroadCastTag));

        Intent typed = new Intent(TelecomProcessState.TelecomBroadCastTag).putExtra("msg_type", 8195);
        app.sendBroadcast(typed);
        // This broadcast has no "msg_type" extra, and the check below expects it to arrive as what
        // 0.
        app.sendBroadcast(new Intent(TelecomProcessState.TelecomBroadCastTag));
        // Robolectric queues broadcasts on the main looper, so without idling it here both lists
        // would still be empty at the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, whats.size());
        assertEquals(8195, (int) whats.get(0));
        assertEquals(0, (int) whats.get(1));
        // The intent handed on still carries its extras.
        assertEquals(8195, intents.get(0).getIntExtra("msg_type", 0));
    }

    @Test
    public void codesMatchTheirComments() {
        // Each assertion ties a flag to a number, so renumbering any flag breaks this test.
        assertEquals(65535, TelecomException.TelecomUndefinedExceptionFlag);
        assertEquals(8193, TelecomException.TelecomNetworkExceptionFlag);
        assertEquals(12289, TelecomException.TelecomAbortExceptionFlag);
        assertEquals(16385, TelecomException.TelecomServerExceptionFlag);
        assertEquals(20482, TelecomException.TelecomAPKNotFoundFlag);
        assertEquals(20481, TelecomException.TelecomAccountErrorFlag);
        assertEquals(4097, TelecomException.TelecomParamErrorFlag);
        assertEquals(20483, TelecomException.TelecomUTErrorFlag);
        assertEquals(20484, TelecomException.TelecomOldUserIdErrorFlag);
        assertEquals(24577, TelecomException.TelecomUnRegisterFlag);
        assertEquals(24578, TelecomException.TelecomCheckVersionFlag);
        assertEquals(8195, TelecomProcessState.TelecomUserFinishLoginFlag);
        assertEquals(12291, TelecomProcessState.TelecomStateUserFinishAuthorizeFlag);
        assertEquals(16387, TelecomProcessState.TelecomStateUserCanceledFlag);
        assertEquals(8194, TelecomProcessState.TelecomStateUserOnLoginFlag);
        assertEquals(12290, TelecomProcessState.TelecomStateUserOnAuthorizeFlag);
    }
}
