/*
 * Screen that lists complaint types for a customer-service contact and links to the complaint
 * history. start() passes a CustomerServiceInfo as a serializable extra. onCreate inflates the
 * binding, reads that extra, builds the list and its adapter, attaches listeners and then observes
 * the view model's LiveData. onResume shows a loading indicator and calls clearState on the view
 * model, and the observer hides the indicator and refills the adapter when a response arrives. Row
 * taps only send tracking events, while the right action-bar text and the unread-count block open
 * the history screen.
 */
package com.brilaria.fastxtrend.module.openim.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ActivityOpenImComplaintCustomerServiceBinding
import com.jjshome.mobile.datastatistics.d_2
import com.brilaria.fastxtrend.base.BaseActivity
import com.brilaria.fastxtrend.module.openim.adapter.ComplaintServiceAdapter
import com.brilaria.fastxtrend.module.openim.entity.CustomerServiceInfo
import com.brilaria.fastxtrend.module.openim.entity.ProblemTypeList
import com.brilaria.fastxtrend.module.openim.util.ComplaintTracker
import com.brilaria.fastxtrend.module.openim.vm.OpenImComplaintCustomerServiceVm
import com.brilaria.fastxtrend.net.http.HttpResponse
import com.brilaria.fastxtrend.tools.ListUtils
import com.brilaria.fastxtrend.tools.StringUtils
import com.brilaria.trade211.R

class OpenImComplaintCustomerServiceAct : BaseActivity(), View.OnClickListener {

    companion object {
        /**
         * 自定义消息对象的传递字段
         */
        const val EXTRA_CUSTOM_INFO_OBJ = "custom_info_obj"

        fun start(activity: Activity, openImCustomInfoObj: CustomerServiceInfo) {
            val intent = Intent(activity, OpenImComplaintCustomerServiceAct::class.java)
            intent.putExtra(EXTRA_CUSTOM_INFO_OBJ, openImCustomInfoObj)
            activity.startActivity(intent)
        }
    }

    var binding: ActivityOpenImComplaintCustomerServiceBinding? = null
    /**
     * Stays null when the extra is missing or of another type. In that case row taps send no
     * tracking event and the history links do not navigate, though the record click is still
     * tracked.
     */
    private var customInfo: CustomerServiceInfo? = null
    private lateinit var customerServiceAdapter: ComplaintServiceAdapter

    /**
     * 获取intent传递值
     */
    private fun readCustomInfoFromIntent() {
        val intent = intent
        // The is-check guards the cast, so a missing or differently typed extra is skipped instead
        // of throwing.
        if (intent != null && intent.getSerializableExtra(EXTRA_CUSTOM_INFO_OBJ) is CustomerServiceInfo) {
            customInfo = intent.getSerializableExtra(EXTRA_CUSTOM_INFO_OBJ) as CustomerServiceInfo
        }
    }

    private fun bindListeners() {
        // Type codes 1 to 8 each map to one tracking event, and any other code is ignored; a row
        // tap never navigates anywhere.
        customerServiceAdapter.setItemClickListener { _, position, _ ->
            if (customInfo != null) {
                when (customerServiceAdapter.getItem(position).type) {
                    1 -> ComplaintTracker.clickNotReply()
                    2 -> ComplaintTracker.clickPoorAttitude()
                    3 -> ComplaintTracker.clickLongResponseTime()
                    4 -> ComplaintTracker.clickNotFamiliarBusiness()
                    5 -> ComplaintTracker.clickNotSolveProblem()
                    6 -> ComplaintTracker.clickHarassAbuse()
                    7 -> ComplaintTracker.clickPrivateTrade()
                    8 -> ComplaintTracker.clickFalseGain()
                }
            }
        }

        binding?.tvActionBarRight?.setOnClickListener(this)
        binding?.rltUnReadMsgCount?.setOnClickListener(this)
    }

    private fun initView() {
        // This anonymous layout manager turns off the list's own vertical scrolling.
        binding?.recyclerDataList?.layoutManager = object : LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        // The adapter starts empty and is filled by the observer. It must exist before
        // bindListeners runs, because that method reads this lateinit field.
        customerServiceAdapter = ComplaintServiceAdapter(ArrayList())
        binding?.recyclerDataList?.adapter = customerServiceAdapter
    }

    override fun onClick(view: View) {
        d_2.i(view)
        when (view.id) {
            R.id.tv_action_bar_right,
            R.id.rlt_un_read_msg_count -> {
                customInfo?.let { OpenImComplaintHistoryAct.start(this, it) }
                ComplaintTracker.clickRecordComplaint()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOpenImComplaintCustomerServiceBinding.inflate(layoutInflater)
        setContentViewWithStatusBar(binding?.root)

        // Order matters here: initView creates the adapter that bindListeners uses, and the lazy
        // view model is first built inside observeCustomerServiceList.
        readCustomInfoFromIntent()
        initView()
        bindListeners()
        observeCustomerServiceList()
        ComplaintTracker.showComplaint()
    }

    override fun onResume() {
        super.onResume()
        if (viewModel != null) {
            // Any shown indicator is dismissed before a new default one appears. The observer
            // dismisses it again when complaintInfoLiveData emits.
            dismissLoading()
            showDefaultLoading()
            viewModel.clearState()
        }
    }

    private val viewModel: OpenImComplaintCustomerServiceVm by lazy {
        // ViewModelProviders scopes the view model to this activity, so the same instance is kept
        // across configuration changes.
        ViewModelProviders.of(this).get(OpenImComplaintCustomerServiceVm::class.java)
    }

    /**
     * 客户投诉列表
     */
    private fun observeCustomerServiceList() {
        viewModel.complaintInfoLiveData.observe(this, Observer<HttpResponse<ProblemTypeList>> { response ->
            dismissLoading()
            // Rows and badge change only when data is present, the call succeeded and typeList is
            // non-empty. Otherwise the previous rows and badge stay as they were.
            if (response.data != null) {
                if (response.isSuccess) {
                    if (ListUtils.isNotEmpty(response.data.typeList)) {
                        customerServiceAdapter.getData()?.clear()
                        customerServiceAdapter.getData()?.addAll(response.data.typeList)
                        customerServiceAdapter.notifyDataSetChanged()

                        // The badge shows only from 1 up: a count of "3" shows it with the text 3,
                        // while "0" hides it.
                        if (response.data.count.toInt() >= 1) {
                            binding?.rltUnReadMsgCount?.visibility = View.VISIBLE
                            binding?.tvUnReadMsgCount?.text = StringUtils.nullToEmpty(response.data.count)
                        } else {
                            binding?.rltUnReadMsgCount?.visibility = View.GONE
                        }
                    }
                }
            }
        })
    }
}
