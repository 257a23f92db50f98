/*
 * Quick adapter that keeps its own list of selected items next to the displayed data. Each
 * constructor copies the given selection into that list through setSelect. Lookups, removals and
 * replacements match items with equals through indexOf and contains.
 */
package com.talnelia.fenbeitong.ui.base;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMultiSelectAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    protected List<T> mSelectT;
    public BaseMultiSelectAdapter(int layoutResId, List<T> data,List<T> select) {
        super(layoutResId, data);
        setSelect(select);
    }

    public BaseMultiSelectAdapter(List<T> data,List<T> select) {
        super(data);
        setSelect(select);
    }

    public BaseMultiSelectAdapter(int layoutResId,List<T> select) {
        super(layoutResId);
        setSelect(select);
    }

    /**
     * The existing list is cleared rather than replaced, so a list obtained earlier from
     * getSelectT stays current. A null argument leaves the selection empty.
     */
    public void setSelect(List<T> newSelect) {
        if (mSelectT ==null){
            mSelectT = new ArrayList<>();
        }else {
            mSelectT.clear();
        }
        if (newSelect != null){
            mSelectT.addAll(newSelect);
        }
    }

    /**
     * Returns the live selection list, so changes made by the caller alter the selection.
     */
    public List<T> getSelectT() {
        return mSelectT == null ? new ArrayList<>() : mSelectT;
    }

    public int getSelectTSize(){
        return mSelectT == null ? 0 : mSelectT.size();
    }

    /**
     * There is no duplicate check, so the same item can be selected twice.
     */
    public void addSelect(T t){
        if (mSelectT == null){
            mSelectT = new ArrayList<>();
        }
        mSelectT.add(t);
    }

    /**
     * Only the first equal item is removed, and null is returned when the item is absent.
     */
    public T removeSelect(T t){
        T removed = null;
        if (mSelectT != null && mSelectT.size() != 0){
            int lastIndex = mSelectT.indexOf(t);
            if (lastIndex >= 0){
                removed = mSelectT.remove(lastIndex);
            }
        }
        return removed;
    }
    /**
     * Swaps the first item equal to oldSelect in place, keeping its position, and returns the old
     * element or null when none matched.
     */
    public T replace(T oldSelect,T newSelect){
        T replaced = null;
        if (mSelectT != null && mSelectT.size() != 0){
            int lastIndex = mSelectT.indexOf(oldSelect);
            if (lastIndex >= 0){
                replaced = mSelectT.set(lastIndex,newSelect);
            }
        }
        return replaced;
    }

    public boolean isSelect(T t){
        return mSelectT != null && mSelectT.size() != 0 && mSelectT.contains(t);
    }
}
