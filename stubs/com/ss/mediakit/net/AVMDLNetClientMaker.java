// Stand-in for the media data loader's network hook (com.ss.mediakit.net), part of the video engine
// that no registry serves: the app supplies the client the loader fetches urls and JSON with.
package com.ss.mediakit.net;

public interface AVMDLNetClientMaker {
    AVMDLNetClient getNetClient();
}
