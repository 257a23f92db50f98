/*
 * Extends the recycler list fragment with a searchKey string, empty by default, for subclasses.
 */
package com.talnelia.fenbeitong.ui.MsgCenter.fragment;

/**
 * BaseRecyclerListFragment的子类，增加了搜索关键字
 *
 * @see BaseRecyclerListFragment
 */

public abstract class BasePagedFragment<T, K> extends BaseRecyclerListFragment<T, K> {

    protected String searchKey = "";
}
