/*
 * Generic base for list adapters that bind one holder per row. getItemView inflates the row layout
 * when it gets no view to reuse and tags the view with a holder. It then builds a holder from the
 * view, looks up the item and passes both with the position to bindItem. Subclasses supply the
 * layout id, the holder factory and the binding.
 */
package com.talnelia.fenbeitong.ui.internationalairline.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.ui.airline.adapter.HolderListAdapter;
import com.talnelia.fenbeitong.ui.base.BaseListAdapter;

public abstract class InternationalAirlineBaseAdapter<Model, V extends InternationalAirlineBaseAdapter.BaseViewHolder> extends BaseListAdapter {
    protected static final String TAG = HolderListAdapter.class.getSimpleName();

    public InternationalAirlineBaseAdapter(Context context) {
        super(context);
    }

    @Override
    public View getItemView(int i, View convertview, ViewGroup viewGroup) {

        if (convertview == null){
            // The view is inflated without a parent, from the layout id that getItemLayoutId picks
            // for this position.
            convertview = inflater.inflate(getItemLayoutId(i), null);
            BaseViewHolder holder = createViewHolder(convertview);
            convertview.setTag(holder);
        } else {
            BaseViewHolder holder = (BaseViewHolder)convertview.getTag();
        }
        // bindItem receives a holder created from the view on this call, not the one stored in the
        // tag.
        V holder2 = createViewHolder(convertview);
        Model item = getItem(i);
        bindItem(item, holder2, i);

        return convertview;
    }

    @Override
    public Model getItem(int position) {
        // A position past the last index gives null: with three items, position 3 fails 2 >= 3 and
        // returns null.
        return (Model) ((list.size()-1 >= position) ? (list.get(position)!=null ? list.get(position) : null) : null);
    }

    /**
     * By default every row uses the single getLayoutId layout; a subclass can override this to
     * pick a layout per position.
     */
    protected int getItemLayoutId(int position) {
        return getLayoutId();
    }

    protected abstract int getLayoutId();

    protected abstract void bindItem(Model Model, V vm, int position);

    protected abstract V createViewHolder(View convertview);

    public static class BaseViewHolder {
        public View itemView;

        public BaseViewHolder(View itemView) {
            this.itemView = itemView;
            // ButterKnife fills the subclass's annotated view fields from itemView, so those
            // fields are ready once the constructor returns.
            ButterKnife.bind(this, itemView);
        }
    }
}
