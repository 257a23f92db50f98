package com.talnelia.fenbeitong.ui.citylist.model;

/**
 * 定义城市实体类规定,接入sortlist使用
 */

public interface City {

    /**
     * 获取城市首字母
     * @return
     */
    String getSortString();

    /**
     * 获取城市名称
     * @return
     */
    String getName();
}
