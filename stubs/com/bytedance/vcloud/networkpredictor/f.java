// Stand-in for the video cloud network-speed predictor SDK (com.bytedance.vcloud.networkpredictor),
// which no registry serves: the interfaces its callers implement and use.
// The SDK's ML network description, under the SDK's own short names:
// f ISP name, g environment, h VPN active, i region.
package com.bytedance.vcloud.networkpredictor;

public interface f {
    String f();

    String g();

    boolean h();

    String i();
}
