/*
 * Binds a list of products to RecyclerView rows showing title, price and image. The currency label
 * comes from the labels for the current app language when they exist, and the isRelated flag picks
 * whether prices are read from each product's nested information price or from the product's own
 * fields.
 */
package com.dalmenix.ashanak.ui.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmenix.ashanak.R;
import com.dalmenix.ashanak.model.Labels;
import com.dalmenix.ashanak.model.Product;
import com.dalmenix.ashanak.preference.AppDataManager;
import com.dalmenix.ashanak.preference.MainDataManager;
import com.dalmenix.ashanak.ui.BaseRecyclerViewAdapter;
import com.dalmenix.ashanak.utils.AppUtils;

import java.util.List;

public class HomeRecyclerAdapter extends BaseRecyclerViewAdapter {

    /**
     * Used as-is when no labels exist for the current language.
     */
    private String currency = "SAR";
    private boolean isRelated;

    public HomeRecyclerAdapter(Context context, List<Product> arrayList, boolean isRelated) {
        super(context, arrayList);
        Labels labelData = MainDataManager.getInstance().getLabels(AppDataManager.getInstance().getLanguage());
        if (labelData != null) {
            currency = labelData.SARStr;
        }
        this.isRelated = isRelated;
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder viewHolder, int position) {
        // Holders of any other type are left untouched; the item is cast to Product, so the list
        // must hold products.
        if (viewHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) viewHolder;
            final Product product = (Product) arrayList.get(position);
            holder.setData(product);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_item_mobile, parent, false);
        return new ViewHolder(mView);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.imageView)
        ImageView imageView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void setData(Product product) {
            // A null product returns before any view is touched.
            if (product == null) return;
            tvTitle.setSelected(true);
            tvTitle.setText(product.getTitle());
            if (isRelated) {
                // A nonzero discount wins and is printed as a plain double, so 12.5 with the
                // default currency shows "SAR 12.5"; a discount of exactly 0.0 falls back to the
                // regular price passed through convertDecimal.
                if (product.getInformation().getPrice().getDiscountedAmount() != 0.0) {
                    tvPrice.setText(currency + " " + product.getInformation().getPrice().getDiscountedAmount());
                } else {
                    tvPrice.setText(currency + " " + AppUtils.convertDecimal(product.getInformation().getPrice().getPrice()));
                }
            } else {
                // Same rule as above, read from the product's top-level fields.
                if (product.getDiscountedAmount() != 0.0) {
                    tvPrice.setText(currency + " " + product.getDiscountedAmount());
                } else {
                    tvPrice.setText(currency + " " + AppUtils.convertDecimal(product.getPrice()));
                }
            }
            AppUtils.loadImage(getContext(), imageView, product.getImage(), R.mipmap.ic_launcher);
        }
    }
}
