/*
 * Keeps a local history of hotel search keywords in a database that the lazily created singleton
 * opens once. getHistory reads every stored KeywordStructure, reverses the order the database
 * returns and keeps at most eight. isDuplicate checks a candidate only against those eight
 * entries, and save writes the keyword only when isDuplicate finds no match. Database errors are
 * printed and swallowed, so callers get null from getHistory and no write from save.
 */
package com.talnelia.fenbeitong.airline;

import com.talnelia.fenbeitong.db.DbUtils;
import com.talnelia.fenbeitong.db.exception.DbException;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.ui.hotel.HotelKeywordListActivity;

import java.util.Collections;
import java.util.List;

public class KeywordHistoryManager {

    private DbUtils dbUtils;

    /**
     * The holder class is loaded on the first call, so the database is opened at that point, once,
     * under the JVM's class-initialization locking.
     */
    public static KeywordHistoryManager getInstance() {
        return KeywordHistoryManager.InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        private static final KeywordHistoryManager INSTANCE = new KeywordHistoryManager();
    }

    private KeywordHistoryManager() {
        initDb();
    }

    private void initDb() {
        dbUtils = DbUtils.create(DeviceInfo.getContext(), "privatehotelsearchhistory", 1, new DbUtils.DbUpgradeListener() {
            @Override
            public void onUpgrade(DbUtils db, int oldVersion, int newVersion) {
            }
        });
        dbUtils.configAllowTransaction(true);
    }

    /**
     * Returns null when findAll returns null or throws. Otherwise it returns a subList view of the
     * reversed list: if findAll returns rows A through J, reversing gives J..A and the first eight
     * are J down to C.
     */
    public List<HotelKeywordListActivity.KeywordStructure> getHistory() {
        List<HotelKeywordListActivity.KeywordStructure> lists;
        try {
            lists = dbUtils.findAll(HotelKeywordListActivity.KeywordStructure.class);
            if (lists != null) {
                Collections.reverse(lists);
                if (lists.size() > 8) {
                    lists = lists.subList(0, 8);
                }
            }
        } catch (DbException e) {
            lists = null;
            e.printStackTrace();
        }
        return lists;
    }

    /**
     * Matching depends on type. Type 0 compares names, types 1 and 2 compare values within the
     * same type, and type 3 has its own code check. Keywords of differing types never match.
     * Because getHistory returns at most eight entries, an identical keyword stored further back
     * is not found and is saved again.
     */
    public boolean isDuplicate(HotelKeywordListActivity.KeywordStructure keyword) {
        List<HotelKeywordListActivity.KeywordStructure> lists = getHistory();
        boolean duplicate = false;
        // On a read error the list is null, so the keyword counts as new and save goes ahead.
        if (lists != null) {
            for (HotelKeywordListActivity.KeywordStructure preKey : lists) {

                if (keyword.getType() == 0 && preKey.getType() == 0 && preKey.getName().equals(keyword.getName())) {
                    duplicate = true;
                }
                if (keyword.getType() == 3 && preKey.getType() == 3 && preKey.getCode() != null
                        && preKey.getCode().equals(keyword.getCode())
                        && preKey.getTag().equals(keyword.getCode())) {
                    duplicate = true;
                }
                if ((keyword.getType() == 2 && preKey.getType() == 2) || (keyword.getType() == 1 && preKey.getType() == 1)) {
                    if (preKey.getValue() != null && preKey.getValue().equals(keyword.getValue())) {
                        duplicate = true;
                    }
                }
            }
        }
        return duplicate;
    }


    public void save(HotelKeywordListActivity.KeywordStructure keyword) {
        try {
            if (!isDuplicate(keyword)) {
                dbUtils.save(keyword);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
