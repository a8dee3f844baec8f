/*
 * Hands the media loader a new NetClient each time it asks, backed by the provider's current
 * RequestClient.
 */
package com.ss.android.ugc.aweme.video.preload.enginepreloader.net;

import com.ss.android.ugc.aweme.player.sdk.api.RequestClient;
import com.ss.mediakit.net.AVMDLNetClient;
import com.ss.mediakit.net.AVMDLNetClientMaker;

public class NetClientMaker implements AVMDLNetClientMaker {
    private final PlayerSdkProvider sdkProvider;

    public NetClientMaker(PlayerSdkProvider provider) {
        sdkProvider = provider;
    }

    @Override
    public AVMDLNetClient getNetClient() {
        // The provider is queried on every call, so each client uses whichever RequestClient the
        // provider returns at that moment.
        NetClient client = new NetClient(sdkProvider.getPlayerSdk());
        return client;
    }

    public interface PlayerSdkProvider {
        RequestClient getPlayerSdk();
    }
}
