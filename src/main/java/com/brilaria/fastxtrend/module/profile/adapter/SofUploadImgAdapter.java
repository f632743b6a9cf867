/*
 * RecyclerView adapter that shows UploadInfo entries as fixed-size upload tiles, each an
 * FvUploadImageViewSof found inside an inflated layout. onCreateViewHolder sizes each tile to half
 * the screen width minus fixed margins, and bindSofItem loads the picture or resets the tile,
 * applies the tip and sample settings and forwards the tile's callbacks to the registered
 * SofUploadImgListener with the current adapter position. setData swaps the list and refreshes
 * through notifyWhenIdle, which defers the refresh while the RecyclerView is computing layout.
 */
package com.brilaria.fastxtrend.module.profile.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.fastxtrend.module.profile.view.FvUploadImageView;
import com.brilaria.fastxtrend.module.profile.view.FvUploadImageViewSof;
import com.brilaria.fastxtrend.view.rv.BaseViewHolder;
import com.brilaria.trade211.R;

import app.funds.UploadInfo;
import com.brilaria.fastxtrend.tools.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class SofUploadImgAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public interface SofUploadImgListener {
        void onUploadRequest(boolean isPDF, int position, UploadInfo item);

        void onCloseClick(int position, UploadInfo item);

        void onSampleClick(int position, UploadInfo item);

        void onRetryClick(int position, UploadInfo item);

        void onPreviewClick(int position, UploadInfo item);
    }

    /**
     * Held by reference: setData stores the caller's list and getData returns the same object, so
     * changes made through either show up at the next bind without any notification.
     */
    private List<UploadInfo> items;
    private SofUploadImgListener uploadImgListener;

    public SofUploadImgAdapter(List<UploadInfo> list) {
        // A null list becomes an empty one so getItemCount and onBindViewHolder never see null.
        items = list == null ? new ArrayList<UploadInfo>() : list;
    }

    protected void bindSofItem(BaseViewHolder holder, UploadInfo uploadInfo) {
        FvUploadImageViewSof iv = (FvUploadImageViewSof) holder.findView(R.id.fv_sof_img_view);

        // The item at position 2 gets an extra end margin
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) iv.getLayoutParams();
        if (holder.getBindingAdapterPosition() == 2) {
            layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, iv.getResources().getDimensionPixelSize(R.dimen.margin_44dp), layoutParams.bottomMargin);
        } else {
            // Every other position resets the right margin to 0, because a recycled holder may
            // still carry the wider margin from position 2.
            layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, 0, layoutParams.bottomMargin);
        }

        // With a null entry the tile keeps its previous image and listener.
        if (uploadInfo != null) {
            if (!TextUtils.isEmpty(uploadInfo.getPic())) {
                iv.setImgPdfUrl(uploadInfo.getPic());
            } else {
                iv.reset();
            }
            // An empty tip leaves any tip already on the recycled tile in place.
            if (!TextUtils.isEmpty(uploadInfo.getTipMessage())) {
                iv.setTipMessage(uploadInfo.getTipMessage());
            }
            iv.setSampleView(uploadInfo.isHideSampleView());

            // A new listener replaces the old one on each bind; the position is read when the
            // callback fires so it reflects later moves, while the entry is the one captured at
            // bind time.
            iv.setUploadImgListener(new FvUploadImageView.UploadImgListener() {
                @Override
                public void onPdfChecked(boolean isPdf) {
                    uploadImgListener.onUploadRequest(isPdf, holder.getBindingAdapterPosition(), uploadInfo);
                }

                @Override
                public void onUploadRequested() {
                    uploadImgListener.onRetryClick(holder.getBindingAdapterPosition(), uploadInfo);
                }

                @Override
                public void onDeleteRequested() {
                    uploadImgListener.onPreviewClick(holder.getBindingAdapterPosition(), uploadInfo);
                }

                @Override
                public void onImageShown() {
                    uploadImgListener.onSampleClick(holder.getBindingAdapterPosition(), uploadInfo);
                }

                @Override
                public void onSampleRequested() {
                    uploadImgListener.onCloseClick(holder.getBindingAdapterPosition(), uploadInfo);
                }
            });
        }
    }

    // Defers the refresh while the RecyclerView is still laying out
    public void notifyWhenIdle(RecyclerView rv) {
        // With a null RecyclerView nothing is notified, so setData only swaps the list.
        if (rv != null) {
            // RecyclerView rejects data-change notifications made during layout, so the refresh is
            // posted to run after the current layout pass.
            if (rv.isComputingLayout()) {
                rv.post(() -> notifyDataChanged());
            } else {
                notifyDataSetChanged();
            }
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fv_sof_adapter_layout, parent, false);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        int width = ListUtils.getScreenWidth(parent.getContext());
        int heightDimens = parent.getResources().getDimensionPixelSize(R.dimen.margin_180dp);
        // Two items side by side, minus the horizontal margins
        int itemWidth = (width - parent.getResources().getDimensionPixelSize(R.dimen.margin_88dp) - parent.getResources().getDimensionPixelSize(R.dimen.margin_4dp)) / 2;
        layoutParams.width = itemWidth;
        layoutParams.height = heightDimens;
        view.setLayoutParams(layoutParams);
        return new BaseViewHolder(view);
    }


    public void setData(List<UploadInfo> list, RecyclerView rv) {
        // Same null handling as the constructor; the refresh depends on rv as described in
        // notifyWhenIdle.
        items = list == null ? new ArrayList<UploadInfo>() : list;
        notifyWhenIdle(rv);
    }

    private void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public List<UploadInfo> getData() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The entry is looked up by the holder's binding position rather than the position
        // argument.
        bindSofItem(holder, items.get(holder.getBindingAdapterPosition()));
    }

    public void setUploadImgListener(SofUploadImgListener uploadImgListener) {
        this.uploadImgListener = uploadImgListener;
    }
}
