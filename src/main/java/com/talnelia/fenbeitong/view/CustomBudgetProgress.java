/*
 * Draws a horizontal rounded bar with a circular marker at the current progress, optionally with a
 * "!" inside the marker. onMeasure stores the measured width as progressWidth. onDraw turns
 * currentProgress/maxProgress into the marker's x position, clamped so the circle stays inside the
 * bar, then draws the bar layers, the circle and the text in that order. The setters return this
 * for chaining and do not call invalidate, so new values appear on the next draw.
 */
package com.talnelia.fenbeitong.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

public class CustomBudgetProgress extends View {

    private final String TAG = "CustomBudgetProgress";

    private Paint paintBackgroundStroke; //外框画笔
    private int backGroundColor = 0xFF888888; //进度条背景颜色
    private int barColor = 0xFFFF0000; //进度条_进度颜色
    private int strokeColor = 0xFFFF0000; //外框颜色
    private int halfCircleWidth = 26; //圆的半宽
    private int halfCircleHeight = 26; //圆的半径
    private int roundX = 15; //外框矩形四个圆角
    private int roundY = 15;
    private int currentProgress = 0; //当前进度0
    private int maxProgress = 100; //最大进度100
    private int progressWidth = 100; //进度条的宽度
    private int progressHeight = 36; //进度条的高度
    private int backgroundStrokeWidth = 3; //外框宽
    private boolean isShowText = false;
    private int textSize = 40; //!大小
    private int x;
    private int y;

    private RectF rectFBG = new RectF();
    private RectF rectFBG2 = new RectF();
    private RectF rectFPB = new RectF();

    private Paint paintBackGround;
    private Paint paintProgress;
    private Paint paintCircleBg;
    private Paint paintCircleStroke;
    private Paint paintText;

    public CustomBudgetProgress(Context context) {
        super(context);
        init();
    }

    public CustomBudgetProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomBudgetProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paintBackgroundStroke = new Paint();
        paintBackGround = new Paint();
        paintProgress = new Paint();
        paintCircleBg = new Paint();
        paintCircleStroke = new Paint();
        paintText = new Paint();

        paintCircleBg.setColor(0xFFFFFFFF);
        paintBackgroundStroke.setColor(strokeColor);
        paintProgress.setColor(barColor);
        paintCircleStroke.setColor(barColor);
        paintText.setColor(barColor);
        paintBackGround.setColor(backGroundColor);
        paintText.setAntiAlias(true);
        paintText.setTextSize(textSize);
    }


    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // Integer math with maxProgress as the divisor, so maxProgress must be non-zero. Take
        // progressWidth 300 and halfCircleWidth 26: progress 50/100 gives 274*50/100 = 137, so x =
        // 137. Progress 5 gives 13, which is under 26, so x is clamped to 26. Progress 120 gives
        // 328, which is over 274, so x is clamped to 274.
        if ((progressWidth - halfCircleWidth) * currentProgress / maxProgress < halfCircleWidth) { //如果当前进度未达到圆的中心时，不需要随进度移动圆
            x = halfCircleWidth;
        } else if ((progressWidth - halfCircleWidth) * currentProgress / maxProgress > progressWidth - halfCircleWidth) {
            x = progressWidth - halfCircleWidth;
        } else {
            x = (progressWidth - halfCircleWidth) * currentProgress / maxProgress;
        }
        // y is the vertical centre; the bar and the circle are both centred on it.
        y = getHeight() / 2;

        drawBar(canvas);
        drawCircle(canvas);
        if (isShowText) {
            drawText(canvas);
        }
    }

    private void drawBar(Canvas canvas) {
        // The outline spans the full width. With progressHeight 36 and y 26, it runs from 8 to 44
        // vertically.
        rectFBG.set(0, y - progressHeight / 2, progressWidth, y + progressHeight / 2);
        canvas.drawRoundRect(rectFBG, roundX, roundY, paintBackgroundStroke); //外框

        // The background is inset by backgroundStrokeWidth on every side (11 to 41 in that
        // example), so a strip of the outline color shows around it.
        rectFBG2.set(backgroundStrokeWidth, y - progressHeight / 2 + backgroundStrokeWidth,
                progressWidth - backgroundStrokeWidth, y + progressHeight / 2 - backgroundStrokeWidth);
        canvas.drawRoundRect(rectFBG2, roundX, roundY, paintBackGround); //灰色背景

        // The fill runs from the inset left edge to the marker centre x, so the circle drawn next
        // covers the fill's right end.
        rectFPB.set(backgroundStrokeWidth, y - progressHeight / 2 + backgroundStrokeWidth,
                x, y + progressHeight / 2 - backgroundStrokeWidth);
        canvas.drawRoundRect(rectFPB, roundX, roundY, paintProgress); //进度
    }

    private void drawCircle(Canvas canvas) {
        // A circle in the progress color with a smaller white circle on top, leaving a ring
        // backgroundStrokeWidth thick.
        canvas.drawCircle(x, getHeight() / 2, halfCircleHeight, paintCircleStroke);
        canvas.drawCircle(x, getHeight() / 2, halfCircleHeight - backgroundStrokeWidth, paintCircleBg);
    }

    private void drawText(Canvas canvas) {
        // The "!" is placed relative to the marker: shifted 5 px left of x, with its baseline
        // halfCircleHeight minus 10 below the centre.
        canvas.drawText("!", x - 5, getHeight() / 2 + halfCircleHeight - 10, paintText);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);

        // WRAP_CONTENT falls back to the circle's diameter (52 by default). Otherwise the spec
        // size is used whatever its mode. getLayoutParams must be non-null here.
        if (getLayoutParams().width == LayoutParams.WRAP_CONTENT) {
            width = halfCircleWidth * 2;
        }
        if (getLayoutParams().height == LayoutParams.WRAP_CONTENT) {
            height = halfCircleHeight * 2;
        }

        // The bar always spans the measured width, so the onDraw clamp bounds follow the view's
        // size.
        progressWidth = width;
        setMeasuredDimension(width, height);
    }

    /**
     * One color drives the fill, the ring and the text, keeping them matched.
     */
    public CustomBudgetProgress setProgressColor(int color) {
        paintProgress.setColor(color);
        paintCircleStroke.setColor(color);
        paintText.setColor(color);
        return this;
    }

    public CustomBudgetProgress setBgColor(int color) {
        paintBackGround.setColor(color);
        return this;
    }

    public CustomBudgetProgress setStrokeColor(int color) {
        paintBackgroundStroke.setColor(color);
        return this;
    }

    /**
     * No validation; a zero value reaches the division in onDraw.
     */
    public CustomBudgetProgress setMaxProgress(int max) {
        maxProgress = max;
        return this;
    }

    public CustomBudgetProgress setCurrentProgress(int progress) {
        currentProgress = progress;
        return this;
    }

    public CustomBudgetProgress isShowText(boolean flag) {
        isShowText = flag;
        return this;
    }

}
