/*
 * Binds ShareItem entries into icon-and-name cells. The icon is a drawable resource loaded through
 * Glide with a circle crop, and the name is plain text.
 */
package com.brilaria.fastxtrend.module.invitefriends.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.brilaria.fastxtrend.module.share.entity.ShareItem;
import com.brilaria.fastxtrend.view.rv.BaseListAdapter;
import com.brilaria.fastxtrend.view.rv.BaseViewHolder;
import com.brilaria.trade211.R;

import java.util.List;

public class ShareIconAdapter extends BaseListAdapter<ShareItem, BaseViewHolder> {


    @Override
    protected void bindItem(BaseViewHolder holder, int position, ShareItem data) {

        ImageView iconImage = (ImageView) holder.findView(R.id.iv_shar_icon);
        TextView nameText = (TextView) holder.findView(R.id.tv_shar_name);
        // Both views are filled only when the icon view exists in the layout. Without it, the name
        // is left unset as well.
        if (iconImage != null) {
            // Glide is given a Drawable already resolved by ContextCompat from the item's resource
            // id, not the id itself.
            Glide.with(iconImage.getContext()).load(androidx.core.content.ContextCompat.getDrawable(context, data.getIconRes())).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iconImage);
            nameText.setText(data.getName());
        }

    }

    public ShareIconAdapter(List<ShareItem> data) {
        super(data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_invite_shar_icon_layout;
    }

}
