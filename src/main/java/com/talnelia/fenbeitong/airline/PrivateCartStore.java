/*
 * A lazily created singleton that opens the local database "privateshoppingcart" with transactions
 * allowed and removes Product rows from it. delete catches a DbException, prints it and returns,
 * so callers never see a failure.
 */
package com.talnelia.fenbeitong.airline;

import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.db.DbUtils;
import com.talnelia.fenbeitong.db.exception.DbException;
import com.talnelia.fenbeitong.ui.purchase.model.Product;

/**
 * 储存购物车
 */

public class PrivateCartStore {
    private DbUtils db;  //数据库

    public static PrivateCartStore getInstance() {
        return PrivateCartStore.Holder.instance;
    }

    private static class Holder {
        private static final PrivateCartStore instance = new PrivateCartStore();
    }

    private PrivateCartStore() {
        initDb();
    }


    /**
     * 数据库建库
     */
    private void initDb(){

        // The database is at version 1 and the upgrade listener is empty, so raising the version
        // would run no migration step.
        db = DbUtils.create(DeviceInfo.getContext(), "privateshoppingcart", 1, new DbUtils.DbUpgradeListener() {
            @Override
            public void onUpgrade(DbUtils db, int oldVersion, int newVersion) {

            }
        });
        db.configAllowTransaction(true); //允许事务
    }




    /**
     * 移除商品
     * @param product  需要移除的商品
     */
    public void delete(Product product){
        try {
            db.delete(product);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

}
