// Stand-in for the connect event of the push long-connection SDK (wschannel, not served by any
// registry), under the name its callers use: c = the id of the channel that connected.
package com.bytedance.common.wschannel.b;

public class b_2 {
    public final int c;

    public b_2(int channelId) {
        this.c = channelId;
    }

    @Override
    public String toString() {
        return "ConnectEvent{channel=" + c + "}";
    }
}
