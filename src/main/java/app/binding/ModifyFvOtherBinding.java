/*
 * Binds the frag_modify_fv_other layout's views to typed fields. inflate builds the layout and
 * passes its root to bind. bind looks up six required descendants by ID, reuses the root as
 * rootLayout, and passes everything to the private constructor. A missing view aborts with a
 * NullPointerException that names the first absent ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.trade211.R;

public final class ModifyFvOtherBinding implements ViewBinding {
	@NonNull
	private final LinearLayout root;

	@NonNull
	public final ImageView close;

	@NonNull
	public final LinearLayout emptyLayout;

	@NonNull
	public final LinearLayout leftLayout;

	@NonNull
	public final LinearLayout rightLayout;

	@NonNull
	public final RecyclerView recyclerView;

	/**
	 * Refers to the same LinearLayout that getRoot returns, not a separate child.
	 */
	@NonNull
	public final LinearLayout rootLayout;

	@NonNull
	public final TextView title;

	/**
	 * rootView_ becomes root and rootView becomes rootLayout. bind passes one object for both
	 * parameters.
	 */
	private ModifyFvOtherBinding(@NonNull LinearLayout rootView_, @NonNull ImageView ivClose,
			@NonNull LinearLayout llEmpty, @NonNull LinearLayout llLeft,
			@NonNull LinearLayout llRight, @NonNull RecyclerView recyclerView,
			@NonNull LinearLayout rootView, @NonNull TextView tvTitle) {
		this.root = rootView_;
		this.close = ivClose;
		this.emptyLayout = llEmpty;
		this.leftLayout = llLeft;
		this.rightLayout = llRight;
		this.recyclerView = recyclerView;
		this.rootLayout = rootView;
		this.title = tvTitle;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return root;
	}

	/**
	 * Each null lookup breaks out of the missingId block with id holding that ID. If ll_left is
	 * missing, for instance, ll_right, recycler_view and tv_title are never searched and the
	 * message names ll_left.
	 */
	@NonNull
	public static ModifyFvOtherBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = R.id.iv_close;
			ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
			if (ivClose == null) {
				break missingId;
			}

			id = R.id.ll_empty;
			LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
			if (llEmpty == null) {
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

			id = R.id.recycler_view;
			RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
			if (recyclerView == null) {
				break missingId;
			}

			// The root view itself doubles as the root layout
			LinearLayout rootView_ = (LinearLayout) rootView;

			// The root was cast above, so a root that is not a LinearLayout throws
			// ClassCastException before tv_title is checked.
			id = R.id.tv_title;
			TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvTitle == null) {
				break missingId;
			}

			return new ModifyFvOtherBinding(rootView_, ivClose, llEmpty, llLeft,
					llRight, recyclerView, rootView_, tvTitle);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	/**
	 * Inflates detached so bind receives the layout root, then attaches only when asked.
	 * attachToParent true with a null parent fails at addView.
	 */
	@NonNull
	public static ModifyFvOtherBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.frag_modify_fv_other, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * No parent, so the root is returned unattached and without parent-derived layout params.
	 */
	@NonNull
	public static ModifyFvOtherBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}
}
