/*
 * Binds HomeFragment's four view fields to views looked up by id in the given root, and sets them
 * back to null on unbind.
 */
package com.dalmenix.ashanak.ui.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dalmenix.ashanak.R;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        // Each lookup fails at once if the id is missing from the layout or the view has another
        // type.
        target.mHomeLayoutLL = Utils.findRequiredViewAsType(source, R.id.ll_home_layout, "field 'mHomeLayoutLL'", LinearLayout.class);
        target.mHomeLayoutLL1 = Utils.findRequiredViewAsType(source, R.id.ll_home_layout1, "field 'mHomeLayoutLL1'", LinearLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabDots, "field 'tabLayout'", TabLayout.class);
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // unbind works once; a second call throws because target was already set to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mHomeLayoutLL = null;
        target.mHomeLayoutLL1 = null;
        target.viewPager = null;
        target.tabLayout = null;
    }
}
