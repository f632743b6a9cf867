/*
 * Runs the question step of closing an account: the user checks one or more reasons, can type text
 * when an "other" item is checked, and submits. onCreate wires the views in initView, then
 * observeViewModel subscribes to two LiveData streams and asks the view model for the questions. A
 * successful questions response fills the shared questions list and the adapter. Item clicks and
 * edits in the text box call updateSubmitState, which shows or hides the text box and turns the
 * submit button on or off. Submit sends the checked ids and the optional text to closeAccount, and
 * a successful result opens CloseAccountFinalAct.
 */
package com.brilaria.fastxtrend.module.closeaccount

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.logoff.QuestionIssueObj
import com.google.gson.Gson
import com.brilaria.fastxtrend.module.closeaccount.adapter.CloseAccountQuestionAdapter
import com.brilaria.fastxtrend.module.closeaccount.vm.CloseAccountVM
import com.brilaria.fastxtrend.tools.ListUtils
import com.brilaria.fastxtrend.tools.SpannableUtils
import com.brilaria.trade211.R
import logging.Logger

/**
 * description：注销 - 问题反馈
 */
class CloseAccountAct : com.brilaria.fastxtrend.base.BaseActivity() {

    /**
     * Created on first use and scoped to this activity, so the observers and the queries below
     * share one instance.
     */
    private val viewModel by lazy { ViewModelProviders.of(this).get(CloseAccountVM::class.java) }

    lateinit var titleText: com.common.lib.language.AppTextView
    lateinit var questionList: RecyclerView
    lateinit var otherAdviseEdit: EditText
    lateinit var submitButton: com.common.lib.language.AppButton

    /**
     * Starts empty. Until the questions arrive, updateSubmitState leaves submit off, and
     * onSubmitClick would send an empty id string.
     */
    var questions: List<QuestionIssueObj> = ArrayList()
    private var questionAdapter: CloseAccountQuestionAdapter? = null

    private var lastText = ""
    private var maxTextLength = 200
    private var submitting = false
    private var otherRequired = false

    private var pendingText: String? = null

    companion object Launcher {
        private val TAG = CloseAccountAct::class.java.simpleName

        val tag: String
            get() = TAG

        fun start(context: Context, bundle: Bundle) {
            val intent = Intent(context, CloseAccountAct::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * The layout must be set before initView calls findViewById. initView must also run before
     * observeViewModel, because updateSubmitState reads the lateinit views, and reading them
     * unassigned throws UninitializedPropertyAccessException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayoutWithStatusBar(R.layout.act_close_account)
        setTitleText("")

        initView()
        observeViewModel()

        com.brilaria.fastxtrend.tools.WindowUtils.setLightStatusBar(window, false)
        com.brilaria.fastxtrend.tools.EventTracker.track(
            this,
            "delete_question_show"
        )
    }

    override fun onGoBackClick() {
        com.brilaria.fastxtrend.tools.EventTracker.track(this, "delete_question_back")
        super.onGoBackClick()
    }

    private fun observeViewModel() {
        viewModel.askUserQuestions.observe(
            this,
            Observer {
                onQuestionsResponse(it)
            }
        )
        viewModel.closeAccountResult.observe(
            this,
            Observer {
                onCloseAccountResponse(it)
            }
        )

        // Starts the fetch. The updateSubmitState call runs while questions is still empty, so the
        // button starts disabled.
        viewModel.queryAskUserQuestion()
        updateSubmitState()
    }

    /**
     * On success the list replaces questions and goes to the adapter, but submit state is not
     * recomputed until the next item click or text edit. A failure or null data only shows
     * errorInfo and keeps the previous list.
     */
    private fun onQuestionsResponse(response: com.brilaria.fastxtrend.net.http.HttpResponse<*>) {
        if (response.isSuccess && response.data != null) {
            val questionList = response.data as MutableList<QuestionIssueObj>
            this.questions = questionList
            questionAdapter?.updateItems(questionList)
            return
        }
        showToast(response.errorInfo)
    }

    /**
     * On failure the screen stays open with a toast, so the user can submit again.
     */
    private fun onCloseAccountResponse(response: com.brilaria.fastxtrend.net.http.HttpResponse<*>) {
        if (response.isSuccess) {
            CloseAccountFinalAct.start(this, Bundle())
            goBack()
            return
        }
        showToast(response.errorInfo)
    }

    /**
     * Checked ids are joined in list order. For example, if items with id 3 and 7 are checked, the
     * buffer holds "3,7," and the value sent is "3,7".
     */
    private fun onSubmitClick(view: View) {
        val params = linkedMapOf<String, String>()

        var isOther = false
        val questionIds = StringBuffer()
        questions.forEach {
            if (it.checkFlag) {
                if (it.other == 1) {
                    isOther = true
                }
                questionIds.append(it.id).append(",")
            }
        }

        var checkString = questionIds.toString()
        // When nothing is checked the buffer is empty, and substring(0, -1) would throw. The
        // trailing comma is cut only when there is one.
        if (questionIds.isNotEmpty()) {
            checkString = questionIds.substring(0, questionIds.length - 1)
        }
        params["questionnaireIds"] = checkString

        // "other" is sent only when a checked item has other 1. Its text may be empty.
        if (isOther) {
            otherAdviseEdit.text?.toString()?.let { params["other"] = it }
        }

        Logger.d(TAG, "json = ${Gson().toJson(params)}")
        viewModel.closeAccount(params)
        com.brilaria.fastxtrend.tools.EventTracker.track(this as android.content.Context,
            "delete_question_continue"
        )
    }

    private fun initView() {
        titleText = findViewById<com.common.lib.language.AppTextView>(R.id.tv_close_qus_title)!!
        questionList = findViewById<RecyclerView>(R.id.rv_question)!!
        otherAdviseEdit = findViewById<EditText>(R.id.et_other_advise)!!
        submitButton = findViewById<com.common.lib.language.AppButton>(R.id.btn_submit)!!

        // The title is built from two strings: the first is bold at size 20, the second at size
        // 16.
        SpannableUtils
            .with(titleText)
            .append(resources.getString(R.string.s8_133))
            .bold()
            .size(20)
            .append(resources.getString(R.string.s8_160))
            .size(16, true)
            .build()

        // The listener runs after every item click, so the text box and submit state follow each
        // change to checkFlag.
        questionAdapter = CloseAccountQuestionAdapter(this as Context).apply {
            itemClickListener = object : CloseAccountQuestionAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, item: Any?) {
                    updateSubmitState()
                }
            }
        }
        questionList?.layoutManager = LinearLayoutManager(this as Context)
        questionList?.adapter = questionAdapter
        otherAdviseEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Non-empty text turns submit on directly, without checking which items are checked.
            // Empty text falls back to updateSubmitState, which turns submit off if only the
            // "other" item is checked.
            override fun afterTextChanged(s: Editable?) {
                s ?: return
                if (s.length > 0) {
                    submitButton.setEnabled(true)
                } else {
                    updateSubmitState()
                }
            }
        })

        submitButton.setOnClickListener {
            onSubmitClick(it)
        }
    }

    /**
     * Submit is enabled when a normal item is checked, or when the other 1 item is checked
     * and has text. Because enabled is OR-ed rather than assigned, a checked empty "other"
     * does not turn off another checked item.
     */
    fun updateSubmitState() {
        var enabled = false

        // Each item with other 1 sets the text box's visibility. If there are several such items,
        // the last one in the list decides whether the box is shown.
        questions.forEach {
            if (it.other == 1) {
                // 勾选“其他”时显示输入框，并按是否已填写决定能否提交
                if (it.checkFlag) {
                    otherAdviseEdit.visibility = View.VISIBLE
                    ListUtils.setEditEnabled(this, true, otherAdviseEdit)
                    enabled = enabled || !TextUtils.isEmpty(otherAdviseEdit.text)
                } else {
                    otherAdviseEdit.visibility = View.GONE
                    ListUtils.setEditEnabled(this, false, otherAdviseEdit)
                }
            } else if (it.checkFlag) {
                enabled = true
            }
        }

        submitButton.setEnabled(enabled)
    }

    /**
     * This checks every other 1 item and redraws the list. It does not call
     * updateSubmitState.
     */
    fun markRequiredChecked() {
        questions.forEach {
            if (it.other == 1) {
                it.checkFlag = true
            }
        }
        questionAdapter?.updateItems(questions)
    }
}
