/*
 * Base receiver that reads the msg_type int extra from each broadcast and passes it, together with
 * the intent, to the subclass's switchMsg.
 */
package cn.com.chinatelecom.account.lib.apk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * <p/>
 * 电信APK返回消息时接收广播的父类 <br>
 *
 */

public abstract class MsgBroadcastReciver extends BroadcastReceiver {
    private String MSG_TYPE = "msg_type";
    public boolean Registered = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        // An intent without msg_type gives 0.
        int what = intent.getIntExtra(MSG_TYPE, 0);
        switchMsg(what, intent);
    }

    public abstract void switchMsg(int what, Intent intent);
}
