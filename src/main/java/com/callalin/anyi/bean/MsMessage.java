/*
 * Holds an error code, an error description, a hint and an untyped data payload, each stored and
 * returned unchanged by plain accessors; because data is an Object, readers must cast it.
 */
package com.callalin.anyi.bean;

public class MsMessage {
    private String err_cd;
    private String err_desc;
    private String hint;
    private Object data;
    public void setErr_cd(String err_cd) {
        this.err_cd = err_cd;
    }
    public String getErr_cd() {
        return err_cd;
    }

    public void setErr_desc(String err_desc) {
        this.err_desc = err_desc;
    }
    public String getErr_desc() {
        return err_desc;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }
    public String getHint() {
        return hint;
    }

    public void setData(Object data) {
        this.data = data;
    }
    public Object getData() {
        return data;
    }

}
