/*
 * Handles calls from the verification web page, each method answering the name in its annotation
 * string, such as second_verify.fetch. fetch proxies HTTP through the configured HttpClient. close
 * reports the outcome to VerifyManager's ResultListener and finishes the activity. The other
 * methods drive toasts, the controller's loading UI and the SMS composer on the bridge context's
 * activity.
 */
package com.bytedance.bdturing.twiceverify;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.bytedance.bdturing.BdTuring;
import com.bytedance.bdturing.http.HttpClient;
import com.bytedance.bdturing.util.QueryParams;
import com.bytedance.sdk.bridge.a.f;
import com.bytedance.sdk.bridge.b.e;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SecondVerifyBridge {
  @com.bytedance.sdk.bridge.a.c_2(a = "second_verify.fetch", b = "public", c = "ASYNC")
  public void fetch(@com.bytedance.sdk.bridge.a.b_2 e e, @f(a = "url", h = true) String url,
                    @f(a = "method", g = "get") String method,
                    @f(a = "params") String params,
                    @f(a = "data") JSONObject data) {
    // The request URL is built from url and data for both methods, and POST also sends data as the
    // body.
    StringBuilder url_with_query_params = QueryParams.appendParams(url, data);
    Map<String, String> headers = new HashMap<>();
    headers.put("Content-Type", "application/x-www-form-urlencoded");

    try {
      JSONObject retObj = new JSONObject();
      HttpClient fetcher = BdTuring.getInstance().getConfig().getHttpClient();
      String resultStr;
      // Only exact lowercase "get" selects GET; any other method, even "GET", is sent as POST.
      if ("get".equals(method)) {
        byte[] result = fetcher.get(url_with_query_params.toString(), headers);
        resultStr = new String(result, kotlin.text.Charsets.UTF_8);
      } else {
        byte[] result = fetcher.post(url_with_query_params.toString(),
                headers, data.toString().getBytes());
        resultStr = new String(result, kotlin.text.Charsets.UTF_8);
      }

      // With TtnetHttpClient a failed or non-200 request arrives here as an empty string, not as
      // an exception.
      retObj.put("response", resultStr);
      e.a(com.bytedance.sdk.bridge.b.c_2.a.a(retObj));
    } catch (Exception e1) {
      e1.printStackTrace();
    }
  }

  @com.bytedance.sdk.bridge.a.c_2(a = "second_verify.close", b = "public", c = "SYNC")
  public void close(@com.bytedance.sdk.bridge.a.b_2 e e, @f(a = "status_code") int code,
                    @f(a = "message", g = "") String msg) {
    VerifyManager.ResultListener listener = VerifyManager.getInstance().getResultListener();
    // Without a listener the method returns before finishing the activity, so the page stays open.
    if (listener == null) {
      return;
    }
    // Status 0 is success; every other code goes to onFailure with the page's message.
    if (code == 0) {
      listener.onSuccess();
    } else {
      listener.onFailure(code, msg);
    }
    // Finishing leads to onDestroy, which clears the listener and query in VerifyManager.
    Activity ctx = e.d();
    if (ctx != null) {
      ctx.finish();
    }
  }

  @com.bytedance.sdk.bridge.a.c_2(a = "second_verify.toast", b = "public", c = "SYNC")
  public void toast(@com.bytedance.sdk.bridge.a.b_2 e e, @f(a = "text") String text) {
    Activity ctx = e.d();
    if (ctx != null) {
      Toast.makeText(ctx, text, Toast.LENGTH_SHORT).show();
    }
  }

  @com.bytedance.sdk.bridge.a.c_2(a = "second_verify.showLoading", b = "public", c = "SYNC")
  public void showLoading(@com.bytedance.sdk.bridge.a.b_2 e e, @f(a = "text") String text) {
    Activity ctx = e.d();
    if (ctx != null) {
      VerifyManager.getInstance().getController().showLoading(ctx, text);
    }
  }

  @com.bytedance.sdk.bridge.a.c_2(a = "second_verify.hideLoading", b = "public", c = "SYNC")
  public void hideLoading(@com.bytedance.sdk.bridge.a.b_2 e e) {
    VerifyManager.getInstance().getController().hideLoading();
  }

  @com.bytedance.sdk.bridge.a.c_2(a = "second_verify.isSmsAvailable", b = "public", c = "SYNC")
  public void isSmsAvailable(@com.bytedance.sdk.bridge.a.b_2 e e) {
    // Always answers with a null payload, whatever the device supports.
    e.a(com.bytedance.sdk.bridge.b.c_2.a.a(null));
  }

  @com.bytedance.sdk.bridge.a.c_2(a = "second_verify.openSms", b = "public", c = "SYNC")
  public void openSms(@com.bytedance.sdk.bridge.a.b_2 e e, @f(a = "phone_number") String phone_num,
                      @f(a = "sms_content") String sms_content) {
    Activity ctx = e.d();
    if (ctx != null) {
      // ACTION_SENDTO with an smsto URI opens a messaging app with the number and the sms_body
      // text filled in.
      Uri uri = Uri.parse("smsto:" + phone_num);
      Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
      intent.putExtra("sms_body", sms_content);
      ctx.startActivity(intent);
    }
  }
}
