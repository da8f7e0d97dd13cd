/*
 * Feeds a grid or list view with player cards built from the application's shared player list,
 * reusing each row view through a ViewHolder kept in the row's tag. Each getView call sizes the
 * card, sets the title and loads a rounded, server-cropped photo through a Picasso Target. That
 * Target is held in the cover view's tag, both to keep it strongly reachable and so a recycled row
 * can cancel its earlier load. The Target switches between the spinner and the cover as the load
 * moves on.
 */
package com.bk.basketbol.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.bk.basketbol.R;
import com.bk.basketbol.RedDragonsApplication;
import com.bk.basketbol.model.Player;
import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.squareup.picasso.Transformation;

public class PlayerListAdapter extends BaseAdapter {

    /**
     * Built once from the constructor's context and used for every row that is inflated.
     */
    private final LayoutInflater layoutInflater;
    /**
     * Card width and height in pixels, applied to each row as AbsListView params.
     */
    private int width;
    private int height;

    public PlayerListAdapter(Context context, int width, int height) {
        layoutInflater = LayoutInflater.from(context);
        this.width = width;
        this.height = height;
    }

    @Override
    public int getCount() {
        // The count and items come from the application's player list, so changes there need
        // notifyDataSetChanged.
        return RedDragonsApplication.getInstance().getPlayerList().size();
    }

    @Override
    public Object getItem(int position) {
        return RedDragonsApplication.getInstance().getPlayerList().get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so the ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        PlayerListAdapter.ViewHolder holder;
        // A null convertView means there is no row to reuse: inflate one and cache its views;
        // otherwise the cached holder is read back from the tag.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.oyuncu_item, parent, false);

            holder = new ViewHolder();
            holder.base = convertView.findViewById(R.id.oyuncu_base);
            holder.cover = convertView.findViewById(R.id.oyuncu_cover);
            holder.title = convertView.findViewById(R.id.oyuncu_title);
            holder.progressBar = convertView.findViewById(R.id.oyuncu_progress);
            // Tinting happens only when a row is created, since the drawable stays with the reused
            // view.
            holder.progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0960BD"), PorterDuff.Mode.SRC_IN);

            convertView.setTag(holder);
        } else
            holder = (PlayerListAdapter.ViewHolder) convertView.getTag();

        Player item = RedDragonsApplication.getInstance().getPlayerList().get(position);

        // A plain AbsListView parent needs AbsListView.LayoutParams on its rows, so these replace
        // the layout's own.
        holder.base.setLayoutParams(new AbsListView.LayoutParams(width, height));
        // The caption is whatever Player.toString returns.
        holder.title.setText(item.toString());

        // This local shadows the field: it is the card height minus the title container's fixed
        // height, e.g. 300 - 60 = 240.
        int height = this.height - ((LinearLayout) holder.title.getParent()).getLayoutParams().height;

        Transformation transformation = new RoundedTransformationBuilder()
                .borderColor(Color.TRANSPARENT)
                .borderWidthDp(0)
                .cornerRadiusDp(10)
                .oval(false)
                .build();

        // A final copy of the holder lets the anonymous Target reach it.
        final PlayerListAdapter.ViewHolder viewHolder = holder;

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

        // Picasso holds Targets weakly; tagging the cover keeps a strong reference so the load is
        // not collected before it delivers. A recycled row's earlier load is cancelled first, so its
        // photo can't land in this row.
        if (holder.cover.getTag() != null) Picasso.get().cancelRequest((Target) holder.cover.getTag());
        // The row's convertView tag holds the ViewHolder, while the cover's own tag holds the
        // Target, so the two do not overwrite each other.
        holder.cover.setTag(target);


        // The photo URL carries the card width and the reduced height, e.g.
        // "<photo>?width=200&height=240&mode=crop".
        String coverImage = item.getPhoto() + "?width=" + width + "&height=" + height + "&mode=crop";
        Picasso.get()
                .load(coverImage)
                .transform(transformation)
                .into(target);

        return convertView;
    }

    /**
     * Views cached per row; filled in once when the row is inflated.
     */
    public class ViewHolder {
        public RelativeLayout base;
        public AppCompatTextView title;
        public ImageView cover;
        public ProgressBar progressBar;
    }
}
