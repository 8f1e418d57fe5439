/*
 * Backs a spinner with a list of strings, inflating a fresh custom_spinner row for both the closed
 * spinner and its drop-down list. The closed view's text is drawn in the transparent color, so
 * only drop-down rows show readable text, in textColor.
 */
package com.dalmenix.ashanak.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dalmenix.ashanak.R;

import java.util.ArrayList;

public class SpinnerAdapter extends ArrayAdapter<String> {
    private Context context;
    private ArrayList<String> values;

    public SpinnerAdapter(Context context, int textViewResourceId, ArrayList<String> values) {
        super(context, textViewResourceId, values);
        this.context = context;
        this.values = values;
    }

    @Override
    public int getCount() {
        return values == null ? 0 : values.size();
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, parent, true);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, parent, false);
    }

    /**
     * convertView is never reused: each call inflates a new row. A position past the list end
     * leaves the row's text as the layout set it, but the color is still applied.
     */
    public View getCustomView(int position, ViewGroup parent, boolean transparent) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.custom_spinner, parent, false);
        TextView tvName = view.findViewById(R.id.spinnerName);
        if (values != null && values.size() > position) {
            tvName.setText(values.get(position));
        }
        if (transparent) {
            tvName.setTextColor(context.getResources().getColor(android.R.color.transparent));
        } else {
            tvName.setTextColor(context.getResources().getColor(R.color.textColor));
        }
        return view;
    }
}
