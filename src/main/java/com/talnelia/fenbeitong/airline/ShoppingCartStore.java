/*
 * A lazily created singleton over the local database "shoppingcart" that stores, removes and looks
 * up Product rows. Every operation catches a DbException and only prints it, so a failed write is
 * silent, and a failed read returns null.
 */
package com.talnelia.fenbeitong.airline;

import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.db.DbUtils;
import com.talnelia.fenbeitong.db.exception.DbException;
import com.talnelia.fenbeitong.ui.purchase.model.Product;

/**
 * 储存购物车
 */

public class ShoppingCartStore {

    private DbUtils db;  //数据库

    public static ShoppingCartStore getInstance() {
        return Holder.instance;
    }

    private static class Holder {
        private static final ShoppingCartStore instance = new ShoppingCartStore();
    }

    private ShoppingCartStore() {
        initDb();
    }


    /**
     * 数据库建库
     */
    private void initDb(){
        // The database is at version 1 and the upgrade listener is empty, so a version bump would
        // change no tables.
        db = DbUtils.create(DeviceInfo.getContext(), "shoppingcart", 1, new DbUtils.DbUpgradeListener() {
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

    /**
     * 存储商品
     * @param product  需要存储的商品
     */

    public void save(Product product, int orderType){
        try {

            // saveOrUpdate inserts the product, or overwrites the existing row when one already
            // has its id, so saving the same product twice still leaves one row.
            db.saveOrUpdate(product);

        } catch (DbException e) {
            e.printStackTrace();
        }

    }


    /**
     * 查找商品
     * @param id 商品id
     */
    public Product findProduct(long id){
        Product product = null;
        try {
            // findById returns null when no row has this id; product is also still null when the
            // lookup throws.
            product = db.findById(Product.class, id);
        } catch (DbException e) {
            e.printStackTrace();
        }

        return product;
    }

}
