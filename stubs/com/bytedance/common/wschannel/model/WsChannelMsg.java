// Stand-in for a message of the push long-connection SDK (wschannel, not served by any registry):
// the frame's service and method ids, its payload and payload type, and f() = the id of the channel
// it went over. Only the AnyDoor socket hooks read it here.
package com.bytedance.common.wschannel.model;

import java.nio.charset.StandardCharsets;

public class WsChannelMsg {
    private final int channelId;
    private final int service;
    private final int method;
    private final String payloadType;
    private final byte[] payload;

    public WsChannelMsg(int channelId, int service, int method, String payloadType, byte[] payload) {
        this.channelId = channelId;
        this.service = service;
        this.method = method;
        this.payloadType = payloadType;
        this.payload = payload == null ? new byte[0] : payload;
    }

    /** The channel's id. */
    public int f() {
        return channelId;
    }

    public int getService() {
        return service;
    }

    public int getMethod() {
        return method;
    }

    public String getPayloadType() {
        return payloadType;
    }

    public byte[] getPayload() {
        return payload;
    }

    @Override
    public String toString() {
        return "WsChannelMsg{channel=" + channelId + ", service=" + service + ", method=" + method
                + ", payloadType=" + payloadType + ", payload=" + new String(payload, StandardCharsets.UTF_8) + "}";
    }
}
