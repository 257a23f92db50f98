/*
 * Builds a bar that shows the names of the selected passengers in a horizontal list, their count
 * as "(n)", a complete button, and a tappable selected area. `SelectedPersonAttacher` adds the bar
 * to the bottom of an activity's content frame and gives the page content a bottom margin so the
 * bar does not cover it. The attacher's setters act on the view it created, so `attachToActivity`
 * must be called first. The complete and selected taps reach the listeners stored here.
 */
package com.talnelia.fenbeitong.ui.organization.selectedperson;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.airline.model.PassengerResponse;

import java.util.ArrayList;
import java.util.List;

public class SelectedPersonView extends LinearLayout {
    private LinearLayout selectedLayout;
    private RecyclerView recyclerSelected;
    private TextView countText;
    private Button completeButton;

    private SelectedPersonAdapter adapter;

    /**
     * Package-private so that `CompleteClickDelegate` can read it when the button is clicked.
     */
    OnCompleteClickListener completeListener;
    private OnSelectedListener selectedListener;

    public interface OnCompleteClickListener {
        void onCompleteClick();
    }

    public interface OnSelectedListener {
        void onSelected();
    }

    public SelectedPersonView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with attach set to true adds the layout's children to this view, which the
        // `findViewById` calls below rely on.
        LayoutInflater.from(context).inflate(R.layout.view_select_person, this, true);

        selectedLayout = (LinearLayout) findViewById(R.id.selected_layout);
        recyclerSelected = (RecyclerView)findViewById(R.id.recycler_selected_person);
        recyclerSelected.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        countText = (TextView) findViewById(R.id.text_count_selected);
        completeButton = (Button) findViewById(R.id.btn_complete);

        // `countText` is found before this call because `initAdapter` calls `updateCount`, which
        // writes to it.
        initAdapter();
        bindCompleteClick();
        bindSelectedClick();
    }

    private void bindCompleteClick() {
        completeButton.setOnClickListener(CompleteClickDelegate.create(this));
    }

    private void bindSelectedClick() {
        selectedLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(selectedListener != null) {
                    selectedListener.onSelected();
                }
            }
        });
    }

    private void initAdapter() {
        // Starts with no data, so the count first reads "(0)"; `setNewData` fills it later.
        adapter = new SelectedPersonAdapter(R.layout.item_selected_person, null);
        recyclerSelected.setAdapter(adapter);
        updateCount();
    }

    public SelectedPersonAdapter getSelectPersonAdapter() {
        return adapter;
    }

    /**
     * Writes the adapter's item count in brackets, for example "(3)". The attacher calls it after
     * each new list.
     */
    private void updateCount() {
        StringBuffer sb = new StringBuffer("(");
        sb.append(adapter.getItemCount()).append(")");
        countText.setText(sb.toString());
    }

    public void setOnCompleteClick(OnCompleteClickListener listener) {
        completeListener = listener;
    }

    public void setOnSelectedClick(OnSelectedListener listener) {
        selectedListener = listener;
    }

    /**
     * Each item must be a `PassengerResponse`, because `convert` casts to it; a row shows only the
     * name.
     */
    public class SelectedPersonAdapter extends BaseQuickAdapter {
        public SelectedPersonAdapter(int layoutResId, List<PassengerResponse> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, Object o) {
            PassengerResponse person = (PassengerResponse)o;
            bindPerson(baseViewHolder, person);
        }

        protected void bindPerson(BaseViewHolder baseViewHolder, PassengerResponse person) {
            baseViewHolder.setText(R.id.text_name, person.getName());
        }
    }

    public static class SelectedPersonAttacher {
        private Activity activity;

        public SelectedPersonView view;

        public SelectedPersonAttacher(Activity activity) {
            this.activity = activity;
        }

        private FrameLayout findContainer () {
            return (FrameLayout) activity.findViewById(android.R.id.content);
        }

        /**
         * Each call creates a new bar and adds it to the content frame. It must run before the
         * setters, which dereference `view`.
         */
        public void attachToActivity() {
            FrameLayout container = findContainer();

            view = new SelectedPersonView(this.activity);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.BOTTOM;
            container.addView(view, params);

            // Takes the content frame's first child as the page layout, which needs the activity's
            // own layout to be added before this bar. That child must have `FrameLayout` params.
            ViewGroup contentContainer = (ViewGroup)container.getChildAt(0);
            FrameLayout.LayoutParams contentParams = (FrameLayout.LayoutParams)contentContainer.getLayoutParams();
            // `getDimension` returns pixels as a float, and the cast drops the fraction.
            contentParams.bottomMargin = (int)view.getContext().getResources().getDimension(R.dimen.dimen_58);
            contentContainer.setLayoutParams(contentParams);
        }

        public void setCompleteListener(OnCompleteClickListener completeListener) {
            this.view.setOnCompleteClick(completeListener);
        }

        public void setSelectedListener(OnSelectedListener selectedListener) {
            this.view.setOnSelectedClick(selectedListener);
        }

        /**
         * A null list is ignored and leaves the current names. A non-null list replaces the data
         * and updates the count.
         */
        public void setSelectedPersons(ArrayList<PassengerResponse> list) {
            if(list != null) {
                view.getSelectPersonAdapter().setNewData(list);
                view.updateCount();
            }
        }
    }
}
