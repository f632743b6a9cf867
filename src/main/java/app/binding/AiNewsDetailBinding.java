/*
 * Binds the views of the frag_ai_news_detail layout to typed, final fields so callers reach each
 * child without repeated lookups. Either inflate overload builds the view tree and passes its root
 * to bind. bind looks up 18 child ids in a fixed order. It either returns a binding holding all of
 * them or throws, naming the first id it could not find. The fields all refer to views of that one
 * tree, and getRoot returns the tree's root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppTextView;
import com.brilaria.trade211.R;

public final class AiNewsDetailBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot, as ViewBinding requires. bind casts the
   * view it is given to LinearLayout, so the layout's root must be one.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView aiNarrateTranslateStatusIcon;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView contentTranslateStatusIcon;

  @NonNull
  public final LinearLayout aiNarrateLayout;

  @NonNull
  public final LinearLayout aiNarrateTranslateLayout;

  @NonNull
  public final LinearLayout contentTranslateLayout;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final LinearLayout toTradeBottomLayout;

  /**
   * Typed as NestedScrollView, so bind's lookup fails with ClassCastException if the view with id
   * scrollview is of another class.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView aiNarrateText;

  @NonNull
  public final TextView aiNarrateMoreTranslateText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView contentMoreTranslateText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  /**
   * These two fields are AppTextView rather than TextView. A view carrying either id that is not
   * an AppTextView fails the assignment in bind with ClassCastException, not with the missing-view
   * error.
   */
  @NonNull
  public final AppTextView toLeverageBottomText;

  @NonNull
  public final AppTextView toQuickBottomText;

  private AiNewsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAiNarrateTranslateStatus, @NonNull ImageView ivClose,
      @NonNull ImageView ivContentTranslateStatus, @NonNull LinearLayout llAiNarrate,
      @NonNull LinearLayout llAiNarrateTranslate, @NonNull LinearLayout llContentTranslate,
      @NonNull LinearLayout llLeft, @NonNull LinearLayout llRight,
      @NonNull LinearLayout llToTradeBottom, @NonNull NestedScrollView scrollview,
      @NonNull TextView tvAiNarrate, @NonNull TextView tvAiNarrateMoreTranslate,
      @NonNull TextView tvContent, @NonNull TextView tvContentMoreTranslate,
      @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull AppTextView tvToLeverageBottom, @NonNull AppTextView tvToQuickBottom) {
    this.root = rootView;
    this.aiNarrateTranslateStatusIcon = ivAiNarrateTranslateStatus;
    this.closeIcon = ivClose;
    this.contentTranslateStatusIcon = ivContentTranslateStatus;
    this.aiNarrateLayout = llAiNarrate;
    this.aiNarrateTranslateLayout = llAiNarrateTranslate;
    this.contentTranslateLayout = llContentTranslate;
    this.leftLayout = llLeft;
    this.rightLayout = llRight;
    this.toTradeBottomLayout = llToTradeBottom;
    this.scrollView = scrollview;
    this.aiNarrateText = tvAiNarrate;
    this.aiNarrateMoreTranslateText = tvAiNarrateMoreTranslate;
    this.contentText = tvContent;
    this.contentMoreTranslateText = tvContentMoreTranslate;
    this.timeText = tvTime;
    this.titleText = tvTitle;
    this.toLeverageBottomText = tvToLeverageBottom;
    this.toQuickBottomText = tvToQuickBottom;
  }

  /**
   * Returns the same LinearLayout that bind received, typed more narrowly than ViewBinding's View
   * so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * With no parent, the root's XML layout params are not resolved against any container, and the
   * root is not attached anywhere.
   */
  @NonNull
  public static AiNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attachment is kept
    // separate because inflate with attachToRoot true returns the parent, and bind needs the
    // layout's own root.
    View root = inflater.inflate(R.layout.frag_ai_news_detail, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run on the detached or newly attached root either way; attaching first does not
    // change which children bind can find.
    return bind(root);
  }

  /**
   * Accepts any existing tree, for example a view already inflated elsewhere, as long as its root
   * is a LinearLayout and it contains all 18 ids.
   */
  @NonNull
  public static AiNewsDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block to the throw below, and the return is reached
    // only when all lookups succeed. Checks run in constructor-argument order, so if several views
    // are missing, only the first in this order is reported.
    missingId: {
      id = R.id.iv_ai_narrate_translate_status;
      // findChildViewById searches the root's children and their subtrees, not the root itself. It
      // returns null when no descendant has the id.
      ImageView ivAiNarrateTranslateStatus = ViewBindings.findChildViewById(rootView, R.id.iv_ai_narrate_translate_status);
      if (ivAiNarrateTranslateStatus == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_content_translate_status;
      ImageView ivContentTranslateStatus = ViewBindings.findChildViewById(rootView, R.id.iv_content_translate_status);
      if (ivContentTranslateStatus == null) {
        break missingId;
      }

      id = R.id.ll_ai_narrate;
      LinearLayout llAiNarrate = ViewBindings.findChildViewById(rootView, R.id.ll_ai_narrate);
      if (llAiNarrate == null) {
        break missingId;
      }

      id = R.id.ll_ai_narrate_translate;
      LinearLayout llAiNarrateTranslate = ViewBindings.findChildViewById(rootView, R.id.ll_ai_narrate_translate);
      if (llAiNarrateTranslate == null) {
        break missingId;
      }

      id = R.id.ll_content_translate;
      LinearLayout llContentTranslate = ViewBindings.findChildViewById(rootView, R.id.ll_content_translate);
      if (llContentTranslate == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, R.id.ll_left);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, R.id.ll_right);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.ll_to_trade_bottom;
      LinearLayout llToTradeBottom = ViewBindings.findChildViewById(rootView, R.id.ll_to_trade_bottom);
      if (llToTradeBottom == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, R.id.scrollview);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.tv_ai_narrate;
      TextView tvAiNarrate = ViewBindings.findChildViewById(rootView, R.id.tv_ai_narrate);
      if (tvAiNarrate == null) {
        break missingId;
      }

      id = R.id.tv_ai_narrate_more_translate;
      TextView tvAiNarrateMoreTranslate = ViewBindings.findChildViewById(rootView, R.id.tv_ai_narrate_more_translate);
      if (tvAiNarrateMoreTranslate == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_more_translate;
      TextView tvContentMoreTranslate = ViewBindings.findChildViewById(rootView, R.id.tv_content_more_translate);
      if (tvContentMoreTranslate == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_to_leverage_bottom;
      AppTextView tvToLeverageBottom = ViewBindings.findChildViewById(rootView, R.id.tv_to_leverage_bottom);
      if (tvToLeverageBottom == null) {
        break missingId;
      }

      id = R.id.tv_to_quick_bottom;
      AppTextView tvToQuickBottom = ViewBindings.findChildViewById(rootView, R.id.tv_to_quick_bottom);
      if (tvToQuickBottom == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only here, after every child was found. A root of another
      // class throws ClassCastException instead of the missing-view error.
      return new AiNewsDetailBinding((LinearLayout) rootView, ivAiNarrateTranslateStatus, ivClose,
          ivContentTranslateStatus, llAiNarrate, llAiNarrateTranslate, llContentTranslate, llLeft,
          llRight, llToTradeBottom, scrollview, tvAiNarrate, tvAiNarrateMoreTranslate, tvContent,
          tvContentMoreTranslate, tvTime, tvTitle, tvToLeverageBottom, tvToQuickBottom);
    }
    // id still holds the last value assigned, which is the failed lookup's id. For example, if
    // iv_close is absent, id is R.id.iv_close, and getResourceName returns a name of the form
    // package:id/iv_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
