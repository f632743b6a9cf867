/*
 * Binds the view_card_calendar_guide_anim layout to typed references for its finger-click Lottie
 * animation, close and tag icons, banner containers and description text. inflate creates the tree
 * and passes its root to bind. bind looks up each child by id in a fixed order and only then calls
 * the private constructor, so every public field is set once and never reassigned. The first null
 * lookup ends binding with an exception naming that id. The root must be a ConstraintLayout and is
 * also the value of calendarBanner.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;
import app.viewbinding.ViewUtils;

import com.brilaria.trade211.R;

public final class CalendarGuideAnimBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView fingerClickAnimation;

    @NonNull
    public final ImageView closeCalendarIcon;

    @NonNull
    public final ImageView ovalTagIcon;

    /**
     * Same view as getRoot(): bind assigns the root here rather than finding a child by id.
     */
    @NonNull
    public final ConstraintLayout calendarBanner;

    @NonNull
    public final LinearLayout ovalTagLayout;

    @NonNull
    public final RelativeLayout calendarBannerLayout;

    @NonNull
    public final RelativeLayout fingerAnimLayout;

    @NonNull
    public final TextView addCalendarDesc;

    /**
     * Called only from bind once all seven id lookups have returned non-null views.
     */
    private CalendarGuideAnimBinding(@NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView fingerClickAnimation, @NonNull ImageView ivCloseCalendar,
            @NonNull ImageView ivOvalTag, @NonNull ConstraintLayout llCalendarBanner,
            @NonNull LinearLayout llOvalTag, @NonNull RelativeLayout rltCalendarBanner,
            @NonNull RelativeLayout rltFingerAnim, @NonNull TextView tvAddCalendarDesc) {
        this.rootView = rootView;
        this.fingerClickAnimation = fingerClickAnimation;
        this.closeCalendarIcon = ivCloseCalendar;
        this.ovalTagIcon = ivOvalTag;
        this.calendarBanner = llCalendarBanner;
        this.ovalTagLayout = llOvalTag;
        this.calendarBannerLayout = rltCalendarBanner;
        this.fingerAnimLayout = rltFingerAnim;
        this.addCalendarDesc = tvAddCalendarDesc;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CalendarGuideAnimBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CalendarGuideAnimBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout's own root, using the parent
        // only to build layout params; attaching is then done by hand.
        View root = inflater.inflate(R.layout.view_card_calendar_guide_anim, parent, false);
        // A true flag with a null parent fails at addView, so callers that attach must pass a
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CalendarGuideAnimBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out with its id.
        int id;
        // Breaking out skips the constructor and lands at the resource-name lookup below.
        missingId: {
            id = R.id.finger_click_animation;
            LottieAnimationView fingerClickAnimation = ViewUtils.findViewByIdRecursive(rootView, id);
            if (fingerClickAnimation == null) {
                break missingId;
            }

            id = R.id.iv_close_calendar;
            ImageView ivCloseCalendar = ViewUtils.findViewByIdRecursive(rootView, id);
            if (ivCloseCalendar == null) {
                break missingId;
            }

            id = R.id.iv_oval_tag;
            ImageView ivOvalTag = ViewUtils.findViewByIdRecursive(rootView, id);
            if (ivOvalTag == null) {
                break missingId;
            }

            // Unchecked cast of the root: a layout whose root is not a ConstraintLayout throws
            // ClassCastException here, after the first three lookups have passed.
            ConstraintLayout llCalendarBanner = (ConstraintLayout) rootView;

            id = R.id.ll_oval_tag;
            LinearLayout llOvalTag = ViewUtils.findViewByIdRecursive(rootView, id);
            if (llOvalTag == null) {
                break missingId;
            }

            id = R.id.rlt_calendar_banner;
            RelativeLayout rltCalendarBanner = ViewUtils.findViewByIdRecursive(rootView, id);
            if (rltCalendarBanner == null) {
                break missingId;
            }

            id = R.id.rlt_finger_anim;
            RelativeLayout rltFingerAnim = ViewUtils.findViewByIdRecursive(rootView, id);
            if (rltFingerAnim == null) {
                break missingId;
            }

            id = R.id.tv_add_calendar_desc;
            TextView tvAddCalendarDesc = ViewUtils.findViewByIdRecursive(rootView, id);
            if (tvAddCalendarDesc == null) {
                break missingId;
            }

            return new CalendarGuideAnimBinding((ConstraintLayout) rootView, fingerClickAnimation, ivCloseCalendar,
                    ivOvalTag, llCalendarBanner, llOvalTag, rltCalendarBanner, rltFingerAnim, tvAddCalendarDesc);
        }
        // id still holds the last value assigned before the break; for example, a missing
        // rlt_finger_anim reports that name even though the five lookups before it succeeded.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
