/*
 * Shows the application's shared news list as rounded cover cards with a title and Facebook and
 * Twitter share buttons, in two modes picked by isMainScreen. In main-screen mode cards sit in a
 * row with right margins, and a tap stores the selected index and switches MainActivity to the
 * news tab. In the other mode cards are stacked with a bottom margin, and a tap stores the index
 * and adds a HaberDetayFragment on top of the current screen. Every bind sets params, listeners
 * and text, then starts a Picasso load that swaps the spinner for the cover.
 */
package com.bk.basketbol.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bk.basketbol.R;
import com.bk.basketbol.RedDragonsApplication;
import com.bk.basketbol.model.Constant;
import com.bk.basketbol.model.News;
import com.bk.basketbol.utils.ShareUtils;
import com.bk.basketbol.view.activities.MainActivity;
import com.bk.basketbol.view.fragments.HaberDetayFragment;
import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.MyViewHolder> {

    /**
     * Card size and margins in pixels, fixed for the adapter's life.
     */
    private final int newsWidth;
    private final int newsHeight;
    private final int marginRight;
    private final int marginBottom;
    private final int marginLeft;
    /**
     * Picks both the margin scheme and what a tap on a card does.
     */
    private boolean isMainScreen;
    private Context mContext;

    /**
     * Lets each anonymous listener carry the position it was bound for, read back through
     * getPosition() when clicked.
     */
    private abstract class ClickListener implements View.OnClickListener {

        private final int position;

        ClickListener(int position) {
            this.position = position;
        }

        public int getPosition() {
            return position;
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        final AppCompatTextView title;
        final ImageView cover;
        final ImageView facebook;
        final ImageView twitter;
        final ProgressBar progressBar;

        /**
         * The inflated item root must be a LinearLayout, matching the cast in onCreateViewHolder.
         */
        MyViewHolder(LinearLayout view) {
            super(view);
            this.title = view.findViewById(R.id.haber_title);
            this.cover = view.findViewById(R.id.haber_cover);
            this.facebook = view.findViewById(R.id.haber_facebook);
            this.twitter = view.findViewById(R.id.haber_twitter);
            this.progressBar = view.findViewById(R.id.haber_progress);

        }
    }


    /**
     * The context must be a MainActivity, because every click handler casts it to one.
     */
    public NewsAdapter(Context context,
                       int newsWidth,
                       int newsHeight,
                       int marginLeft,
                       int marginRight,
                       int marginBottom,
                       boolean isMainScreen) {
        mContext = context;
        this.newsHeight = newsHeight;
        this.newsWidth = newsWidth;

        this.marginLeft = marginLeft;
        this.marginRight = marginRight;
        this.marginBottom = marginBottom;
        this.isMainScreen = isMainScreen;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        LinearLayout view = (LinearLayout) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.haber_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The card size comes from the constructor values and replaces whatever the layout file
        // sets.
        LinearLayout.LayoutParams newsParams = new LinearLayout.LayoutParams(newsWidth, newsHeight);

        // The row mode sets only right margins: with 4 items, positions 0 to 2 get marginRight and
        // position 3 gets marginLeft, and a single item takes the position-0 branch.
        if (isMainScreen) {
            if (position == 0)
                newsParams.setMargins(0, 0, marginRight, 0);
            else if (position == RedDragonsApplication.getInstance().getNews().size() - 1)
                newsParams.setMargins(0, 0, marginLeft, 0);
            else
                newsParams.setMargins(0, 0, marginRight, 0);
        } else {
            // The stacked mode spaces cards with a bottom margin only.
            newsParams.setMargins(0, 0, 0, marginBottom);
        }

        holder.itemView.setLayoutParams(newsParams);

        if (isMainScreen)
            holder.itemView.setOnClickListener(new ClickListener(position) {
                @Override
                public void onClick(View v) {
                    RedDragonsApplication.getInstance().setSelectedHaberIndex(getPosition());
                    ((MainActivity) mContext).setCurrentTab(Constant.TAB_ITEMS_INDEX.NEWS);
                }
            });
        else
            holder.itemView.setOnClickListener(new ClickListener(position) {
                // Stores the index, then adds the detail fragment inside the
                // haber_detay_fragment_base container with the tag "detayHaber"; add, unlike
                // replace, leaves the views already there in place.
                @Override
                public void onClick(View v) {
                    HaberDetayFragment f = new HaberDetayFragment();
                    RedDragonsApplication.getInstance().setSelectedHaberIndex(getPosition());
                    MainActivity mainActivity = (MainActivity) mContext;
                    mainActivity
                            .getSupportFragmentManager()
                            .beginTransaction()
                            .add(R.id.haber_detay_fragment_base,
                                    f, "detayHaber")
                            .commit();
                }
            });

        // Tints the spinner on every bind, so a recycled holder keeps the same color.
        holder.progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0960BD"), PorterDuff.Mode.SRC_IN);

        // Uses the same list and index that getItemCount is based on, so the position stays in
        // range as long as the list is not changed without a notify.
        News item = RedDragonsApplication.getInstance().getNews().get(position);
        holder.title.setText(item.getTitle());

        Transformation transformation = new RoundedTransformationBuilder()
                .borderColor(Color.TRANSPARENT)
                .borderWidthDp(0)
                .cornerRadiusDp(10)
                .oval(false)
                .build();

        // Looks the item up again at click time by the saved position and shares its page URL,
        // passing empty strings for the other arguments.
        holder.facebook.setOnClickListener(new ClickListener(position) {
            @Override
            public void onClick(View v) {
                News item = RedDragonsApplication.getInstance().getNews().get(getPosition());
                ShareUtils.shareFacebook((MainActivity) mContext, "", item.getPageUrl());
            }
        });

        // Same lookup as the Facebook button; the Twitter share gets the page URL and three empty
        // strings.
        holder.twitter.setOnClickListener(new ClickListener(position) {
            @Override
            public void onClick(View v) {
                News item = RedDragonsApplication.getInstance().getNews().get(getPosition());
                ShareUtils.shareTwitter((MainActivity) mContext, "", item.getPageUrl(), "", "");
            }
        });

        // The cover is expected to sit inside a RelativeLayout; any other parent would make this
        // cast fail.
        RelativeLayout.LayoutParams coverParams = (RelativeLayout.LayoutParams) holder.cover.getLayoutParams();

        // The requested height is 90% of the card minus the cover's bottom margin, cut toward zero
        // by the int cast, e.g. 400 * 0.9 - 20 = 340.
        int height = (int) (newsHeight * 0.9 - coverParams.bottomMargin);

        // Builds a server-side crop request, e.g. width 300 and height 340 give
        // "<cover>?width=300&height=340&mode=crop".
        String coverImage = item.getCoverPhotoUrl() + "?width=" + newsWidth + "&height=" + height + "&mode=crop";
        // fit() makes Picasso wait until the ImageView has been measured and then scale the image
        // to its bounds.
        Picasso.get()
                .load(coverImage)
                .fit()
                .transform(transformation)
                .into(holder.cover, new Callback() {
                    // Both outcomes hide the spinner and show the cover, so a failed load does not
                    // leave the spinner running.
                    @Override
                    public void onSuccess() {
                        holder.progressBar.setVisibility(View.GONE);
                        holder.cover.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError(Exception e) {
                        holder.progressBar.setVisibility(View.GONE);
                        holder.cover.setVisibility(View.VISIBLE);
                    }
                });
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the application's news list, so the adapter keeps no list
        // of its own.
        return RedDragonsApplication.getInstance().getNews().size();
    }
}
