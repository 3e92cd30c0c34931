/*
 * An immutable error code string and its message, both set once in the constructor and read
 * through getters.
 */
package com.callalin.anyi.bean;

/**
 * 请求失败时交给界面的错误码和提示
 */
public class ErrorMsg {
    private String code;
    private String msg;

    public ErrorMsg(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
