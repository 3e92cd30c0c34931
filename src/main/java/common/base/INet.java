/*
 * Lets a screen hear that a network request has ended or failed.
 */
package common.base;

/**
 * 网络请求的结束与失败回调
 */
public interface INet {

    void onNetEnd();

    void onNetFail(String code, String msg);
}
