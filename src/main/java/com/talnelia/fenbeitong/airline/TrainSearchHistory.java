/*
 * Keeps recent train city picks in a local "train" database through a lazily created singleton,
 * grouped by order type and city type. saveRecentCity removes an existing row with the same name,
 * trims the group to make room, then inserts. findRecentCities reads back the six rows of a group
 * with the highest ids.
 */
package com.talnelia.fenbeitong.airline;

import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.db.DbUtils;
import com.talnelia.fenbeitong.db.exception.DbException;
import com.talnelia.fenbeitong.db.sqlite.Selector;
import com.talnelia.fenbeitong.ui.train.model.SearchHistoryCityBean;

import java.util.List;

public class TrainSearchHistory {

    private DbUtils dbUtils;

    public static TrainSearchHistory getInstance() {
        return InstanceHolder.instance;
    }

    private TrainSearchHistory() {
        initDb();
    }

    private static class InstanceHolder {
        private static final TrainSearchHistory instance = new TrainSearchHistory();
    }

    private void initDb() {
        dbUtils = DbUtils.create(DeviceInfo.getContext(), "train", 1, new DbUtils.DbUpgradeListener() {
            @Override
            public void onUpgrade(DbUtils db, int oldVersion, int newVersion) {

            }
        });
        dbUtils.configAllowTransaction(true);
    }

    public List<SearchHistoryCityBean> findRecentCities(int orderType, int cityType) {
        List<SearchHistoryCityBean> list = null;
        try {
            // Rows come back ordered by id descending, highest first, and capped at 6. orderType
            // and cityType are concatenated into the filter as integers, and a DbException returns
            // null.
            Selector longOrderHistorySelector = Selector.
                    from(SearchHistoryCityBean.class)
                    .expr("order_type=" + orderType + " and city_type=" + cityType)
                    .orderBy("id", true)// id降序
                    .limit(6);
            list = dbUtils.findAll(longOrderHistorySelector);
        } catch (DbException e) {
            e.printStackTrace();
        }
        return list;
    }


    public void saveRecentCity(int orderType, int cityType, String cityModel, String cityName) {
        try {
            SearchHistoryCityBean bean = new SearchHistoryCityBean();
            bean.setCityModel(cityModel);
            bean.setCity_type(cityType);
            bean.setCity_name(cityName);
            bean.setOrder_type(orderType);

            // 单引号转义，避免拼接SQL出错
            String safeCityName = cityName == null ? null : cityName.replace("'", "''");
            Selector duplicateSelector = Selector.from(SearchHistoryCityBean.class).expr("order_type=" + orderType + " and city_type=" + cityType + " and city_name=" + "'" + safeCityName + "'");
            List<SearchHistoryCityBean> duplicates = dbUtils.findAll(duplicateSelector);
            if (!ListUtil.isEmpty(duplicates)) { // 如果已经存在则删除
                // Deleting the old row means the re-saved city gets a new row, which places it
                // first in the id-descending order.
                dbUtils.delete(duplicates.get(0));
            }

            Selector longOrderHistorySelector = Selector.from(SearchHistoryCityBean.class).expr("order_type=" + orderType + " and city_type=" + cityType).orderBy("id", true);
            List<SearchHistoryCityBean> historyList = dbUtils.findAll(longOrderHistorySelector);
            if (!ListUtil.isEmpty(historyList)) { // 如果集合大于等于6 则删除最后一个
                // Index 5 is the row with the sixth-highest id. With six rows, ids 10 down to 5,
                // id 5 is removed, and the insert below brings the group back to six.
                if (historyList.size() >= 6)
                    dbUtils.delete(historyList.get(5));
            }

            dbUtils.saveOrUpdate(bean);


        } catch (DbException e) {
            e.printStackTrace();
        }
    }

}
