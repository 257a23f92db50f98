// Stand-in for okhttputils (com.zhy.http.okhttp): a small replacement over okhttp3.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {

    public PostFormBuilder params(Map<String, String> params) {
        this.params = params;
        return this;
    }

    public PostFormBuilder addParams(String key, String val) {
        if (params == null) params = new LinkedHashMap<>();
        params.put(key, val);
        return this;
    }

    @Override
    public RequestCall build() {
        final String u = url;
        final Map<String, String> p = params;
        return new RequestCall(this, headers, tag, id) {
            @Override
            protected Request.Builder newRequestBuilder() {
                // Always a URL-encoded form; okhttputils sends multipart when files are added,
                // which this stub cannot take.
                FormBody.Builder body = new FormBody.Builder();
                if (p != null) {
                    for (Map.Entry<String, String> e : p.entrySet()) {
                        if (e.getValue() != null) body.add(e.getKey(), e.getValue());
                    }
                }
                return new Request.Builder().url(u).post(body.build());
            }
        };
    }
}
