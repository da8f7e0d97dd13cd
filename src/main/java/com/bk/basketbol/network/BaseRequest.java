/*
 * Adapts Retrofit's Callback into two hooks for subclasses: a received response becomes
 * parseResult with its body and HTTP status, and a transport failure becomes onFailed. Subclasses
 * get service proxies from the shared client through create and keep the enqueued call in the call
 * field.
 */
package com.bk.basketbol.network;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseRequest<Result> implements Callback<Result> {

    Call<Result> call;

    public BaseRequest() {
    }


    @Override
    public void onResponse(Call<Result> call, Response<Result> response) {
        // A null response is reported as code 0; non-2xx responses still reach parseResult, with
        // Retrofit supplying a null body.
        int code = 0;
        if (response != null) {
            code = response.code();
        }
        parseResult(response != null ? response.body() : null, code);
    }


    @Override
    public void onFailure(Call<Result> call, Throwable t) {
        onFailed(t);
    }

    protected void triggerListener(Result result) {
        // Trigger custom actions.
    }

    abstract void parseResult(Result results, int code);

    abstract void onFailed(Throwable t);

    <T> T create(Class<T> clazz) {
        return ApiClient.getClient().create(clazz);
    }

}
