package com.bytedance.geckox.net;

/**
 * Network access contract: a POST that returns a FetchResponse and a download streamed into a
 * BufferOutputStream.
 */
public interface Fetcher {

    FetchResponse post(String url, String body) throws Exception;

    void downloadFile(String url, long savePosition, com.bytedance.geckox.buffer.stream.BufferOutputStream out) throws Exception;
}
