/*
 * News detail screen: reads the shared news list and the selected index from
 * RedDragonsApplication, fills in the title and body, and loads the cover through Picasso with a
 * crop size in its URL. The index must be a valid position when the view is created;
 * HaberlerFragment only adds this screen when it is not -1.
 */
package com.bk.basketbol.view.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bk.basketbol.R;
import com.bk.basketbol.RedDragonsApplication;
import com.bk.basketbol.model.News;
import com.squareup.picasso.Picasso;

/**
 * The news at the application's selected news index, over the news list.
 */
public class HaberDetayFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_haber_detay;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // An index of -1 or one past the list's end makes get throw IndexOutOfBoundsException.
        News news = RedDragonsApplication.getInstance().getNews().get(
                RedDragonsApplication.getInstance().getSelectedHaberIndex());

        ((TextView) findViewById(R.id.haber_detay_title)).setText(news.getTitle());
        ((TextView) findViewById(R.id.haber_detay_content)).setText(news.getContent());

        // The crop size goes to the image server as the other news images do.
        ImageView cover = (ImageView) findViewById(R.id.haber_detay_cover);
        // Width is the screen width, height the cover view's layout height in pixels; a 1080
        // screen and a 600 px cover ask for "?width=1080&height=600&mode=crop".
        Picasso.get().load(news.getCoverPhotoUrl() + "?width=" + RedDragonsApplication.getInstance().getScreenWidth()
                + "&height=" + cover.getLayoutParams().height + "&mode=crop").into(cover);
    }
}
