// Stand-in for IndicatorSeekBar, which Maven Central does not serve: a seek bar on the platform SeekBar.
package com.warkiz.widget;

/**
 * Listens to an IndicatorSeekBar: every progress change, and the start and end of a drag.
 */
public interface OnSeekChangeListener {
    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
