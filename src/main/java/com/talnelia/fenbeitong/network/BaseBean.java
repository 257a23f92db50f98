package com.talnelia.fenbeitong.network;

/**
 * The envelope of every gateway response: {"code":0,"msg":"...","type":0,"data":...}.
 * code 0 is success; on failure type tells how the app shows it (1, 2: sign in again; 6: toast;
 * 7, 8: dialog).
 */
public class BaseBean {

    private long code;
    private String msg;
    private long type;

    public long getCode() {
        return code;
    }

    public void setCode(long code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public long getType() {
        return type;
    }

    public void setType(long type) {
        this.type = type;
    }
}
