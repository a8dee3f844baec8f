// Stand-in for the call type of the maker's Retrofit fork (not served by any registry): one request
// of a fork API interface (see Retrofit); execute() sends it on this thread and returns the answer.
package com.bytedance.retrofit2;

public interface Call<T> {
    SsResponse<T> execute() throws Exception;
}
