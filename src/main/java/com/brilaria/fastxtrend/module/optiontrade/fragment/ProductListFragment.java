/*
 * Shows a searchable, sortable list of trade products split into categories, as an overlay on
 * OptionTradeMainAct. When the user picks a product, it posts that product to the activity over
 * EventBus and removes itself. Loading runs as a chain: the view model fetches product types,
 * handleSymbolList picks the category key and requests that category's products, and
 * handleProductList copies them into the shared OptionTradeDataManager list before refreshList
 * rebuilds the adapters and listeners. Category, cache and sort state live on the activity
 * (amountKey, productMap, selectedTab, selectedTradeType, orderType), so a recreated overlay picks
 * up where the last one left off. Socket pushes update prices and profit rates in place, and
 * re-sort only when the active sort column depends on the changed value.
 */
package com.brilaria.fastxtrend.module.optiontrade.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.lib.language.AppEditText;
import com.jjshome.mobile.datastatistics.ClickTracker;
import com.brilaria.fastxtrend.base.BaseFragment;
import com.brilaria.fastxtrend.base.BaseRecyclerAdapter;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.entity.Optional;
import com.brilaria.fastxtrend.entity.OptionalObservable;
import com.brilaria.fastxtrend.entity.response.NettyResponse;
import com.brilaria.fastxtrend.entity.trade.TradeProduct;
import com.brilaria.fastxtrend.module.me.activity.LoginActivity;
import com.brilaria.fastxtrend.module.me.entity.PopupInfo;
import com.brilaria.fastxtrend.module.netty.NettySocketUtil;
import com.brilaria.fastxtrend.module.netty.SocketManager;
import com.brilaria.fastxtrend.module.optiontrade.OptionTradeDataManager;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.module.optiontrade.adapter.ProductTypeAdapter;
import com.brilaria.fastxtrend.module.optiontrade.adapter.TradeProductAdapter;
import com.brilaria.fastxtrend.module.optiontrade.entity.OptionOrder2;
import com.brilaria.fastxtrend.module.optiontrade.entity.ProductTypeConfig;
import com.brilaria.fastxtrend.module.optiontrade.entity.ProductTypeItem;
import com.brilaria.fastxtrend.module.optiontrade.entity.ProfitRateInfo;
import com.brilaria.fastxtrend.module.optiontrade.event.ProductListRefreshEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.ResetEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.TradeProductEvent;
import com.brilaria.fastxtrend.module.optiontrade.utils.OptionTradeGuideUtil;
import com.brilaria.fastxtrend.module.optiontrade.viewmodel.OptionTradeViewModel4;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.JsonCallback;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.tools.DialogToastUtils;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import com.brilaria.fastxtrend.tools.PinyinUtils;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.view.TextViewDrawable;
import com.brilaria.trade211.R;

import netty.NettyEvent;
import events.NettyTradeEvent;
import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import listener.ViewClickListener;

/**
 * Must be attached to an OptionTradeMainAct: initViews casts the host activity, and almost every
 * handler reads or writes that activity's fields.
 */
public class ProductListFragment extends BaseFragment {

    /**
     * Host activity, bound in initViews. It holds the category, cache and sort state that this
     * fragment reads and writes.
     */
    OptionTradeMainAct mainAct;
    private View allLayout;
    private View topLayout;
    private View searchLayout;
    private ImageView searchIcon;
    private AppEditText searchEdit;
    private ImageView searchClearIcon;
    private TextViewDrawable nameSortView;
    private TextViewDrawable changeSortView;
    private TextViewDrawable profitSortView;
    private RecyclerView productTypeRecycler;
    private RecyclerView productRecycler;
    private View searchEmptyLayout;
    private TextView searchEmptyText;
    private View productListLayout;

    private ProductTypeAdapter productTypeAdapter;
    private TradeProductAdapter productAdapter;
    private LinearLayoutManager layoutManager;
    private RecyclerView.OnScrollListener productScrollListener;
    private OptionTradeViewModel4 productViewModel;
    /**
     * Starts as an empty list, but refreshList points it at the data manager's own list. After
     * that, each clear/addAll on the manager changes this list too. Handlers that run before the
     * first refreshList see only the empty list.
     */
    List<TradeProduct> products = new ArrayList<>();


    private int pageType = 1;
    /**
     * Mirrors the search box focus and is set by its focus listener. While true, a tap on the
     * backdrop or a scroll only dismisses the keyboard instead of closing the overlay.
     */
    public boolean searchFocused = false;
    /**
     * Public so the host can decide whether the next onCreateView plays the entry animation.
     * onCreateView clears it after playing it once.
     */
    public boolean animationPending = true;
    /**
     * When false, the next showKeyboard moves the cursor to the end of the text and sets this back
     * to true. hideKeyboard sets it false, so the cursor moves once per hide/show cycle. It starts
     * true, so the very first show leaves the cursor where the touch put it.
     */
    private boolean selectionPending = true;


    /**
     * Observers use the view lifecycle owner, so they stop with the view and are not stacked when
     * the view is recreated. The final loadProductTypes call starts the load chain: types arrive
     * in handleSymbolList, which requests products, and those arrive in handleProductList.
     */
    private void initViewModel() {
        // The view model is scoped to this fragment instance, so its LiveData outlives a recreated
        // view but not the fragment.
        productViewModel = ViewModelProviders.of(this)
                .get(OptionTradeViewModel4.class);
        productViewModel.productTypesLiveData().observe(getViewLifecycleOwner(),
                response -> handleSymbolList(response));
        productViewModel.productListLiveData().observe(getViewLifecycleOwner(),
                response -> handleProductList(response));

        productViewModel.optionalAddLiveData().observe(getViewLifecycleOwner(),
                response -> handleOptionalAdded(response));
        productViewModel.optionalDeleteLiveData().observe(getViewLifecycleOwner(),
                response -> handleOptionalRemoved(response));

        //获取产品类别
        productViewModel.loadProductTypes();
    }

    /**
     * Must run before initViewModel and before any handler, because it binds mainAct and every
     * view the handlers touch.
     */
    private void initViews(View rootView) {
        mainAct = (OptionTradeMainAct) getActivity();

        allLayout = rootView.findViewById(R.id.rl_all);
        topLayout = rootView.findViewById(R.id.rl_top);
        searchLayout = rootView.findViewById(R.id.ll_search);
        searchIcon = rootView.findViewById(R.id.iv_search);
        searchEdit = rootView.findViewById(R.id.et_search);
        searchClearIcon = rootView.findViewById(R.id.iv_search_del);
        nameSortView = rootView.findViewById(R.id.tv_name);
        changeSortView = rootView.findViewById(R.id.tv_change);
        profitSortView = rootView.findViewById(R.id.tv_earnings_rate);
        productListLayout = rootView.findViewById(R.id.ll_product_list);
        productTypeRecycler = rootView.findViewById(R.id.recycler_view_product_type);
        productRecycler = rootView.findViewById(R.id.recycler_view_product);
        searchEmptyLayout = rootView.findViewById(R.id.ll_search_empty);
        searchEmptyText = rootView.findViewById(R.id.tv_search_empty);

        // Created once and handed to the product RecyclerView on every refreshList call.
        layoutManager = new LinearLayoutManager(mainAct);
        // Hidden here. onCreateView makes it visible only when animationPending is true; otherwise
        // it stays GONE.
        allLayout.setVisibility(View.GONE);
        // Blocks long-press, the selection menu and the text handles on the search box; see
        // disableEditTextActions.
        disableEditTextActions(searchEdit);

        //新手引导相关逻辑
        if(OptionTradeGuideUtil.currentStep==1)
        {
            //选择产品提示
            OptionTradeGuideUtil.showStep2(mainAct,(ViewGroup) mainAct.findViewById(R.id.rel_optiontrade_guide),productListLayout);
        }
        else  if(OptionTradeGuideUtil.currentStep==11)
        {
            // Reached when the static guide counter is 11. This flow shows showNewestStep2, while
            // step 1 shows showStep2; both are anchored on productListLayout inside the activity's
            // guide container. The item click handler later checks for steps 2 and 12.
            Log.e(logTag,"B8 新手引导流程 点击选择品种流程!!!");

            //产品选择提示
            OptionTradeGuideUtil.showNewestStep2(mainAct,(ViewGroup) mainAct.findViewById(R.id.rel_optiontrade_guide),productListLayout);

        }


        //头部的返回按钮隐藏
        ((OptionTradeMainAct) mainAct).lossBackView.setVisibility(View.GONE);


    }


    /**
     * Stores the category list on the activity. amountKey is filled from the server default only
     * when no category has been chosen yet, so a category picked earlier is kept. A failed
     * response, or one with no data, changes nothing and requests no products.
     */
    private void handleSymbolList(HttpResponse response) {
        if (response.isSuccess() && response.getData() != null) {
            ProductTypeConfig productTypeConfig = (ProductTypeConfig) response.getData();
            mainAct.productList = productTypeConfig.getTypes();
            if (StringUtils.isEmpty(mainAct.amountKey)) {
                mainAct.amountKey = productTypeConfig.getDefaultType();
            }
            // The request uses the activity's current key, which may be the kept one rather than
            // the server default.
            productViewModel.loadProducts(mainAct.accountType, mainAct.amountKey);
        }
    }

    /**
     * Drops responses that belong to a category other than the current one, since a reply for an
     * older tab can arrive after the user has switched. Example: amountKey holds the type-one code
     * and the first returned product reports another type, so the method returns without touching
     * the list. An empty key or the zero-type code skip this check. So does an empty list, which
     * goes on to clear the shared list and show the empty state.
     */
    private void handleProductList(HttpResponse response) {
        if (response.isSuccess() && response.getData() != null) {
            List<TradeProduct> productList = (List<TradeProduct>) response.getData();
            if (productList != null && productList.size() > 0) {
                //不是本地自选
                if (!StringUtils.isEmpty(mainAct.amountKey) && !ProductTypeItem.TYPE_CODE_ZERO.equals(mainAct.amountKey)) {
                    if (!mainAct.amountKey.equals(productList.get(0).getProductType())) {
                        return;
                    }
                }
            }

            // Clears and refills the manager's list instead of replacing it, because products
            // (after refreshList) refers to this same list object.
            OptionTradeDataManager.getInstance().getProducts().clear();
            OptionTradeDataManager.getInstance().getProducts().addAll(productList);
            refreshList();
        }
    }

    /**
     * The response data is the contract string. Every loaded product with that contract gets
     * optional set to 1, and the contract is appended to the product list of the zero-type
     * category item. Both adapters are then redrawn and a confirmation toast is shown.
     */
    private void handleOptionalAdded(HttpResponse response) {
        if (response.isSuccess() && response.getData() != null) {

            for (int i = 0; i < products.size(); i++) {
                TradeProduct product = products.get(i);
                if (((String) response.getData()).equals(product.getContract())) {
                    product.setOptional(1);
                }
            }

            List<ProductTypeItem> productTypeItems = productTypeAdapter.getItems();
            for (int i = 0; i < productTypeItems.size(); i++) {
                ProductTypeItem item = productTypeItems.get(i);
                if (ProductTypeItem.TYPE_CODE_ZERO.equals(item.getProductType())) {
                    item.getProductList().add((String) response.getData());
                }
            }

            productAdapter.notifyDataSetChanged();
            productTypeAdapter.notifyDataSetChanged();

            showToast(getString(R.string.s2_403));
        }
    }

    /**
     * The response data is the removed contract. When the zero-type category is on screen, the
     * list is reloaded from the server so the product leaves it; in any other category, matching
     * rows only have their optional flag cleared. In both cases the contract is removed from the
     * zero-type item's list, and List.remove(Object) drops only the first occurrence.
     */
    private void handleOptionalRemoved(HttpResponse response) {
        if (response.isSuccess() && response.getData() != null) {

            if (ProductTypeItem.TYPE_CODE_ZERO.equals(mainAct.amountKey)) {
                productViewModel.loadProducts(mainAct.accountType, mainAct.amountKey);
            } else {
                for (int i = 0; i < products.size(); i++) {
                    TradeProduct product = products.get(i);
                    if (((String) response.getData()).equals(product.getContract())) {
                        product.setOptional(0);
                    }
                }
            }


            List<ProductTypeItem> productTypeItems = productTypeAdapter.getItems();
            for (int i = 0; i < productTypeItems.size(); i++) {
                ProductTypeItem item = productTypeItems.get(i);
                if (ProductTypeItem.TYPE_CODE_ZERO.equals(item.getProductType())) {
                    item.getProductList().remove(response.getData());
                }
            }

            productAdapter.notifyDataSetChanged();
            productTypeAdapter.notifyDataSetChanged();

            showToast(getString(R.string.s2_404));
        }
    }

    /**
     * like is the row's current optional flag. A value of 1 means the product is already optional,
     * so the tap deletes it; any other value adds it. Results come back through the add/delete
     * LiveData observers. A logged-out user is sent to login and no request is made.
     */
    private void onLikeClick(String contract, int like) {
        if (UserDao.isLoggedIn()) {
            if (1 == like) {
                productViewModel.deleteOptional(1, contract);
                EventTracker.track(mainAct, "qk_symbol_delete_like");
            } else {
                productViewModel.addOptional(1, contract);
                EventTracker.track(mainAct, "qk_symbol_add_like");
            }
        } else {
            LoginActivity.startByLastLoginType(mainAct);
        }
    }

    //选中的哪个类别
    private void selectProductType(String type) {
        // Sets the new category first, because handleProductList compares replies against
        // amountKey. If refreshList cached a list for this category in productMap, it is shown at
        // once. A fresh server request is then always made, and its reply is dropped if the user
        // has switched tabs again by the time it arrives.
        mainAct.amountKey = type;
        List<TradeProduct> items = mainAct.productMap.get(type);
        if (items != null) {
            //获取产品单例的管理对象
            OptionTradeDataManager.getInstance().getProducts().clear();
            OptionTradeDataManager.getInstance().getProducts().addAll(items);
            refreshList();
        }

        productViewModel.loadProducts(mainAct.accountType, mainAct.amountKey);

        // Sends one analytics event per known category code; codes not listed here send none.
        if (ProductTypeItem.TYPE_CODE_ZERO.equals(type)) {
            EventTracker.track(mainAct, "qk_symbol_like_tab");
        } else if (ProductTypeItem.TYPE_CODE_ONE.equals(type)) {
            EventTracker.track(mainAct, "qk_symbol_comm_tab");
        } else if (ProductTypeItem.TYPE_CODE_TWO.equals(type)) {
            EventTracker.track(mainAct, "qk_symbol_forex_tab");
        } else if (ProductTypeItem.TYPE_CODE_THREE.equals(type)) {
            EventTracker.track(mainAct, "qk_symbol_crypt_tab");
        } else if (ProductTypeItem.TYPE_CODE_FIVE.equals(type)) {
            EventTracker.track(mainAct, "qk_symbol_indices_tab");
        } else if (ProductTypeItem.TYPE_CODE_SIX.equals(type)) {
            EventTracker.track(mainAct, "qk_symbol_shares_tab");
        }

    }

    public static ProductListFragment newInstance(Bundle bundle) {
        ProductListFragment fragment = new ProductListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Rebuilds the screen from the shared product list. It subscribes the socket to those
     * products, caches a copy per category and toggles the empty state. It then recreates the
     * product adapter, rewires every click, sort and search listener, and finally shows the list
     * sorted or filtered. It runs after every successful load or cached tab switch, so each
     * listener set here replaces the one set before.
     */
    private void refreshList() {
        allLayout.setBackgroundColor(mainAct.getResources().getColor(R.color.halfBlackTransparent));
        if (mainAct instanceof OptionTradeMainAct) {
            //获取产品单例的管理对象
            products = OptionTradeDataManager.getInstance().getProducts();
            //订阅netty行情
            SocketManager.getInstance(mainAct).sendMessage(NettySocketUtil.joinTradeProductKeys(products));
            // The joined keys of the current products are sent first, then subscribe is called.
            // After a reconnect, the connect branch of onEvent(NettyEvent) sends the same keys
            // again.
            SocketManager.getInstance(mainAct).subscribe();
            // Handles taps on the dimmed backdrop. While the search box has focus, the first tap
            // only hides the keyboard; otherwise the overlay removes itself.
            // commitAllowingStateLoss lets the removal go through even after the activity has
            // saved its state.
            allLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickTracker.trackClick(view);
                    if (searchFocused) {
                        hideKeyboard();
                    } else {
                        mainAct.getSupportFragmentManager().beginTransaction().remove(ProductListFragment.this).commitAllowingStateLoss();
                    }
                }
            });
            topLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickTracker.trackClick(view);
                    hideKeyboard();
                }
            });
        }


        if (ListUtils.isNotEmpty(products)) {
            // Caches a shallow clone rather than the manager's list, because that list is cleared
            // and refilled on the next load; without the copy, every cached category would show
            // the latest load. The cast requires the manager's list to be an ArrayList.
            mainAct.productMap.put(mainAct.amountKey, (List<TradeProduct>) ((ArrayList) products).clone());
            searchEmptyLayout.setVisibility(View.GONE);
            productRecycler.setVisibility(View.VISIBLE);
            EventTracker.track(mainAct, "lv_symbol_like_date");
        } else {
            // An empty result is cached too, so switching back to this category shows the empty
            // state at once.
            mainAct.productMap.put(mainAct.amountKey, new ArrayList<TradeProduct>());
            searchEmptyLayout.setVisibility(View.VISIBLE);
            productRecycler.setVisibility(View.GONE);
            // With no search text, the empty message depends on the category, and the zero-type
            // code adds a second line. With search text, the no-match message is shown instead.
            if (StringUtils.isEmpty(searchEdit.getText().toString())) {
                if (ProductTypeItem.TYPE_CODE_ZERO.equals(mainAct.amountKey)) {
                    searchEmptyText.setText(getString(R.string.s2_269) + "\n" + getString(R.string.s2_406));
                    EventTracker.track(mainAct, "lv_symbol_like_nodate");
                } else {
                    searchEmptyText.setText(getString(R.string.s2_269));
                }
            } else {
                searchEmptyText.setText(getString(R.string.s2_405));
            }

        }
        // The category adapter is built only on the first refresh. Later refreshes keep it and its
        // selection, while the product adapter below is recreated every time.
        if (productTypeAdapter == null) {
            productTypeAdapter = new ProductTypeAdapter(mainAct, new ArrayList<ProductTypeItem>());
            productTypeRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            productTypeRecycler.setAdapter(productTypeAdapter);

            productTypeAdapter.setItems(mainAct.productList);

            //选中一个
            if (mainAct.productList != null) {
                // Selects the row whose type equals amountKey. amountKey must be non-null here,
                // since equals is called on it. If no row matches, no selection is set.
                for (int i = 0; i < mainAct.productList.size(); i++) {
                    if (mainAct.amountKey.equals(mainAct.productList.get(i).getProductType())) {
                        productTypeAdapter.setSelectedPos(i);
                    }
                }
            }
        }

        // A new adapter per refresh means row state held only by the old adapter is discarded;
        // rows are rebuilt from products.
        productAdapter = new TradeProductAdapter(mainAct, new ArrayList<TradeProduct>());
        productRecycler.setLayoutManager(layoutManager);
        productRecycler.setAdapter(productAdapter);
        // Removes the previous scroll listener before adding the new one, so repeated refreshes do
        // not stack listeners. On the first call the field is still null.
        productRecycler.removeOnScrollListener(productScrollListener);
        productScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any scroll state change while the search box has focus dismisses the keyboard,
                // so the keyboard does not cover the list being scrolled.
                if (searchFocused) {
                    hideKeyboard();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        };
        productRecycler.addOnScrollListener(productScrollListener);

        //防止点击穿透
        productRecycler.setOnClickListener(view -> onNoOpClick(view));

        // Temporary unsorted contents: the applySort or filterProducts call at the end of this
        // method replaces them.
        productAdapter.setItems(products);
        // Outside the guide, a tap posts TradeProductEvent and closes the overlay. During guide
        // steps 2 and 12 the product is checked first. A closed product, or one whose suspension
        // check asks for a tip, shows a dialog instead; those paths neither post the event nor
        // close the overlay in this handler.
        productAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object item, View v, int position) {
                hideKeyboard();


                //选择品种流程
                TradeProduct sele_product = (TradeProduct) item;
                if (OptionTradeGuideUtil.currentStep == 2 || OptionTradeGuideUtil.currentStep == 12) {

                    Log.e(logTag, "当前品种的状态=" + sele_product.getIsClosed());
                    Log.e(logTag, "期权交易产品切换 调用A AAAAA");

                    // An isClosed value of "2" is treated as closed. Confirming the dialog ends
                    // the guide: it hides the global close view, clears the guide container and
                    // sets the step to -1.
                    if ("2".equals(sele_product.getIsClosed())) {
                        //当前是休市状态
                        EventTracker.track(getActivity(), "gd_quick_closed_popups_show");

                        if (getActivity() != null) {
                            DialogToastUtils.showProductClosedDialog(getActivity(), true, sele_product.getClosedPrompt(), new DialogToastUtils.DialogResultCallback() {
                                @Override
                                public void onConfirm(Object data) {
                                    View view_close = getActivity().findViewById(R.id.iv_optiontrade_guide_globalclose);
                                    if (view_close != null) {
                                        view_close.setVisibility(View.GONE);
                                    }
                                    //隐藏掉全部
                                    OptionTradeGuideUtil.resetLastGuideView();
                                    ((ViewGroup) getActivity().findViewById(R.id.rel_optiontrade_guide)).removeAllViews();
                                    // With the step at -1, any later tap takes the plain path that
                                    // posts the product and closes the overlay.
                                    OptionTradeGuideUtil.currentStep = -1;
                                    EventTracker.track(getActivity(), "gd_quick_closed_popups_ok");

                                }

                                @Override
                                public void onCancel() {

                                }

                            }).show();

                        }


                    } else {

                        // For an open product during the guide, the server is asked whether a
                        // suspension prompt must be shown first, passing the product's contract
                        // and a simulation flag of "1".
                        HashMap<String, String> param = new HashMap<>();
                        param.put("contract", sele_product.getContract());
                        param.put("simulation", "1");//模拟账户

                        HttpHelper.enqueueWithParams("/app/option/exchange/trade/suspended/bounced", param, new JsonCallback<PopupInfo>() {
                            @Override
                            public void onResult(HttpResponse<PopupInfo> response) {
                                if (response.isSuccess() && response.getData() != null) {
                                    PopupInfo popupInfo = response.getData();
                                    // If isTip is true, the server's message is shown and
                                    // confirming ends the guide the same way as the closed case.
                                    // If false, the product is posted and the overlay closed.
                                    if (popupInfo.isTip()) {

                                        //显示，让用户确认一下
                                        Log.e(logTag, "期权交易产品切换 调用BBBBB");
                                        EventTracker.track(getActivity(), "gd_quick_pause_popups_show");

                                        if (getActivity() != null) {
                                            DialogToastUtils.showProductClosedDialog(getActivity(), false, popupInfo.getMessage(), new DialogToastUtils.DialogResultCallback() {
                                                @Override
                                                public void onConfirm(Object data) {
                                                    if (getActivity() instanceof OptionTradeMainAct) {
                                                        View view_close = getActivity().findViewById(R.id.iv_optiontrade_guide_globalclose);
                                                        if (view_close != null) {
                                                            view_close.setVisibility(View.GONE);
                                                        }
                                                    }
                                                    //隐藏掉全部
                                                    OptionTradeGuideUtil.resetLastGuideView();
                                                    // Checks that the activity and the guide container
                                                    // still exist when the dialog is confirmed, before
                                                    // clearing the container.
                                                    if (getActivity() != null && getActivity().findViewById(R.id.rel_optiontrade_guide) != null) {
                                                        ((ViewGroup) getActivity().findViewById(R.id.rel_optiontrade_guide)).removeAllViews();
                                                    }
                                                    OptionTradeGuideUtil.currentStep = -1;
                                                    EventTracker.track(getActivity(), "gd_quick_pause_popups_ok");

                                                }

                                                @Override
                                                public void onCancel() {

                                                }

                                            }).show();

                                        }


                                    } else {
                                        Log.e(logTag, "期权交易产品切换 调用CCCCCCC");
                                        //直接切换过去
                                        EventBus.getDefault().post(new TradeProductEvent((TradeProduct) item));
                                        mainAct.getSupportFragmentManager().beginTransaction().remove(ProductListFragment.this).commitAllowingStateLoss();
                                    }
                                } else {
                                    // A failed request or a reply with no data does not block
                                    // selection: the product is posted and the overlay closed
                                    // anyway.
                                    Log.e(logTag, "期权交易产品切换 调用DDDDDDD");
                                    EventBus.getDefault().post(new TradeProductEvent((TradeProduct) item));
                                    mainAct.getSupportFragmentManager().beginTransaction().remove(ProductListFragment.this).commitAllowingStateLoss();
                                }
                            }

                            // onResult shows dialogs and commits fragment transactions, which
                            // belong on the main thread. This override returns true for that
                            // callback.
                            @Override
                            protected boolean runOnMainThread() {
                                return true;
                            }
                        });

                    }


                } else {
                    EventBus.getDefault().post(new TradeProductEvent((TradeProduct) item));
                    mainAct.getSupportFragmentManager().beginTransaction().remove(ProductListFragment.this).commitAllowingStateLoss();
                }


            }
        });
        // Wires the row's like control to onLikeClick, passing the row's contract and its current
        // optional flag.
        productAdapter.setListener((contract, like) -> onLikeClick(contract, like));

        // set click
        productTypeAdapter.setListener((type) -> selectProductType(type));

        // Each header passes its own sort state first and the other two states next, with the
        // views in the same order. updateSortState then advances the tapped column and resets the
        // other two.
        nameSortView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.trackClick(view);
                hideKeyboard();
                updateSortState(mainAct.selectedTab, mainAct.selectedTradeType, mainAct.orderType, nameSortView, changeSortView, profitSortView);
            }
        });
        changeSortView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.trackClick(view);
                hideKeyboard();
                updateSortState(mainAct.selectedTradeType, mainAct.selectedTab, mainAct.orderType, changeSortView, nameSortView, profitSortView);
            }
        });
        profitSortView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.trackClick(view);
                hideKeyboard();
                updateSortState(mainAct.orderType, mainAct.selectedTab, mainAct.selectedTradeType, profitSortView, nameSortView, changeSortView);
            }
        });


        // A tap anywhere on the search bar focuses the box and opens the keyboard. The same
        // analytics event also fires from the focus listener when focus is gained, so one tap can
        // log it twice.
        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.trackClick(view);
                showKeyboard(searchEdit);
                EventTracker.track(getActivity(), "quick_symbol_search_click");
            }
        });
        searchEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasfocus) {
                // Keeps searchFocused in step with real focus. hideKeyboard relies on this to set
                // it false through clearFocus.
                searchFocused = hasfocus;
                if (searchFocused) {
                    EventTracker.track(getActivity(), "quick_symbol_search_click");
                }
            }
        });
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Any of these IME actions, or a hardware Enter key, only hides the keyboard,
                // since filtering already runs on every text change. Returning true consumes the
                // action; other actions fall through to the default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE ||
                        actionId == EditorInfo.IME_ACTION_GO ||
                        actionId == EditorInfo.IME_ACTION_NEXT ||
                        actionId == EditorInfo.IME_ACTION_SEND ||
                        actionId == EditorInfo.IME_ACTION_SEARCH ||
                        event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()) {
                    hideKeyboard();
                    return true;
                }
                return false;
            }
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Filters on every edit, including the clear button's setText(""), which brings
                // back the full list and hides the clear icon.
                filterProducts(editable.toString());
            }
        });
        searchClearIcon.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                // Clearing the text triggers the text watcher, which refilters with an empty
                // query.
                searchEdit.setText("");
                searchClearIcon.setVisibility(View.GONE);
                EventTracker.track(getActivity(), "quick_symbol_search_x_click");
            }
        });

        searchEmptyLayout.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                hideKeyboard();
            }
        });

        // Redraws each header arrow from the states stored on the activity, so a reopened overlay
        // shows the sort chosen earlier.
        updateSortIcon(mainAct.selectedTab, nameSortView);
        updateSortIcon(mainAct.selectedTradeType, changeSortView);
        updateSortIcon(mainAct.orderType, profitSortView);

        // With no search text the whole list is sorted. Otherwise the filter runs again, so a
        // query typed before a reload still applies to the new data.
        if (StringUtils.isEmpty(searchEdit.getText().toString())) {
            applySort(products);
        } else {
            filterProducts(searchEdit.getText().toString());
        }
    }

    /**
     * Uses reflection on the hidden TextView.mEditor field and the android.widget.Editor class to
     * switch off the insertion and selection handle controllers. Called from the touch listener on
     * each ACTION_DOWN. A missing field or a failed access is caught and printed, and the box
     * stays as it was.
     */
    private void disableEditorControllers(EditText view) {
        try {
            Field fieldTextView = TextView.class.getDeclaredField("mEditor");
            fieldTextView.setAccessible(true);
            Object editor = fieldTextView.get(view);

            Class<?> clazzEditor = Class.forName("android.widget.Editor");

            Field fieldInsertion = clazzEditor.getDeclaredField("mInsertionControllerEnabled");
            fieldInsertion.setAccessible(true);
            fieldInsertion.set(editor, Boolean.FALSE);

            Field fieldSelection = clazzEditor.getDeclaredField("mSelectionControllerEnabled");
            fieldSelection.setAccessible(true);
            fieldSelection.set(editor, Boolean.FALSE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing. Attaching it still makes the RecyclerView clickable, so taps on the list area
     * are consumed there rather than reaching the backdrop listener that closes the overlay.
     */
    private static void onNoOpClick(View view) {

    }

    /**
     * Returns early until refreshList has created both adapters. Matching is a case-insensitive
     * substring test on the product name, so an empty query matches every product; for example,
     * "gol" keeps a product named "Gold". Only the matches are sorted and shown; products itself
     * is never changed.
     */
    private void filterProducts(final String searchText) {
        if (productAdapter == null || productTypeAdapter == null) {
            return;
        }
        productAdapter.setSearchContent(searchText);
        productTypeAdapter.setSearchKeyword(searchText);
        if (StringUtils.isEmpty(searchText)) {
            searchClearIcon.setVisibility(View.GONE);
        } else {
            searchClearIcon.setVisibility(View.VISIBLE);
            EventTracker.track(getActivity(), "quick_symbol_search_x");
        }


        ArrayList<TradeProduct> productList = new ArrayList<>();
        for (int i = 0; i < products.size(); i++) {
            if (products.get(i).getName().toLowerCase().contains(searchText.toLowerCase())) {
                productList.add(products.get(i));
            }
        }
        if (productList.size() == 0) {
            searchEmptyLayout.setVisibility(View.VISIBLE);
            productRecycler.setVisibility(View.GONE);
            // The empty-state text is chosen as in refreshList, but this branch compares the
            // category against productTypeKey rather than amountKey.
            if (StringUtils.isEmpty(searchEdit.getText().toString())) {
                if (ProductTypeItem.TYPE_CODE_ZERO.equals(mainAct.productTypeKey)) {
                    searchEmptyText.setText(getString(R.string.s2_269) + "\n" + getString(R.string.s2_406));
                } else {
                    searchEmptyText.setText(getString(R.string.s2_269));
                }
            } else {
                searchEmptyText.setText(getString(R.string.s2_405));
            }
            EventTracker.track(getActivity(), "quick_symbol_search_nodate");
        } else {
            searchEmptyLayout.setVisibility(View.GONE);
            productRecycler.setVisibility(View.VISIBLE);
        }

        applySort(productList);
    }

    /**
     * Requests focus, which makes the focus listener set searchFocused. The cursor jumps to the
     * end only when a hideKeyboard happened since the last show.
     */
    private void showKeyboard(EditText editTextMessage) {
        editTextMessage.requestFocus();
        if (!selectionPending) {
            editTextMessage.setSelection(editTextMessage.getText().length());
            selectionPending = true;
        }

        InputMethodManager imm = (InputMethodManager) mainAct.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editTextMessage, 0);
    }

    /**
     * Makes the box refuse long-press and the text selection action mode. The long-click listener
     * consumes the event, and onCreateActionMode returning false stops the mode from starting. The
     * touch listener switches off the editor handles on each press but returns false, so normal
     * focusing and typing still work. A null view returns at once.
     */
    public void disableEditTextActions(final EditText editText) {
        if (editText == null) {
            return;
        }
        try {
            editText.setOnLongClickListener(new View.OnLongClickListener() {
                public boolean onLongClick(View v) {
                    return true;
                }
            });

            editText.setLongClickable(false);
            editText.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        disableEditorControllers(editText);
                    }
                    return false;
                }
            });
            editText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                public void onDestroyActionMode(ActionMode mode) {
                }

                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    return false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears focus first, which sets searchFocused to false through the focus listener, then hides
     * the soft keyboard using the decor view's window token. Before the window has a decor view,
     * peekDecorView returns null, and only focus and selectionPending change.
     */
    public void hideKeyboard() {
        if (searchEdit != null) {
            searchEdit.clearFocus();
        }
        selectionPending = false;

        InputMethodManager imm = (InputMethodManager) mainAct.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = mainAct.getWindow().peekDecorView();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Inflates with the container's context, so the container must be non-null. EventBus
     * registration is checked first because the same fragment instance can create its view again
     * while still registered. initViews runs before initViewModel because the observers' handlers
     * need mainAct and the views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(container.getContext()).inflate(R.layout.frag_option_trade_product, container, false);

        EventTracker.track(getActivity(), "quick_symbol_list_show");

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initViews(rootView);
        initViewModel();

        if (animationPending) {
            allLayout.setVisibility(View.VISIBLE);
            // Scales the list from half size to full size over 200 ms, pivoting at its top-left
            // corner (absolute pivot 0, 0).
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f, 0f, 0f);
            scaleAnimation.setDuration(200);
            productListLayout.startAnimation(scaleAnimation);
            animationPending = false;
        }
        return rootView;
    }

    /**
     * Hides the keyboard, unregisters from EventBus, and sends the activity's current product
     * value from getOptional4OptionTrade to the socket when a product is set. Any exception, for
     * example if mainAct was never bound, is caught and printed, so the fragment still finishes
     * destroying.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            hideKeyboard();
            EventBus.getDefault().unregister(this);
            if (mainAct.tradeProduct != null) SocketManager.getInstance(mainAct).sendOptional(mainAct.tradeProduct.getOptional4OptionTrade());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * EventBus 2 calls onEvent on the posting thread, so the work is moved to the UI thread.
     * Pushes are ignored while the fragment is hidden. getActivity must be non-null when an event
     * arrives.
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
                final NettyResponse<Optional> nettyResponse = event.getResponse();
                if (nettyResponse == null) {
                    return;
                }
                // The response type picks the branch: connect resends the product keys, qp carries
                // one product's prices, and any other type is ignored.
                if ("connect".equals(nettyResponse.getType())) {
                    Log.v(logTag, "onEvent TYPE_CONNECT");
                    SocketManager.getInstance(getActivity()).sendMessage(NettySocketUtil.joinTradeProductKeys(products));
                } else if ("qp".equals(nettyResponse.getType())) {
                    Log.v(logTag, "onEvent TYPE_CONNECT TYPE_QP");
                    final Optional data = nettyResponse.getData();
                    if (data == null) {
                        return;
                    }
                    if (productAdapter != null) {
                        // This already runs on the UI thread, so Activity.runOnUiThread runs the
                        // block at once instead of posting it.
                        mainAct.runOnUiThread(new Runnable() {
                            public void run() {
                                // When the change sort is active (state 2 or 3), klMp affects the
                                // order. Every row whose name equals the pushed product code is
                                // updated and the whole list is re-sorted. Otherwise one row is
                                // looked up by code tag and updated through its observable, with
                                // no re-sort.
                                if (mainAct.selectedTradeType == 2 || mainAct.selectedTradeType == 3) {
                                    List<TradeProduct> productList = productAdapter.getProducts();
                                    for (int i = 0; i < productList.size(); i++) {
                                        if (productList.get(i).getName().equals(data.getProductCode())) {
                                            TradeProduct product = productList.get(i);
                                            product.setBuy(data.getBuyone());
                                            product.setSell(data.getSellone());
                                            product.setMargin(data.getMargin());
                                            product.setMp(data.getMp());
                                            product.setKlMargin(data.getKlMargin());
                                            product.setKlMp(data.getKlMp());
                                        }
                                    }
                                    applySort(productList);
                                } else {
                                    OptionalObservable<TradeProduct> optionalObservableProduct = productAdapter.findProduct(data.getCodeTag());
                                    if (optionalObservableProduct != null) {
                                        TradeProduct product = optionalObservableProduct.get();
                                        product.setBuy(data.getBuyone());
                                        product.setSell(data.getSellone());
                                        product.setMargin(data.getMargin());
                                        product.setMp(data.getMp());
                                        product.setKlMargin(data.getKlMargin());
                                        product.setKlMp(data.getKlMp());
                                        optionalObservableProduct.set(product);
                                    }
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * 持仓单 更新后的处理逻辑
     */
    public void onEventMainThread(ResetEvent refreshProductOrderNumEvent) {
        // For each product, counts the held orders that have the same contract; with P products
        // and O orders this makes P×O comparisons. A product with no orders gets 0. Every
        // product's contract must be non-null, since equals is called on it.
        for (TradeProduct product : products) {
            int num = 0;
            List<OptionOrder2> orders = OptionTradeDataManager.getInstance().getOrders();
            for (OptionOrder2 order : orders) {
                if (product.getContract().equals(order.getContract())) {
                    num++;
                }
            }
            product.setOrderCount(num);
        }
        // Re-sorts or refilters so the adapter shows the new counts while an active search stays
        // in place. Before the first refreshList the adapter is null, and only the counts change.
        if (productAdapter != null) {
            if (StringUtils.isEmpty(searchEdit.getText().toString())) {
                applySort(products);
            } else {
                filterProducts(searchEdit.getText().toString());
            }
        }
    }

    /**
     * Takes the first row as currently displayed, after sorting and filtering, not the first
     * loaded product. Does nothing before the list is built or when it is empty.
     */
    public void openFirstProduct() {
        if (productAdapter != null && ListUtils.isNotEmpty(productAdapter.getProducts())) {
            EventBus.getDefault().post(new TradeProductEvent((TradeProduct) productAdapter.getProducts().get(0)));
            mainAct.getSupportFragmentManager().beginTransaction().remove(ProductListFragment.this).commitAllowingStateLoss();
        }
    }

    //按名称、起伏区间或盈利率排序交易品种
    public void applySort(List<TradeProduct> products) {
        // Sorts a copy, so the caller's list keeps its order, and the first active column wins:
        // name (selectedTab), then change (selectedTradeType), then profit (orderType), each with
        // 2 for ascending and 3 for descending. If no column is in state 2 or 3, the input order
        // is kept. The result replaces the adapter's items, and productAdapter must already exist.
        ArrayList<TradeProduct> lists = new ArrayList<>();
        ArrayList<TradeProduct> optionals = new ArrayList<>();
        lists.addAll(products);
        //名称排序
        if (mainAct.selectedTab == 2) {//升序

            // Compares only the uppercased first letter of each name's pinyin. Names that share a
            // first letter compare equal, and because Collections.sort is stable they keep their
            // input order. Every name must give a non-empty pinyin, since its first character is
            // taken.
            Collections.sort(lists, new Comparator<TradeProduct>() {  //执行排序方法
                @Override
                public int compare(TradeProduct t1, TradeProduct t2) {
                    //先将汉字转换成拼音，再比较首字母
                    return PinyinUtils.getPinyin(t1.getName()).substring(0, 1).toUpperCase().compareTo(PinyinUtils.getPinyin(t2.getName()).substring(0, 1).toUpperCase());
                }
            });
            if (optionals.size() > 1) {
                Collections.sort(optionals, new Comparator<TradeProduct>() {  //执行排序方法
                    @Override
                    public int compare(TradeProduct t1, TradeProduct t2) {
                        return PinyinUtils.getPinyin(t1.getName()).substring(0, 1).toUpperCase().compareTo(PinyinUtils.getPinyin(t2.getName()).substring(0, 1).toUpperCase());
                    }
                });
            }
        } else if (mainAct.selectedTab == 3) { //降序
            // The parameters are declared as (t2, t1) while the body is the same as the ascending
            // one, which reverses the order to Z-to-A.
            Collections.sort(lists, new Comparator<TradeProduct>() {  //执行排序方法
                @Override
                public int compare(TradeProduct t2, TradeProduct t1) {
                    //先将汉字转换成拼音，再比较首字母
                    return PinyinUtils.getPinyin(t1.getName()).substring(0, 1).toUpperCase().compareTo(PinyinUtils.getPinyin(t2.getName()).substring(0, 1).toUpperCase());
                }
            });
            if (optionals.size() > 1) {
                Collections.sort(optionals, new Comparator<TradeProduct>() {  //执行排序方法
                    @Override
                    public int compare(TradeProduct t2, TradeProduct t1) {
                        return PinyinUtils.getPinyin(t1.getName()).substring(0, 1).toUpperCase().compareTo(PinyinUtils.getPinyin(t2.getName()).substring(0, 1).toUpperCase());
                    }
                });
            }
        } else { //默认排序
            if (mainAct.selectedTradeType == 2) { //升序
                Collections.sort(lists, new Comparator<TradeProduct>() {  //执行排序方法
                    @Override
                    public int compare(TradeProduct t1, TradeProduct t2) {
                        // Orders by the absolute klMp value with any percent sign removed, so the
                        // sign is ignored: "-3.5%" counts as 3.5 and "2%" as 2, putting 2% before
                        // -3.5% in ascending order. klMp must be non-null, since replace is called
                        // on it.
                        if (Math.abs(NumberUtils.parseDoubleSafe(t1.getKlMp().replace("%", ""))) - Math.abs(NumberUtils.parseDoubleSafe(t2.getKlMp().replace("%", ""))) > 0) {
                            return 1;
                        } else if (Math.abs(NumberUtils.parseDoubleSafe(t1.getKlMp().replace("%", ""))) == Math.abs(NumberUtils.parseDoubleSafe(t2.getKlMp().replace("%", "")))) {
                            return 0;
                        } else {
                            return -1;
                        }
                    }
                });
                if (optionals.size() > 1) {
                    Collections.sort(optionals, new Comparator<TradeProduct>() {  //执行排序方法
                        @Override
                        public int compare(TradeProduct t1, TradeProduct t2) {
                            if (Math.abs(NumberUtils.parseDoubleSafe(t1.getKlMp().replace("%", ""))) - Math.abs(NumberUtils.parseDoubleSafe(t2.getKlMp().replace("%", ""))) > 0) {
                                return 1;
                            } else if (Math.abs(NumberUtils.parseDoubleSafe(t1.getKlMp().replace("%", ""))) == Math.abs(NumberUtils.parseDoubleSafe(t2.getKlMp().replace("%", "")))) {
                                return 0;
                            } else {
                                return -1;
                            }
                        }
                    });
                }
            } else if (mainAct.selectedTradeType == 3) { //降序
                Collections.sort(lists, new Comparator<TradeProduct>() {  //执行排序方法
                    @Override
                    public int compare(TradeProduct t1, TradeProduct t2) {
                        // Same absolute-value key with the returns swapped, so "-3.5%" (3.5) now
                        // comes before "2%" (2).
                        if (Math.abs(NumberUtils.parseDoubleSafe(t1.getKlMp().replace("%", ""))) - Math.abs(NumberUtils.parseDoubleSafe(t2.getKlMp().replace("%", ""))) > 0) {
                            return -1;
                        } else if (Math.abs(NumberUtils.parseDoubleSafe(t1.getKlMp().replace("%", ""))) == Math.abs(NumberUtils.parseDoubleSafe(t2.getKlMp().replace("%", "")))) {
                            return 0;
                        } else {
                            return 1;
                        }
                    }
                });
                if (optionals.size() > 1) {
                    Collections.sort(optionals, new Comparator<TradeProduct>() {  //执行排序方法
                        @Override
                        public int compare(TradeProduct t1, TradeProduct t2) {
                            if (Math.abs(NumberUtils.parseDoubleSafe(t1.getKlMp().replace("%", ""))) - Math.abs(NumberUtils.parseDoubleSafe(t2.getKlMp().replace("%", ""))) > 0) {
                                return -1;
                            } else if (Math.abs(NumberUtils.parseDoubleSafe(t1.getKlMp().replace("%", ""))) == Math.abs(NumberUtils.parseDoubleSafe(t2.getKlMp().replace("%", "")))) {
                                return 0;
                            } else {
                                return 1;
                            }
                        }
                    });
                }
            } else {//默认排序
                if (mainAct.orderType == 2) {//升序
                    Collections.sort(lists, new Comparator<TradeProduct>() {  //执行排序方法
                        @Override
                        public int compare(TradeProduct t1, TradeProduct t2) {
                            // Orders by the parsed profit rate with its sign kept; for example,
                            // rates 5 and 12 come out as 5 then 12 in ascending order.
                            if (NumberUtils.parseDoubleSafe(t1.getProfitRate()) - NumberUtils.parseDoubleSafe(t2.getProfitRate()) > 0) {
                                return 1;
                            } else if (NumberUtils.parseDoubleSafe(t1.getProfitRate()) == NumberUtils.parseDoubleSafe(t2.getProfitRate())) {
                                return 0;
                            } else {
                                return -1;
                            }
                        }
                    });

                    if (optionals.size() > 1) {
                        Collections.sort(optionals, new Comparator<TradeProduct>() {  //执行排序方法
                            @Override
                            public int compare(TradeProduct t1, TradeProduct t2) {
                                if (NumberUtils.parseDoubleSafe(t1.getProfitRate()) - NumberUtils.parseDoubleSafe(t2.getProfitRate()) > 0) {
                                    return 1;
                                } else if (NumberUtils.parseDoubleSafe(t1.getProfitRate()) == NumberUtils.parseDoubleSafe(t2.getProfitRate())) {
                                    return 0;
                                } else {
                                    return -1;
                                }
                            }
                        });
                    }
                } else if (mainAct.orderType == 3) { //降序
                    Collections.sort(lists, new Comparator<TradeProduct>() {  //执行排序方法
                        @Override
                        public int compare(TradeProduct t1, TradeProduct t2) {
                            // Same key with the returns swapped, so a rate of 12 comes before 5.
                            if (NumberUtils.parseDoubleSafe(t1.getProfitRate()) - NumberUtils.parseDoubleSafe(t2.getProfitRate()) > 0) {
                                return -1;
                            } else if (NumberUtils.parseDoubleSafe(t1.getProfitRate()) == NumberUtils.parseDoubleSafe(t2.getProfitRate())) {
                                return 0;
                            } else {
                                return 1;
                            }
                        }
                    });
                    if (optionals.size() > 1) {
                        Collections.sort(optionals, new Comparator<TradeProduct>() {  //执行排序方法
                            @Override
                            public int compare(TradeProduct t1, TradeProduct t2) {
                                if (NumberUtils.parseDoubleSafe(t1.getProfitRate()) - NumberUtils.parseDoubleSafe(t2.getProfitRate()) > 0) {
                                    return -1;
                                } else if (NumberUtils.parseDoubleSafe(t1.getProfitRate()) == NumberUtils.parseDoubleSafe(t2.getProfitRate())) {
                                    return 0;
                                } else {
                                    return 1;
                                }
                            }
                        });
                    }
                }
            }
        }
        lists.addAll(optionals);
        // Only the adapter's items change; the fragment's products list keeps the loaded order for
        // later filtering and counting.
        productAdapter.setItems(lists);
    }

    //更新排序的显示状态
    public void updateSortIcon(int type, TextViewDrawable sortTextView) {
        // Maps a stored state to an arrow: 0 grey up, 1 grey down, 2 highlighted up, 3 highlighted
        // down; any other value leaves the icon unchanged. A header wrapped onto more than one
        // line gets its arrow through setDrawable plus setCompoundDrawables, which uses the
        // drawable's current bounds. A one-line header uses
        // setCompoundDrawablesWithIntrinsicBounds instead.
        Drawable topDrawable = getResources().getDrawable(R.mipmap.icon_arrow_up);
        Drawable downDrawable = getResources().getDrawable(R.mipmap.icon_arrow_down);
        Drawable topSelectDrawable = getResources().getDrawable(R.mipmap.icon_arrow_up_select);
        Drawable downSelectDrawable = getResources().getDrawable(R.mipmap.icon_arrow_down_select);
        if (sortTextView.getLineCount() > 1) {//大于1行
            if (type == 0) {//默认状态
                sortTextView.setDrawable(topDrawable, 2, 0, 0);
                sortTextView.setCompoundDrawables(null, null, topDrawable, null);
            } else if (type == 2) { //升序状态
                sortTextView.setDrawable(topSelectDrawable, 2, 0, 0);
                sortTextView.setCompoundDrawables(null, null, topSelectDrawable, null);
            } else if (type == 3) { //降序状态
                sortTextView.setDrawable(downSelectDrawable, 2, 0, 0);
                sortTextView.setCompoundDrawables(null, null, downSelectDrawable, null);
            } else if (type == 1) { //初始状态
                sortTextView.setDrawable(downDrawable, 2, 0, 0);
                sortTextView.setCompoundDrawables(null, null, downDrawable, null);
            }
        } else {//一行显示
            if (type == 0) {//默认状态
                sortTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_arrow_up, 0);
            } else if (type == 2) { //升序状态
                sortTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_arrow_up_select, 0);
            } else if (type == 3) { //降序状态
                sortTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_arrow_down_select, 0);
            } else if (type == 1) { //初始状态
                sortTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_arrow_down, 0);
            }
        }
    }

    //更新排序状态
    public void updateSortState(int status, int clearType, int clearType2, TextViewDrawable sortTextView, TextViewDrawable sortClearTextView, TextViewDrawable sortClearTextView2) {
        // Advances the tapped column, resets the other two, stores all three states on the
        // activity by matching each view's id, then re-sorts. The tapped column moves 0→2, 2→3,
        // 3→2 and 1→3. Example: name at 0, change at 3, profit at 0. Tapping name makes name 2
        // (ascending), change 1 (it was neither 0 nor 2) and profit 0, so applySort then sorts by
        // name A-to-Z.
        Drawable topSelectDrawable = getResources().getDrawable(R.mipmap.icon_arrow_up_select);
        Drawable downSelectDrawable = getResources().getDrawable(R.mipmap.icon_arrow_down_select);
        int sortStatus;
        if (status == 0) {//默认状态
            //文字下面增加图片
            if (sortTextView.getLineCount() > 1) {
                sortTextView.setDrawable(topSelectDrawable, 2, 0, 0);
                sortTextView.setCompoundDrawables(null, null, topSelectDrawable, null);
            } else {
                sortTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_arrow_up_select, 0);
            }
            sortStatus = 2;

            //埋点事件
            if (sortTextView.getId() == R.id.tv_name) {//名称排序
                EventTracker.track(getActivity(), "quick_symbol_sort_up_grey");
            } else if (sortTextView.getId() == R.id.tv_change) {//排序 起伏区间
                EventTracker.track(getActivity(), "quick_symbol_wave_up_grey");
            } else if (sortTextView.getId() == R.id.tv_earnings_rate) {//排序 盈利率
                EventTracker.track(getActivity(), "quick_symbol_profit_up_grey");
            }
        } else if (status == 2) { //升序状态
            //文字下面增加图片
            if (sortTextView.getLineCount() > 1) {
                sortTextView.setDrawable(downSelectDrawable, 2, 0, 0);
                sortTextView.setCompoundDrawables(null, null, downSelectDrawable, null);
            } else {
                sortTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_arrow_down_select, 0);
            }
            sortStatus = 3;

            //埋点事件
            if (sortTextView.getId() == R.id.tv_name) {//名称排序
                EventTracker.track(getActivity(), "quick_symbol_sort_up");
            } else if (sortTextView.getId() == R.id.tv_change) {//排序 起伏区间
                EventTracker.track(getActivity(), "quick_symbol_wave_up");
            } else if (sortTextView.getId() == R.id.tv_earnings_rate) {//排序 盈利率
                EventTracker.track(getActivity(), "quick_symbol_profit_up");
            }
        } else if (status == 3) { //降序状态
            //文字下面增加图片
            if (sortTextView.getLineCount() > 1) {
                sortTextView.setDrawable(topSelectDrawable, 2, 0, 0);
                sortTextView.setCompoundDrawables(null, null, topSelectDrawable, null);
            } else {
                sortTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_arrow_up_select, 0);
            }
            sortStatus = 2;

            //埋点事件
            if (sortTextView.getId() == R.id.tv_name) {//名称排序
                EventTracker.track(getActivity(), "quick_symbol_sort_down");
            } else if (sortTextView.getId() == R.id.tv_change) {//排序 起伏区间
                EventTracker.track(getActivity(), "quick_symbol_wave_down");
            } else if (sortTextView.getId() == R.id.tv_earnings_rate) {//排序 盈利率
                EventTracker.track(getActivity(), "quick_symbol_profit_down");
            }
        } else { //默认状态
            // A state outside 0 to 3 is kept as it is and its icon is left alone; only state 1 is
            // advanced, to 3.
            sortStatus = status;
            //文字下面增加图片
            if (status == 1) {
                if (sortTextView.getLineCount() > 1) {
                    sortTextView.setDrawable(downSelectDrawable, 2, 0, 0);
                    sortTextView.setCompoundDrawables(null, null, downSelectDrawable, null);
                } else {
                    sortTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_arrow_down_select, 0);
                }
                sortStatus = 3;

                //埋点事件
                if (sortTextView.getId() == R.id.tv_name) {//名称排序
                    EventTracker.track(getActivity(), "quick_symbol_sort_down_grey");
                } else if (sortTextView.getId() == R.id.tv_change) {//排序 起伏区间
                    EventTracker.track(getActivity(), "quick_symbol_wave_down_grey");
                } else if (sortTextView.getId() == R.id.tv_earnings_rate) {//排序 盈利率
                    EventTracker.track(getActivity(), "quick_symbol_profit_down_grey");
                }
            }
        }
        //赋值
        if (sortTextView.getId() == R.id.tv_name) {//名称排序
            // The new state is stored in the field whose header id matches the view. A view with
            // none of the three ids stores nothing.
            mainAct.selectedTab = sortStatus;
        } else if (sortTextView.getId() == R.id.tv_change) {//排序 起伏区间
            mainAct.selectedTradeType = sortStatus;
        } else if (sortTextView.getId() == R.id.tv_earnings_rate) {//排序 盈利率
            mainAct.orderType = sortStatus;
        }


        //先初始化
        Drawable topDrawable = getResources().getDrawable(R.mipmap.icon_arrow_up);
        Drawable downDrawable = getResources().getDrawable(R.mipmap.icon_arrow_down);
        // Resets a column that was not tapped. A prior state of 1 or 3 becomes 1 with a grey down
        // arrow, and 0 or 2 becomes 0 with a grey up arrow, so the grey icon keeps the direction
        // the column last had.
        if (clearType != 2 && clearType != 0) {
            //文字下面增加图片
            if (sortClearTextView.getLineCount() > 1) {
                sortClearTextView.setDrawable(downDrawable, 2, 0, 0);
                sortClearTextView.setCompoundDrawables(null, null, downDrawable, null);
            } else {
                sortClearTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_arrow_down, 0);
            }
            sortStatus = 1;
        } else {
            //文字下面增加图片
            if (sortClearTextView.getLineCount() > 1) {
                sortClearTextView.setDrawable(topDrawable, 2, 0, 0);
                sortClearTextView.setCompoundDrawables(null, null, topDrawable, null);
            } else {
                sortClearTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_arrow_up, 0);
            }
            sortStatus = 0;
        }
        //赋值
        if (sortClearTextView.getId() == R.id.tv_name) {//名称排序
            mainAct.selectedTab = sortStatus;
        } else if (sortClearTextView.getId() == R.id.tv_change) {//排序 起伏区间
            mainAct.selectedTradeType = sortStatus;
        } else if (sortClearTextView.getId() == R.id.tv_earnings_rate) {//排序 盈利率
            mainAct.orderType = sortStatus;
        }


        // The same reset for the second column that was not tapped. sortStatus is reused as
        // scratch space for each of the three assignments.
        if (clearType2 != 2 && clearType2 != 0) {
            //文字下面增加图片
            if (sortClearTextView2.getLineCount() > 1) {
                sortClearTextView2.setDrawable(downDrawable, 2, 0, 0);
                sortClearTextView2.setCompoundDrawables(null, null, downDrawable, null);
            } else {
                sortClearTextView2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_arrow_down, 0);
            }
            sortStatus = 1;
        } else {
            //文字下面增加图片
            if (sortClearTextView2.getLineCount() > 1) {
                sortClearTextView2.setDrawable(topDrawable, 2, 0, 0);
                sortClearTextView2.setCompoundDrawables(null, null, topDrawable, null);
            } else {
                sortClearTextView2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_arrow_up, 0);
            }
            sortStatus = 0;
        }
        //赋值
        if (sortClearTextView2.getId() == R.id.tv_name) {//名称排序
            mainAct.selectedTab = sortStatus;
        } else if (sortClearTextView2.getId() == R.id.tv_change) {//排序 起伏区间
            mainAct.selectedTradeType = sortStatus;
        } else if (sortClearTextView2.getId() == R.id.tv_earnings_rate) {//排序 盈利率
            mainAct.orderType = sortStatus;
        }
        // Re-sorts the adapter's current items, which may be a filtered subset, so an active
        // search is kept.
        applySort(productAdapter.getProducts());
    }

    /**
     * 收益率 推送订阅返回
     */
    public void onEvent(NettyTradeEvent event) {
        // Handles profit-rate pushes the same way as onEvent(NettyEvent): they are skipped while
        // hidden and moved to the UI thread. A connect message re-subscribes, and an option_cpr
        // message updates one product's profit rate.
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
                final NettyResponse<ProfitRateInfo> nettyResponse = event.getResponse();
                if (nettyResponse == null) {
                    return;
                }
                if ("connect".equals(nettyResponse.getType())) {
                    Log.v(logTag, "onEvent TYPE_CONNECT");
                    SocketManager.getInstance(getActivity()).subscribe();
                } else if ("option_cpr".equals(nettyResponse.getType())) {
                    Log.v(logTag, "onEvent TYPE_CONNECT TYPE_QP");
                    if (nettyResponse.getData() == null) {
                        return;
                    }
                    // Exceptions thrown while reading the data or running the update are swallowed
                    // without logging. Because this already runs on the UI thread, the inner
                    // runOnUiThread executes inside this try.
                    try {
                        final ProfitRateInfo data = nettyResponse.getData();
                        if (productAdapter != null) {
                            mainAct.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (mainAct.orderType == 2 || mainAct.orderType == 3) {//需要重新排序
                                        // Rows are found by the key "FLASH|" followed by the
                                        // pushed code, with an empty default when the code is
                                        // missing. When the profit sort is active the list is
                                        // re-sorted after the update; otherwise the row is updated
                                        // through its observable only.
                                        OptionalObservable<TradeProduct> sortedProduct = productAdapter.findProduct("FLASH|" + NumberUtils2.valueOrDefault(data.getCode(), ""));
                                        if (sortedProduct != null) {
                                            sortedProduct.get().setProfitRate(data.getProfitRate());
                                        }
                                        applySort(productAdapter.getProducts());
                                    } else {//直接更新
                                        String contract = "FLASH|" + NumberUtils2.valueOrDefault(data.getCode(), "");
                                        //更新产品列表
                                        OptionalObservable<TradeProduct> optionalObservableProduct = productAdapter.findProduct(contract);
                                        if (optionalObservableProduct != null) {
                                            TradeProduct product = optionalObservableProduct.get();
                                            product.setProfitRate(data.getProfitRate());
                                            optionalObservableProduct.set(product);
                                        }
                                    }
                                }
                            });
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    /**
     * 产品列表刷新后重新加载当前类别
     */
    public void onEventMainThread(ProductListRefreshEvent refreshProductListSuccessEvent) {
        // Reloads the current category after the list refresh event. The null check covers events
        // that arrive before initViewModel has created the view model.
        if (productViewModel != null) {
            productViewModel.loadProducts(mainAct.accountType, mainAct.amountKey);
        }
    }
}
