// Stand-in for Material's MaterialDivider (Material 1.5+, whose resources Debian's aapt cannot
// compile): a thin horizontal line in the divider colour.
package com.google.android.material.divider;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class MaterialDivider extends View {
    public MaterialDivider(Context context) {
        this(context, null);
    }

    public MaterialDivider(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) {
            setBackgroundColor(Color.LTGRAY);
        }
        setMinimumHeight(Math.max(1, Math.round(context.getResources().getDisplayMetrics().density)));
    }
}
