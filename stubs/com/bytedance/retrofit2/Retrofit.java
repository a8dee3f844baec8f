// Stand-in for the maker's Retrofit fork (not served by any registry): create(api) makes an
// implementation of an interface annotated with the fork's annotations (com.bytedance.retrofit2.b)
// whose methods return Call<T>. A call is sent with OkHttp through the app's global fork
// interceptors (RetrofitInterceptors, where TTNetInit adds the common params). Bodies: a typed
// output (d.h) as its bytes, anything else as JSON; answers: d.g (the raw bytes), String, or JSON
// read into the call's type.
package com.bytedance.retrofit2;

import com.bytedance.retrofit2.client.Header;
import com.bytedance.ttnet.utils.RetrofitInterceptors;
import com.google.gson.Gson;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class Retrofit {

    private static final Gson GSON = new Gson();
    private static volatile OkHttpClient client;

    private final String baseUrl;

    public Retrofit(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    private static OkHttpClient client() {
        if (client == null) {
            synchronized (Retrofit.class) {
                if (client == null) {
                    client = new OkHttpClient.Builder()
                            .connectTimeout(15, TimeUnit.SECONDS)
                            .readTimeout(15, TimeUnit.SECONDS)
                            .addInterceptor(RetrofitInterceptors.asOkHttpInterceptor())
                            .build();
                }
            }
        }
        return client;
    }

    @SuppressWarnings("unchecked")
    public <T> T create(Class<T> api) {
        return (T) Proxy.newProxyInstance(api.getClassLoader(), new Class<?>[]{api},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.invoke(this, args);
                    }
                    Request request = buildRequest(method, args == null ? new Object[0] : args);
                    Type answerType = ((ParameterizedType) method.getGenericReturnType())
                            .getActualTypeArguments()[0];
                    return (Call<Object>) () -> send(request, answerType);
                });
    }

    private Request buildRequest(Method method, Object[] args) {
        boolean post = method.isAnnotationPresent(com.bytedance.retrofit2.b.t.class);
        boolean form = method.isAnnotationPresent(com.bytedance.retrofit2.b.g.class);
        String url = baseUrl;
        Map<?, ?> query = null;
        boolean queryEncoded = false;
        Map<?, ?> fields = null;
        List<?> headers = null;
        Object body = null;
        Annotation[][] annotations = method.getParameterAnnotations();
        for (int i = 0; i < args.length; i++) {
            for (Annotation a : annotations[i]) {
                if (a instanceof com.bytedance.retrofit2.b.af && args[i] != null) {
                    url = resolve(args[i].toString());
                } else if (a instanceof com.bytedance.retrofit2.b.aa) {
                    query = (Map<?, ?>) args[i];
                    queryEncoded = ((com.bytedance.retrofit2.b.aa) a).a();
                } else if (a instanceof com.bytedance.retrofit2.b.f) {
                    fields = (Map<?, ?>) args[i];
                } else if (a instanceof com.bytedance.retrofit2.b.l) {
                    headers = (List<?>) args[i];
                } else if (a instanceof com.bytedance.retrofit2.b.b_2) {
                    body = args[i];
                }
            }
        }
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
            throw new IllegalArgumentException("not an http url: " + url);
        }
        HttpUrl.Builder urlBuilder = parsed.newBuilder();
        if (query != null) {
            for (Map.Entry<?, ?> e : query.entrySet()) {
                if (e.getKey() == null || e.getValue() == null) continue;
                if (queryEncoded) {
                    urlBuilder.addEncodedQueryParameter(e.getKey().toString(), e.getValue().toString());
                } else {
                    urlBuilder.addQueryParameter(e.getKey().toString(), e.getValue().toString());
                }
            }
        }
        Request.Builder builder = new Request.Builder().url(urlBuilder.build());
        if (headers != null) {
            for (Object o : headers) {
                Header header = (Header) o;
                if (header != null && header.getName() != null && header.getValue() != null) {
                    builder.addHeader(header.getName(), header.getValue());
                }
            }
        }
        if (post) {
            builder.post(requestBody(form, fields, body));
        }
        return builder.build();
    }

    private String resolve(String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) return url;
        HttpUrl base = HttpUrl.parse(baseUrl);
        HttpUrl resolved = base == null ? null : base.resolve(url);
        return resolved == null ? url : resolved.toString();
    }

    private static RequestBody requestBody(boolean form, Map<?, ?> fields, Object body) {
        if (form) {
            FormBody.Builder formBody = new FormBody.Builder();
            if (fields != null) {
                for (Map.Entry<?, ?> e : fields.entrySet()) {
                    if (e.getKey() != null && e.getValue() != null) {
                        formBody.add(e.getKey().toString(), e.getValue().toString());
                    }
                }
            }
            return formBody.build();
        }
        if (body instanceof com.bytedance.retrofit2.d.h) {
            com.bytedance.retrofit2.d.h typed = (com.bytedance.retrofit2.d.h) body;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                typed.a(out);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            String mime = typed.b();
            return RequestBody.create(out.toByteArray(),
                    MediaType.parse(mime == null ? "application/octet-stream" : mime));
        }
        String json = body == null ? "" : GSON.toJson(body);
        return RequestBody.create(json, MediaType.parse("application/json; charset=utf-8"));
    }

    @SuppressWarnings("unchecked")
    private static <T> SsResponse<T> send(Request request, Type answerType) throws Exception {
        try (Response raw = client().newCall(request).execute()) {
            ResponseBody responseBody = raw.body();
            byte[] bytes = responseBody == null ? new byte[0] : responseBody.bytes();
            Object answer;
            if (answerType == com.bytedance.retrofit2.d.g.class) {
                answer = (com.bytedance.retrofit2.d.g) () -> new ByteArrayInputStream(bytes);
            } else if (answerType == String.class) {
                answer = new String(bytes, StandardCharsets.UTF_8);
            } else {
                answer = GSON.fromJson(new String(bytes, StandardCharsets.UTF_8), answerType);
            }
            return new SsResponse<>(raw, (T) answer);
        }
    }
}
