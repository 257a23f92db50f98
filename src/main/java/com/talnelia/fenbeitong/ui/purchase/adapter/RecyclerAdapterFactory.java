/*
 * Builds a RecyclerView adapter from a list, a row layout and a RecyclerCallBack, so callers need
 * no adapter subclass. Each row is inflated from layoutId and bound by passing its position, its
 * holder and the list element to the callback.
 */
package com.talnelia.fenbeitong.ui.purchase.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.talnelia.fenbeitong.view.recycleView.RecyclerCallBack;
import com.talnelia.fenbeitong.view.recycleView.RecyclerViewHolder;

import java.util.List;

public class RecyclerAdapterFactory {
    /**
     * Overwritten by each createAdapter call, so it refers only to the most recently built
     * adapter.
     */
    private static RecyclerView.Adapter sharedAdapter;

    public static <T> RecyclerView.Adapter<RecyclerViewHolder> createAdapter(
            final List<T> list, final int layoutId,
            final RecyclerCallBack recyclerCallBack) {
        sharedAdapter = new RecyclerView.Adapter<RecyclerViewHolder>() {
            @Override
            public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return inflateHolder(parent, viewType);
            }

            @Override
            public void onBindViewHolder(RecyclerViewHolder holder, int position) {
                bindHolder(holder, position);
            }

            @Override
            public int getItemCount() {
                // A null list counts as zero rows, so bindHolder is never called for it.
                return list != null ? list.size() : 0;
            }

            // viewType is ignored, so every row uses the same layout.
            public RecyclerViewHolder inflateHolder(ViewGroup parent, int viewType) {
                return new RecyclerViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
            }

            public void bindHolder(RecyclerViewHolder holder, int position) {
                recyclerCallBack.onBindViewHolder(position, holder, list.get(position));
            }
        };
        return sharedAdapter;
    }
}
