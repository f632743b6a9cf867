/*
 * Shows a paged, pull-to-refresh list of past complaint records for the CustomerServiceInfo passed
 * in the launch intent. onCreate wires the views and adapter, then subscribes to the view model's
 * LiveData. Each page request goes through viewModel.updateStatus, and its result comes back
 * through handleHistoryResult and then updateList. pageNum is the shared paging state: pull-down
 * resets it to the first page and pull-up advances it. Tapping a row opens the detail screen, and
 * EventBus events patch rows already loaded.
 */
package com.brilaria.fastxtrend.module.openim.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ActivityOpenImComplaintHistoryBinding
import app.model.HistoryItem
import com.jjshome.mobile.datastatistics.ClickTracker
import com.brilaria.fastxtrend.base.BaseActivity
import com.brilaria.fastxtrend.module.openim.adapter.ComplaintHistoryAdapter
import com.brilaria.fastxtrend.module.openim.entity.CustomerServiceInfo
import com.brilaria.fastxtrend.module.openim.entity.HelpEntity
import com.brilaria.fastxtrend.module.openim.util.ComplaintTracker
import com.brilaria.fastxtrend.module.openim.vm.OpenImComplaintCustomerServiceVm
import com.brilaria.fastxtrend.net.http.HttpResponse
import com.brilaria.fastxtrend.tools.ActivityUtils
import com.brilaria.fastxtrend.tools.ListUtils
import com.brilaria.fastxtrend.tools.StringUtils
import com.brilaria.fastxtrend.view.pulltorefresh.PullToRefreshBase
import com.brilaria.fastxtrend.view.rv.BaseViewHolder
import de.greenrobot.event.EventBus

class OpenImComplaintHistoryAct : BaseActivity(), PullToRefreshBase.OnRefreshListener<RecyclerView>,
    View.OnClickListener {

    companion object Starter {

        const val CUSTOM_INFO_KEY = "custom_info_obj"

        const val FLAG_ON = "1"

        const val FLAG_OFF = "0"

        const val DEFAULT_KEYWORD = ""

        const val PAGE_SIZE = 10

        const val FIRST_PAGE = 1

        /**
         * Passes the info object as a Serializable extra under CUSTOM_INFO_KEY, which
         * readIntentExtras reads back.
         */
        fun start(activity: BaseActivity, customInfoObj: CustomerServiceInfo) {
            val intent = Intent(
                activity,
                OpenImComplaintHistoryAct::class.java
            )
            intent.putExtra(CUSTOM_INFO_KEY, customInfoObj)
            activity.startActivity(intent)
        }
    }

    private lateinit var historyAdapter: ComplaintHistoryAdapter

    /**
     * One-based page index sent with every request; updateList also uses it to decide between
     * replacing and appending rows.
     */
    private var pageNum: Int = FIRST_PAGE
    private var customInfo: CustomerServiceInfo? = null
    private var keyword = DEFAULT_KEYWORD
    /**
     * Stays true until the first successful response reaches updateList, so exactly one of the two
     * show-tracker events fires; failed responses leave it unchanged.
     */
    private var firstLoad = true

    var binding: ActivityOpenImComplaintHistoryBinding? = null

    private var recyclerView: RecyclerView? = null

    private val viewModel: OpenImComplaintCustomerServiceVm by lazy {
        ViewModelProviders.of(this).get(OpenImComplaintCustomerServiceVm::class.java)
    }

    private fun readIntentExtras() {
        // A missing or differently typed extra leaves customInfo null, and item clicks then do
        // nothing.
        intent?.getSerializableExtra(CUSTOM_INFO_KEY)?.let {
            if (it is CustomerServiceInfo) {
                customInfo = it
            }
        }
    }

    private fun loadHistory() {
        // The observer is registered once, and every later updateStatus call (refresh or
        // load-more) delivers its result through this same callback.
        viewModel.customerServiceListLiveData.observe(this, { this.handleHistoryResult(it) })
        viewModel.updateStatus(pageNum, PAGE_SIZE, keyword)
    }

    private fun handleHistoryResult(response: HttpResponse<*>){
        // Both refresh indicators are completed because the response does not say whether a
        // pull-down or pull-up started the request.
        binding?.pullRefreshList?.onPullDownRefreshComplete()
        binding?.pullRefreshList?.onPullUpRefreshComplete()
        if(response.isSuccess){
            binding?.pullRefreshList?.visibility = View.VISIBLE
            binding?.emptyView?.visibility = View.GONE
            // The cast is unchecked, and updateList treats a null list like an empty one.
            updateList(response.data as List<HelpEntity>?)
        }else{
            binding?.pullRefreshList?.visibility = View.GONE
            binding?.emptyView?.visibility = View.VISIBLE
            showToast(StringUtils.nullToEmpty(response.errorInfo))
        }
    }

    private fun bindListeners(){
        binding?.pullRefreshList?.setOnRefreshListener(this)
        binding?.pullRefreshList?.setPullLoadEnabled(true)
        binding?.pullRefreshList?.setPullRefreshEnabled(true)
        binding?.llActionBarRight?.setOnClickListener(this)
        // historyAdapter must already exist here, so initView has to run before this.
        historyAdapter.setItemClickListener ({v,p,o -> onItemClick(v,p,o) })
    }

    private fun onItemClick(v:BaseViewHolder?, p:Int, o:Any?){
        val helpEntity  = historyAdapter.getItem(p) as HelpEntity
        // Without customInfo, no navigation or tracking happens; the row is read by position from
        // the adapter's current data.
        customInfo?.let {
            OpenImComplaintHistoryDetailAct.start(this,it,helpEntity)
            ComplaintTracker.clickOneRecord()
        }
    }

    private fun updateList(list:List<HelpEntity>?){
        // Only an empty first page shows the empty view. For example, if page 3 returns an empty
        // list, the existing rows stay visible and nothing is appended.
        if (pageNum == FIRST_PAGE && ListUtils.isEmpty(list)) {
            binding?.pullRefreshList?.visibility = View.GONE
            binding?.emptyView?.visibility = View.VISIBLE
        } else {
            binding?.pullRefreshList?.visibility = View.VISIBLE
            binding?.emptyView?.visibility = View.GONE
            if (pageNum == FIRST_PAGE) {
                // A first-page result replaces the old rows instead of adding to them, which keeps
                // pull-down refresh from duplicating entries.
                historyAdapter.data.clear()
            }
            historyAdapter.data.addAll(if (ListUtils.isEmpty(list)) ArrayList() else list!!)
            historyAdapter.notifyDataSetChanged()
        }
        if (firstLoad && ListUtils.isNotEmpty(list)) {
            ComplaintTracker.showComplaintRecordDate()
            firstLoad = false
        }
        if(firstLoad && ListUtils.isEmpty(list)){
            ComplaintTracker.showComplaintRecordNoDate()
            firstLoad = false
        }
    }

    private fun initView(){
        recyclerView = binding?.pullRefreshList?.refreshableView as RecyclerView?
        recyclerView?.layoutManager = LinearLayoutManager(this,RecyclerView.VERTICAL,false)
        // The adapter starts empty, and updateList mutates its data list directly before
        // notifying.
        historyAdapter = ComplaintHistoryAdapter(ArrayList<HelpEntity>())
        recyclerView?.adapter = historyAdapter
    }

    override fun onPullDownToRefresh(view: PullToRefreshBase<RecyclerView>?) {
        // Resets paging; the result arrives through the LiveData observer set up in loadHistory.
        pageNum = FIRST_PAGE
        viewModel.updateStatus(pageNum, PAGE_SIZE, keyword)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOpenImComplaintHistoryBinding.inflate(layoutInflater)
        setContentViewWithStatusBar(binding?.root)
        readIntentExtras()
        // The order matters: the extras, views and adapter must be ready before listeners bind and
        // the first request goes out.
        initView()
        bindListeners()
        loadHistory()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    // Updates the list entries whose id matches the event's history id
    fun onEventMainThread(event: HistoryItem) {
        if (event.type == 1) {
            historyAdapter.data.forEach { item ->
                if (StringUtils.nullToEmpty(item.id) == StringUtils.nullToEmpty(event.historyId)) {
                    item.helpStatus = event.usefulType
                }
            }
        } else if (event.type == 2) {
            // Only this branch refreshes the list, so it first checks that the activity is still
            // usable.
            if (!ActivityUtils.isAlive(this)) return
            historyAdapter.data.forEach { item ->
                if (StringUtils.nullToEmpty(item.id) == StringUtils.nullToEmpty(event.historyId)) {
                    item.showStatus = FLAG_ON
                }
            }
            historyAdapter.notifyDataSetChanged()
        }
    }

    override fun onPullUpToRefresh(v:PullToRefreshBase<RecyclerView>?){
        // Advances before requesting, so a pull-up on page 1 asks for page 2 with the same
        // keyword.
        pageNum++
        viewModel.updateStatus(pageNum, PAGE_SIZE, keyword);
    }

    override fun onClick(v: View) {
        ClickTracker.trackClick(v)
        when (v.id) {

        }
    }
}
