// Stand-in for ScratchView's ScratchImageView (com.cooltechworks.views, served by no registry here): an image under
// a grey cover that the finger scratches away. The cover is kept as a grid of cells; each move of the finger clears
// the cells under it, and the listener hears the fraction (0..1) cleared so far, and once when all of it is.
package com.cooltechworks.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

public class ScratchImageView extends AppCompatImageView {

    public interface IRevealListener {
        void onRevealed(ScratchImageView iv);

        void onRevealPercentChangedListener(ScratchImageView siv, float percent);
    }

    private static final int GRID = 20;
    private final boolean[][] cleared = new boolean[GRID][GRID];
    private final Paint cover = new Paint();
    private int clearedCount;
    private IRevealListener revealListener;

    public ScratchImageView(Context context) {
        super(context);
        cover.setColor(Color.GRAY);
    }

    public ScratchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cover.setColor(Color.GRAY);
    }

    public void setRevealListener(IRevealListener listener) {
        revealListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        int before = clearedCount;
        for (int h = 0; h < event.getHistorySize(); h++) {
            scratch(event.getHistoricalX(h), event.getHistoricalY(h));
        }
        scratch(event.getX(), event.getY());
        if (clearedCount != before) {
            invalidate();
            if (revealListener != null) {
                revealListener.onRevealPercentChangedListener(this, clearedCount / (float) (GRID * GRID));
                if (clearedCount == GRID * GRID) {
                    revealListener.onRevealed(this);
                }
            }
        }
        return true;
    }

    /** Clears the cells within a finger's reach (a tenth of the view's width) of the point. */
    private void scratch(float x, float y) {
        float cw = getWidth() / (float) GRID, ch = getHeight() / (float) GRID, reach = getWidth() / 10f;
        for (int i = 0; i < GRID; i++) {
            for (int j = 0; j < GRID; j++) {
                float dx = (i + 0.5f) * cw - x, dy = (j + 0.5f) * ch - y;
                if (!cleared[i][j] && dx * dx + dy * dy <= reach * reach) {
                    cleared[i][j] = true;
                    clearedCount++;
                }
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cw = getWidth() / (float) GRID, ch = getHeight() / (float) GRID;
        for (int i = 0; i < GRID; i++) {
            for (int j = 0; j < GRID; j++) {
                if (!cleared[i][j]) {
                    canvas.drawRect(i * cw, j * ch, (i + 1) * cw, (j + 1) * ch, cover);
                }
            }
        }
    }
}
