/*
 * Exposes the library's build version name and code as public constants.
 */
package com.g.elogin;

/**
 * 关于本版本的管理类
 */

public class EloginManager {
    /**
     * Compile-time constants, so callers inline these values when they compile.
     */
    public static final String VERSION_NAME = BuildConfig.VERSION_NAME;
    public static final int VERSION_CODE = BuildConfig.VERSION_CODE;
}
