/*
 * Shows a fixed set of bundled sponsor logos as square, rounded cells in a grid or list. The items
 * are the drawable ids in the array, so the count is fixed and does not depend on any shared
 * state. Each getView reuses or inflates a cell, sizes it, tints its spinner and loads the
 * drawable through a Picasso Target. The Target switches between the spinner and the logo and is
 * kept in the image view's tag so the load stays reachable and can be cancelled when the cell is
 * reused.
 */
package com.bk.basketbol.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.bk.basketbol.R;
import com.bk.basketbol.view.activities.MainActivity;
import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.squareup.picasso.Transformation;

public class SponsorAdapter extends BaseAdapter {

    /**
     * Must be a MainActivity, because getView casts it to one to get its inflater.
     */
    private Context mContext;
    /**
     * Side length in pixels, used for both the width and the height of each cell.
     */
    private int size;

    public SponsorAdapter(Context context, int size) {
        mContext = context;
        this.size = size;
    }

    /**
     * Eleven drawable resource ids, shown in array order; position n shows array[n].
     */
    private int[] array = {
            R.drawable.sponsor_bahcesehir,
            R.drawable.sponsor_bau,
            R.drawable.sponsor_bestimage,
            R.drawable.sponsor_city,
            R.drawable.sponsor_csg,
            R.drawable.sponsor_kigili,
            R.drawable.sponsor_manibux,
            R.drawable.sponsor_medicalpark,
            R.drawable.sponsor_okulyapi,
            R.drawable.sponsor_piril,
            R.drawable.sponsor_playoff
    };


    @Override
    public int getCount() {
        // Always eleven, the array length.
        return array.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the drawable resource id, boxed as an Integer.
        return array[position];
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A reused view without a holder tag is thrown away and a new one is inflated, so the cast
        // in the else branch always finds a ViewHolder.
        if (convertView == null || convertView.getTag() == null) {
            convertView = ((MainActivity) mContext).getLayoutInflater().inflate(R.layout.sponsor_item, parent, false);

            holder = new ViewHolder();
            holder.base = convertView.findViewById(R.id.sponsor_item_base);
            holder.cover = convertView.findViewById(R.id.sponsor_image);
            holder.progressBar = convertView.findViewById(R.id.sponsor_progress);

            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();

        // Square cell: both sides are size, e.g. 150 by 150.
        holder.base.setLayoutParams(new AbsListView.LayoutParams(size, size));
        holder.progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0960BD"), PorterDuff.Mode.SRC_IN);
        Transformation transformation = new RoundedTransformationBuilder()
                .borderColor(Color.TRANSPARENT)
                .borderWidthDp(0)
                .cornerRadiusDp(10)
                .oval(false)
                .build();

        final ViewHolder viewHolder = holder;
        // Load callbacks switch between the spinner and the logo on the cached holder.
        Target target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                viewHolder.progressBar.setVisibility(View.GONE);
                viewHolder.cover.setVisibility(View.VISIBLE);
                viewHolder.cover.setImageBitmap(bitmap);
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                viewHolder.progressBar.setVisibility(View.GONE);
                viewHolder.cover.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
                viewHolder.progressBar.setVisibility(View.VISIBLE);
                viewHolder.cover.setVisibility(View.GONE);
            }
        };

        // A strong reference through the tag stops Picasso's weakly held Target from being
        // collected mid-load. A recycled cell's earlier load is cancelled first.
        if (holder.cover.getTag() != null) Picasso.get().cancelRequest((Target) holder.cover.getTag());
        holder.cover.setTag(target);

        // Picasso loads the bundled drawable by resource id, so no network is used, and the
        // rounding transformation is applied to the decoded bitmap.
        Picasso.get()
                .load(array[position])
                .transform(transformation)
                .into(target);

        return convertView;
    }

    /**
     * Views cached per cell, kept in the cell's tag.
     */
    public class ViewHolder {
        public RelativeLayout base;
        public ImageView cover;
        public ProgressBar progressBar;
    }
}
