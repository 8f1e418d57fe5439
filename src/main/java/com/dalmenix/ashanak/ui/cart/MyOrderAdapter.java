/*
 * Binds a list of orders to rows of the adapter_my_order layout, one row per order, in list order.
 * The label set for the current language is read once in the constructor, so a language change
 * appears only in a new adapter. Each row's tap starts OrderDetailsActivity for that row's order
 * id from the owning activity.
 */
package com.dalmenix.ashanak.ui.cart;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmenix.ashanak.R;
import com.dalmenix.ashanak.model.OrderDetailResponse;
import com.dalmenix.ashanak.model.Labels;
import com.dalmenix.ashanak.preference.AppDataManager;
import com.dalmenix.ashanak.preference.MainDataManager;
import com.dalmenix.ashanak.ui.activities.BaseActivity;
import com.dalmenix.ashanak.ui.activities.OrderDetailsActivity;
import com.dalmenix.ashanak.utils.Validator;

import java.util.List;

/**
 * One row an order: its number, date, status and total. A tap opens the order's details.
 */
public class MyOrderAdapter extends RecyclerView.Adapter<MyOrderAdapter.ViewHolder> {

    private final BaseActivity activity;
    private final List<OrderDetailResponse.Order> orders;
    private final Labels labels;

    public MyOrderAdapter(BaseActivity activity, List<OrderDetailResponse.Order> orders) {
        this.activity = activity;
        this.orders = orders;
        // Read once here. When it is null, rows fall back to the plain currency text.
        labels = MainDataManager.getInstance().getLabels(AppDataManager.getInstance().getLanguage());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_my_order, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setData(orders.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows instead of failing.
        return orders == null ? 0 : orders.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvOrderId;
        TextView tvOrderDate;
        TextView tvStatus;
        TextView tvTotalPrice;

        ViewHolder(View view) {
            super(view);
            tvOrderId = view.findViewById(R.id.tvOrderId);
            tvOrderDate = view.findViewById(R.id.tvOrderDate);
            tvStatus = view.findViewById(R.id.tvStatus);
            tvTotalPrice = view.findViewById(R.id.tvTotalPrice);
        }

        void setData(OrderDetailResponse.Order order) {
            // order_s is a resource format string, and the order id fills its placeholder.
            tvOrderId.setText(String.format(activity.getString(R.string.order_s), order.getOrderId()));
            tvOrderDate.setText(order.getOrderDate());
            tvStatus.setText(order.getOrderStatus());
            // For example, with no labels and a total of "120.00" this gives "SAR 120.00"; with
            // labels, labels.SARStr takes the place of "SAR".
            tvTotalPrice.setText((Validator.isNull(labels) ? "SAR" : labels.SARStr) + " " + order.getTotal());
            // Set on every bind because holders are reused; the lambda captures this order, so a
            // reused row opens the order it now shows.
            itemView.setOnClickListener(v ->
                    activity.startActivity(OrderDetailsActivity.newIntent(activity, order.getOrderId())));
        }
    }
}
