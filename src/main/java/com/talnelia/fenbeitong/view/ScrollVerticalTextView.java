/*
 * Shows strings one at a time, sliding each new one up into place on a timer. setAnimTime installs
 * the view factory and the animations, setTextStillTime builds the handler that runs the loop,
 * setTextList fills the list, and startAutoScroll and stopAutoScroll post messages to that
 * handler. Call setText(float, int, int) before setAnimTime, because the factory builds its views
 * as soon as it is installed, and call setTextStillTime before start or stop, since both use the
 * handler.
 */
package com.talnelia.fenbeitong.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;

public class ScrollVerticalTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {
    private Context mContext;
    private Handler handler;
    private static final int FLAG_START_AUTO_SCROLL = 0;
    private static final int FLAG_STOP_AUTO_SCROLL = 1;
    /**
     * scrolling text size
     */
    private float mTextSize = 16f;
    private int mPadding = 5;
    private int textColor = 0xff000000;
    /**
     * Raw tick counter that starts at -1 so the first tick shows item 0; it keeps growing past the
     * list size and is reduced with modulo when used.
     */
    private int currentId = -1;
    private boolean isRunning = false;
    private boolean hasContent = false;


    private ArrayList<String> textList;

    public ScrollVerticalTextView(Context context) {
        this(context, null);
        this.mContext = context;
    }

    public void setText(float mTextSize, int mPadding, int textColor) {
        this.mTextSize = mTextSize;
        this.mPadding = mPadding;
        this.textColor = textColor;
    }

    public ScrollVerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        textList = new ArrayList<String>();
    }

    public void setAnimTime(long timeInMillis) {
        // The same number serves as the duration in milliseconds and as the slide distance in
        // pixels: new text enters from that far below, and old text leaves by that far upward.
        setFactory(this);

        // animation for new coming text
        Animation inAnim = new TranslateAnimation(0, 0, timeInMillis, 0);
        inAnim.setDuration(timeInMillis);
        inAnim.setInterpolator(new AccelerateInterpolator());

        // animation for old text goes out;
        Animation outAnim = new TranslateAnimation(0, 0, 0, -timeInMillis);
        outAnim.setDuration(timeInMillis);
        outAnim.setInterpolator(new AccelerateInterpolator());

        setInAnimation(inAnim);
        setOutAnimation(outAnim);
    }

    public void setTextStillTime(final long timeInMillis) {

        handler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case FLAG_START_AUTO_SCROLL:
                        // With an empty list nothing is shown, but the message is still reposted,
                        // so the loop keeps ticking until stopped. With three items currentId runs
                        // 0, 1, 2, 3 and shows items 0, 1, 2, 0.
                        if (textList.size() > 0) {
                            currentId++;
                            setText(textList.get(currentId % textList.size()));
                        }

                        handler.sendEmptyMessageDelayed(FLAG_START_AUTO_SCROLL, timeInMillis);
                        break;
                    case FLAG_STOP_AUTO_SCROLL:
                        handler.removeMessages(FLAG_START_AUTO_SCROLL);
                        break;

                }
            }
        };
    }

    public void setTextList(ArrayList<String> textList) {
        this.textList.clear();
        this.textList.addAll(textList);
        // Resets the counter so the next tick starts at the first new item; hasContent becomes
        // true even for an empty list.
        this.currentId = -1;
        hasContent = true;

    }

    /**
     * @return 是否有值
     */
    public boolean isHasContent() {
        return hasContent;
    }

    public void startAutoScroll() {
        if (!isRunning) {
            // Clearing both message kinds first keeps a single loop running, and the first text
            // appears at once rather than after the still time.
            handler.removeMessages(FLAG_STOP_AUTO_SCROLL);
            handler.removeMessages(FLAG_START_AUTO_SCROLL);
            handler.sendEmptyMessage(FLAG_START_AUTO_SCROLL);
            isRunning = true;
        }


    }

    public void stopAutoScroll() {
        handler.sendEmptyMessage(FLAG_STOP_AUTO_SCROLL);
        isRunning = false;
    }

    public boolean isRunning() {
        return isRunning;
    }

    @Override
    public View makeView() {
        // Children are single-line, left-aligned and vertically centred; setTextSize(float) takes
        // the size in scaled pixels.
        TextView t = new TextView(mContext);
        t.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        t.setMaxLines(1);
        t.setPadding(mPadding, mPadding, mPadding, mPadding);
        t.setTextColor(textColor);
        t.setTextSize(mTextSize);

        return t;
    }

    public interface OnItemClickListener {
        void onItemClick(int id);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.itemClickListener = mOnItemClickListener;

    }

    private OnItemClickListener itemClickListener;

    /**
     * Returns the raw counter, not a list index; take it modulo the list size to find the shown
     * item.
     */
    public int getCurrentId() {
        return currentId;
    }

}
