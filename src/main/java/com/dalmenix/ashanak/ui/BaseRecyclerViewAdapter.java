/*
 * Subclasses bind rows in onBindView; onBindViewHolder calls it, then gives each row a click
 * handler that forwards taps with the row's current position.
 */
package com.dalmenix.ashanak.ui;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Base for list adapters: holds the context and the list, and reports a row tap to the listener
 * set with setOnItemClickListener.
 */
public abstract class BaseRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Raw List, so subclasses cast each item themselves; a null list counts as empty in
     * getItemCount.
     */
    protected List arrayList;
    private final Context context;
    private OnItemClickListener onItemClickListener;

    public BaseRecyclerViewAdapter(Context context, List arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    public abstract void onBindView(RecyclerView.ViewHolder holder, int position);

    public Context getContext() {
        return context;
    }

    /**
     * Passing null turns tap reporting off, since the handler checks for null on every tap.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindView(holder, position);
        // The listener and the position are both read at tap time, not bind time. So a listener
        // set later still reaches rows already on screen, a row that moved reports its new place,
        // and a removed row reports RecyclerView.NO_POSITION (-1).
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList == null ? 0 : arrayList.size();
    }
}
