// Stand-in for the HTTP call of the maker's Retrofit fork (not served by any registry): a fork
// Call with the metrics of its request (getRetrofitMetrics), running through the call it wraps.
package com.bytedance.retrofit2;

public final class SsHttpCall<T> implements Call<T> {
    private final Call<T> call;
    private final s metrics = new s();

    public SsHttpCall(Call<T> call) {
        this.call = call;
    }

    public s getRetrofitMetrics() {
        return metrics;
    }

    @Override
    public void enqueue(Callback<T> callback) {
        call.enqueue(callback);
    }

    @Override
    public SsResponse<T> execute() throws Exception {
        return call.execute();
    }

    @Override
    public void cancel() {
        call.cancel();
    }

    @Override
    public boolean isCanceled() {
        return call.isCanceled();
    }
}
