package com.talnelia.fenbeitong.view.recycleView;

/**
 * Binds one row of a RecyclerAdapterFactory adapter.
 */
public interface RecyclerCallBack<T> {
    void onBindViewHolder(int position, RecyclerViewHolder holder, T item);
}
