/*
 * Stand-in for the operator's login SDK: a plain replacement, written for this project, that lets
 * CtccAuthManager run without the real SDK. It is not the operator's code.
 */
package cn.com.chinatelecom.account.sdk;

/**
 * Receives every answer of CtAuth as JSON text: {"result":..,"msg":..,"data":{..}}.
 */
public interface ResultListener {

    void onResult(String data);
}
