/*
 * Shows one complaint record passed in by intent and lets the user rate its reply as useful or
 * useless. onCreate fills the views from the record in initData. If a reply exists, it also
 * submits a read marker through the view model. A user's rating is submitted through the same view
 * model call. The fields selectedStatus and readMarkerPending decide how the single
 * messageLiveData observer reads each response. Successful responses are turned into HistoryItem
 * events on the EventBus, keyed by complaintId.
 */
package com.brilaria.fastxtrend.module.openim.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import app.binding.ComplaintHistoryDetailBinding
import app.model.HistoryItem
import com.jjshome.mobile.datastatistics.ClickTracker
import com.brilaria.fastxtrend.base.BaseActivity
import com.brilaria.fastxtrend.module.openim.adapter.ImageGridAdapter
import com.brilaria.fastxtrend.module.openim.entity.CustomerServiceInfo
import com.brilaria.fastxtrend.module.openim.entity.HelpEntity
import com.brilaria.fastxtrend.module.openim.util.ComplaintTracker
import com.brilaria.fastxtrend.module.openim.vm.OpenImComplaintCustomerServiceVm
import com.brilaria.fastxtrend.tools.ListUtils
import com.brilaria.fastxtrend.tools.NumberUtils2
import com.brilaria.fastxtrend.tools.StringUtils
import com.brilaria.fastxtrend.tools.TimeUtils
import de.greenrobot.event.EventBus

class OpenImComplaintHistoryDetailAct : BaseActivity(), View.OnClickListener {
    companion object Launcher {
        const val EXTRA_COMPLAINT_HISTORY = "complaint_history_obj"
        const val EXTRA_CUSTOM_INFO = "custom_info_obj"

        /**
         * Both objects go in as Serializable extras under the keys above, and readIntentExtras
         * reads them back by the same keys.
         */
        fun start(activity: BaseActivity, customInfoObj: CustomerServiceInfo, complaintHistoryObj: HelpEntity) {
            val intent = Intent(activity, OpenImComplaintHistoryDetailAct::class.java)
            intent.putExtra(EXTRA_CUSTOM_INFO, customInfoObj)
            intent.putExtra(EXTRA_COMPLAINT_HISTORY, complaintHistoryObj)
            activity.startActivity(intent)
        }
    }

    /**
     * The view model is scoped to this activity and is created on first access, either in
     * initData's read-marker submit or when the observer is registered.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this).get(OpenImComplaintCustomerServiceVm::class.java)
    }

    var binding: ComplaintHistoryDetailBinding? = null
    private var customInfo: CustomerServiceInfo? = null
    private var complaintHistory: HelpEntity? = null
    /**
     * Records which submission the next response answers: "0" for useless, "1" for useful, "3" for
     * the read marker, or empty before any submit.
     */
    private var selectedStatus = ""
    /** True while the read marker submitted on open has not yet produced a result. */
    private var readMarkerPending = false
    /**
     * Stays empty when no record was passed, and every submit and event then carries an empty id.
     */
    private var complaintId = ""
    private var imageAdapter: ImageGridAdapter? = null

    private fun readIntentExtras() {
        // The type checks leave a field null when its extra is missing or has another type; a null
        // record makes initData do nothing.
        intent?.let { source ->
            source.getSerializableExtra(EXTRA_CUSTOM_INFO).let {
                if (it is CustomerServiceInfo) {
                    customInfo = it
                }
            }
            source.getSerializableExtra(EXTRA_COMPLAINT_HISTORY).let {
                if (it is HelpEntity) {
                    complaintHistory = it
                }
            }
        }
    }

    private fun bindClickListeners() {
        binding?.uselessLayout?.setOnClickListener(this)
        binding?.usefulLayout?.setOnClickListener(this)
    }

    private fun setReplyButtonsEnabled(enabled: Boolean) {
        binding?.uselessLayout?.let {
            it.isEnabled = enabled
            it.isClickable = enabled
        }
        binding?.usefulLayout?.let {
            it.isEnabled = enabled
            it.isClickable = enabled
        }
    }

    /**
     * Statuses "0" and "1" lock both buttons; anything else, such as "" or a null-free unknown
     * value like "2", unlocks them.
     */
    private fun updateReplyState(status: String) {
        when (status) {
            "0" -> {
                setReplyButtonsEnabled(false)
            }
            "1" -> {
                setReplyButtonsEnabled(false)
            }
            else -> {
                setReplyButtonsEnabled(true)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ComplaintHistoryDetailBinding.inflate(layoutInflater).also {
            setContentViewWithStatusBar(it.root)
        }
        setTitleText(getString(com.brilaria.trade211.R.string.s8_17))
        // The extras must be read before initData, which depends on complaintHistory.
        readIntentExtras()
        initData()
        bindClickListeners()
        // The observer is registered after initData's submit; LiveData hands its latest value to
        // an observer when it becomes active.
        observeComplaintMessages()
    }

    private fun observeComplaintMessages() {
        viewModel.messageLiveData.observe(this) { response ->
            if (readMarkerPending) {
                // The read marker was submitted first, so the first result belongs to it and
                // leaves the buttons as they are.
                readMarkerPending = false
                // A successful read marker posts a type 2 event with only the id; a failure just
                // shows the error text.
                if (response.isSuccess) {
                    EventBus.getDefault().post(
                        HistoryItem().setType(2).setHistoryId(StringUtils.nullToEmpty(complaintId))
                    )
                } else {
                    showToast(StringUtils.nullToEmpty(response.errorInfo))
                }
                return@observe
            }
            // On success the branch follows selectedStatus: a rating locks the buttons and posts a
            // type 1 event carrying the same value as usefulType.
            if (response.isSuccess) {
                when {
                    "0" == StringUtils.nullToEmpty(selectedStatus) -> {
                        updateReplyState("0")
                        EventBus.getDefault().post(
                            HistoryItem().setType(1).setHistoryId(StringUtils.nullToEmpty(complaintId))
                                .setUsefulType("0")
                        )
                    }
                    "1" == StringUtils.nullToEmpty(selectedStatus) -> {
                        updateReplyState("1")
                        EventBus.getDefault().post(
                            HistoryItem().setType(1).setHistoryId(StringUtils.nullToEmpty(complaintId))
                                .setUsefulType("1")
                        )
                    }
                    "3" == StringUtils.nullToEmpty(selectedStatus) -> {
                        EventBus.getDefault().post(
                            HistoryItem().setType(2).setHistoryId(StringUtils.nullToEmpty(complaintId))
                        )
                    }
                    else -> {
                        // Success with any other status unlocks the buttons.
                        updateReplyState("")
                    }
                }
            } else {
                // A failed submit unlocks the buttons again so the user can retry, and then shows
                // the error text.
                updateReplyState("")
                showToast(StringUtils.nullToEmpty(response.errorInfo))
            }
        }
    }

    private fun initData() {
        complaintHistory?.let {
            complaintId = it.id
            binding?.apply {
                // An unparsable createTime is given the current time as the fallback value.
                createDate.text =
                    TimeUtils.formatTime(
                        this@OpenImComplaintHistoryDetailAct,
                        NumberUtils2.parseLong(it.createTime, System.currentTimeMillis())
                    )
                typeText.text = StringUtils.nullToEmpty(it.desc)
                complaintContent.text = StringUtils.nullToEmpty(it.content)
                if (ListUtils.isNotEmpty(it.imageList)) {
                    complaintImgs.visibility = View.VISIBLE
                    // The adapter gets its own copy of the image list.
                    imageAdapter = ImageGridAdapter(ArrayList(it.imageList), View(this@OpenImComplaintHistoryDetailAct), true)
                    complaintImgs.setAdapter(imageAdapter)
                } else {
                    complaintImgs.visibility = View.GONE
                }
                //处理是否回复的状态
                if (StringUtils.isEmpty(it.replyContent)) {
                    haveDataLayout.visibility = View.GONE
                    emptyLayout.visibility = View.VISIBLE
                    ComplaintTracker.showNoReplyRecordDetail()
                } else {
                    haveDataLayout.visibility = View.VISIBLE
                    emptyLayout.visibility = View.GONE
                    replyDate.text = TimeUtils.formatTime(
                        this@OpenImComplaintHistoryDetailAct,
                        NumberUtils2.parseLong(it.replyTime, System.currentTimeMillis())
                    )
                    replyDesc.text = StringUtils.nullToEmpty(it.replyContent)
                    ComplaintTracker.showReplyRecordDetail()
                }
                // Applies the stored helpStatus, so a record already rated "0" or "1" opens with
                // its buttons locked.
                updateReplyState(it.helpStatus)
            }
            //彻底已读处理
            if (StringUtils.isNotEmpty(it.replyContent)) {
                // The status and flag are set before the submit so the observer treats its
                // response as the read marker; the empty second argument sets it apart from the
                // ratings "0" and "1".
                selectedStatus = "3"
                readMarkerPending = true
                viewModel.submitComplaint(StringUtils.nullToEmpty(complaintId), "")
            }
        }
    }

    override fun onClick(v: View) {
        ClickTracker.trackClick(v)
        // The view ids are matched against the layout ids, and any other view only records the
        // click.
        if (v.id == com.brilaria.trade211.R.id.rlt_useless) {
            selectedStatus = "0"
            // Locking the buttons before submitting blocks a second tap while the request is
            // pending; the observer unlocks them only on failure or an unmatched status.
            setReplyButtonsEnabled(false)
            viewModel.submitComplaint(StringUtils.nullToEmpty(complaintId), "0")
            ComplaintTracker.clickNoHelpRecordDetail()
        } else if (v.id == com.brilaria.trade211.R.id.rlt_useful) {
            selectedStatus = "1"
            setReplyButtonsEnabled(false)
            viewModel.submitComplaint(StringUtils.nullToEmpty(complaintId), "1")
            ComplaintTracker.clickHelpRecordDetail()
        }
    }
}
