// Stand-in for the video cloud network-speed predictor SDK (com.bytedance.vcloud.networkpredictor),
// which no registry serves: the interfaces its callers implement and use.
// The SDK's listener for the engine's speed predictor, under the SDK's own short names:
// a country, b access type, c signal strength, d executor, a(..) model check, e session id.
package com.bytedance.vcloud.networkpredictor;

public interface e {
    String a();

    String b();

    int c();

    Object d();

    boolean a(String accountId, String token, String uri) throws Exception;

    String e();
}
