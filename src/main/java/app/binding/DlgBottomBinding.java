/*
 * Binds a cancel button, a commit button and a divider view from include_dlg_bottom after
 * inflating that layout straight into an existing parent. The root this binding exposes is the
 * parent itself, not a view of its own. bind searches that parent for all three IDs and throws a
 * NullPointerException naming the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppButton;
import com.brilaria.trade211.R;

import java.util.Objects;

public final class DlgBottomBinding implements ViewBinding {
	/**
	 * Holds the parent passed to inflateInto, so getRoot returns a container the caller already
	 * owns.
	 */
	@NonNull
	private final View root;

	@NonNull
	public final AppButton cancelButton;

	@NonNull
	public final AppButton commitButton;

	@NonNull
	public final View line;

	private DlgBottomBinding(@NonNull View rootView, @NonNull AppButton btnCancel,
			@NonNull AppButton btnCommit, @NonNull View viewLine) {
		this.root = rootView;
		this.cancelButton = btnCancel;
		this.commitButton = btnCommit;
		this.line = viewLine;
	}

	@Override
	@NonNull
	public View getRoot() {
		return root;
	}

	@NonNull
	public static DlgBottomBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = R.id.btn_cancel;
			AppButton btnCancel = ViewBindings.findChildViewById(rootView, id);
			if (btnCancel == null) {
				break missingId;
			}

			id = R.id.btn_commit;
			AppButton btnCommit = ViewBindings.findChildViewById(rootView, id);
			if (btnCommit == null) {
				break missingId;
			}

			id = R.id.view_line;
			View viewLine = ViewBindings.findChildViewById(rootView, id);
			if (viewLine == null) {
				break missingId;
			}

			return new DlgBottomBinding(rootView, btnCancel, btnCommit, viewLine);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	/**
	 * inflate with a non-null root attaches the layout's views to parent and returns parent, so
	 * bind is given parent. Any views parent already held are searched as well.
	 */
	@NonNull
	public static DlgBottomBinding inflateInto(@NonNull LayoutInflater inflater,
			@NonNull ViewGroup parent) {
		Objects.requireNonNull(parent, "parent");
		inflater.inflate(R.layout.include_dlg_bottom, parent);
		return bind(parent);
	}
}
