/*
 * Shows the novice task list with a detail panel for the chosen task, and carries out task
 * actions. onResume reloads both view models. handleTasks fills the adapter built by
 * OptionTradeNoviceTaskFragHelp, and onTaskStateChanged fills the panel and sets actionType, which
 * onClick for tv_handler acts on. Claims from a row button, the panel button or a SessionEvent go
 * through receiveTask and return in handleClaimResult, which animates the reward, reloads after
 * 400 ms and may post a RefreshStateEvent. onCreateView must run before anything else: it binds
 * the views, creates the helper and adapter, and registers with EventBus until onDestroy.
 */
package com.brilaria.fastxtrend.module.optiontrade.fragment

import listener.TaskActionListener
import debounce.ClickDebouncer

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.common.lib.language.AppTextView
import com.common.lib.language.LanguageUtils
import com.jjshome.mobile.datastatistics.ClickTracker
import com.brilaria.fastxtrend.app.MyApplication
import com.brilaria.fastxtrend.base.BaseActivity
import com.brilaria.fastxtrend.base.BaseFragment
import com.brilaria.fastxtrend.config.LanguageConfig
import com.brilaria.fastxtrend.module.me.activity.AboutYouAct
import com.brilaria.fastxtrend.module.me.activity.AddEmailLandscapeAct
import com.brilaria.fastxtrend.module.me.activity.BindMobileAct
import com.brilaria.fastxtrend.module.me.activity.CreatePwdAct
import com.brilaria.fastxtrend.module.me.activity.LoginActivity
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct
import com.brilaria.fastxtrend.module.optiontrade.adapter.OptionTradeNoviceTaskListAdapter
import com.brilaria.fastxtrend.module.optiontrade.entity.TaskListInfo
import com.brilaria.fastxtrend.module.optiontrade.entity.TaskRewardItem
import com.brilaria.fastxtrend.module.optiontrade.event.RefreshStateEvent
import com.brilaria.fastxtrend.module.optiontrade.event.SessionEvent
import com.brilaria.fastxtrend.module.optiontrade.event.TaskClickEvent
import com.brilaria.fastxtrend.module.optiontrade.utils.TradeAnimHelper
import com.brilaria.fastxtrend.module.optiontrade.view.ActivitySignInView
import com.brilaria.fastxtrend.module.optiontrade.viewmodel.NoviceTaskViewModel
import com.brilaria.fastxtrend.module.optiontrade.viewmodel.SignInViewModel
import com.brilaria.fastxtrend.net.http.HttpResponse
import com.brilaria.fastxtrend.tools.ActivityUtils
import com.brilaria.fastxtrend.tools.EventTracker
import com.brilaria.fastxtrend.tools.ListUtils
import com.brilaria.fastxtrend.tools.NumberUtils
import com.brilaria.fastxtrend.tools.NumberUtils2
import com.brilaria.fastxtrend.tools.OpenActivityUtil
import com.brilaria.fastxtrend.tools.StringUtils
import com.brilaria.fastxtrend.tools.TextCountDownTimer
import com.brilaria.fastxtrend.tools.TimeUtils
import com.brilaria.fastxtrend.view.rclayout.RCRelativeLayout
import com.brilaria.fastxtrend.view.rv.BaseListAdapter
import com.brilaria.fastxtrend.view.rv.BaseViewHolder
import com.brilaria.trade211.R
import de.greenrobot.event.EventBus
import java.math.BigDecimal
import java.math.RoundingMode
import logging.Logger
import tracking.DepositEmailSource

class OptionTradeNoviceTaskFrag : BaseFragment(), TaskActionListener, View.OnClickListener {
    companion object {
        /**
         * Values of actionType. onTaskStateChanged picks one from the task status, and onClick for
         * tv_handler acts on it. ACTION_COMPLETED has no branch in onClick, and neither does -1,
         * the starting value.
         */
        const val ACTION_LOGIN = 1
        const val ACTION_DO = 2
        const val ACTION_CLAIM = 3
        const val ACTION_SEE = 4
        const val ACTION_RESIGN = 5
        const val ACTION_COMPLETED = 6

        /**
         * Creates the fragment and sets the given bundle as its arguments.
         */
        fun newInstance(bundle: Bundle): OptionTradeNoviceTaskFrag {
            val frag = OptionTradeNoviceTaskFrag()
            val b = bundle
            frag.arguments = b
            return frag
        }
    }

    /**
     * Scoped to this fragment through ViewModelProviders and created on first use; its taskList
     * and receiveResult feed handleTasks and handleClaimResult.
     */
    private val taskViewModel: NoviceTaskViewModel by lazy {
        ViewModelProviders.of(this).get(NoviceTaskViewModel::class.java)
    }

    /**
     * Supplies the sign-in list shown by view_activity_sign_in. It is requested in onResume and
     * after a RefreshStateEvent that asks for fresh data.
     */
    private val rewardViewModel: SignInViewModel by lazy {
        ViewModelProviders.of(this).get(SignInViewModel::class.java)
    }

    /**
     * Created in initRecycler; touching it earlier throws, so onCreateView runs initRecycler
     * before listeners and observers.
     */
    private lateinit var noviceTaskFragHelp: OptionTradeNoviceTaskFragHelp

    /**
     * Data from the last successful task list load, null until then. The SessionEvent claim-all
     * only runs once it is set.
     */
    private var taskDetail: TaskListInfo? = null

    /**
     * Built by the helper. Several paths cast it to OptionTradeNoviceTaskListAdapter, and the
     * ACTION_CLAIM path casts without a check, so it must be that type for claims from the panel.
     */
    private lateinit var taskListAdapter: BaseListAdapter<TaskListInfo.TaskItem, BaseViewHolder>
    /**
     * Timer for the panel countdown. onTaskStateChanged cancels it before filling the panel for a
     * non-sign-in task, and onDestroy cancels it.
     */
    var countDownTimer: TextCountDownTimer? = null
    /**
     * Set by onTaskStateChanged and -1 until then, so no tv_handler branch matches before a task
     * is shown.
     */
    var actionType = -1
    /**
     * Task shown in the panel; onClick returns at once while it is null.
     */
    var selectedTask: TaskListInfo.TaskItem? = null
    /**
     * Row index of the chosen task. retryAfterDelay resets it to 0, and handleTasks moves it to
     * the row matching getSelectTaskId before rebuilding the list.
     */
    var selectedPosition = 0
    /**
     * Currency symbol from the last task list, put before every amount in the panel and in the
     * claim animation; empty before the first successful load.
     */
    var creditPrefix = ""

    /**
     * Position of the task in the panel, used as the key into the adapter's itemViews when
     * claiming from the panel; -1 before any task is shown.
     */
    private var pendingPosition = -1
    lateinit var recycler_task: RecyclerView
    lateinit var rootView: View
    lateinit var rlt_content: RCRelativeLayout
    lateinit var tv_handler: AppTextView
    lateinit var root_view: LinearLayout

    /**
     * These two are looked up in the hosting activity, not in this fragment's layout, so they may
     * be null. The claim animation runs only when guideLayout is found.
     */
    var guideLayout: RelativeLayout? = null
    var allReceiveText: TextView? = null
    lateinit var tv_credit_text: TextView
    lateinit var tv_credit_amount: TextView
    lateinit var tv_complete_text: TextView
    lateinit var tv_desc_text: TextView
    lateinit var tv_countdown_text: TextView
    lateinit var tv_task_superscript: TextView
    lateinit var rlt_handle: RelativeLayout
    lateinit var view_activity_sign_in: ActivitySignInView
    lateinit var view_activity: RelativeLayout

    /**
     * The observers use viewLifecycleOwner, so they stop when the view is destroyed, and each new
     * view from onCreateView adds them again.
     */
    private fun bindObservers() {
        taskViewModel.taskList.observe(viewLifecycleOwner, com.brilaria.fastxtrend.module.optiontrade.fragment.FunctionObserver<HttpResponse<TaskListInfo>> { this.handleTasks(it) })
        taskViewModel.receiveResult.observe(viewLifecycleOwner, com.brilaria.fastxtrend.module.optiontrade.fragment.FunctionObserver<HttpResponse<TaskRewardItem>> { this.handleClaimResult(it) })
        // Only successful responses with data reach the sign-in view; failures are dropped without
        // a message.
        rewardViewModel.getSignListData().observe(viewLifecycleOwner, Observer { response ->
            if (response.isSuccess()) {
                response.getData()?.let { view_activity_sign_in.bindSignInData(it, "_newtask") }
            }
        })
    }

    /**
     * Applies a task list response. On success it stores the data, updates the reward prefix, the
     * claim-all control and the red dot from the unclaimed count, picks the selected row and
     * replaces the adapter contents. A failure only shows the error text.
     */
    private fun handleTasks(response: HttpResponse<TaskListInfo>) {
        hideLoading()
        if (response.isSuccess()) {
            taskDetail = response.getData()
            // creditPrefix is updated only when the adapter is OptionTradeNoviceTaskListAdapter;
            // the count-based updates run in either case.
            taskDetail?.let { detail ->
                (taskListAdapter as? OptionTradeNoviceTaskListAdapter)?.let { adapter ->
                    creditPrefix = detail.getSymbol()
                    adapter.rewardPrefix = creditPrefix
                }
                // The claim-all control gets the unclaimed count as text, and the red dot gets the
                // number itself.
                noviceTaskFragHelp.updateClaimAllVisibility(detail.getUnCount().toString())
                noviceTaskFragHelp.updateRedDot(detail.getUnCount())
                // An empty task list leaves the adapter showing its old rows, because the clearing
                // happens only inside this check.
                if (ListUtils.isNotEmpty(detail.getTasks())) {
                    // The selected row is the last task whose id equals getSelectTaskId. For task
                    // ids a, b, c and select id b, selectedPosition becomes 1. With no match or an
                    // empty select id, the previous position is kept.
                    detail.getSelectTaskId().let { selectId ->
                        if (StringUtils.isNotEmpty(selectId)) {
                            detail.getTasks().forEachIndexed { index, item ->
                                if (StringUtils.nullToEmpty(detail.getSelectTaskId()) == StringUtils.nullToEmpty(item.getTaskId())) {
                                    selectedPosition = index
                                }
                            }
                        }
                    }
                    // Clearing and refilling the same backing list replaces the rows, then the
                    // adapter is told the whole set changed.
                    taskListAdapter.getData().clear()
                    // States are worked out on the new list with the chosen position before it
                    // goes into the adapter; row taps call the same helper with true instead of
                    // false.
                    noviceTaskFragHelp.updateTaskStates(detail.getTasks(), selectedPosition, false)
                    taskListAdapter.getData().addAll(detail.getTasks())
                    taskListAdapter.notifyDataSetChangedSafely(recycler_task)
                }
            }
            // The language and locale are applied again after every successful load, even when the
            // response carries no data.
            LanguageUtils.applyLanguage(requireActivity().getBaseContext())
            LanguageConfig.updateLocale(requireActivity())
        } else {
            showToast(StringUtils.nullToEmpty(response.getErrorInfo()))
        }
    }

    /**
     * Applies a claim response. On success it marks claimed rows with a tick, schedules a list
     * reload, posts TaskClickEvent type 3 and animates the amount. It then posts a
     * RefreshStateEvent only for claims with no task or with the sign-in task. Some error codes
     * open account screens in place of a toast. Loading is hidden first, which ends the indicator
     * shown by a claim-all.
     */
    private fun handleClaimResult(response: HttpResponse<TaskRewardItem>) {
        hideLoading()
        if (response.isSuccess()) {
            val data = response.getData()
            data?.let {
                // Row updates, the reload and the animation all need both the guide layout and a
                // receive view. Without them no reload is scheduled, and only the refresh check
                // below runs.
                if (guideLayout != null && it.getReceiveView() != null) {
                    val adapter = taskListAdapter
                    if (adapter is OptionTradeNoviceTaskListAdapter) {
                        if (!adapter.itemViews.isEmpty()) {
                            // Cached rows equal to the response's item view are updated; a
                            // response with no item view updates every cached row.
                            adapter.itemViews.entries.forEach { (_, itemView) ->
                                itemView?.let { view ->
                                    if (view == it.getItemView() || it.getItemView() == null) {
                                        val mIVCF = view.findViewById<View>(R.id.iv_handle_icon)
                                        val mTVCT = view.findViewById<View>(R.id.tv_countdown_receive)
                                        val mHAR = view.findViewById<View>(R.id.btn_task_handle)
                                        // Only rows still showing the handle button change: the
                                        // countdown and button hide, and the icon shows a tick.
                                        if (mHAR != null && mHAR.visibility == View.VISIBLE) {
                                            mTVCT?.visibility = View.GONE
                                            mHAR.visibility = View.GONE
                                            mIVCF?.let {
                                                it.visibility = View.VISIBLE
                                                (it as ImageView).setBackgroundResource(R.mipmap.icon_tick_24_24)
                                            }
                                        }
                                    }
                                }
                            }
                            // The cache is emptied after the pass, so an ACTION_CLAIM lookup on
                            // the empty cache gets a null item view.
                            adapter.itemViews.clear()
                        }
                    }
                    // The reload runs 400 ms later through retryAfterDelay, which resets the
                    // selection to the first row before handleTasks chooses it again.
                    rlt_handle.postDelayed({
                        retryAfterDelay()
                    }, 400)
                    EventBus.getDefault().post(TaskClickEvent().setType(3))
                    // The amount text is creditPrefix followed by the localized claimed count.
                    val amount = creditPrefix + NumberUtils.formatLocalized(it.getReceiveCount())
                    val taskXy = IntArray(2)
                    // x is the receive view's window position. It is the left edge when the cached
                    // language starts with ar, and the right edge otherwise. A view at x 100 that
                    // is 60 px wide gives 160, or 100 for ar.
                    var viewX = it.getReceiveView()?.let { receiveView ->
                        receiveView.getLocationInWindow(taskXy)
                        val amountPaddingEnd = if (LanguageUtils.getCacheLC(activity).startsWith("ar")) {
                            taskXy[0]
                        } else {
                            taskXy[0] + receiveView.width
                        }
                        amountPaddingEnd
                    } ?: 0
                    // The type location picks the start offset and the extra horizontal margin.
                    // Location 1 uses -50f and margin_23dp, 2 uses -50f and margin_4dp, and 3 uses
                    // -40f and margin_20dp. Any other value shows no animation.
                    when (it.getTypeLocation()) {
                        1 -> {
                            TradeAnimHelper.showAmountAddFromView(
                                BaseActivity.getOptionTradeMainAct(),
                                guideLayout,
                                it.getReceiveView(),
                                -50f,
                                null, amount, viewX + resources.getDimensionPixelOffset(R.dimen.margin_23dp)
                            )
                        }

                        2 -> {
                            TradeAnimHelper.showAmountAddFromView(
                                BaseActivity.getOptionTradeMainAct(),
                                guideLayout,
                                it.getReceiveView(),
                                -50f,
                                null, amount, viewX + resources.getDimensionPixelOffset(R.dimen.margin_4dp)
                            )
                        }

                        3 -> {
                            TradeAnimHelper.showAmountAddFromView(
                                BaseActivity.getOptionTradeMainAct(),
                                guideLayout,
                                it.getReceiveView(),
                                -40f,
                                null, amount, viewX + resources.getDimensionPixelOffset(R.dimen.margin_20dp)
                            )
                        }
                    }
                }
            }
            // Only a missing task or the sign-in task (type 99) refreshes the balance state
            if (data?.getTaskListObj() != null && data.getTaskListObj()?.getType() != 99) {
                // Returning skips only the event; a reload already scheduled above still runs.
                // When data itself is null the check fails and the event is posted.
                return
            }
            // This fragment also handles the event in onEventMainThread. While it is visible, that
            // handler shows the balance to logged-in users and reloads both lists.
            EventBus.getDefault().post(RefreshStateEvent().setShowBalance(true).setRefreshData(true).setShowTaskId(true))
        } else if ("10107" == response.getErrorCode()) {
            // Error codes are matched as exact strings and open a screen in place of a toast; this
            // one opens mobile binding with its switch flag set.
            BindMobileAct.launchWithSwitch(context, true)
        } else if ("10108" == response.getErrorCode()) {
            // Without a current user this code ends with no screen and no toast.
            val user = com.brilaria.fastxtrend.dao.UserDao.getInstance().currentUser
            if (user != null) {
                CreatePwdAct.startFromBind(context, user.getTelCode(), user.getMobileNum(), true)
            }
        } else if ("72010" == response.getErrorCode()) {
            // The static email source is set before the screen starts, and the same value goes in
            // as sourceOfEntry; the screen starts with request code 4097.
            DepositEmailSource.emailSource = "deposit_email_email"
            val mIntent = Intent(context, AddEmailLandscapeAct::class.java)
            mIntent.putExtra(
                "sourceOfEntry",
                "deposit_email_email"
            )
            mIntent.putExtra("isShowSwitch", true)
            startActivityForResult(mIntent, 4097)
        } else {
            showToast(StringUtils.nullToEmpty(response.getErrorInfo()))
        }
    }

    /**
     * Resets the selection to the first row and reloads; handleTasks then moves it to the server's
     * selected task if one matches.
     */
    private fun retryAfterDelay() {
        selectedPosition = 0
        taskViewModel.loadTaskList()
    }

    /**
     * Only an OptionTradeHistoryFragment in line_child_content reacts, with
     * loadHistoryByStatus(8); any other fragment, or none, is ignored.
     */
    private fun hideChildContent(mOptionTradeMainAct: OptionTradeMainAct) {
        val fragment = mOptionTradeMainAct.supportFragmentManager.findFragmentById(R.id.line_child_content)
        when (fragment) {
            is OptionTradeHistoryFragment ->
                fragment.loadHistoryByStatus(8)
        }
    }

    /**
     * Setting a click listener makes root_view clickable, so taps on its empty space stop there;
     * the handler itself does nothing.
     */
    private fun noopClick(v: View) {}

    /**
     * Needs taskListAdapter, so it runs after initRecycler. Row taps go to onItemClickInternal,
     * and the panel button goes to onClick.
     */
    fun setListeners() {
        root_view.setOnClickListener { noopClick(it) }
        taskListAdapter.addItemClickListener(object :
            com.brilaria.fastxtrend.view.rv.ItemClickListener<BaseViewHolder> {
            override fun onItemClick(
                helper: BaseViewHolder,
                position: Int,
                it: Any?
            ) {
                // A row tap is dropped when ClickDebouncer.isFastClick(500L) returns true.
                if (ClickDebouncer.isFastClick(500L)) return
                onItemClickInternal(helper, position, it)
            }
        })
        tv_handler.setOnClickListener(this)
    }

    /**
     * Selects a tapped row. With a non-empty list and a position of 0 or more, it recomputes the
     * task states with the click flag set, redraws the list and stores the position.
     */
    private fun onItemClickInternal(holder: BaseViewHolder, position: Int, item: Any?) {
        if (ListUtils.isNotEmpty(taskListAdapter.getData()) && position >= 0) {
            val list = taskListAdapter.getData()
            noviceTaskFragHelp.updateTaskStates(list, position, true)
            taskListAdapter.notifyDataSetChangedSafely(recycler_task)
            selectedPosition = position
        }
    }

    /**
     * Handles the button inside a list row. Status 0 opens the task link, 1 claims the reward, and
     * 9 opens the link with no source tag; other statuses do nothing beyond visitor tracking. A
     * null task returns right after the log line.
     */
    override fun onTaskButtonClick(
        taskItem: TaskListInfo.TaskItem?,
        clickView: View,
        itemView: View,
        position: Int
    ) {
        Logger.log(logTag, "点击按钮选项")
        taskItem ?: return
        // Visitor tracking runs before the status check, for every non-null task.
        if (!com.brilaria.fastxtrend.dao.UserDao.isLoggedIn()) {
            EventTracker.track(
                MyApplication.appContext,
                "visitor_newtask_page_button1"
            )
        }

        when (taskItem.getStatus()) {
            0 -> {
                var url = StringUtils.nullToEmpty(taskItem.getProtocol())
                // Deposit links get a source tag naming the entry point. Types 22, 30 and 32 get
                // day-specific tags. For example, type 30 ends the link with
                // "?source=novice_task_list_deposit_day6", replacing any existing query.
                if (StringUtils.nullToEmpty(taskItem.getProtocol()).contains("cashin") || StringUtils.nullToEmpty(
                        taskItem.getProtocol()
                    ).contains("rechargeTab")
                ) {
                    if (taskItem.getType() == 22) {
                        url = "${url.split("?")[0]}?source=novice_task_list_deposit_day2"
                    } else if (taskItem.getType() == 30) {
                        url = "${url.split("?")[0]}?source=novice_task_list_deposit_day6"
                    } else if (taskItem.getType() == 32) {
                        url = "${url.split("?")[0]}?source=novice_task_list_deposit_day7"
                    } else {
                        url = "${url.split("?")[0]}?source=novice_task_list_deposit"
                    }
                }
                // Links containing aboutYou set the static AboutYouAct.pendingFinish flag before
                // opening.
                if (url.contains("aboutYou")) {
                    AboutYouAct.pendingFinish = true
                }
                // The link goes through the helper's appendNoviceFlag before OpenActivityUtil
                // opens it.
                OpenActivityUtil.openUrl(
                    requireActivity(),
                    noviceTaskFragHelp.appendNoviceFlag(url),
                    ""
                )
                // Logged-in users are tracked with a separate event for day tasks, which have
                // taskType 1.
                if (com.brilaria.fastxtrend.dao.UserDao.isLoggedIn()) {
                    if (taskItem.getTaskType() == 1) {
                        EventTracker.track(
                            MyApplication.appContext,
                            "newtask_list_do_click_day"
                        )
                    } else {
                        EventTracker.track(MyApplication.appContext, "newtask_list_do_click")
                    }
                }
            }

            1 -> { // 领取
                // The result comes back through receiveResult to handleClaimResult. This call
                // passes claim-all false and location 3; the panel button passes 2, and the
                // SessionEvent claim-all passes 1. No loading indicator is shown for this call.
                taskViewModel.receiveTask(
                    clickView,
                    taskItem.getTaskId(),
                    false,
                    3,
                    itemView,
                    taskItem
                )
                if (com.brilaria.fastxtrend.dao.UserDao.isLoggedIn()) {
                    EventTracker.track(MyApplication.appContext, "newtask_list_claim_click")
                }
            }

            // Unlike status 0, the link opens without a deposit source tag or the aboutYou flag,
            // and logged-in users get two tracking events.
            9 -> {
                OpenActivityUtil.openUrl(
                    requireActivity(),
                    noviceTaskFragHelp.appendNoviceFlag(StringUtils.nullToEmpty(taskItem.getProtocol())),
                    ""
                )
                if (com.brilaria.fastxtrend.dao.UserDao.isLoggedIn()) {
                    EventTracker.track(MyApplication.appContext, "newtask_list_resign_click")
                    EventTracker.track(
                        MyApplication.appContext,
                        "newtask_detail_resign_show"
                    )
                }
            }
        }
    }

    /**
     * Creates the helper with this fragment and the inflated root, takes the adapter it builds and
     * attaches it to the list.
     */
    fun initRecycler() {
        noviceTaskFragHelp = OptionTradeNoviceTaskFragHelp(this, rootView)
        taskListAdapter = noviceTaskFragHelp.initTaskRecycler()
        recycler_task.adapter = taskListAdapter
    }

    /**
     * Only tv_handler is handled, and every click is first passed to ClickTracker.
     */
    override fun onClick(v: View) {
        ClickTracker.trackClick(v)
        when (v.id) {
            R.id.tv_handler -> {
                // With no task in the panel nothing happens, not even tracking.
                selectedTask ?: return
                if (!com.brilaria.fastxtrend.dao.UserDao.isLoggedIn()) {
                    EventTracker.track(
                        MyApplication.appContext,
                        "visitor_newtask_page_button2"
                    )
                }
                when (actionType) {
                    ACTION_LOGIN -> LoginActivity.startByLastLoginType(activity)
                    ACTION_DO -> {
                        var url = StringUtils.nullToEmpty(selectedTask?.getProtocol())
                        // Deposit links get a detail-page source tag by type: 22, 30 and 32 get
                        // day tags, and other types get the plain tag. The result is the same with
                        // or without a query. For example, x/cashin?a=1 with type 22 becomes
                        // x/cashin?source=novice_task_detail_deposit_day2, and x/cashin with type
                        // 30 becomes x/cashin?source=novice_task_detail_deposit_day6.
                        if (StringUtils.nullToEmpty(selectedTask?.getProtocol()).contains("cashin")
                            || StringUtils.nullToEmpty(selectedTask?.getProtocol()).contains("rechargeTab")
                        ) {
                            if (!url.contains("?")) {
                                if (selectedTask?.getType() == 22) {
                                    url =
                                        "${selectedTask?.getProtocol()}?source=novice_task_detail_deposit_day2"
                                } else if (selectedTask?.getType() == 30) {
                                    url =
                                        "${selectedTask?.getProtocol()}?source=novice_task_detail_deposit_day6"
                                } else if (selectedTask?.getType() == 32) {
                                    url =
                                        "${selectedTask?.getProtocol()}?source=novice_task_detail_deposit_day7"
                                } else {
                                    url =
                                        "${selectedTask?.getProtocol()}?source=novice_task_detail_deposit"
                                }
                            } else {
                                url = url.split("?").let {
                                    if (selectedTask?.getType() == 22) {
                                        "${it[0]}?source=novice_task_detail_deposit_day2"
                                    } else if (selectedTask?.getType() == 30) {
                                        "${it[0]}?source=novice_task_detail_deposit_day6"
                                    } else if (selectedTask?.getType() == 32) {
                                        "${it[0]}?source=novice_task_detail_deposit_day7"
                                    } else {
                                        "${it[0]}?source=novice_task_detail_deposit"
                                    }
                                }
                            }
                        }
                        // This sets the same static aboutYou flag as the row button path.
                        if (url.contains("aboutYou")) {
                            AboutYouAct.pendingFinish = true
                        }
                        OpenActivityUtil.openUrl(
                            requireActivity(),
                            noviceTaskFragHelp.appendNoviceFlag(url),
                            ""
                        )
                        if (com.brilaria.fastxtrend.dao.UserDao.isLoggedIn()) {
                            if (selectedTask?.getTaskType() == 1) {
                                EventTracker.track(
                                    MyApplication.appContext,
                                    "newtask_detail_do_click_day"
                                )
                            } else {
                                EventTracker.track(
                                    MyApplication.appContext,
                                    "newtask_detail_do_click"
                                )
                            }
                        }
                    }

                    // Claims from the panel with location 2, using the cached row view at
                    // pendingPosition; that view is null when the cache has no entry for the
                    // position.
                    ACTION_CLAIM -> {
                        val adapter = (taskListAdapter as OptionTradeNoviceTaskListAdapter)
                        val itemView: View? = adapter.itemViews[pendingPosition]
                        selectedTask?.let {
                            taskViewModel.receiveTask(
                                v,
                                it.getTaskId(),
                                false,
                                2,
                                itemView,
                                selectedTask
                            )
                        }
                        if (com.brilaria.fastxtrend.dao.UserDao.isLoggedIn()) {
                            EventTracker.track(
                                MyApplication.appContext,
                                "newtask_detail_claim_click"
                            )
                        }
                    }

                    // Switches to history. The history tab is clicked only while the main activity
                    // is alive and the tab is visible. 300 ms later, hideChildContent asks the
                    // history fragment found at that time to load status 8. Tracking runs even
                    // when the tab was not clicked.
                    ACTION_SEE -> {
                        val mIOTA = BaseActivity.getOptionTradeMainAct()
                        val historyButton = mIOTA.findViewById<View>(R.id.optiontrade_tab_history)
                        if (ActivityUtils.isAlive(mIOTA) && historyButton != null && historyButton.visibility == View.VISIBLE) {
                            historyButton.performClick()
                            historyButton.postDelayed({
                                hideChildContent(mIOTA)
                            }, 300)
                        }
                        if (com.brilaria.fastxtrend.dao.UserDao.isLoggedIn()) {
                            EventTracker.track(MyApplication.appContext, "newtask_detail_see_click")
                        }
                    }

                    // Uses the same tag rules as ACTION_DO but with resign source tags; for
                    // example, x/rechargeTab with type 32 becomes
                    // x/rechargeTab?source=novice_task_detail_resign_deposit_day7. There is no
                    // aboutYou flag and only one tracking event.
                    ACTION_RESIGN -> {
                        var url = StringUtils.nullToEmpty(selectedTask?.getProtocol())
                        if (StringUtils.nullToEmpty(selectedTask?.getProtocol()).contains("cashin")
                            || StringUtils.nullToEmpty(selectedTask?.getProtocol()).contains("rechargeTab")
                        ) {
                            if (!url.contains("?")) {
                                if (selectedTask?.getType() == 22) {
                                    url =
                                        "${selectedTask?.getProtocol()}?source=novice_task_detail_resign_deposit_day2"
                                } else if (selectedTask?.getType() == 30) {
                                    url =
                                        "${selectedTask?.getProtocol()}?source=novice_task_detail_resign_deposit_day6"
                                } else if (selectedTask?.getType() == 32) {
                                    url =
                                        "${selectedTask?.getProtocol()}?source=novice_task_detail_resign_deposit_day7"
                                } else {
                                    url =
                                        "${selectedTask?.getProtocol()}?source=novice_task_detail_resign_deposit"
                                }
                            } else {
                                url = url.split("?").let {
                                    if (selectedTask?.getType() == 22) {
                                        "${it[0]}?source=novice_task_detail_resign_deposit_day2"
                                    } else if (selectedTask?.getType() == 30) {
                                        "${it[0]}?source=novice_task_detail_resign_deposit_day6"
                                    } else if (selectedTask?.getType() == 32) {
                                        "${it[0]}?source=novice_task_detail_resign_deposit_day7"
                                    } else {
                                        "${it[0]}?source=novice_task_detail_resign_deposit"
                                    }
                                }
                            }
                        }
                        if (selectedTask != null) {
                            OpenActivityUtil.openUrl(
                                requireActivity(),
                                noviceTaskFragHelp.appendNoviceFlag(url),
                                ""
                            )
                        }
                        if (com.brilaria.fastxtrend.dao.UserDao.isLoggedIn()) {
                            EventTracker.track(
                                MyApplication.appContext,
                                "newtask_detail_resign_click"
                            )
                        }
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Inflates the layout and binds the views; each !! lookup throws if the layout lacks that id.
     * Page-show tracking uses a different event for visitors.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        rootView =
            inflater.inflate(R.layout.frag_option_trade_novice_task, container, false)
        recycler_task = rootView.findViewById<RecyclerView>(R.id.recycler_task)!!
        rlt_content = rootView.findViewById<RCRelativeLayout>(R.id.rlt_content)!!
        tv_handler = rootView.findViewById<AppTextView>(R.id.tv_handler)!!
        root_view = rootView.findViewById<LinearLayout>(R.id.root_view)!!

        guideLayout = requireActivity().findViewById(R.id.rel_optiontrade_guide)
        allReceiveText = requireActivity().findViewById(R.id.tv_all_receive)
        tv_credit_text = rootView.findViewById<TextView>(R.id.tv_credit_text)!!
        tv_credit_amount = rootView.findViewById<TextView>(R.id.tv_credit_amount)!!
        tv_complete_text = rootView.findViewById<TextView>(R.id.tv_complete_text)!!
        tv_desc_text = rootView.findViewById<TextView>(R.id.tv_desc_text)!!
        tv_countdown_text = rootView.findViewById<TextView>(R.id.tv_countdown_text)!!
        tv_task_superscript = rootView.findViewById<TextView>(R.id.tv_task_superscript)!!
        rlt_handle = rootView.findViewById<RelativeLayout>(R.id.rlt_handle)!!
        view_activity_sign_in = rootView.findViewById<ActivitySignInView>(R.id.view_activity_sign_in)!!
        view_activity = rootView.findViewById<RelativeLayout>(R.id.view_activity)!!

        // The order matters: initRecycler creates the helper and adapter that setListeners and
        // bindObservers use.
        initRecycler()
        setListeners()
        bindObservers()
        if (!com.brilaria.fastxtrend.dao.UserDao.isLoggedIn()) {
            EventTracker.track(
                MyApplication.appContext,
                "visitor_newtask_page_show"
            )
        } else {
            EventTracker.track(
                MyApplication.appContext,
                "newtask_page_show"
            )
        }
        // onCreateView can run again for a new view while the fragment stays registered, so the
        // check keeps it from registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        return rootView
    }

    /**
     * Stops the panel timer and the adapter's row timers, and ends the EventBus registration made
     * in onCreateView.
     */
    override fun onDestroy() {
        countDownTimer?.cancel()
        if (this.taskListAdapter is OptionTradeNoviceTaskListAdapter) {
            (this.taskListAdapter as OptionTradeNoviceTaskListAdapter).cancelAllTimers()
        }
        // 注销事件监听器
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Claim-all request from the event bus. Tracking always runs, but the claim is sent only after
     * a task list has loaded. Loading stays shown until handleClaimResult hides it. The call
     * passes allReceiveText as the click view, an empty id, claim-all true, location 1 and no row.
     */
    fun onEventMainThread(event: SessionEvent) {
        EventTracker.track(
            MyApplication.appContext,
            "newtask_claim_all_click"
        )
        if(taskDetail != null) {
            showLoading()
            taskViewModel.receiveTask(allReceiveText, "", true, 1, null, null)
        }
    }

    /**
     * Reloads the task list and the sign-in list every time the fragment resumes, including on
     * return from screens opened from a task link.
     */
    override fun onResume() {
        super.onResume()
        taskViewModel.loadTaskList()
        rewardViewModel.requestSignList()
    }

    /**
     * Fills the detail panel for a task and records it as selectedTask. A type 99 task shows only
     * the sign-in view and leaves positions, timer and actionType as they were. Other tasks reset
     * the panel, then either run a timed countdown for taskType 0 or build the panel from the
     * status.
     */
    override fun onTaskStateChanged(position: Int, taskListObj: TaskListInfo.TaskItem) {
        selectedTask = taskListObj
        rlt_content.visibility = View.VISIBLE
        if (taskListObj.getType() == 99) {
            view_activity_sign_in.visibility = View.VISIBLE
            view_activity.visibility = View.GONE
            if (com.brilaria.fastxtrend.dao.UserDao.isLoggedIn()) {
                EventTracker.track(
                    MyApplication.appContext,
                    "sign_in_show_newtask"
                )
            }
        } else {
            view_activity_sign_in.visibility = View.GONE
            view_activity.visibility = View.VISIBLE

            selectedPosition = position
            // Each new timer below is created only after this cancel, so one countdown at a time
            // writes to tv_countdown_text.
            countDownTimer?.cancel()
            tv_credit_text.text = taskListObj.getRewardTypeName()
            tv_credit_amount.text = creditPrefix + NumberUtils.formatLocalized(taskListObj.getReward())
            // Every optional part starts hidden, and the branches below show only what the task
            // needs.
            tv_complete_text.visibility = View.GONE
            tv_desc_text.visibility = View.GONE
            tv_countdown_text.visibility = View.GONE
            tv_task_superscript.visibility = View.GONE
            rlt_handle.visibility = View.GONE

            tv_desc_text.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_F5A623))
            pendingPosition = position
            // The countdown is read as milliseconds, with 0L passed to parseLong as the fallback.
            val countdown = NumberUtils2.parseLong(taskListObj.getCountdown(), 0L)
            // A normal task with time left shows the countdown and texts but no button, so
            // actionType keeps its previous value. A countdown of an hour or more, 3,600,000 ms,
            // uses format s6_339. For example, 5,400,000 ms picks s6_339, and 1,800,000 ms picks
            // s6_338.
            if (taskListObj.getTaskType() == 0 && countdown > 0) {
                val str = if (countdown >= (1000 * 60 * 60)) {
                    requireActivity().getString(R.string.s6_339)
                } else {
                    requireActivity().getString(R.string.s6_338)
                }
                // FormattedCountdownTimer gets the raw milliseconds, the chosen format and
                // tv_countdown_text.
                tv_countdown_text.visibility = View.VISIBLE
                countDownTimer = FormattedCountdownTimer(
                    countdown,
                    this,
                    str,
                    requireActivity(),
                    tv_countdown_text
                ).apply { start() }
                (tv_complete_text).visibility = View.VISIBLE
                (tv_desc_text).visibility = View.VISIBLE
                (tv_complete_text).text = StringUtils.nullToEmpty(taskListObj.getText1())
                (tv_desc_text).text = StringUtils.nullToEmpty(taskListObj.getText2())
                (tv_complete_text).setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
            } else {
                (tv_complete_text).setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                // Statuses 0, 1, 2, 4 and 9 each set texts, button color and action. Any other
                // status leaves only the reward shown and actionType unchanged.
                when (taskListObj.getStatus()) {
                    0 -> {
                        //去完成
                        tv_complete_text.visibility = View.VISIBLE
                        tv_desc_text.visibility = View.VISIBLE
                        rlt_handle.visibility = View.VISIBLE
                        (tv_complete_text).text = StringUtils.nullToEmpty(taskListObj.getText1())
                        (tv_desc_text).text = StringUtils.nullToEmpty(taskListObj.getText2())
                        tv_handler.setBackgroundTintList(ContextCompat.getColorStateList(requireActivity(), R.color.color_527DFF))
                        // A day task with time left shows the superscript and a red countdown. The
                        // first text is set right away from the time rounded up to whole seconds,
                        // so 1,500 ms shows as 2 s. HtmlCountdownTimer is then started with the
                        // raw milliseconds.
                        if (taskListObj.getTaskType() == 1 && countdown > 0) {
                            tv_countdown_text.visibility = View.VISIBLE
                            tv_task_superscript.visibility = View.VISIBLE
                            val htmlList = TimeUtils.splitDuration(
                                BigDecimal(countdown).divide(BigDecimal(1000), RoundingMode.UP).toLong()
                            )
                            if (htmlList.size >= 3) {
                                (tv_countdown_text).text = Html.fromHtml(
                                    "<span style=\"color:#FF4164\">" + getString(
                                        R.string.s6_182,
                                        htmlList[0] + ":" + htmlList[1] + ":" + htmlList[2]
                                    ) + "</span>"
                                )
                            }
                            countDownTimer = HtmlCountdownTimer(
                                countdown,
                                this,
                                requireActivity(),
                                tv_countdown_text
                            ).apply { start() }
                        }
                        // Visitors and logged-in users see the same label, but visitors get
                        // ACTION_LOGIN.
                        if (!com.brilaria.fastxtrend.dao.UserDao.isLoggedIn()) {
                            tv_handler.text = getString(R.string.s6_329)
                            actionType = ACTION_LOGIN
                        } else {
                            tv_handler.text = getString(R.string.s6_329)
                            actionType = ACTION_DO
                            if (com.brilaria.fastxtrend.dao.UserDao.isLoggedIn()) {
                                if (taskListObj.getTaskType() == 1) {
                                    EventTracker.track(
                                        MyApplication.appContext,
                                        "newtask_detail_do_show_day"
                                    )
                                } else {
                                    EventTracker.track(
                                        MyApplication.appContext,
                                        "newtask_detail_do_show"
                                    )
                                }
                            }
                        }
                    }

                    1 -> {
                        //领取
                        tv_complete_text.visibility = View.VISIBLE
                        tv_desc_text.visibility = View.VISIBLE
                        rlt_handle.visibility = View.VISIBLE
                        (tv_complete_text).text = StringUtils.nullToEmpty(taskListObj.getText1())
                        (tv_desc_text).text = StringUtils.nullToEmpty(taskListObj.getText2())
                        // A claimable task gets an orange button and ACTION_CLAIM, which claims
                        // through the panel.
                        tv_handler.setBackgroundTintList(ContextCompat.getColorStateList(requireActivity(), R.color.color_F5A623))
                        tv_handler.text = getString(R.string.s6_331)
                        actionType = ACTION_CLAIM
                        if (com.brilaria.fastxtrend.dao.UserDao.isLoggedIn()) {
                            EventTracker.track(
                                MyApplication.appContext,
                                "newtask_detail_claim_show"
                            )
                        }
                    }

                    2 -> {
                        //查看历史
                        tv_complete_text.visibility = View.VISIBLE
                        tv_desc_text.visibility = View.VISIBLE
                        rlt_handle.visibility = View.VISIBLE
                        (tv_complete_text).text = StringUtils.nullToEmpty(taskListObj.getText1())
                        (tv_desc_text).text = StringUtils.nullToEmpty(taskListObj.getText2())
                        tv_handler.setBackgroundTintList(ContextCompat.getColorStateList(requireActivity(), R.color.color_527DFF))
                        tv_handler.text = getString(R.string.s2_180)
                        actionType = ACTION_SEE
                        if (com.brilaria.fastxtrend.dao.UserDao.isLoggedIn()) {
                            EventTracker.track(
                                MyApplication.appContext,
                                "newtask_detail_see_show"
                            )
                        }
                    }

                    // For a completed task the button stays hidden, and tv_countdown_text shows
                    // the fixed text s6_335 in place of a time.
                    4 -> {
                        //已完成
                        tv_complete_text.visibility = View.VISIBLE
                        tv_desc_text.visibility = View.VISIBLE
                        tv_countdown_text.visibility = View.VISIBLE
                        (tv_complete_text).text = StringUtils.nullToEmpty(taskListObj.getText1())
                        (tv_desc_text).text = StringUtils.nullToEmpty(taskListObj.getText2())
                        tv_countdown_text.setTextColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.color_6D778B
                            )
                        )
                        tv_countdown_text.text = getString(R.string.s6_335)
                        actionType = ACTION_COMPLETED
                    }

                    // A task that can be re-signed gets a green button and ACTION_RESIGN, whose
                    // link gets resign source tags.
                    9 -> {
                        //重签
                        tv_complete_text.visibility = View.VISIBLE
                        tv_desc_text.visibility = View.VISIBLE
                        rlt_handle.visibility = View.VISIBLE
                        (tv_complete_text).text = StringUtils.nullToEmpty(taskListObj.getText1())
                        (tv_desc_text).text = StringUtils.nullToEmpty(taskListObj.getText2())
                        tv_handler.setBackgroundTintList(ContextCompat.getColorStateList(requireActivity(), R.color.color_00be7c))
                        tv_handler.text = getString(R.string.s6_333)
                        actionType = ACTION_RESIGN
                    }
                }
            }
        }
    }

    /**
     * Ignores which task asked and reloads the whole list.
     */
    override fun onTaskRefresh(taskItem: TaskListInfo.TaskItem?) {
        taskViewModel.loadTaskList()
    }

    /**
     * Acts only while the main activity is alive and this fragment is visible. If the event asks
     * to show the balance and the user is logged in, ll_rewards_balance shows, TaskClickEvent type
     * 3 is posted, and both lists reload when refresh is set. Otherwise the balance row hides.
     * When handleClaimResult has already posted TaskClickEvent type 3, a claim sends it twice, and
     * loadTaskListFor with an empty id runs besides the delayed reload.
     */
    fun onEventMainThread(event: com.brilaria.fastxtrend.module.optiontrade.event.RefreshStateEvent) {
        val mOptionTradeMainAct = BaseActivity.getOptionTradeMainAct()
        if (ActivityUtils.isAlive(mOptionTradeMainAct) && isVisible) {
            val fl = mOptionTradeMainAct.findViewById<LinearLayout>(R.id.ll_rewards_balance)
            if (event.isShowBalance() && com.brilaria.fastxtrend.dao.UserDao.isLoggedIn()) {
                fl?.visibility = View.VISIBLE
                EventBus.getDefault().post(TaskClickEvent().setType(3))
                if (event.isRefreshData()) {
                    rewardViewModel.requestSignList()
                    taskViewModel.loadTaskListFor("")
                }
            } else {
                fl?.visibility = View.GONE
            }
        }
    }
}
