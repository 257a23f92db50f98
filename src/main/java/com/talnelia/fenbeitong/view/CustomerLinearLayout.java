/*
 * Lets the user drag this layout around its parent with a finger: a press records the screen
 * position, each move shifts the view by the distance moved since the last event, and every touch
 * event is consumed.
 */
package com.talnelia.fenbeitong.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class CustomerLinearLayout extends LinearLayout {

    //首次按下的时候的触摸点的x,y坐标
    private int startX;
    private int startY;

    public CustomerLinearLayout(Context context) {
        super(context);
    }

    public CustomerLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //移动时触摸点相对于屏幕的X,Y坐标
        int endX;
        int endY;
        switch (event.getAction()) {

            // Raw screen coordinates are used because coordinates relative to the view would
            // change as the view itself slides under the finger.
            case MotionEvent.ACTION_DOWN: {
                Log.e("打印操作：","按下了");
                //记录第一次按下时候的坐标
                startX = (int) event.getRawX();
                startY = (int) event.getRawY();
            }
            break;

            case MotionEvent.ACTION_UP: {
                Log.e("打印操作：","抬起了");
            }
            break;

            case MotionEvent.ACTION_MOVE: {
                //移动时候的坐标
                endX = (int) event.getRawX();
                endY = (int) event.getRawY();
                //移动偏移量
                int moveX = endX - startX;
                int moveY = endY - startY;
                Log.e("打印操作：","\nX移动了"+moveX+"\nY移动了"+moveY);
                //当前View在父View中的左、上位置
                int left = this.getLeft();
                // For example, a start of 100 and a move to 130 give moveX 30, so a view with left
                // 50 is laid out at left 80 with its width kept.
                int top = this.getTop();
                //子View在父View中的位置不断改变
                this.layout(left + moveX, top + moveY, left + getWidth() + moveX, top + getHeight() + moveY);
                //把结束时候的坐标设置为下一个开始出的坐标
                startX = endX;
                // Moving the start point forward makes each offset incremental: from 130, a next
                // move to 140 shifts the view by 10, not 40.
                startY = endY;
                break;
            }

        }

        // Returning true for every action, ACTION_DOWN included, claims the gesture so the later
        // MOVE and UP events are delivered here.
        return true;
    }
}
