/*
 * Shows an in-app banner for a push message on top of the activity's layout. showFloatingPush
 * inflates a layout, adds it to the parent of the content view and fills in its texts. It then
 * wires three click targets to one shared listener: every tap removes the banner, detail taps also
 * open the envelope's URL, and each tap logs a tracking event. A delayed task later removes the
 * banner if no tap has. Subclasses can turn the feature off by overriding isPushEnabled.
 */
package com.brilaria.fastxtrend.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.module.push.entity.PushEnvelope;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.OpenActivityUtil;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.ThreadUtils;
import com.brilaria.trade211.R;

import java.io.Serializable;
import listener.ViewClickListener;

public class PushActivity extends FragmentActivity {

    /**
     * Hook checked first by showFloatingPush; returning false makes every call a no-op.
     */
    protected boolean isPushEnabled() {
        return true;
    }

    /**
     * Only e's URL is read, on a detail tap; extraName and extraValue are not used here. Each call
     * adds a new banner, so two calls in a row leave two stacked views.
     */
    public void showFloatingPush(PushEnvelope e, String title, String content, String extraName, Serializable extraValue) {
        if (!isPushEnabled()) {
            return;
        }
        // Nothing is shown while the session is locked. The banner is also shown only when
        // ListUtils.isInForeground returns true.
        if (!MyApplication.sessionManager.isLocked()) {
            if (ListUtils.isInForeground(PushActivity.this)) {
                // The banner goes into the parent of android.R.id.content rather than the content
                // view itself, so it sits beside the activity's layout; if that parent is not a
                // ViewGroup, nothing is shown.
                ViewParent viewParent = findViewById(android.R.id.content).getParent();
                if (viewParent instanceof ViewGroup) {
                    ViewGroup container = (ViewGroup) viewParent;
                    // Inflated with a null root, so the XML root's layout params are dropped and
                    // addView supplies the container's default params.
                    View floatingView = LayoutInflater.from(PushActivity.this).inflate(R.layout.activity_floating_push, null);
                    container.addView(floatingView);
                    TextView tvTitle = floatingView.findViewById(R.id.tv_title);
                    TextView tvContent = floatingView.findViewById(R.id.tv_content);
                    ImageView ivClose = floatingView.findViewById(R.id.iv_close);
                    TextView tvMore = floatingView.findViewById(R.id.tv_more);
                    View llContent = floatingView.findViewById(R.id.ll_content);

                    // A null or empty title hides the title row, while the content text is always
                    // set, with null becoming empty.
                    if (StringUtils.isNotEmpty(title)) {
                        tvTitle.setVisibility(View.VISIBLE);
                        tvTitle.setText(StringUtils.nullToEmpty(title));
                    } else {
                        tvTitle.setVisibility(View.GONE);
                    }
                    tvContent.setText(StringUtils.nullToEmpty(content));

                    ViewClickListener viewClickListener = new ViewClickListener() {
                        @Override
                        public void onViewClick(View v) {
                            // Closing removes the banner and logs push_x_click without opening
                            // anything.
                            if (v.getId() == R.id.iv_close) {
                                container.removeView(floatingView);
                                EventTracker.track(MyApplication.appContext, "push_x_click");
                            } else if (v.getId() == R.id.tv_more || v.getId() == R.id.ll_content) {
                                OpenActivityUtil.openUrl(PushActivity.this, e.getUrl(), StringUtils.nullToEmpty(title));
                                container.removeView(floatingView);
                                if (v.getId() == R.id.tv_more) {
                                    EventTracker.track(MyApplication.appContext, "push_detail_click");
                                } else if (v.getId() == R.id.ll_content) {
                                    EventTracker.track(MyApplication.appContext, "push_other_detail");
                                }
                            }
                        }
                    };
                    ivClose.setOnClickListener(viewClickListener);
                    tvMore.setOnClickListener(viewClickListener);
                    llContent.setOnClickListener(viewClickListener);
                    // Logged once per banner, after its listeners are in place.
                    EventTracker.track(MyApplication.appContext, "push_show");

                    // auto-dismiss the floating push after 4 seconds
                    ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Removes the banner without logging push_x_click, and only if it is
                            // still attached.
                            if (floatingView.getParent() == container) {
                                container.removeView(floatingView);
                            }
                        }
                    }, 4000L);
                }
            }
        }
    }
}
