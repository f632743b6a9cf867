/*
 * Static helpers that each send one fixed analytics event name through EventTracker.track, always
 * passing the application-wide MyApplication.appContext so callers need no Context of their own.
 * The class holds no state and needs no call order: every method is a one-line forwarder, and the
 * methods differ only in their event string. The context is read at call time, so
 * MyApplication.appContext must already be assigned when any of these runs. Event names are
 * literal strings, so renaming a method leaves the recorded name unchanged, while editing a string
 * changes what gets recorded.
 */
package com.brilaria.fastxtrend.module.openim.util;

import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.tools.EventTracker;

/**
 * Unused-member warnings are switched off for the whole class, so a missing warning says nothing
 * about whether a method has callers.
 */
@SuppressWarnings("unused")
public class ComplaintTracker {
    /**
     * The private constructor leaves the class as a holder of static methods only; it is never
     * instantiated.
     */
    private ComplaintTracker() {}
    public static void clickPictureComplaint() {
        EventTracker.track(MyApplication.appContext, "click_picture_complaint");
    }

    public static void clickPoorAttitude() {
        EventTracker.track(MyApplication.appContext, "click_poor_attitude");
    }

    public static void clickPrivateTrade() {
        EventTracker.track(MyApplication.appContext, "click_private_trade");
    }

    public static void clickReasonsComplaint() {
        EventTracker.track(MyApplication.appContext, "click_reasons_complaint");
    }

    public static void clickRecordComplaint() {
        EventTracker.track(MyApplication.appContext, "click_record_complaint");
    }

    public static void clickRepliedRecord() {
        EventTracker.track(MyApplication.appContext, "click_replied_record");
    }

    public static void clickReplyImPush() {
        EventTracker.track(MyApplication.appContext, "click_reply_im_push");
    }

    public static void clickReturnComplaint() {
        EventTracker.track(MyApplication.appContext, "click_return_complaint");
    }

    /**
     * The first, second, third and other text evaluation choices each have their own method and
     * event name rather than one method taking an index.
     */
    public static void clickSecondTextEvaluate() {
        EventTracker.track(MyApplication.appContext, "click_second_text_evaluate");
    }

    public static void clickSureComplaint() {
        EventTracker.track(MyApplication.appContext, "click_sure_complaint");
    }

    public static void clickTextChatLayer() {
        EventTracker.track(MyApplication.appContext, "click_text_chat_layer");
    }

    public static void clickThirdTextEvaluate() {
        EventTracker.track(MyApplication.appContext,  "click_third_text_evaluate");
    }

    /**
     * Each star level from one to five has its own method and event name; the rating is carried
     * only by which name is sent, not by a parameter.
     */
    public static void clickThreeStarEvaluate() {
        EventTracker.track(MyApplication.appContext, "click_three_star_evaluate");
    }

    public static void clickTwoStarEvaluate() {
        EventTracker.track(MyApplication.appContext, "click_two_star_evaluate");
    }

    /**
     * Methods whose names begin with show send show_ prefixed names, and those beginning with
     * click send click_ prefixed names; the prefixes match in every method here.
     */
    public static void showAllChatLayer() {
        EventTracker.track(MyApplication.appContext, "show_all_chat_layer");
    }

    public static void showComplaint() {
        EventTracker.track(MyApplication.appContext, "show_complaint");
    }

    /**
     * The with-date and no-date record views are two separate events. The caller picks which one
     * to send, because this class looks at no records itself.
     */
    public static void showComplaintRecordDate() {
        EventTracker.track(MyApplication.appContext, "show_complaint_record_date");
    }

    public static void showComplaintRecordNoDate() {
        EventTracker.track(MyApplication.appContext, "show_complaint_record_no_date");
    }

    public static void showEvaluateLayer() {
        EventTracker.track(MyApplication.appContext, "show_evaluate_layer");
    }

    public static void showImPush() {
        EventTracker.track(MyApplication.appContext, "show_im_push");
    }

    public static void showNoReplyRecordDetail() {
        EventTracker.track(MyApplication.appContext, "show_no_reply_record_detail");
    }

    public static void showReasonsComplaint() {
        EventTracker.track(MyApplication.appContext, "show_reasons_complaint");
    }

    public static void showReplyRecordDetail() {
        EventTracker.track(MyApplication.appContext, "show_reply_record_detail");
    }

    public static void showSubmitDialogComplaint() {
        EventTracker.track(MyApplication.appContext, "show_submit_dialog_complaint");
    }

    /**
     * Album, photo and picture complaint taps are reported as three separate events.
     */
    public static void clickAlbumComplaint() {
        EventTracker.track(MyApplication.appContext, "click_album_complaint");
    }

    public static void clickAllScreenRecord() {
        EventTracker.track(MyApplication.appContext, "click_all_screen_record");
    }

    public static void clickCancelComplaint() {
        EventTracker.track(MyApplication.appContext, "click_cancel_complaint");
    }

    /**
     * Closing the full chat layer and closing the evaluate layer are tracked separately from the
     * events that show those layers.
     */
    public static void clickCloseAllChatLayer() {
        EventTracker.track(MyApplication.appContext, "click_close_all_chat_layer");
    }

    public static void clickCloseEvaluateLayer() {
        EventTracker.track(MyApplication.appContext, "click_close_evaluate_layer");
    }

    public static void clickFalseGain() {
        EventTracker.track(MyApplication.appContext, "click_false_gain");
    }
    public static void clickFirstTextEvaluate() {
        EventTracker.track(MyApplication.appContext, "click_first_text_evaluate");
    }

    public static void clickFiveStarEvaluate() {
        EventTracker.track(MyApplication.appContext, "click_five_star_evaluate");
    }

    public static void clickFourStarEvaluate() {
        EventTracker.track(MyApplication.appContext, "click_four_star_evaluate");
    }

    public static void clickHarassAbuse() {
        EventTracker.track(MyApplication.appContext, "click_harass_abuse");
    }

    public static void clickHelpRecordDetail() {
        EventTracker.track(MyApplication.appContext, "click_help_record_detail");
    }

    public static void clickImComplaint() {
        EventTracker.track(MyApplication.appContext, "click_im_complaint");
    }

    public static void clickImEvaluate() {
        EventTracker.track(MyApplication.appContext, "click_im_evaluate");
    }

    public static void clickKnowSubmitDialog() {
        EventTracker.track(MyApplication.appContext, "click_know_submit_dialog");
    }

    public static void clickLongResponseTime() {
        EventTracker.track(MyApplication.appContext, "click_long__respone_time");
    }

    public static void clickNoHelpRecordDetail() {
        EventTracker.track(MyApplication.appContext, "click_no_help_record_detail");
    }

    public static void clickNotFamiliarBusiness() {
        EventTracker.track(MyApplication.appContext, "click_not_familiar_business");
    }

    public static void clickNotReply() {
        EventTracker.track(MyApplication.appContext, "click_not_reply");
    }

    public static void clickNotReplyRecord() {
        EventTracker.track(MyApplication.appContext, "click_not_reply_record");
    }

    public static void clickNotSolveProblem() {
        EventTracker.track(MyApplication.appContext, "click_not_solve_problem");
    }

    public static void clickOkValuate() {
        EventTracker.track(MyApplication.appContext, "click_ok_valuate");
    }

    public static void clickOneRecord() {
        EventTracker.track(MyApplication.appContext, "click_one_record");
    }

    public static void clickOneStarEvaluate() {
        EventTracker.track(MyApplication.appContext, "click_one_star_evaluate");
    }

    public static void clickOtherEvaluate() {
        EventTracker.track(MyApplication.appContext, "click_other_evaluate");
    }

    public static void clickOtherTextEvaluate() {
        EventTracker.track(MyApplication.appContext, "click_other_text_evaluate");
    }

    public static void clickPhotoComplaint() {
        EventTracker.track(MyApplication.appContext, "click_photo_complaint");
    }

}
