/*
 * Lets the user choose hotel special requests, type a free-text remark, or both, and returns the
 * result to the caller. The HotelSpecialBean passed in the Intent decides the mode through
 * isReceiveTextRemark and isIsSupportSpecialInvoice, which control whether the option list, the
 * text box, or both are shown. setupViews prefills the text box from the first option and keeps an
 * "n/100" counter. The confirm button puts the chosen options under "list" and the updated bean
 * under "special", then finishes with RESULT_OK.
 */
package com.talnelia.fenbeitong.ui.hotel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.hotel.adapter.SpecialRequestAdapter;
import com.talnelia.fenbeitong.ui.hotel.model.HotelSpecialBean;
import com.talnelia.fenbeitong.view.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HotelSpecialActivity extends BaseRefreshActivity {
    @Bind(R.id.recycler_selected_list)
    RecyclerView recyclerSelectedList;
    @Bind(R.id.ll_bottom)
    LinearLayout ll_bottom ;
    @Bind(R.id.tv_bottom_title)
    TextView tv_bottom_title;
    @Bind(R.id.tv_tag)
    TextView tv_tag;

    @Bind(R.id.etExplain)
    EditText etExplain;
    @Bind(R.id.tv_num_desc)
    TextView tv_num_desc;

    /**
     * onClick writes the typed text into this bean before returning it. A caller that passes it
     * back on the next launch therefore gets the text prefilled.
     */
    HotelSpecialBean specialBean;

    SpecialRequestAdapter adapter;

    /**
     * The bean travels as a Serializable extra, and readExtras casts it back under this same key.
     */
    public static Intent newIntent(Context context, HotelSpecialBean bean) {
        Intent intent = new Intent(context, HotelSpecialActivity.class);
        intent.putExtra ( "hotel_special", bean );
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_special);
        ButterKnife.bind(this);
        // readExtras changes view visibility, so it must run after bind.
        initActionBar("特殊要求", "确定");
        readExtras();
        setupViews();
    }

    @Override
    public void refresh() {

    }

    @Override
    @OnClick(R.id.actionbar_right)
    public void onClick(View view) {
        super.onClick ( view );
        switch (view.getId ()) {
            case R.id.actionbar_right:
                Intent intent = new Intent ();
                List<HotelSpecialBean.SpecialRequestOptionsBean.OptionListBean>  optionlist = new ArrayList<> ();
                // Text-only mode: a new option is built with request code "-1" and empty code
                // context. The first option also gets the text so setupViews can prefill it later.
                if (specialBean.isReceiveTextRemark () && !specialBean.isIsSupportSpecialInvoice ()){
                    //只有文案
                    HotelSpecialBean.SpecialRequestOptionsBean.OptionListBean optionListBean = new HotelSpecialBean.SpecialRequestOptionsBean.OptionListBean ();
                    // This assumes the first group holds at least one option.
                    specialBean.getSpecialRequestOptions ().get ( 0 ).getOptionList ().get ( 0 ).setText ( etExplain.getText ().toString ()  );
                    optionListBean.setText ( etExplain.getText ().toString () );
                    optionListBean.setRequestCode ( "-1" );
                    optionListBean.setCodeContext ( "" );
                    optionlist.add ( optionListBean );
                }else {
                    //收集选中的条目
                    for (int i = 0; i < specialBean.getSpecialRequestOptions ().size (); i++) {
                        for (int j = 0; j < specialBean.getSpecialRequestOptions ().get ( i ).getOptionList ().size (); j++) {
                            // When remarks are accepted, the typed text is copied onto every
                            // option. Selected options then carry it too.
                            if (specialBean.isReceiveTextRemark ()){
                                specialBean.getSpecialRequestOptions ().get ( i ).getOptionList ().get ( j ).setText ( etExplain.getText ().toString () );
                            }
                            // Only options whose select flag is set are returned.
                            if (specialBean.getSpecialRequestOptions ().get ( i ).getOptionList ().get ( j ).isSelect ()){
                                optionlist.add ( specialBean.getSpecialRequestOptions ().get ( i ).getOptionList ().get ( j ) );
                            }
                        }
                    }
                }

                // In text-only mode optionlist always has one entry, so the second check catches
                // an empty box. Example: text-only mode with a blank box gives a list of size 1,
                // the first test is false, the second is true, and the toast is shown.
                if (ListUtil.isEmpty ( optionlist )){
                    ToastUtil.show ( this, "请填写特殊要求" );
                } else if (specialBean.isReceiveTextRemark () && !specialBean.isIsSupportSpecialInvoice () && "".equals ( etExplain.getText ().toString () ) ) {
                    ToastUtil.show ( this, "请填写特殊要求" );
                }else {
                    // ArrayList is serializable. The options in it must also be serializable for
                    // the extra to be delivered.
                    intent.putExtra( "list",  (Serializable) optionlist);
                    intent.putExtra( "special",  specialBean);
                    setResult ( RESULT_OK, intent );
                    finish ();
                }
                break;
        }
    }

    protected void readExtras() {
        specialBean = (HotelSpecialBean) getIntent ().getSerializableExtra ( "hotel_special" ) ;

        // Both flags true: everything is shown. Both false: nothing is hidden.
        if (specialBean.isReceiveTextRemark () && specialBean.isIsSupportSpecialInvoice ()) {
        }else if (specialBean.isReceiveTextRemark () && !specialBean.isIsSupportSpecialInvoice ()) {
            recyclerSelectedList.setVisibility ( View.GONE );
            tv_bottom_title.setVisibility ( View.GONE );
        }else if (!specialBean.isReceiveTextRemark () && specialBean.isIsSupportSpecialInvoice ()) {
            ll_bottom.setVisibility ( View.GONE );
        }

    }

    private void setupViews() {

        if (!ListUtil.isEmpty ( specialBean.getSpecialRequestOptions () )){
            // Like onClick, this assumes the first group has at least one option.
            if (!StringUtil.isEmpty ( specialBean.getSpecialRequestOptions ().get ( 0 ).getOptionList ().get ( 0 ).getText () )) {
                etExplain.setText ( specialBean.getSpecialRequestOptions ().get ( 0 ).getOptionList ().get ( 0 ).getText () );
                // The counter is set by hand here because the watcher is added later. For example,
                // a 12-character remark shows "12/100".
                tv_num_desc.setText ( specialBean.getSpecialRequestOptions ().get ( 0 ).getOptionList ().get ( 0 ).getText ().length () + "/" + "100"   );
            }
        }

        // Moving focus to the tag view keeps the text box from being focused when the screen
        // opens.
        tv_tag.setFocusableInTouchMode ( true );
        tv_tag.requestFocus ();
        etExplain.addTextChangedListener ( new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
              // This runs after each edit, so the counter shows the box's current length.
              tv_num_desc.setText ( editable.toString ().length () + "/" + "100"   );
            }
        } );

        // When there are no groups, no adapter is attached and the list stays empty.
        if (specialBean.getSpecialRequestOptions ().size () != 0) {
            adapter = new SpecialRequestAdapter ( R.layout.item_hotel_special, specialBean.getSpecialRequestOptions () );
            recyclerSelectedList.setLayoutManager ( new LinearLayoutManager ( this ) );
            recyclerSelectedList.setHasFixedSize ( true );
            recyclerSelectedList.setAdapter ( adapter );
            adapter.notifyDataSetChanged ();
        }


    }
}
