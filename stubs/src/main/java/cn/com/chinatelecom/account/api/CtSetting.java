/*
 * Stand-in for the operator's login SDK: a plain replacement, written for this project, that lets
 * CtccAuthManager run without the real SDK. It is not the operator's code.
 */
package cn.com.chinatelecom.account.api;

/**
 * Timeouts of a pre-login request, in milliseconds; kept in public fields where a caller can read
 * them back.
 */
public class CtSetting {

    public int connTimeout;
    public int readTimeout;
    public int totalTimeout;

    public void setConnTimeout(int connTimeout) {
        this.connTimeout = connTimeout;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    public void setTotalTimeout(int totalTimeout) {
        this.totalTimeout = totalTimeout;
    }
}
