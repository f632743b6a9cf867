/*
 * Shows the user's source-of-funds summary: recharged and not-yet-activated amounts, user name, an
 * optional signature image and a list of uploaded documents. The view model is created in onCreate
 * and its two LiveData results are observed there, while each onResume calls querySofAll, so
 * coming back from the upload or review screens reloads everything. A successful query is kept in
 * profileInfo, which the add button later uses to fill the type dialog and the upload screen.
 * Deleting a list item goes through a confirm dialog, then deleteSofPic, and a successful delete
 * queries the list again.
 */
package com.brilaria.fastxtrend.module.profile.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.jjshome.mobile.datastatistics.ClickTracker
import com.brilaria.fastxtrend.app.AppInitializer
import com.brilaria.fastxtrend.base.BaseActivity
import com.brilaria.fastxtrend.module.profile.adapter.SourceOfFundsAdapter
import com.brilaria.fastxtrend.module.profile.dialog.SofTypeSelectDialog
import com.brilaria.fastxtrend.module.profile.vm.ProfileUploadViewModel
import com.brilaria.fastxtrend.tools.DialogToastUtils
import com.brilaria.fastxtrend.tools.EventTracker
import com.brilaria.fastxtrend.tools.ListUtils
import com.brilaria.fastxtrend.tools.StringUtils
import com.brilaria.fastxtrend.tools.formatLocalized
import com.brilaria.fastxtrend.tools.prefixCurrency
import com.brilaria.fastxtrend.view.recyclDecoration.ColorDrawableWithHeight
import com.brilaria.trade211.R
import app.binding.FvSofFirstBinding
import app.funds.FundsSource.CardTypeItem
import app.funds.FundsSource.SourceDetail
import app.funds.FundsSource.SourceInfo

/**
 * 完善流程——sof首次添加
 */
class FVSofFirstAct: BaseActivity(), View.OnClickListener {

    var binding: FvSofFirstBinding? = null
    var dialog: SofTypeSelectDialog? = null
    /**
     * Latest successful query data; it stays null until the first success, so tapping add before
     * then gives the dialog and the upload screen null support pics and sign path.
     */
    var profileInfo: SourceInfo? = null
    var amount: Double = 0.0
    var adapter: SourceOfFundsAdapter? = null
    private var viewModel: ProfileUploadViewModel? = null

    /**
     * Passed on to the review screen; it stays null when the screen was opened through start().
     */
    private var sourceOfEntry : String? = null
    companion object {
        private val TAG = FVSofFirstAct::class.java.simpleName
        @JvmStatic
        fun start(context: Context){
            val intent = Intent(context, FVSofFirstAct::class.java)
            context.startActivity(intent)
        }

        @JvmStatic
        fun startWithSource(
            context: Context,
             sourceOfEntry: String?
        ){
            val intent = Intent(context, FVSofFirstAct::class.java)
            // The key must match the one read in initData.
            intent.putExtra("sourceOfEntry",  sourceOfEntry)
            context.startActivity(intent)
        }

    }
    /**
     * initView runs before observeData, so the adapter exists before any result arrives.
     * observeData creates the view model before onResume calls querySofAll on it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FvSofFirstBinding.inflate(layoutInflater)
        setContentLayoutView(binding?.root, true)
        AppInitializer.init(this)
        initView()
        observeData()
        initData()
        EventTracker.track(this, "sof_front_show")
    }

    private fun initData(){
        // Without extras, sourceOfEntry keeps its null default.
        if (intent.extras != null){
            sourceOfEntry = intent.getStringExtra("sourceOfEntry")
        }
    }
    private fun initView(){
        setTitleTextWithColor(
            resources.getString(R.string.s8_294),
                ContextCompat.getColor(this, R.color.white))
        binding?.llSofAdd?.setOnClickListener(this)
        binding?.rvSofList?.run {
            // The adapter starts empty and is filled later by replaceData in the query observer.
            this@FVSofFirstAct.adapter = SourceOfFundsAdapter(ArrayList<SourceDetail>())
            layoutManager = LinearLayoutManager(this@FVSofFirstAct)
            val itemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            // The divider is a solid color with a height of half a dp, drawn between rows.
            itemDecoration.setDrawable(ColorDrawableWithHeight(
                ContextCompat.getColor(context, R.color.color_33426C), context.resources.getDimensionPixelSize(R.dimen.margin_0_5dp)))
            addItemDecoration(itemDecoration)
            this.adapter = this@FVSofFirstAct.adapter
            this@FVSofFirstAct.adapter?.setOnSourceOfFundsListenerListener(object : SourceOfFundsAdapter.SourceOfFundsListener {
                override fun onItemAction(item: SourceDetail?) {
                    //status=1审核中，status=2:待验证，status=3：拒绝
                    if (item == null || item.cardType == null){
                        // The review screen needs a non-null cardType, because it is passed with
                        // !!, so items without one do nothing.
                        return
                    }
                    // The review screen opens for every status. Only statuses 1, 2 and 3 also send
                    // a tracking event, and any other status opens without one.
                    FvSofReviewAct.start(this@FVSofFirstAct,  item.cardType!!,
                        item.cardTypeName, item,sourceOfEntry)
                    when (item.status) {
                        1 -> {
                            EventTracker.track(this@FVSofFirstAct, "sof_front_review_click")
                        }

                        2 -> {
                            EventTracker.track(this@FVSofFirstAct, "sof_front_verify_click")
                        }

                        3 -> {
                            EventTracker.track(this@FVSofFirstAct, "sof_front_reject_click")
                        }
                    }
                }

                override fun onItemSelected(item: SourceDetail?) {
                }

                override fun onItemChanged(item: SourceDetail?) {
                }

                // Opens a confirm dialog before deleting. The dialog's confirm and cancel buttons
                // each send their own tracking event.
                override fun onItemSecondaryAction(position: Int, item: SourceDetail?) {
                    EventTracker.track(this@FVSofFirstAct, "sof_front_reject_delete")
                    EventTracker.track(this@FVSofFirstAct, "delete_sof_popup_show")
                    DialogToastUtils.showTitleContentCloseLrDialog(this@FVSofFirstAct, false, resources.getString(R.string.s8_330),
                        "", resources.getString(R.string.s1_16),
                        resources.getString(R.string.s2_92),
                        object : DialogToastUtils.DialogResultCallback {
                            override fun onConfirm(data: Any?) {
                                EventTracker.track(this@FVSofFirstAct, "delete_sof_popup_ok")
                                // Loading is shown only when there is an item to delete, and it is
                                // closed in the sofDeleteResult observer.
                                item?.let { source->
                                    this@FVSofFirstAct.showDefaultLoading()
                                    viewModel?.deleteSofPic(source.picId, source.cardType, source.status)
                                }
                            }

                            override fun onCancel() {
                                EventTracker.track(this@FVSofFirstAct, "delete_sof_popup_no")
                            }
                        }
                        )
                }
            } )
        }

    }
    private fun observeData(){
        // ViewModelProvider ties the view model to this activity, so it and its LiveData survive
        // configuration changes.
        viewModel = ViewModelProvider(this).get(ProfileUploadViewModel::class.java)
           viewModel?.sofSelectAllResult?.observe(this) {
               // A failed or empty result leaves the screen as it was.
               if (it.isSuccess) {
                   it.data?.let { data ->
                       profileInfo = data
                       binding?.tvSofRecharge?.text =
                           data.rechargeAmt.formatLocalized().prefixCurrency()
                       binding?.tvSofToActive?.text =
                           data.unAmt.formatLocalized().prefixCurrency()
                       binding?.tvSofName?.text = data.userName
                        // The signature row and its message show only when signPath is non-empty.
                        // Otherwise both are hidden.
                        if (StringUtils.isNotEmpty(data.signPath)){
                            binding?.rlSignLayout?.visibility = View.VISIBLE
                            binding?.tvSignMsg?.visibility = View.VISIBLE
                            binding?.tvSofSign?.let { signView ->
                                Glide.with(this).load(data.signPath).into(signView)
                            }
                        }else{
                            binding?.rlSignLayout?.visibility = View.GONE
                            binding?.tvSignMsg?.visibility = View.GONE
                        }
                       val uploadList = data.picListModels
                       // An empty list hides the RecyclerView without calling replaceData. For
                       // example, after the last item is deleted, the old rows stay in the adapter
                       // but are not shown.
                       if (ListUtils.isNotEmpty(uploadList)) {
                           binding?.rvSofList?.visibility = View.VISIBLE
                           adapter?.replaceData(uploadList, binding?.rvSofList)

                       } else {
                           binding?.rvSofList?.visibility = View.GONE
                       }

                   }
               }
           }
        // Loading is dismissed whether or not the delete succeeded. On success, the re-query runs
        // without a loading indicator.
        viewModel?.sofDeleteResult?.observe(this) {
            if (it.isSuccess){
                viewModel?.querySofAll()
            }
            dismissLoading()
        }
    }

    override fun onResume() {

        super.onResume()
        // This also runs on the first resume after onCreate, so the first data load happens here.
        viewModel?.querySofAll()
    }

    /**
     * A null type is ignored, and no upload screen opens.
     */
    fun openUploadSof(cardTypeItem: CardTypeItem?){
        if (cardTypeItem != null){
            FVProfileUploadSofAct.start(this, cardTypeItem, profileInfo?.supportPics, profileInfo?.signPath)
        }
    }


    override fun onClick(v: View) {
        ClickTracker.track(v)
        when (v.id) {
            R.id.ll_sof_add->{
                EventTracker.track(this, "sof_front_add_click")
                dialog = SofTypeSelectDialog()
                // Changes profileInfo's list in place so only the first supported type is checked.
                // Each time the dialog opens, the selection resets to that first entry.
                profileInfo?.supportPics?.forEachIndexed{ index, item-> item.isCheck = index == 0}
                dialog?.setNonNullItems(profileInfo?.supportPics)
                // Choosing a type in the dialog goes to openUploadSof, which opens the upload
                // screen for that type.
                dialog?.listener = object : SofTypeSelectDialog.OnTypeSelectListener {
                    override fun onTypeSelected(type: Int?, item: CardTypeItem?) {
                        openUploadSof(item)
                    }
                }
                dialog?.show(supportFragmentManager.beginTransaction(), "founds")
            }
        }

    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Hides the system UI again each time the window gets focus back, for example after a
        // dialog closes.
        hideSystemUi()
    }

    override fun onGoBackClick() {
        super.onGoBackClick()

    }
}
