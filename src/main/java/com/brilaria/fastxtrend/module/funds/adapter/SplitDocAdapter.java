/*
 * Shows a list of DocumentInfo rows, each with a name, a status label and at most one action:
 * upload or view, chosen by the document's status. Taps go to a DocActionListener with the
 * document's pic type, document type and SupportPic model. The poiStatus given at construction can
 * block uploads of pic type 2 and show a toast instead, which needs the context to be a
 * BaseActivity.
 */
package com.brilaria.fastxtrend.module.funds.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.funds.SupportPic;

import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.module.me.entity.DocumentInfo;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.ViewFinder;
import com.brilaria.trade211.R;


import java.util.ArrayList;
import java.util.List;
import listener.ViewClickListener;

public class SplitDocAdapter extends RecyclerView.Adapter {

    Context context;
    List<DocumentInfo> splitList;
    DocActionListener docListener;
    /**
     * Read only by the upload click handler; it is fixed for the adapter's lifetime.
     */
    int poiStatus;

    public SplitDocAdapter(Context context, List<DocumentInfo> variants, int poiStatus) {
        this.context = context;
        this.splitList = variants;
        this.poiStatus = poiStatus;

        // A null list becomes an empty one so that getItemCount never dereferences null; a
        // non-null list is held as passed in.
        if (variants == null) {
            splitList = new ArrayList<>();
        }
    }

    /**
     * May stay null: the view tap then does nothing, and the upload tap still shows the toast in
     * the blocked case.
     */
    public void setDocListener(DocActionListener itemClickListener) {
        this.docListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return splitList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view_item = LayoutInflater.from(context).inflate(R.layout.item_cash_out_need_wirte_informtion, parent, false);
        return new DocViewHolder(view_item);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder only ever creates DocViewHolder.
        DocViewHolder variantViewHolder = (DocViewHolder) holder;
        final DocumentInfo doc = splitList.get(position);

        variantViewHolder.nameText.setText(doc.getDocumentName());

        variantViewHolder.stateText.setVisibility(View.VISIBLE);

        // Only statuses 0, 1, 12 and 3 get a label; any other status hides it. For example, status
        // 2 hides the label but still shows the view action below.
        if (doc.getStatus() == 0) {
            variantViewHolder.stateText.setText(context.getString(R.string.s4_254));
        } else if (doc.getStatus() == 1) {
            variantViewHolder.stateText.setText(context.getString(R.string.s4_255));
        } else if (doc.getStatus() == 12) {
            variantViewHolder.stateText.setText(context.getString(R.string.s4_256));
        } else if (doc.getStatus() == 3) {
            variantViewHolder.stateText.setText(context.getString(R.string.s4_257));
        } else {
            variantViewHolder.stateText.setVisibility(View.GONE);
        }

        // Statuses 0, 3 and 12 offer upload, and 1, 2, 5 and 11 offer view; any other status shows
        // neither. The show events fire on every bind, so a row scrolled back into view logs
        // again.
        if (doc.getStatus() == 0 || doc.getStatus() == 3 || doc.getStatus() == 12) {
            variantViewHolder.uploadText.setVisibility(View.VISIBLE);
            variantViewHolder.checkText.setVisibility(View.GONE);

            EventTracker.track(context, "wd_other_doc_upload_show");

        } else if (doc.getStatus() == 2 || doc.getStatus() == 1 || doc.getStatus() == 5 ||
                doc.getStatus() == 11) {
            variantViewHolder.uploadText.setVisibility(View.GONE);
            variantViewHolder.checkText.setVisibility(View.VISIBLE);

            EventTracker.track(context, "wd_other_doc_view_show");
        } else {
            variantViewHolder.uploadText.setVisibility(View.GONE);
            variantViewHolder.checkText.setVisibility(View.GONE);
        }

        // Set on each bind so that a recycled holder's handler captures the document now in that
        // row rather than the earlier one.
        variantViewHolder.checkText.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (docListener != null) {
                    docListener.onView(doc.getPicType(), doc.getDocumentType(), doc.getPicTypeModel());
                    EventTracker.track(context, "wd_other_doc_view_click");
                }
            }
        });

        variantViewHolder.uploadText.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // For example, pic type 2 with poiStatus 3 shows the toast, while pic type 2 with
                // poiStatus 1 calls onUpload.
                if (doc.getPicType() == 2 &&
                        (poiStatus == 0 || poiStatus == 3 || poiStatus == 12)) {
                    ((BaseActivity) context).showToast(context.getString(R.string.s4_251));
                } else {
                    // The click is tracked only when a listener will receive it.
                    if (docListener != null) {
                        EventTracker.track(context, "wd_other_doc_upload_click");
                        docListener.onUpload(doc.getPicType(), doc.getDocumentType(), doc.getPicTypeModel());
                    }
                }
            }
        });

    }

    public interface DocActionListener {

        void onUpload(int doc_type, int doc_sub_type, SupportPic picType);

        void onView(int doc_type, int doc_sub_type, SupportPic picType);
    }


    private class DocViewHolder extends RecyclerView.ViewHolder {

        TextView nameText;
        TextView stateText;
        TextView uploadText;
        TextView checkText;

        public DocViewHolder(View itemView) {
            super(itemView);

            // Each id must belong to a TextView in the item layout, or these casts fail.
            nameText = (TextView) ViewFinder.find(itemView, R.id.tv_name);
            stateText = (TextView) ViewFinder.find(itemView, R.id.tv_state);

            uploadText = (TextView) ViewFinder.find(itemView, R.id.tv_upload);
            checkText = (TextView) ViewFinder.find(itemView, R.id.tv_check);

        }
    }
}
