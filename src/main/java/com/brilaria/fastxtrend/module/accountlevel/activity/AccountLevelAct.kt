/*
 * Runs the level page from two view-model streams. The home answer refills the shared levels list,
 * checks the reached level and rebinds the tab strip. The adapter then reports the checked tab
 * through onLevelSelected, and showLevel fills the privileges and progress for that level. The
 * notice stream opens a dialog for the first notice. A refresh event loads home again.
 */
package com.brilaria.fastxtrend.module.accountlevel.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.AccountLevelBinding
import com.brilaria.fastxtrend.base.BaseActivity
import com.brilaria.fastxtrend.module.accountlevel.adapter.AccountLevelTabAdapter
import com.brilaria.fastxtrend.module.accountlevel.adapter.LevelPrivilegeAdapter
import com.brilaria.fastxtrend.module.accountlevel.dialog.LevelNotifyDialog
import com.brilaria.fastxtrend.module.accountlevel.entity.AccountLevelTab
import com.brilaria.fastxtrend.module.accountlevel.entity.LevelInfo
import com.brilaria.fastxtrend.module.accountlevel.vm.LevelViewModel
import com.brilaria.fastxtrend.module.funds.activity.CashInNewAct
import com.brilaria.fastxtrend.module.optiontrade.event.GiftEvent
import com.brilaria.fastxtrend.view.rv.BaseViewHolder
import com.brilaria.fastxtrend.view.rv.ItemClickListener
import de.greenrobot.event.EventBus
import events.AccountLevelRefreshEvent

/**
 * The account level page: a tab per level (the reached one checked), the privileges of the
 * selected level and of the next one, and the user's totals against the selected level's upgrade
 * condition. A pending level-up notice is shown once the page opens.
 */
class AccountLevelAct : BaseActivity() {

    private lateinit var binding: AccountLevelBinding
    private lateinit var viewModel: LevelViewModel
    private lateinit var helper: AccountLevelHelper
    /**
     * The adapter is built on this list, and showHome refills it in place instead of replacing it.
     */
    private val levels: MutableList<LevelInfo> = ArrayList()
    private val tabAdapter = AccountLevelTabAdapter(levels)
    /**
     * Null until the first successful home answer; showLevel does nothing while it is null.
     */
    private var levelTab: AccountLevelTab? = null

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, AccountLevelAct::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AccountLevelBinding.inflate(layoutInflater)
        setContentLayoutView(binding.root, true)
        helper = AccountLevelHelper(this)
        viewModel = ViewModelProvider(this).get(LevelViewModel::class.java)

        binding.recyclerLevelTab.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.recyclerLevelTab.adapter = tabAdapter
        binding.recyclerMyPrivilege.layoutManager = LinearLayoutManager(this)
        binding.recyclerNextPrivilege.layoutManager = LinearLayoutManager(this)
        // The checked tab reports itself when it is bound; a tap moves the check to that level.
        tabAdapter.setCallBack(object : AccountLevelTabAdapter.LevelClickCallback {
            override fun onLevelSelected(position: Int, data: LevelInfo) {
                showLevel(data)
            }
        })
        tabAdapter.setTabClickListener(object : ItemClickListener<BaseViewHolder> {
            override fun onItemClick(holder: BaseViewHolder, position: Int, obj: Any?) {
                val info = obj as LevelInfo
                // Spacing entries cannot be selected, and they are also left out when the next
                // level is looked up.
                if (!info.isSpacing) {
                    helper.markSelectedLevel(info.level, levels)
                    tabAdapter.notifyDataSetChanged()
                }
            }
        })
        binding.gobackView.setOnClickListener { goBack() }
        binding.tvRecharge.setOnClickListener { CashInNewAct.start(this, CashInNewAct.SOURCE_ME) }
        // When backToMainTrade returns true, a GiftEvent of type 6 is posted. Otherwise the page
        // just closes.
        binding.tvTrade.setOnClickListener { if (BaseActivity.backToMainTrade()) EventBus.getDefault().post(GiftEvent().setType(6)) else finish() }

        viewModel.homeLiveData.observe(this) { response ->
            if (response != null && response.isSuccess && response.data != null) {
                showHome(response.data)
            } else if (response != null) {
                showToast(response.errorInfo)
            }
        }
        viewModel.descLiveData.observe(this) { response ->
            val notices = response?.data
            // Only the first notice opens a dialog, and any others are dropped. No dialog is
            // opened once the page is finishing.
            if (response != null && response.isSuccess && notices != null && notices.isNotEmpty() && !isFinishing) {
                LevelNotifyDialog(this, notices[0]).showDialog()
            }
        }
        // The two loads are independent, so the notice dialog may come before or after the level
        // data.
        viewModel.loadHome()
        viewModel.loadNotifyList()
    }

    /** A closed level-up notice asks for the page again, so the new level shows. */
    fun onEventMainThread(event: AccountLevelRefreshEvent) {
        viewModel.loadHome()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    private fun showHome(tab: AccountLevelTab) {
        levelTab = tab
        levels.clear()
        tab.levelList?.let { levels.addAll(it) }
        // The reached level is checked first, so its tab reports itself when bound. The lower
        // sections then fill without a tap.
        helper.markSelectedLevel(tab.maxLevel, levels)
        tabAdapter.setLevelTab(tab)
        tabAdapter.notifyDataSetChanged()
        binding.recyclerLevelTab.scrollToPosition(helper.indexOfLevel(tab.maxLevel, levels))
        // getOrNull leaves the status text empty when the reached level's index falls outside the
        // list.
        binding.tvLevelStatusText.text = levels.getOrNull(helper.indexOfLevel(tab.maxLevel, levels))?.levelName ?: ""
        // The status icon changes only when the helper has icons for the reached level.
        AccountLevelHelper.getLevelIcon(tab.maxLevel)?.let { binding.ivIconMyPrivilege.setImageResource(it.userStatusIcon) }
    }

    private fun showLevel(info: LevelInfo) {
        val tab = levelTab ?: return
        AccountLevelHelper.getLevelIcon(info.level)?.let { binding.ivLevelIcon.setImageResource(it.levelIcon) }
        binding.tvLevelNumberText.text = info.levelName ?: ""
        binding.tvAccountLevelText.text = info.levelName ?: ""
        binding.recyclerMyPrivilege.adapter = LevelPrivilegeAdapter(info.currentLevelDescModels ?: ArrayList())
        binding.rltMyPrivilege.visibility = if (info.currentLevelDescModels.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The selected level's own next-level privileges are preferred. The current privileges of
        // the next real level are the fallback, and the section hides when both are empty.
        val next = helper.findNextLevel(info.level, levels.filter { !it.isSpacing })
        val nextDesc = info.nextLevelDescModels ?: next?.currentLevelDescModels
        binding.rltNextPrivilege.visibility = if (nextDesc.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.recyclerNextPrivilege.adapter = LevelPrivilegeAdapter(nextDesc ?: ArrayList())
        binding.tvNextPrivilege.text = next?.levelName ?: ""
        // Progress toward the selected level: a level already reached shows full bars.
        val condition = info.upLevelCondition
        // With maxLevel 3, choosing level 2 hides the range and fills the bars, while level 4
        // shows real progress.
        val reached = info.level <= tab.maxLevel
        binding.llUpgradationRange.visibility = if (condition == null || reached) View.GONE else View.VISIBLE
        // The bars and targets are updated even when the range is hidden because the level is
        // reached.
        if (condition != null) {
            showProgress(binding.progressBarRechargeAmount, binding.tvRechargeAmount, tab.totalRechargeAmt, condition.totalRechargeAmt, reached)
            showProgress(binding.progressBarTradeAmount, binding.tvTradeAmount, tab.totalTradeAmt, condition.totalTradeAmt, reached)
            showProgress(binding.progressBarTradeCount, binding.tvTradeCount, tab.totalTradeNum, condition.totalTradeNum, reached)
            binding.tvRechargeAskTargetAmount.text = condition.totalRechargeAmt ?: ""
            binding.tvAccumulateTradeTargetAmountHint.text = condition.totalTradeAmt ?: ""
            binding.tvAccumulateTradeTargetCountHint.text = condition.totalTradeNum ?: ""
        }
    }

    private fun showProgress(bar: ProgressBar, text: TextView, current: String?, target: String?, reached: Boolean) {
        val have = current?.toDoubleOrNull() ?: 0.0
        val need = target?.toDoubleOrNull() ?: 0.0
        bar.max = 100
        // A missing or unreadable value counts as 0. Have 250 and need 1000 gives 25, and have
        // 1500 gives 150, which is held at 100. A need of 0 or less fills the bar.
        bar.progress = if (reached || need <= 0) 100 else (have * 100 / need).toInt().coerceIn(0, 100)
        // The label shows the server's strings as they came; only a null becomes 0.
        text.text = "${current ?: "0"}/${target ?: "0"}"
    }
}
