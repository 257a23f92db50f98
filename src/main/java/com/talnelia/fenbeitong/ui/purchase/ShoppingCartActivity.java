/*
 * A shopping cart activity holding an edit-mode flag, a page counter starting at 1, and five views
 * bound by the generated binder.
 */
package com.talnelia.fenbeitong.ui.purchase;

import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.base.BaseActivity;

public class ShoppingCartActivity extends BaseActivity {

    private boolean editMode = false;
    private int pageNum = 1;
    /**
     * These fields are package-private, not private, because the binder in this package assigns
     * them directly.
     */
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.checkbox_choose_all)
    AppCompatCheckBox checkboxChooseAll;
    @Bind(R.id.text_price_total)
    TextView textPriceTotal;
    @Bind(R.id.frame_empty_view)
    FrameLayout frameEmptyView;
    @Bind(R.id.linear_settle)
    LinearLayout linearSettle;

}
