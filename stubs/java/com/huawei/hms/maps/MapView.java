// Stand-in for Huawei HMS Maps' MapView (served by no registry here). There is no HMS map renderer on this machine:
// the view is an empty frame where the map would be drawn.
package com.huawei.hms.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
