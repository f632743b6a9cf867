/*
 * Binds the dialog_user_checkin_disruption layout, whose LinearLayout root holds one required
 * ImageView with ID img_close. inflate creates the view tree and bind looks up that single child.
 * If the child is absent, bind throws a NullPointerException carrying its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.trade211.R;

public final class UserCheckinDisruptionBinding implements ViewBinding {
	@NonNull
	private final LinearLayout root;

	@NonNull
	public final ImageView closeImage;

	private UserCheckinDisruptionBinding(@NonNull LinearLayout rootView,
			@NonNull ImageView imgClose) {
		this.root = rootView;
		this.closeImage = imgClose;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return root;
	}

	/**
	 * With a single lookup, the missingId block either returns the binding or breaks straight to
	 * the throw with id equal to R.id.img_close.
	 */
	@NonNull
	public static UserCheckinDisruptionBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = R.id.img_close;
			ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
			if (imgClose == null) {
				break missingId;
			}

			return new UserCheckinDisruptionBinding((LinearLayout) rootView, imgClose);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	/**
	 * Keeps attachToRoot false so bind gets the dialog's root, not parent. parent must be non-null
	 * when attachToParent is true.
	 */
	@NonNull
	public static UserCheckinDisruptionBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.dialog_user_checkin_disruption, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static UserCheckinDisruptionBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}
}
