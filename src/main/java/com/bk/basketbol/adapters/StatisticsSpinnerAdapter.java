/*
 * Spinner adapter over a fixed string array that uses the same single-text layout for the closed
 * spinner and its dropdown rows. Both views go through one helper that reuses or inflates the row,
 * then set the text from the array at that position.
 */
package com.bk.basketbol.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatTextView;

import com.bk.basketbol.R;

public class StatisticsSpinnerAdapter extends ArrayAdapter<String> {

    private Context context;
    /**
     * The same array passed to ArrayAdapter, read directly by position when binding.
     */
    private String[] itemList;

    public StatisticsSpinnerAdapter(Context context,
                                    String[] objects) {
        super(context, R.layout.istatistik_spinner_item, objects);
        this.context = context;
        itemList = objects;
    }

    /**
     * The closed spinner shows the selected item in the same layout the dropdown uses.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = getContainer(convertView, parent);

        AppCompatTextView title = view.findViewById(R.id.istatistik_spinner_item_title);
        title.setText(itemList[position]);
        return view;
    }

    /**
     * Dropdown rows use the same layout and text as the closed spinner.
     */
    @Override
    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {
        View view = getContainer(convertView, parent);

        AppCompatTextView title = view.findViewById(R.id.istatistik_spinner_item_title);
        title.setText(itemList[position]);

        return view;
    }

    /**
     * Reuses the given view when there is one, otherwise inflates a new row from the stored
     * context without attaching it to the parent.
     */
    private View getContainer(View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.istatistik_spinner_item, parent, false);
        }
        return convertView;
    }
}
