// Stand-in for okhttputils (com.zhy.http.okhttp): a small replacement over okhttp3.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/** PUT, DELETE and the like, with an optional body. */
public class OtherRequestBuilder extends OkHttpRequestBuilder<OtherRequestBuilder> {
    private final String method;
    private RequestBody requestBody;
    private String content;

    public OtherRequestBuilder(String method) {
        this.method = method;
    }

    public OtherRequestBuilder requestBody(RequestBody requestBody) {
        this.requestBody = requestBody;
        return this;
    }

    public OtherRequestBuilder requestBody(String content) {
        this.content = content;
        return this;
    }

    @Override
    public RequestCall build() {
        final String u = url;
        final String m = method;
        RequestBody b = requestBody;
        if (b == null && content != null) {
            b = RequestBody.create(MediaType.parse("text/plain;charset=utf-8"), content);
        }
        if (b == null && ("PUT".equals(m) || "POST".equals(m) || "PATCH".equals(m))) {
            // A PUT, POST or PATCH with no body gets an empty one; okhttputils throws
            // IllegalArgumentException instead.
            b = RequestBody.create(null, new byte[0]);
        }
        final RequestBody body = b;
        return new RequestCall(this, headers, tag, id) {
            @Override
            protected Request.Builder newRequestBuilder() {
                return new Request.Builder().url(u).method(m, body);
            }
        };
    }
}
