/*
 * Shows a bottom dialog where the user rates a customer-service agent, picks a reason, optionally
 * types text, and submits. The constructor builds and shows the dialog before it creates the
 * EvaluateCallbackHolder. Messages reach handleMessage and are copied and handled on the UI
 * thread. A message with what 1 carries the rating list, which is stored in currentEvaluateList
 * and bound to the top grid; what 2 carries the submit result. Rating and reason taps arrive
 * through the adapter callbacks, and isSubmitReady rebuilds evaluateRequest from the checked flags
 * each time before onClick sends it.
 */
package com.brilaria.fastxtrend.module.openim.util

import android.app.Dialog
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jjshome.mobile.datastatistics.ClickTracker
import com.brilaria.fastxtrend.base.BaseActivity
import com.brilaria.fastxtrend.module.openim.adapter.CustomerServiceEvaluateAdapter
import com.brilaria.fastxtrend.module.openim.adapter.CustomerServiceEvaluateAdapter.RatingCallBack
import com.brilaria.fastxtrend.module.openim.adapter.EvaluateReasonAdapter
import com.brilaria.fastxtrend.module.openim.adapter.EvaluateReasonAdapter.ReasonCallBack
import com.brilaria.fastxtrend.module.openim.entity.OpenImPromptList
import com.brilaria.fastxtrend.module.openim.entity.OpenImPromptList.PromptGroup
import com.brilaria.fastxtrend.module.openim.entity.OpenImPromptList.PromptItem
import com.brilaria.fastxtrend.module.openim.vm.EvaluateCallbackHolder
import com.brilaria.fastxtrend.net.http.HttpResponse
import com.brilaria.fastxtrend.tools.ListUtils
import com.brilaria.fastxtrend.tools.NumberUtils2
import com.brilaria.fastxtrend.tools.StringUtils
import com.brilaria.fastxtrend.view.rclayout.RCRelativeLayout
import com.brilaria.fastxtrend.view.rv.SpaceItemDecoration
import com.brilaria.trade211.R
import evaluate.EvaluateListItem
import listener.SimpleTextWatcher

class EvaluateDialog(
    activity: BaseActivity,
    csId: String, csName: String
) : View.OnClickListener, RatingCallBack, ReasonCallBack,
    Handler.Callback {

    companion object {
        val TAG: String? = EvaluateDialog::class.simpleName

        const val EVALUATE_SPAN_COUNT = 4
        const val REASON_SPAN_COUNT = 2
        const val MAX_REASON_LENGTH = 10
        const val MESSAGE_DELAY_MS = 500

        /**
         * Runs on the UI thread by way of handleMessage. It drops every message once the dialog is
         * no longer showing, so late results never touch a closed dialog.
         */
        private fun handleMessageOnUi(
            evaluateDialog: EvaluateDialog,
            msg: Message
        ) {
            if (!evaluateDialog.dialog.isShowing) {
                return
            }
            when (msg.what) {
                // The list is kept and bound only when the response succeeded and carries data;
                // otherwise the rating grid stays empty.
                1 -> {
                    val response = msg.obj as HttpResponse<OpenImPromptList>
                    val evaluateList = response.data
                    if (response.isSuccess
                        && null != evaluateList
                    ) {
                        evaluateDialog.currentEvaluateList = evaluateList
                        evaluateDialog.bindEvaluateList(evaluateList)
                    }
                }
                2 -> {
                    // The loading indicator started in onClick is always dismissed here. On
                    // failure the error text is toasted and the dialog stays open for another try.
                    // On success, dismiss also fires the close tracking in CloseAwareDialog.
                    val activity = evaluateDialog.activity
                    activity.dismissLoading()
                    val response = msg.obj as HttpResponse<String>
                    if (!response.isSuccess) {
                        activity.showToast(
                            StringUtils.nullToEmpty(response.errorInfo)
                        )
                        return
                    }
                    evaluateDialog.dialog.dismiss()
                }
            }
        }

        /**
         * Records a tracking event only when the text box gains focus, not when it loses it.
         */
        private fun onFocusChanged(v: View, hasFocus: Boolean) {
            if (hasFocus) {
                ComplaintTracker.clickOtherTextEvaluate()
            }
        }

    }

    var activity: BaseActivity

    private lateinit var ivClose: ImageView

    private lateinit var recyclerEvaluateList: RecyclerView

    /**
     * Set from the what-1 response. The adapters hold these same item objects, and their isCheck
     * flags are the selection state that isSubmitReady reads.
     */
    private var currentEvaluateList: OpenImPromptList? =
        null

    /**
     * Reused for every submission: isSubmitReady clears level, id, content and type and refills
     * them from the selection, and onClick adds csName and csId.
     */
    private val evaluateRequest = EvaluateListItem()
    private lateinit var serviceEvaluateAdapter: CustomerServiceEvaluateAdapter
    private lateinit var evaluateReasonListAdapter: EvaluateReasonAdapter
    private lateinit var serviceEvaluateVm: EvaluateCallbackHolder

    private lateinit var tvErrorBadEvaluate: TextView
    private lateinit var recyclerEvaluateReasonList: RecyclerView
    private lateinit var rltEvaluateReason: RelativeLayout
    private lateinit var tvTitle: TextView
    private lateinit var etReasonInput: EditText
    private lateinit var btnSubmit: AppCompatButton
    private lateinit var tvTip: TextView
    private lateinit var rltEvaluateReasonText: RCRelativeLayout

    /**
     * Id of the last selected reason, used so the typed text is cleared only when the user
     * switches to a different reason.
     */
    private var selectedReasonId: String = ""

    var csId: String
    var csName: String

    init {
        this.activity = activity
        this.csId = csId
        this.csName = csName

        showDialog()
        initViewModel()
    }

    /**
     * Recomputes evaluateRequest and the button state from scratch. The fields are cleared and the
     * button disabled first. Then every checked rating group sets level, and every checked reason
     * inside it sets id and content, so with several checked the last one wins. A type-1 reason
     * takes its content from the text box instead. The button is enabled once a checked group is
     * found, even with no reason checked; id and content then stay cleared. Example: a checked
     * group of level 3 with type-1 reason R and text "slow" gives level 3, id R, content "slow",
     * and true.
     */
    private fun isSubmitReady(): Boolean {
        evaluateRequest.level = ""
        evaluateRequest.id = ""
        evaluateRequest.content = ""
        evaluateRequest.type = ""
        btnSubmit.isEnabled = false
        // A null list, or one with no groups, returns false with the button disabled.
        currentEvaluateList?.run {
            if (ListUtils.isEmpty(infoList)) {
                return false
            }
            for (ratingItem in infoList) {
                if (!ratingItem.isCheck) {
                    continue
                }
                evaluateRequest.level = ratingItem.level
                for (reasonItem in ratingItem.contentList) {
                    if (!reasonItem.isCheck) {
                        continue
                    }
                    evaluateRequest.id = reasonItem.id
                    evaluateRequest.content = reasonItem.content
                    if ("1" != reasonItem.type) {
                        continue
                    }
                    val content = StringUtils.nullToEmpty(etReasonInput.text)
                    if (content.isEmpty()) {
                        // Typing does not recompute the state, so the button stays enabled and a
                        // tap marks the empty text box in red instead of submitting.
                        btnSubmit.isEnabled = true
                        return false
                    }
                    evaluateRequest.content = content.toString()
                }
                btnSubmit.isEnabled = true
            }
        }
        return btnSubmit.isEnabled
    }

    class ReasonTextWatcher :
        SimpleTextWatcher() {
        override fun afterTextChanged(editable: Editable?) {}
    }

    private lateinit var dialog: Dialog

    /**
     * Width, height, animation and bottom gravity are applied to the window. The dialog is shown
     * and tracked only when the window is non-null.
     */
    private fun showDialog() {
        dialog = CloseAwareDialog(activity)
        val root = android.view.LayoutInflater.from(activity).inflate(R.layout.dialog_open_im_evaluate, null)
        dialog.setContentView(root)
        initViews(root)
        val window = dialog.window
        if (null != window) {
            val layoutParams = window.attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            // 设置Dialog的动画效果
            window.setWindowAnimations(R.style.dialog_trade_ani)
            window.setGravity(Gravity.BOTTOM)
            dialog.show()
            ComplaintTracker.showEvaluateLayer()
        }
    }

    /**
     * The column count equals the number of rating groups, so all groups sit in one row: five
     * groups give five columns. A new adapter is built on each call.
     */
    private fun bindEvaluateList(evaluateList: OpenImPromptList?) {
        if (null == evaluateList) {
            return
        }
        if (!ListUtils.isNotEmpty(evaluateList.infoList)) {
            return
        }
        val layoutManager: RecyclerView.LayoutManager = GridLayoutManager(
            activity, evaluateList.infoList.size
        )
        recyclerEvaluateList.layoutManager = layoutManager
        serviceEvaluateAdapter =
            CustomerServiceEvaluateAdapter(evaluateList.infoList).setCallBack(
                this
            )
        recyclerEvaluateList.adapter = serviceEvaluateAdapter
    }

    /**
     * Called with the tapped rating group. It shows the group's prompt text only when that text is
     * non-empty, and clears the isCheck flag of every reason in whichever groups are checked at
     * this point. It then empties and hides the text box, recomputes the submit state and shows
     * this group's reasons.
     */
    override fun onRatingChanged(itemData: PromptGroup?) {
        if (null == itemData) {
            return
        }
        if (StringUtils.isNotEmpty(itemData.promptContent)) {
            tvErrorBadEvaluate.visibility = View.VISIBLE
            tvErrorBadEvaluate.text = itemData.promptContent
        } else {
            tvErrorBadEvaluate.visibility = View.GONE
        }
        val level = maxOf(
            NumberUtils2.parseInt(
                itemData.level, 0
            ), 0
        )
        currentEvaluateList?.run {
            for (ratingItem in infoList) {
                if (!ratingItem.isCheck) {
                    continue
                }
                for (reasonItem in ratingItem.contentList) {
                    if (null == reasonItem) {
                        continue
                    }
                    reasonItem.setIsCheck(false)
                }
            }
        }
        etReasonInput.setText("")
        rltEvaluateReason.visibility = View.GONE
        btnSubmit.isEnabled = true
        isSubmitReady() // 默认无选择
        bindReasons(itemData)
    }

    /**
     * The text box is shown only for reasons of type 1. Typed text is cleared only when the
     * selection moves to a different reason id, so selecting the same reason again keeps it.
     */
    override fun onReasonSelected(reasonItem: PromptItem?) {
        if (null == reasonItem) {
            return
        }
        rltEvaluateReason.visibility = if ("1" == reasonItem.type)
            View.VISIBLE else View.GONE
        if (selectedReasonId != reasonItem.id) {
            etReasonInput.setText("")
            selectedReasonId = reasonItem.id
        }
        isSubmitReady()
    }

    /**
     * Every click is tracked first. Submit recomputes readiness at that moment, so text typed
     * since the last selection is included; if the dialog is not ready, the reason box border
     * turns red instead.
     */
    override fun onClick(view: View) {
        ClickTracker.trackClick(view)
        val id = view.id
        if (id == R.id.btn_submit) {
            if (isSubmitReady() && null != evaluateRequest) {
                // This loading indicator is dismissed in handleMessageOnUi when the what-2 result
                // arrives.
                activity.showDefaultLoading()
                evaluateRequest.csName = csName
                evaluateRequest.csId = csId
                serviceEvaluateVm.handleEvaluateList(
                    evaluateRequest
                )
                ComplaintTracker.clickOkValuate()
            } else {
                rltEvaluateReasonText.setStrokeColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.color_F42855
                    )
                )
                return
            }
        } else if (id == R.id.iv_close) {
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }
    }

    /**
     * Every view field is lateinit, so this must run before bindListeners and before any callback.
     * The reason grid starts with an empty list that bindReasons fills later. It is laid out in
     * REASON_SPAN_COUNT columns, with the margin_15dp dimension passed for both spacing arguments.
     */
    private fun initViews(root: View) {
        ivClose = root.findViewById<ImageView>(R.id.iv_close)!!
        recyclerEvaluateList = root.findViewById(R.id.recycler_evaluate_list)
        tvErrorBadEvaluate = root.findViewById(R.id.tv_error_bad_evaluate)
        recyclerEvaluateReasonList = root.findViewById(R.id.recycler_evaluate_reason_list)
        rltEvaluateReason = root.findViewById(R.id.rlt_evaluate_reason)
        tvTitle = root.findViewById(R.id.tv_title)
        etReasonInput = root.findViewById(R.id.et_reason_input)
        btnSubmit = root.findViewById(R.id.btn_submit)
        tvTip = root.findViewById(R.id.tv_tip)
        rltEvaluateReasonText = root.findViewById(R.id.rlt_evaluate_reason_text)
        val layoutManager: RecyclerView.LayoutManager = GridLayoutManager(
            activity,
            REASON_SPAN_COUNT
        )
        recyclerEvaluateReasonList.layoutManager = layoutManager
        evaluateReasonListAdapter = EvaluateReasonAdapter(
            ArrayList()
        ).setCallBack(this)
        recyclerEvaluateReasonList.addItemDecoration(
            SpaceItemDecoration(
                activity.resources.getDimensionPixelOffset(
                    R.dimen.margin_15dp
                ),
                activity.resources.getDimensionPixelOffset(
                    R.dimen.margin_15dp
                )
            )
        )
        recyclerEvaluateReasonList.adapter = evaluateReasonListAdapter
        bindListeners()
    }

    private fun bindListeners() {
        ivClose.setOnClickListener(this)
        btnSubmit.setOnClickListener(this)
        etReasonInput.addTextChangedListener(ReasonTextWatcher())
        etReasonInput.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                EvaluateDialog.onFocusChanged(v, hasFocus)
            }
    }

    /**
     * Shows the same dialog instance again; fields such as currentEvaluateList and evaluateRequest
     * are left as they are.
     */
    fun showEvaluateDialog() {
        dialog.show()
    }

    /**
     * Runs after showDialog, so the lateinit views used by the callbacks are already assigned when
     * the holder receives this dialog.
     */
    private fun initViewModel() {
        serviceEvaluateVm = EvaluateCallbackHolder(this)
        serviceEvaluateVm.reset();
    }

    /**
     * Replaces the reason adapter's list in place with the group's reasons. An empty list only
     * hides the grid and leaves the previous items in the adapter.
     */
    private fun bindReasons(itemData: PromptGroup?) {
        if (null == itemData) {
            return;
        }
        val reasonList: List<PromptItem> =
            itemData.contentList
        if (ListUtils.isNotEmpty(reasonList)) {
            recyclerEvaluateReasonList.visibility = View.VISIBLE
            evaluateReasonListAdapter.data.clear()
            evaluateReasonListAdapter.data.addAll(reasonList)
            evaluateReasonListAdapter.notifyDataSetChanged()
        } else {
            recyclerEvaluateReasonList.visibility = View.GONE
        }
    }

    /**
     * Every dismiss records the close-layer tracking event after the dialog closes, whether it
     * comes from the close button, a successful submit or anywhere else.
     */
    class CloseAwareDialog(activity: BaseActivity) :
        Dialog(
            activity, R.style.dialog_trade
        ) {
        override fun dismiss() {
            super.dismiss()
            ComplaintTracker.clickCloseEvaluateLayer()
        }
    }

    /**
     * The Looper recycles msg after dispatch, so a copy is posted to the UI thread through
     * btnSubmit. Returning false lets the Handler's own handleMessage run as well.
     */
    override fun handleMessage(msg: Message): Boolean {
        val copy = Message.obtain(msg)
        btnSubmit.post {
            handleMessageOnUi(
                this@EvaluateDialog,
                copy
            )
        }
        return false
    }
}
