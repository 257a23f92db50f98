/*
 * Shows a list of Reason entries passed in by the caller, lets the user choose a remark and edit
 * its detail for each reason, and returns the edited list. createIntent packs the reason type and
 * the list. onCreate unpacks them, sets the title for the booking type, and builds the list with a
 * submit footer. The footer button returns the adapter's data with RESULT_OK and closes the
 * screen. Pull-to-refresh is turned off and refresh() does nothing.
 */
package com.talnelia.fenbeitong.ui.remark;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.remark.adapter.ReasonAdapter;
import com.talnelia.fenbeitong.ui.remark.model.Reason;

import java.util.ArrayList;

public class MultiReasonActivity  extends BaseRefreshActivity {

    public static final String EXTRA_KEY_REASON_TYPE = "extra_key_reason_type";
    public static final String EXTRA_KEY_REASONS = "extra_key_reasons";
    /**
     * The result intent carries the edited reasons under this key, separate from the input key
     * EXTRA_KEY_REASONS.
     */
    public static final String RESULT_KEY_REASONS = "result_key_reasons";

    public enum ReasonType {
        REASON_BOOKING;
    }

    @Bind(R.id.recycler)
    RecyclerView recyclerview;

    private ReasonType reasonType;
    private ArrayList<Reason> reasons;
    private ReasonAdapter adapter;

    /**
     * The enum goes in as a Serializable extra and the list as a Parcelable list, which is why
     * loadArguments reads them back with getSerializableExtra and getParcelableArrayListExtra.
     */
    public static Intent createIntent(Context context, ReasonType type, ArrayList<Reason> reasons) {
        Intent intent = new Intent(context, MultiReasonActivity.class);
        intent.putExtra(EXTRA_KEY_REASON_TYPE, type);
        intent.putParcelableArrayListExtra(EXTRA_KEY_REASONS, reasons);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_remark_activity);
        // Binding must come before setupList, which uses recyclerview. Until the binder runs, that
        // field is null.
        ButterKnife.bind(this);
        loadArguments();
        // Only the booking type sets a title; any other value, including a missing extra (null),
        // leaves the action bar untitled.
        if (reasonType == ReasonType.REASON_BOOKING) {
            initActionBar("订票提醒", "");
        }
        // Runs before setupList, which disables the swipe layout because this screen has nothing
        // to refresh.
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        setupList();
    }

    private void loadArguments() {
        reasonType = (ReasonType) this.getIntent().getSerializableExtra(EXTRA_KEY_REASON_TYPE);
        reasons = this.getIntent().getParcelableArrayListExtra(EXTRA_KEY_REASONS);
    }

    private void setupList() {
        swipeRefreshLayout.setEnabled(false);
        adapter = new ReasonAdapter(reasons);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
        adapter.addFooterView(createFooterView());
    }

    private View createFooterView() {
        View view = View.inflate(this, R.layout.layout_submit_button, null);
        view.findViewById(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The result carries every reason in the adapter, including the selected remark
                // and typed detail that ReasonAdapter writes into each Reason.
                intent.putParcelableArrayListExtra(RESULT_KEY_REASONS, (ArrayList<Reason>)adapter.getData());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        return view;
    }

    /**
     * Left empty on purpose: swiping is disabled in setupList, so the base class's refresh hook
     * has no work here.
     */
    @Override
    public void refresh() {

    }
}
