/*
 * Looks up each of a row's child views by id once, keeps them in a SparseArray for later binds,
 * and offers setters that return the holder so calls can be chained.
 */
package com.talnelia.fenbeitong.view.recycleView;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A ViewHolder that finds and caches a row's views by id.
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        // A miss, including an id that was cached as null, searches the row again and stores the
        // result.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // Unchecked cast: asking for the wrong view type fails with a ClassCastException at the
        // caller's assignment.
        return (T) view;
    }

    public RecyclerViewHolder setText(int viewId, CharSequence text) {
        TextView textView = getView(viewId);
        textView.setText(text);
        return this;
    }

    public RecyclerViewHolder setText(int viewId, CharSequence text, int textColor) {
        TextView textView = getView(viewId);
        textView.setText(text);
        textView.setTextColor(textColor);
        return this;
    }

    public RecyclerViewHolder setImageByResource(int viewId, int resId) {
        ImageView imageView = getView(viewId);
        imageView.setImageResource(resId);
        return this;
    }
}
