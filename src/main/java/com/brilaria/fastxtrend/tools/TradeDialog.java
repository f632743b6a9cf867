package com.brilaria.fastxtrend.tools;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;

import com.brilaria.trade211.R;
import com.brilaria.utilcode.util.ScreenUtils2;

/**
 * Dialog whose show and dismiss calls are dropped unless ActivityUtils.isContextValid accepts the
 * context. Constructor flags control the title, dimming and width.
 */
public class TradeDialog extends AppCompatDialog {
    public Context context;

    public TradeDialog(@NonNull Context context) {
        super(context, R.style.dialog_Translucent_NoTitle);
        initContext(context);
    }

    /**
     * 设置弹层宽度
     */
    public void applyWindowSize(Window window){
        if(window==null){
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        int screenWidth=ScreenUtils2.getScreenWidth();
        int customWidth=(int) getContext().getResources().getDimension(R.dimen.margin_365dp);
        // Screen-width cap: with a 1080 px screen, a 1095 px design width is at least 972, so 810
        // px (75%) is used.
        if(customWidth>= 0.9* screenWidth){
            //如果设计值超过屏幕一定比例，0.75倍屏幕宽度
            customWidth=(int)(screenWidth* 0.75);
        }
        lp.width = customWidth;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
    }

    @Override
    public void dismiss() {
        // When the context fails the check, the call does nothing and the dialog stays attached.
        if(ActivityUtils.isAlive(getContext())){
            super.dismiss();
        }
    }

    public void showAtGravity(int gravity) {
        if(ActivityUtils.isAlive(getContext())){
            // show() runs first so the window exists before its width (85% of the screen), height
            // and gravity are changed.
            super.show();
            Window dialogWindow = this.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width =(int)(ScreenUtils2.getScreenWidth()*0.85f);//弹层屏幕85%
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setGravity(gravity);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature must be requested before content is added. An exception from
        // requesting it too late is only logged.
        if (noTitle) {
            try {
                supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        super.onCreate(savedInstanceState);
        // Applied after super.onCreate so the window is already set up.
        if (customWidth) {
            applyWindowSize(getWindow());
        }
        //设置背景变暗程度
        Window window = getWindow();
        if (null != window && null != getContext()) {
            if (hideBackground) {
                // 0 leaves the screen behind undimmed, and 0.5 dims it halfway.
                window.setDimAmount(0);
            } else {
                window.setDimAmount(0.5f);
            }
        }
    }


    public void showAtGravityDefaultHeight(int gravity) {
        showAtGravityWithHeight(gravity, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void showAtGravityWithHeight(int gravity, int height) {
        if(ActivityUtils.isAlive(getContext())){
            super.show();
            Window dialogWindow = this.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = height;
            dialogWindow.setGravity(gravity);
            // Only bottom-anchored dialogs get the dialog_trade_ani animation.
            if (gravity == Gravity.BOTTOM) {
                dialogWindow.setWindowAnimations(R.style.dialog_trade_ani);
            }
        }
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // setContentView may run before onCreate, so the request is repeated here.
        if (noTitle) {
            try {
                supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        super.setContentView(layoutResID);
    }

    @Override
    public void show() {
        if(ActivityUtils.isAlive(getContext())){
            super.show();
        }
    }

    @Override
    public void setContentView(@NonNull View view) {
        // Same early request as the layout-id overload.
        if (noTitle) {
            try {
                supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        super.setContentView(view);
    }

    private boolean noTitle = false;

    public TradeDialog(@NonNull Context context, boolean noTitle) {
        super(context, R.style.dialog_Translucent_NoTitle);
        initContext(context);
        this.noTitle = noTitle;
    }

    private boolean hideBackground = false;

    public TradeDialog(@NonNull Context context, boolean noTitle, boolean hideBackground) {
        super(context, R.style.dialog_Translucent_NoTitle);
        initContext(context);
        this.noTitle = noTitle;
        this.hideBackground = hideBackground;
    }

    public TradeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initContext(context);
    }

    private boolean customWidth = false;

    public TradeDialog(@NonNull Context context, int themeResId, Boolean customWidthEnabled) {
        super(context, themeResId);
        // customWidthEnabled is unboxed, so passing null throws NullPointerException.
        this.customWidth = customWidthEnabled;
        initContext(context);
    }

    protected TradeDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initContext(context);
    }

    private void initContext(Context ctx) {
        this.context = ctx;
    }

    /**
     * Public and unchecked, so it may be null when a click arrives.
     */
    public DialogCallback callback;

    public TradeDialog.DialogCallback getCallback() {
        return this.callback;
    }

    public void setCallback(TradeDialog.DialogCallback callBack) {
        this.callback = callBack;
    }

    public void showCenter() {
        showAtGravity(Gravity.CENTER);
    }

    public interface DialogCallback {
        void onClick(View v);

        void onCancel(View v);

        void onDismiss(View v);
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}
