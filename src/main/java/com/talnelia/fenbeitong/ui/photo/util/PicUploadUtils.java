/*
 * Converts urls or order image beans into PicUploadEntity lists for the photo adapters, and
 * removes an order image that matches an entity's img_id.
 */
package com.talnelia.fenbeitong.ui.photo.util;

import android.text.TextUtils;

import com.talnelia.fenbeitong.ui.order.model.DiningOrderDetail;
import com.talnelia.fenbeitong.ui.photo.entity.PicUploadEntity;

import java.util.ArrayList;
import java.util.List;

public class PicUploadUtils {

    public static List<PicUploadEntity> createFromUrl(String url) {
        List<PicUploadEntity> one = new ArrayList<>();
        PicUploadEntity entity = new PicUploadEntity();
        entity.setUrl(url);
        one.add(entity);
        return one;
    }

    /**
     * A null list throws NullPointerException in the loop; null strings are wrapped unchanged.
     */
    public static List<PicUploadEntity> createFromUrls(ArrayList<String> urls) {
        List<PicUploadEntity> one = new ArrayList<>();
        for (String s : urls) {
            PicUploadEntity entity = new PicUploadEntity();
            entity.setUrl(s);
            one.add(entity);
        }
        return one;
    }

    /**
     * Keeps each bean's img_id so that removeImage can later match the entity back to its bean.
     */
    public static List<PicUploadEntity> createFromImages(ArrayList<DiningOrderDetail.ImgsBean> imgs) {
        List<PicUploadEntity> one = new ArrayList<>();
        for (DiningOrderDetail.ImgsBean s : imgs) {
            PicUploadEntity entity = new PicUploadEntity();
            entity.setUrl(s.getUrl());
            entity.setImg_id(s.getImg_id());
            one.add(entity);
        }
        return one;
    }

    /**
     * Removes at most the first bean whose non-empty img_id equals the entity's. Beans with an
     * empty id never match, and null arguments do nothing.
     */
    public static void removeImage(ArrayList<DiningOrderDetail.ImgsBean> imgs, PicUploadEntity entity) {
        if (imgs != null && entity != null) {
            DiningOrderDetail.ImgsBean toBeRemoved = null;
            for (DiningOrderDetail.ImgsBean s : imgs) {
                if (!TextUtils.isEmpty(s.getImg_id()) && s.getImg_id().equals(entity.getImg_id())) {
                    toBeRemoved = s;
                    break;
                }
            }
            if (toBeRemoved != null) {
                imgs.remove(toBeRemoved);
            }
        }
    }
}
