// Stand-in for Huawei HMS Maps' MapsInitializer (served by no registry here). There is no HMS map engine on this
// machine, so initialising has nothing to start.
package com.huawei.hms.maps;

import android.content.Context;

public final class MapsInitializer {
    private MapsInitializer() {
    }

    public static void initialize(Context context) {
    }
}
