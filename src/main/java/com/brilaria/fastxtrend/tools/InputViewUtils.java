/*
 * Static helpers for input screens: finding the Activity behind a Context, hiding the soft
 * keyboard, converting sp and dp to pixels, measuring view offsets, testing touches against views,
 * and styling the last sibling of a focused field as its underline. Some helpers reach into
 * TextInputLayout and AutoCompleteTextView internals, either by reflection or by child index. If
 * that structure is not found, they print the stack trace and carry on. setupEmailSuggestions
 * joins a text watcher to the private adapter. Each edit rebuilds the adapter's shared suggestion
 * list from the fixed domain table, notifies the adapter and opens the drop-down. The adapter's
 * filter only hands back that same list.
 */
package com.brilaria.fastxtrend.tools;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.trade211.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class InputViewUtils {

    /**
     * Unwraps ContextWrapper layers through getBaseContext until an Activity is reached. A null
     * context returns null. A context that is neither an Activity nor a wrapper throws
     * IllegalStateException.
     */
    public static Activity getActivity(Context context) {
        if (context == null) {
            return null;
        }

        while (!(context instanceof Activity)) {
            if (context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            } else {
                throw new IllegalStateException("The Context is not an Activity.");
            }
        }

        return (Activity) context;
    }

    public static Activity getViewActivity(View view) {
        return getActivity(view.getContext());
    }

    /**
     * Casts whatever getActivity finds, so an Activity that is not a BaseActivity throws
     * ClassCastException here.
     */
    public static BaseActivity getBaseActivity(Context context) {
        return (BaseActivity) getActivity(context);
    }

    public static BaseActivity getViewBaseActivity(View view) {
        return getBaseActivity(view.getContext());
    }

    /**
     * 隐藏软键盘
     */
    public static void hideKeyboard(View view) {
        // Returns quietly when the view is null or has no window token (not attached), because
        // hideSoftInputFromWindow needs the token of the window the view sits in.
        if (view == null) {
            return;
        }
        IBinder token = view.getWindowToken();
        if (token == null) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with SHOW_FORCED.
        imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 转sp为px
     */
    public static int spToPx(Context context, float sp) {
        // applyDimension scales by the display's font-aware scaled density, and the cast truncates
        // toward zero. For example, 10.3sp at a factor of 1.5 is 15.45 and becomes 15.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    /**
     * 转dp为px
     */
    public static int dpToPx(Context context, float dp) {
        // Uses plain density without font scale. 1dp at density 2.75 gives 2.75, truncated to 2.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Reads the measured height of the window's android.R.id.content frame through the root view.
     * Returns 0 when that frame is absent or has not been measured yet.
     */
    public static int getContentHeight(final View view) {
        int height = 0;
        View root = view.getRootView();
        View content = root.findViewById(android.R.id.content);
        if (content != null) {
            height = content.getMeasuredHeight();
        }
        return height;
    }

    /**
     * Adds view.getTop() to the top of each ancestor ViewGroup below topRoot; topRoot's own top is
     * not added. The walk stops early at a parent that is not a ViewGroup. Example: a view at top
     * 10 inside a layout at top 40, whose parent is topRoot, gives 10 + 40 = 50. A view whose
     * direct parent is topRoot gives just its own 10.
     */
    public static int getOffsetTop(View view, ViewGroup topRoot) {
        int totalOffset = view.getTop();
        ViewParent child = view.getParent();
        do {
            if (!(child instanceof ViewGroup)) {
                break;
            }
            if (child == topRoot) {
                break;
            }
            totalOffset += ((ViewGroup) child).getTop();
        } while ((child = child.getParent()) != topRoot);
        return totalOffset;
    }


    /**
     * 使用最后一个子View作为输入框的下划线，并设置输入框获取焦点，输入框下划线活动
     */
    public static void bindFocusSelection(EditText et) {
        // Keeps any listener already on the field so it still runs after the underline update,
        // because the lambda below replaces it on the EditText.
        final View.OnFocusChangeListener ofcl = et.getOnFocusChangeListener();
        et.setOnFocusChangeListener((v, hasFocus) -> selectLastChild(ofcl, v, hasFocus));
    }

    /**
     * 判断点击是否发生在参数的view内，当所有view都没有包含点击时在这返回true
     */
    public static boolean isTouchOutside(MotionEvent event, View... views) {
        int location[];
        int x;
        int xRight;
        int y;
        int yBottom;
        // Each view's rectangle comes from getLocationInWindow plus its width and height, and is
        // compared with the event's getX and getY. The bounds are strict, so a touch exactly on an
        // edge counts as outside. With no views passed, the loop is skipped and the result is
        // true.
        for (View view : views) {
            location = new int[]{0, 0};
            view.getLocationInWindow(location);
            x = location[0];      //控件在窗口中的x坐标
            y = location[1];      //控件在窗口中的y坐标
            yBottom = y + view.getHeight();  //控件的底部y坐标
            xRight = x + view.getWidth();  //控件的右侧x坐标

            //点击在控件区域内，结束寻找
            if ((event.getX() > x && event.getX() < xRight) && (event.getY() > y && event.getY() < yBottom)) {
                // The first view that contains the touch ends the search, so later views are not
                // checked.
                return false;
            }
        }

        return true;
    }

    /**
     * 将子View添加到TextInputLayout的输入框容器中并隐藏
     */
    public static void addChildToInputFrame(TextInputLayout til, View child) {
        FrameLayout inputFrame;
        try {
            // Reads TextInputLayout's private inputFrame field by reflection. If that field cannot
            // be found or read, the stack trace is printed and the child is not added.
            Field declaredField = TextInputLayout.class.getDeclaredField("inputFrame");
            declaredField.setAccessible(true);
            inputFrame = (FrameLayout) declaredField.get(til);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        inputFrame.addView(child);
        // The child is hidden right after it is added, so callers must make it visible themselves,
        // for example through setVisibleWhenFocusedAndFilled.
        child.setVisibility(View.GONE);
    }

    /**
     * 根据输入框是否获取焦点并且输入框内存在文字来更改visible状态
     */
    public static void setVisibleWhenFocusedAndFilled(View view, boolean focused, boolean isEmpty) {
        // INVISIBLE rather than GONE keeps the view's space in the layout, so toggling does not
        // shift its neighbours. The view is visible only when focused is true and isEmpty is
        // false.
        view.setVisibility(focused && !isEmpty ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * The error text is set first, then the last child of the layout's third child is recoloured,
     * on the expectation that the third child is a RelativeLayout. A failed cast or index is
     * printed, and the error text stays without the colour.
     */
    public static void setErrorWithColor(TextInputLayout til, CharSequence error, int color) {
        til.setError(error);
        try {
            RelativeLayout bottom = (RelativeLayout) (til.getChildAt(2));
            bottom.getChildAt(bottom.getChildCount() - 1).setBackgroundColor(color);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 选中最后一个子View作为输入框的下划线，用于输入框获取焦点，输入框下划线活动
     */
    private static void selectLastChild(View.OnFocusChangeListener ofcl, View v, boolean hasFocus) {
        // Expects the field's parent to be a ViewGroup whose last child is the underline.
        // setSelected lets a selector background on that child change state. The saved listener
        // then runs with the same arguments.
        ViewGroup parent = (ViewGroup) v.getParent();
        parent.getChildAt(parent.getChildCount() - 1).setSelected(hasFocus);
        if (ofcl != null) {
            ofcl.onFocusChange(v, hasFocus);
        }
    }

    /**
     * 设置最后一个子View为下划线，用于输入框获取焦点，输入框划线活动
     */
    private static void underlineLastChild(View.OnFocusChangeListener ofcl, View v, boolean hasFocus) {
        // Same as selectLastChild, but the underline drawable is also set on every focus change
        // before selection is toggled.
        ViewGroup parent = (ViewGroup) v.getParent();
        parent.getChildAt(parent.getChildCount() - 1).setBackgroundResource(R.drawable.bg_edit_underline);
        parent.getChildAt(parent.getChildCount() - 1).setSelected(hasFocus);
        if (ofcl != null) {
            ofcl.onFocusChange(v, hasFocus);
        }
    }


    /**
     * 设置为最后一个子View为下划线，用于输入框获取焦点之后，输入框下划线激活，拥有外部的焦点接口
     */
    public static void setUnderlineFocusListener(EditText et, View.OnFocusChangeListener externalOFC) {
        // Unlike bindFocusSelection, the chained listener comes from the caller, and any listener
        // already on the EditText is replaced without being called.
        et.setOnFocusChangeListener((v, hasFocus) -> underlineLastChild(externalOFC, v, hasFocus));
    }

    /**
     * 初始化输入联想
     */
    public static void setupEmailSuggestions(AutoCompleteTextView act) {
        EmailSuffixAdapter emailAdapter = new EmailSuffixAdapter();
        act.setAdapter(emailAdapter);

        //去掉联想下拉框的阴影
        try {
            // Reaches the ListPopupWindow held in AutoCompleteTextView's mPopup field, then the
            // PopupWindow in ListPopupWindow's own mPopup field, and sets its elevation to 0. On
            // failure the stack trace is printed and setup continues.
            Field declaredField = AutoCompleteTextView.class.getDeclaredField("mPopup");
            declaredField.setAccessible(true);
            Object popup = declaredField.get(act);
            declaredField = ListPopupWindow.class.getDeclaredField("mPopup");
            declaredField.setAccessible(true);
            PopupWindow popupWindow = (PopupWindow) declaredField.get(popup);
            popupWindow.setElevation(0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        act.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String input = s.toString();

                // The list is cleared on every edit, so clearing the field leaves no suggestions.
                emailAdapter.suggestions.clear();
                if (input.length() > 0) {
                    String username;
                    String suffix = null;
                    if (input.contains("@")) {
                        // split drops trailing empty strings, so "bob@" gives only "bob" and no
                        // suffix, which offers every domain. "a@b@c" uses "b" as the suffix and
                        // ignores the rest.
                        String[] emailSplit = input.split("@");
                        if (emailSplit.length > 0) {
                            username = emailSplit[0];
                        } else {
                            username = input;
                        }
                        if (emailSplit.length > 1) {
                            suffix = emailSplit[1];
                        }
                    } else {
                        username = input;
                    }
                    boolean suffixIsEmpty = TextUtils.isEmpty(suffix);
                    // A domain is offered when no suffix was typed, or when it is strictly longer
                    // than the suffix and StringUtils.startsWith matches. A fully typed domain is
                    // therefore not offered again.
                    for (int i = 0; i < DOMAINS.length; i++) {
                        //没有输入后缀时，或者域名长于且匹配已输入的后缀
                        if (suffixIsEmpty || (DOMAINS[i].length() > suffix.length() && StringUtils.startsWith(DOMAINS[i], suffix))) {
                            emailAdapter.suggestions.add(username + "@" + DOMAINS[i]);
                        }
                    }
                }

                // The drop-down is opened here directly rather than through the filter. It opens
                // only while getViewBaseActivity reports isAttachedToWindow, which also needs the
                // view's context to unwrap to a BaseActivity.
                emailAdapter.notifyDataSetChanged();
                if (getViewBaseActivity(act).isAttachedToWindow()) {
                    act.showDropDown();
                }
            }
        });
        act.setThreshold(1);//设置输入一个字母，提示信息就出现。
        act.setDropDownBackgroundResource(R.color.white);
    }

    /**
     * Suggestions appear in the order of this array, because the watcher adds them in index order.
     */
    private static final String[] DOMAINS = new String[]{"gmail.com", "hotmail.com", "yahoo.com", "hotmail.co.uk", "seznam.cz", "outlook.com",
            "yahoo.co.uk", "googlemail.com", "live.co.uk", "libero.it", "hotmail.it", "icloud.com", "live.com", "yahoo.it", "web.de",
            "aol.com", "gmx.de", "btinternet.com", "msn.com", "live.it", "qq.com", "ymail.com", "sky.com", "email.cz", "mail.com",
            "centrum.cz", "abv.bg"};

    /**
     * 邮箱后缀的适配器
     */
    private static class EmailSuffixAdapter extends BaseAdapter implements Filterable {

        //这个是提示的每一项内容，根据你输入框的内容进行相应的改变
        List<String> suggestions = new ArrayList<>();
        /**
         * Created on the first getFilter call and reused after that.
         */
        private SuffixFilter filter;

        @Override
        public Filter getFilter() {
            if (filter == null) {
                filter = new EmailSuffixAdapter.SuffixFilter();
            }
            return filter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A recycled row is reused when given; otherwise item_email_suffix is inflated. The
            // view found for R.id.tv is cast to TextView and shows the suggestion at this
            // position.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_email_suffix, parent, false);
            }
            TextView name = (TextView) ViewFinder.find(convertView, R.id.tv);
            name.setText(suggestions.get(position));

            return convertView;
        }

        @Override
        public int getCount() {
            if (suggestions == null) {
                return 0;
            }

            return suggestions.size();
        }

        @Override
        public Object getItem(int position) {
            // The String returned here is what AutoCompleteTextView puts in the field when a row
            // is picked, through the filter's default convertResultToString.
            return suggestions.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Does no matching of its own. performFiltering returns the list the text watcher has
         * already filled. publishResults notifies when that list has items and invalidates when it
         * is empty.
         */
        private class SuffixFilter extends Filter {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                //列表为空时先初始化
                if (suggestions == null) {
                    suggestions = new ArrayList<>();
                }

                filterResults.values = suggestions;
                filterResults.count = suggestions.size();
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                if (results.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        }
    }
}
