// Stand-in for MPAndroidChart, which Maven Central does not serve: an empty view.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A pie chart slot. The app only binds it and draws its charts elsewhere, so it stays blank.
 */
public class PieChart extends View {

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
