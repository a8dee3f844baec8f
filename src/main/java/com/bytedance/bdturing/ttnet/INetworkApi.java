/*
 * Declares the GET and POST calls that NetworkHelper builds through RetrofitServiceFactory; both
 * return a Call whose body NetworkHelper reads as raw bytes.
 */
package com.bytedance.bdturing.ttnet;

import com.bytedance.retrofit2.b.aa;
import com.bytedance.retrofit2.b.ad;
import com.bytedance.retrofit2.b.af;
import com.bytedance.retrofit2.b.h;
import com.bytedance.retrofit2.b.l;
import com.bytedance.retrofit2.b.t;
import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.client.Header;
import com.bytedance.retrofit2.mime.TypedInput;
import com.bytedance.retrofit2.mime.TypedOutput;

import java.util.List;
import java.util.Map;

public interface INetworkApi {
  /**
   * NetworkHelper always passes true for useCache and passes its host argument as url.
   */
  @h
  Call<TypedInput> doGet(@com.bytedance.retrofit2.b.a_2 boolean useCache, @af String url,
      @aa Map<String, String> queryParam, @l List<Header> headers);

  @ad
  @t
  Call<TypedInput> doPost(@af String url, @aa Map<String, String> queryParam,
      @com.bytedance.retrofit2.b.b_2 TypedOutput data,
      @l List<Header> headers);
}
