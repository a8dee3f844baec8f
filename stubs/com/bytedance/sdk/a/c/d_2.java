// Stand-in for the account SDK's sign-in API (sign-in SDK, not served). No SMS is sent and no
// server is asked: the check is local. Asking for a code for a well-formed number issues a
// 4-digit code (written to the log, readable through sentCode), valid for 10 minutes; logging
// in with that code signs in the account of that number (its id is the number's digits) with a
// new session key, which starts with the user's id and a dash (the backend reads the user off
// it). From the third code asked for one number within 10 minutes on, the SDK wants a captcha
// first and hands it to the app's VerifyHandler, as the real server would.
package com.bytedance.sdk.a.c;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.a.e.a.e;
import com.bytedance.sdk.a.e.b.a.a_2;
import com.bytedance.sdk.a.e.b.a.b_2;
import com.ss.android.account.TTAccountInit;
import com.ss.android.account.c_2;
import com.ss.android.account.verify.VerifyHandler;
import com.ss.android.token.TokenManager;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class d_2 {
    public static final int ERROR_MOBILE = 1101;
    public static final int ERROR_CAPTCHA = 1105;
    public static final int ERROR_CODE_WRONG = 1202;
    public static final int ERROR_CODE_EXPIRED = 1203;
    static final long CODE_LIFETIME_MS = 10 * 60 * 1000L;
    static final int SENDS_BEFORE_CAPTCHA = 2;

    private static volatile d_2 instance;
    private static final SecureRandom random = new SecureRandom();

    private volatile Context context;
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Long> codeTimes = new HashMap<>();
    private final Map<String, List<Long>> sendTimes = new HashMap<>();

    private d_2(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static d_2 b(Context context) {
        if (instance == null) {
            synchronized (d_2.class) {
                if (instance == null) {
                    instance = new d_2(context);
                }
            }
        }
        instance.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return instance;
    }

    /** The digits of a mobile number as the app formats it ("+86 138..."), or null if malformed. */
    static String digits(String mobile) {
        if (mobile == null) {
            return null;
        }
        String d = mobile.replaceAll("[\\s\\-+]", "");
        return d.matches("\\d{7,15}") ? d : null;
    }

    /** Asks for a login code for the mobile (type, ticket and the rest are passed through). */
    public void a(String mobile, int type, int unbindExist, String ticket, int verifyType, int checkRegister,
                  String shareTicket, String unusableMobileTicket, Map<String, String> extras, b_2 callback) {
        String number = digits(mobile);
        if (number == null) {
            callback.a(new Failure<e>(ERROR_MOBILE, "手机号格式错误").build(), ERROR_MOBILE);
            return;
        }
        long now = System.currentTimeMillis();
        List<Long> times;
        synchronized (this) {
            times = sendTimes.computeIfAbsent(number, k -> new ArrayList<>());
            times.removeIf(t -> now - t > CODE_LIFETIME_MS);
        }
        VerifyHandler verifyHandler = TTAccountInit.isInitialized() ? TTAccountInit.getConfig().getVerifyHandler() : null;
        if (times.size() >= SENDS_BEFORE_CAPTCHA && verifyHandler != null) {
            verifyHandler.verify(ERROR_CAPTCHA, null, new VerifyHandler.Callback() {
                @Override
                public void onSuccess() {
                    issueCode(number, callback);
                }

                @Override
                public void onFailure() {
                    callback.a(new Failure<e>(ERROR_CAPTCHA, "需要验证").build(), "captcha");
                }
            });
            return;
        }
        issueCode(number, callback);
    }

    private void issueCode(String number, b_2 callback) {
        String code = String.format("%04d", random.nextInt(10000));
        synchronized (this) {
            long now = System.currentTimeMillis();
            codes.put(number, code);
            codeTimes.put(number, now);
            sendTimes.computeIfAbsent(number, k -> new ArrayList<>()).add(now);
        }
        Log.i("AccountSdk", "SMS code for " + number + ": " + code);
        callback.d(new com.bytedance.sdk.a.a.a.d_2<>(true, 0, null, new e(number, 60)));
    }

    /** The last code issued for a mobile number (the "SMS" this stand-in sends), or null. */
    public synchronized String sentCode(String mobile) {
        String number = digits(mobile);
        return number == null ? null : codes.get(number);
    }

    /** Logs in with a mobile number and the code sent to it. */
    public void a(String mobile, String code, int type, String captcha, a_2 callback) {
        String number = digits(mobile);
        String expected;
        Long issuedAt;
        synchronized (this) {
            expected = number == null ? null : codes.get(number);
            issuedAt = number == null ? null : codeTimes.get(number);
        }
        if (expected == null || !expected.equals(code)) {
            callback.a(new Failure<com.bytedance.sdk.a.e.a.d_2>(ERROR_CODE_WRONG, "验证码错误").build(), ERROR_CODE_WRONG);
            return;
        }
        if (System.currentTimeMillis() - issuedAt > CODE_LIFETIME_MS) {
            callback.a(new Failure<com.bytedance.sdk.a.e.a.d_2>(ERROR_CODE_EXPIRED, "验证码已过期").build(), ERROR_CODE_EXPIRED);
            return;
        }
        synchronized (this) {
            codes.remove(number);
            codeTimes.remove(number);
        }
        c_2 userInfo = new c_2(Long.parseLong(number), number, number + "-" + UUID.randomUUID().toString().replace("-", ""));
        BDAccountDelegate.instance(context).onLogin(userInfo);
        TokenManager.setToken(userInfo.getSessionKey());
        if (TTAccountInit.isInitialized()) {
            TTAccountInit.getConfig().getMonitor().onSessionUpdate(userInfo.a, userInfo.getSessionKey());
        }
        callback.d(new com.bytedance.sdk.a.a.a.d_2<>(true, 0, null, new com.bytedance.sdk.a.e.a.d_2(userInfo)));
    }

    /** Ends the session. */
    public void logout() {
        BDAccountDelegate.instance(context).logout();
        TokenManager.clearToken();
        if (TTAccountInit.isInitialized()) {
            TTAccountInit.getConfig().getMonitor().onSessionUpdate(0L, null);
        }
    }

    private static final class Failure<T> {
        private final int code;
        private final String message;

        Failure(int code, String message) {
            this.code = code;
            this.message = message;
        }

        com.bytedance.sdk.a.a.a.d_2<T> build() {
            return new com.bytedance.sdk.a.a.a.d_2<>(false, code, message, null);
        }
    }
}
