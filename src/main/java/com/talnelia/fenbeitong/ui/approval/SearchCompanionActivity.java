/*
 * Lets the user pick one fellow traveller from a list passed in by the caller. onCreate reads the
 * list from the intent, and setupViews shows it. Each edit of the keyword box runs
 * filterCompanions, which swaps the adapter contents and toggles the empty-result panel. Tapping a
 * row returns that passenger with RESULT_OK and closes the screen; the back button closes it with
 * no result.
 */
package com.talnelia.fenbeitong.ui.approval;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ClickUtil;
import com.talnelia.fenbeitong.Utils.SearchUtil;
import com.talnelia.fenbeitong.ui.airline.model.PassengerResponse;
import com.talnelia.fenbeitong.ui.approval.adapter.SearchCompanionAdapter;
import com.talnelia.fenbeitong.ui.rule.activity.RuleBaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * description:搜索同行人
 */
public class SearchCompanionActivity extends RuleBaseActivity {
    @Bind(R.id.edit_keyword)
    EditText mEtKeyword;
    @Bind(R.id.ListView)
    ListView  mListView;
    @Bind(R.id.ll_search_empty)
    LinearLayout llSearchEmpty;
    /**
     * Full list from the caller under "extra_key_companions". It is never modified here: every
     * search filters from it, and it is restored when the keyword is cleared.
     */
    private ArrayList<PassengerResponse>       companions;
    private SearchCompanionAdapter    adapter;
    /**
     * Both patterns are compiled on the first non-blank search and reused afterwards.
     */
    private Pattern                   numberPattern;
    private Pattern                   symbolPattern;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_companion);
        ButterKnife.bind(this);
        companions = getIntent().getParcelableArrayListExtra("extra_key_companions");
        setupViews();
    }

    private void setupViews() {
        adapter = new SearchCompanionAdapter(this, companions);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Intent intent = new Intent();
                // Reads the row through the list's adapter, so the position refers to what is
                // currently shown after filtering.
                PassengerResponse selected = (PassengerResponse) adapterView.getItemAtPosition
                        (position);
                intent.putExtra("result_key_select_companion", selected);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        mEtKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                filterCompanions(editable.toString());
            }
        });
        mEtKeyword.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter only hides the soft keyboard and consumes the key, so it never reaches the
                // text box. No action check is made, so both the press and the release run this.
                // Other keys return false and are handled normally.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context
                            .INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(mEtKeyword.getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    return true;
                }
                return false;

            }
        });
    }

    private void filterCompanions(String keyword) {
        // A blank keyword such as "   " brings back the whole list and hides the empty panel
        // instead of searching.
        if (keyword.trim().equals("")) {
            adapter.update(companions);
            llSearchEmpty.setVisibility(View.GONE);
        } else {
            if (numberPattern == null) {
                numberPattern = Pattern.compile("[0-9]+");
            }
            if (symbolPattern == null) {
                symbolPattern = Pattern.compile
                        ("[`~!@#$%^&*()_+=\\[\\]{}\\|;:'\",<.>/?-]");
            }
            List<PassengerResponse> filtered = null;
            // matches() must cover the whole keyword. "138" searches phone numbers, while "138a"
            // or " 138" falls through to a name search, because the raw keyword is not trimmed
            // here.
            boolean isPhone = numberPattern.matcher(keyword).matches();
            if (isPhone) {
                filtered = SearchUtil.search(keyword, companions, new SearchUtil.Extract() {
                    @Override
                    public String extractCompareWord(Object obj) {
                        return phoneWord((PassengerResponse) obj);
                    }

                    public String phoneWord(PassengerResponse p) {
                        String phone = p.getPhone_num();
                        // Symbols are stripped before comparison, so a stored "138-0000-1111" is
                        // compared as "13800001111". A missing number compares as an empty string.
                        phone = phone == null ? "" : symbolPattern.matcher(phone).replaceAll("");
                        return phone;
                    }
                });
            } else {
                filtered = SearchUtil.search(keyword, companions, new SearchUtil.Extract() {
                    @Override
                    public String extractCompareWord(Object obj) {
                        return nameWord((PassengerResponse) obj);
                    }

                    public String nameWord(PassengerResponse p) {
                        String name = p.getName();
                        // Names get the same symbol stripping; a null name compares as an empty
                        // string.
                        name = name == null ? "" : symbolPattern.matcher(name).replaceAll("");
                        return name;
                    }
                });
            }
            adapter.update(filtered);
            // Checked after update so the panel reflects the filtered result; zero matches shows
            // it.
            if (adapter.getCount() == 0) {
                llSearchEmpty.setVisibility(View.VISIBLE);
            } else {
                llSearchEmpty.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R.id.actionbar_back)
    @Override
    public void onClick(View v) {
        // Acts only when ClickUtil.isRealClick() returns true. Finishing without setResult leaves
        // the caller with RESULT_CANCELED.
        if (ClickUtil.isRealClick()) {
            switch (v.getId()) {
                case R.id.actionbar_back:
                    finish();
                    break;
                default:
                    break;
            }
        }
    }
}
