// Stand-in for MaterialShowcaseView's MaterialShowcaseSequence (served by no registry here): showcases shown one
// after another, each after the one before is dismissed. A sequence with an id is single-use: how far it got is kept
// in the app's preferences, so it carries on from there next time and never shows again once finished, until
// MaterialShowcaseView.resetSingleUse clears it.
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class MaterialShowcaseSequence {
    static final String PREFS = "material_showcaseview_prefs";
    static final int FINISHED = -1;

    private final Activity activity;
    private final String sequenceId;
    private final List<MaterialShowcaseView> items = new ArrayList<>();
    private ShowcaseConfig config = new ShowcaseConfig();
    private int position;

    public MaterialShowcaseSequence(Activity activity, String sequenceId) {
        this.activity = activity;
        this.sequenceId = sequenceId;
    }

    public void setConfig(ShowcaseConfig config) {
        this.config = config;
    }

    public MaterialShowcaseSequence addSequenceItem(MaterialShowcaseView view) {
        items.add(view);
        return this;
    }

    public void start() {
        position = prefs(activity).getInt(sequenceId, 0);
        showNext();
    }

    private void showNext() {
        if (position == FINISHED || position >= items.size()) {
            prefs(activity).edit().putInt(sequenceId, FINISHED).apply();
            return;
        }
        final MaterialShowcaseView item = items.get(position);
        item.applyConfig(config);
        item.sequenceStep = new Runnable() {
            @Override
            public void run() {
                position++;
                prefs(activity).edit().putInt(sequenceId, position).apply();
                showNext();
            }
        };
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!activity.isFinishing()) {
                    item.show(activity);
                }
            }
        }, config.delay);
    }

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
