/*
 * RecyclerView adapter that shows UploadInfo entries as upload tiles, each holder's item view
 * being an FvUploadImageView created directly in code. Binding loads the picture or resets the
 * tile, sets the tip and forwards the tile's callbacks to the registered UploadImgListener along
 * with the current adapter position. setData swaps the list and refreshes through notifyWhenIdle,
 * which posts the refresh while the RecyclerView is computing layout.
 */
package com.brilaria.fastxtrend.module.profile.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.fastxtrend.module.profile.view.FvUploadImageView;
import com.brilaria.fastxtrend.view.rv.BaseViewHolder;

import app.funds.UploadInfo;

import java.util.ArrayList;
import java.util.List;

public class UploadImgAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public interface UploadImgListener {
        void onUploadRequest(boolean isPDF, int position, UploadInfo item);

        void onCloseClick(int position, UploadInfo item);

        void onSampleClick(int position, UploadInfo item);

        void onRetryClick(int position, UploadInfo item);

        void onPreviewClick(int position, UploadInfo item);
    }

    /**
     * items is held by reference, with null replaced by an empty list; uploadImgListener is set
     * through setUploadImgListener.
     */
    private List<UploadInfo> items;
    private UploadImgListener uploadImgListener;

    public UploadImgAdapter(List<UploadInfo> list) {
        items = list == null ? new ArrayList<UploadInfo>() : list;
    }

    protected void bindUploadItem(BaseViewHolder holder, UploadInfo uploadInfo) {
        // The cast holds because onCreateViewHolder makes the FvUploadImageView itself the item
        // view.
        FvUploadImageView iv = (FvUploadImageView) holder.itemView;
        if (uploadInfo != null) {
            // An empty pic resets the view, so a recycled row never shows another item's image. A
            // tip message is only ever set, never cleared.
            if (!TextUtils.isEmpty(uploadInfo.getPic())) {
                iv.setImgPdfUrl(uploadInfo.getPic());

            } else {
                iv.reset();
            }
            if (!TextUtils.isEmpty(uploadInfo.getTipMessage())) {
                iv.setTipMessage(uploadInfo.getTipMessage());
            }

            // Replaced on every bind; the position is read when the callback fires, while the
            // entry is the one captured at bind time.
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
        if (rv != null) {
            // Notifying a RecyclerView while it computes layout is rejected, so the refresh is
            // posted to run after the pass; a null view skips the refresh entirely.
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
        // No layout params are set here, so the tile's size comes from the defaults the
        // RecyclerView applies when it adds the view.
        FvUploadImageView imageView = new FvUploadImageView(parent.getContext());
        return new BaseViewHolder(imageView);
    }


    public void setData(List<UploadInfo> list, RecyclerView rv) {
        // The caller's list is stored as is and returned as the same object by getData.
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
        // The entry is fetched by the holder's binding position rather than the position argument.
        bindUploadItem(holder, items.get(holder.getBindingAdapterPosition()));
    }

    public void setUploadImgListener(UploadImgListener uploadImgListener) {
        this.uploadImgListener = uploadImgListener;
    }
}
