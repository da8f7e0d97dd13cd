/*
 * Stores the fetched news list in the application singleton and then notifies the optional
 * callback.
 */
package com.bk.basketbol.network.response;

import com.bk.basketbol.RedDragonsApplication;
import com.bk.basketbol.model.News;

import java.util.List;

public class GetNewsResponse extends BaseResponse<List<News>> {

    public interface Callback {
        void onRequestCompleted();
    }

    private final Callback callback;

    public GetNewsResponse(Callback callback) {
        this.callback = callback;
    }

    @Override
    void parseResponse(Throwable throwable, List<News> newsList) {
        // This is called on failure as well, so a failed request or a null body sets the stored
        // news to null.
        RedDragonsApplication.getInstance().setNews(newsList);
        if (callback != null) {
            callback.onRequestCompleted();
        }
    }
}
