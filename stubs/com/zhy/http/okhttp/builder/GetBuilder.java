// Stand-in for okhttputils (com.zhy.http.okhttp): a small replacement over okhttp3.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {

    public GetBuilder params(Map<String, String> params) {
        this.params = params;
        return this;
    }

    public GetBuilder addParams(String key, String val) {
        if (params == null) params = new LinkedHashMap<>();
        params.put(key, val);
        return this;
    }

    @Override
    public RequestCall build() {
        // A null url passes build() here; okhttputils' request constructor throws on it there,
        // while HttpUrl.get fails later.
        final String fullUrl = url;
        final Map<String, String> p = params;
        return new RequestCall(this, headers, tag, id) {
            @Override
            protected Request.Builder newRequestBuilder() {
                HttpUrl httpUrl = HttpUrl.get(fullUrl);
                if (p != null && !p.isEmpty()) {
                    HttpUrl.Builder b = httpUrl.newBuilder();
                    for (Map.Entry<String, String> e : p.entrySet()) {
                        b.addQueryParameter(e.getKey(), e.getValue());
                    }
                    httpUrl = b.build();
                }
                return new Request.Builder().url(httpUrl).get();
            }
        };
    }
}
