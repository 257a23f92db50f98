/*
 * Intent aimed at PhotoPickerActivity whose setters store picker options as extras under fixed
 * string keys.
 */
package com.talnelia.fenbeitong.ui.photo.util;

import android.content.Context;
import android.content.Intent;

import com.talnelia.fenbeitong.ui.photo.PhotoPickerActivity;
import com.talnelia.fenbeitong.ui.photo.entity.SelectModel;

import java.util.ArrayList;

/** 
    * 包装了意图Intent 显示照片选择Activity。 
     */  
public class PhotoPickerIntent extends Intent {  
	  
	    /** 
	     * @param context 上下文对象
	     */  
	    public PhotoPickerIntent(Context context) {  
	        super(context, PhotoPickerActivity.class);  
	    }

    public void setShowCamera(boolean showCamera) {
        putExtra("show_camera", showCamera);
    }

    /**
     * @param count 照片限制的数量
     */
    public void setMaxSelectCount(int count) {
        // There is no bounds check, so zero or negative counts are stored unchanged.
        putExtra("max_select_count", count);
    }

    /**
     * @param mode 选择计数模式
     */
    public void setSelectCountMode(SelectModel mode) {
        // The mode's toString must be a decimal integer string; anything else throws
        // NumberFormatException.
        putExtra("select_count_mode", Integer.parseInt(mode.toString()));
    }

    /**
     * @param selectedPaths 默认选中的图片路径
     */
    public void setDefaultResult(ArrayList<String> selectedPaths) {
        putStringArrayListExtra("default_result", selectedPaths);
    }
}
