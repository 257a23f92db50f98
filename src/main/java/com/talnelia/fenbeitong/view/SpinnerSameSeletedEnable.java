/*
 * A spinner that does not filter out a click on the item that is already selected. Each
 * constructor calls init, which uses reflection to give Spinner's setOnItemClickListenerInt hook a
 * listener. On each click, that listener sets AdapterView's mOldSelectedPosition to -1, so
 * AdapterView's check, which compares that field with the current selection, sees a change.
 */
package com.talnelia.fenbeitong.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.AppCompatSpinner;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

@RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
public class SpinnerSameSeletedEnable extends AppCompatSpinner {
    public SpinnerSameSeletedEnable(Context context) {
        super(context);
        init();
    }

    public SpinnerSameSeletedEnable(Context context, int mode) {
        super(context, mode);
        init();
    }

    public SpinnerSameSeletedEnable(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SpinnerSameSeletedEnable(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public SpinnerSameSeletedEnable(Context context, AttributeSet attrs, int defStyle, int mode) {
        super(context, attrs, defStyle, mode);
        init();
    }

    //初始化的时候利用反射设置item的点击事件
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void init() {
        Method method;
        try {
            // If the method or the field is missing or cannot be accessed, the exception is only
            // printed and the spinner keeps its stock behaviour.
            method = Spinner.class.getDeclaredMethod("setOnItemClickListenerInt", AdapterView.OnItemClickListener.class);
            method.setAccessible(true);
            // The invoke on this works because AppCompatSpinner extends Spinner.
            method.invoke(this, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    try {
                        //当item被点击的时候将AdapterView的mOldSelectedPosition设置成-1
                        //进一步避免了该position与parent中记录的mSelectedPosition变量的比较
                        Field field = AdapterView.class.getDeclaredField("mOldSelectedPosition");
                        field.setAccessible(true);
                        // The field is looked up on AdapterView, where it is declared, and written
                        // on this instance.
                        field.setInt(SpinnerSameSeletedEnable.this, -1);
                    } catch (NoSuchFieldException | IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (IllegalAccessException | NoSuchMethodException | InvocationTargetException e) {
            e.printStackTrace();
        }
    }
}
