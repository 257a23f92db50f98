/*
 * Draws a horizontal track with evenly spaced tick dots, optional labels under them and a round
 * thumb, and turns touches into a progress value from 0 to max. Progress changes from setProgress
 * or from a drag go through notifySeeking, which packs the value, the nearest tick index and that
 * tick's label into a SeekParams for the listener. A touch sets progress to the finger's position
 * on every move. On release or cancel it snaps progress to the nearest tick and reports once more
 * before onStopTrackingTouch.
 */
package com.talnelia.fenbeitong.view.indicatorseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A seek bar with labelled ticks (customTickTexts). Dragging reports SeekParams with the nearest
 * tick; on release the thumb settles on that tick.
 */
public class IndicatorSeekBar extends View {
    /**
     * Upper bound of progress; no method here changes it, so progress always lies in 0..100.
     */
    private float max = 100f;
    private float progress;
    private String[] tickTexts = new String[0];
    private OnSeekChangeListener listener;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixels per dp; every size below is given in dp and scaled by this.
     */
    private final float density;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        trackPaint.setColor(Color.parseColor("#DDDDDD"));
        trackPaint.setStrokeWidth(3 * density);
        progressPaint.setColor(Color.parseColor("#1E88E5"));
        progressPaint.setStrokeWidth(3 * density);
        textPaint.setColor(Color.parseColor("#666666"));
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void customTickTexts(String[] texts) {
        // A null array is stored as empty, so later code can read length without a null check;
        // with no labels there are still two ticks, at 0 and max.
        tickTexts = texts == null ? new String[0] : texts;
        invalidate();
    }

    public float getMax() {
        return max;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        // Clamps to 0..max, so 150 becomes 100 and -5 becomes 0, then reports with fromUser false.
        this.progress = Math.max(0, Math.min(max, progress));
        invalidate();
        notifySeeking(false);
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    /**
     * At least two ticks, so tickCount() - 1 is never zero in the divisions that use it; with 5
     * labels there are 5 ticks.
     */
    private int tickCount() {
        return Math.max(2, tickTexts.length);
    }

    /**
     * Scales progress to tick units and rounds: max 100 with 5 ticks and progress 60 gives 60 /
     * 100 * 4 = 2.4, so tick 2.
     */
    private int nearestTick() {
        return Math.round(progress / max * (tickCount() - 1));
    }

    /**
     * The track runs from 24dp in from the left to 24dp in from the right; xOf maps 0..max
     * linearly onto that span.
     */
    private float left() {
        return 24 * density;
    }

    private float right() {
        return getWidth() - 24 * density;
    }

    private float xOf(float value) {
        return left() + (right() - left()) * value / max;
    }

    private void notifySeeking(boolean fromUser) {
        if (listener == null) {
            return;
        }
        SeekParams params = new SeekParams(this);
        params.progressFloat = progress;
        params.progress = Math.round(progress);
        params.fromUser = fromUser;
        params.thumbPosition = nearestTick();
        // With fewer labels than ticks, for example none, the nearest tick has no text and
        // tickText is null.
        params.tickText = params.thumbPosition < tickTexts.length ? tickTexts[params.thumbPosition] : null;
        listener.onSeeking(params);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 300dp by 56dp; resolveSize keeps that only when the parent's spec allows it,
        // otherwise it takes the parent's exact size or limit.
        setMeasuredDimension(resolveSize((int) (300 * density), widthMeasureSpec),
                resolveSize((int) (56 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = 18 * density;
        canvas.drawLine(left(), y, right(), y, trackPaint);
        canvas.drawLine(left(), y, xOf(progress), y, progressPaint);
        int count = tickCount();
        for (int i = 0; i < count; i++) {
            float x = xOf(max * i / (count - 1));
            // Ticks up to and including the nearest one are drawn in the progress colour.
            canvas.drawCircle(x, y, 4 * density, i <= nearestTick() ? progressPaint : trackPaint);
            if (i < tickTexts.length && tickTexts[i] != null) {
                // Labels are centred under their tick, 26dp below the track line, because
                // textPaint aligns text to its centre.
                canvas.drawText(tickTexts[i], x, y + 26 * density, textPaint);
            }
        }
        canvas.drawCircle(xOf(progress), y, 9 * density, progressPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A width of 48dp or less leaves no track to map a touch onto, and the division below
        // needs a positive track length, so such touches are ignored.
        if (!isEnabled() || right() <= left()) {
            return false;
        }
        // Finger x mapped back to the 0..max scale; it may fall outside that range and is clamped
        // below.
        float value = (event.getX() - left()) / (right() - left()) * max;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops parents from intercepting the rest of this gesture, so a scrolling
                // container doesn't take over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                // fall through
            case MotionEvent.ACTION_MOVE:
                // Reached on down as well, so a tap moves the thumb at once.
                progress = Math.max(0, Math.min(max, value));
                invalidate();
                notifySeeking(true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps to the nearest tick: with 5 ticks and progress 60 the tick is 2, and
                // progress becomes 100 * 2 / 4 = 50.
                progress = max * nearestTick() / (tickCount() - 1);
                invalidate();
                notifySeeking(true);
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
