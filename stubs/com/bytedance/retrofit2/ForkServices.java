// Stand-in for the service builder of the maker's Retrofit fork (not served by any registry): it
// makes the fork-annotated service interfaces (annotations in com.bytedance.retrofit2.b) callable.
// Each call becomes an OkHttp request on the given client; a method returns a fork Call whose
// body is the answer's text (Call<String>), its raw bytes (Call<TypedInput>) or the answer parsed
// by Gson.
package com.bytedance.retrofit2;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.frameworks.baselib.network.http.exception.HttpResponseException;
import com.bytedance.retrofit2.client.Header;
import com.bytedance.retrofit2.mime.TypedInput;
import com.bytedance.retrofit2.mime.TypedOutput;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.UnaryOperator;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Builds a JDK proxy that turns each non-Object method into one OkHttp request. newCall reads the
 * parameter annotations to gather the path, headers, query map, form or multipart fields, body and
 * per-call timeouts. It then resolves the path against the base url and wraps the request in
 * OkCall. OkCall reads every answer whole, so the ad annotation is never read. The a() flags of aa
 * and f are ignored too, since addQueryParameter and FormBody.Builder.add encode every key and
 * value. Both outcomes of enqueue are posted to the main looper.
 */
public final class ForkServices {

    /** Adds the app's common query parameters to a url (set by the app; none by default). */
    public static volatile UnaryOperator<String> commonParams = UnaryOperator.identity();

    private static final Gson GSON = new Gson();

    private ForkServices() {
    }

    /** True when the interface's methods carry the fork's GET/POST annotations. */
    public static boolean isForkService(Class<?> service) {
        for (Method m : service.getMethods()) {
            if (m.isAnnotationPresent(com.bytedance.retrofit2.b.h.class)
                    || m.isAnnotationPresent(com.bytedance.retrofit2.b.t.class)) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    public static <T> T create(OkHttpClient client, String baseUrl, Class<T> service) {
        HttpUrl base = HttpUrl.get(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/");
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.invoke(ForkServices.class, args);
                    }
                    return newCall(client, base, method, args == null ? new Object[0] : args);
                });
    }

    private static Call<Object> newCall(OkHttpClient client, HttpUrl base, Method method, Object[] args) {
        com.bytedance.retrofit2.b.h get = method.getAnnotation(com.bytedance.retrofit2.b.h.class);
        com.bytedance.retrofit2.b.t post = method.getAnnotation(com.bytedance.retrofit2.b.t.class);
        if (get == null && post == null) {
            throw new IllegalArgumentException(method.getName() + " has no GET/POST annotation");
        }
        String path = get != null ? get.value() : post.value();
        boolean addCommon = false;
        OkHttpClient callClient = client;
        Request.Builder request = new Request.Builder();
        FormBody.Builder form = method.isAnnotationPresent(com.bytedance.retrofit2.b.g.class) ? new FormBody.Builder() : null;
        MultipartBody.Builder multipart = method.isAnnotationPresent(com.bytedance.retrofit2.b.Multipart.class)
                ? new MultipartBody.Builder().setType(MultipartBody.FORM) : null;
        RequestBody body = null;
        Map<?, ?> query = null;
        Annotation[][] annotations = method.getParameterAnnotations();
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            for (Annotation a : annotations[i]) {
                if (a instanceof com.bytedance.retrofit2.b.af) {
                    path = String.valueOf(arg);
                } else if (a instanceof com.bytedance.retrofit2.b.a_2) {
                    addCommon = Boolean.TRUE.equals(arg);
                } else if (a instanceof com.bytedance.retrofit2.b.l && arg != null) {
                    for (Object h : (List<?>) arg) {
                        Header header = (Header) h;
                        if (header.getName() != null && header.getValue() != null) {
                            request.addHeader(header.getName(), header.getValue());
                        }
                    }
                } else if (a instanceof com.bytedance.retrofit2.b.aa) {
                    query = (Map<?, ?>) arg;
                } else if (a instanceof com.bytedance.retrofit2.b.f && arg != null) {
                    if (form == null) form = new FormBody.Builder();
                    for (Map.Entry<?, ?> e : ((Map<?, ?>) arg).entrySet()) {
                        form.add(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
                    }
                } else if (a instanceof com.bytedance.retrofit2.b.PartMap && arg != null) {
                    if (multipart == null) multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
                    for (Map.Entry<?, ?> e : ((Map<?, ?>) arg).entrySet()) {
                        TypedOutput part = (TypedOutput) e.getValue();
                        multipart.addFormDataPart(String.valueOf(e.getKey()), part.fileName(), toBody(part));
                    }
                } else if (a instanceof com.bytedance.retrofit2.b.b_2 && arg != null) {
                    body = arg instanceof TypedOutput ? toBody((TypedOutput) arg)
                            : RequestBody.create(GSON.toJson(arg), MediaType.get("application/json; charset=utf-8"));
                } else if (a instanceof com.bytedance.retrofit2.b.d_2 && arg instanceof com.bytedance.ttnet.e.d_2) {
                    com.bytedance.ttnet.e.d_2 options = (com.bytedance.ttnet.e.d_2) arg;
                    OkHttpClient.Builder b = client.newBuilder();
                    if (options.c > 0) b.connectTimeout(options.c, TimeUnit.MILLISECONDS);
                    if (options.d > 0) b.readTimeout(options.d, TimeUnit.MILLISECONDS);
                    if (options.e > 0) b.writeTimeout(options.e, TimeUnit.MILLISECONDS);
                    callClient = b.build();
                }
            }
        }
        String resolved = base.resolve(path) == null ? path : base.resolve(path).toString();
        if (addCommon) resolved = commonParams.apply(resolved);
        HttpUrl url = HttpUrl.get(resolved);
        if (query != null && !query.isEmpty()) {
            HttpUrl.Builder ub = url.newBuilder();
            for (Map.Entry<?, ?> e : query.entrySet()) {
                ub.addQueryParameter(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
            }
            url = ub.build();
        }
        request.url(url);
        if (post != null) {
            if (body == null && form != null) body = form.build();
            if (body == null && multipart != null) body = multipart.build();
            request.post(body != null ? body : RequestBody.create(new byte[0], null));
        }
        return new OkCall<>(callClient, request.build(), bodyType(method));
    }

    private static RequestBody toBody(TypedOutput out) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            out.writeTo(bytes);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        String mime = out.mimeType();
        return RequestBody.create(bytes.toByteArray(), mime == null ? null : MediaType.parse(mime));
    }

    private static Type bodyType(Method method) {
        Type type = method.getGenericReturnType();
        if (type instanceof ParameterizedType) {
            return ((ParameterizedType) type).getActualTypeArguments()[0];
        }
        return String.class;
    }

    private static final class OkCall<T> implements Call<T> {
        private static final Handler MAIN = new Handler(Looper.getMainLooper());
        private final okhttp3.Call call;
        private final Type bodyType;

        OkCall(OkHttpClient client, Request request, Type bodyType) {
            this.call = client.newCall(request);
            this.bodyType = bodyType;
        }

        @SuppressWarnings("unchecked")
        private SsResponse<T> convert(Response raw) throws IOException {
            try (Response r = raw) {
                byte[] bytes = r.body() == null ? new byte[0] : r.body().bytes();
                if (!r.isSuccessful()) {
                    throw new HttpResponseException(r.code(), r.message());
                }
                if (bodyType == TypedInput.class) {
                    MediaType type = r.body() == null ? null : r.body().contentType();
                    return new SsResponse<>(r, (T) new TypedInput() {
                        @Override
                        public String mimeType() {
                            return type == null ? null : type.toString();
                        }

                        @Override
                        public long length() {
                            return bytes.length;
                        }

                        @Override
                        public java.io.InputStream in() {
                            return new java.io.ByteArrayInputStream(bytes);
                        }
                    });
                }
                String text = new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
                T body = bodyType == String.class ? (T) text : GSON.fromJson(text, bodyType);
                return new SsResponse<>(r, body);
            }
        }

        @Override
        public SsResponse<T> execute() throws Exception {
            return convert(call.execute());
        }

        @Override
        public void enqueue(Callback<T> callback) {
            call.enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(okhttp3.Call c, IOException e) {
                    MAIN.post(() -> callback.onFailure(OkCall.this, e));
                }

                @Override
                public void onResponse(okhttp3.Call c, Response response) {
                    try {
                        SsResponse<T> answer = convert(response);
                        MAIN.post(() -> callback.onResponse(OkCall.this, answer));
                    } catch (Exception e) {
                        MAIN.post(() -> callback.onFailure(OkCall.this, e));
                    }
                }
            });
        }

        @Override
        public void cancel() {
            call.cancel();
        }

        @Override
        public boolean isCanceled() {
            return call.isCanceled();
        }
    }
}
