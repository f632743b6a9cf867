/*
 * Runs the VIP card mall screen: a tab strip of card types over a ViewPager of content pages, a
 * live purchase counter, an unclaimed-amount claim button and a calendar-reminder banner.
 * requestData asks the view model for the calendar card list and the card overview. The observers
 * set up in observeViewModel store those results and redraw the header, then hand control to
 * whichever Handler.Callback is held in messageCallback to build or refresh the tabs. Tab and page
 * selection are kept in step through the listener methods, with currentPosition remembering the
 * page across rebuilds. A shared CardBuyRefreshUtil instance pushes purchase counts into
 * onCardCountChanged until onDestroy, and scheduleReminders writes calendar events for future card
 * uses, recording in SpUtils which ones it has already written.
 */
package com.brilaria.fastxtrend.module.vipcard.fragment

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.tabs.TabLayout
import com.brilaria.fastxtrend.app.AppConfig
import com.brilaria.fastxtrend.app.MyApplication
import com.brilaria.fastxtrend.base.BaseActivity
import com.brilaria.fastxtrend.base.BaseFragment
import com.brilaria.fastxtrend.dao.UserDao
import com.brilaria.fastxtrend.module.optiontrade.entity.CountInfo
import com.brilaria.fastxtrend.module.vipcard.adapter.PrimaryFragmentListAdapter
import com.brilaria.fastxtrend.module.vipcard.dialog.RewardSuccessDialog
import com.brilaria.fastxtrend.module.vipcard.entity.CalendarEvent
import com.brilaria.fastxtrend.module.vipcard.entity.CardBuyNotify
import com.brilaria.fastxtrend.module.vipcard.entity.CardOrder
import com.brilaria.fastxtrend.module.vipcard.entity.CardOverview
import com.brilaria.fastxtrend.module.vipcard.entity.CardUsageRecord
import com.brilaria.fastxtrend.module.vipcard.utils.CalendarReminderHelper
import com.brilaria.fastxtrend.module.vipcard.utils.CalendarUtil
import com.brilaria.fastxtrend.module.vipcard.utils.CardBuyRefreshUtil
import com.brilaria.fastxtrend.module.vipcard.vm.VipCardViewModel
import com.brilaria.fastxtrend.tools.EventTracker
import com.brilaria.fastxtrend.tools.ListUtils
import com.brilaria.fastxtrend.tools.NumberUtils
import com.brilaria.fastxtrend.tools.NumberUtils2
import com.brilaria.fastxtrend.tools.StringUtils
import com.brilaria.fastxtrend.view.textview.NumberDanceTextView
import com.brilaria.trade211.R
import de.greenrobot.event.EventBus
import prefs.SpUtils
/**
 * Registered with CardBuyRefreshUtil for purchase-count updates, and acts as its own listener for
 * tab selection, page changes and clicks on the header controls.
 */
class VipCardMallFragment : BaseFragment(), CardBuyRefreshUtil.CardCountCallback,
    TabLayout.OnTabSelectedListener, ViewPager.OnPageChangeListener, View.OnClickListener {
    /**
     * Decides what happens after each successful overview load, since the tabType observer calls
     * it with an empty Message. observeViewModel installs a version that rebuilds the tabs,
     * refreshWithCallback swaps in handlerCallback to update the tabs in place, and
     * setupCallbackAndRefresh installs one that honours showTab. Whichever was installed last
     * handles every later load.
     */
    private var messageCallback: Handler.Callback? = null
    lateinit var tabLayout: TabLayout
    lateinit var hotTagLayout: RelativeLayout
    lateinit var unclaimedAmountText: TextView
    lateinit var activityBuyCountText: NumberDanceTextView
    lateinit var cardContentPager: ViewPager
    lateinit var regularTimeIcon: ImageView
    lateinit var claimAllText: TextView
    lateinit var fingerAnimLayout: RelativeLayout
    lateinit var fingerClickAnimation: LottieAnimationView
    lateinit var calendarBannerLayout: RelativeLayout
    lateinit var closeCalendarIcon: ImageView
    lateinit var addCalendarDescText: TextView
    lateinit var rootView: View
    /**
     * Created lazily on first access and scoped to this fragment, so the observers and the request
     * calls share one instance.
     */
    val mViewModel: VipCardViewModel by lazy {
        ViewModelProviders.of(this).get(
            VipCardViewModel::class.java
        )
    }
    /**
     * Holds one content page per card type, in the same order as the tabs. setupContentPages
     * rebuilds it together with the tabs, and handlerCallback indexes it by currentPosition.
     */
    val contentFragments = ArrayList<BaseFragment>()
    /**
     * Latest successful overview, assigned in the tabType observer. buildTabs, setupContentPages
     * and every messageCallback variant read it.
     */
    lateinit var cardTabTypeObj: CardOverview
    lateinit var mallFragmentHelp: VipCardStatusBinder
    /**
     * Index of the page the user last selected. buildTabs passes it on so the pager returns to the
     * same page after the tabs are rebuilt.
     */
    private var currentPosition: Int = 0
    /**
     * Cards from the latest non-empty calendar response. scheduleReminders reads them, and they
     * are handed to the reminder dialog.
     */
    private var cardItems: List<CardOrder>? = null
    lateinit var calendarUtil: CalendarUtil
    /**
     * Read once in initHelpers and put in front of the unclaimed amount text.
     */
    lateinit var currencySymbol: String

    /**
     * Order matters here. Helpers and polling are set up first, and views must be bound before
     * listeners and observers touch them. The observers are registered before requestData, so the
     * default messageCallback is already in place when the first overview arrives.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rootView = inflater.inflate(R.layout.frag_vip_card_mall, container, false)
        initHelpers()
        bindViews()
        setListeners()
        observeViewModel()
        requestData()
        return rootView
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Undoes initHelpers: polling on the shared CardBuyRefreshUtil stops, and this fragment is no
     * longer called back.
     */
    override fun onDestroy() {
        super.onDestroy()
        CardBuyRefreshUtil.getInstance().stopPolling()
        CardBuyRefreshUtil.getInstance().removeCallback(this)
    }

    /**
     * A swipe selects the matching tab, which runs onTabSelected and restyles the strip. Selecting
     * a tab that is already selected goes to onTabReselected instead, so the two listeners do not
     * loop.
     */
    override fun onPageSelected(position: Int) {
        if (tabLayout != null) {
            tabLayout.getTabAt(position)?.select()
            currentPosition = position
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    /**
     * A tab tap moves the pager, which in turn calls onPageSelected and records currentPosition.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (tab == null || cardContentPager == null) return
        cardContentPager.currentItem = tab.position
        updateTabStyles(tab.position)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    /**
     * Three views share the calendar path: the clock icon and the banner text open the reminder
     * flow, while the close icon only dismisses the banner. All three set a per-user flag, so the
     * tabType observer stops showing the banner on later loads.
     */
    override fun onClick(v: View?) {
        com.jjshome.mobile.datastatistics.d_2.i(v);
        if (v != null && (v.id == R.id.tv_regular_time
                    || v.id == R.id.tv_add_calendar_desc
                    || v.id == R.id.iv_close_calendar)
        ) {
            val isRegularTimeEntry = (v.id == R.id.tv_regular_time)
            val isAddCalendarDesc = (v.id == R.id.tv_add_calendar_desc)

            if (isRegularTimeEntry || isAddCalendarDesc) {
                // scheduleCalendarReminder checks the version again before opening its dialog.
                // Below Android O, only the flag is stored and the banner hidden.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    scheduleCalendarReminder()
                }
            }

            SpUtils.putBoolean(
                requireActivity(),
                "key_vip_card_calendar_reminder_tag" + UserDao.getCurrentUserId(), true
            )
            calendarBannerLayout.visibility = View.GONE
            EventTracker.track(MyApplication.context, "store_tab_alarm_click");
        } else if (v != null && v.id == R.id.tv_claim_all) {
            showLoading()
            // The loader stays up until the ewalletReceiveByType observer receives a result, which
            // hides it whether the claim succeeded or not.
            mViewModel.receiveAllByType("1")
            EventTracker.track(MyApplication.context, "store_tab_claim_click")
        }
    }

    /**
     * Restyles every tab after a selection, using the CardTypeItem that buildTabs stored as the
     * tag of each tab's view_item; tabs without that tag are left untouched. The selected tab gets
     * bold text and a visible indicator, teal when its cardType is CARD_TYPE_SPECIAL and orange
     * otherwise. Every other tab gets white regular text. Example: selecting position 1, whose
     * item has cardType 2, colours that title with color_08cbd7.
     */
    private fun updateTabStyles(position: Int) {
        EventTracker.track(MyApplication.context, "store_tab_card_type_click");
        if (cardTabTypeObj != null) {
            val count: Int = tabLayout.tabCount
            for (i in 0 until count) {
                val tab: TabLayout.Tab? = tabLayout.getTabAt(i)
                if (tab != null) {
                    val item: View? = tab.view.findViewById(R.id.view_item)
                    if (item?.tag is CardOverview.CardTypeItem) {
                        val cardTypeItem = item.tag as CardOverview.CardTypeItem
                        val titleText = item?.findViewById<TextView>(R.id.tv_tab_title)
                        val contentLine = item?.findViewById<ImageView>(R.id.iv_indicator)
                        // Hidden for every tab first, so only the selected one ends up showing an
                        // indicator.
                        contentLine?.visibility = View.INVISIBLE
                        if (i == position && cardTypeItem.cardType == CARD_TYPE_SPECIAL) {
                            titleText?.setTextColor(
                                ContextCompat.getColor(
                                    requireActivity(), R.color.color_08cbd7
                                )
                            )
                        } else if (i == position) {
                            titleText?.setTextColor(
                                ContextCompat.getColor(
                                    requireActivity(), R.color.color_FD6709
                                )
                            )
                        } else {
                            titleText?.setTextColor(
                                ContextCompat.getColor(
                                    requireActivity(), R.color.color_FFFFFF
                                )
                            )
                        }
                        titleText?.paint?.isFakeBoldText = i == position
                        if (i == position) {
                            if (cardTypeItem.cardType != CARD_TYPE_SPECIAL) {
                                contentLine?.visibility = View.VISIBLE
                                contentLine?.background =
                                    resources.getDrawable(R.drawable.selector_tab_indicator_fd6709)
                            } else {
                                contentLine?.visibility = View.VISIBLE
                                contentLine?.background =
                                    resources.getDrawable(R.drawable.selector_tab_indicator_08cbd7)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Throws away all tabs and recreates one custom tab view per CardTypeItem, then rebuilds the
     * pages to match. The page index is read at entry, before any tab is removed or added, and
     * handed to setupContentPages after the loop. A null list changes nothing.
     */
    private fun buildTabs(
        tabs: List<CardOverview.CardTypeItem>?
    ) {
        val position: Int = currentPosition
        if (tabs != null) {
            tabLayout.removeAllTabs()
            var i = 0
            val len = tabs.size
            while (i < len) {
                val cardTypeItem = tabs[i]
                val tab = tabLayout.newTab()
                val customView =
                    View.inflate(requireActivity(), R.layout.view_custom_tab_layout, null)
                val tabTitle: TextView = customView.findViewById<TextView>(R.id.tv_tab_title)!!;
                val tabStatus: TextView = customView.findViewById<TextView>(R.id.tv_tab_status)!!
                val tabItem: RelativeLayout = customView.findViewById<RelativeLayout>(R.id.view_item)!!
                val tabIndicator: ImageView = customView.findViewById<ImageView>(R.id.iv_indicator)!!
                val tabLine: View = customView.findViewById<View>(R.id.view_line)!!
                // The title comes from the card type alone. VipCardStatusBinder styles the status
                // badge from the item's status.
                tabTitle.text = VipCardStatusBinder.getButtonText(
                    requireActivity(),
                    cardTypeItem.cardType
                )
                mallFragmentHelp.bindStatusStyle(tabStatus, cardTypeItem.status)
                tab.customView = customView
                // updateTabStyles reads this tag back to tell the special card type apart.
                tabItem.setTag(cardTypeItem)
                // Fresh tabs start styled as if the first one were selected: only index 0 gets a
                // bold title and the orange indicator.
                tabTitle.paint?.isFakeBoldText = i == 0
                tabLayout.addTab(tab)
                tabIndicator.visibility = View.INVISIBLE
                if (i == 0) {
                    tabIndicator.visibility = View.VISIBLE
                    tabIndicator.background =
                        resources.getDrawable(R.drawable.selector_tab_indicator_fd6709)
                }
                // Puts a separator after each tab but the last. With three tabs, lines show at
                // indices 0 and 1 and are hidden at 2.
                tabLine.visibility = if (i != tabs.size - 1) View.VISIBLE else View.GONE
                i++
            }
            setupContentPages(tabs, position)
        }
    }

    /**
     * A getter, so each read builds a new callback. It refreshes the titles and status badges of
     * the tabs already present, without rebuilding the tabs or the pages. It then asks the visible
     * content page, if it is a VipCardMallContentFragment, to refresh its card type. It returns
     * false, like the other messageCallback variants.
     */
    private val handlerCallback: Handler.Callback
        get() = Handler.Callback {
            val count: Int = tabLayout.tabCount
            for (i in 0 until count) {
                val tab: TabLayout.Tab? = tabLayout.getTabAt(i)
                if (tab != null) {
                    val item: View? = tab.view?.findViewById(R.id.view_item)
                    if (item != null) {
                        val titleText: TextView = item.findViewById<TextView>(R.id.tv_tab_title)!!
                        val tabStatus: TextView = item.findViewById<TextView>(R.id.tv_tab_status)!!
                        if (null != titleText && null != tabStatus) {
                            // cardTypeList is in tab order. A tab past its end (the server now
                            // returns fewer card types) keeps its title and badge.
                            val cardTypeItem: CardOverview.CardTypeItem =
                                cardTabTypeObj.cardTypeList.getOrNull(i) ?: continue
                            titleText.text = VipCardStatusBinder.getButtonText(
                                requireActivity(),
                                cardTypeItem.cardType
                            )
                            mallFragmentHelp.bindStatusStyle(tabStatus, cardTypeItem.status)
                        }
                    }
                }
            }
            if (ListUtils.isNotEmpty(contentFragments)) {
                // currentPosition can index contentFragments because both follow the tab order.
                val fragment: Fragment = contentFragments[currentPosition]
                if (fragment.isVisible && fragment is VipCardMallContentFragment) {
                    val item: VipCardMallContentFragment = fragment
                    item.refreshCardType()
                }
            }
            false
        }

    /**
     * Installs the default messageCallback and the three LiveData observers. The observers are
     * bound to the view lifecycle, so they stop delivering once the view is destroyed.
     */
    private fun observeViewModel() {
        // Default behaviour: rebuild tabs and pages whenever the overview has at least one card
        // type. An empty list leaves the current tabs as they are.
        messageCallback = Handler.Callback {
            if (cardTabTypeObj != null) {
                if (ListUtils.isNotEmpty(cardTabTypeObj.cardTypeList)) {
                    buildTabs(cardTabTypeObj.cardTypeList)
                }
            }
            false
        }
        mViewModel.tabType.observe(viewLifecycleOwner) { res ->
            hideLoading()
            // The header pieces are hidden before the result is checked, so a failed load leaves
            // them hidden instead of showing stale values.
            hotTagLayout.visibility = View.GONE
            unclaimedAmountText.visibility = View.GONE
            claimAllText.visibility = View.GONE
            if (res.isSuccess && res.data != null) {
                cardTabTypeObj = res.data
                hotTagLayout.visibility = View.VISIBLE
                activityBuyCountText.setNumberText(
                    NumberUtils2.valueOrDefault(cardTabTypeObj.buyCount, "0"),
                    1000,
                    true,
                    "0",
                    0,
                    "",
                    com.brilaria.trade211.R.string.s6_130
                )
                // The tag keeps the count on display, so onCardCountChanged can compare against it
                // later.
                activityBuyCountText.tag = cardTabTypeObj.buyCount
                val tabCallback = messageCallback
                if (tabCallback != null) {
                    // Hands control to whichever callback is installed now. It runs synchronously,
                    // after cardTabTypeObj has been replaced.
                    tabCallback.handleMessage(Message())
                }
                calendarBannerLayout.visibility = View.GONE
                // The banner shows only when calendar reminders are enabled and the per-user flag
                // written by onClick is still unset.
                if (cardTabTypeObj.cardCalendar == CardOverview.DEFAULT_ENABLED) {
                    regularTimeIcon.visibility = View.VISIBLE
                    if (!SpUtils.getBoolean(
                            requireActivity(),
                            "key_vip_card_calendar_reminder_tag" + UserDao.getCurrentUserId()
                        )
                    ) {
                        calendarBannerLayout.visibility = View.VISIBLE
                    }
                    EventTracker.track(MyApplication.context, "store_tab_alarm_icon");
                } else {
                    regularTimeIcon.visibility = View.GONE
                }
                // The claim row appears only for a positive amount. Example: unReturnedAmount
                // "12.5" parses to 12.5, so the text becomes s6_250 filled with currencySymbol
                // followed by the formatted 12.5. An amount of "0" hides the finger animation and
                // leaves the row hidden.
                if (NumberUtils2.parseDouble(cardTabTypeObj.unReturnedAmount, 0.0) > 0) {
                    unclaimedAmountText.visibility = View.VISIBLE
                    claimAllText.visibility = View.VISIBLE
                    unclaimedAmountText.text = resources.getString(
                        R.string.s6_250,
                        currencySymbol + NumberUtils.formatPlain(
                            NumberUtils2.parseDouble(
                                cardTabTypeObj.unReturnedAmount,
                                0.0
                            )
                        )
                    )
                    fingerAnimLayout.visibility = View.VISIBLE
                    EventTracker.track(MyApplication.context, "store_tab_claim_show");
                } else {
                    fingerAnimLayout.visibility = View.GONE
                }
            }
        }
        // Failed or empty responses are ignored, so cardItems keeps its previous list. If
        // WRITE_CALENDAR is already granted, the automatic-reminder key is set to "1", the other
        // stored key is cleared and reminders are written at once. Without it, the automatic key
        // is cleared and nothing is scheduled or requested.
        mViewModel.calendar.observe(viewLifecycleOwner) { listResponse ->
            if (listResponse.isSuccess && listResponse.data != null && ListUtils.isNotEmpty(listResponse.data)) {
                cardItems = listResponse.data
                if (activity?.let {
                        (ContextCompat.checkSelfPermission(
                            it,
                            Manifest.permission.WRITE_CALENDAR
                        )
                                == PackageManager.PERMISSION_GRANTED)
                    } == true) {
                    SpUtils.putString(getActivity(), "key_automatic_calendar_reminder", "1")
                    SpUtils.putString(
                        getActivity(),
                        "key_frist_calendar_permission_permanent_prohibition",
                        ""
                    )
                    scheduleReminders()
                } else {
                    SpUtils.putString(getActivity(), "key_automatic_calendar_reminder", "")
                }
            }
        }
        // A successful claim shows the reward dialog only when at least one item came back. Every
        // success reloads both requests, so the unclaimed amount and the tabs update.
        mViewModel.ewalletReceiveByType.observe(viewLifecycleOwner) { res ->
            hideLoading()
            if (res.isSuccess) {
                if (ListUtils.isNotEmpty(res.data.getReceiveListModels())) {
                    RewardSuccessDialog(requireActivity(), res.data).show()
                }
                requestData()
            }
        }
    }

    /**
     * All click targets route to onClick, which tells them apart by view id.
     */
    private fun setListeners() {
        tabLayout.addOnTabSelectedListener(this)
        cardContentPager.addOnPageChangeListener(this)
        regularTimeIcon.setOnClickListener(this)
        claimAllText.setOnClickListener(this)
        closeCalendarIcon.setOnClickListener(this)
        addCalendarDescText.setOnClickListener(this)
    }

    /**
     * Every lookup is forced non-null, so a layout missing any of these ids fails here, when the
     * view is created.
     */
    private fun bindViews() {
        tabLayout = rootView.findViewById<TabLayout>(R.id.tab_layout_card_type)!!
        hotTagLayout = rootView.findViewById<RelativeLayout>(R.id.rlt_hot_tag)!!
        unclaimedAmountText = rootView.findViewById<TextView>(R.id.tv_unclaimed_amount)!!
        activityBuyCountText = rootView.findViewById<NumberDanceTextView>(R.id.tv_activity_buy_count)!!
        cardContentPager = rootView.findViewById<ViewPager>(R.id.vp_card_content)!!
        regularTimeIcon = rootView.findViewById<ImageView>(R.id.tv_regular_time)!!
        claimAllText = rootView.findViewById<TextView>(R.id.tv_claim_all)!!
        fingerAnimLayout = rootView.findViewById<RelativeLayout>(R.id.rlt_finger_anim)!!
        fingerClickAnimation = rootView.findViewById<LottieAnimationView>(R.id.finger_click_animation)!!
        calendarBannerLayout = rootView.findViewById<RelativeLayout>(R.id.rlt_calendar_banner)!!
        closeCalendarIcon = rootView.findViewById<ImageView>(R.id.iv_close_calendar)!!
        addCalendarDescText = rootView.findViewById<TextView>(R.id.tv_add_calendar_desc)!!
        tabLayout.setTabRippleColor(null)
    }

    /**
     * Polling begins as soon as the view is created and is stopped only in onDestroy.
     */
    private fun initHelpers() {
        CardBuyRefreshUtil.getInstance().addCallback(this)
        CardBuyRefreshUtil.getInstance().startPolling()
        mallFragmentHelp = VipCardStatusBinder(this)
        calendarUtil = CalendarUtil(activity);
        currencySymbol = AppConfig.getInstance().currencySymbol;
    }

    /**
     * Creates a fresh content fragment per card type. Its arguments are the type, the overview's
     * payViewType when present, and emailEntry parsed with 0 as default. A new adapter replaces
     * the old one, and the saved index is restored only if it still exists. Example: with
     * currentPosition 3 and only two card types, 3 <= 1 fails and the pager keeps the adapter's
     * starting page.
     */
    private fun setupContentPages(cardCategories: List<CardOverview.CardTypeItem>, tabIndex: Int) {
        contentFragments.clear()
        for (item in cardCategories) {
            val fragment = VipCardMallContentFragment()
            val bundle = Bundle()
            bundle.putSerializable(
                "card_type_args_key",
                item
            )
            val payViewType: Int? = cardTabTypeObj.payViewType;
            if (payViewType != null) {
                bundle.putInt(
                    "pay_view_type_key",
                    payViewType
                )
            }
            bundle.putInt(
                "add_email_tag_key",
                NumberUtils2.parseInt(
                    cardTabTypeObj.emailEntry,
                    0
                )
            )
            fragment.setArguments(bundle)
            contentFragments.add(fragment)
        }
        cardContentPager.adapter =
            PrimaryFragmentListAdapter(childFragmentManager, contentFragments)
        if (tabIndex <= contentFragments.size - 1) {
            cardContentPager.currentItem = tabIndex
        }
    }

    /**
     * Marks the reminder guide and red-dot keys as set for the current user. On Android O and
     * above it then opens the reminder dialog over the cards from the latest calendar response.
     * The host activity must be a BaseActivity.
     */
    fun scheduleCalendarReminder() {
        SpUtils.putString(
            getActivity(),
            "key_vip_card_guilde_reminder" + UserDao.getCurrentUserId(),
            "1"
        )
        SpUtils.putString(
            getActivity(),
            "key_vip_card_guilde_reminder_red" + UserDao.getCurrentUserId(),
            "1"
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) CalendarReminderHelper(
            activity as BaseActivity,
            cardItems, calendarUtil
        ).showReminderDialog(null)
    }

    /**
     * The first attempt opens the app details screen with the package name and uid under several
     * extra keys. If starting it throws, the catch retries with the standard package URI form. An
     * exception from the second startActivity is not caught.
     */
    fun openAppSettings(context: Context) {
        try {
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, context.applicationInfo.uid)

            intent.putExtra("app_package", context.packageName)
            intent.putExtra("app_uid", context.applicationInfo.uid)

            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()

            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.data = Uri.fromParts("package", context.packageName, null)
            context.startActivity(intent)
        }
    }

    /**
     * The in-place refresh callback is installed before requestData, so it handles the overview
     * that this request returns.
     */
    fun refreshWithCallback() {
        messageCallback = this.handlerCallback
        requestData()
    }

    /**
     * Both results come back through the observers in observeViewModel. Only the overview result
     * triggers messageCallback.
     */
    fun requestData() {
        mViewModel.requestCalendar()
        mViewModel.requestTabType()
    }

    fun onViewReadyHook() {}

    fun onPageReadyHook() {}

    /**
     * Works like the default callback, except when showTab is false. Then no tabs are built, and a
     * CardBuyNotify of type 3 is posted on the default EventBus instead.
     */
    fun setupCallbackAndRefresh() {
        messageCallback = Handler.Callback {
            if (cardTabTypeObj != null) {
                val showTab: Boolean = cardTabTypeObj.showTab
                if (showTab) {
                    if (ListUtils.isNotEmpty(cardTabTypeObj.cardTypeList)) {
                        buildTabs(cardTabTypeObj.cardTypeList)
                    }
                } else {
                    val cardBuyNotify = CardBuyNotify().setType(3)
                    EventBus.getDefault().post(cardBuyNotify)
                }
            }
            false
        }
        requestData()
    }

    /**
     * Returns true only when WRITE_CALENDAR is already granted. Otherwise, on Android O and above,
     * it starts a request for both calendar permissions and returns false right away. The user's
     * answer arrives at the activity's permission result with
     * CalendarReminderHelper.requestCodeCalendar.
     */
    fun hasCalendarPermission(activity: Activity?): Boolean {
        if (activity == null) return false
        return if (ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.WRITE_CALENDAR
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) ActivityCompat.requestPermissions(
                activity,
                arrayOf(
                    Manifest.permission.WRITE_CALENDAR,
                    Manifest.permission.READ_CALENDAR
                ),
                CalendarReminderHelper.requestCodeCalendar
            )
            false
        } else {
            true
        }
    }

    /**
     * The tag holds the last count shown, as a string, and is parsed back to Int with 0 as
     * default. Nothing changes when the count matches. Example: tag "120" and a new count of 125
     * animate the label with "125" as the first argument and "120" where the first load passes
     * "0"; then "125" is stored.
     */
    override fun onCardCountChanged(countInfo: CountInfo?) {
        if (countInfo != null) {
            val tag: Int =
                NumberUtils2.parseInt(activityBuyCountText.tag, 0)
            if (tag != countInfo.count) {
                hotTagLayout.visibility = View.VISIBLE
                activityBuyCountText.setNumberText(
                    countInfo.count.toString(),
                    1000,
                    true,
                    tag.toString(),
                    0,
                    "",
                    com.brilaria.trade211.R.string.s6_130
                )
                activityBuyCountText.tag = countInfo.count.toString()
            }
        }
    }

    /**
     * Writes calendar events for each card's future uses, and returns early without permission.
     * For each card, the key "key_vip_card_remind" plus the card id holds a dash-joined list of
     * CalendarEvent.id values already written. A card whose list contains the current id is
     * skipped; otherwise the id is appended, so a stored "5" becomes "5-" followed by the id.
     */
    fun scheduleReminders() {
        val items = cardItems
        if (!hasCalendarPermission(activity)) {
            return
        }

        if (items != null && items.size > 0) {
            for (i in 0 until items.size) {
                val item = items[i]
                val tag: String? = SpUtils.getString(
                    context,
                    "key_vip_card_remind" + item.getCardId()
                )
                val setting: String
                if (StringUtils.isEmpty(tag)) {
                    setting = "" + CalendarEvent.id
                } else {
                    if (tag!!.contains("" + CalendarEvent.id)) {
                        continue
                    } else {
                        setting = tag + "-" + CalendarEvent.id
                    }
                }
                val currencySymbol = AppConfig.getInstance().currencySymbol
                val events: MutableList<CalendarEvent> = ArrayList<CalendarEvent>()
                var title = ""
                val recordList: List<CardUsageRecord>? = item.getUserCardRecordModels()
                if (recordList == null || recordList.isEmpty()) {
                    // Only this card is skipped: it gets no events and no marker key. Later cards
                    // in items are still scheduled.
                    continue
                }
                // Only records whose computed start is still in the future get an event. The net
                // shift is 75,600,000 − 57,600,000 = 18,000,000 ms, so the start falls five hours
                // after useDate.
                for (cardRecord in recordList) {
                    // Event starts at the use date shifted by 21h minus 16h and lasts 4 hours
                    if (cardRecord.useDate + 21 * 60 * 60 * 1000 - 57600000 > System.currentTimeMillis()) {
                        // The title resource is chosen by cardType: 1, 2 and 11 each have their
                        // own, filled with the symbol, group name and amount. The same text fills
                        // both text arguments of CalendarEvent.
                        if (item.cardType == 1) {
                            title = getString(
                                R.string.s6_227,
                                currencySymbol,
                                item.getGroupName(),
                                cardRecord.amountStr
                            )
                        } else if (item.cardType == 2) {
                            title = getString(
                                R.string.s6_228,
                                currencySymbol,
                                item.getGroupName(),
                                cardRecord.amountStr
                            )
                        } else if (item.cardType == 11) {
                            title = getString(
                                R.string.s6_291,
                                currencySymbol,
                                item.getGroupName(),
                                cardRecord.amountStr
                            )
                        }
                        events.add(
                            CalendarEvent(
                                cardRecord.useDate + 21 * 60 * 60 * 1000 - 57600000,
                                cardRecord.useDate + 21 * 60 * 60 * 1000 - 57600000 + 14400000,
                                title,
                                title,
                                960
                            )
                        )
                    }
                }
                // Created event ids are stored comma-joined under a key combining the card id and
                // CalendarEvent.id, but only when some ids came back. The marker key is written
                // after it either way, so a card whose records all lie in the past is still marked
                // and not retried for this id.
                val eventIds = calendarUtil.addCalendarEvents(events)
                if (eventIds != null && eventIds.size > 0) {
                    SpUtils.putString(
                        context,
                        "key_vip_card_remind" + item.getCardId() + "-" + CalendarEvent.id,
                        TextUtils.join(",", eventIds)
                    )
                }
                SpUtils.putString(
                    context,
                    "key_vip_card_remind" + item.getCardId(),
                    setting
                )
            }
        }
    }

    companion object {
        /**
         * The card type that updateTabStyles styles teal instead of orange.
         */
        const val CARD_TYPE_SPECIAL = 2
    }
}
