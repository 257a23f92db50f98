package server;

import com.alibaba.fastjson.JSONObject;

/**
 * The envelope the app parses into network.BaseBean: code (0 = success), msg, type, data.
 */
public class Reply {
    public final int status;
    public final JSONObject body;
    /** Bytes sent as they are instead of the envelope (uploaded files, pages), or null. */
    public byte[] raw;
    public String contentType;

    public Reply(int status, long code, String msg, int type, Object data) {
        this.status = status;
        body = new JSONObject(true);
        body.put("code", code);
        body.put("msg", msg);
        body.put("type", type);
        body.put("data", data);
    }

    public static Reply ok(Object data) {
        return new Reply(200, 0, "success", 0, data);
    }

    /** Success with a message of its own (ApiCallBack hands msg to an ApiRequestMessageListener). */
    public static Reply ok(Object data, String msg) {
        return new Reply(200, 0, msg, 0, data);
    }

    /** A plain answer that is not an envelope, e.g. an uploaded picture served back. */
    public static Reply raw(byte[] bytes, String contentType) {
        Reply r = new Reply(200, 0, "success", 0, null);
        r.raw = bytes;
        r.contentType = contentType;
        return r;
    }

    public static Reply error(ApiError e) {
        return new Reply(200, e.code, e.getMessage(), e.type, e.data);
    }

    /** A {key, value} pair, the shape of the app's key-value fields. */
    public static JSONObject keyValue(int key, String value) {
        JSONObject kv = new JSONObject(true);
        kv.put("key", key);
        kv.put("value", value);
        return kv;
    }
}
