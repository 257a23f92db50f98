/*
 * Base for the ListView adapters in this package. getItemView inflates the layout on first use,
 * stores a view holder in the view's tag, attaches the subclass's click listener when one is
 * returned and calls bindItem. Subclasses supply the layout, holder creation, binding and the
 * listener, and can override getLayoutId to vary the layout by position.
 */
package com.talnelia.fenbeitong.ui.airline.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.ui.base.BaseListAdapter;

import java.util.List;

public abstract class HolderListAdapter<Model, V extends HolderListAdapter.BaseViewHolder> extends BaseListAdapter {

    protected static final String TAG = HolderListAdapter.class.getSimpleName();

    public HolderListAdapter(Context context, List<Model> list) {
        super(context, list);
    }

    public HolderListAdapter(Context context) {
        super(context);
    }

    /**
     * Keeps the row's root view and binds the subclass's ButterKnife-annotated fields against it.
     */
    public static class BaseViewHolder {

        public View convertview;

        public BaseViewHolder(View view) {
            this.convertview = view;
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        BaseViewHolder holder;

        if (convertView == null) {
            int layoutId = getLayoutId(position);
            convertView = inflater.inflate(layoutId, parent, false);
            holder = createViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (BaseViewHolder) convertView.getTag();
        }

        // A listener is created on every bind so it captures the current position; when it is
        // null, any listener set earlier on a recycled row stays in place.
        final View.OnClickListener listener = createClickListener(holder, position);
        if (listener != null) {
            holder.convertview.setOnClickListener(listener);
        }
        // Binding gets a holder newly built from convertView, which ButterKnife binds to the same
        // child views as the tagged holder.
        bindItem(getItem(position), createViewHolder(convertView));

        return convertView;
    }

    /**
     * Returns null for positions past the end of the list instead of throwing.
     */
    @Override
    public Model getItem(int position) {
        Model item = null;
        if (list.size() - 1 >= position) {
            item = (Model) list.get(position);
        }
        return item;
    }

    protected int getLayoutId(int position) {
        return getLayoutRes();
    }

    protected abstract int getLayoutRes();

    protected abstract View.OnClickListener createClickListener(BaseViewHolder holder, int position);

    protected abstract void bindItem(Model item, V holder);

    protected abstract V createViewHolder(View view);
}
