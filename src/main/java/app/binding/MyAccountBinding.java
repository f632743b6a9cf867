/*
 * Binds the my-account layout, whose LinearLayout root holds a close icon, left and right
 * containers, and title and content text. The root is kept in a field named root and returned by
 * getRoot. inflate creates the tree and hands it to bind, which checks all five children in order
 * and throws on the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.trade211.R;

public final class MyAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private MyAccountBinding(@NonNull LinearLayout root, @NonNull ImageView ivClose,
      @NonNull LinearLayout llLeft, @NonNull LinearLayout llRight, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.root = root;
    this.ivClose = ivClose;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree: no parent means no parent layout parameters, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is allowed here, but attachToParent must then be false, since the add below
    // dereferences parent.
    View root = inflater.inflate(R.layout.frag_my_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyAccountBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out carries the failing ID in id. For example, a layout without tv_title reaches
    // the throw with id equal to R.id.tv_title after the first four lookups succeed.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new MyAccountBinding((LinearLayout) rootView, ivClose, llLeft, llRight, tvContent,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
