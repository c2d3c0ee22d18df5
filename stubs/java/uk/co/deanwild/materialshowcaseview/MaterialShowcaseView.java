// Stand-in for MaterialShowcaseView (uk.co.deanwild.materialshowcaseview, served by no registry here): a dark layer
// over the whole screen with a hole (circle or rectangle) around the target view, a title, a text and a dismiss
// word. Tapping the layer dismisses it.
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MaterialShowcaseView extends FrameLayout {
    private final Paint shade = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path hole = new Path();
    private final TextView title, content, dismiss;
    private View target;
    private boolean circle = true;
    private IShowcaseListener listener;
    Runnable sequenceStep;

    MaterialShowcaseView(Context context) {
        super(context);
        setWillNotDraw(false);
        shade.setColor(Color.argb(220, 0, 0, 0));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (24 * getResources().getDisplayMetrics().density);
        texts.setPadding(pad, pad, pad, pad);
        title = new TextView(context);
        title.setTextSize(22);
        content = new TextView(context);
        content.setTextColor(Color.WHITE);
        content.setTextSize(16);
        dismiss = new TextView(context);
        dismiss.setTextColor(Color.WHITE);
        dismiss.setTextSize(18);
        dismiss.setPadding(0, pad, 0, 0);
        texts.addView(title);
        texts.addView(content);
        texts.addView(dismiss);
        addView(texts, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
    }

    /** Forgets how far the single-use sequence with this id got, so it shows again from its first showcase. */
    public static void resetSingleUse(Context context, String showcaseID) {
        MaterialShowcaseSequence.prefs(context).edit().remove(showcaseID).apply();
    }

    void applyConfig(ShowcaseConfig config) {
        dismiss.setTextColor(config.dismissTextColor);
    }

    /**
     * The showcase is added to the window's decor view at once, with no fade-in, unlike the
     * library, which animates it in.
     */
    void show(Activity activity) {
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (listener != null) {
            listener.onShowcaseDisplayed(this);
        }
    }

    private void hide() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (listener != null) {
            listener.onShowcaseDismissed(this);
        }
        if (sequenceStep != null) {
            sequenceStep.run();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        hole.reset();
        hole.setFillType(Path.FillType.INVERSE_EVEN_ODD);
        if (target != null && target.isShown()) {
            int[] at = new int[2], me = new int[2];
            target.getLocationInWindow(at);
            getLocationInWindow(me);
            float l = at[0] - me[0], t = at[1] - me[1], r = l + target.getWidth(), b = t + target.getHeight();
            if (circle) {
                hole.addCircle((l + r) / 2, (t + b) / 2, Math.max(target.getWidth(), target.getHeight()) / 2f + 16,
                        Path.Direction.CW);
            } else {
                hole.addRect(l - 8, t - 8, r + 8, b + 8, Path.Direction.CW);
            }
        }
        canvas.drawPath(hole, shade);
        super.onDraw(canvas);
    }

    public static class Builder {
        private final MaterialShowcaseView view;

        public Builder(Activity activity) {
            view = new MaterialShowcaseView(activity);
        }

        public Builder setTarget(View target) {
            view.target = target;
            return this;
        }

        public Builder setDismissText(CharSequence text) {
            view.dismiss.setText(text);
            return this;
        }

        public Builder setTitleText(CharSequence text) {
            view.title.setText(text);
            return this;
        }

        public Builder setContentText(CharSequence text) {
            view.content.setText(text);
            return this;
        }

        public Builder setTitleTextColor(int color) {
            view.title.setTextColor(color);
            return this;
        }

        public Builder withCircleShape() {
            view.circle = true;
            return this;
        }

        public Builder withRectangleShape() {
            view.circle = false;
            return this;
        }

        public Builder setListener(IShowcaseListener listener) {
            view.listener = listener;
            return this;
        }

        public MaterialShowcaseView build() {
            return view;
        }
    }
}
