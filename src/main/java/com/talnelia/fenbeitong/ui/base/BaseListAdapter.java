package com.talnelia.fenbeitong.ui.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter over a list of T. Subclasses build rows in getItemView. update replaces the
 * list (the adapter then shows the given list itself), loadMore appends a page, clear empties it.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected Context context;
    protected LayoutInflater inflater;
    protected List<T> list;

    public BaseListAdapter(Context context) {
        this(context, null);
    }

    public BaseListAdapter(Context context, List<T> list) {
        this.context = context;
        this.inflater = context == null ? null : LayoutInflater.from(context);
        this.list = list == null ? new ArrayList<T>() : list;
    }

    public abstract View getItemView(int position, View convertView, ViewGroup parent);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (inflater == null && parent != null) {
            context = parent.getContext();
            inflater = LayoutInflater.from(context);
        }
        return getItemView(position, convertView, parent);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public List<T> getData() {
        return list;
    }

    /** Shows data (kept by reference) in place of the current list. */
    public void update(List<T> data) {
        this.list = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    /** Appends a further page. */
    public void loadMore(List<T> data) {
        if (data != null && data != list) {
            list.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        if (list != null) {
            list.clear();
        }
        notifyDataSetChanged();
    }
}
