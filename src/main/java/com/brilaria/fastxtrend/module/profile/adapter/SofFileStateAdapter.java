/*
 * Renders source-of-funds status rows: a dot image, title, subtitle, lower and upper connector
 * lines, and up to three pictures in a horizontal scroll view. The StatusItem state picks the
 * look: 0 and 1 show title and time in grey or white, 2 shows the title with the upper line and
 * the pictures, and 3 also styles the row from the boxed status of the attached SourceDetail. The
 * inner picture row is aligned right for Arabic and left otherwise. The click listener is only
 * stored here.
 */
package com.brilaria.fastxtrend.module.profile.adapter;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.common.lib.language.LanguageUtils;
import com.brilaria.fastxtrend.module.profile.view.FvUploadImageView;
import com.brilaria.fastxtrend.view.rv.BaseListAdapter;
import com.brilaria.fastxtrend.view.rv.BaseViewHolder;
import com.brilaria.trade211.R;

import app.funds.FundsSource;
import app.funds.StatusItem;

import java.util.List;

public class SofFileStateAdapter extends BaseListAdapter<StatusItem, BaseViewHolder> {

	public SofFileStateAdapter(List<StatusItem> list) {
		super(list);
	}

	@Override
	public int getItemLayoutId(int viewType) {
		return R.layout.item_fv_sof_file_state_layout;
	}

	@Override
	protected void bindItem(BaseViewHolder holder, int bindPosition, StatusItem item) {
		ImageView lineView = (ImageView) holder.findView(R.id.view_fv_state_line);
		ImageView lineViewTop = (ImageView) holder.findView(R.id.view_fv_state_line_top);
		ImageView compView = (ImageView) holder.findView(R.id.iv_fv_state_comp);
		TextView titleText = (TextView) holder.findView(R.id.tv_fv_state_title);
		TextView subText = (TextView) holder.findView(R.id.tv_fv_state_subtitle);
		FvUploadImageView imageView1 = (FvUploadImageView) holder.findView(R.id.iv_status_img_1);
		FvUploadImageView imageView2 = (FvUploadImageView) holder.findView(R.id.iv_status_img_2);
		FvUploadImageView imageView3 = (FvUploadImageView) holder.findView(R.id.iv_status_img_3);
		// The scroll view is the part whose visibility is toggled, while gravity is set on the
		// LinearLayout inside it.
		HorizontalScrollView scrollLayout = (HorizontalScrollView) holder.findView(R.id.ll_status_img_layout);
		LinearLayout imageLayout = (LinearLayout) holder.findView(R.id.line_status_img_layout);

		// All three pictures and the scroll view start hidden on every bind so a recycled row
		// shows only the current item's pictures; a null item leaves the other views as the
		// previous binding set them.
		imageView1.setVisibility(View.GONE);
		imageView2.setVisibility(View.GONE);
		imageView3.setVisibility(View.GONE);
		scrollLayout.setVisibility(View.GONE);

		if (item != null) {
			// May be null; only states 2 and 3 read it, each behind a null check.
			FundsSource.SourceDetail sourceDetail = item.getSofObj();
			// Right-to-left layout for Arabic
			if (LanguageUtils.getLanguage(context).startsWith("ar")) {
				imageLayout.setGravity(Gravity.RIGHT);
			} else {
				imageLayout.setGravity(Gravity.LEFT);
			}
			// State 0: grey title and time with a 24dp title margin and only the lower line
			// visible.
			if (item.getState() == 0) {
				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleText.getLayoutParams();
				layoutParams.topMargin = context.getResources().getDimensionPixelSize(R.dimen.margin_24dp);
				titleText.setText(item.getTitle());
				subText.setText(item.getTime());
				titleText.setTextColor(ContextCompat.getColor(context, R.color.color_6D778B));
				subText.setTextColor(ContextCompat.getColor(context, R.color.color_6D778B));
				subText.setVisibility(View.VISIBLE);
				compView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.oval_solid_6d778b));
				lineView.setVisibility(View.VISIBLE);
				lineViewTop.setVisibility(View.GONE);
			} else if (item.getState() == 1) {
				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleText.getLayoutParams();
				layoutParams.topMargin = context.getResources().getDimensionPixelSize(R.dimen.margin_24dp);
				titleText.setText(item.getTitle());
				subText.setText(item.getTime());
				titleText.setTextColor(ContextCompat.getColor(context, R.color.white));
				subText.setTextColor(ContextCompat.getColor(context, R.color.white));
				subText.setVisibility(View.VISIBLE);
				compView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.oval_solid_ffffff));
				lineView.setVisibility(View.VISIBLE);
				lineViewTop.setVisibility(View.GONE);
			}
			else if (item.getState() == 2) {
				// State 2 has no subtitle, so the title takes the 30dp margin and the upper line
				// replaces the lower one.
				titleText.setText(item.getTitle());
				subText.setVisibility(View.GONE);
				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleText.getLayoutParams();
				layoutParams.topMargin = context.getResources().getDimensionPixelSize(R.dimen.margin_30dp);
				titleText.setTextColor(ContextCompat.getColor(context, R.color.color_6D778B));
				compView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.oval_solid_6d778b));
				lineView.setVisibility(View.GONE);
				lineViewTop.setVisibility(View.VISIBLE);

				// Each of the three URLs is checked separately and any non-empty one shows the
				// scroll view; with only pic1 and pic3 set, the first and third pictures show and
				// the second stays hidden.
				if (sourceDetail != null) {
					if (!TextUtils.isEmpty(sourceDetail.getCardPic1Value())) {
						scrollLayout.setVisibility(View.VISIBLE);
						imageView1.setVisibility(View.VISIBLE);
						imageView1.setImgPdfUrl(sourceDetail.getCardPic1Value(), false);
					}
					if (!TextUtils.isEmpty(sourceDetail.getCardPic2Value())) {
						scrollLayout.setVisibility(View.VISIBLE);
						imageView2.setVisibility(View.VISIBLE);
						imageView2.setImgPdfUrl(sourceDetail.getCardPic2Value(), false);
					}
					if (!TextUtils.isEmpty(sourceDetail.getCardPic3Value())) {
						scrollLayout.setVisibility(View.VISIBLE);
						imageView3.setVisibility(View.VISIBLE);
						imageView3.setImgPdfUrl(sourceDetail.getCardPic3Value(), false);
					}
				}
			}
			else if (item.getState() == 3) {

				lineView.setVisibility(View.GONE);
				lineViewTop.setVisibility(View.VISIBLE);
				// Unlike the card adapter, state 3 always sets the item's own title first; the
				// status branch below then sets margin, colors, subtitle and dot.
				titleText.setText(item.getTitle());
				
				// Pictures are filled before the status branch so that status 3 can hide the
				// scroll view again afterwards.
				if (sourceDetail != null) {
					if (!TextUtils.isEmpty(sourceDetail.getCardPic1Value())) {
						scrollLayout.setVisibility(View.VISIBLE);
						imageView1.setVisibility(View.VISIBLE);
						imageView1.setImgPdfUrl(sourceDetail.getCardPic1Value(), false);
					}
					if (!TextUtils.isEmpty(sourceDetail.getCardPic2Value())) {
						scrollLayout.setVisibility(View.VISIBLE);
						imageView2.setVisibility(View.VISIBLE);
						imageView2.setImgPdfUrl(sourceDetail.getCardPic2Value(), false);
					}
					if (!TextUtils.isEmpty(sourceDetail.getCardPic3Value())) {
						scrollLayout.setVisibility(View.VISIBLE);
						imageView3.setVisibility(View.VISIBLE);
						imageView3.setImgPdfUrl(sourceDetail.getCardPic3Value(), false);
					}

					// getStatus returns a boxed value, so each branch checks for null before the
					// comparisons unbox it. Status 5 or 2 gives a white title, no subtitle and a
					// 30dp margin.
					if (sourceDetail.getStatus() != null && (sourceDetail.getStatus() == 5 || sourceDetail.getStatus() == 2)) {
						RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleText.getLayoutParams();
						layoutParams.topMargin = context.getResources().getDimensionPixelSize(R.dimen.margin_30dp);
						subText.setVisibility(View.GONE);
						titleText.setTextColor(ContextCompat.getColor(context, R.color.white));
						compView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.oval_solid_ffffff));
					}else if (sourceDetail.getStatus() != null && sourceDetail.getStatus() == 3) {
						RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleText.getLayoutParams();
						layoutParams.topMargin = context.getResources().getDimensionPixelSize(R.dimen.margin_24dp);
						subText.setVisibility(View.VISIBLE);
						subText.setText(sourceDetail.getCardFailReasonValue());
						titleText.setTextColor(ContextCompat.getColor(context, R.color.color_ff4164));
						subText.setTextColor(ContextCompat.getColor(context, R.color.color_ff4164));
						compView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.oval_solid_ff4164));
						scrollLayout.setVisibility(View.GONE);
					}
					else if (sourceDetail.getStatus() != null && (sourceDetail.getStatus() == 11 || sourceDetail.getStatus() == 12)) {
						RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleText.getLayoutParams();
						layoutParams.topMargin = context.getResources().getDimensionPixelSize(R.dimen.margin_30dp);
						subText.setVisibility(View.GONE);
						titleText.setTextColor(ContextCompat.getColor(context, R.color.color_ff4164));
						compView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.oval_solid_ff4164));
					}
				}
			}
		}
	}

	SofFileStateItemClickListener itemClickListener;


	public interface SofFileStateItemClickListener {
		void onItemClick(int position, Object item);
	}

	public void setItemClickListener(SofFileStateItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

}
