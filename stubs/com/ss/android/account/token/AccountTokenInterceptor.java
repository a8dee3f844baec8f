// Stand-in for the account SDK's token interceptor (the sign-in SDK isn't served by any
// registry). The server hands the session token out in the X-Tt-Token response header; this
// keeps the latest one (in TokenManager, which also renews it) and sends it on every later
// request, so the server knows the session. A token handed to a request sent under another session
// (one that was in flight across a login or logout) is not kept.
package com.ss.android.account.token;

import com.bytedance.retrofit2.SsResponse;
import com.bytedance.retrofit2.c.a_2;
import com.bytedance.retrofit2.client.Header;
import com.bytedance.retrofit2.client.Request;
import com.ss.android.token.TokenManager;

import java.util.ArrayList;
import java.util.List;

public class AccountTokenInterceptor implements a_2 {

    public static final String TOKEN_HEADER = "X-Tt-Token";

    public static String getToken() {
        return TokenManager.getToken();
    }

    public static void clearToken() {
        TokenManager.clearToken();
    }

    @Override
    public SsResponse<?> intercept(a_3 chain) throws Exception {
        Request request = chain.a();
        String current = TokenManager.getToken();
        if (current != null && !current.isEmpty()) {
            List<Header> headers = new ArrayList<>();
            for (Header header : request.getHeaders()) {
                if (!TOKEN_HEADER.equalsIgnoreCase(header.getName())) {
                    headers.add(header);
                }
            }
            headers.add(new Header(TOKEN_HEADER, current));
            request = request.newBuilder().a(headers).a();
        }
        SsResponse<?> response = chain.a(request);
        for (Header header : response.headers()) {
            if (TOKEN_HEADER.equalsIgnoreCase(header.getName()) && header.getValue() != null
                    && !header.getValue().isEmpty() && java.util.Objects.equals(current, TokenManager.getToken())) {
                TokenManager.setToken(header.getValue());
            }
        }
        return response;
    }
}
