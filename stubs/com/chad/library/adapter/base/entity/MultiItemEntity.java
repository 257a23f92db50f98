// Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library.adapter.base): a small replacement over RecyclerView.
package com.chad.library.adapter.base.entity;

/** An item of a BaseMultiItemQuickAdapter; its type picks the row layout. */
public interface MultiItemEntity {
    int getItemType();
}
