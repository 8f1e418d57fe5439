/*
 * Shows products as grid cells in a RecyclerView, each with a title, a price in the given currency
 * and an image. Tapping a cell opens ProductDetailActivity for that product's id. The currency
 * string is fixed at construction and put in front of every price.
 */
package com.dalmenix.ashanak.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmenix.ashanak.R;
import com.dalmenix.ashanak.model.Product;
import com.dalmenix.ashanak.ui.activities.BaseActivity;
import com.dalmenix.ashanak.ui.product.ProductDetailActivity;
import com.dalmenix.ashanak.utils.AppUtils;

import java.util.List;

public class ItemGridAdapter extends RecyclerView.Adapter<ItemGridAdapter.ViewHolder> {

    private BaseActivity activity;
    private final List<Product> products;
    private final String currency;

    public ItemGridAdapter(BaseActivity activity, List<Product> products, String currency) {
        this.activity = activity;
        this.products = products;
        this.currency = currency;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_grid, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setData(products.get(position));
    }

    @Override
    public int getItemCount() {
        return products == null ? 0 : products.size();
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

        void setData(final Product product) {
            if (product == null) return;
            // A TextView only runs a marquee while selected, so this lets a long title scroll if
            // its layout sets marquee ellipsizing.
            tvTitle.setSelected(true);
            tvTitle.setText(product.getTitle());
            // A nonzero discounted amount replaces the price and is printed in Java's default
            // string form with no formatting; only the regular price goes through
            // AppUtils.convertDecimal. Either way the text is the currency, one space, then the
            // amount.
            if (product.getDiscountedAmount() != 0) {
                tvPrice.setText(currency + " " + product.getDiscountedAmount());
            } else {
                tvPrice.setText(currency + " " + AppUtils.convertDecimal(product.getPrice()));
            }
            AppUtils.loadImage(activity, imageView, product.getImage(), R.mipmap.ic_launcher);
            // The listener is replaced on every bind, so a recycled cell always opens the product
            // it now shows.
            itemView.setOnClickListener(view -> {
                activity.startActivity(ProductDetailActivity.newIntent(activity, product.getProductId()));
            });
        }
    }
}
