package com.talnelia.fenbeitong.network;

import com.talnelia.fenbeitong.view.StringUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CacheInterceptor implements Interceptor {

    @Override

    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();

        Response response = chain.proceed(request);

        // 请求header中标注的get请求缓存类型

        String cache_time =request.header("cache_http_get");
        if (!StringUtil.isEmpty(cache_time) && response.code() == 200) {

            // 移除Response header中的Pragma和Cache-Control，再按缓存类型设置max-age
            Response.Builder builder = response.newBuilder();

            builder.removeHeader("Pragma").removeHeader("Cache-Control");
            // cache_short allows 1800 s (30 minutes) and cache_long 86400 s (one day); any other
            // non-empty value leaves the response with neither header.
            if (cache_time.equals("cache_short")){
                builder.header("Cache-Control", "max-age=1800");
            }
            else if (cache_time.equals("cache_long")){
                builder.header("Cache-Control", "max-age=86400");
            }

            return builder
                    .build();

        } else {

            return response;

        }

    }

}
