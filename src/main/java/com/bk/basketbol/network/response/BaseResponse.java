/*
 * Turns Retrofit's two callback outcomes into a single parseResponse call that carries either the
 * failure or the body. Subclasses therefore handle success and failure in one method.
 */
package com.bk.basketbol.network.response;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

abstract class BaseResponse<RequestResponse> implements Callback<RequestResponse> {

    @Override
    public void onResponse(Call<RequestResponse> call, Response<RequestResponse> response) {
        // The status code is dropped: an HTTP error reaches subclasses as a null throwable with a
        // null body.
        parseResponse(null, response != null ? response.body() : null);
    }

    @Override
    public void onFailure(Call<RequestResponse> call, Throwable t) {
        parseResponse(t, null);
    }

    abstract void parseResponse(Throwable throwable, RequestResponse requestResponse);
}
