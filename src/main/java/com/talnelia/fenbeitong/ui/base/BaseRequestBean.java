/*
 * Collects request parameters as string pairs in a key-sorted map and turns them into JSON with
 * fastjson. Callers set or delete single values with changeEntry, fold lists into one value with
 * changeList or changeListInteger, and empty the map with clearParams. getJsonParams serialises
 * whatever the map holds at that moment.
 */
package com.talnelia.fenbeitong.ui.base;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

@Deprecated
public class BaseRequestBean implements Serializable {

    /**
     * TreeMap keeps keys in natural order, so the JSON from getJsonParams lists parameters sorted
     * by key.
     */
    private Map<String, String> paramsMap = new TreeMap<String, String>();

    public Map<String, String> getParamsMap() {
        return this.paramsMap;
    }

    /**
     * 获取请求中参数
     */
    public String getJsonParams() {
        return JSON.toJSONString(getParamsMap());
    }

    public void setParamsMap(Map<String, String> paramsMap) {
        this.paramsMap = paramsMap;
    }

    /**
     * 用这个方法添加请求参数
     */
    public void changeEntry(String key, String value) {
        if (paramsMap.containsKey(key)) {
            paramsMap.remove(key);
        }
        // A null value leaves the key removed, so passing null is the way to delete a parameter.
        if (value != null) {
            paramsMap.put(key, value);
        }
    }

    /**
     * 清除所有请求参数
     */
    public void clearParams() {
        paramsMap.clear();
    }

    /**
     * 处理传list的参数 隐藏细节防止出错
     */
    public void changeList(String key, List<String> list) {
        if (paramsMap.containsKey(key)) {
            paramsMap.remove(key);
        }
        // An empty list leaves the key absent, and a null list throws NullPointerException at
        // size(). Elements are joined with "&key=", so key "id" with ["a","b","c"] gives
        // "a&id=b&id=c", which reads as three repeated id parameters once written after "id=".
        if (list.size() != 0) {
            String finalString = "";
            for (int i = 0; i < list.size(); i++) {
                String s = list.get(i);
                if (i < list.size() - 1) {
                    finalString += s + "&" + key + "=";
                } else {
                    finalString += s;
                }
            }
            paramsMap.put(key, finalString);
        }
    }

    /**
     * 处理传list的整型参数 隐藏细节防止出错
     */
    public void changeListInteger(String key, List<Integer> list) {
        if (paramsMap.containsKey(key)) {
            paramsMap.remove(key);
        }
        // Joins the same way as changeList after String.valueOf on each element, so [1,2] under
        // "n" becomes "1&n=2".
        if (list.size() != 0) {
            String finalString = "";
            for (int i = 0; i < list.size(); i++) {
                String s = String.valueOf(list.get(i));
                if (i < list.size() - 1) {
                    finalString += s + "&" + key + "=";
                } else {
                    finalString += s;
                }
            }
            paramsMap.put(key, finalString);
        }
    }

}
