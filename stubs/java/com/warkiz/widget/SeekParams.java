// Stand-in for IndicatorSeekBar, which Maven Central does not serve: a seek bar on the platform SeekBar.
package com.warkiz.widget;

/**
 * One progress change, passed to OnSeekChangeListener.onSeeking.
 */
public class SeekParams {
    public final IndicatorSeekBar seekBar;
    public final float progressFloat;
    public final boolean fromUser;

    SeekParams(IndicatorSeekBar seekBar, float progressFloat, boolean fromUser) {
        this.seekBar = seekBar;
        this.progressFloat = progressFloat;
        this.fromUser = fromUser;
    }
}
