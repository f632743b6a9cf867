/*
 * Shows one news item's summary and optional AI narration in a panel that the host activity
 * removes when it is closed. onCreateView reads the "id" and "time" arguments, binds the views and
 * asks AnalysisViewModel for the detail; showDetail then fills in the texts and types the
 * narration out with an animator, and the narration's translate toggle is made visible when that
 * animation ends. Each text block keeps its translate state (loading, translated or original) as
 * the tag on its "more translate" TextView. updateTranslateState writes that tag, and
 * onTranslateClick reads it to decide whether to restore the original text or call
 * requestTranslate. The two bottom buttons start login for a logged-out user; in an
 * OptionTradeMainAct host, a logged-in user is handed to that activity's trade flow.
 */
package com.brilaria.fastxtrend.module.analysis.frag;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProviders;

import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.base.BaseFragment;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.entity.translate.TranslateObj;
import com.brilaria.fastxtrend.module.analysis.entity.AnalysisSummary;
import com.brilaria.fastxtrend.module.analysis.vm.AnalysisViewModel;
import com.brilaria.fastxtrend.module.me.activity.LoginActivity;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.JsonCallback;
import com.brilaria.fastxtrend.tools.ActivityUtils;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.trade211.R;

import java.util.HashMap;
import java.util.Map;

import logging.Logger;
import listener.ViewClickListener;

public class NewsDetailFragment extends BaseFragment {

    //正在加载翻译
    public static final int STATUS_LOADING = 1;
    //成功显示翻译
    public static final int STATUS_TRANSLATED = 2;
    //显示原文
    public static final int STATUS_ORIGINAL = 3;

    /**
     * Host activity, captured in onCreateView and used for event tracking, toasts, login and the
     * OptionTradeMainAct casts.
     */
    private BaseActivity activity;

    private NestedScrollView scrollView;
    private TextView timeText;
    private TextView contentText;
    //用于显示‘原文’’翻译’
    private View contentTranslateLayout;
    private ImageView contentTranslateStatusIcon;
    /**
     * Besides its label, this view's tag stores the summary block's current STATUS_* value as an
     * Integer, which is the only record of that block's translate state.
     */
    private TextView contentMoreTranslateText;

    private View aiNarrateLayout;
    private TextView aiNarrateText;
    private View aiNarrateTranslateLayout;
    private ImageView aiNarrateTranslateStatusIcon;
    /**
     * Its tag stores the narration block's STATUS_* value, in the same way as
     * contentMoreTranslateText does for the summary.
     */
    private TextView aiNarrateMoreTranslateText;

    private View toTradeBottomLayout;
    private TextView toLeverageBottomText;
    private TextView toQuickBottomText;

    private String newsId;
    /**
     * Stays null until showDetail receives a successful response with data; translate taps are
     * ignored until then.
     */
    private AnalysisSummary newsDetail;
    /**
     * Comes from the fragment arguments, not from the detail response; it is 0 when the "time"
     * argument is absent.
     */
    private long newsTime;

    public NewsDetailFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (BaseActivity) getActivity();
        EventTracker.track(activity, "news_detail_show");//事件埋点
        View view = LayoutInflater.from(activity).inflate(R.layout.frag_ai_news_detail, container, false);

        // Arguments are expected to be set, as newInstance does; a missing "id" or "time" key
        // falls back to "" or 0.
        Bundle args = getArguments();
        String id = args.getString("id", "");
        long time = args.getLong("time", 0L);

        newsId = id;
        newsTime = time;

        // Views are bound before the detail is requested, so the fields that showDetail writes
        // already exist when a result is delivered.
        initViews(view);

        loadNewsDetail();

        return view;
    }

    private void loadNewsDetail() {
        // The ViewModel is scoped to this fragment, and the observer is tied to the view
        // lifecycle, so results stop arriving once the view is destroyed.
        AnalysisViewModel viewModel = ViewModelProviders.of(this).get(AnalysisViewModel.class);
        viewModel.getNewsDetail().observe(getViewLifecycleOwner(), this::showDetail);
        viewModel.loadNewsDetail(newsId);
    }

    private void initViews(View view) {
        View leftLayout = view.findViewById(R.id.ll_left);
        View rightLayout = view.findViewById(R.id.ll_right);

        ImageView closeImg = view.findViewById(R.id.iv_close);
        scrollView = (NestedScrollView) view.findViewById(R.id.scrollview);
        timeText = view.findViewById(R.id.tv_time);
        contentText = view.findViewById(R.id.tv_content);
        contentTranslateLayout = view.findViewById(R.id.ll_content_translate);
        contentTranslateStatusIcon = view.findViewById(R.id.iv_content_translate_status);
        contentMoreTranslateText = view.findViewById(R.id.tv_content_more_translate);


        aiNarrateLayout = view.findViewById(R.id.ll_ai_narrate);
        aiNarrateText = view.findViewById(R.id.tv_ai_narrate);

        aiNarrateTranslateLayout = view.findViewById(R.id.ll_ai_narrate_translate);
        aiNarrateTranslateStatusIcon = view.findViewById(R.id.iv_ai_narrate_translate_status);
        aiNarrateMoreTranslateText = view.findViewById(R.id.tv_ai_narrate_more_translate);

        toTradeBottomLayout = view.findViewById(R.id.ll_to_trade_bottom);
        toLeverageBottomText = view.findViewById(R.id.tv_to_leverage_bottom);
        toQuickBottomText = view.findViewById(R.id.tv_to_quick_bottom);
        // Only an OptionTradeMainAct host affects the quick button: when its quickTradeHidden flag
        // is true the button is set to GONE, otherwise the button's exposure is tracked.
        if (activity instanceof OptionTradeMainAct) {
            boolean isQuickShowed = ((OptionTradeMainAct) activity).quickTradeHidden;
            if (isQuickShowed) {
                toQuickBottomText.setVisibility(View.GONE);
            } else {
                EventTracker.track(activity, "news_detail_quick_show");//快速交易按钮曝光
            }
        }
        // Both trade buttons first require a login and otherwise open login. Once logged in, they
        // remove this panel and call checkHomeAccount, with false for this leverage button and
        // true for the quick one. In any other host a logged-in click does nothing.
        toLeverageBottomText.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (!UserDao.isLoggedIn()) {
                    LoginActivity.startByLastLoginType(activity);
                    return;
                }
                if (activity instanceof OptionTradeMainAct) {
                    EventTracker.track(activity, "news_detail_standard");//标准交易按钮点击
                    OptionTradeMainAct mainAct = (OptionTradeMainAct) activity;
                    // commitAllowingStateLoss lets the removal go through even after the activity
                    // has saved its state, at the cost that the removal may not survive a state
                    // restore.
                    getActivity().getSupportFragmentManager().beginTransaction().remove(NewsDetailFragment.this).commitAllowingStateLoss();
                    mainAct.checkHomeAccount(false);
                }
            }
        });
        toQuickBottomText.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (!UserDao.isLoggedIn()) {
                    LoginActivity.startByLastLoginType(activity);
                    return;
                }
                if (activity instanceof OptionTradeMainAct) {
                    EventTracker.track(activity, "news_detail_quick_show");//快速交易按钮点击
                    OptionTradeMainAct mainAct = (OptionTradeMainAct) activity;
                    getActivity().getSupportFragmentManager().beginTransaction().remove(NewsDetailFragment.this).commitAllowingStateLoss();
                    mainAct.checkHomeAccount(true);
                }
            }
        });

        // A single listener serves both translate toggles; onTranslateClick tells the blocks apart
        // by view id.
        View.OnClickListener translateClickListener = v -> onTranslateClick(v);
        //初始化状态
        EventTracker.track(activity, "news_ai_original_show");//文本原文曝光
        EventTracker.track(activity, "news_ai_translate_show");//查看翻译的曝光
        // Both blocks start as STATUS_ORIGINAL, which sets the "view translation" label and icon
        // and stores the tag that later taps read.
        updateTranslateState(true, STATUS_ORIGINAL);
        updateTranslateState(false, STATUS_ORIGINAL);
        contentTranslateLayout.setOnClickListener(translateClickListener);
        aiNarrateTranslateLayout.setOnClickListener(translateClickListener);

        ListUtils.adjustView(getActivity(), rightLayout);

        closeImg.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                EventTracker.track(activity, "news_detail_x");//事件埋点
                getActivity().getSupportFragmentManager().beginTransaction().remove(NewsDetailFragment.this).commitAllowingStateLoss();
            }
        });

        // A tap on the left area closes the panel just as the close icon does, but without a
        // tracking event.
        leftLayout.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                getActivity().getSupportFragmentManager().beginTransaction().remove(NewsDetailFragment.this).commitAllowingStateLoss();
            }
        });

        rightLayout.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                //点击右边的无效区域，阻止点击
            }
        });

    }

    /**
     * Reads the tapped block's tag, with STATUS_LOADING passed as the parse fallback. From
     * TRANSLATED it restores the original text from newsDetail at once, with no request. From
     * ORIGINAL it switches to the loading label and sends a translation request. From LOADING it
     * only rewrites the same state, so repeated taps while a request is pending send nothing more.
     */
    private void onTranslateClick(View view) {
        if (view.getId() == R.id.ll_content_translate) {
            Logger.debug(logTag, "\u70b9\u51fb\u7ffb\u8bd1");
            if (newsDetail != null) {
                int status = NumberUtils2.parseInt(contentMoreTranslateText.getTag(), STATUS_LOADING);
                if (status == STATUS_TRANSLATED) {//当前为翻译状态，切换原文
                    EventTracker.track(activity, "news_content_original_click");//内容区文本原文点击
                    updateTranslateState(false, STATUS_ORIGINAL);
                    contentText.setText(StringUtils.nullToEmpty(newsDetail.getSummary()));
                } else {//当前为原文或者加载状态,切换到翻译状态，加载翻译内容
                    // updateTranslateState returns the status it was given, so this test really
                    // checks the stored tag. For example, tag 3 (ORIGINAL) is rewritten as 3, and
                    // because 3 ≠ 1 the block becomes LOADING and a request goes out; tag 1 stops
                    // here.
                    int shownStatus = updateTranslateState(false, status);
                    if (shownStatus != STATUS_LOADING) { //不是加载状态，说明需要翻译
                        EventTracker.track(activity, "news_content_translate_click");//内容区查看翻译点击
                        updateTranslateState(false, STATUS_LOADING);
                        requestTranslate(false, StringUtils.nullToEmpty(newsDetail.getSummary()));
                    }
                }
            }
        } else if (view.getId() == R.id.ll_ai_narrate_translate) {
            if (newsDetail != null) {
                int status = NumberUtils2.parseInt(aiNarrateMoreTranslateText.getTag(), STATUS_LOADING);
                if (status == STATUS_TRANSLATED) {
                    EventTracker.track(activity, "news_ai_original_click");//文本原文点击
                    updateTranslateState(true, STATUS_ORIGINAL);
                    aiNarrateText.setText(StringUtils.nullToEmpty(newsDetail.getAiNarrate()));
                } else {
                    int shownStatus = updateTranslateState(true, status);
                    if (shownStatus != STATUS_LOADING) { //不是加载状态，说明需要翻译
                        EventTracker.track(activity, "news_ai_translate_click");//查看翻译点击
                        updateTranslateState(true, STATUS_LOADING);
                        requestTranslate(true, StringUtils.nullToEmpty(newsDetail.getAiNarrate()));
                    }
                }
            }
        }
    }

    /**
     * Translates q into MyApplication.language. The response is applied only while the activity is
     * alive and this fragment is still added, and on its UI thread because it touches views.
     */
    public void requestTranslate(boolean isAINarrate, String q) {
        // The target language is the app-wide MyApplication.language, read when the request is
        // sent; a null q is sent as an empty string.
        String to = MyApplication.language;
        Map<String, String> params = new HashMap<>();
        params.put("target", to);
        params.put("q", StringUtils.nullToEmpty(q));
        // On success with data, the translated text replaces the block and the block becomes
        // TRANSLATED. On failure a toast is shown, q (the original text) is put back, and the
        // block returns to ORIGINAL so it can be tapped again. A success with null data changes
        // nothing, so the block stays LOADING.
        HttpHelper.enqueueWithParams("/app/translate/google", params, new JsonCallback<TranslateObj>() {
            @Override
            public void onResult(HttpResponse<TranslateObj> response) {
                if (ActivityUtils.isAlive(activity)) {
                    if (activity == null) return;
                    activity.runOnUiThread(() -> {
                        if (!isAdded()) return;
                        Message.obtain();
                        if (response.isSuccess()) {
                            if (response.getData() != null) {
                                TranslateObj data = response.getData();
                                if (isAINarrate) {
                                    aiNarrateText.setText(StringUtils.nullToEmpty(data.getTranslatedText()));
                                } else {
                                    contentText.setText(StringUtils.nullToEmpty(data.getTranslatedText()));
                                }
                                // Marks the block as translated, so the next tap restores the
                                // original from newsDetail rather than from this response.
                                updateTranslateState(isAINarrate, STATUS_TRANSLATED);
                            }
                        } else {
                            EventTracker.track(activity, "transfer_translate_fail_toast");//翻译失败
                            activity.showToast(getString(R.string.s11_16));
                            if (isAINarrate) {
                                aiNarrateText.setText(StringUtils.nullToEmpty(q));
                            } else {
                                contentText.setText(StringUtils.nullToEmpty(q));
                            }
                            updateTranslateState(isAINarrate, STATUS_ORIGINAL);
                        }
                    });
                }
            }
        });
    }

    /**
     * Failures and empty data are ignored, leaving the panel unfilled and newsDetail null. The
     * summary is shown as plain text, the time is formatted from newsTime, and the narration block
     * is shown only when the narration is non-empty.
     */
    private void showDetail(HttpResponse response) {
        if (response.isSuccess()) {
            if (response.getData() != null) {
                newsDetail = (AnalysisSummary) response.getData();
                contentText.setText(StringUtils.nullToEmpty(newsDetail.getSummary()));
                timeText.setText(TimeUtils.formatTime(activity, newsTime));
                if (!StringUtils.isEmpty(newsDetail.getAiNarrate())) {
                    aiNarrateLayout.setVisibility(View.VISIBLE);
                    // The full narration is set first, but the animator's first frame replaces it
                    // with an empty prefix and then reveals it character by character.
                    aiNarrateText.setText(newsDetail.getAiNarrate());
                    typeReply(aiNarrateText, newsDetail.getAiNarrate());
                } else {
                    aiNarrateLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Reveals replyText with an index animator that calls onTypingUpdate on each frame. The
     * narration's translate toggle is made visible only when the animation ends, or at once when
     * the text is empty. Both visibility calls are guarded against a null toggle view.
     */
    private void typeReply(TextView textView, String replyText) { // 自动增量贴入文本
        if (StringUtils.isEmpty(replyText)) {
            // 没有数据
            if (aiNarrateTranslateLayout != null) {
                aiNarrateTranslateLayout.setVisibility(View.VISIBLE);
            }
            return;
        }
        // A finger down on the scroll view turns off auto-scrolling, and nothing in this class
        // sets it back to true. Returning false leaves the touch to the normal scrolling
        // behaviour.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    autoScroll = false;
                }
                return false;
            }
        });
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, replyText.length());
        // The duration is 25 ms per character with a linear interpolator, so a 40-character
        // narration takes 1000 ms at a steady rate.
        valueAnimator.setDuration(25 * replyText.length());
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(animation -> onTypingUpdate(textView, replyText, animation));
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {
            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                if (aiNarrateTranslateLayout != null) {
                    aiNarrateTranslateLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animation) {

            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animation) {

            }
        });
        valueAnimator.start();
    }



    /**
     * While true, each typing frame scrolls down to follow the text; the first touch on the scroll
     * view clears it.
     */
    boolean autoScroll = true;

    /**
     * The animated value is an end index from 0 to text.length(). The first frame shows an empty
     * string and the last shows the whole text.
     */
    private void onTypingUpdate(TextView textview, String text, ValueAnimator animation) {
        textview.setText(text.substring(0, (Integer) animation.getAnimatedValue()));
        if (autoScroll) {
            // getBottom is the TextView's bottom edge in its parent's coordinates;
            // NestedScrollView clamps a target beyond its scroll range.
            scrollView.scrollTo(0, textview.getBottom());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * The Bundle is expected to carry "id" (String) and "time" (long), which onCreateView reads.
     */
    public static NewsDetailFragment newInstance(Bundle data) {
        NewsDetailFragment detailFragment = new NewsDetailFragment();
        detailFragment.setArguments(data);
        return detailFragment;
    }

    //真正的更新状态
    public int updateTranslateState(boolean isAI, int status) {
        // Sets the label and icon of one block, where isAI selects the narration and otherwise the
        // summary, tracks the matching exposure events and stores status as the tag; it returns
        // status unchanged. LOADING and ORIGINAL share the original icon, and only TRANSLATED uses
        // the after icon.
        if (STATUS_LOADING == status) {
            if (isAI) {
                aiNarrateMoreTranslateText.setText(getString(R.string.s11_14));
                aiNarrateTranslateStatusIcon.setBackgroundResource(R.mipmap.icon_translate_original_16_16);
            } else {
                contentMoreTranslateText.setText(getString(R.string.s11_14));
                contentTranslateStatusIcon.setBackgroundResource(R.mipmap.icon_translate_original_16_16);
            }
        } else if (STATUS_TRANSLATED == status) {
            //翻译状态并无点击，只是为了显示原文的曝光
            if (isAI) {
                EventTracker.track(activity, "news_ai_original_show");//文本原文曝光
                aiNarrateMoreTranslateText.setText(getString(R.string.s11_15));
                aiNarrateTranslateStatusIcon.setBackgroundResource(R.mipmap.icon_translate_after_16_16);
            } else {
                EventTracker.track(activity, "news_content_original_show");//内容区文本原文曝光
                contentMoreTranslateText.setText(getString(R.string.s11_15));
                contentTranslateStatusIcon.setBackgroundResource(R.mipmap.icon_translate_after_16_16);
            }
            EventTracker.track(activity, "transfer_original_show");//原文翻译按钮曝光
        } else if (STATUS_ORIGINAL == status) {
            //原文状态并无点击，只是为了显示查看翻译的曝光
            if (isAI) {
                EventTracker.track(activity, "news_ai_translate_show");//查看翻译的曝光
                aiNarrateMoreTranslateText.setText(getString(R.string.s11_13));
                aiNarrateTranslateStatusIcon.setBackgroundResource(R.mipmap.icon_translate_original_16_16);
            } else {
                EventTracker.track(activity, "news_content_translate_show");//内容区查看翻译曝光
                contentMoreTranslateText.setText(getString(R.string.s11_13));
                contentTranslateStatusIcon.setBackgroundResource(R.mipmap.icon_translate_original_16_16);
            }
        }
        // The tag is written for every status, including values that match none of the branches
        // above; onTranslateClick relies on it as the state record.
        if (isAI) {
            aiNarrateMoreTranslateText.setTag(status);
        } else {
            contentMoreTranslateText.setTag(status);
        }
        return status;
    }
}
