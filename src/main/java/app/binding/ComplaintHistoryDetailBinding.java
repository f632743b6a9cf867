/*
 * Binds the complaint history detail screen to typed view references. inflate builds the screen
 * from its layout and passes the root to bind, which resolves twenty-three descendants by id in a
 * fixed order and hands them, with the root cast to LinearLayout, to the private constructor. The
 * fields cover the data and empty-state containers, the complaint and reply texts, and the useful
 * and useless rows with their icons and labels. This class sets no content or visibility on any of
 * them. One missing id aborts bind with an exception naming it, so a returned binding has every
 * field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.fastxtrend.view.rclayout.RCRelativeLayout;
import com.brilaria.trade211.R;

public final class ComplaintHistoryDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the grid view is bound here; no adapter is attached, so it shows nothing until one is set
   * on it.
   */
  @NonNull
  public final GridView complaintImgs;

  @NonNull
  public final ImageView emptyImg;

  /**
   * Looked up as a TextView even though its id, iv_empty_msg, carries the same prefix as the image
   * views, so the id prefix is no guide to the type.
   */
  @NonNull
  public final TextView emptyMsg;

  @NonNull
  public final ImageView usefulIcon;

  @NonNull
  public final ImageView uselessIcon;

  @NonNull
  public final RelativeLayout haveDataLayout;

  /**
   * emptyLayout and haveDataLayout are separate containers, both always present after bind;
   * choosing which one is visible happens outside this class.
   */
  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final RelativeLayout createDateLayout;

  /**
   * Typed as RCRelativeLayout, so the view at rlt_detail_content must be that class or a subclass,
   * otherwise the assignment in bind throws ClassCastException; objectTypeLayout follows the same
   * rule.
   */
  @NonNull
  public final RCRelativeLayout detailContentLayout;

  @NonNull
  public final RelativeLayout handleLayout;

  @NonNull
  public final RCRelativeLayout objectTypeLayout;

  /**
   * Held as LinearLayout although its id, rlt_useful, shares its prefix with the RelativeLayout
   * containers; uselessLayout is typed the same way.
   */
  @NonNull
  public final LinearLayout usefulLayout;

  @NonNull
  public final LinearLayout uselessLayout;

  @NonNull
  public final TextView complaintContent;

  @NonNull
  public final TextView complaintObject;

  @NonNull
  public final TextView createDate;

  @NonNull
  public final TextView replyDate;

  @NonNull
  public final TextView replyDesc;

  @NonNull
  public final TextView replyTitle;

  @NonNull
  public final TextView textComplaint;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final TextView usefulText;

  @NonNull
  public final TextView uselessText;

  /**
   * Receives the views in the order bind resolves them, each already null-checked there, and
   * stores them under field names that drop the id prefix, for example tv_reply_title_text into
   * replyTitle.
   */
  private ComplaintHistoryDetailBinding(@NonNull LinearLayout rootView,
      @NonNull GridView gvComplaintImgs, @NonNull ImageView ivEmptyImg, @NonNull TextView ivEmptyMsg,
      @NonNull ImageView ivUseful, @NonNull ImageView ivUseless, @NonNull RelativeLayout llHaveData,
      @NonNull RelativeLayout rlEmpty, @NonNull RelativeLayout rltCreateDate,
      @NonNull RCRelativeLayout rltDetailContent, @NonNull RelativeLayout rltHandle,
      @NonNull RCRelativeLayout rltObjectType, @NonNull LinearLayout rltUseful,
      @NonNull LinearLayout rltUseless, @NonNull TextView tvComplaintContent,
      @NonNull TextView tvComplaintObject, @NonNull TextView tvCreateDate,
      @NonNull TextView tvReplyDate, @NonNull TextView tvReplyDesc,
      @NonNull TextView tvReplyTitleText, @NonNull TextView tvTextComplaint,
      @NonNull TextView tvTypeText, @NonNull TextView tvUseful, @NonNull TextView tvUseless) {
    this.rootView = rootView;
    this.complaintImgs = gvComplaintImgs;
    this.emptyImg = ivEmptyImg;
    this.emptyMsg = ivEmptyMsg;
    this.usefulIcon = ivUseful;
    this.uselessIcon = ivUseless;
    this.haveDataLayout = llHaveData;
    this.emptyLayout = rlEmpty;
    this.createDateLayout = rltCreateDate;
    this.detailContentLayout = rltDetailContent;
    this.handleLayout = rltHandle;
    this.objectTypeLayout = rltObjectType;
    this.usefulLayout = rltUseful;
    this.uselessLayout = rltUseless;
    this.complaintContent = tvComplaintContent;
    this.complaintObject = tvComplaintObject;
    this.createDate = tvCreateDate;
    this.replyDate = tvReplyDate;
    this.replyDesc = tvReplyDesc;
    this.replyTitle = tvReplyTitleText;
    this.textComplaint = tvTextComplaint;
    this.typeText = tvTypeText;
    this.usefulText = tvUseful;
    this.uselessText = tvUseless;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComplaintHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComplaintHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the screen's own root is returned; with attachToParent true it is
    // added to parent afterwards, which then must not be null.
    View root = inflater.inflate(R.layout.activity_open_im_complaint_history_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id before searching, so a break leaves id at the view that was not found and
   * every view found earlier is dropped. Lookups search the root's descendants, which is why the
   * root itself needs no id.
   */
  @NonNull
  public static ComplaintHistoryDetailBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.gv_complaint_imgs;
      GridView gvComplaintImgs = ViewBindings.findChildViewById(rootView, id);
      if (gvComplaintImgs == null) {
        break missingId;
      }

      id = R.id.iv_empty_img;
      ImageView ivEmptyImg = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyImg == null) {
        break missingId;
      }

      id = R.id.iv_empty_msg;
      TextView ivEmptyMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyMsg == null) {
        break missingId;
      }

      id = R.id.iv_useful;
      ImageView ivUseful = ViewBindings.findChildViewById(rootView, id);
      if (ivUseful == null) {
        break missingId;
      }

      id = R.id.iv_useless;
      ImageView ivUseless = ViewBindings.findChildViewById(rootView, id);
      if (ivUseless == null) {
        break missingId;
      }

      id = R.id.ll_have_data;
      RelativeLayout llHaveData = ViewBindings.findChildViewById(rootView, id);
      if (llHaveData == null) {
        break missingId;
      }

      id = R.id.rl_empty;
      RelativeLayout rlEmpty = ViewBindings.findChildViewById(rootView, id);
      if (rlEmpty == null) {
        break missingId;
      }

      id = R.id.rlt_create_date;
      RelativeLayout rltCreateDate = ViewBindings.findChildViewById(rootView, id);
      if (rltCreateDate == null) {
        break missingId;
      }

      id = R.id.rlt_detail_content;
      RCRelativeLayout rltDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (rltDetailContent == null) {
        break missingId;
      }

      id = R.id.rlt_handle;
      RelativeLayout rltHandle = ViewBindings.findChildViewById(rootView, id);
      if (rltHandle == null) {
        break missingId;
      }

      id = R.id.rlt_object_type;
      RCRelativeLayout rltObjectType = ViewBindings.findChildViewById(rootView, id);
      if (rltObjectType == null) {
        break missingId;
      }

      id = R.id.rlt_useful;
      LinearLayout rltUseful = ViewBindings.findChildViewById(rootView, id);
      if (rltUseful == null) {
        break missingId;
      }

      id = R.id.rlt_useless;
      LinearLayout rltUseless = ViewBindings.findChildViewById(rootView, id);
      if (rltUseless == null) {
        break missingId;
      }

      id = R.id.tv_complaint_content;
      TextView tvComplaintContent = ViewBindings.findChildViewById(rootView, id);
      if (tvComplaintContent == null) {
        break missingId;
      }

      id = R.id.tv_complaint_object;
      TextView tvComplaintObject = ViewBindings.findChildViewById(rootView, id);
      if (tvComplaintObject == null) {
        break missingId;
      }

      id = R.id.tv_create_date;
      TextView tvCreateDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateDate == null) {
        break missingId;
      }

      id = R.id.tv_reply_date;
      TextView tvReplyDate = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyDate == null) {
        break missingId;
      }

      id = R.id.tv_reply_desc;
      TextView tvReplyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyDesc == null) {
        break missingId;
      }

      id = R.id.tv_reply_title_text;
      TextView tvReplyTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyTitleText == null) {
        break missingId;
      }

      id = R.id.tv_text_complaint;
      TextView tvTextComplaint = ViewBindings.findChildViewById(rootView, id);
      if (tvTextComplaint == null) {
        break missingId;
      }

      id = R.id.tv_type_text;
      TextView tvTypeText = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeText == null) {
        break missingId;
      }

      id = R.id.tv_useful;
      TextView tvUseful = ViewBindings.findChildViewById(rootView, id);
      if (tvUseful == null) {
        break missingId;
      }

      id = R.id.tv_useless;
      TextView tvUseless = ViewBindings.findChildViewById(rootView, id);
      if (tvUseless == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root of the wrong type surfaces as
      // ClassCastException rather than as the missing-id error.
      return new ComplaintHistoryDetailBinding((LinearLayout) rootView, gvComplaintImgs, ivEmptyImg,
          ivEmptyMsg, ivUseful, ivUseless, llHaveData, rlEmpty, rltCreateDate, rltDetailContent,
          rltHandle, rltObjectType, rltUseful, rltUseless, tvComplaintContent, tvComplaintObject,
          tvCreateDate, tvReplyDate, tvReplyDesc, tvReplyTitleText, tvTextComplaint, tvTypeText,
          tvUseful, tvUseless);
    }
    // If tv_reply_desc is the first view missing, the message is the fixed prefix followed by a
    // resource name ending in id/tv_reply_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
