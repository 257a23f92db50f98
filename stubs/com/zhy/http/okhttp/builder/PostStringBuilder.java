// Stand-in for okhttputils (com.zhy.http.okhttp): a small replacement over okhttp3.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostStringBuilder extends OkHttpRequestBuilder<PostStringBuilder> {
    private static final MediaType MEDIA_TYPE_PLAIN = MediaType.parse("text/plain;charset=utf-8");
    private String content;
    private MediaType mediaType;

    public PostStringBuilder content(String content) {
        this.content = content;
        return this;
    }

    public PostStringBuilder mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    @Override
    public RequestCall build() {
        final String u = url;
        // A null content posts an empty body; okhttputils throws IllegalArgumentException for it.
        final String c = content == null ? "" : content;
        final MediaType m = mediaType == null ? MEDIA_TYPE_PLAIN : mediaType;
        return new RequestCall(this, headers, tag, id) {
            @Override
            protected Request.Builder newRequestBuilder() {
                return new Request.Builder().url(u).post(RequestBody.create(m, c));
            }
        };
    }
}
