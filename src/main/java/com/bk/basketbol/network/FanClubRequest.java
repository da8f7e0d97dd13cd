/*
 * Posts a fan club form and reports the outcome to one listener. The service proxy is built from
 * the shared Retrofit client when the object is constructed. post enqueues the call with this
 * object as the callback, and the inherited callbacks pass either the parsed response or the
 * failure to onRequestCompleted, with the other argument null.
 */
package com.bk.basketbol.network;

import com.bk.basketbol.model.FanClubInsert;
import com.bk.basketbol.network.response.FanClubResponse;

public class FanClubRequest extends BaseRequest<FanClubResponse> {

    public interface Listener {
        void onRequestCompleted(FanClubResponse response, Throwable error);
    }

    private final Listener mListener;
    private final RestInterface.RequestFanClub requestFanClub = create(RestInterface.RequestFanClub.class);

    public FanClubRequest(Listener listener) {
        super();
        mListener = listener;
    }

    public void post(FanClubInsert fanClubInsert) {
        call = requestFanClub.postForm(fanClubInsert);
        call.enqueue(this);
    }

    @Override
    void parseResult(FanClubResponse response, int code) {
        if (mListener != null) {
            mListener.onRequestCompleted(response, null);
        }
    }

    @Override
    void onFailed(Throwable t) {
        if (mListener != null) {
            mListener.onRequestCompleted(null, t);
        }
    }
}
