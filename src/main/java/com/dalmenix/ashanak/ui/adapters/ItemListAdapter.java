/*
 * Shows products as rows of a RecyclerView using the list layout. Each row is bound the same way
 * as in the grid adapter: a title, a currency-prefixed price and an image, with a tap opening
 * ProductDetailActivity for that product's id.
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

public class ItemListAdapter extends RecyclerView.Adapter<ItemListAdapter.ViewHolder> {

    private BaseActivity activity;
    private final List<Product> products;
    private final String currency;

    public ItemListAdapter(BaseActivity activity, List<Product> products, String currency) {
        this.activity = activity;
        this.products = products;
        // The currency is final and used as given for every row, so changing it needs a new
        // adapter.
        this.currency = currency;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A null product leaves the recycled row showing whatever it held before, since setData
        // returns at once.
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
            tvTitle.setText(product.getTitle());
            tvTitle.setSelected(true);
            // A discounted amount other than zero wins over the price and appears unformatted. A
            // zero discount shows the regular price formatted by AppUtils.convertDecimal. Both
            // follow the currency and one space.
            if (product.getDiscountedAmount() != 0) {
                tvPrice.setText(currency + " " + product.getDiscountedAmount());
            } else {
                tvPrice.setText(currency + " " + AppUtils.convertDecimal(product.getPrice()));
            }
            AppUtils.loadImage(activity, imageView, product.getImage(), R.mipmap.ic_launcher);
            // Set anew on each bind so the captured product matches the row's current data.
            itemView.setOnClickListener(view -> {
                activity.startActivity(ProductDetailActivity.newIntent(activity, product.getProductId()));
            });
        }
    }
}
