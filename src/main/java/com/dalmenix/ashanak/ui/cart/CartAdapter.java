/*
 * Lists the products of one store's cart, one row per CartProduct, with image, title, price, store
 * name and a quantity spinner. Rows call back into the hosting activity to change a quantity or
 * remove a product, and they open the product detail screen when tapped. The activity passed in
 * must be a CartActivity, because both callbacks cast it. Labels and the currency prefix are read
 * once in the constructor, so every row uses the language that was current when the adapter was
 * built.
 */
package com.dalmenix.ashanak.ui.cart;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmenix.ashanak.R;
import com.dalmenix.ashanak.model.CartProduct;
import com.dalmenix.ashanak.model.Labels;
import com.dalmenix.ashanak.preference.AppDataManager;
import com.dalmenix.ashanak.preference.MainDataManager;
import com.dalmenix.ashanak.ui.activities.BaseActivity;
import com.dalmenix.ashanak.ui.adapters.SpinnerAdapter;
import com.dalmenix.ashanak.ui.product.ProductDetailActivity;
import com.dalmenix.ashanak.utils.AppUtils;
import com.dalmenix.ashanak.utils.Validator;

import java.util.ArrayList;
import java.util.List;

public class CartAdapter extends RecyclerView.Adapter<CartAdapter.ViewHolder> {

    private final List<CartProduct> products;
    private BaseActivity activity;
    private final Labels labels;
    private String currency;
    private final String storeName;


    /**
     * products may be null, which gives zero rows. storeName is shown on every row.
     * Without labels, prices are shown in SAR.
     */
    public CartAdapter(BaseActivity activity, List<CartProduct> products, String storeName) {
        this.activity = activity;
        this.products = products;
        this.storeName = storeName;
        labels = MainDataManager.getInstance().getLabels(AppDataManager.getInstance().getLanguage());
        currency = Validator.isNull(labels) ? "SAR" : labels.SARStr;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_cart, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // get is only reached when getItemCount is above zero, so a null list never gets here.
        holder.setData(products.get(position));
    }

    @Override
    public int getItemCount() {
        return products == null ? 0 : products.size();
    }

    /**
     * setData rebuilds the spinner, texts and listeners on every bind, because a recycled holder
     * still carries the previous product's state.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.spnQty)
        Spinner spnQty;
        @BindView(R.id.tvQty)
        TextView tvQty;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.imageView)
        ImageView imageView;
        @BindView(R.id.tvStoreName)
        TextView tvStoreName;
        @BindView(R.id.ivRemove)
        View ivRemove;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void setData(CartProduct product) {
            if (product == null) {
                return;
            }
            String qty = Validator.isNull(labels) ? activity.getString(R.string.qty) : labels.QTYStr;
            // Choices 1 to 10 are always present, at position quantity minus one.
            ArrayList<String> qtyList = new ArrayList<>();
            qtyList.add("1");
            qtyList.add("2");
            qtyList.add("3");
            qtyList.add("4");
            qtyList.add("5");
            qtyList.add("6");
            qtyList.add("7");
            qtyList.add("8");
            qtyList.add("9");
            qtyList.add("10");

            try {
                // A quantity above 10 gets its own entry at the end; for example, 12 appends "12"
                // at index 10.
                if (product.getQuantity() > 9) {
                    qtyList.add("" + product.getQuantity());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            SpinnerAdapter qtyAdapter = new SpinnerAdapter(activity, R.layout.custom_spinner, qtyList);
            spnQty.setAdapter(qtyAdapter);

            // The spinner also reports the setSelection call below. Because tvQty already shows
            // that quantity, the comparison finds no change and no update is sent.
            spnQty.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    try {
                        // Only update when the selected quantity differs from the one shown
                        if (!tvQty.getText().toString().equals(qty + ": " + spnQty.getSelectedItem().toString())) {
                            // tvQty changes before the request. For example, picking 4 on a row
                            // showing "label: 2" shows "label: 4" and sends "4" with the cart
                            // product id.
                            tvQty.setText(qty + ": " + spnQty.getSelectedItem().toString());
                            ((CartActivity) activity).updateProductQty(product.getCartProductId(), spnQty.getSelectedItem().toString());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            tvStoreName.setText((Validator.isNull(labels) ? activity.getString(R.string.store_name) : labels.storeNameStr) + ": " + storeName);

            // This must be set before setSelection, so the listener's comparison sees the current
            // quantity.
            tvQty.setText(qty + ": " + product.getQuantity());
            try {
                // Position of the quantity's entry, e.g. quantity 3 selects index 2, and a quantity
                // above 10 selects the extra last entry.
                spnQty.setSelection(qtyList.indexOf("" + product.getQuantity()));
            } catch (Exception e) {
                e.printStackTrace();
            }

            tvTitle.setText(product.getTitle());
            tvPrice.setText(currency + " " + product.getPrice());
            AppUtils.loadImage(activity, imageView, product.getImage(), R.mipmap.ic_launcher);
            // A tap opens the detail screen with the catalogue product id, while the spinner and
            // the remove icon use the cart product id.
            itemView.setOnClickListener((view) ->
                    activity.startActivity(ProductDetailActivity.newIntent(activity, product.getProductId())));
            // Removal goes straight to the activity, which shows progress and asks the model to
            // delete the product.
            ivRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((CartActivity) activity).deleteProduct(product.getCartProductId());
                }
            });
        }
    }

}
