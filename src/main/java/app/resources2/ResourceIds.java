/*
 * Constant resource ids for RecyclerView attributes, dimensions and one view id, grouped in
 * non-instantiable nested classes in the same layout as an Android R class.
 * StyleableIds.RecyclerView lists the attributes to resolve together. Each RecyclerView_* constant
 * is the position of one attribute in that array, so TypedArray lookups must use these indices.
 */
package app.resources2;

public final class ResourceIds {
    private ResourceIds() {}

    /**
     * Attribute ids in the app's package. The styleable array below refers to these constants
     * instead of repeating the literal values.
     */
    public static final class AttrIds {
        private AttrIds() {}

        public static final int fastScrollEnabled = 2130969139;
        public static final int fastScrollHorizontalThumbDrawable = 2130969140;
        public static final int fastScrollHorizontalTrackDrawable = 2130969141;
        public static final int fastScrollVerticalThumbDrawable = 2130969142;
        public static final int fastScrollVerticalTrackDrawable = 2130969143;

        public static final int layoutManager = 2130969330;
        public static final int recyclerViewStyle = 2130969681;
        public static final int reverseLayout = 2130969690;
        public static final int spanCount = 2130969775;
        public static final int stackFromEnd = 2130969786;
    }

    public static final class ViewIds {
        private ViewIds() {}

        public static final int item_touch_helper_previous_elevation = 2131296976;
    }

    /**
     * Dimension resource ids. Read their values through Resources, which converts them to pixels.
     */
    public static final class DimenIds {
        private DimenIds() {}

        public static final int fastscroll_default_thickness = 2131165388;
        public static final int fastscroll_margin = 2131165389;
        public static final int fastscroll_minimum_range = 2131165390;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165411;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131165412;
        public static final int item_touch_helper_swipe_escape_velocity = 2131165413;
    }

    public static final class StyleableIds {
        private StyleableIds() {}

        /**
         * Position in this array is what the RecyclerView_* indices below refer to, so inserting
         * or moving an entry requires renumbering them. The app attribute ids appear in ascending
         * numeric order, which obtainStyledAttributes expects.
         */
        public static final int[] RecyclerView = {
                android.R.attr.orientation,
                android.R.attr.clipToPadding,
                android.R.attr.descendantFocusability,
                AttrIds.fastScrollEnabled,
                AttrIds.fastScrollHorizontalThumbDrawable,
                AttrIds.fastScrollHorizontalTrackDrawable,
                AttrIds.fastScrollVerticalThumbDrawable,
                AttrIds.fastScrollVerticalTrackDrawable,
                AttrIds.layoutManager,
                AttrIds.reverseLayout,
                AttrIds.spanCount,
                AttrIds.stackFromEnd
        };

        /**
         * For example, clipToPadding is second in the array, so its index is 1, while orientation
         * is first, so its index is 0.
         */
        public static final int RecyclerView_android_clipToPadding = 1;
        public static final int RecyclerView_android_descendantFocusability = 2;
        public static final int RecyclerView_android_orientation = 0;
        /**
         * The five fast-scroll attributes sit at positions 3 through 7, directly after the three
         * platform attributes.
         */
        public static final int RecyclerView_fastScrollEnabled = 3;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 6;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 7;
        /**
         * layoutManager is at position 8, after the fast-scroll entries. reverseLayout, spanCount
         * and stackFromEnd follow at 9, 10 and 11.
         */
        public static final int RecyclerView_layoutManager = 8;
        public static final int RecyclerView_reverseLayout = 9;
        public static final int RecyclerView_spanCount = 10;
        public static final int RecyclerView_stackFromEnd = 11;
    }
}
