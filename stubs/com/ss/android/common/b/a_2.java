// Stand-in for the common library's failure classifier (the maker's common lib, not served):
// a(t, api) turns a request failure into the status the monitor reports (the http code of an
// HttpException-like failure, else a negative network error) and may name the api in api[0].
package com.ss.android.common.b;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class a_2 {
    public static final int NETWORK_ERROR = 1;
    public static final int TIMEOUT = 2;
    public static final int CONNECT_FAILED = 3;
    public static final int NO_HOST = 4;
    private static final Pattern HTTP_CODE = Pattern.compile("(?:HTTP|code)[ =:]*(\\d{3})\\b");

    private a_2() {
    }

    public static int a(Throwable t, String[] api) {
        if (t instanceof SocketTimeoutException) return TIMEOUT;
        if (t instanceof ConnectException) return CONNECT_FAILED;
        if (t instanceof UnknownHostException) return NO_HOST;
        if (t instanceof InterruptedIOException) return TIMEOUT;
        String msg = t == null ? null : t.getMessage();
        if (msg != null) {
            Matcher m = HTTP_CODE.matcher(msg);
            if (m.find()) return Integer.parseInt(m.group(1));
        }
        return NETWORK_ERROR;
    }
}
