// Stand-in for the ChipCloud view library's FlowLayout, which is not served here:
// a ViewGroup that places its children left to right and wraps them onto new lines.
package com.adroitandroid.chipcloud;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Places its children left to right, starting a new line when the next child does not fit.
 * Children on a line are at least minHorizontalSpacing apart; lines are verticalSpacing apart.
 */
public class FlowLayout extends ViewGroup {

    /** How each line is aligned. Only LEFT exists, and it is what the layout always does. */
    public enum Gravity {
        LEFT
    }

    private int minHorizontalSpacing;
    private int verticalSpacing;
    /** Width of the widest line found by the last walk over the children. */
    private int widestLine;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setMinHorizontalSpacing(int px) {
        minHorizontalSpacing = px;
        requestLayout();
    }

    void setVerticalSpacing(int px) {
        verticalSpacing = px;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        int verticalPadding = getPaddingTop() + getPaddingBottom();
        int available = widthMode == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE
                : Math.max(0, MeasureSpec.getSize(widthMeasureSpec) - horizontalPadding);

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                LayoutParams lp = child.getLayoutParams();
                int childWidthSpec = getChildMeasureSpec(widthMeasureSpec, horizontalPadding, lp.width);
                int childHeightSpec = getChildMeasureSpec(
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, lp.height);
                child.measure(childWidthSpec, childHeightSpec);
            }
        }

        int contentHeight = walkLines(available, false);
        int width = resolveSize(widestLine + horizontalPadding, widthMeasureSpec);
        int height = resolveSize(contentHeight + verticalPadding, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        walkLines(r - l - getPaddingLeft() - getPaddingRight(), true);
    }

    /**
     * Goes over the measured children line by line within the given content width. Lays them
     * out when place is true. Returns the height of all lines plus the spacing between them,
     * and leaves the widest line's width in widestLine.
     */
    private int walkLines(int available, boolean place) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        boolean lineEmpty = true;
        widestLine = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (!lineEmpty && (long) x + minHorizontalSpacing + w > available) {
                y += lineHeight + verticalSpacing;
                x = 0;
                lineHeight = 0;
                lineEmpty = true;
            }
            if (!lineEmpty) {
                x += minHorizontalSpacing;
            }
            if (place) {
                child.layout(left + x, top + y, left + x + w, top + y + h);
            }
            x += w;
            lineHeight = Math.max(lineHeight, h);
            widestLine = Math.max(widestLine, x);
            lineEmpty = false;
        }
        return lineEmpty ? 0 : y + lineHeight;
    }
}
