// Stand-in for okhttputils (com.zhy.http.okhttp): a small replacement over okhttp3.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.OkHttpRequestBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/** A built request; each execute makes a fresh okhttp Call, so it may be run again. */
public abstract class RequestCall {
    private final Map<String, String> headers;
    private final Object tag;
    private final int id;
    private Call call;

    protected RequestCall(OkHttpRequestBuilder builder, Map<String, String> headers, Object tag, int id) {
        this.headers = headers;
        this.tag = tag;
        this.id = id;
    }

    protected abstract Request.Builder newRequestBuilder();

    public Request generateRequest() {
        Request.Builder b = newRequestBuilder();
        if (headers != null) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) b.header(e.getKey(), e.getValue());
            }
        }
        if (tag != null) b.tag(tag);
        return b.build();
    }

    /**
     * Always uses the shared client as it is; okhttputils' RequestCall can also set read, write
     * and connect timeouts on a cloned client.
     */
    public Call buildCall() {
        call = OkHttpUtils.getInstance().getOkHttpClient().newCall(generateRequest());
        return call;
    }

    public void execute(Callback callback) {
        buildCall();
        if (callback != null) callback.onBefore(call.request(), id);
        OkHttpUtils.getInstance().execute(this, callback);
    }

    /** Runs the request on the calling thread. */
    public Response execute() throws IOException {
        buildCall();
        return call.execute();
    }

    public Call getCall() {
        return call;
    }

    public int getId() {
        return id;
    }

    public void cancel() {
        if (call != null) call.cancel();
    }
}
