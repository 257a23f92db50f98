/*
 * ListView adapter that keeps its rows in a list of T and passes every getView call to the
 * subclass's getItemView. getCount and getItem read the list directly, and each row's position
 * serves as its id.
 */
package com.talnelia.fenbeitong.ui.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter over a list of bill entries. Subclasses build rows in getItemView.
 */
public abstract class BaseListBillAdapter<T> extends BaseAdapter {

    protected Context context;
    protected List<T> list;

    public BaseListBillAdapter(Context context, List<T> list) {
        this.context = context;
        // A null list becomes an empty ArrayList, so getCount and clear can use the list without a
        // null check.
        this.list = list == null ? new ArrayList<T>() : list;
    }

    public abstract View getItemView(int position, View convertView, ViewGroup parent);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItemView(position, convertView, parent);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public List<T> getData() {
        return list;
    }

    /**
     * Makes sure there is a list to fill.
     */
    protected void checkData() {
        // Covers a subclass that set list to null. Without this, getCount and clear would throw a
        // NullPointerException.
        if (list == null) {
            list = new ArrayList<T>();
        }
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }
}
