// Stand-in for the ChipCloud view library, which is not served here: a FlowLayout of
// text chips built from a list of labels. Selection (modes other than NONE) is not supported.
package com.adroitandroid.chipcloud;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/** A cloud of text chips. Fill it with {@link Configure}. */
public class ChipCloud extends FlowLayout {

    /** How chips can be selected. Only NONE exists: chips just show text. */
    public enum Mode {
        NONE
    }

    private ChipListener chipListener;

    public ChipCloud(Context context) {
        super(context);
    }

    public ChipCloud(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Stores the listener. With Mode NONE it is never called. */
    public void setChipListener(ChipListener chipListener) {
        this.chipListener = chipListener;
    }

    /** Adds one chip showing the given label. */
    private void addChip(String label, Configure config) {
        Context context = getContext();
        float density = context.getResources().getDisplayMetrics().density;

        GradientDrawable background = new GradientDrawable();
        background.setColor(config.deselectedColor);
        background.setCornerRadius(16 * density);

        TextView chip = new TextView(context);
        chip.setText(config.allCaps ? label.toUpperCase() : label);
        chip.setTextColor(isLight(config.deselectedColor) ? Color.BLACK : Color.WHITE);
        if (config.textSize > 0) {
            chip.setTextSize(TypedValue.COMPLEX_UNIT_PX, config.textSize);
        }
        chip.setBackground(background);
        int horizontal = Math.round(12 * density);
        int vertical = Math.round(6 * density);
        chip.setPadding(horizontal, vertical, horizontal, vertical);
        addView(chip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** True when the colour is light enough for black text on it. */
    private static boolean isLight(int color) {
        double luminance = 0.299 * Color.red(color) + 0.587 * Color.green(color)
                + 0.114 * Color.blue(color);
        return luminance >= 128;
    }

    /**
     * Builder for the chips of a ChipCloud. Every setter returns this; the last call of a setter
     * wins. {@link #build()} adds one chip per label to the cloud (existing children are kept).
     */
    public static class Configure {

        private ChipCloud chipCloud;
        private int selectedColor;
        private int deselectedColor = Color.LTGRAY;
        private int selectTransitionMS;
        private int deselectTransitionMS;
        private String[] labels;
        private Mode mode = Mode.NONE;
        private boolean allCaps;
        private FlowLayout.Gravity gravity = FlowLayout.Gravity.LEFT;
        private int textSize;
        private int verticalSpacing;
        private int minHorizontalSpacing;

        public Configure chipCloud(ChipCloud chipCloud) {
            this.chipCloud = chipCloud;
            return this;
        }

        /** Stored only: chips are never selected in Mode NONE. */
        public Configure selectedColor(int selectedColor) {
            this.selectedColor = selectedColor;
            return this;
        }

        /** Background colour of the chips. */
        public Configure deselectedColor(int deselectedColor) {
            this.deselectedColor = deselectedColor;
            return this;
        }

        /** Stored only: there is no selection animation. */
        public Configure selectTransitionMS(int selectTransitionMS) {
            this.selectTransitionMS = selectTransitionMS;
            return this;
        }

        /** Stored only: there is no selection animation. */
        public Configure deselectTransitionMS(int deselectTransitionMS) {
            this.deselectTransitionMS = deselectTransitionMS;
            return this;
        }

        public Configure labels(String[] labels) {
            this.labels = labels;
            return this;
        }

        public Configure mode(Mode mode) {
            this.mode = mode;
            return this;
        }

        public Configure allCaps(boolean allCaps) {
            this.allCaps = allCaps;
            return this;
        }

        /** Only LEFT exists, which is what the layout always does. */
        public Configure gravity(FlowLayout.Gravity gravity) {
            this.gravity = gravity;
            return this;
        }

        /** Text size in pixels; 0 (the default) keeps the TextView's own size. */
        public Configure textSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        /** Space in pixels between lines of chips. */
        public Configure verticalSpacing(int verticalSpacing) {
            this.verticalSpacing = verticalSpacing;
            return this;
        }

        /** Least space in pixels between two chips on a line. */
        public Configure minHorizontalSpacing(int minHorizontalSpacing) {
            this.minHorizontalSpacing = minHorizontalSpacing;
            return this;
        }

        /** Applies the spacings to the cloud and adds one chip per label. */
        public void build() {
            chipCloud.setVerticalSpacing(verticalSpacing);
            chipCloud.setMinHorizontalSpacing(minHorizontalSpacing);
            if (labels != null) {
                for (String label : labels) {
                    chipCloud.addChip(label, this);
                }
            }
        }
    }
}
