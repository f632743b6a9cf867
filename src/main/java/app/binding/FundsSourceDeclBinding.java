/*
 * Binds the funds_frag_souce_decl layout, whose root is a LinearLayout, to typed fields. inflate
 * builds the tree and calls bind, which takes the root as fundsContentLayout and looks up three
 * children by id before building the binding. The first missing id stops the search and is named
 * in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppTextView;
import com.brilaria.trade211.R;

public final class FundsSourceDeclBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root returned by getRoot; bind assigns it by cast, not by id.
   */
  @NonNull
  public final LinearLayout fundsContentLayout;

  /**
   * Typed as the AndroidX LinearLayoutCompat, so the view in the layout must be that class or a
   * subclass.
   */
  @NonNull
  public final LinearLayoutCompat llFundsSelect;

  @NonNull
  public final LinearLayout llPfvParent;

  @NonNull
  public final AppTextView tvFundsSource;

  private FundsSourceDeclBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fundsContentLayout, @NonNull LinearLayoutCompat llFundsSelect,
      @NonNull LinearLayout llPfvParent, @NonNull AppTextView tvFundsSource) {
    this.rootView = rootView;
    this.fundsContentLayout = fundsContentLayout;
    this.llFundsSelect = llFundsSelect;
    this.llPfvParent = llPfvParent;
    this.tvFundsSource = tvFundsSource;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FundsSourceDeclBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FundsSourceDeclBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.funds_frag_souce_decl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FundsSourceDeclBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      // The root is taken directly because findChildViewById only searches below rootView. This
      // cast, like the one in the return, throws ClassCastException for a non-LinearLayout root,
      // and it runs before any id is assigned.
      LinearLayout fundsContentLayout = (LinearLayout) rootView;

      id = R.id.ll_funds_select;
      LinearLayoutCompat llFundsSelect = ViewBindings.findChildViewById(rootView, id);
      if (llFundsSelect == null) {
        break missingId;
      }

      id = R.id.ll_pfv_parent;
      LinearLayout llPfvParent = ViewBindings.findChildViewById(rootView, id);
      if (llPfvParent == null) {
        break missingId;
      }

      id = R.id.tv_funds_source;
      AppTextView tvFundsSource = ViewBindings.findChildViewById(rootView, id);
      if (tvFundsSource == null) {
        break missingId;
      }

      return new FundsSourceDeclBinding((LinearLayout) rootView, fundsContentLayout, llFundsSelect,
          llPfvParent, tvFundsSource);
    }
    // id names the lookup that failed; with ll_funds_select present but ll_pfv_parent missing, the
    // message reports ll_pfv_parent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
