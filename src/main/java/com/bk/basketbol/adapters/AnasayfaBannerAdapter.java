package com.bk.basketbol.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bk.basketbol.R;
import com.bk.basketbol.RedDragonsApplication;
import com.bk.basketbol.model.AnasayfaBanner;
import com.bk.basketbol.model.Constant;
import com.bk.basketbol.view.activities.MainActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

/**
 * Pages home-screen banners in a ViewPager. It reads the banner list directly from the
 * RedDragonsApplication singleton for both the page count and each page's data. Each page loads
 * its image through Picasso and passes the given width and height as query parameters. A progress
 * bar shows until the load succeeds or fails. Tapping an image either opens MainActivity's news
 * tab at the matching item, opens the ticket tab with the banner URL as the ticket link, or opens
 * the URL in a browser. The tab switches cast the context, so it must be a MainActivity.
 */
public class AnasayfaBannerAdapter extends PagerAdapter {

    private Context mContext;
    private LayoutInflater inflater;
    private int height;
    private int width;

    public AnasayfaBannerAdapter(Context context, int width, int height) {
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        this.height = height;
        this.width = width;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // Read from the shared list each time the pager asks, so the count follows whatever list
        // was set last.
        return RedDragonsApplication.getInstance().getBannerList().size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key, so a view and its key are the
        // same object.
        return view.equals(object);
    }

    /**
     * Nothing is saved or restored; pages are rebuilt from the shared list.
     */
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated unattached; addView at the end of this method attaches it.
        View imageLayout = inflater.inflate(R.layout.fikstur_item, container, false);
        // Captured as final so the click listener acts on this page's banner.
        final AnasayfaBanner banner = RedDragonsApplication.getInstance().getBannerList().get(position);
        final ImageView imageView = imageLayout.findViewById(R.id.anasayfa_fikstur_image);
        final ProgressBar progressBar = imageLayout.findViewById(R.id.anasayfa_fikstur_progress);
        // Tints the spinner's drawable with the same blue used in the drawer menu.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0960BD"),
                PorterDuff.Mode.SRC_IN);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Taps do nothing without a target and target URL, even for news banners, which
                // are matched by id rather than URL.
                if (banner.getTarget() != null && banner.getTarget().getUrl() != null) {
                    if (banner.isTargetNews()) {
                        // Every news item with a matching id sets the selected index and switches
                        // to the news tab. With duplicate ids, the last match wins.
                        for (int i = 0; i < RedDragonsApplication.getInstance().getNews().size(); i++) {
                            if (RedDragonsApplication.getInstance().getNews().get(i).getId() == banner.getTarget().getId()) {
                                RedDragonsApplication.getInstance().setSelectedHaberIndex(i);
                                ((MainActivity) mContext).setCurrentTab(Constant.TAB_ITEMS_INDEX.NEWS);
                            }
                        }
                    } else {
                        // Banners with the button enabled switch to the ticket tab and make the
                        // target URL the ticket link. Others open the URL in a browser.
                        if (banner.isButtonEnabled()) {
                            ((MainActivity) mContext).setCurrentTab(Constant.TAB_ITEMS_INDEX.BUY_TICKET);
                            // The ticket link is stored only after the tab switch has been
                            // requested.
                            RedDragonsApplication.getInstance().setBiletAlLink(banner.getTarget().getUrl());
                        } else {
                            // An implicit ACTION_VIEW intent lets whichever app handles the URI
                            // open it.
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(banner.getTarget().getUrl()));
                            mContext.startActivity(browserIntent);
                        }
                    }
                }

            }
        });
        // For example, width 1080 and height 540 request the image URL followed by
        // "?width=1080&height=540&mode=crop".
        Picasso.get().load(banner.getImageUrl() + "?width=" + width + "&height=" + height + "&mode=crop")
                .into(imageView, new Callback() {
                    @Override
                    public void onSuccess() {
                        progressBar.setVisibility(View.GONE);
                        imageView.setVisibility(View.VISIBLE);

                    }

                    @Override
                    public void onError(Exception e) {
                        // Failure ends the same way as success: the spinner is hidden and the
                        // image view is shown with whatever it holds.
                        progressBar.setVisibility(View.GONE);
                        imageView.setVisibility(View.VISIBLE);
                    }
                });

        // Index 0 inserts the page as the container's first child.
        container.addView(imageLayout, 0);
        // Returned as the key that isViewFromObject and destroyItem later receive.
        return imageLayout;
    }

}
