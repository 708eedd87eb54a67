package com.galravan.authbase;

/**
 * 预取号结果回调
 */
public interface IOfferNumberListener {

    /**
     * @param message null 表示成功，其他文本为失败原因
     */
    void onOfferNumberResult(String message);
}
