// Stand-in for WheelPicker (com.aigestudio.wheelpicker, served by no registry here): a vertical wheel of items with
// the selected one in the middle. Dragging up or down by whole rows, or tapping a row above or below the middle,
// moves the selection and tells the listener.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private static final int VISIBLE_ROWS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List data = new ArrayList();
    private int selected;
    private OnItemSelectedListener listener;
    private float downY;

    public WheelPicker(Context context) {
        super(context);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * A null list becomes an empty one in this stub, where the library's setData throws a
     * NullPointerException.
     */
    public void setData(List data) {
        this.data = data == null ? new ArrayList() : data;
        if (selected >= this.data.size()) {
            selected = Math.max(0, this.data.size() - 1);
        }
        invalidate();
    }

    public List getData() {
        return data;
    }

    public int getSelectedItemPosition() {
        return selected;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private float rowHeight() {
        return Math.max(1f, getHeight() / (float) VISIBLE_ROWS);
    }

    private void select(int position) {
        if (data.isEmpty()) {
            return;
        }
        position = Math.max(0, Math.min(data.size() - 1, position));
        if (position != selected) {
            selected = position;
            invalidate();
            if (listener != null) {
                listener.onItemSelected(this, data.get(position), position);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dy = event.getY() - downY;
                // The selection moves only when the finger lifts, by whole rows, with no fling or
                // scroll animation, unlike the library's wheel, which follows the finger and
                // settles on a row.
                if (Math.abs(dy) >= rowHeight() / 2) {
                    // dragging the wheel down brings the earlier items to the middle
                    select(selected - Math.round(dy / rowHeight()));
                } else {
                    // a tap on a row selects it
                    select(selected + (int) Math.floor(event.getY() / rowHeight()) - VISIBLE_ROWS / 2);
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float row = rowHeight();
        paint.setTextSize(row * 0.5f);
        for (int i = 0; i < VISIBLE_ROWS; i++) {
            int position = selected + i - VISIBLE_ROWS / 2;
            if (position < 0 || position >= data.size()) {
                continue;
            }
            boolean middle = position == selected;
            paint.setColor(middle ? Color.BLACK : Color.GRAY);
            paint.setFakeBoldText(middle);
            canvas.drawText(String.valueOf(data.get(position)), getWidth() / 2f, row * i + row * 0.65f, paint);
        }
    }
}
