package com.obbedex.http.bean;

/**
 * Answer of the account and pay servers: {"code":0,"msg":"...","obj":{...}}; obj is kept as its JSON text.
 */
public class BackResultBean {

    private int code;
    private String msg;
    private String obj;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getObj() {
        return obj;
    }

    public void setObj(String obj) {
        this.obj = obj;
    }
}
