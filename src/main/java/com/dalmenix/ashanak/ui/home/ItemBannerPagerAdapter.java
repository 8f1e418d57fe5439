/*
 * Pager adapter for item detail images: each page inflates the detail banner layout, loads its
 * image URL, and opens a full-screen dialog with the displayed drawable when tapped. Unlike
 * BannerPagerAdapter, the tap opens the dialog whatever the URL, and the inflater is looked up
 * again for every page.
 */
package com.dalmenix.ashanak.ui.home;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.dalmenix.ashanak.R;
import com.dalmenix.ashanak.model.Image;
import com.dalmenix.ashanak.utils.AppUtils;

import java.util.List;

public class ItemBannerPagerAdapter extends PagerAdapter {

    private Context context;
    private LayoutInflater layoutInflater;
    private List<Image> images;

    public ItemBannerPagerAdapter(Context context, List<Image> bannerList) {
        this.context = context;
        this.images = bannerList;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.layout_banner_details, null);

        ImageView imageView = view.findViewById(R.id.imageView);

        AppUtils.loadImage(context, imageView, images.get(position).getImage(), R.mipmap.ic_launcher);

        container.addView(view, 0);

        // The dialog shows whatever drawable the page holds when tapped, which may still be the
        // placeholder.
        imageView.setOnClickListener(v -> {
            final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            dialog.setContentView(R.layout.dialog_view_image);

            ImageView zoomedImg = dialog.findViewById(R.id.zoomedImage);
            ImageView close = dialog.findViewById(R.id.closeDialog);
            close.setOnClickListener(v1 -> dialog.dismiss());
            zoomedImg.setImageDrawable(imageView.getDrawable());
            dialog.show();
        });
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Pages are the very views returned by instantiateItem, so an identity check is enough.
        return view == object;
    }

    @Override
    public int getCount() {
        // The list passed to the constructor must not be null, since its size is read directly.
        return images.size();
    }
}
