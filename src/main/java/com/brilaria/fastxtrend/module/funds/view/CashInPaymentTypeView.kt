/*
 * Shows the deposit payment methods of the first currency in a RechargeConfig2 as a selectable
 * list, limited to defaultDisplayCount entries with an expand row when there are more. The data
 * constructor sets vertical orientation and calls init, which inflates the layout, binds the
 * views, sets the limit from profileType and then calls setRechargeMethod to build the adapter
 * over the shown subset. Item clicks update the adapter's selection and currentRecharge, post a
 * DataEvent on the default EventBus and record a tracking event. Clicks on the expand text or icon
 * refill the adapter with the full list while keeping the selected position, then call updateList.
 * The two attribute constructors do not call init, so the lateinit views stay unassigned.
 */
package com.brilaria.fastxtrend.module.funds.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.jjshome.mobile.datastatistics.ClickTracker
import com.brilaria.fastxtrend.module.funds.adapter.RechargeAmountAdapter
import com.brilaria.fastxtrend.module.funds.entity.RechargeConfig
import com.brilaria.fastxtrend.module.funds.entity.RechargeConfig2
import com.brilaria.fastxtrend.module.funds.entity.RechargePayMethod
import com.brilaria.fastxtrend.module.funds.event.DataEvent
import com.brilaria.fastxtrend.tools.EventTracker
import com.brilaria.fastxtrend.view.ListViewForScrollView
import com.brilaria.trade211.R
import de.greenrobot.event.EventBus

@SuppressLint("ViewConstructor")
class CashInPaymentTypeView : LinearLayout, View.OnClickListener {
    /**
     * Set only by the data constructor; while it is null, setRechargeMethod and updateList return
     * at once.
     */
    var data: RechargeConfig2? = null
    /**
     * The first currency of data; every list operation in this view reads its methods from here.
     */
    var currentRechargeCurrencysObj: RechargeConfig? = null
    var adapter: RechargeAmountAdapter? = null
    lateinit var line_que_options_expand: LinearLayout
    lateinit var text_cashin_type_expand: TextView
    lateinit var img_cashin_type_expand: ImageView
    var selectPos = 0
    /**
     * The selected payment method, the same object that is posted in DataEvent on item clicks.
     */
    var currentRecharge: RechargePayMethod? = null
    var listView: ListViewForScrollView? = null

    /**
     * 存款方式默认展示的个数
     */
    var defaultDisplayCount = 10

    /**
     * 展开所有的存款方式
     */
    var expandAll = false

    constructor(context: Context?, data: RechargeConfig2) : super(context, null) {
        this.data = data
        orientation = VERTICAL
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs, 0)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun init() {
        LayoutInflater.from(context).inflate(R.layout.layout_cashin_choose_money, this)
        currentRechargeCurrencysObj = data?.currencys?.get(0)
        listView = findViewById(R.id.listView)
        line_que_options_expand = findViewById(R.id.line_que_options_expand)
        text_cashin_type_expand = findViewById(R.id.text_cashin_type_expand)
        img_cashin_type_expand = findViewById(R.id.img_cashin_type_expand)
        text_cashin_type_expand.setOnClickListener(this)
        img_cashin_type_expand.setOnClickListener(this)
        // A value beginning with "all" keeps the limit at 10, any other non-empty value is parsed
        // with toInt (for example "6" shows six methods), and non-numeric text makes toInt throw
        // NumberFormatException; null or empty keeps the default 10.
        val profileType: String? = data?.profileType?.toString()
        if (profileType != null) {
            if (profileType.isNotEmpty()){
                if (profileType.startsWith("all")){
                    defaultDisplayCount = 10
                }else{
                    defaultDisplayCount = profileType.toInt()
                }
            }
        }
        // Must run after the views are bound because it sets the expand row's visibility and the
        // list's adapter.
        setRechargeMethod()
    }

    fun currentAdapter(): RechargeAmountAdapter? = adapter

    /**
     * Yields false when the currency, its rules or data is missing, and true only for a non-empty
     * rules collection.
     */
    fun hasDetailItems(): Boolean{
        return currentRechargeCurrencysObj?.rechargeRules?.isNotEmpty() == true
    }

    /**
     * Nothing happens before setRechargeMethod has created the adapter. The selected index is
     * saved and restored around replaceItems; since the shown subset is the first entries of the
     * full list in order, the same index still points at the same method.
     */
    override fun onClick(view: View?) {
        ClickTracker.trackClick(view)
        if (adapter != null) {
            val selectPosition = adapter!!.getSelectedPosition()
            adapter!!.replaceItems(currentRechargeCurrencysObj?.list)
            adapter!!.setSelectedPosition(selectPosition)

            updateList()
        }
    }

    /**
     * Orders the methods with the selected one first, followed by the others whose payType differs
     * from it. For example, with methods A, B, C, D, C selected and a limit of 3, the order is C,
     * A, B. When expandAll is true, the expand row stays visible and gets the other label and
     * icon; otherwise the row is hidden.
     */
    private fun updateList() {
        if (data == null) {
            return
        }
        // Assumes a current currency whenever data is set; a null currency throws here.
        val list = currentRechargeCurrencysObj!!.list
        val shownMethods = ArrayList<RechargePayMethod>()
        if (list != null) {
            if (expandAll) {
                val selectedItem = adapter!!.getSelectedItem()
                shownMethods.add(selectedItem)
                for (p in list) {
                    if (p.payType != selectedItem.payType) {
                        shownMethods.add(p)
                    }
                    if (shownMethods.size == defaultDisplayCount) {
                        break
                    }
                }
                text_cashin_type_expand.text = context.getString(R.string.s10_110)
                img_cashin_type_expand.setImageResource(R.mipmap.ic_cashin_type_expand)
                return
            }
            val selectedItem = adapter!!.getSelectedItem()
            shownMethods.add(selectedItem)
            for (p in list) {
                if (p.payType != selectedItem.payType) {
                    shownMethods.add(p)
                }
            }
            line_que_options_expand.visibility = GONE
        }
    }

    /**
     * 设置存款方式
     */
    fun setRechargeMethod() {
        if (data == null) {
            return
        }
        val list = currentRechargeCurrencysObj?.list
        if (list != null) {
            val shownMethods = ArrayList<RechargePayMethod>()
            // For example, 12 methods with a limit of 10 show the first 10 and reveal the expand
            // row, while 8 methods show all 8 and hide it.
            if (list.size > defaultDisplayCount) {
                line_que_options_expand.visibility = VISIBLE
                for (i in 0 until defaultDisplayCount) {
                    shownMethods.add(list[i])
                }
            } else {
                line_que_options_expand.visibility = GONE
                shownMethods.addAll(list)
            }
            adapter = RechargeAmountAdapter(context, 0, shownMethods, "")
            if (list.isNotEmpty()) {
                // Indexes the full list with the adapter's selected position; this works because
                // the subset starts with the same entries in the same order.
                currentRecharge = list[adapter!!.getSelectedPosition()]
            }
            listView!!.adapter = adapter
            listView!!.setOnItemClickListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long ->
                if (view!!.isEnabled) {
                    adapter!!.setSelectedPosition(position)
                    currentRecharge = adapter!!.getSelectedItem()
                    EventBus.getDefault().post(DataEvent(currentRecharge))
                    adapter!!.notifyDataSetChanged()
                    EventTracker.track(context, "deposit_paytype_click_" + currentRecharge?.payType)
                }
            }
        }
    }


}
