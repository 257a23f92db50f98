/*
 * Reads a JSON asset file off the main thread, parses it into HotelLocalFilterItem objects and
 * hands the list to a FilterLoadCallback. loadFilterItems starts an AsyncTask through TaskUtil
 * with the file name as its only parameter; parsing runs in doInBackground and the callback fires
 * from onPostExecute on the main thread.
 */
package com.talnelia.fenbeitong.ui.hotel.filter;

import android.content.Context;
import android.os.AsyncTask;

import com.alibaba.fastjson.JSONObject;
import com.talnelia.fenbeitong.Utils.TaskUtil;
import com.talnelia.fenbeitong.Utils.TextUtil;
import com.talnelia.fenbeitong.ui.hotel.model.HotelLocalFilterItem;

import java.util.List;

/**
 * 本地数据加载类，获取本地酒店过滤器所需数据
 */
public class FilterItemLoader {

    private FilterLoadCallback callback;
    private Context context;

    public FilterItemLoader(Context context, FilterLoadCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * 异步加载数据
     */
    public void loadFilterItems(String dataName) {
        TaskUtil.executeAsyncTask(new AsyncTask<String, Integer, List<HotelLocalFilterItem>>() {
            @Override
            protected List<HotelLocalFilterItem> doInBackground(String... params) {
                return loadInBackground(params);
            }

            @Override
            protected void onPostExecute(List<HotelLocalFilterItem> items) {
                deliverResult(items);
            }

            protected List<HotelLocalFilterItem> loadInBackground(String... params) {
                // Only the first parameter is used, as the asset file name.
                return parseFilterItems(params[0]);
            }

            protected void deliverResult(List<HotelLocalFilterItem> items) {
                super.onPostExecute(items);
                // A null callback is allowed; the parsed list is then dropped.
                if (callback != null) {
                    callback.onItemsLoaded(items);
                }
            }
        }, dataName);
    }

    private List<HotelLocalFilterItem> parseFilterItems(String fileName) {
        // fastjson maps each element of the JSON array onto a HotelLocalFilterItem.
        return JSONObject.parseArray(TextUtil.readAssetFile(context, fileName), HotelLocalFilterItem.class);
    }

    public interface FilterLoadCallback {

        void onItemsLoaded(List<HotelLocalFilterItem> items);

    }

}
