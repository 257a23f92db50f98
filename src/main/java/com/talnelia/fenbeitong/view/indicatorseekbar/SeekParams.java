package com.talnelia.fenbeitong.view.indicatorseekbar;

/**
 * What an IndicatorSeekBar reports while it is moved.
 */
public class SeekParams {
    public IndicatorSeekBar seekBar;
    public int progress;
    public float progressFloat;
    public boolean fromUser;
    /** Index of the tick nearest the thumb. */
    public int thumbPosition;
    /** Text of that tick, or null. */
    public String tickText;

    SeekParams(IndicatorSeekBar seekBar) {
        this.seekBar = seekBar;
    }
}
