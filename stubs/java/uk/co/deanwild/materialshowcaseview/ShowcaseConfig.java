// Stand-in for MaterialShowcaseView's ShowcaseConfig (served by no registry here): what every showcase of a
// sequence shares: the wait before each one appears and the colour of its dismiss text.
package uk.co.deanwild.materialshowcaseview;

import android.graphics.Color;

public class ShowcaseConfig {
    long delay = 0;
    int dismissTextColor = Color.WHITE;

    public void setDelay(long delay) {
        this.delay = delay;
    }

    public void setDismissTextColor(int dismissTextColor) {
        this.dismissTextColor = dismissTextColor;
    }
}
