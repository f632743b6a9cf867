package com.brilaria.fastxtrend.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.brilaria.fastxtrend.module.optiontrade.utils.OptionTradeGuide;
import com.brilaria.fastxtrend.module.optiontrade.utils.OptionTradeGuideUtil;
import com.brilaria.trade211.R;

/**
 * A radio group whose RadioButtons may sit at any depth inside it (in nested layouts), unlike
 * android.widget.RadioGroup which only sees direct children. One button is checked at a time.
 */
public class XRadioGroup extends LinearLayout {
    public interface OnCheckedChangeListener {
        void onCheckedChanged(XRadioGroup group, int checkedId);
    }

    private int checkedId = View.NO_ID;
    private boolean protectFromCheckedChange;
    private OnCheckedChangeListener onCheckedChangeListener;
    private final CompoundButton.OnCheckedChangeListener childListener = (button, isChecked) -> {
        if (protectFromCheckedChange || !isChecked) {
            return;
        }
        protectFromCheckedChange = true;
        if (checkedId != View.NO_ID && checkedId != button.getId()) {
            setCheckedStateForView(checkedId, false);
        }
        protectFromCheckedChange = false;
        setCheckedId(button.getId());
    };

    public XRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        attach(child);
    }

    /** Registers every RadioButton under view; a button checked in the layout becomes the checked one. */
    private void attach(View view) {
        if (view instanceof RadioButton) {
            RadioButton button = (RadioButton) view;
            if (button.getId() == View.NO_ID) {
                button.setId(View.generateViewId());
            }
            button.setOnCheckedChangeListener(childListener);
            if (button.isChecked()) {
                protectFromCheckedChange = true;
                if (checkedId != View.NO_ID && checkedId != button.getId()) {
                    setCheckedStateForView(checkedId, false);
                }
                protectFromCheckedChange = false;
                checkedId = button.getId();
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                attach(group.getChildAt(i));
            }
        }
    }

    /**
     * Checks the button with this id and unchecks the others; the listener hears of a change.
     */
    public void check(int id) {
        if (id != View.NO_ID && id == checkedId) {
            return;
        }
        if (checkedId != View.NO_ID) {
            setCheckedStateForView(checkedId, false);
        }
        if (id != View.NO_ID) {
            setCheckedStateForView(id, true);
        }
        setCheckedId(id);
    }

    public int getCheckedId() {
        return checkedId;
    }

    public void clearCheck() {
        check(View.NO_ID);
    }

    /**
     * Hides the tab with this id while the quick-trade guide or its intro runs; it shows again once
     * that guide has ended (OptionTradeGuideUtil.currentStep back at -1).
     */
    public void hideTab(int id) {
        View tab = findViewById(id);
        if (tab == null) {
            return;
        }
        tab.setVisibility(View.GONE);
        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (OptionTradeGuideUtil.currentStep != -1) {
                    return true;
                }
                getViewTreeObserver().removeOnPreDrawListener(this);
                tab.setVisibility(View.VISIBLE);
                return false;
            }
        });
    }

    /**
     * Greys out the tab with this id and stops it taking taps while an OptionTradeGuide tour runs;
     * it takes taps again once that tour has ended: OptionTradeGuide.currentStep back at -1, or the
     * guide layer emptied (the last step's Got it clears it and leaves currentStep as it was).
     */
    public void disableTab(int id) {
        setTabEnabled(id, false);
        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                ViewGroup guideLayer = getRootView().findViewById(R.id.rel_optiontrade_guide);
                if (OptionTradeGuide.currentStep != -1 && guideLayer.getChildCount() > 0) {
                    return true;
                }
                getViewTreeObserver().removeOnPreDrawListener(this);
                setTabEnabled(id, true);
                return false;
            }
        });
    }

    public void updateTab(int id) {
        setTabEnabled(id, true);
    }

    private void setTabEnabled(int id, boolean enabled) {
        View tab = findViewById(id);
        if (tab != null) {
            tab.setEnabled(enabled);
            tab.setClickable(enabled);
            tab.setAlpha(enabled ? 1f : 0.4f);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
    }

    private void setCheckedId(int id) {
        checkedId = id;
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, checkedId);
        }
    }

    private void setCheckedStateForView(int viewId, boolean checked) {
        View checkedView = findViewById(viewId);
        if (checkedView instanceof CompoundButton) {
            protectFromCheckedChange = true;
            ((CompoundButton) checkedView).setChecked(checked);
            protectFromCheckedChange = false;
        }
    }
}
