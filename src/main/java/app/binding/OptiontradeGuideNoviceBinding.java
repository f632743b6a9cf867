/*
 * Binds the optiontrade_guide_novice layout to one looked-up LinearLayout, line_novice_guide, and
 * to its RelativeLayout root, which is exposed both through getRoot and as relNoviceContent. The
 * inflate methods build the layout and call bind, which throws a NullPointerException naming
 * line_novice_guide if that child is absent.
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
import androidx.viewbinding.ViewBindings;

import com.brilaria.trade211.R;

public final class OptiontradeGuideNoviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout lineNoviceGuide;

  /**
   * Same object as the root, assigned in bind by casting rather than found by id.
   */
  @NonNull
  public final RelativeLayout relNoviceContent;

  private OptiontradeGuideNoviceBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout lineNoviceGuide, @NonNull RelativeLayout relNoviceContent) {
    this.rootView = rootView;
    this.lineNoviceGuide = lineNoviceGuide;
    this.relNoviceContent = relNoviceContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptiontradeGuideNoviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptiontradeGuideNoviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is not left to the inflater; addView below does it when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.optiontrade_guide_novice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptiontradeGuideNoviceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.line_novice_guide;
      LinearLayout lineNoviceGuide = ViewBindings.findChildViewById(rootView, id);
      if (lineNoviceGuide == null) {
        break missingId;
      }

      // Reaching here means the only lookup succeeded; both casts apply to the same root, so a
      // root that is not a RelativeLayout fails at this line.
      RelativeLayout relNoviceContent = (RelativeLayout) rootView;

      return new OptiontradeGuideNoviceBinding((RelativeLayout) rootView, lineNoviceGuide,
          relNoviceContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
