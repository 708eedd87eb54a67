package com.galravan.authbase;

/**
 * 一键登录授权结果回调
 */
public interface ITokenListener {

    /**
     * @param message null 表示成功，其他文本为失败原因
     */
    void onTokenResult(String message);
}
