/*
 * Binds a list of Item objects to rows and hands row taps to one listener with the item and its
 * position. ActivtyItems uses it for a category's words, not only for favourites. The list is held
 * by reference, so later changes show only after the caller notifies the adapter.
 */
package com.app.learnlanguage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.learnlanguage.model.Item;

import java.util.List;

/**
 * Shows each word in English in the given layout, whose root is a TextView.
 */
public class FavAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private int layout;
    private List<Item> data;
    /**
     * Set by the owner before taps happen; onClick calls it without a null check.
     */
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View v, Item obj, int pos);
    }

    public FavAdapter(Context context, int layout, List<Item> data) {
        this.context = context;
        this.layout = layout;
        this.data = data;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; the view is
        // inflated unattached so the RecyclerView can add it.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false)) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final Item obj = data.get(position);
        ((TextView) holder.itemView).setText(obj.getEn());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the position from bind time, which the callers pass on as the word's
                // index.
                mOnItemClickListener.onItemClick(v, obj, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
