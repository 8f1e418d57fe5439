/*
 * Home screen: after binding its layout, initVariables asks HomeViewModel for banners and store
 * sections and observes the results. Banners fill a ViewPager with dot indicators; sections are
 * pushed into MainActivity's navigation drawer and rebuilt as tappable rows that open
 * ItemListActivity for that section. Two fixed rows, special offers and featured products, are
 * built directly in a second container and open the same activity with the ids "-1" and "-2". The
 * wait dialog is shown before the requests and hidden only when the section result arrives.
 */
package com.dalmenix.ashanak.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.dalmenix.ashanak.R;
import com.dalmenix.ashanak.model.Section;
import com.dalmenix.ashanak.ui.activities.ItemListActivity;
import com.dalmenix.ashanak.ui.activities.MainActivity;
import com.dalmenix.ashanak.ui.fragments.BaseFragment;
import com.dalmenix.ashanak.utils.Validator;


public class HomeFragment extends BaseFragment implements HomeNavigator {

    @BindView(R.id.ll_home_layout)
    LinearLayout mHomeLayoutLL;
    @BindView(R.id.ll_home_layout1)
    LinearLayout mHomeLayoutLL1;
    @BindView(R.id.pager)
    ViewPager viewPager;
    @BindView(R.id.tabDots)
    TabLayout tabLayout;

    private HomeViewModel homeViewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // ViewModelProviders.of(this) returns the same view model for this fragment across view
        // recreation; the navigator is set again each time.
        this.homeViewModel = ViewModelProviders.of(this).get(HomeViewModel.class);
        this.homeViewModel.setNavigator(this);

        // The inherited view field lasts as long as the fragment instance, so a later onCreateView
        // reuses the old layout instead of inflating a new one; views are bound again either way.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_home, container, false);
        }

        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    protected void initVariables() {

        showProgress(true);
        // Each getBanners call starts a new request. A null or empty result, which includes a
        // failed request, leaves the pager without an adapter.
        homeViewModel.getBanners().observe(this, bannerList -> {
            if (Validator.isNullOrEmpty(bannerList)) {
                return;
            }

            viewPager.setAdapter(new BannerPagerAdapter(activity, bannerList));
            tabLayout.setupWithViewPager(viewPager, true);

        });

        homeViewModel.getMenuSections().observe(this, sections -> {
            // Hidden before the empty check so an empty or failed section request still closes the
            // wait dialog.
            showProgress(false);
            if (Validator.isNullOrEmpty(sections)) {
                return;
            }

            ((MainActivity) activity).addMenuItemInNavMenuDrawer(sections);

            // Cleared first so a repeated result replaces the rows instead of appending to them.
            mHomeLayoutLL.removeAllViews();
            for (Section section : sections) {
                View item = getLayoutInflater().inflate(R.layout.layout_home_item, null);

                ImageView imageView = item.findViewById(R.id.ivItem);
                TextView tvTitle = item.findViewById(R.id.tvTitle);
                View divider = item.findViewById(R.id.divider);

                tvTitle.setText(section.getSectionName());

                if (Validator.isEmptyString(section.getPhoto())) {
                    String sectionId = section.getSectionId();
                    // A switch on a null String throws, so a null id becomes the empty string,
                    // which matches no case; ids other than "1", "2" and "3" keep the layout's own
                    // image.
                    switch (sectionId == null ? "" : sectionId) {
                        case "3": {
                            imageView.setImageResource(R.drawable.icon_railing);
                            break;
                        }
                        case "1": {
                            imageView.setImageResource(R.drawable.icon_door);
                            break;
                        }
                        case "2": {
                            imageView.setImageResource(R.drawable.icon_gate);
                            break;
                        }
                    }
                } else {
                    loadImage(context, imageView, section.getPhoto(), R.drawable.icon_railing);
                }

                // Hides the divider under the last row: with three sections only index 2 equals 3
                // - 1.
                if (sections.indexOf(section) == sections.size() - 1) {
                    divider.setVisibility(View.INVISIBLE);
                } else {
                    divider.setVisibility(View.VISIBLE);
                }

                mHomeLayoutLL.addView(item);

                // Rows without a section id are still shown but do nothing when tapped.
                if (!Validator.isEmptyString(section.getSectionId())) {
                    item.setOnClickListener(v -> {
                        activity.startActivity(ItemListActivity.newIntent(activity, section.getSectionId(), section.getSectionName()));
                    });
                }

            }
        });

        // These fixed rows are built here directly, not from any request result, so they appear
        // regardless of the network.
        mHomeLayoutLL1.removeAllViews();
        View specialOffersItem = getLayoutInflater().inflate(R.layout.layout_home_item, null);

        ImageView ivSpecialOffers = specialOffersItem.findViewById(R.id.ivItem);
        TextView tvSpecialOffers = specialOffersItem.findViewById(R.id.tvTitle);

        ivSpecialOffers.setImageResource(R.drawable.ic_offers);
        tvSpecialOffers.setText(getResources().getString(R.string.special_offers));

        mHomeLayoutLL1.addView(specialOffersItem);

        specialOffersItem.setOnClickListener(v -> {
            activity.startActivity(ItemListActivity.newIntent(activity, "-1", getResources().getString(R.string.special_offers)));
        });

        // Its image is never set, and its divider is hidden because it is the last fixed row.
        View featuredProductsItem = getLayoutInflater().inflate(R.layout.layout_home_item, null);

        TextView tvFeaturedProducts = featuredProductsItem.findViewById(R.id.tvTitle);
        View line = featuredProductsItem.findViewById(R.id.divider);
        line.setVisibility(View.INVISIBLE);
        tvFeaturedProducts.setText(getResources().getString(R.string.featured_products));

        mHomeLayoutLL1.addView(featuredProductsItem);

        featuredProductsItem.setOnClickListener(v -> {
            activity.startActivity(ItemListActivity.newIntent(activity, "-2", getResources().getString(R.string.featured_products)));
        });

    }

    /**
     * Required because BaseFragment declares OnClickListener but leaves onClick to subclasses; the
     * rows here use their own listeners.
     */
    @Override
    public void onClick(View view) {

    }
}
