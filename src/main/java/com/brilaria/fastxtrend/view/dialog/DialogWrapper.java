/*
 * Collects optional parts on a Builder and, in create, turns them into one Dialog whose content is
 * a vertical panel inside a FrameLayout. Setters only store values, and create reads them all at
 * once, so a setter called after create does not change that dialog. Parts stack in a fixed order
 * whatever order the setters ran in: top space, icon, image, title, content, message, the
 * left/right button row, then the single button. Every dp value is turned into pixels only while
 * the views are built.
 */
package com.brilaria.fastxtrend.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Builds a dialog in code from the parts that are set: a top space, an icon or image, a title,
 * content or a toast-like message, and one or two buttons. Sizes are sp for text and dp for the
 * rest. With a duration the dialog dismisses itself that many milliseconds after it shows.
 */
public class DialogWrapper {
    /**
     * Called from a button's click after the dialog has been dismissed, and receives that dialog.
     */
    public interface ButtonCallback {
        void onClick(Dialog dialog);
    }

    /**
     * Called with the title view right after it is added to the panel, so styling done here
     * overrides the size, color and gravity the wrapper set.
     */
    public interface ViewCallback {
        void onView(WTextView view);
    }

    /** The text views the wrapper creates; handed to a ViewCallback for extra styling. */
    public static class WTextView extends AppCompatTextView {
        public WTextView(Context context) {
            super(context);
        }
    }

    /**
     * Settings of one text block; margins are dp in the order left, top, right, bottom, as
     * textPart stores them.
     */
    private static class TextPart {
        CharSequence text;
        float size;
        int color;
        int[] margins = new int[4];
        ViewCallback callback;
    }

    /**
     * Settings of one button; radius is the corner radius in dp of its colored background, and it
     * is 0 for the left and right buttons.
     */
    private static class ButtonPart {
        CharSequence text;
        float size;
        int textColor;
        int bgColor;
        float radius;
        ButtonCallback callback;
    }

    public static class Builder {
        private final Context context;
        private final int themeResId;
        private Drawable icon;
        private int iconSize;
        private int iconTop;
        private Drawable image;
        private int topSpace;
        private int topSpaceBottom;
        private TextPart title;
        private TextPart content;
        private TextPart message;
        private ButtonPart left;
        private ButtonPart right;
        private ButtonPart single;
        private int[] buttonMargins = new int[4];
        private int singleMarginH;
        private int singleMarginV;
        /**
         * Default height in dp shared by the two-button row and the single button.
         */
        private int buttonHeight = 44;
        /**
         * 0 means no resource, so create falls back to a white panel with 8 dp corners.
         */
        private int backgroundRes;
        private int paddingH;
        private int paddingV;
        private int marginH;
        private int marginV;
        /**
         * 0 or less means the dialog stays until it is dismissed another way.
         */
        private long duration;
        private boolean cancelable = true;

        public Builder(Context context, int themeResId) {
            this.context = context;
            this.themeResId = themeResId;
        }

        public Builder setIcon(Drawable icon, int sizeDp, int topDp) {
            this.icon = icon;
            this.iconSize = sizeDp;
            this.iconTop = topDp;
            return this;
        }

        public Builder setImage(Drawable image) {
            this.image = image;
            return this;
        }

        public Builder setTopSpace(int spaceDp, int bottomDp) {
            this.topSpace = spaceDp;
            this.topSpaceBottom = bottomDp;
            return this;
        }

        /**
         * Margins are dp, in the order left, top, right, bottom. A null text leaves the title out
         * and its callback is not run; the callback itself may be null.
         */
        public Builder setTitle(CharSequence text, float sizeSp, int color, int left, int top, int right, int bottom, ViewCallback callback) {
            title = textPart(text, sizeSp, color, left, top, right, bottom);
            title.callback = callback;
            return this;
        }

        public Builder setContent(CharSequence text, float sizeSp, int color, int left, int top, int right, int bottom) {
            content = textPart(text, sizeSp, color, left, top, right, bottom);
            return this;
        }

        /**
         * The message has no margins and no callback, and it sits right under the content.
         */
        public Builder setMessage(CharSequence text, float sizeSp, int color) {
            message = textPart(text, sizeSp, color, 0, 0, 0, 0);
            return this;
        }

        public Builder setButtonMargins(int left, int top, int right, int bottom) {
            buttonMargins = new int[]{left, top, right, bottom};
            return this;
        }

        /**
         * When both left and right are set, each takes half of one row; if only one is set, it
         * fills the row. Its corners are square.
         */
        public Builder setLeftButton(CharSequence text, float sizeSp, int textColor, int bgColor, ButtonCallback callback) {
            left = buttonPart(text, sizeSp, textColor, bgColor, 0, callback);
            return this;
        }

        public Builder setRightButton(CharSequence text, float sizeSp, int textColor, int bgColor, ButtonCallback callback) {
            right = buttonPart(text, sizeSp, textColor, bgColor, 0, callback);
            return this;
        }

        /**
         * Independent of the left/right row: when both are set, the row comes first and this
         * button goes below it, each buttonHeight dp tall.
         */
        public Builder setSingleButton(CharSequence text, float sizeSp, int textColor, int bgColor, float radiusDp, ButtonCallback callback) {
            single = buttonPart(text, sizeSp, textColor, bgColor, radiusDp, callback);
            return this;
        }

        public Builder setSingleButtonMargins(int horizontalDp, int verticalDp) {
            singleMarginH = horizontalDp;
            singleMarginV = verticalDp;
            return this;
        }

        public Builder setButtonHeight(int heightDp) {
            buttonHeight = heightDp;
            return this;
        }

        public Builder setBackground(int drawableRes) {
            backgroundRes = drawableRes;
            return this;
        }

        public Builder setPadding(int horizontalDp, int verticalDp) {
            paddingH = horizontalDp;
            paddingV = verticalDp;
            return this;
        }

        /**
         * Margins around the panel inside the dialog's root frame, so they inset the panel from
         * the window edges.
         */
        public Builder setMargin(int horizontalDp, int verticalDp) {
            marginH = horizontalDp;
            marginV = verticalDp;
            return this;
        }

        public Builder setDuration(long millis) {
            duration = millis;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Dialog create() {
            // The theme id goes straight to Dialog, so the window's own look comes from that
            // theme.
            final Dialog dialog = new Dialog(context, themeResId);
            LinearLayout panel = new LinearLayout(context);
            panel.setOrientation(LinearLayout.VERTICAL);
            panel.setGravity(Gravity.CENTER_HORIZONTAL);
            if (backgroundRes != 0) {
                panel.setBackgroundResource(backgroundRes);
            } else {
                GradientDrawable bg = new GradientDrawable();
                // Opaque white with corner radius dp(8); at density 2.75 that is Math.round(22.0)
                // = 22 px.
                bg.setColor(0xFFFFFFFF);
                bg.setCornerRadius(dp(8));
                panel.setBackground(bg);
            }
            panel.setPadding(dp(paddingH), dp(paddingV), dp(paddingH), dp(paddingV));
            // A 1 px wide empty view whose only job is to push the next part down by topSpace dp
            // plus topSpaceBottom dp.
            if (topSpace > 0) {
                View space = new View(context);
                LinearLayout.LayoutParams spaceLp = new LinearLayout.LayoutParams(1, dp(topSpace));
                spaceLp.bottomMargin = dp(topSpaceBottom);
                panel.addView(space, spaceLp);
            }
            if (icon != null) {
                ImageView iconView = new ImageView(context);
                iconView.setImageDrawable(icon);
                // The icon is square, iconSize dp on each side, with only a top margin.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(iconSize), dp(iconSize));
                lp.topMargin = dp(iconTop);
                panel.addView(iconView, lp);
            }
            if (image != null) {
                ImageView imageView = new ImageView(context);
                // Keeps the image's aspect ratio, so at full width its height follows from the
                // drawable's proportions.
                imageView.setAdjustViewBounds(true);
                imageView.setImageDrawable(image);
                panel.addView(imageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            addText(panel, title);
            addText(panel, content);
            addText(panel, message);
            // Each button gets width 0 and weight 1, so the row's width is split equally among the
            // buttons present.
            if (left != null || right != null) {
                LinearLayout row = new LinearLayout(context);
                row.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams rowLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(buttonHeight));
                rowLp.setMargins(dp(buttonMargins[0]), dp(buttonMargins[1]), dp(buttonMargins[2]), dp(buttonMargins[3]));
                if (left != null) {
                    row.addView(button(dialog, left), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
                }
                if (right != null) {
                    row.addView(button(dialog, right), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
                }
                panel.addView(row, rowLp);
            }
            if (single != null) {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(buttonHeight));
                // The horizontal margin is applied on both sides and the vertical margin above and
                // below.
                lp.setMargins(dp(singleMarginH), dp(singleMarginV), dp(singleMarginH), dp(singleMarginV));
                panel.addView(button(dialog, single), lp);
            }
            FrameLayout root = new FrameLayout(context);
            FrameLayout.LayoutParams panelLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The panel is as wide as the root minus marginH dp on each side, and as tall as its
            // content.
            panelLp.setMargins(dp(marginH), dp(marginV), dp(marginH), dp(marginV));
            root.addView(panel, panelLp);
            dialog.setContentView(root);
            dialog.setCancelable(cancelable);
            if (duration > 0) {
                // The timer starts on each show, not at create. The posted runnable checks
                // isShowing so that a dialog closed earlier is not dismissed again; with a
                // duration of 2000, the dialog hides two seconds after it appears.
                dialog.setOnShowListener(d -> root.postDelayed(() -> {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }, duration));
            }
            return dialog;
        }

        private void addText(LinearLayout panel, TextPart part) {
            // Skips a part that was never set, and also one set with null text.
            if (part == null || part.text == null) {
                return;
            }
            WTextView view = new WTextView(context);
            view.setText(part.text);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, part.size);
            view.setTextColor(part.color);
            view.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(dp(part.margins[0]), dp(part.margins[1]), dp(part.margins[2]), dp(part.margins[3]));
            panel.addView(view, lp);
            // Runs after addView, so the view already has its layout params when the callback sees
            // it.
            if (part.callback != null) {
                part.callback.onView(view);
            }
        }

        private View button(Dialog dialog, ButtonPart part) {
            WTextView view = new WTextView(context);
            view.setText(part.text);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, part.size);
            view.setTextColor(part.textColor);
            view.setGravity(Gravity.CENTER);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(part.bgColor);
            // The radius in dp is converted to pixels; 0 gives square corners.
            bg.setCornerRadius(dp(part.radius));
            view.setBackground(bg);
            view.setOnClickListener(v -> {
                // Dismisses before the callback, so the callback gets a dialog that is already
                // closing; with a null callback the click only closes the dialog.
                dialog.dismiss();
                if (part.callback != null) {
                    part.callback.onClick(dialog);
                }
            });
            return view;
        }

        private TextPart textPart(CharSequence text, float size, int color, int l, int t, int r, int b) {
            TextPart part = new TextPart();
            part.text = text;
            part.size = size;
            part.color = color;
            part.margins = new int[]{l, t, r, b};
            return part;
        }

        private ButtonPart buttonPart(CharSequence text, float size, int textColor, int bgColor, float radius, ButtonCallback callback) {
            ButtonPart part = new ButtonPart();
            part.text = text;
            part.size = size;
            part.textColor = textColor;
            part.bgColor = bgColor;
            part.radius = radius;
            part.callback = callback;
            return part;
        }

        /**
         * Converts dp to pixels, rounding to the nearest pixel: 44 dp at density 3.0 gives 132 px,
         * and 1 dp at density 1.5 gives Math.round(1.5) = 2 px.
         */
        private int dp(float value) {
            return Math.round(value * context.getResources().getDisplayMetrics().density);
        }
    }
}
