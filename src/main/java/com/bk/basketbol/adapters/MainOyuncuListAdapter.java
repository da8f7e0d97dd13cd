/*
 * Shows the shared player list from the application object as fixed-size rounded photo cards with
 * the player's name. Sizes and margins come from the constructor, but the rows themselves are read
 * from RedDragonsApplication on every count and bind, so the adapter holds no copy and changes
 * there need a notify call to show. Each bind sets the card's layout params and click handler,
 * then starts a Picasso load that swaps the progress spinner for the photo. Tapping a photo
 * records the player's index in the application and switches MainActivity to the team tab.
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
import com.bk.basketbol.model.Player;
import com.bk.basketbol.view.activities.MainActivity;
import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

public class MainOyuncuListAdapter extends RecyclerView.Adapter<MainOyuncuListAdapter.MyViewHolder> {

    /**
     * Sizes handed straight to LayoutParams, so they are in pixels.
     */
    private int oyuncuWidth;
    private int oyuncuHeight;
    private int marginRight;
    private int marginLeft;
    private Context mContext;

    /**
     * Caches the card's views once per inflated item so bind does no lookups.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView title;
        public ImageView cover;
        public RelativeLayout base;
        public ProgressBar progressBar;

        public MyViewHolder(RelativeLayout view) {
            super(view);
            base = view;
            title = view.findViewById(R.id.oyuncu_title);
            cover = view.findViewById(R.id.oyuncu_cover);
            progressBar = view.findViewById(R.id.oyuncu_progress);
            // Tints the spinner once per holder with a fixed color; SRC_IN keeps the drawable's
            // shape and replaces only its color.
            progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0960BD"), PorterDuff.Mode.SRC_IN);
        }
    }


    /**
     * The context must be a MainActivity, because the photo click casts it to one.
     */
    public MainOyuncuListAdapter(Context context, int oyuncuWidth, final int oyuncuHeight, int marginLeft, int marginRight) {
        mContext = context;
        this.oyuncuWidth = oyuncuWidth;
        this.oyuncuHeight = oyuncuHeight;
        this.marginLeft = marginLeft;
        this.marginRight = marginRight;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        RelativeLayout view = (RelativeLayout) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.oyuncu_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The card's size is fixed by the constructor values, not by the layout file.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(oyuncuWidth, oyuncuHeight);

        // Only the right margin is ever set: with 5 players, positions 0 to 3 get marginRight and
        // position 4 gets marginLeft, while a single player at position 0 takes the first branch
        // and gets marginRight.
        if (position == 0)
            params.setMargins(0, 0, marginRight, 0);
        else if (position == RedDragonsApplication.getInstance().getPlayerList().size() - 1)
            params.setMargins(0, 0, marginLeft, 0);
        else
            params.setMargins(0, 0, marginRight, 0);

        holder.cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index stored is the position captured when this holder was bound, and it is
                // saved before the tab switch.
                RedDragonsApplication.getInstance().setSelectedOyuncuIndex(position);
                ((MainActivity) mContext).setCurrentTab(Constant.TAB_ITEMS_INDEX.TEAM);
            }
        });

        holder.base.setLayoutParams(params);

        Player item = RedDragonsApplication.getInstance().getPlayerList().get(position);
        holder.title.setText(item.getPlayerName() + " " + item.getSurname());

        // Photo height is the card height minus the title container's height, e.g. 300 - 60 = 240;
        // this assumes that container has a fixed pixel height, since wrap_content and
        // match_parent are negative constants.
        int height = oyuncuHeight - ((LinearLayout) holder.title.getParent()).getLayoutParams().height;

        Transformation transformation = new RoundedTransformationBuilder()
                .borderColor(Color.TRANSPARENT)
                .borderWidthDp(0)
                .cornerRadiusDp(10)
                .oval(false)
                .build();

        // Asks the image server for an already cropped image, e.g. width 200 and height 240 give
        // "<photo>?width=200&height=240&mode=crop".
        String coverImage = item.getPhoto() + "?width=" + oyuncuWidth + "&height=" + height + "&mode=crop";
        Picasso.get()
                .load(coverImage)
                .transform(transformation)
                .into(holder.cover, new Callback() {
                    // Success and error end the same way, so the spinner goes away even when the
                    // photo fails.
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
        // Reads the application's list on each call, so the count matches whatever that list holds
        // right now.
        return RedDragonsApplication.getInstance().getPlayerList().size();
    }
}
