// Stand-in for the call type of the maker's Retrofit fork (not served by any registry): one HTTP
// request of a fork-style service (see ForkServices), run on OkHttp. enqueue answers on the main
// thread; execute answers on the calling thread.
package com.bytedance.retrofit2;

public interface Call<T> {
    void enqueue(Callback<T> callback);

    SsResponse<T> execute() throws Exception;

    void cancel();

    boolean isCanceled();
}
