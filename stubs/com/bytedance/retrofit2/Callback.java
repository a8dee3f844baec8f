// Stand-in for the callback type of the maker's Retrofit fork (not served by any registry):
// onResponse gets a 2xx answer with its converted body; onFailure a network error, or an
// HttpResponseException carrying the status of any other answer.
package com.bytedance.retrofit2;

public interface Callback<T> {
    void onResponse(Call<T> call, SsResponse<T> response);

    void onFailure(Call<T> call, Throwable t);
}
