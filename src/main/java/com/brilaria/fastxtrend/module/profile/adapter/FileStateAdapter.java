/*
 * Renders a list of status rows, each with a dot image, a title, a subtitle, a connector line
 * below, a connector line above and up to two card pictures. The StatusItem state picks the look:
 * 0 and 1 show title and time in grey or white with the lower line, 2 shows the title alone with
 * the upper line and the pictures, and 3 takes its title, colors and subtitle from the attached
 * CardVerifyInfo status. Row gravity follows the app language so Arabic rows align pictures to the
 * right. The click listener is only stored here.
 */
package com.brilaria.fastxtrend.module.profile.adapter;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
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

import app.funds.CardVerifyInfo;
import app.funds.StatusItem;

import java.util.List;

public class FileStateAdapter extends BaseListAdapter<StatusItem, BaseViewHolder> {

	public FileStateAdapter(List<StatusItem> list) {
		super(list);
	}

	@Override
	public int getItemLayoutId(int viewType) {
		return R.layout.item_fv_file_state_layout;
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
		LinearLayout imageLayout = (LinearLayout) holder.findView(R.id.ll_status_img_layout);

		// Pictures and their container start hidden on every bind so a recycled row shows them
		// only when the current item has a non-empty picture URL; with a null item the rest of the
		// row keeps whatever the previous binding left.
		imageView1.setVisibility(View.GONE);
		imageView2.setVisibility(View.GONE);
		imageLayout.setVisibility(View.GONE);

		if (item != null) {
			// Right-to-left layout for Arabic
			if (LanguageUtils.getLanguage(context).startsWith("ar")) {
				imageLayout.setGravity(Gravity.RIGHT);
			} else {
				imageLayout.setGravity(Gravity.LEFT);
			}
			// May be null; only states 2 and 3 read it, each behind a null check.
			CardVerifyInfo cardVerifyInfo = item.getPoiObj();
			// States 0 and 1 share one layout (24dp title margin, visible subtitle holding the
			// time, lower line only) and differ only in text color and dot drawable, grey versus
			// white.
			if (item.getState() == 0) {
				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleText.getLayoutParams();
				// The margin is changed on the row's existing params object; every branch sets it
				// because a recycled row still carries the previous item's value.
				layoutParams.topMargin = context.getResources().getDimensionPixelSize(R.dimen.margin_24dp);
				titleText.setText(item.getTitle());
				subText.setText(item.getTime());
				subText.setVisibility(View.VISIBLE);
				titleText.setTextColor(ContextCompat.getColor(context, R.color.color_6D778B));
				subText.setTextColor(ContextCompat.getColor(context, R.color.color_6D778B));
				compView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.oval_solid_6d778b));
				lineView.setVisibility(View.VISIBLE);
				lineViewTop.setVisibility(View.GONE);
			} else if (item.getState() == 1) {
				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleText.getLayoutParams();
				layoutParams.topMargin = context.getResources().getDimensionPixelSize(R.dimen.margin_24dp);
				titleText.setText(item.getTitle());
				subText.setText(item.getTime());
				subText.setVisibility(View.VISIBLE);
				titleText.setTextColor(ContextCompat.getColor(context, R.color.white));
				subText.setTextColor(ContextCompat.getColor(context, R.color.white));
				compView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.oval_solid_ffffff));
				lineView.setVisibility(View.VISIBLE);
				lineViewTop.setVisibility(View.GONE);
			}
			else if (item.getState() == 2) {
				titleText.setText(item.getTitle());
				subText.setVisibility(View.GONE);
				// Without a subtitle the title gets the larger 30dp margin, and the upper line
				// replaces the lower one.
				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleText.getLayoutParams();
				layoutParams.topMargin = context.getResources().getDimensionPixelSize(R.dimen.margin_30dp);
				titleText.setTextColor(ContextCompat.getColor(context, R.color.color_6D778B));
				compView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.oval_solid_6d778b));
				lineView.setVisibility(View.GONE);
				lineViewTop.setVisibility(View.VISIBLE);

				// Each picture is shown on its own; the container turns visible if either URL is
				// non-empty, so an item with only cardPic2 shows the container holding just the
				// second picture.
				if (cardVerifyInfo != null) {
					if (!TextUtils.isEmpty(cardVerifyInfo.getCardPic1())) {
						imageLayout.setVisibility(View.VISIBLE);
						imageView1.setVisibility(View.VISIBLE);
						imageView1.setImgPdfUrl(cardVerifyInfo.getCardPic1(), false);
					}
					if (!TextUtils.isEmpty(cardVerifyInfo.getCardPic2())) {
						imageLayout.setVisibility(View.VISIBLE);
						imageView2.setVisibility(View.VISIBLE);
						imageView2.setImgPdfUrl(cardVerifyInfo.getCardPic2(), false);
					}
				}
			}
			else if (item.getState() == 3) {

				// State 3 never uses the item's title: text, margin, colors and dot come from the
				// card status, and only for statuses 2, 3, 11 and 12; for any other status or a
				// null card those views keep their previous values.
				lineView.setVisibility(View.GONE);
				lineViewTop.setVisibility(View.VISIBLE);

				// Same picture handling as state 2; it runs before the status branch so that
				// status 3 can hide the container again.
				if (cardVerifyInfo != null) {
					if (!TextUtils.isEmpty(cardVerifyInfo.getCardPic1())) {
						imageLayout.setVisibility(View.VISIBLE);
						imageView1.setVisibility(View.VISIBLE);
						imageView1.setImgPdfUrl(cardVerifyInfo.getCardPic1(), false);
					}
					if (!TextUtils.isEmpty(cardVerifyInfo.getCardPic2())) {
						imageLayout.setVisibility(View.VISIBLE);
						imageView2.setVisibility(View.VISIBLE);
						imageView2.setImgPdfUrl(cardVerifyInfo.getCardPic2(), false);
					}
				}

				if (cardVerifyInfo != null) {
					// Card status 2: status text in white, no subtitle, 30dp margin, pictures left
					// visible.
					if (cardVerifyInfo.getStatus() == 2) {
						titleText.setText(cardVerifyInfo.getStatusText());
						RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleText.getLayoutParams();
						layoutParams.topMargin = context.getResources().getDimensionPixelSize(R.dimen.margin_30dp);
						subText.setVisibility(View.GONE);
						titleText.setTextColor(ContextCompat.getColor(context, R.color.white));
						compView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.oval_solid_ffffff));
					}else if (cardVerifyInfo.getStatus() == 3) {
						titleText.setText(cardVerifyInfo.getStatusText());
						RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleText.getLayoutParams();
						layoutParams.topMargin = context.getResources().getDimensionPixelSize(R.dimen.margin_24dp);
						subText.setVisibility(View.VISIBLE);
						subText.setText(cardVerifyInfo.getCardFailReason());
						titleText.setTextColor(ContextCompat.getColor(context, R.color.color_ff4164));
						subText.setTextColor(ContextCompat.getColor(context, R.color.color_ff4164));
						compView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.oval_solid_ff4164));
						imageLayout.setVisibility(View.GONE);
					}
					else if (cardVerifyInfo.getStatus() == 11 || cardVerifyInfo.getStatus() == 12) {
						titleText.setText(cardVerifyInfo.getStatusText());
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

	FileStateAdapter.FileStateItemClickListener itemClickListener;


	public interface FileStateItemClickListener {
		void onItemClick(int position, Object item);
	}

	public void setItemClickListener(FileStateItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

}
