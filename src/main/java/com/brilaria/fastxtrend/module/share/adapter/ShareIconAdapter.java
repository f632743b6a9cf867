/*
 * Binds a list of ShareItem entries to share-target rows, each showing a round icon and a label.
 * The base adapter calls getItemLayoutId and bindItem, and this class only picks the row layout
 * and fills its two views from the item's icon resource and name.
 */
package com.brilaria.fastxtrend.module.share.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.brilaria.fastxtrend.module.share.entity.ShareItem;
import com.brilaria.fastxtrend.view.rv.BaseListAdapter;
import com.brilaria.fastxtrend.view.rv.BaseViewHolder;
import com.brilaria.trade211.R;

import java.util.List;

public class ShareIconAdapter extends BaseListAdapter<ShareItem, BaseViewHolder> {

    public ShareIconAdapter(List<ShareItem> items) {
        super(items);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_shar_icon_layout;
    }

    @Override
    protected void bindItem(BaseViewHolder holder, int bindPosition, ShareItem data) {
        ImageView shareIcon = (ImageView) holder.findView(R.id.iv_shar_icon);
        TextView shareName = (TextView) holder.findView(R.id.tv_shar_name);

        if (shareIcon != null) {
            // The icon resource is turned into a Drawable with the adapter's context, and Glide
            // crops it to a circle before placing it in the view, so square artwork appears round.
            Glide.with(shareIcon.getContext())
                    .load(ContextCompat.getDrawable(context, data.getIconRes()))
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(shareIcon);
            // The label is set only inside the icon check, so a row without the icon view also
            // shows no name.
            shareName.setText(data.getName());
        }
    }

}
