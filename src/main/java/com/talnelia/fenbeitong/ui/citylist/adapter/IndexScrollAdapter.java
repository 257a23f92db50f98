/*
 * Splits the city list into alphabetical sections for the bubble scroller. The constructor sorts
 * the given list in place with FenbeiCity.COMPARATOR, then records one Section per run of cities
 * sharing an uppercase pinyin initial. The lookup methods map between section numbers and item
 * positions by scanning the sections in order, falling back to the last section for a position
 * past every section's end.
 */
package com.talnelia.fenbeitong.ui.citylist.adapter;

import com.talnelia.fenbeitong.ui.citylist.model.FenbeiCity;
import com.talnelia.fenbeitong.ui.citylist.model.Section;
import com.talnelia.fenbeitong.ui.citylist.view.BubbleScroll.SectionScrollAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class IndexScrollAdapter implements SectionScrollAdapter {
    /**
     * The caller's list itself, reordered by the sort, not a copy.
     */
    private List<FenbeiCity> mCityList;
    private List<Section> mSections;

    public IndexScrollAdapter(List<FenbeiCity> cityList) {
        initWithContacts(cityList);
    }

    @Override
    public int getSectionCount() {
        return mSections.size();
    }

    @Override
    public String getSectionTitle(int section) {
        return mSections.get(section).getTitle();
    }

    @Override
    public int getSectionWeight(int section) {
        return mSections.get(section).getWeight();
    }

    public Section fromSectionIndex(int section) {
        return mSections.get(section);
    }

    public Section fromItemIndex(int item) {
        for (Section section : mSections) {

            if (item < (section.getIndex() + section.getWeight())) {
                return section;
            }
        }

        return mSections.get(mSections.size() - 1);
    }

    public int positionFromSection(int section) {
        return mSections.get(section).getIndex();
    }

    public int sectionFromPosition(int position) {
        int section = 0;
        for (; section < mSections.size(); section++) {
            Section cSection = mSections.get(section);
            int sectionPosition = cSection.getIndex();

            if (position < (sectionPosition + cSection.getWeight())) {
                return section;
            }
        }

        return mSections.size() - 1;
    }

    private void initWithContacts(List<FenbeiCity> cityList) {
        mCityList = cityList;
        mSections = new ArrayList<>();
        Collections.sort(mCityList, FenbeiCity.COMPARATOR);
        String lastSection = null;
        int cCount = 0;
        // a section is added whenever the first letter changes
        for (int i = 0; i < mCityList.size(); i++) {
            String sectionName = mCityList.get(i).getPinyin().substring(0, 1).toUpperCase();

            // Seeds the first letter so the first city starts the count instead of closing a
            // section.
            if (lastSection == null) {
                lastSection = sectionName;
            }

            // For sorted pinyins anqing, aomen, beijing: A counts two, then at beijing the letter
            // changes and a section with start 2 - 2 = 0 and title A is added; after the loop B is
            // added with start 3 - 1 = 2.
            if (lastSection.compareTo(sectionName) == 0) {
                cCount += 1;
            } else {
                mSections.add(new Section(i - cCount, lastSection, 1));
                cCount = 1;
            }

            lastSection = sectionName;
        }
        // Adds the final run, which the loop above never closes.
        if (lastSection != null) {
            mSections.add(new Section(mCityList.size() - cCount, lastSection, 1));
        }

    }

}
