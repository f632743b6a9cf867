/*
 * Binds the optiontrade_kline_cross_info layout to typed final fields: a TintLinearLayout root
 * holding thirteen AppTextView children. Both inflate overloads inflate the layout and route the
 * result through bind. bind looks up the thirteen ids in a fixed order below the root, stops at
 * the first absent one and throws a NullPointerException naming it. Otherwise it passes all of
 * them to the private constructor, and the instance only exposes those references and the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppTextView;
import com.common.lib.tint.TintLinearLayout;
import com.brilaria.trade211.R;

public final class KlineCrossInfoBinding implements ViewBinding {
  /**
   * Typed as TintLinearLayout, so getRoot returns that type without a cast by the caller; bind
   * enforces the type by casting rootView.
   */
  @NonNull
  private final TintLinearLayout root;

  /**
   * The text fields form two separate sets. close, high, low, open, rate, rateChange and time come
   * from plain tv_ ids, and the other six come from tv_kline_ ids, so close is R.id.tv_close while
   * klineCloseQuotation is R.id.tv_kline_close_quotation.
   */
  @NonNull
  public final AppTextView close;

  @NonNull
  public final AppTextView high;

  @NonNull
  public final AppTextView klineAmplitude;

  @NonNull
  public final AppTextView klineCloseQuotation;

  @NonNull
  public final AppTextView klineMaxHighest;

  @NonNull
  public final AppTextView klineMinMum;

  @NonNull
  public final AppTextView klineOpeningQuotation;

  @NonNull
  public final AppTextView klineRiseAndFall;

  @NonNull
  public final AppTextView low;

  @NonNull
  public final AppTextView open;

  @NonNull
  public final AppTextView rate;

  @NonNull
  public final AppTextView rateChange;

  @NonNull
  public final AppTextView time;

  /**
   * Every view parameter is an AppTextView, so a misordered argument at the call in bind compiles
   * silently. The order there must match this list one for one.
   */
  private KlineCrossInfoBinding(@NonNull TintLinearLayout rootView, @NonNull AppTextView tvClose,
      @NonNull AppTextView tvHigh, @NonNull AppTextView tvKlineAmplitude,
      @NonNull AppTextView tvKlineCloseQuotation, @NonNull AppTextView tvKlineMaxHighest,
      @NonNull AppTextView tvKlineMinMum, @NonNull AppTextView tvKlineOpeningQuotation,
      @NonNull AppTextView tvKlineRiseAndFall, @NonNull AppTextView tvLow,
      @NonNull AppTextView tvOpen, @NonNull AppTextView tvRate, @NonNull AppTextView tvRateChange,
      @NonNull AppTextView tvTime) {
    this.root = rootView;
    this.close = tvClose;
    this.high = tvHigh;
    this.klineAmplitude = tvKlineAmplitude;
    this.klineCloseQuotation = tvKlineCloseQuotation;
    this.klineMaxHighest = tvKlineMaxHighest;
    this.klineMinMum = tvKlineMinMum;
    this.klineOpeningQuotation = tvKlineOpeningQuotation;
    this.klineRiseAndFall = tvKlineRiseAndFall;
    this.low = tvLow;
    this.open = tvOpen;
    this.rate = tvRate;
    this.rateChange = tvRateChange;
    this.time = tvTime;
  }

  @Override
  @NonNull
  public TintLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static KlineCrossInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes are not turned into LayoutParams; the
    // three-argument form applies them against a given container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KlineCrossInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent with attachToRoot false yields LayoutParams of the parent's type while still
    // returning the root itself, which bind requires. addView then attaches the root only when
    // asked, and needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.optiontrade_kline_cross_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KlineCrossInfoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Each failed lookup breaks here with id left at the failing resource id, so the code after
    // the block reports exactly that view.
    missingId: {
      id = R.id.tv_close;
      AppTextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_high;
      AppTextView tvHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvHigh == null) {
        break missingId;
      }

      id = R.id.tv_kline_amplitude;
      AppTextView tvKlineAmplitude = ViewBindings.findChildViewById(rootView, id);
      if (tvKlineAmplitude == null) {
        break missingId;
      }

      id = R.id.tv_kline_close_quotation;
      AppTextView tvKlineCloseQuotation = ViewBindings.findChildViewById(rootView, id);
      if (tvKlineCloseQuotation == null) {
        break missingId;
      }

      id = R.id.tv_kline_max_highest;
      AppTextView tvKlineMaxHighest = ViewBindings.findChildViewById(rootView, id);
      if (tvKlineMaxHighest == null) {
        break missingId;
      }

      id = R.id.tv_kline_min_mum;
      AppTextView tvKlineMinMum = ViewBindings.findChildViewById(rootView, id);
      if (tvKlineMinMum == null) {
        break missingId;
      }

      id = R.id.tv_kline_opening_quotation;
      AppTextView tvKlineOpeningQuotation = ViewBindings.findChildViewById(rootView, id);
      if (tvKlineOpeningQuotation == null) {
        break missingId;
      }

      id = R.id.tv_kline_rise_and_fall;
      AppTextView tvKlineRiseAndFall = ViewBindings.findChildViewById(rootView, id);
      if (tvKlineRiseAndFall == null) {
        break missingId;
      }

      id = R.id.tv_low;
      AppTextView tvLow = ViewBindings.findChildViewById(rootView, id);
      if (tvLow == null) {
        break missingId;
      }

      id = R.id.tv_open;
      AppTextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      AppTextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      // This id keeps the mixed case of tv_rateChange; renaming it in the layout changes the R
      // field this line refers to.
      id = R.id.tv_rateChange;
      AppTextView tvRateChange = ViewBindings.findChildViewById(rootView, id);
      if (tvRateChange == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new KlineCrossInfoBinding((TintLinearLayout) rootView, tvClose, tvHigh,
          tvKlineAmplitude, tvKlineCloseQuotation, tvKlineMaxHighest, tvKlineMinMum,
          tvKlineOpeningQuotation, tvKlineRiseAndFall, tvLow, tvOpen, tvRate, tvRateChange, tvTime);
    }
    // The message carries the entry name, for example ending in id/tv_time when only that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
