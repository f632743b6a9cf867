/*
 * Binds the frag_optiona_tradechat layout: four children, a nested progress-bar binding and the
 * root itself become public final fields. bind looks each child up by ID in order, wraps the
 * layoutLoding view in a CommonProgressbarBinding, and throws a NullPointerException naming the
 * first ID not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import app.viewbinding.ViewUtils;

import com.brilaria.fastxtrend.kchart.chart.cross.KCrossLineView;
import com.brilaria.fastxtrend.module.optiontrade.chart.view.OptionTradeKLineView;
import com.brilaria.trade211.R;

public final class OptionTradeChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout crossInfoView;

  @NonNull
  public final KCrossLineView crossLineView;

  @NonNull
  public final OptionTradeKLineView klineView;

  @NonNull
  public final RelativeLayout layoutContent;

  /**
   * Holds a nested binding rather than a view; it is built by CommonProgressbarBinding.bind from
   * the view found under layoutLoding, and that layout's inner views are reached through it.
   */
  @NonNull
  public final CommonProgressbarBinding layoutLoding;

  /**
   * realRoot is the same object as the private root returned by getRoot, both taken from the view
   * passed to bind.
   */
  @NonNull
  public final RelativeLayout realRoot;

  private OptionTradeChatBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout crossInfoView, @NonNull KCrossLineView crossLineView,
      @NonNull OptionTradeKLineView klineView, @NonNull RelativeLayout layoutContent,
      @NonNull CommonProgressbarBinding layoutLoding, @NonNull RelativeLayout realRoot) {
    this.rootView = rootView;
    this.crossInfoView = crossInfoView;
    this.crossLineView = crossLineView;
    this.klineView = klineView;
    this.layoutContent = layoutContent;
    this.layoutLoding = layoutLoding;
    this.realRoot = realRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionTradeChatBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be reported by name.
    int id;
    // If crossInfoView is found but crossLineView is not, the break leaves id on crossLineView and
    // the message names it.
    missingId: {
      id = R.id.crossInfoView;
      LinearLayout crossInfoView = ViewUtils.findViewByIdRecursive(rootView, id);
      if (crossInfoView == null) {
        break missingId;
      }

      id = R.id.crossLineView;
      KCrossLineView crossLineView = ViewUtils.findViewByIdRecursive(rootView, id);
      if (crossLineView == null) {
        break missingId;
      }

      id = R.id.klineView;
      OptionTradeKLineView klineView = ViewUtils.findViewByIdRecursive(rootView, id);
      if (klineView == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      RelativeLayout layoutContent = ViewUtils.findViewByIdRecursive(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // layoutLoding is fetched as a plain View because it is passed on whole to
      // CommonProgressbarBinding.bind; a failure inside that call does not pass through the
      // missingId block below.
      id = R.id.layoutLoding;
      View layoutLoding = ViewUtils.findViewByIdRecursive(rootView, id);
      if (layoutLoding == null) {
        break missingId;
      }
      CommonProgressbarBinding binding_layoutLoding = CommonProgressbarBinding.bind(layoutLoding);

      // No lookup is needed: the root itself is cast, so a root of another class throws
      // ClassCastException here before the constructor runs.
      RelativeLayout realRoot = (RelativeLayout) rootView;

      return new OptionTradeChatBinding((RelativeLayout) rootView, crossInfoView, crossLineView,
          klineView, layoutContent, binding_layoutLoding, realRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static OptionTradeChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionTradeChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation and before bind; attachToParent true with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.frag_optiona_tradechat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
