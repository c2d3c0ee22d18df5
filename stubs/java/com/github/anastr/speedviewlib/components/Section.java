// Stand-in for SpeedView's Section (com.github.anastr.speedviewlib, served by no registry here): one coloured band
// of the gauge, from start to end given as fractions (0..1) of the gauge's span, drawn width pixels thick.
package com.github.anastr.speedviewlib.components;

public class Section {
    private float startOffset;
    private float endOffset;
    private int color;
    private float width;

    public Section(float startOffset, float endOffset, int color, float width) {
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.color = color;
        this.width = width;
    }

    public void setStartEndOffset(float startOffset, float endOffset) {
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }

    public float getStartOffset() {
        return startOffset;
    }

    public float getEndOffset() {
        return endOffset;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public float getWidth() {
        return width;
    }
}
