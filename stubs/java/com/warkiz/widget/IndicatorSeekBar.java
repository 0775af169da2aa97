// Stand-in for IndicatorSeekBar, which Maven Central does not serve: a seek bar on the platform SeekBar.
package com.warkiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

/**
 * A rating bar from 0 to 10 in steps of 0.1, drawn by a platform SeekBar inside this frame. The
 * SeekBar works in tenths, so its integer progress 0..100 maps to 0.0..10.0.
 */
public class IndicatorSeekBar extends FrameLayout {

    private static final float MAX = 10f;
    private static final int STEPS_PER_UNIT = 10;

    private final SeekBar seekBar;
    private OnSeekChangeListener listener;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        seekBar = new SeekBar(context);
        seekBar.setMax(Math.round(MAX * STEPS_PER_UNIT));
        // The SeekBar fills the frame, so a touch anywhere on this view moves the thumb.
        addView(seekBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (listener != null) {
                    listener.onSeeking(new SeekParams(IndicatorSeekBar.this, getProgressFloat(), fromUser));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                if (listener != null) {
                    listener.onStartTrackingTouch(IndicatorSeekBar.this);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                if (listener != null) {
                    listener.onStopTrackingTouch(IndicatorSeekBar.this);
                }
            }
        });
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Moves the thumb without a touch. Values outside 0..10 are clamped by the SeekBar.
     */
    public void setProgress(float progress) {
        seekBar.setProgress(Math.round(progress * STEPS_PER_UNIT));
    }

    public float getProgressFloat() {
        return seekBar.getProgress() / (float) STEPS_PER_UNIT;
    }
}
