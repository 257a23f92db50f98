/*
 * Keeps hotel search keywords in a local database named "hotelsearchhistory", version 1, through a
 * lazily created singleton. getHistory returns the stored keywords in reversed order, capped at 8.
 * saveKeyword stores a keyword only when hasSimilarKeyword finds no matching entry among those 8.
 */
package com.talnelia.fenbeitong.airline;

import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.db.DbUtils;
import com.talnelia.fenbeitong.db.exception.DbException;
import com.talnelia.fenbeitong.ui.hotel.HotelKeywordListActivity;

import java.util.Collections;
import java.util.List;

public class HotelSearchHistory {


    private DbUtils dbUtils;

    public static HotelSearchHistory getInstance() {
        return HotelSearchHistory.InstanceHolder.instance;
    }

    private HotelSearchHistory() {
        initDb();
    }

    private static class InstanceHolder {
        private static final HotelSearchHistory instance = new HotelSearchHistory();
    }

    private void initDb() {
        // Built once, inside the singleton's constructor, from the application-wide context.
        dbUtils = DbUtils.create(DeviceInfo.getContext(), "hotelsearchhistory", 1, new DbUtils.DbUpgradeListener() {
            @Override
            public void onUpgrade(DbUtils db, int oldVersion, int newVersion) {

            }
        });
        dbUtils.configAllowTransaction(true);
    }


    public List<HotelKeywordListActivity.KeywordStructure> getHistory() {
        List<HotelKeywordListActivity.KeywordStructure> structures = null;
        try {
            structures = dbUtils.findAll(HotelKeywordListActivity.KeywordStructure.class);
            if (structures != null) {
                Collections.reverse(structures);
                // limit to 8 here
                if (structures.size() > 8) {
                    // With 12 rows, all 12 are reversed and only indices 0–7 of the reversed list
                    // are returned. A DbException leaves the result null.
                    structures = structures.subList(0, 8);
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return structures;
    }

    /**
     * Duplicates are checked only against the 8 entries getHistory returns, so a keyword that
     * matches an older row is saved again. The types must be equal. Type 0 compares names, and
     * types 1 and 2 compare values. Type 3 requires the stored code to equal the new code and the
     * stored tag to equal the new code as well. Any other type never counts as a repeat.
     */
    public boolean hasSimilarKeyword(HotelKeywordListActivity.KeywordStructure keyword) {
        boolean isRepeat = false;
        List<HotelKeywordListActivity.KeywordStructure> keywordStructures = getHistory();
        if (keywordStructures != null) {
            for (HotelKeywordListActivity.KeywordStructure s : keywordStructures) {
                if (keyword.getType() == 0 && s.getType() == 0) {
                    // 如果是地点，则名称相同则重复
                    if (s.getName().equals(keyword.getName())) {
                        isRepeat = true;
                    }
                }
                if (keyword.getType() == 3 && s.getType() == 3) {
                    // 如果是酒店名称，则id相同则重复
                    if (s.getCode() != null && s.getCode().equals(keyword.getCode()) && s.getTag().equals(keyword.getCode())) {
                        isRepeat = true;
                    }
                }
                if ((keyword.getType() == 2 && s.getType() == 2) || (keyword.getType() == 1 && s.getType() == 1)) {
                    if (s.getValue() != null && s.getValue().equals(keyword.getValue())) {
                        isRepeat = true;
                    }
                }
            }
        }
        return isRepeat;
    }

    public void saveKeyword(HotelKeywordListActivity.KeywordStructure keyword) {
        try {
            //查找是否存在，不存在则添加
            if (!hasSimilarKeyword(keyword)) {
                // If reading the history fails, getHistory returns null, which counts as no
                // repeat, so the keyword is saved.
                dbUtils.save(keyword);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

}
