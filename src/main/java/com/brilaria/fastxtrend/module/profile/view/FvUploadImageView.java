/*
 * Shows an upload slot for one image or PDF file: either an upload prompt or the stored file, with
 * preview, delete and sample actions passed on to UploadImgListener. Every constructor inflates
 * the layout and then looks up the views in initViews. A subclass can change the look by
 * overriding inflateLayout, as long as its layout keeps the same view ids. setImgPdfUrl switches
 * to the file state, showing a file name for PDFs and a Glide-loaded image otherwise. reset or a
 * delete click switches back to the prompt. imgUrl is the stored file address that the preview
 * click checks.
 */
package com.brilaria.fastxtrend.module.profile.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.brilaria.fastxtrend.tools.FileUploader;
import com.brilaria.trade211.R;

public class FvUploadImageView extends FrameLayout {

    private RelativeLayout uploadLayout;
    private TextView msgText;
    private FrameLayout sampleLayout;
    private FrameLayout hasLayout;
    private ImageView hasImage;
    private TextView pdfNameText;
    private FrameLayout pdfNameLayout;
    private ImageView deleteButton;
    private String tipMessage;
    /**
     * Set only by setImgPdfUrl with a non-empty value and emptied by reset.
     */
    private String imgUrl;

    private UploadImgListener listener;

    public FvUploadImageView(@NonNull Context context) {
        super(context);
        inflateLayout();
        initViews();
    }


    private void onUploadClick(View v) {
        if (listener != null) {
            listener.onUploadRequested();
        }
    }

    /**
     * Does nothing without a listener or a stored address. Otherwise it only reports whether the
     * file is a PDF and leaves the preview itself to the listener.
     */
    private void onPreviewClick(View v) {
        if (listener != null && !TextUtils.isEmpty(imgUrl)) {
            boolean isPdf = FileUploader.isPdf(imgUrl);
            listener.onPdfChecked(isPdf);
        }
    }

    /**
     * Ignored when no listener is set. Unlike reset, it leaves imgUrl and the delete button's
     * visibility unchanged.
     */
    private void onDeleteClick(View v) {
        if (listener != null) {
            hasImage.setImageDrawable(null);
            hasLayout.setVisibility(GONE);
            uploadLayout.setVisibility(VISIBLE);
            listener.onDeleteRequested();
        }
    }

    private void onSampleClick(View v) {
        if (listener != null) {
            listener.onSampleRequested();
        }
    }

    public void initViews() {
        uploadLayout = findViewById(R.id.rl_profile_upload_layout);
        msgText = findViewById(R.id.tv_profile_upload_msg);
        sampleLayout = findViewById(R.id.fl_profile_upload_sample);
        hasLayout = findViewById(R.id.fl_profile_has_layout);
        hasImage = findViewById(R.id.iv_profile_has_img);
        deleteButton = findViewById(R.id.iv_upload_delete);
        pdfNameText = findViewById(R.id.tv_upload_pdf_name);
        pdfNameLayout = findViewById(R.id.fl_upload_pdf_name);

        // When reached from a constructor, tipMessage is still null, so the view starts with s8_71
        // until setTipMessage is called.
        if (!TextUtils.isEmpty(tipMessage)) {
            msgText.setText(tipMessage);
        } else {
            msgText.setText(getResources().getString(R.string.s8_71));
        }
        uploadLayout.setOnClickListener(this::onUploadClick);
        hasLayout.setOnClickListener(this::onPreviewClick);
        deleteButton.setOnClickListener(this::onDeleteClick);
        sampleLayout.setOnClickListener(this::onSampleClick);
    }

    /**
     * INVISIBLE hides the delete button but keeps its layout space, unlike the GONE used for the
     * file area.
     */
    public void reset() {
        imgUrl = "";
        deleteButton.setVisibility(View.INVISIBLE);
        hasLayout.setVisibility(GONE);
        uploadLayout.setVisibility(VISIBLE);
        hasImage.setImageDrawable(null);
    }

    /**
     * Shows the file with the delete button enabled.
     */
    public void setImgPdfUrl(String imgUrl) {
        setImgPdfUrl(imgUrl, true);
    }

    /**
     * true removes the sample area from the layout; false shows it.
     */
    public void setSampleView(boolean hidden) {
        if (hidden)
            sampleLayout.setVisibility(GONE);
        else
            sampleLayout.setVisibility(VISIBLE);
    }

    /**
     * Also applies when called after construction. An empty or null tip falls back to s8_71, as in
     * initViews.
     */
    public void setTipMessage(String tip) {
        tipMessage = tip;
        if (msgText != null) {
            if (!TextUtils.isEmpty(tipMessage)) {
                msgText.setText(tipMessage);
            } else {
                msgText.setText(getResources().getString(R.string.s8_71));
            }
        }
    }

    /**
     * A null or empty address is ignored: the view keeps its current state and the listener is not
     * called.
     */
    public void setImgPdfUrl(String imgUrl, boolean canDelete) {
        if (!TextUtils.isEmpty(imgUrl)) {
            this.imgUrl = imgUrl;
            if (FileUploader.isPdf(this.imgUrl)) {
                String fileSdName =  FileUploader.getFileName(this.imgUrl);
                pdfNameLayout.setVisibility(View.VISIBLE);
                hasImage.setVisibility(View.GONE);
                pdfNameText.setText(fileSdName);
            } else {
                hasImage.setVisibility(View.VISIBLE);
                pdfNameLayout.setVisibility(View.GONE);
                // url 图片
                Glide.with(getContext()).load(imgUrl).into(hasImage);
            }
            hasLayout.setVisibility(VISIBLE);
            uploadLayout.setVisibility(GONE);
            // Without delete, the button becomes INVISIBLE rather than GONE, so the layout does
            // not shift.
            if (canDelete) {
                deleteButton.setVisibility(VISIBLE);
            } else {
                deleteButton.setVisibility(View.INVISIBLE);
            }
            // Fires for both images and PDFs once the views are switched. For images this is
            // before Glide's asynchronous load has finished.
            if (listener != null)
                listener.onImageShown();
        }
    }

    public FvUploadImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
        initViews();
    }

    public FvUploadImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout();
        initViews();
    }

    /**
     * Called from the parent constructor, so an override runs before any field initializers of the
     * subclass.
     */
    public void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.fv_profile_upload_image_view, this);
    }

    public void setUploadImgListener(UploadImgListener uploadImgListener) {
        this.listener = uploadImgListener;
    }

    /**
     * 上传图片、pdf 文件的监听
     */
    public interface UploadImgListener {

        void onUploadRequested();

        void onPdfChecked(boolean isPdf);

        void onDeleteRequested();

        void onImageShown();

        void onSampleRequested();
    }
}
