package server;

/**
 * A business error, answered as HTTP 200 with {"code":code,"msg":msg,"type":type,"data":data}.
 * type 0 makes ApiCallBack call listener.onFailure(code, msg, data); type 1/2 send the app to the
 * login screen with a toast, 7 shows a dialog (see network/ApiCallBack.parseResult).
 */
public class ApiError extends RuntimeException {
    public final long code;
    public final int type;
    public final Object data;

    public ApiError(long code, String msg) {
        this(code, msg, 0, null);
    }

    public ApiError(long code, String msg, int type, Object data) {
        super(msg);
        this.code = code;
        this.type = type;
        this.data = data;
    }
}
