/*
 * Wraps a chat item layout whose LinearLayout root holds a level image and two text views, and
 * exposes each as a typed final field. Both inflate overloads create the view tree and pass it to
 * bind, which resolves the children and builds the instance only if all of them exist, so a
 * returned binding never has a null field.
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

public final class ImChatItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgLevel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSendUser;

  private ImChatItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgLevel,
      @NonNull TextView tvContent, @NonNull TextView tvSendUser) {
    this.rootView = rootView;
    this.imgLevel = imgLevel;
    this.tvContent = tvContent;
    this.tvSendUser = tvSendUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImChatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater take layout params from parent
    // without adding the view, so bind always receives the item root.
    View root = inflater.inflate(R.layout.im_chat_item, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImChatItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first missing child; e.g. if
    // tv_content is absent, img_level passes, id becomes R.id.tv_content and the exception names
    // that entry.
    missingId: {
      id = R.id.img_level;
      ImageView imgLevel = ViewBindings.findChildViewById(rootView, R.id.img_level);
      if (imgLevel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_send_user;
      TextView tvSendUser = ViewBindings.findChildViewById(rootView, R.id.tv_send_user);
      if (tvSendUser == null) {
        break missingId;
      }

      return new ImChatItemBinding((LinearLayout) rootView, imgLevel, tvContent, tvSendUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
