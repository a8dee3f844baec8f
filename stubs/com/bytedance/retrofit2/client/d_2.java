// Stand-in for the call type of the maker's Retrofit fork's HTTP clients (not served by any
// registry), under the name its callers use: what a client makes for one request. The AnyDoor
// client hooks return it; no client is woven here (requests go through OkHttp), so nothing calls
// a member of it.
package com.bytedance.retrofit2.client;

public interface d_2 {
}
