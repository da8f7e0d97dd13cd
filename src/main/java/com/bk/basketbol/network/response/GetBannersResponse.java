/*
 * Stores the list from the highlights endpoint in the application singleton and then notifies the
 * optional callback.
 */
package com.bk.basketbol.network.response;

import com.bk.basketbol.RedDragonsApplication;
import com.bk.basketbol.model.AnasayfaBanner;

import java.util.List;

public class GetBannersResponse extends BaseResponse<List<AnasayfaBanner>> {

    public interface Callback {
        void onRequestCompleted();
    }

    private final Callback callback;

    public GetBannersResponse(Callback callback) {
        this.callback = callback;
    }

    @Override
    void parseResponse(Throwable throwable, List<AnasayfaBanner> banners) {
        // This also runs on failure or on a null body, so it replaces the stored banners with
        // null.
        RedDragonsApplication.getInstance().setBannerList(banners);
        if (callback != null) {
            callback.onRequestCompleted();
        }
    }
}
