/*
 * Feeds a ViewPager with one page per banner image: each page loads its image URL and, when
 * tapped, opens a full-screen dialog with the same drawable and a close button. Pages are the
 * views themselves, so isViewFromObject compares by identity and destroyItem just removes them.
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

import java.util.ArrayList;

public class BannerPagerAdapter extends PagerAdapter {

    private ArrayList<Image> images = new ArrayList<>();
    private Context context;

    public BannerPagerAdapter(Context context, ArrayList<Image> list) {
        this.context = context;
        this.images = list;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent; the page is attached to the container by addView below.
        View view = inflater.inflate(R.layout.layout_banner, null);

        ImageView imageView = view.findViewById(R.id.imageView);

        AppUtils.loadImage(context, imageView, images.get(position).getImage(),R.mipmap.ic_launcher);

        imageView.setOnClickListener(v -> {
            // Only images with a URL open the zoom dialog; it reuses the drawable already in the
            // page, loaded image or placeholder, instead of loading again.
            if (images.get(position).getImage() != null ) {
                final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                dialog.setContentView(R.layout.dialog_view_image);

                ImageView zoomedImg = dialog.findViewById(R.id.zoomedImage);
                ImageView close = dialog.findViewById(R.id.closeDialog);
                close.setOnClickListener(v1 -> dialog.dismiss());
                zoomedImg.setImageDrawable(imageView.getDrawable());
                dialog.show();
            }
        });

        container.addView(view, 0);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return images == null ? 0 : images.size();
    }
}
