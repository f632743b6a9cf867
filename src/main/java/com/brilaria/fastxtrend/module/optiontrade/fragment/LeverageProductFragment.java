/*
 * Shows a popup list of leverage trade products for the host activity, with one tab per product
 * type, a name search box, favourite toggling and live quote updates. On creation it removes
 * whatever sits in the two right-hand containers, binds the views and then the fragment-scoped
 * view model. Product lists arrive through the view model's LiveData, are cached per type in the
 * host's leverageProductMap, and are sent to the socket as a subscription. Quote pushes then come
 * back as NettyEvent over EventBus and update the matching adapter row. The host's currency field
 * is shared state that this fragment both reads and rewrites to decide which tab is current.
 * Choosing a product posts a LeverageProductUpdateEvent and removes this fragment.
 */
package com.brilaria.fastxtrend.module.optiontrade.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.lib.language.AppEditText;
import com.jjshome.mobile.datastatistics.ClickTracker;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.base.BaseFragment;
import com.brilaria.fastxtrend.base.BaseRecyclerAdapter;
import com.brilaria.fastxtrend.config.ApiRequestHelper;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.entity.Optional;
import com.brilaria.fastxtrend.entity.OptionalObservable;
import com.brilaria.fastxtrend.entity.response.NettyResponse;
import com.brilaria.fastxtrend.entity.trade.LeverageTradeProduct;
import com.brilaria.fastxtrend.module.me.activity.LoginActivity;
import com.brilaria.fastxtrend.module.netty.NettySocketUtil;
import com.brilaria.fastxtrend.module.netty.SocketManager;
import com.brilaria.fastxtrend.module.optiontrade.OptionTradeDataManager;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.module.optiontrade.adapter.LeverageProductAdapter;
import com.brilaria.fastxtrend.module.optiontrade.adapter.ProductTypeAdapter2;
import com.brilaria.fastxtrend.module.optiontrade.entity.ProductTypeConfig;
import com.brilaria.fastxtrend.module.optiontrade.entity.ProductTypeItem;
import com.brilaria.fastxtrend.module.optiontrade.event.LeverageHoldEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.LeverageProductUpdateEvent;
import com.brilaria.fastxtrend.module.optiontrade.utils.OptionTradeGuide;
import com.brilaria.fastxtrend.module.optiontrade.viewmodel.OptionTradeViewModel;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.tools.DialogToastUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.trade211.R;

import de.greenrobot.event.EventBus;
import netty.NettyEvent;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import listener.ViewClickListener;

/**
 * 杠杆交易-交易界面-商品列表页面
 */
public class LeverageProductFragment extends BaseFragment {

    /**
     * Full-screen backdrop: made visible in initViews, tinted half-transparent once a list is
     * shown, and its click closes the fragment.
     */
    private View allLayout;
    private View topView;
    /**
     * Inner panel that is scale-animated on open and made clickable so taps inside it are not
     * taken as backdrop taps.
     */
    private View rootLayout;
    private View productListLayout;
    /**
     * Set only in onCreateView by casting the host activity; every method below that reads it
     * relies on onCreateView having run first.
     */
    OptionTradeMainAct mainActivity;
    private RecyclerView productTypeRecycler;
    private ProductTypeAdapter2 productTypeAdapter;
    private RecyclerView productRecycler;
    /**
     * Null until showProducts first receives a non-null list and builds it, which is why
     * updateQuote and openFirstProduct check it before use.
     */
    public LeverageProductAdapter productAdapter;
    private NestedScrollView productScrollView;

    private View searchLayout;
    private ImageView searchIcon;
    private AppEditText searchEditText;
    private ImageView searchClearIcon;
    private TextView stockDescView;

    private View emptyLayout;
    private TextView emptyText;
    /**
     * Unfiltered list of the current tab: search filters against it and reconnects resubscribe its
     * keys. showProducts replaces it by reference with the list it is given.
     */
    List<LeverageTradeProduct> products = new ArrayList<>();
    private int pageNumber = 1;
    private LinearLayoutManager layoutManager;
    OptionTradeViewModel viewModel;
    /**
     * Mirrors whether the search box has focus; kept current by the focus listener set up in
     * showProducts.
     */
    public boolean searchFocused = false;
    /**
     * Starts true. hideKeyboard sets it to false, and the next showKeyboard then moves the caret
     * to the end of the text once before setting it back to true.
     */
    private boolean selectionPending = true;

    public static LeverageProductFragment newInstance(Bundle bundle) {
        LeverageProductFragment fragment = new LeverageProductFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Uses reflection to reach TextView's private mEditor and set android.widget.Editor's
     * insertion and selection controller flags to false, so no cursor or selection handles are
     * drawn. If a field is missing or inaccessible, the exception is printed and the handles stay
     * as they were.
     */
    private void disableCursorHandles(EditText editText) {
        try {
            Field mEditorFiled = TextView.class.getDeclaredField("mEditor");
            mEditorFiled.setAccessible(true);
            Object editor = mEditorFiled.get(editText);
            Class editorClass = Class.forName("android.widget.Editor");
            Field mInsertionControllerEnabledFiled = editorClass.getDeclaredField("mInsertionControllerEnabled");
            mInsertionControllerEnabledFiled.setAccessible(true);
            mInsertionControllerEnabledFiled.set(editor, false);
            Field mSelectionControllerEnableFiled = editorClass.getDeclaredField("mSelectionControllerEnabled");
            mSelectionControllerEnableFiled.setAccessible(true);
            mSelectionControllerEnableFiled.set(editor, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 过滤商品列表
     */
    private void filterProducts(String keyword) {
        // Guards the loop below when no list has arrived yet; an empty list simply yields no
        // matches.
        if (products == null) {
            products = new ArrayList<>();
        }

        // Both adapters get the raw keyword, including an empty one, before the list is filtered.
        productAdapter.setSearchKeyword(keyword);
        productTypeAdapter.setSearchContent(keyword);
        if (StringUtils.isEmpty(keyword)) {
            searchClearIcon.setVisibility(View.GONE);
        } else {
            searchClearIcon.setVisibility(View.VISIBLE);
            EventTracker.track(getActivity(), "");
        }

        // Case-insensitive substring match on the product name. For example, "GOL" matches "Gold"
        // because both sides are lower-cased. An empty keyword matches every product, since
        // contains("") is true, so clearing the search restores the full tab.
        ArrayList<LeverageTradeProduct> result = new ArrayList<>();
        for (int i = 0; i < products.size(); i++) {
            if (products.get(i).getName().toLowerCase().contains(keyword.toString().toLowerCase())) {
                result.add(products.get(i));
            }
        }
        // The empty text depends on the search box rather than on the keyword. An empty box means
        // the tab itself has no products, and the TYPE_CODE_ZERO tab then adds a second hint line.
        // A non-empty box means the search found nothing.
        if (result.size() == 0) {
            productScrollView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            if (StringUtils.isEmpty(searchEditText.getText().toString())) {
                //如果为自选列表，展示空列表提示语
                if (ProductTypeItem.TYPE_CODE_ZERO.equals(mainActivity.currency)) {
                    emptyText.setText(getString(R.string.s2_269) + "\n" + getString(R.string.s2_406));
                } else {
                    emptyText.setText(getString(R.string.s2_269));
                }
            } else {
                emptyText.setText(getString(R.string.s2_405));
            }
            EventTracker.track(getActivity(), "lv_symbol_search_nodate");
        } else {
            emptyLayout.setVisibility(View.GONE);
            productScrollView.setVisibility(View.VISIBLE);
        }

        // Set even when the result is empty so the adapter drops the previous rows.
        productAdapter.setItems(result);
    }

    /**
     * Focus is requested before the soft keyboard is shown. The caret moves to the end only on the
     * first open after hideKeyboard.
     */
    private void showKeyboard(EditText editTextMessage) {
        editTextMessage.requestFocus();
        if (!selectionPending) {
            editTextMessage.setSelection(editTextMessage.getText().length());
            selectionPending = true;
        }
        InputMethodManager imm = (InputMethodManager) mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editTextMessage, 0);
    }

    /**
     * Applies one quote to the row whose observable is registered under the quote's code tag.
     * Quotes for products not in the adapter are ignored. The work is posted to the UI thread
     * because the row's view is touched through the observable.
     */
    public void updateQuote(Optional optional) {
        if (optional == null) {
            return;
        }
        if (productAdapter != null) {
            mainActivity.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // Buy, sell, margin and mp are written onto the existing product object, which
                    // is then passed back through set so the row sees the change.
                    OptionalObservable<LeverageTradeProduct> observable = productAdapter.getObservable(optional.getCodeTag());
                    if (observable != null) {
                        LeverageTradeProduct leverageTradeProduct = observable.get();
                        leverageTradeProduct.setBuy(optional.getBuyone());
                        leverageTradeProduct.setSell(optional.getSellone());
                        leverageTradeProduct.setMargin(optional.getMargin());
                        leverageTradeProduct.setMp(optional.getMp());
                        observable.set(leverageTradeProduct);
                    }
                }
            });
        }
    }

    /**
     * Stops the text selection UI on the search box. Long clicks are consumed and disabled, and
     * handles are switched off again on every touch-down.
     */
    public void disableSelectionMenu(final EditText editText) {
        if (editText == null) {
            return;
        }
        try {
            editText.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    return true;
                }
            });
            editText.setLongClickable(false);
            editText.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        disableCursorHandles(editText);
                    }
                    // Returning false lets the touch still reach the EditText, so focusing and
                    // typing keep working.
                    return false;
                }
            });

            // Returning false from onCreateActionMode cancels the action mode, so the copy/paste
            // toolbar never appears.
            ActionMode.Callback callback = new ActionMode.Callback() {
                @Override
                public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
                    return false;
                }

                @Override
                public void onDestroyActionMode(ActionMode actionMode) {
                }
            };
            editText.setCustomSelectionActionModeCallback(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clearing focus also fires the focus listener, which resets searchFocused. The keyboard is
     * hidden with the decor view's window token. If the window has no decor view yet, nothing is
     * hidden.
     */
    public void hideKeyboard() {
        if (searchEditText != null) {
            searchEditText.clearFocus();
        }
        selectionPending = false;
        InputMethodManager imm = (InputMethodManager) mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = mainActivity.getWindow().peekDecorView();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Selects the first row currently shown, which may be a filtered subset, exactly as a tap
     * would. With no adapter or no rows it does nothing.
     */
    public void openFirstProduct() {
        if (productAdapter != null && ListUtils.isNotEmpty(productAdapter.getProducts())) {
            EventBus.getDefault().post(new LeverageProductUpdateEvent((LeverageTradeProduct) productAdapter.getProducts().get(0)));
            mainActivity.getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    /**
     * 将相同的合约归为一组
     */
    public List<List<LeverageTradeProduct>> groupByContract(List<LeverageTradeProduct> productList) {
        // Builds one group per distinct non-empty contract, ordered by first appearance, and fills
        // it by rescanning the whole list. contractMap only marks contracts already grouped. For
        // example, contracts A, B, A, "" give [[A1, A3], [B]]; the product with the empty contract
        // is left out. A null or empty input returns an empty list.
        List<List<LeverageTradeProduct>> contractProducts = new ArrayList<>();
        List<String> contracts = new ArrayList<>();
        if (productList != null && productList.size() > 0) {
            Map<String, String> contractMap = new HashMap<>();
            for (int i = 0; i < productList.size(); i++) {
                String contract = productList.get(i).getContract();
                if (!StringUtils.isEmpty(contract) && !contractMap.containsKey(contract)) {
                    List<LeverageTradeProduct> contractSet = new ArrayList<>();
                    contractProducts.add(contractSet);
                    contractMap.put(contract, contract);

                    for (int j = 0; j < productList.size(); j++) {
                        if (contract.equals(productList.get(j).getContract())) {
                            contractSet.add(productList.get(j));
                        }
                    }
                }
            }
        }
        return contractProducts;
    }

    private void showProducts(List<LeverageTradeProduct> leverageProductList) {
        // A null list means nothing is cached, so a fresh list is requested when a tab is known;
        // the response comes back through onProductsLoaded. In initViews the view model is not yet
        // bound, so this branch is skipped there.
        if (leverageProductList == null && viewModel != null && !StringUtils.isEmpty(mainActivity.currency)) {
            viewModel.requestProductList(mainActivity.tradeType, mainActivity.currency);
            return;
        }
        if (leverageProductList == null) return;
        EventTracker.track(mainActivity, "lv_symbol_list_show");

        // The backdrop is tinted only after a list has actually arrived.
        allLayout.setBackgroundColor(mainActivity.getResources().getColor(R.color.halfBlackTransparent));
        // mainActivity has this static type, so the check fails only when it is null.
        if (mainActivity instanceof OptionTradeMainAct) {
            this.products = leverageProductList;
            // The cache keeps an ArrayList shallow copy keyed by the current tab. Adding or
            // removing items later does not change it, but the product objects are shared with the
            // live list.
            mainActivity.leverageProductMap.put(mainActivity.currency, (ArrayList) ((ArrayList) leverageProductList).clone());
            //netty message
            SocketManager.getInstance(mainActivity).sendMessage(NettySocketUtil.joinLeverageProductKeys(leverageProductList));

            // Re-registered on every call; the new listener replaces the old one. It hides the
            // keyboard before removing the fragment.
            allLayout.setOnClickListener(new ViewClickListener() {

                @Override
                public void onViewClick(View v) {
                    LeverageProductFragment.this.hideKeyboard();
                    mainActivity.getSupportFragmentManager().beginTransaction().remove(LeverageProductFragment.this).commitAllowingStateLoss();
                }
            });
        }

        // Built lazily on the first non-null list, using the layout manager that initViews
        // created, so initViews must run before this.
        if (productAdapter == null) {
            productAdapter = new LeverageProductAdapter(mainActivity, new ArrayList<>());
            productRecycler.setLayoutManager(layoutManager);
            productRecycler.setAdapter(productAdapter);
        }

        // With an empty search box the whole list is shown. Otherwise the current keyword is
        // reapplied, so a refreshed list stays filtered; products was already replaced above, so
        // the filter runs on the new list.
        if (StringUtils.isEmpty(searchEditText.getText().toString())) {
            productAdapter.setItems(leverageProductList);
            if (ListUtils.isEmpty(leverageProductList)) {
                emptyLayout.setVisibility(View.VISIBLE);
                if (StringUtils.isEmpty(searchEditText.getText().toString())) {
                    //如果为自选列表，展示空列表提示语
                    if (ProductTypeItem.TYPE_CODE_ZERO.equals(mainActivity.currency)) {
                        emptyText.setText(getString(R.string.s2_269) + "\n" + getString(R.string.s2_406));
                        EventTracker.track(mainActivity, "lv_symbol_like_nodate");
                    } else {
                        emptyText.setText(getString(R.string.s2_269));
                    }
                } else {
                    emptyText.setText(getString(R.string.s2_405));
                }
            } else {
                EventTracker.track(mainActivity, "lv_symbol_like_date");
                emptyLayout.setVisibility(View.GONE);
                productScrollView.setVisibility(View.VISIBLE);
            }
        } else {
            filterProducts(searchEditText.getText().toString());
        }
        // The stock note is visible only on the TYPE_CODE_SIX tab.
        if (!StringUtils.isEmpty(mainActivity.currency) && ProductTypeItem.TYPE_CODE_SIX.equals(mainActivity.currency)) {
            stockDescView.setVisibility(View.VISIBLE);
        } else {
            stockDescView.setVisibility(View.GONE);
        }

        // A product is closed when isClosed is "2" or tradeStatus is 2. Only during guide steps 2
        // and 12 does a closed product open the dialog and stop the selection. At any other time
        // it is selected like any other product.
        productAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(Object item, View view, int position) {
                LeverageTradeProduct leverageProduct = (LeverageTradeProduct) item;
                //产品暂未开放
                if ("2".equals(leverageProduct.getIsClosed()) || 2 == leverageProduct.getTradeStatus()) {
                    //新手引导时弹提示框
                    if (OptionTradeGuide.currentStep == 2 || OptionTradeGuide.currentStep == 12) {
                        EventTracker.track(mainActivity, "gd_leveage_closed_popups_show");
                        if (getActivity() != null) {
                            DialogToastUtils.showProductClosedDialog(getActivity(), true, leverageProduct.getClosedPrompt(), new DialogToastUtils.DialogResultCallback() {
                                @Override
                                public void onConfirm(Object object) {
                                    // Hides the guide's global close button, then finishes and
                                    // ends the guide. currentStep is reset to -1 so later taps
                                    // take the normal path.
                                    if (getActivity() != null) {
                                        View globalCloseView = getActivity().findViewById(R.id.iv_optiontrade_guide_globalclose);
                                        if (globalCloseView != null) {
                                            globalCloseView.setVisibility(View.GONE);
                                        }
                                    }
                                    OptionTradeGuide.finishLeverageGuide((BaseActivity) getActivity(), getActivity().findViewById(R.id.rel_optiontrade_guide), false);
                                    OptionTradeGuide.endGuide((BaseActivity) getActivity(), getActivity().findViewById(R.id.rel_optiontrade_guide), false);
                                    OptionTradeGuide.currentStep = -1;

                                    EventTracker.track(mainActivity, "gd_leveage_closed_popups_ok");
                                }

                                @Override
                                public void onCancel() {
                                }
                            }).show();
                        }
                        return;
                    }
                }

                // The choice is broadcast on EventBus. commitAllowingStateLoss lets the removal go
                // through even after the activity has saved its state, where a plain commit would
                // throw.
                EventBus.getDefault().post(new LeverageProductUpdateEvent(leverageProduct));
                mainActivity.getSupportFragmentManager().beginTransaction().remove(LeverageProductFragment.this).commitAllowingStateLoss();
            }
        });
        // An isLike of 1 means the product is already a favourite, so it is deleted; any other
        // value adds it. The results arrive in onOptionalAdded and onOptionalRemoved. When logged
        // out, nothing is sent and the login screen opens instead.
        productAdapter.setClickListener((code, isLike) -> {
            if (UserDao.isLoggedIn()) {
                if (1 == isLike) {
                    viewModel.deleteOptional(2, code);
                    EventTracker.track(mainActivity, "lv_symbol_delete_like");
                } else {
                    viewModel.addOptional(2, code);
                    EventTracker.track(mainActivity, "lv_symbol_add_like");
                }
            } else {
                LoginActivity.startByLastLoginType(mainActivity);
            }
        });

        // The shared currency is switched first, so showProducts and the type check in
        // onProductsLoaded both see the new tab. A cached list is shown immediately, and a fresh
        // request is always sent afterwards. For example, tapping a cached tab shows its old rows
        // at once, then replaces them when the response passes the type check.
        productTypeAdapter.setClickListener((productType) -> {
            mainActivity.currency = productType;
            List<LeverageTradeProduct> tradeProductList = mainActivity.leverageProductMap.get(productType);
            if (tradeProductList != null) {
                showProducts(tradeProductList);
                if (!StringUtils.isEmpty(mainActivity.currency) && ProductTypeItem.TYPE_CODE_SIX.equals(mainActivity.currency)) {
                    stockDescView.setVisibility(View.VISIBLE);
                } else {
                    stockDescView.setVisibility(View.GONE);
                }
            }
            viewModel.requestProductList(mainActivity.tradeType, mainActivity.currency);

            if (ProductTypeItem.TYPE_CODE_ZERO.equals(productType)) {
                EventTracker.track(mainActivity, "lv_symbol_like_tab");
            } else if (ProductTypeItem.TYPE_CODE_ONE.equals(productType)) {
                EventTracker.track(mainActivity, "lv_symbol_comm_tab");
            } else if (ProductTypeItem.TYPE_CODE_TWO.equals(productType)) {
                EventTracker.track(mainActivity, "lv_symbol_forex_tab");
            } else if (ProductTypeItem.TYPE_CODE_THREE.equals(productType)) {
                EventTracker.track(mainActivity, "lv_symbol_crypt_tab");
            } else if (ProductTypeItem.TYPE_CODE_FIVE.equals(productType)) {
                EventTracker.track(mainActivity, "lv_symbol_indices_tab");
            } else if (ProductTypeItem.TYPE_CODE_SIX.equals(productType)) {
                EventTracker.track(mainActivity, "lv_symbol_shares_tab");
            }
        });

        // Tapping anywhere on the search row focuses the box and opens the keyboard.
        searchLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                ClickTracker.trackViewClick(view);
                showKeyboard(searchEditText);
                //搜索
                EventTracker.track(getActivity(), "lv_symbol_search");
            }
        });
        searchEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View view, boolean b) {
                searchFocused = b;
                if (b) {
                    EventTracker.track(getActivity(), "lv_symbol_search");
                }
            }
        });
        // Any of these IME actions, or an Enter key, only hides the keyboard. Filtering has
        // already happened on each edit, and returning true consumes the action.
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || actionId == EditorInfo.IME_ACTION_NEXT
                        || actionId == EditorInfo.IME_ACTION_GO
                        || actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode())) {
                    hideKeyboard();
                    return true;
                }
                return false;
            }
        });
        // Filters after every edit, including the setText("") from the clear icon, which therefore
        // restores the full list.
        searchEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                filterProducts(s.toString());
            }
        });
        // Empties the box; the text watcher then refilters with the empty keyword.
        searchClearIcon.setOnClickListener(new ViewClickListener() {

            @Override
            public void onViewClick(View view) {
                searchEditText.setText("");
                searchClearIcon.setVisibility(View.GONE);
                //清空
                EventTracker.track(getActivity(), "");
            }
        });

        // Tapping the empty state only dismisses the keyboard; the list stays open.
        emptyLayout.setOnClickListener(new ViewClickListener() {

            @Override
            public void onViewClick(View view) {
                hideKeyboard();
            }
        });
    }

    /**
     * Inflates the popup and clears the two right-hand containers so the list is not shown beside
     * their content. initViews must run before bindViewModel, because the observers write into
     * views and adapters that initViews creates.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        final View view = LayoutInflater.from(getActivity()).inflate(
                R.layout.frag_leverage_trade_product, container, false);

        // The guard prevents a second registration when the view is recreated; unregistration
        // happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Throws ClassCastException if the host is any other activity.
        mainActivity = (OptionTradeMainAct) getActivity();
        Fragment rightFragment = mainActivity.getSupportFragmentManager().findFragmentById(R.id.fl_leverage_right_content);
        Fragment rightFragment2 = mainActivity.getSupportFragmentManager().findFragmentById(R.id.fl_leverage_right_content_2);

        if (rightFragment != null) {
            mainActivity.getSupportFragmentManager().beginTransaction().remove(rightFragment).commitAllowingStateLoss();
        }

        if (rightFragment2 != null) {
            mainActivity.getSupportFragmentManager().beginTransaction().remove(rightFragment2).commitAllowingStateLoss();
        }


        initViews(view);
        bindViewModel();

        return view;
    }

    /**
     * The view model is scoped to this fragment, and observers are bound to the view lifecycle, so
     * callbacks stop once the view is destroyed. No request is made here.
     */
    private void bindViewModel() {
        viewModel = ViewModelProviders.of(this).get(OptionTradeViewModel.class);
        viewModel.getTradeProducts().observe(getViewLifecycleOwner(), this::onProductsLoaded);
        viewModel.getProductTypes().observe(getViewLifecycleOwner(), this::onProductTypesLoaded);
        viewModel.getOptionalAddResult().observe(getViewLifecycleOwner(), this::onOptionalAdded);
        viewModel.getOptionalDeleteResult().observe(getViewLifecycleOwner(), this::onOptionalRemoved);
    }

    /**
     * Accepts the list when it is null or empty, when no type is chosen, on the TYPE_CODE_ZERO
     * tab when the first product is optional, or when the first product's typeId equals the
     * current type parsed as a number. For example, with currency "3", a list whose first typeId
     * is 5 is ignored as belonging to another tab.
     */
    private void onProductsLoaded(HttpResponse<List<LeverageTradeProduct>> productsResponse) {
        // A successful list that is null or empty passes the check as well; it is stored and shown
        // as the empty state.
        if (productsResponse.isSuccess()) {
            List<LeverageTradeProduct> productList = productsResponse.getData();
            //若类型不一样，不展示商品数据
            if (productList == null || productList.size() <= 0 || StringUtils.isEmpty(mainActivity.currency) || (ProductTypeItem.TYPE_CODE_ZERO.equals(mainActivity.currency) && productList.get(0).getOptional() == 1) || productList.get(0).getTypeId() == NumberUtils.parseDoubleOrZero(mainActivity.currency)) {
                if (!StringUtils.isEmpty(mainActivity.currency) && ProductTypeItem.TYPE_CODE_SIX.equals(mainActivity.currency)) {
                    stockDescView.setVisibility(View.VISIBLE);
                } else {
                    stockDescView.setVisibility(View.GONE);
                }
                // Kept in the shared data manager so the next opening of this fragment can show it
                // immediately from initViews.
                OptionTradeDataManager.getInstance().setLeverageProducts(productList);
                showProducts(productList != null ? productList : new ArrayList<>());
            }
        } else {
            // When handleErrorResult reports the error as unhandled, the server message is shown
            // as a toast.
            if (!ApiRequestHelper.handleErrorResult(getActivity(), productsResponse.getErrorCode(), productsResponse.getErrorInfo())) {
                showToast(productsResponse.getErrorInfo());
            }
        }
    }

    /**
     * The response's default type and code fill the shared currency and productName only when no
     * tab has been chosen yet. The tab list is then replaced, and the selection is taken from the
     * host's leverageProductList; when several entries match, the last one wins.
     */
    private void onProductTypesLoaded(HttpResponse<ProductTypeConfig> productTypeResponse) {
        if (productTypeResponse.isSuccess() && productTypeResponse.getData() != null) {
            ProductTypeConfig typeResponse = productTypeResponse.getData();
            List<ProductTypeItem> productTypeList = typeResponse.getTypes();
            if (StringUtils.isEmpty(mainActivity.currency)) {
                mainActivity.currency = typeResponse.getDefaultType();
                mainActivity.productName = typeResponse.getDefaultCode();
            }
            productTypeAdapter.setItems(productTypeList);
            if (mainActivity.leverageProductList != null) {
                for (int i = 0; i < mainActivity.leverageProductList.size(); i++) {
                    if (mainActivity.currency.equals(mainActivity.leverageProductList.get(i).getProductType())) {
                        productTypeAdapter.setSelectedPosition(i);
                    }
                }
            }
        }
    }

    /**
     * The response data is the contract code. Every product with that contract is marked as a
     * favourite, and the code is appended to the favourites tab's product list before both
     * adapters redraw.
     */
    private void onOptionalAdded(HttpResponse<String> optionalAddResponse) {
        if (optionalAddResponse.isSuccess() && optionalAddResponse.getData() != null) {
            for (int i = 0; i < products.size(); i++) {
                LeverageTradeProduct option = products.get(i);
                if (optionalAddResponse.getData().equals(option.getContract())) {
                    option.setOptional(1);
                }
            }

            List<ProductTypeItem> typeInfoList = productTypeAdapter.getItems();
            for (int i = 0; i < typeInfoList.size(); i++) {
                ProductTypeItem typeInfo = typeInfoList.get(i);
                if (ProductTypeItem.TYPE_CODE_ZERO.equals(typeInfo.getProductType())) {
                    typeInfo.getProductList().add(optionalAddResponse.getData());
                }
            }

            productAdapter.notifyDataSetChanged();
            productTypeAdapter.notifyDataSetChanged();
            showToast(getString(R.string.s2_403));
        }
    }

    private void onOptionalRemoved(HttpResponse<String> optionalDeleteResponse) {
        if (optionalDeleteResponse.isSuccess() && optionalDeleteResponse.getData() != null) {

            // On the favourites tab the list is reloaded, so the removed product disappears
            // through onProductsLoaded. On other tabs the matching products are only unmarked.
            if (ProductTypeItem.TYPE_CODE_ZERO.equals(mainActivity.currency)) {
                viewModel.requestProductList(mainActivity.tradeType, mainActivity.currency);
            } else {
                for (int i = 0; i < products.size(); i++) {
                    LeverageTradeProduct option = products.get(i);
                    if (optionalDeleteResponse.getData().equals(option.getContract())) {
                        option.setOptional(0);
                    }
                }
            }

            List<ProductTypeItem> typeInfoList = productTypeAdapter.getItems();
            for (int i = 0; i < typeInfoList.size(); i++) {
                ProductTypeItem typeInfo = typeInfoList.get(i);
                if (ProductTypeItem.TYPE_CODE_ZERO.equals(typeInfo.getProductType())) {
                    // List.remove(Object) drops only the first matching occurrence of the code.
                    typeInfo.getProductList().remove(optionalDeleteResponse.getData());
                }
            }

            productAdapter.notifyDataSetChanged();
            productTypeAdapter.notifyDataSetChanged();
            showToast(getString(R.string.s2_404));
        }
    }

    /**
     * Binds the views and seeds the tab list from the host's leverageProductList, selecting the
     * entry for the current currency. It then plays the opening animation.
     */
    private void initViews(View view) {
        allLayout = view.findViewById(R.id.rl_all);
        topView = view.findViewById(R.id.view_top);
        rootLayout = view.findViewById(R.id.ll_root);
        productListLayout = view.findViewById(R.id.ll_product_list);
        productTypeRecycler = view.findViewById(R.id.recycler_view_product_type);
        productRecycler = view.findViewById(R.id.recycler_view_product);
        productScrollView = view.findViewById(R.id.nsv_product);
        stockDescView = view.findViewById(R.id.tv_stock_desc);

        searchLayout = view.findViewById(R.id.ll_search);
        searchIcon = view.findViewById(R.id.iv_search);
        searchEditText = view.findViewById(R.id.et_search);
        searchClearIcon = view.findViewById(R.id.iv_search_del);

        emptyLayout = view.findViewById(R.id.ll_search_empty);
        emptyText = view.findViewById(R.id.tv_search_empty);

        layoutManager = new LinearLayoutManager(mainActivity);
        productTypeAdapter = new ProductTypeAdapter2(mainActivity, new ArrayList<>());
        productTypeRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        productTypeRecycler.setAdapter(productTypeAdapter);
        productTypeAdapter.setItems(mainActivity.leverageProductList);
        if (mainActivity.leverageProductList != null) {
            for (int i = 0; i < mainActivity.leverageProductList.size(); i++) {
                if (mainActivity.currency.equals(mainActivity.leverageProductList.get(i).getProductType())) {
                    productTypeAdapter.setSelectedPosition(i);
                }
            }
        }

        // Hidden while the guide steps and the cached list are set up, then shown once the
        // animation has started.
        allLayout.setVisibility(View.GONE);
        // Guide step 1 advances to step 2; step 12 shows the newer variant of step 2.
        if (OptionTradeGuide.currentStep == 1) {
            OptionTradeGuide.showStep2(mainActivity, mainActivity.findViewById(R.id.rel_optiontrade_guide));
        } else if (OptionTradeGuide.currentStep == 12) {
            OptionTradeGuide.showNewestStep2(mainActivity, mainActivity.findViewById(R.id.rel_optiontrade_guide));
        }

        // Shows any list cached from an earlier opening. Because viewModel is still null here, a
        // null cache shows nothing and requests nothing.
        showProducts(OptionTradeDataManager.getInstance().leverageProducts);
        Fragment currentFragment = mainActivity.getSupportFragmentManager().findFragmentByTag("leverage");
        if (currentFragment != null && currentFragment instanceof LeverageTradeFragment) {
            LeverageTradeFragment currentTradeFragment = (LeverageTradeFragment) currentFragment;
            // The top strip is shown only while the trade fragment tagged "leverage" has its guide
            // auth layout visible.
            if (currentTradeFragment.guideAuthLayout != null && currentTradeFragment.guideAuthLayout.getVisibility() == View.VISIBLE) {
                topView.setVisibility(View.VISIBLE);
            } else {
                topView.setVisibility(View.GONE);
            }
        }

        // Scales from 40% to full size around the panel's top-left corner over 200 ms.
        Animation animation = new ScaleAnimation(0.4f, 1.0f, 0.4f, 1.0f, 0f, 0f);
        animation.setDuration(200);
        productListLayout.startAnimation(animation);
        allLayout.setVisibility(View.VISIBLE);
        disableSelectionMenu(searchEditText);
        productListLayout.setOnClickListener(new ViewClickListener() {

            @Override
            public void onViewClick(View view) {

            }
        });
    }

    /**
     * Pairs with the registration in onCreateView; any exception during unregistration is printed
     * and ignored.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With greenrobot EventBus, onEvent runs on the posting thread, so the work is moved to the UI
     * thread. Events are dropped while the fragment is hidden.
     */
    public void onEvent(final NettyEvent event) {
        if (isHidden()) {
            return;
        }
        Log.v(logTag, "onEvent");
        getActivity().runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (event == null) {
                    return;
                }
                NettyResponse<Optional> response = event.getResponse();
                if (response == null) {
                    return;
                }
                if ("connect".equals(response.getType())) {
                    Log.v(logTag, "onEvent TYPE_CONNECT");

                    // netty message
                    SocketManager.getInstance(getActivity()).sendMessage(NettySocketUtil.joinLeverageProductKeys(products));
                } else if ("qp".equals(response.getType())) {
                    // A "qp" message carries one quote and is applied the same way as in
                    // updateQuote.
                    Log.v(logTag, "onEvent TYPE_CONNECT TYPE_QP");
                    final Optional data = response.getData();
                    if (data == null) {
                        return;
                    }
                    if (productAdapter != null) {
                        mainActivity.runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                OptionalObservable<LeverageTradeProduct> observable = productAdapter.getObservable(data.getCodeTag());
                                if (observable != null) {
                                    LeverageTradeProduct leverageTradeProduct = observable.get();
                                    leverageTradeProduct.setBuy(data.getBuyone());
                                    leverageTradeProduct.setSell(data.getSellone());
                                    leverageTradeProduct.setMargin(data.getMargin());
                                    leverageTradeProduct.setMp(data.getMp());
                                    observable.set(leverageTradeProduct);
                                }
                            }
                        });
                    }
                }

            }
        });
    }

    /**
     * Delivered on the main thread. When the event asks for a refresh and the fragment is
     * attached, it reloads the current tab's list.
     */
    public void onEventMainThread(LeverageHoldEvent event) {
        if (isAdded() && event.isRefresh()) {
            viewModel.requestProductList(mainActivity.tradeType, mainActivity.currency);
        }
    }
}
