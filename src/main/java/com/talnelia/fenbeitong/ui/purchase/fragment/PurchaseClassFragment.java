/*
 * Shows the mall's category tree as a four-column staggered grid built from firstLevelCategory.
 * buildSections flattens the tree into one list: a header entry for each second-level category,
 * followed by content entries for its third-level categories. The same list feeds the adapter and
 * the click listener, so list positions and tapped positions line up. Tapping a third-level entry
 * logs an analytics event and opens the search result screen, using that category's code as the
 * keyword. A missing level is sent to Bugly as a caught exception instead of being thrown, and
 * whatever sections were built up to that point are still shown.
 */
package com.talnelia.fenbeitong.ui.purchase.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.airline.AnalyticsHelper;
import com.talnelia.fenbeitong.ui.base.BaseFragment;
import com.talnelia.fenbeitong.ui.purchase.PurchaseSearchResultActivity;
import com.talnelia.fenbeitong.ui.purchase.adapter.MallSectionAdapter;
import com.talnelia.fenbeitong.ui.purchase.model.MallCategory;
import com.talnelia.fenbeitong.ui.purchase.model.MySection;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;

public class PurchaseClassFragment extends BaseFragment{
    private RecyclerView.OnScrollListener scrollListener;
    /**
     * Root of the tree that buildSections walks; while it is null the grid is empty and a crash
     * report is posted.
     */
    private MallCategory firstLevelCategory;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_purchase_class, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initRecyclerView reads getView(), which only returns the layout after onCreateView has
        // returned, so it runs here and not in onCreateView.
        initRecyclerView();
    }

    private void initRecyclerView() {
        RecyclerView recyclerView = (RecyclerView) getView().findViewById(R.id.recyclerview);
        // Four spans, laid out vertically; each section entry fills one cell unless the adapter
        // sets its own span rules.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        // Final so the anonymous click listener can index into it; the listener assumes position i
        // in the grid is entry i of this list, so the adapter must not add or reorder rows.
        final List<MySection> sections = buildSections();
        MallSectionAdapter adapter = new MallSectionAdapter(getActivity(), R.layout.item_section_content, R.layout.item_section_head, sections);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                AnalyticsHelper.trackEvent(getActivity(), "Purchase_Classfiy_Click");
                // Entries that carry no third-level bean are ignored on tap.
                MallCategory.SubCategoriesBean.ThirdCategoryBean item = sections.get(i).getThirdCategoryBean();
                if(item != null) {
                    // Concatenating with an empty string turns the code into a String whatever its
                    // type, e.g. code 1203 becomes the keyword "1203".
                    String keyword = "" + item.getCategory_code();
                    startActivity(PurchaseSearchResultActivity.newIntent(PurchaseClassFragment.this.getActivity(), keyword,
                            1));
                }
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setOnScrollListener(scrollListener);
    }

    /**
     * Builds the list as headers followed by their children, e.g. two second-level categories with
     * 3 and 2 children give 1+3+1+2 = 7 entries, with headers at positions 0 and 4.
     */
    public List<MySection> buildSections() {
        List<MySection> sections = new ArrayList<>();
        if(firstLevelCategory != null) {
            if (firstLevelCategory.getSub_categories() != null) {
                for (MallCategory.SubCategoriesBean secondLevelCategory: firstLevelCategory.getSub_categories()) {
                    // The header is added before the child check, so a second-level category whose
                    // children are null still shows as an empty header.
                    sections.add(new MySection(true, secondLevelCategory.getDescribe(), false));
                    if (secondLevelCategory.getSub_categories() != null) {
                        for (MallCategory.SubCategoriesBean.ThirdCategoryBean thirdLevelCategory : secondLevelCategory.getSub_categories()) {
                            sections.add(new MySection(thirdLevelCategory));
                        }
                    } else {
                        // Reports the missing children with both category names and codes, then
                        // carries on with the next second-level category instead of aborting.
                        String crashMsg = "Mall Third Level Categories is null, " +
                                "first level category is " + firstLevelCategory.getDescribe() + ", " + "code is " + firstLevelCategory.getCategory_code() + ", "
                                +"second level category is " + secondLevelCategory.getDescribe() + ", " + "code is " + secondLevelCategory.getCategory_code();
                        CrashReport.postCatchedException(new IllegalArgumentException(crashMsg));
                    }
                }
            } else {
                // With no second-level list the method reports and returns an empty list, so the
                // grid shows nothing.
                String crashMsg = "Mall Second Level Categories is null, " +
                        "first level category is " + firstLevelCategory.getDescribe() + ", " + "code is " + firstLevelCategory.getCategory_code();
                CrashReport.postCatchedException(new IllegalArgumentException(crashMsg));
            }
        } else {
            CrashReport.postCatchedException(new IllegalArgumentException("Mall First Level Category is null"));
        }
        return sections;
    }
}
