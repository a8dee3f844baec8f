/*
 * Declares the client's HTTP endpoints with the project's own GET, POST, Query, Header and Body
 * annotations. Each method names a path and maps its arguments to query parameters, a header or a
 * body. Its Call result is typed with the class that the reply is read into.
 */
package com.ss.android.anywheredoor.net.service;

import androidx.annotation.Keep;

import com.ss.android.anywheredoor.model.message.FrontierMessageStruct;
import com.ss.android.anywheredoor.model.response.AutoNodeResponse;
import com.ss.android.anywheredoor.model.response.BindNodeResponse;
import com.ss.android.anywheredoor.model.response.ChannelsResponse;
import com.ss.android.anywheredoor.model.response.MapModelResponse;
import com.ss.android.anywheredoor.model.response.RootNodeResponse;
import com.ss.android.anywheredoor.model.struct.AnyCodeStruct;
import com.ss.android.anywheredoor.net.annotaion.Body;
import com.ss.android.anywheredoor.net.annotaion.GET;
import com.ss.android.anywheredoor.net.annotaion.Header;
import com.ss.android.anywheredoor.net.annotaion.POST;
import com.ss.android.anywheredoor.net.annotaion.Query;

@Keep
public interface IRequestService {

    /**
     * The only POST. The target path goes in the Arena-Path header, the message is the body, and
     * the reply is typed as a raw String instead of a BaseResponse subclass.
     */
    @POST("/api/arena/client/frontier")
    Call<String> proxyFrontierMessage(@Header("Arena-Path") String sendProxyUrl, @Body FrontierMessageStruct message);

    /**
     * Lists the channels for one app id; the answer is a ChannelsResponse.
     */
    @GET("/api/arena/fetch/client/channels")
    Call<ChannelsResponse> getAllChannels(@Query("app_id") String appId);

    /**
     * Both ids go as query parameters, so the root node returned depends on the channel and on the
     * device.
     */
    @GET("/api/arena/fetch/client/root/node")
    Call<RootNodeResponse> getRootNode(@Query("channel_id") String channelId,
                                       @Query("device_id") String deviceId);

    /**
     * Turns a code string into its content. Unlike the other fetches, the reply type is not a
     * BaseResponse subclass.
     */
    @GET("/api/arena/fetch/client/code/content")
    Call<AnyCodeStruct> getAnyCodeContent(@Query("code") String anyCode);

    /**
     * The leaf node comes back in the node field of AutoNodeResponse.
     */
    @GET("/api/arena/fetch/client/leaf/node")
    Call<AutoNodeResponse> getLeafNodeData(@Query("node_id") String nodeId);

    @GET("api/arena/fetch/client/map/model")
    Call<MapModelResponse> getMapModel(@Query("url_path_id") String urlPathId);

    /**
     * Takes a node id and an arena id together; the answer is a BindNodeResponse.
     */
    @GET("/api/arena/client/bind/node")
    Call<BindNodeResponse> getBindNodeInfo(@Query("node_id") String nodeId,
                                           @Query("arena_id") String arenaId);

}
