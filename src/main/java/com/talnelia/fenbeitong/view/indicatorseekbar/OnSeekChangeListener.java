/*
 * Callbacks from an IndicatorSeekBar: each progress report, and the start and end of a touch.
 */
package com.talnelia.fenbeitong.view.indicatorseekbar;

public interface OnSeekChangeListener {

    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
