/*
 * The activity shows a bank-card field form for withdrawals: it adds a new card, or, when an id is
 * passed in, edits the branch of an existing card. Field items arrive in the launching intent and
 * are shown by the adapter. A branch list JSON is then either downloaded or read from app storage
 * on an executor thread, parsed in loadBranchList and handed to the adapter. Submit checks
 * required fields and calls either updateBranchName or insertBank on the view model, whose
 * LiveData results close the screen. The submit button starts disabled and is toggled by
 * ChainedSettingsEvent; the shared BankBranchFieldsJson.cache is cleared on goBack.
 */
package com.brilaria.fastxtrend.module.funds.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.common.lib.language.AppButton
import com.google.gson.Gson
import com.brilaria.fastxtrend.app.AppConfig
import com.brilaria.fastxtrend.app.AppConfigStore
import com.brilaria.fastxtrend.app.AppExecutors
import com.brilaria.fastxtrend.app.MyApplication
import com.brilaria.fastxtrend.base.BaseActivity
import com.brilaria.fastxtrend.module.funds.adapter.CashOutAutoAddCardAdapter
import com.brilaria.fastxtrend.module.funds.entity.BankCardItem
import com.brilaria.fastxtrend.module.funds.entity.BankFiledsObj
import com.brilaria.fastxtrend.module.funds.entity.BranchAllBankObj
import com.brilaria.fastxtrend.module.funds.event.BankCardAddedEvent
import com.brilaria.fastxtrend.module.funds.event.ChainedSettingsEvent
import com.brilaria.fastxtrend.module.funds.util.BankBranchFieldsJson
import com.brilaria.fastxtrend.module.funds.vm.CashOutViewModel2
import com.brilaria.fastxtrend.module.im.EChatOnlineHelper
import com.brilaria.fastxtrend.tools.DownJsonFileUtil
import com.brilaria.fastxtrend.tools.FileUtils
import com.brilaria.fastxtrend.tools.JsonUtils
import com.brilaria.fastxtrend.tools.ListUtils
import com.brilaria.fastxtrend.tools.StringUtils
import com.brilaria.trade211.R
import de.greenrobot.event.EventBus
import java.io.File
import java.io.Serializable
import org.json.JSONObject
import logging.Logger

/**
 *
 *TW提款添加银行账号
 */
class CashOutAddCardAutoListAct: BaseActivity() {
    /**
     * Tag passed to every Logger call in this class.
     */
    private val logTag = "CashOutAddCardAutoListAct"

    /**
     * Adapter renders itemList rows and receives the branch options built in loadBranchList.
     */
    var adapter: CashOutAutoAddCardAdapter? = null
    /**
     * Field rows from the intent; in edit mode loadBranchList may remove and append rows in place,
     * so it must stay mutable.
     */
    var itemList: MutableList<BankCardItem>? = null

    /**
     * Created lazily on first use and scoped to this activity through ViewModelProviders.
     */
    val viewModel: CashOutViewModel2 by lazy {
        ViewModelProviders.of(this).get(CashOutViewModel2::class.java)
    }
    lateinit var addListView : RecyclerView
    lateinit var submitButton: AppButton;

    /**
     * Parsed branch file contents, replaced on each loadBranchList call.
     */
    var branchList: List<BranchAllBankObj> = mutableListOf()
    /**
     * Taken from the first item's isEditable in initData, then applied to the branch_name and
     * branch_digit rows rebuilt in loadBranchList.
     */
    var isBranchEditable = false
    /**
     * A non-empty cardId selects edit mode both on submit and in loadBranchList.
     */
    var cardId: String?=null
    var addCardType: Long = 0
    var countryId = 0
    var fromEmailSource = false
    var currency: String? = ""
    /**
     * The branch row cached by loadBranchList is static state, so it is cleared here so it does
     * not carry over into the next launch.
     */
    override fun goBack() {
        super.goBack()
        BankBranchFieldsJson. cache = null
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayoutRes(R.layout.cash_out_add_card_list_act, false)
        initView()
        initData()
    }
    private fun initView() {
        setTitleTextWithColor(resources.getString(R.string.s4_133), ContextCompat.getColor(this, R.color.white))
        addBackLayoutView(R.layout.include_btn_help_4icon) {
            EChatOnlineHelper.getInstance().openWebHelp(this)
        }
        addListView=findViewById(R.id.rv_add_list)
        submitButton =findViewById(R.id.btn_submit)
        addListView.layoutManager = LinearLayoutManager(this)
        adapter = CashOutAutoAddCardAdapter(this)
        addListView .adapter = adapter
        // Builds a name-to-value map from all rows, then either updates the branch (edit mode) or
        // inserts a new card.
        submitButton .setOnClickListener {
            if(itemList!=null){
                val map = mutableMapOf<String, String>()
                itemList!!.forEachIndexed { index, item ->
                    if (item.isRequired == 1 && item.value.isNullOrBlank()) {//判断是否必填并且没有值
                        adapter?.notifyItemChanged(index, item.errorText)
                        return@setOnClickListener
                    }
                    map[item.name] = item.value
                }
                // In add mode this stays empty, so insertBank gets "" as its fourth argument
                // unless fromEmailSource is set.
                var bankBranchName=""
                if(StringUtils.isNotEmpty(cardId)){
                    var bankBranchCode=""
                    itemList!!.forEach {item ->
                        if("branch_name".equals(item.name)){
                            bankBranchName=item.value
                        }else if("branch_digit".equals(item.name)){
                            bankBranchCode=item.value
                            // The branch_digit display name is only a fallback; a branch_name row
                            // found later in the list overwrites it, e.g. rows
                            // [branch_digit(nameValue "A"), branch_name("B")] give "B".
                            if(StringUtils.isEmpty(bankBranchName)) bankBranchName=item.nameValue
                        }
                    }
                    Logger.debug(logTag,"bankBranchName=$bankBranchName=bankBranchCode= $bankBranchCode")
                    viewModel.updateBranchName(cardId,bankBranchCode, bankBranchName, currency)
                }else{
                    // The whole form is sent as a single JSON object string built from the map.
                    val jsonObject = JSONObject(map)
                    Logger.log("Log","添加银行卡 数据请求： $map")
                    viewModel.insertBank(
                        addCardType,
                        countryId,
                        jsonObject.toString(),
                        if (fromEmailSource) "email_withdraw_add_cards" else bankBranchName,
                        currency
                    )
                }
            }
        }
    }
    private fun initData() {
        (intent.getSerializableExtra("listData"))?.let {
            // Unchecked cast of the serialized extra; the starters below put any
            // List<BankCardItem> here.
            itemList  = it as MutableList<BankCardItem>?
            isBranchEditable = itemList?.get(0)?.isEditable == true
        }
        intent.getStringExtra("id")?.let {
            cardId = it
            Logger.info(logTag,"修改的ID是==$cardId")
        }
        // startWithId puts no "type" extra, so edit launches read 0 here.
        addCardType = intent.getLongExtra("type", 0)
        countryId = intent.getIntExtra("countryId", 0)
        fromEmailSource = intent.getBooleanExtra("addCardSource", false)
        currency = intent.getStringExtra("currency")
        // Falls back to the app-wide currency when the caller passed none or an empty one.
        if(StringUtils.isEmpty(currency)){
            currency = AppConfig.getInstance().currency
        }
        // Rows are shown at once; branch data fills in later from the background task.
        adapter?.refreshData(itemList)
        itemList?.let { list ->
            for (item in list) {
                val downloadPath = item.bankBranchJsonFile
                if(StringUtils.isNotEmpty(downloadPath)){

                    // File deletion, download and parsing run off the main thread.
                    AppExecutors.getInstance().execute(Runnable {
                        val filesPath = MyApplication.getInstance().filesDir
                        val filePath = File(filesPath.absolutePath, "/tw_bank_branch")
                        val modifyTime=item.bankBranchLastModifyTime

                        // A row timestamp newer than the stored one triggers a fresh download;
                        // otherwise the cached file under filesDir/tw_bank_branch is read. The
                        // stored value is written only in onSuccess, so an update that never
                        // finishes is tried again on the next launch.
                        if(modifyTime>(AppConfigStore.INSTANCE.get("key_bank_branch_last_modify_time",0L) as Number).toLong()){
                            try {
                                if (filePath.exists()) {
                                    FileUtils.delete(filePath)
                                    Logger.debug(logTag, "删除成功1111!")
                                }
                                item.bankBranchJsonFile?.let { path->
                                    downloadBranchFile(path,modifyTime)
                                }

                            }catch (e: Exception){
                                Logger.debug(logTag, "分行文件更新失败: $e")
                                // Runs on the executor thread, so the toast is posted to the
                                // button's UI thread.
                                submitButton.post { showToast(e.toString()) }
                            }
                        }else if(item.bankBranchJsonFile!=null){
                            val jsonData = DownJsonFileUtil.readFileToString(File(filesPath.absolutePath, "/tw_bank_branch/tw_bank_branch.json"))
                            Logger.debug(logTag, "本地路径==$jsonData")
                            loadBranchList(jsonData!!)
                        }
                    })
                    // Only the first row carrying a branch file path starts a task; later rows are
                    // ignored.
                    break
                }
            }
        }

        // A successful insert notifies other screens through BankCardAddedEvent before closing.
        viewModel.insertResult.observe(this) {
            if (it.isSuccess) {
                showToast(getString(R.string.s4_47))
                EventBus.getDefault().post(BankCardAddedEvent())
                goBack()
            } else {
                showToast(it.errorInfo)
            }
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Stays disabled until a ChainedSettingsEvent of type 1 enables it.
        submitButton .setEnabled(false)
        // 监听修改分行结果
        viewModel.updateBranchResult.observe(this) {
            // Unlike the insert result, a successful branch update posts no event.
            if (it.isSuccess) {
                showToast(getString(R.string.s4_47))
                goBack()
            } else showToast(it.errorInfo)
        }
    }

    /**
     * Unregisters before super so no events reach the activity after it is destroyed.
     */
    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)// 反注册EventBus
        }
        super.onDestroy()
    }
    /**
     * EventBus delivers to methods with this name on the main thread; events of any other type
     * value are ignored.
     */
    fun onEventMainThread(eventBus: ChainedSettingsEvent) {
        if (eventBus.type == 1) {
            submitButton .setEnabled(eventBus.isSubmitBtnClicked)
        }
    }

    private fun loadBranchList(data:String){
        branchList= JsonUtils.fromJsonList(data,BranchAllBankObj::class.java)
        Logger.debug(logTag,"size =${branchList.size}=item=${Gson().toJson(branchList[0])}")
        // Edit mode matches the card's current bank against the branch file; add mode just passes
        // every branch to the adapter.
        if(StringUtils.isNotEmpty(cardId)){
            var currentBranchName =""
            var currentBranchCode = ""
            // The current code comes from the bank_id row's value and the current name from the
            // branch_digit row's nameValue.
            itemList?.forEach {itemBean->
                if ("bank_id".equals(itemBean.name)) {
                    currentBranchCode = itemBean.value
                } else if ("branch_digit".equals(itemBean.name)) {
                    currentBranchName=itemBean.nameValue
                }
            }
            //匹配分行选项
            val filterItems:MutableList<BankFiledsObj> = ArrayList()
            // Collects the option lists of every branch entry whose matchValue equals the bank_id
            // value.
            branchList.forEach {item->
                if(item.matchValue.equals(currentBranchCode)){
                    filterItems.addAll(item.itemList)
                }
            }
            // When nothing matched, the file-backed branch_digit row is swapped for the rows
            // described by BankBranchFieldsJson.fieldsJson.
            if(ListUtils.isEmpty(filterItems)){
                var bankCardItem: BankCardItem? = null
                // The explicit iterator lets remove() drop rows while looping, which forEach over
                // the list would not allow.
                itemList?.iterator()?.run {
                    while (hasNext()) {
                        val next = next()
                        if ("branch_digit" == next.name) {
                            if (StringUtils.isNotEmpty(next.bankBranchJsonFile)) {
                                // 修改前分行数据缓存本地
                                BankBranchFieldsJson.cache = Gson().toJson(next)
                                bankCardItem = JsonUtils.fromJson(BankBranchFieldsJson.cache, BankCardItem::class.java)
                                remove()
                            }
                        }
                    }
                }
                //前分行filesJson需要转BankCardItem,在获取itemList的值
                JsonUtils.fromJsonList(BankBranchFieldsJson.fieldsJson,BankCardItem::class.java).apply{
                    itemList?.addAll(this)
                    itemList?.forEach {item->
                        if ("branch_name" == item.name) {//取回传值并填充到控件
                            item.setEditable(isBranchEditable)
                            val hint = resources.getString(R.string.s4_192)
                            item.setPlaceHolder(hint)
                            // Old values are copied back only when branches are editable and a
                            // file-backed row was actually removed.
                            if (isBranchEditable && bankCardItem != null) {
                                item.setDisplayText(bankCardItem!!.nameValue)
                                if (StringUtils.isNotEmpty(bankCardItem!!.nameValue))item.setValue(bankCardItem!!.nameValue)
                            }
                        } else if ("branch_digit" == item.name) {
                            item.setEditable(isBranchEditable)
                            val hint = resources.getString(R.string.s4_193)
                            item.setPlaceHolder(hint)
                            if (isBranchEditable && bankCardItem != null) {
                                item.setDisplayText(bankCardItem!!.value)
                                item.setValue(bankCardItem!!.value   )
                            }
                        }
                        // Type 1 becomes 0 when the row is not editable and stays 1 otherwise;
                        // type 2 is set to 2 again.
                        if (item.type == 1) {      //过滤输入类型是textInput,修改默认Text类型
                            if (item.isEditable == false) {
                                item.setType(0)
                            } else {
                                item.setType(1)
                            }
                        } else if (item.type == 2) { //过滤输入类型是selectInput,修改默认Text类型
                            item.setType(2)
                        }
                        // Runs after the type rules, so the bank_account row always ends up as
                        // type 0.
                        if("bank_account" == item.name){ //修改银行账号不能编辑
                            item.setType(0)
                        }
                    }
                }
            }
            // With matching options, a select-type branch_digit row whose current name is not
            // among the option values gets its display text cleared, e.g. name "X" against values
            // ["A","B"] gives "".
            itemList?.forEach {item->
                if(ListUtils.isNotEmpty(filterItems)){
                    if("branch_digit" == item.name && item.type==2){
                        var isSelect=false
                        // return@run leaves the forEach at the first match.
                        run{
                            filterItems.forEach { bankFiledsObjItem ->
                                if(bankFiledsObjItem.value.equals(currentBranchName)){
                                    isSelect=true
                                    return@run
                                }
                            }
                        }
                        if(!isSelect)  item.setDisplayText("")
                    }
                }
            }
            // loadBranchList is called from the executor thread or the download callback, so
            // adapter updates are posted to the button's UI thread.
            submitButton .post{
                adapter?.refreshData(itemList)
                adapter?.setBranchOptions(filterItems )
                adapter?.setSearchWord(currentBranchName)
            }
        }else{
            adapter?.setAllBankBranches(branchList)
        }
    }
    private fun downloadBranchFile(downloadPath:String,modifyTime:Long){
        val filesPath = MyApplication.getInstance().filesDir
        val file = File(filesPath.absolutePath, "/tw_bank_branch")
        // Saves to filesDir/tw_bank_branch/tw_bank_branch.json, the same path initData reads when
        // no update is needed.
        DownJsonFileUtil.download(downloadPath,file.absolutePath, "tw_bank_branch.json",object : DownJsonFileUtil.DownloadListener2{
            override fun onStart() {
            }
            override fun onProgress(progress: Int) {
            }
            override fun onSuccess(file: File?) {
                Logger.debug(logTag,"下载完成!!!="+file?.absolutePath)
                // The stored timestamp moves forward only after a successful download, before the
                // file is parsed.
                AppConfigStore.INSTANCE.put("key_bank_branch_last_modify_time",modifyTime)
                val jsonData = DownJsonFileUtil.readFileToString(file)
                loadBranchList(jsonData!!)
            }
            override fun onFailure(e: Exception?) {
            }
        })
    }

    companion object {
        @Suppress("DEPRECATION")
        fun startWithList(
            con: Context,
            list: List<BankCardItem>?,
            type: Long,
            countryId: Int
        ) {
            val intent = Intent(con, CashOutAddCardAutoListAct::class.java)
            if (list != null) {
                // The cast needs the runtime list to implement Serializable.
                intent.putExtra("listData", list as Serializable?)
            }
            intent.putExtra("type", type)
            intent.putExtra("countryId", countryId)
            con.startActivity(intent)
        }
        @Suppress("DEPRECATION")
        fun startWithId(
            con: Context,
            list: List<BankCardItem>?,
            id: String,
            currency: String?,
            countryId: Int
        ) {
            val intent = Intent(con, CashOutAddCardAutoListAct::class.java)
            if (list != null) {
                intent.putExtra("listData", list as Serializable?)
            }
            intent.putExtra("currency", currency)
            intent.putExtra("id", id)
            intent.putExtra("countryId", countryId)
            con.startActivity(intent)
        }
        @Suppress("DEPRECATION")
        fun startWithCurrency(
            con: Context,
            list: List<BankCardItem>?,
            type: Long,
            countryId: Int,
            addCardType: Boolean,
            currency: String?,
            id: String?
        ) {
            val intent = Intent(con, CashOutAddCardAutoListAct::class.java)
            if (list != null) {
                intent.putExtra("listData", list as Serializable?)
            }
            intent.putExtra("type", type)
            intent.putExtra("countryId", countryId)
            intent.putExtra("addCardSource", addCardType)
            intent.putExtra("currency", currency)
            intent.putExtra("id", id)
            con.startActivity(intent)
        }
    }


}
