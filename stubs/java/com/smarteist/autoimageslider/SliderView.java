// Stand-in for the auto image slider's SliderView (com.smarteist.autoimageslider, served by no registry here): the
// frame that shows the slides. The code only looks it up and gives it no adapter, so it stays an empty frame.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SliderView extends FrameLayout {
    public SliderView(Context context) {
        super(context);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
