/*
 * Binds the title, price and image fields of a HomeRecyclerAdapter row holder to views found by id
 * in the row, and sets them to null on unbind.
 */
package com.dalmenix.ashanak.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmenix.ashanak.R;

public class HomeRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
    private HomeRecyclerAdapter.ViewHolder target;

    public HomeRecyclerAdapter$ViewHolder_ViewBinding(HomeRecyclerAdapter.ViewHolder target, View source) {
        this.target = target;

        // Lookups fail at once when an id is missing or the view has another type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        HomeRecyclerAdapter.ViewHolder target = this.target;
        // Calling unbind twice throws, since the first call clears target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.tvPrice = null;
        target.imageView = null;
    }
}
