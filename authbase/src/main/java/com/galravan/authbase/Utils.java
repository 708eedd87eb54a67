/*
 * Two static helpers for the auth page: a drawable id lookup by name within the app's own package,
 * and a dp-to-pixel conversion.
 */
package com.galravan.authbase;

import android.content.Context;
import android.text.TextUtils;

public final class Utils {

    private Utils() {
    }

    /**
     * 应用包内同名drawable的资源id，没有时为0
     */
    public static int getResourceId(Context context, String name) {
        // A null or empty name gives 0 directly; getIdentifier also gives 0 when no resource
        // matches.
        if (TextUtils.isEmpty(name)) {
            return 0;
        }
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /**
     * dp 按屏幕密度换算为 px（四舍五入）
     */
    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 15 dp at
        // density 1.5 gives 22.5 + 0.5, which is 23.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
