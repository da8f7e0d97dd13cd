/*
 * Lists the drawer menu labels from a string-array resource. The row at selectedIndex gets the
 * selected size, bold font and blue colour; every other row gets the regular size, medium font and
 * dark gray. Each bound row stores its position as its view tag and uses this adapter as its click
 * listener. A click reads the tag back and reports that position to the DrawerMenuListener. The
 * selection starts at 0 and changes only through setSelectedIndex.
 */
package com.bk.basketbol.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bk.basketbol.R;
import com.bk.basketbol.utils.ContextHelper;

public class AdapterDrawerMenuItems extends RecyclerView.Adapter<AdapterDrawerMenuItems.ViewHolder> implements View.OnClickListener {

    private final String[] menuItems;
    private int selectedIndex;
    private final DrawerMenuListener mListener;

    private final float textSize;
    private final float selectedTextSize;
    private final int textColor;
    private final int selectedTextColor;
    private final Typeface font;
    private final Typeface selectedFont;

    public AdapterDrawerMenuItems(Context context, DrawerMenuListener mListener) {
        this.menuItems = ContextHelper.getStringArray(context, R.array.drawer_menu_items);
        this.mListener = mListener;
        this.selectedIndex = 0;

        // onBindViewHolder applies both sizes with COMPLEX_UNIT_PX, so the values from
        // ContextHelper.getDimension are used as raw pixels.
        this.textSize = ContextHelper.getDimension(context, R.dimen.menu_text_size, 0);
        this.textColor = Color.DKGRAY;
        this.font = ResourcesCompat.getFont(context, R.font.lato_medium);

        this.selectedTextSize = ContextHelper.getDimension(context, R.dimen.menu_selected_text_size, 0);
        // ARGB value with full alpha. The remaining six hex digits give the same blue the other
        // adapters use.
        this.selectedTextColor = 0xff0960BD;
        this.selectedFont = ResourcesCompat.getFont(context, R.font.lato_bold);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context parentContext = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(parentContext);

        View view = inflater.inflate(R.layout.adapter_item_drawer_menu, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String menuItem = menuItems != null ? menuItems[position] : "";
        holder.menuItem.setText(menuItem);

        // Both branches set all three properties. A recycled holder would otherwise keep the
        // previous row's selected or unselected styling.
        if (position == selectedIndex) {
            holder.menuItem.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
            holder.menuItem.setTextColor(selectedTextColor);
            holder.menuItem.setTypeface(selectedFont);
        } else {
            holder.menuItem.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            holder.menuItem.setTextColor(textColor);
            holder.menuItem.setTypeface(font);
        }

        // Stored on every bind, so a recycled row reports the position it now shows.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return menuItems != null ? menuItems.length : 0;
    }

    /**
     * Only stores the index. Rows already on screen keep their current styling until they are
     * bound again.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public void onClick(View v) {
        // Unboxes the Integer stored as the tag in onBindViewHolder.
        int index = (int) v.getTag();

        if (mListener != null) mListener.onItemSelected(index);
    }

    /**
     * Receives the zero-based position of the tapped menu row.
     */
    public interface DrawerMenuListener {
        void onItemSelected(int position);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {

        final AppCompatTextView menuItem;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            menuItem = itemView.findViewById(R.id.textView);
        }
    }
}
