/*
 * Holds typed references to the views of the act_scan_bankcard layout, among them a SurfaceView,
 * flash-switch views and a permission-request view group. inflate creates the tree and hands its
 * top RelativeLayout to bind. bind resolves nine children by id in a fixed order and either builds
 * the holder or throws a NullPointerException naming the first id not found. The binding shows or
 * hides nothing itself; callers work with the views through the final fields and getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppTextView;
import com.brilaria.trade211.R;

/**
 * 扫描银行卡
 */
public final class ScanBankcardBinding implements ViewBinding {
  /**
   * Top RelativeLayout, reached through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnRequestPermission;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgFlashSwitch;

  @NonNull
  public final LinearLayout lineBack;

  /**
   * 闪光灯
   */
  @NonNull
  public final LinearLayout lineFlashSwitch;

  /**
   * 权限页面
   */
  @NonNull
  public final LinearLayout lineNoPermission;

  /**
   * relSurface and surfaceView are looked up independently, and nothing in bind checks that one
   * contains the other.
   */
  @NonNull
  public final RelativeLayout relSurface;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final AppTextView tvFlashSwitch;

  /**
   * imgBack and imgFlashSwitch share a type, and so do the three line fields. Their order here
   * must therefore match bind's call, because a swap would still compile.
   */
  private ScanBankcardBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnRequestPermission, @NonNull ImageView imgBack,
      @NonNull ImageView imgFlashSwitch, @NonNull LinearLayout lineBack,
      @NonNull LinearLayout lineFlashSwitch, @NonNull LinearLayout lineNoPermission,
      @NonNull RelativeLayout relSurface, @NonNull SurfaceView surfaceView,
      @NonNull AppTextView tvFlashSwitch) {
    this.rootView = rootView;
    this.btnRequestPermission = btnRequestPermission;
    this.imgBack = imgBack;
    this.imgFlashSwitch = imgFlashSwitch;
    this.lineBack = lineBack;
    this.lineFlashSwitch = lineFlashSwitch;
    this.lineNoPermission = lineNoPermission;
    this.relSurface = relSurface;
    this.surfaceView = surfaceView;
    this.tvFlashSwitch = tvFlashSwitch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanBankcardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanBankcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's own top RelativeLayout.
    View root = inflater.inflate(R.layout.act_scan_bankcard, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanBankcardBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a break leaves it on the view that was not found.
    int id;
    missingId: {
      id = R.id.btn_request_permission;
      Button btnRequestPermission = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestPermission == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_flash_switch;
      ImageView imgFlashSwitch = ViewBindings.findChildViewById(rootView, id);
      if (imgFlashSwitch == null) {
        break missingId;
      }

      id = R.id.line_back;
      LinearLayout lineBack = ViewBindings.findChildViewById(rootView, id);
      if (lineBack == null) {
        break missingId;
      }

      id = R.id.line_flash_switch;
      LinearLayout lineFlashSwitch = ViewBindings.findChildViewById(rootView, id);
      if (lineFlashSwitch == null) {
        break missingId;
      }

      id = R.id.line_no_permission;
      LinearLayout lineNoPermission = ViewBindings.findChildViewById(rootView, id);
      if (lineNoPermission == null) {
        break missingId;
      }

      id = R.id.rel_surface;
      RelativeLayout relSurface = ViewBindings.findChildViewById(rootView, id);
      if (relSurface == null) {
        break missingId;
      }

      // This id is named surfaceView, unlike the snake_case ids around it. The layout must declare
      // it under that exact name.
      id = R.id.surfaceView;
      // A view of another type under this id throws ClassCastException at this assignment.
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.tv_flash_switch;
      AppTextView tvFlashSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashSwitch == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ScanBankcardBinding((RelativeLayout) rootView, btnRequestPermission, imgBack,
          imgFlashSwitch, lineBack, lineFlashSwitch, lineNoPermission, relSurface, surfaceView,
          tvFlashSwitch);
    }
    // For example, if line_no_permission is absent, the first five lookups succeed, the sixth
    // breaks out, and the message carries line_no_permission's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
