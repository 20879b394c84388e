/*
 * Drives a product search result screen: a product list with a top filter bar, a sort bar, a
 * right-hand filter drawer, a second drawer for categories or models, and search tags in the
 * toolbar. The presenter calls back into onScreeningLoaded, onSearchEntityLoaded and
 * onProductListLoaded. Selections are kept in filterMap, edited through the working copy
 * filterMapBackup while a top dialog is open, and written by doRefresh into the coll slot list
 * that getCollString joins and loadProducts sends with the keyword and searchFilter. searchType is
 * the type of the list on screen, searchFilter holds the pending type, and checkFilterChanged
 * reconciles the two; type "3" routes model choices through filterStateHelper.
 */
package com.ch999.product.view.baseview;

import contract.ProductListCallbacks;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.MapUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.request.transition.Transition;
import com.ch999.View.LoadingDialog;
import com.ch999.baseres.BaseActivity;
import com.ch999.baseres.permission.PermissionHelper;
import com.ch999.commonUI.CommonToast;
import com.ch999.commonUI.EmptyFlagView;
import com.ch999.commonUI.UITools;
import com.ch999.jiujibase.data.StoreBean;
import ch999.app.UI.helper.CartStoreAreaListener;
import com.ch999.jiujibase.dependency.OnAreaChangedListener;
import com.ch999.jiujibase.helper.CartChoseStoreDialogHelper;
import com.ch999.jiujibase.util.PriceFormatter;
import com.ch999.jiujibase.util.RouteUtils;
import com.ch999.jiujibase.util.SpanCountUtils;
import com.ch999.jiujibase.util.TextSpanUtils;
import com.ch999.jiujibase.util.ThemeUtils;
import com.ch999.jiujibase.view.CornerBackgroundDrawable;
import com.ch999.lib.statistics.Statistics;
import com.ch999.lib.statistics.core.TrackHelper;
import com.ch999.lib.statistics.core.TrackPage;
import com.ch999.product.R;
import com.ch999.product.adapter.CategoryDetailAdapter;
import com.ch999.product.adapter.DrawerFilterAdapter;
import com.ch999.product.adapter.MoreCateTagAdapter;
import com.ch999.product.adapter.ProductSearchImageScreenAdapter;
import com.ch999.product.adapter.ProductSearchSecondDiscountGoodAdapter;
import com.ch999.product.adapter.ProductSearchTopAdvAdapter;
import com.ch999.product.adapter.ProductSearchTopAdvTabAdapter;
import com.ch999.product.adapter.SearchListAdapter;
import com.ch999.product.adapter.TopFilterAdapter;
import com.ch999.product.adapter.TopFilterDialogListAdapter;
import com.ch999.product.common.AnimationEndListener;
import com.ch999.product.common.ProductSearchItemDecoration;
import com.ch999.product.data.LeaderBoard;
import com.ch999.product.data.MoreCateStyleBean;
import com.ch999.product.data.ProSearchFilterBean;
import com.ch999.product.data.ProducListSearchEntity;
import com.ch999.product.data.ProductImageMarkBean;
import com.ch999.product.data.ProductSearchTopAdBean;
import com.ch999.product.data.SpaciaPriceEntity;
import com.ch999.product.databinding.DialogProductSearchTopFilterModelBinding;
import com.ch999.product.databinding.ItemSearchTextTagBinding;
import com.ch999.product.databinding.LayoutProductSearchShFilterModelBinding;
import com.ch999.product.databinding.ProductSearchListContentTopAdvBinding;
import com.ch999.product.helper.FilterStateHelper;
import com.ch999.product.helper.RecommendSearchAdapter;
import com.ch999.product.view.activity.ProductSearchActivity;
import com.ch999.product.widget.SearchWishesPromptView;
import com.ch999.util.StatusBarUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gcssloop.widget.RCImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.monkeylu.fastandroid.safe.SafeDialogUtils;
import com.scorpio.mylib.Tools.StringUtils;
import com.scorpio.mylib.utils.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import annotations.NotNull;

import config.AppConfig;

import kotlin.Unit;

/**
 * Abstract: subclasses supply onGuessLikeChanged and can use the protected views and helpers
 * below. initData must run before any presenter callback, because nearly every filter path reads
 * filterMap or filterMapBackup and compares keys with categoryTitle.
 */
@SuppressLint("SetTextI18n")
public abstract class BaseViewSearchNewListActivity extends BaseSearchListActivity implements View.OnClickListener,
        ProductListCallbacks.Listener, TrackPage, SearchListAdapter.SearchListCallback {
    /**
     * Upper price bound in the filter drawer; doRefresh reads it with etLowest to build the last
     * coll slot as "low_high".
     */
    protected EditText etHighest;
    /**
     * Set in initData; it is the display name of the synthetic search-type group and also its key
     * in filterMap, so type selections never become a coll slot.
     */
    private String categoryTitle;
    protected ViewGroup layoutStoreStock;
    /**
     * Shows the "no result for keyword, recommended terms" message built in onSearchEntityLoaded;
     * it is used only for non all-search results.
     */
    private TextView analyzerText;
    protected ImageView ivStoreStock;
    protected TextView tvStoreName;
    protected ImageView ivStoreStockDelete;
    /**
     * Adapter for the filter groups in the right drawer; it reads selections through getFilterMap
     * and carries one header row, which is why refreshFilter adds 1 to item positions.
     */
    private DrawerFilterAdapter drawerFilterAdapter;
    /**
     * Type list inside the right drawer; it is filled by setupScreening and is single-select.
     */
    private CategoryDetailAdapter categoryDetailAdapter;
    private LinearLayout normalCateLayout;
    private LinearLayout modelCateLayout;
    protected ImageView backBtn;
    private LinearLayout cateTitleLayout;
    /**
     * Toolbar area that holds either a placeholder hint or a scrollable row of search tags;
     * refreshSearchTags rebuilds it.
     */
    private ViewFlipper searchFlipper;
    private ViewGroup activityFilterLayout;
    protected ViewGroup topFilterLayout;
    private LinearLayout recommendCateLayout;
    private ImageView scanBtn;
    private LinearLayout cateModelTitleLayout;
    protected LinearLayout sortLayout;
    private LinearLayout cateModelCheckedLayout;
    protected ImageView layoutTypeBtn;
    private TextView cateModelCheckedText;
    private TextView checkedCateText;
    /**
     * Top filter bar adapter; it reads its selections through getFilterItemMap and opens
     * openFilterDialog on tap.
     */
    private TopFilterAdapter topFilterAdapter;
    protected CoordinatorLayout coordinatorLayout;
    private LinearLayout rightMenu2Layout;
    private AppBarLayout appBarLayout;
    private ImageView backMenu2Btn;
    protected RecyclerView contentRecycler;
    private RecyclerView menu2Recycler;
    /**
     * Created on the first showStoreDialog call and reused afterwards.
     */
    private CartChoseStoreDialogHelper storeDialogHelper;
    /**
     * Registered together with storeDialogHelper and unregistered in onDestroy.
     */
    private OnAreaChangedListener storeAreaListener;
    protected EmptyFlagView emptyFlagView;
    private TextView titleMenu2;
    protected FrameLayout sortDialogLayout;
    private LayoutProductSearchShFilterModelBinding shFilterBinding;
    protected ProductSearchListContentTopAdvBinding topAdvBinding;
    protected RecyclerView topFilterRecycler;
    private ProductSearchTopAdvTabAdapter topAdvTabAdapter;
    private RecyclerView imageScreenRecycler;
    protected ViewGroup topFilterBottomLayout;
    private MoreCateTagAdapter moreCateTagAdapter;
    private ProductSearchTopAdvAdapter topAdvAdapter;
    private ConstraintLayout secondDiscountLayout;
    protected ConstraintLayout brandsLayout;
    private RecyclerView secondDiscountRecycler;
    protected RCImageView brandsAdvImage;
    private ProductSearchImageScreenAdapter imageScreenAdapter;
    protected AppCompatTextView followerNumText;
    /**
     * Number of tags in the recommended-category row, including the trailing "more" tag; 0 hides
     * the row. selectCate loops to cateCount - 1 so the "more" tag is never restyled.
     */
    private int cateCount;
    private ProductSearchSecondDiscountGoodAdapter secondDiscountAdapter;
    protected AppCompatTextView introduceText;
    /**
     * Prompt shown above the list only when every loaded item of type "3" is sold out; created
     * lazily and reused.
     */
    private SearchWishesPromptView headerWishesView;
    protected RCImageView brandsBackImage;
    /**
     * Prompt shown below the list when 1 to 5 loaded items of type "3" are in stock; created
     * lazily and reused.
     */
    private SearchWishesPromptView footerWishesView;
    protected RCImageView brandsImage;
    protected RCImageView largeBrandsImage;
    protected AppCompatTextView brandsNameText;
    // 推荐分类
    private List<ProducListSearchEntity.RecommendCateBean> recommendCates;
    // 推荐分类-机型
    private List<ProducListSearchEntity.RecommendCateBean> recommendCatesModel;
    // 分类数据
    private List<ProducListSearchEntity.CateBean> cateList;
    private TextView activityFilterLeftText;
    protected AdvancedDrawerLayout drawerLayout;
    /**
     * Confirmed selections: outer key is a screening idStr (or categoryTitle for the type group),
     * inner map is value id to ValueBean. Insertion order matters, because doRefresh writes the
     * groups into coll slots 1, 2, ... in this order, and getFilterMap registers groups in
     * first-access order.
     */
    private LinkedHashMap<String, LinkedHashMap<String, ProducListSearchEntity.ScreeningBean.ValueBean>> filterMap;
    /**
     * Working copy edited by the top filter dialog. openFilterDialog copies filterMap into it;
     * syncFilterMaps copies it back on confirm, so cancelling the dialog leaves the confirmed
     * state untouched.
     */
    private LinkedHashMap<String, LinkedHashMap<String, ProducListSearchEntity.ScreeningBean.ValueBean>> filterMapBackup;
    protected FrameLayout topFilterDialogLayout;
    private ImageView activityFilterIcon;
    /**
     * The coll slot list sent to the server: slot 0 is the category id, then one slot per filter
     * group with ids joined by "_", then sort, order and a final "low_high" price slot.
     * getCollString joins the slots with "-".
     */
    protected ArrayList<String> collList;
    protected RecommendSearchAdapter productAdapter;
    private TopFilterDialogListAdapter topFilterDialogAdapter;
    private ImageView activityFilterChecked;
    private LinearLayout classifyLayout;
    private ImageView backTopBtn;
    private ImageView footprintBtn;
    private Toolbar toolbar;
    private TextView activityFilterRightText;
    private TextView classifyTitleText;
    private LinearLayout searchLayout;
    private RecyclerView classifyRecycler;
    /**
     * Drawer filter list; touching it hides the keyboard so the price fields lose focus while the
     * user scrolls.
     */
    protected RecyclerView filterRecycler;
    /**
     * Name of the chosen category; a search tag is shown for it only while a keyword is also
     * present.
     */
    protected String selectedCateName;
    private LinearLayout rightFilterLayout;
    protected EditText etLowest;
    /**
     * Holds the model, brand and category choices used when searchType is "3"; doRefresh and
     * refreshList take slot 0 and slot 1 from it.
     */
    protected final FilterStateHelper filterStateHelper = new FilterStateHelper();
    /**
     * Flattened confirmed selections shown as search tags; rebuildFilterTags refills it from
     * filterMap.
     */
    protected List<ProducListSearchEntity.ScreeningBean.ValueBean> selectedValues = new ArrayList<>();
    /**
     * True for page-1 loads so onProductListLoaded replaces the list; loadMore sets it false so
     * results are appended.
     */
    private boolean isRefresh = true;
    private int currentPage = 1;
    private int totalPages = 1;
    /**
     * Current list layout; onProductListLoaded adopts the style sent with the first page unless
     * the intent carries a "style" extra.
     */
    private int listStyle = 0;
    protected String searchKeyword = "";
    protected String productId = "";
    private int selectedCateId = -1;
    protected final int linearStyle = 0;
    protected final int gridStyle = 1;
    protected int initialPage = 0;
    /**
     * Pending filter state sent with each request; its search type may differ from searchType
     * until checkFilterChanged or requestList adopts it.
     */
    protected ProSearchFilterBean searchFilter = new ProSearchFilterBean();
    /**
     * Type of the list on screen; read from searchFilter when the object is built, then updated by
     * requestList and checkFilterChanged.
     */
    protected String searchType = searchFilter.getSearchType();
    /**
     * When true, bindSortViews inflates a fresh set of sort views and the "filter" button; it is
     * set back to true on every type switch, and the drawer-close handler treats it as a reason to
     * reload.
     */
    private boolean firstSortBuild = true;
    // false skips the next category list rebuild once
    private boolean cateRefreshEnabled = true;
    /**
     * The type the screen opened with; isSameSearchType compares against it to decide whether
     * saved state can be restored.
     */
    protected String initialSearchType = searchType;
    /**
     * Category to restore when checkFilterChanged returns to a type of the same family as
     * initialSearchType.
     */
    protected int lastCateId = -1;
    /**
     * Set whenever the selected category id changes; checkFilterChanged consumes it to decide
     * whether new filter data must be requested when leaving type "3".
     */
    private boolean cateChanged = true;
    /**
     * Coll exactly as passed to setColl; hasExtraColl and adjustColl compare its filter slots with
     * the loaded screenings.
     */
    protected ArrayList<String> collOriginal = new ArrayList<>();
    /**
     * Per-slot ids from the original coll that the current screenings do not list; while the user
     * has not changed a filter, doRefresh keeps them in front of the chosen ids via
     * shouldKeepColl.
     */
    protected ArrayList<String> collBackup = new ArrayList<>();
    /**
     * Becomes true on the first user-made filter change; from then on collBackup ids are no longer
     * carried into requests.
     */
    private boolean userFilterChanged = false;
    /**
     * Snapshot of collList taken on a type switch, restored by checkFilterChanged when returning
     * to the initial type family.
     */
    protected ArrayList<String> collCopy = new ArrayList<>();
    /**
     * Snapshot of filterMap taken once in initFilterMaps and again on certain type switches;
     * restored together with collCopy.
     */
    private final LinkedHashMap<String, LinkedHashMap<String, ProducListSearchEntity.ScreeningBean.ValueBean>> savedFilterMap = new LinkedHashMap<>();
    /**
     * Whether the promotion filter is on; it is passed with each request and updated from the
     * response in bindActivityFilter.
     */
    private boolean activityFilterSelected = false;
    /**
     * Id of the screening named "品牌" (brand) in the last screening list, or -1. In type "3" that
     * group is driven by the model filter, so several loops skip it.
     */
    private int brandFilterId = -1;
    /**
     * Shop id at the last filter-drawer close; a different id forces a reload when the drawer
     * closes again.
     */
    private String lastShopId = "";
    /**
     * Vertical scroll distance accumulated from onScrolled deltas; compared with one screen height
     * to show or hide the back-to-top button.
     */
    private int scrollY = 0;
    /**
     * Names of the current search tags, sent as the "keyword" tracking parameter.
     */
    private final List<String> keywordList = new ArrayList<>();
    /**
     * Coll string of the last loadProducts call; doRefresh skips a reload when the rebuilt coll
     * equals it and the caller does not force one.
     */
    String lastColl = "";

    /**
     * Rebuilds the drop-down for a sort entry with several items, marking the selected one in red
     * with a check, then toggles it: if hidden it slides in and the arrow turns 180 degrees,
     * otherwise it slides out. The items are rebuilt on every call, even when the call collapses
     * the menu.
     */
    private void showSortMenu(List<ProducListSearchEntity.SortBean.ItemBean> items, ImageView flagImage) {
        View view = getLayoutInflater().inflate(R.layout.pop_window_search_list_filter_menu, sortDialogLayout, false);
        LinearLayout content = view.findViewById(R.id.content);
        content.removeAllViews();
        sortDialogLayout.removeAllViews();
        sortDialogLayout.addView(view);
        for (ProducListSearchEntity.SortBean.ItemBean itemBean : items) {
            View sortItemView = getLayoutInflater().inflate(R.layout.pop_window_search_item_filter_menu, content, false);
            TextView sortTextView = sortItemView.findViewById(R.id.textView);
            ImageView sortCheckView = sortItemView.findViewById(R.id.iv_check);
            sortTextView.setTextColor(getResources().getColor(itemBean.isSelected() ? R.color.es_red1 : R.color.dark));
            sortTextView.setText(itemBean.getFullName());
            sortCheckView.setVisibility(itemBean.isSelected() ? View.VISIBLE : View.GONE);
            sortItemView.setOnClickListener(v -> onSortItemSelected(itemBean, flagImage, content, v));
            content.addView(sortItemView);
        }
        // The container must be visible before the slide-in starts, otherwise the animation would
        // not be seen.
        if (sortDialogLayout.getVisibility() == View.GONE) {
            // expand
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.product_detail_fragment_down_in);
            sortDialogLayout.setVisibility(View.VISIBLE);
            flagImage.setRotation(180.0F);
            animation.setAnimationListener(new AnimationEndListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    content.clearAnimation();
                }
            });
            content.startAnimation(animation);
        } else {
            // collapse
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.product_detail_fragment_up_out);
            animation.setAnimationListener(new AnimationEndListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    content.clearAnimation();
                    // Hiding waits for the end of the slide-out so the collapse stays visible.
                    sortDialogLayout.setVisibility(View.GONE);
                    flagImage.setRotation(0.0F);
                }
            });
            content.startAnimation(animation);
        }
        // A tap on the dimmed area around the items closes the menu without changing the sort.
        view.setOnClickListener(v -> hideSortItem(content, flagImage, v));
    }

    private void openDrawerMore(View v) {
        drawerLayout.openDrawer(rightMenu2Layout);
    }

    /**
     * Builds the model filter panel for the top dialog; applying it goes through
     * onShFilterApplied, which commits the choice and reloads.
     */
    private View createShFilterView() {
        DialogProductSearchTopFilterModelBinding binding = filterStateHelper.createTopFilterBinding(context, topFilterDialogLayout);
        filterStateHelper.bindFilterView(binding.filterModel, this::onShFilterApplied);
        return binding.getRoot();
    }

    /**
     * Tapping the recommended category that is already selected clears it (-1); any other tap
     * selects it. cateRefreshEnabled is cleared so the next response does not rebuild the tag row
     * the user just used, and requestList(true) reloads with the category id as the coll. A bad
     * position only prints the exception.
     */
    private void onCateClick(int position, View view) {
        try {
            userFilterChanged = true;
            selectCate(selectedCateId != recommendCates.get(position).getId() ? recommendCates.get(position).getId() : -1, "");
            cateRefreshEnabled = false;
            requestList(true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds a two-column list dialog for one filter group. Its selections are written to map,
     * which comes from filterMapBackup, so nothing is applied until confirm. The list height is
     * capped at a third of the screen: on a 2400 px tall display the cap is 800 px.
     */
    private View createFilterDialogView(ProducListSearchEntity.ScreeningBean screeningBean,
            HashMap<String, ProducListSearchEntity.ScreeningBean.ValueBean> map) {
        View view = getLayoutInflater().inflate(R.layout.dialog_product_search_top_filter, topFilterDialogLayout, false);
        RecyclerView rvList = view.findViewById(R.id.list);
        TextView reset = view.findViewById(R.id.reset);
        View confirm = view.findViewById(R.id.confirm);
        DisplayMetrics dm = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int maxHeight = dm.heightPixels / 3;
        rvList.setLayoutManager(new GridLayoutManager(context, 2, RecyclerView.VERTICAL, false));
        // The cap can only be applied after the list has measured its content, so it is re-checked
        // on every global layout pass.
        rvList.getViewTreeObserver().addOnGlobalLayoutListener(() -> setDialogHeight(rvList, maxHeight));
        topFilterDialogAdapter = new TopFilterDialogListAdapter(screeningBean, () -> onFilterTitleClick(screeningBean));
        rvList.setAdapter(topFilterDialogAdapter);
        rvList.setNestedScrollingEnabled(false);
        // The reset button carries the group idStr so onFilterDialogButton knows which backup
        // group to clear.
        reset.setTag(screeningBean.getIdStr());
        // The search-type group allows one choice, and its left button reads "关闭" (close);
        // onFilterDialogButton checks that text to tell the two modes apart.
        if (categoryTitle.equals(screeningBean.getName())) {
            topFilterDialogAdapter.setSingleSelect(true);
            reset.setText("关闭");
        }
        topFilterDialogAdapter.setSelectedMap(screeningBean.getIdStr(), map);
        topFilterDialogAdapter.refreshData(screeningBean.getValue());
        reset.setOnClickListener(v -> onFilterDialogButton(reset, screeningBean, map, v));
        confirm.setOnClickListener(v -> onFilterDialogConfirm(screeningBean, map, v));
        return view;
    }

    /**
     * Category picked in the "more categories" drawer: closes the drawer, selects it, keeps the
     * current tag row on the next response, and reloads.
     */
    private void onMoreCateSelected(int categoryId, String name) {
        drawerLayout.closeDrawer(rightMenu2Layout);
        selectCate(categoryId, name);
        cateRefreshEnabled = false;
        requestList(true);
    }

    private void openModelDrawer(View v) {
        drawerLayout.openDrawer(rightMenu2Layout);
    }

    /**
     * Dismisses the top filter dialog without applying anything. For type "3" unconfirmed model
     * picks are dropped, then the drawer, the dialog list and the top bar are redrawn from the
     * confirmed state. Most click handlers call this first so an open dialog never stays over a
     * new action.
     */
    private void hideFilterDialog() {
        if (topFilterDialogLayout.getVisibility() == View.VISIBLE) {
            topFilterDialogLayout.setVisibility(View.GONE);
            if ("3".equals(searchType)) {
                filterStateHelper.resetUnconfirmed(false);
            }
            TopFilterDialogListAdapter dialogAdapter = this.topFilterDialogAdapter;
            refreshFilter(dialogAdapter != null ? dialogAdapter.getScreeningBean() : null, true, false);
        }
    }

    /**
     * Confirm in the model drawer: commits the model ids, updates the chosen-model strip, closes
     * the drawer and reloads with the coll from filterStateHelper rather than collList. Returns
     * null as the Kotlin Unit the callback expects.
     */
    private Unit onShFilterConfirm(List<String> idStrings) {
        applyShFilter(idStrings);
        cateModelCheckedText.setText(filterStateHelper.getSelectedModelText());
        refreshShFilter();
        drawerLayout.closeDrawer(rightMenu2Layout);
        refreshList();
        return null;
    }

    /**
     * Adds a value to the confirmed group named by its parentId and returns true; returns false
     * for a null value, an empty parentId, or a group that filterMap does not hold yet, since this
     * never creates groups.
     */
    private boolean putFilterValue(ProducListSearchEntity.ScreeningBean.ValueBean valueBean) {
        if (valueBean != null && !TextUtils.isEmpty(valueBean.getParentId())) {
            Map<String, ProducListSearchEntity.ScreeningBean.ValueBean> map = filterMap.get(valueBean.getParentId());
            if (map != null) {
                map.put(valueBean.getId(), valueBean);
                return true;
            }
        }
        return false;
    }

    /**
     * Opens the scanner only if the request was granted and the camera permission is really held;
     * any other outcome shows the permission dialog.
     */
    private void onScanPermission(boolean granted) {
        if (granted && UITools.hasPermissions(context, new String[]{"android.permission.CAMERA"})) {
            RouteUtils.INSTANCE.openUrl(context, "ZXingScan");
        } else {
            UITools.showPermissionDialog(context, 16789508);
        }
    }

    /**
     * Binds the brand header: the small logo is hidden, the large one shown, and setupBrandsHeader
     * re-anchors the brand name to the large logo.
     */
    private void initBrandsViews() {
        brandsLayout = findViewById(R.id.layout_brands);
        brandsAdvImage = findViewById(R.id.image_brands_advertising);
        followerNumText = findViewById(R.id.text_number_follower);
        introduceText = findViewById(R.id.text_introduce);
        brandsImage = findViewById(R.id.image_brands);
        brandsImage.setVisibility(View.GONE);
        largeBrandsImage = findViewById(R.id.image_large_brands);
        largeBrandsImage.setVisibility(View.VISIBLE);
        brandsNameText = findViewById(R.id.text_brands_name);
        brandsNameText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        brandsBackImage = findViewById(R.id.rc_back);
        setupBrandsHeader();
    }

    /**
     * Records the tapped search type as pending only when the tap came from the type group;
     * nothing is reloaded here.
     */
    private Unit onTopTypeSelected(String cate, String type) {
        if (cate.equals(categoryTitle)) {
            searchFilter.setSearchType(type);
        }
        return null;
    }

    /**
     * Binds the right filter drawer (types, filter groups, price range, store stock, reset and
     * confirm) and the second drawer (categories or models). setupFilterAdapter moves the layout's
     * header view into the filter adapter, so it must run after that header is in the hierarchy.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initDrawerViews() {
        classifyLayout = findViewById(R.id.ll_classify);
        classifyTitleText = findViewById(R.id.tv_classify_title);
        classifyRecycler = findViewById(R.id.rv_classify);
        categoryDetailAdapter = new CategoryDetailAdapter(true, this::onCateSelected, this::onBrandCateSelected);
        categoryDetailAdapter.setOnMoreClickListener(this::onCateMoreClick);
        classifyRecycler.setAdapter(categoryDetailAdapter);
        filterRecycler = findViewById(R.id.filter_list);
        rightFilterLayout = findViewById(R.id.ll_right);
        classifyTitleText.setText(categoryTitle);
        classifyRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        filterRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        View reset = findViewById(R.id.reset);
        View confirm = findViewById(R.id.confirm);
        etLowest = findViewById(R.id.lowest);
        etHighest = findViewById(R.id.highest);
        layoutStoreStock = rightFilterLayout.findViewById(R.id.layoutStoreStock);
        ivStoreStock = rightFilterLayout.findViewById(R.id.ivStoreStock);
        tvStoreName = rightFilterLayout.findViewById(R.id.tvStoreName);
        ivStoreStockDelete = rightFilterLayout.findViewById(R.id.ivStoreStockDelete);
        rightFilterLayout.findViewById(R.id.llStoreStockSelect).setOnClickListener(this::onStoreSelect);
        ivStoreStockDelete.setOnClickListener(this::onStoreClear);
        cateTitleLayout = findViewById(R.id.llCateTitle);
        recommendCateLayout = findViewById(R.id.llRecommendCate);
        checkedCateText = findViewById(R.id.checkedCate);
        normalCateLayout = findViewById(R.id.ll_cate_normal);
        modelCateLayout = findViewById(R.id.ll_cate_model);
        cateModelTitleLayout = findViewById(R.id.llCateModelTitle);
        cateModelCheckedLayout = findViewById(R.id.llCateModelChecked);
        cateModelCheckedText = findViewById(R.id.tvCateModelChecked);
        rightMenu2Layout = findViewById(R.id.ll_right2);
        titleMenu2 = findViewById(R.id.title_menu2);
        backMenu2Btn = findViewById(R.id.backmenu2);
        menu2Recycler = findViewById(R.id.rvmenu2);
        menu2Recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        shFilterBinding = LayoutProductSearchShFilterModelBinding.bind(findViewById(R.id.rl_cate_model_menu2));
        setupFilterAdapter();
        backMenu2Btn.setOnClickListener(this::closeDrawerMore);
        // Returning false from the touch handler keeps normal scrolling while the keyboard is
        // hidden.
        filterRecycler.setOnTouchListener(this::onFilterTouch);
        reset.setOnClickListener(this::onResetClick);
        // Confirm only validates the price range and closes the drawer; the reload happens in the
        // drawer-closed listener set in bindEvents.
        confirm.setOnClickListener(this::onPriceConfirm);
    }

    /**
     * "More" in the top type list: closes any dialog, then reloads only if isFilterChanged reports
     * a type switch that needs a forced reload. isFilterChanged may itself request new filter data
     * instead.
     */
    private void onTopTypeMoreClick(View v) {
        hideFilterDialog();
        if (isFilterChanged()) {
            refreshWithFilter(true, true, false);
        }
    }

    /**
     * An image-screen tile selects its category and its brand or screen value through
     * applyImageScreen.
     */
    private void onImageScreenClick(List<ProducListSearchEntity.ImageScreenBean> screenList, BaseQuickAdapter adapter,
            View v, int position) {
        applyImageScreen(null, screenList.get(position));
    }

    /**
     * Tapping the tag row behaves like tapping the search bar, which opens the search page.
     */
    private void onSearchTagsClick(View v) {
        searchLayout.performClick();
    }

    /**
     * The tag list and row are changed together; the tag's index is taken from the row when it is tapped.
     */
    private void onSearchTagRemove(List<ProducListSearchEntity.ScreeningBean.ValueBean> searchTags,
            LinearLayout tagLayout, View v) {
        int position = tagLayout.indexOfChild(v);
        ProducListSearchEntity.ScreeningBean.ValueBean valueBean = searchTags.remove(position);
        tagLayout.removeViewAt(position);
        if (valueBean != null) {
            // Removal goes through removeFilterValue so the confirmed map and the list are updated
            // together.
            removeFilterValue(valueBean);
        }
    }

    /**
     * Returns the confirmed group map for idStr, creating and registering an empty one on first
     * access, which fixes the group order doRefresh relies on. With no filterMap yet or an empty
     * id it returns a new detached HashMap, so writes to it are lost; the NullPointerException is
     * thrown only to reach that branch.
     */
    private HashMap<String, ProducListSearchEntity.ScreeningBean.ValueBean> getFilterMap(String idStr) {
        try {
            if (filterMap == null || TextUtils.isEmpty(idStr)) {
                throw new NullPointerException();
            }
            if (filterMap.containsKey(idStr)) {
                return filterMap.get(idStr);
            }
            LinkedHashMap<String, ProducListSearchEntity.ScreeningBean.ValueBean> map = new LinkedHashMap<>();
            filterMap.put(idStr, map);
            return map;
        } catch (NullPointerException e) {
            return new HashMap<>();
        }
    }

    /**
     * Shows the newest tags at the right end; it is posted so it runs after the row has been laid
     * out.
     */
    private static void scrollTagsRight(HorizontalScrollView scrollView) {
        scrollView.fullScroll(View.FOCUS_RIGHT);
    }

    /**
     * Same lookup as getFilterMap but on the working copy; it is used for dialog edits that are
     * only applied on confirm.
     */
    private HashMap<String, ProducListSearchEntity.ScreeningBean.ValueBean> getFilterBackupMap(String idStr) {
        try {
            if (filterMapBackup == null || TextUtils.isEmpty(idStr)) {
                throw new NullPointerException();
            }
            if (filterMapBackup.containsKey(idStr)) {
                return filterMapBackup.get(idStr);
            }
            LinkedHashMap<String, ProducListSearchEntity.ScreeningBean.ValueBean> map = new LinkedHashMap<>();
            filterMapBackup.put(idStr, map);
            return map;
        } catch (NullPointerException e) {
            return new HashMap<>();
        }
    }

    private void onTopAdvClick(ProductSearchTopAdBean topAdBean, View v) {
        RouteUtils.INSTANCE.openUrl(context, topAdBean.getTabLink());
    }

    /**
     * Flattens confirmed selections into selectedValues in filterMap order. The type group is
     * skipped, and in type "3" the brand group too, because its values are shown by the model
     * filter instead.
     */
    private void rebuildFilterTags() {
        selectedValues.clear();
        for (Map.Entry<String, LinkedHashMap<String, ProducListSearchEntity.ScreeningBean.ValueBean>> item : filterMap.entrySet()) {
            if (item.getKey().equals(categoryTitle)) {
                continue;
            }
            for (Map.Entry<String, ProducListSearchEntity.ScreeningBean.ValueBean> entry : item.getValue().entrySet()) {
                // brand values are shown by the model filter instead
                if ("3".equals(searchType) && item.getKey().equals("" + brandFilterId)) {
                    continue;
                }
                selectedValues.add(entry.getValue());
            }
        }
    }

    /**
     * Sort tap. An entry with several items opens the drop-down. A single item that is already
     * selected and has one order is ignored. Otherwise the view tag holds the next order index:
     * with orders [a, b] and tag 1, sortOrder becomes b and the tag 2; on the next tap 2 + 1 > 2
     * wraps to index 0, so sortOrder becomes a and the tag 1. onSortChanged then reloads.
     */
    private void onSortClick(ProducListSearchEntity.SortBean sortBean, ImageView flagImage,
            ProducListSearchEntity.SortBean.ItemBean itemBean, View sortItem, TextView nameText, View v) {
        hideFilterDialog();
        if (sortBean.getItem().size() > 1) {
            showSortMenu(sortBean.getItem(), flagImage);
            return;
        }
        if (itemBean.isSelected() && itemBean.getOrder().size() == 1) {
            return;
        }
        int orderIndex = (Integer) sortItem.getTag();
        sortId = itemBean.getId();
        if (orderIndex + 1 > itemBean.getOrder().size()) {
            orderIndex = 0;
        }
        sortOrder = (Integer) itemBean.getOrder().get(orderIndex);
        sortItem.setTag(Integer.valueOf(orderIndex + 1));
        // The selected flag is flipped on every tap, not only set.
        itemBean.setSelected(!itemBean.isSelected());
        nameText.setSelected(itemBean.isSelected());
        onSortChanged(sortId);
        Statistics.INSTANCE.trackEventWithParams("sortProducts", "", "搜索列表排序-" + itemBean.getFullName(), false,
                getTrackParams());
    }

    /**
     * Removes a search tag. The keyword tag clears the keyword and opens the search page with the
     * current type, without reloading here. The category tag clears the category, every coll slot
     * and all confirmed groups before reloading. Any other tag removes the first entry with the
     * same id from the first non-type group that holds it, then reloads.
     */
    private void removeFilterValue(ProducListSearchEntity.ScreeningBean.ValueBean valueBean) {
        if (!StringUtils.isEmpty(searchKeyword) && "keyword".equals(valueBean.getId())) {
            setKeyword("");
            Intent intent = new Intent(this, ProductSearchActivity.class);
            intent.putExtra("searchType", searchType);
            intent.putExtra("keyword", searchKeyword);
            startActivity(intent);
            return;
        }
        if ("category".equals(valueBean.getId())) {
            selectedCateId = -1;
            selectedCateName = "";
            collList.clear();
            filterMap.clear();
            refreshWithFilter(true, true, false);
            return;
        }
        selectedValues.remove(valueBean);
        for (Map.Entry<String, LinkedHashMap<String, ProducListSearchEntity.ScreeningBean.ValueBean>> item : filterMap.entrySet()) {
            if (item.getKey().equals(categoryTitle)) {
                continue;
            }
            Map.Entry<String, ProducListSearchEntity.ScreeningBean.ValueBean> found = null;
            for (Map.Entry<String, ProducListSearchEntity.ScreeningBean.ValueBean> item2 : item.getValue().entrySet()) {
                if (valueBean.getId().equals(item2.getValue().getId())) {
                    found = item2;
                    break;
                }
            }
            if (found != null) {
                item.getValue().remove(found.getKey());
                break;
            }
        }
        refreshWithFilter(true, true, false);
    }

    private void openFilterMenu(View v) {
        Statistics.INSTANCE.trackEvent("openSearchFilterMenu", "", "打开侧滑筛选菜单");
        drawerLayout.openDrawer(rightFilterLayout);
    }

    /**
     * Fetches the next page. Sort slots are refreshed first so the coll matches the current sort.
     * With no pages left the load-more footer is ended, passing true only while still on page 1.
     * isRefresh is set false so onProductListLoaded appends, and filters are not requested again.
     */
    private void loadMore() {
        updateSortColl(sortId, sortOrder);
        if (!hasMorePages()) {
            productAdapter.getLoadMoreModule().loadMoreEnd(currentPage <= 1);
            return;
        }
        currentPage++;
        isRefresh = false;
        productAdapter.getLoadMoreModule().setEnableLoadMore(true);
        presenter.loadProductList(getCollString(), getKeyword(), productId, currentPage, searchFilter, false,
                activityFilterSelected, "");
    }

    /**
     * True when the original coll has more than 5 slots and any slot from index 2 up to, but not
     * including, the last three is not "0". For ["12","3","5_7","0","1","0","0_0"] slots 2 and 3
     * are checked and "5_7" gives true; slot 1 is never checked.
     */
    private boolean hasExtraColl() {
        if (collOriginal.size() <= 5) {
            return false;
        }
        for (int i = 2; i < collOriginal.size() - 3; i++) {
            if (!collOriginal.get(i).equals("0")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shows the chosen-model strip only when a model is chosen, its first id is not -1 and not
     * every model is selected; then the model group in the top bar is redrawn and selectedCateName
     * follows the helper's category. In every other case the strip is hidden and its text cleared.
     */
    private void refreshShFilter() {
        if (filterStateHelper.hasSelectedModel() && filterStateHelper.getSelectedId(0) != -1
                && !filterStateHelper.isAllSelected()) {
            cateModelCheckedLayout.setVisibility(View.VISIBLE);
            for (ProducListSearchEntity.ScreeningBean screeningBean : topFilterAdapter.getData()) {
                if (screeningBean.isSHModel()) {
                    topFilterAdapter.updateItem(screeningBean, false, false);
                    break;
                }
            }
            cateModelCheckedText.setText(filterStateHelper.getSelectedModelText());
            selectedCateName = filterStateHelper.getSelectedCategory().getCategoryName();
            return;
        }
        cateModelCheckedLayout.setVisibility(View.GONE);
        cateModelCheckedText.setText("");
    }

    /**
     * Backup ids are kept for slot index only before any user filter change, only for slots ahead
     * of the last three (with 7 backup slots, indexes below 4), and only when the backup value
     * there is not "0".
     */
    private boolean shouldKeepColl(int index) {
        return !userFilterChanged && collBackup.size() - 3 > index && !collBackup.get(index).equals("0");
    }

    /**
     * The drawer header is detached from its layout parent and added as the adapter header so it
     * scrolls with the groups; the adapter reads selections through getFilterMap.
     */
    private void setupFilterAdapter() {
        drawerFilterAdapter = new DrawerFilterAdapter(this::getFilterMap, this::onCateSelected, this::onDrawerTypeSelected);
        filterRecycler.setAdapter(drawerFilterAdapter);
        View header = findViewById(R.id.layoutHeader);
        ((ViewGroup) header.getParent()).removeView(header);
        drawerFilterAdapter.addHeader(header);
    }

    /**
     * Rebuilds the recommended-category row and the "more categories" list from a response. A
     * false cateRefreshEnabled skips one rebuild and re-arms the flag. The row holds up to two
     * recommended categories plus "更多分类..." (more categories) sharing the width evenly: a 900 px
     * row with 3 tags on a density-3 screen gives (900 - 90) / 3 = 270 px per tag. A row that has
     * not been laid out yet reports width 0.
     */
    private void updateCateList(ProducListSearchEntity result) {
        if (!cateRefreshEnabled) {
            cateRefreshEnabled = true;
            return;
        }
        recommendCates = result.getRecommendCate();
        cateList = result.getCate();
        recommendCateLayout.removeAllViews();
        cateCount = 0;
        if (recommendCates != null && !recommendCates.isEmpty()) {
            cateCount = 1;
            // at most two recommended categories plus the "more" tag
            cateCount = (recommendCates.size() > 1 ? 2 : recommendCates.size()) + 1;
        }
        cateTitleLayout.setVisibility(cateCount == 0 ? View.GONE : View.VISIBLE);
        int width = cateCount > 0 ? (recommendCateLayout.getWidth() - UITools.dip2px(mContext, cateCount * 10.0F)) / cateCount : 0;
        for (int i = 0; i < cateCount; i++) {
            View cateView = LayoutInflater.from(context).inflate(R.layout.item_catetag, recommendCateLayout, false);
            TextView textView = cateView.findViewById(R.id.recommendCate);
            if (i == cateCount - 1) {
                textView.setText("更多分类...");
                textView.setOnClickListener(this::openDrawerMore);
            } else {
                textView.setText(recommendCates.get(i).getName());
                int position = i;
                textView.setOnClickListener(v -> onCateClick(position, v));
            }
            textView.setWidth(width);
            recommendCateLayout.addView(cateView);
        }
        // Reapplies the current category so the new tag views get the selected style.
        selectCate(selectedCateId, "");
        cateRefreshEnabled = true;
        List<ProducListSearchEntity.CateBean> cates = result.getCate();
        if (cates != null && !cates.isEmpty()) {
            List<MoreCateStyleBean> list = new ArrayList<>();
            Map<Integer, Boolean> map = new HashMap<>();
            int groupCount = 0;
            // The category tree is flattened: a group with children adds a header entry and then
            // its descendants down to four levels, each tagged with the top group id as parentId;
            // a group without children adds a single entry. The integer passed to
            // MoreCateStyleBean marks which of these three kinds the entry is.
            for (int i = 0; i < cates.size(); i++) {
                ProducListSearchEntity.CateBean cateBean = cates.get(i);
                if (cateBean.getChildren() != null && !cateBean.getChildren().isEmpty()) {
                    // only the first group is expanded
                    if (groupCount > 0) {
                        cateBean.setFirst(false);
                        map.put(cateBean.getId(), Boolean.FALSE);
                    } else {
                        map.put(cateBean.getId(), Boolean.TRUE);
                    }
                    list.add(new MoreCateStyleBean(4473925, cateBean));
                    groupCount++;
                    for (ProducListSearchEntity.CateBean.ChildrenBean childrenBean : cateBean.getChildren()) {
                        childrenBean.setParentId(cateBean.getId());
                        list.add(new MoreCateStyleBean(4473926, childrenBean));
                        for (ProducListSearchEntity.CateBean.ChildrenBean childrenBean2 : childrenBean.getChildren()) {
                            childrenBean2.setParentId(cateBean.getId());
                            list.add(new MoreCateStyleBean(4473926, childrenBean2));
                            for (ProducListSearchEntity.CateBean.ChildrenBean childrenBean3 : childrenBean2.getChildren()) {
                                childrenBean3.setParentId(cateBean.getId());
                                list.add(new MoreCateStyleBean(4473926, childrenBean3));
                                for (ProducListSearchEntity.CateBean.ChildrenBean childrenBean4 : childrenBean3.getChildren()) {
                                    childrenBean4.setParentId(cateBean.getId());
                                    list.add(new MoreCateStyleBean(4473926, childrenBean4));
                                }
                            }
                        }
                    }
                } else {
                    list.add(new MoreCateStyleBean(4473924, cateBean));
                }
            }
            if (moreCateTagAdapter == null) {
                moreCateTagAdapter = new MoreCateTagAdapter(context, true, 0, list, map);
                moreCateTagAdapter.setSelectedId(selectedCateId);
                moreCateTagAdapter.setOnCateClickListener(this::onMoreCateSelected);
                menu2Recycler.setAdapter(moreCateTagAdapter);
            } else {
                moreCateTagAdapter.setSelectedId(selectedCateId);
                moreCateTagAdapter.updateData(list);
            }
            menu2Recycler.setVisibility(View.VISIBLE);
        } else {
            menu2Recycler.setVisibility(View.GONE);
        }
    }

    /**
     * Toggles the dialog for a top filter entry. Confirmed selections are copied into
     * filterMapBackup before the dialog is built, and the dialog edits only that copy. The model
     * group gets the model panel, other groups the list dialog. A second tap while open just hides
     * it.
     */
    private void openFilterDialog(ProducListSearchEntity.ScreeningBean screeningBean, int position) {
        // keep a working copy so the dialog can be cancelled
        copyFilterMap(filterMap, filterMapBackup);
        HashMap<String, ProducListSearchEntity.ScreeningBean.ValueBean> map = getFilterBackupMap(screeningBean.getIdStr());
        if (topFilterDialogLayout.getVisibility() == View.GONE) {
            selectTopFilter(position);
            topFilterAdapter.updateItem(screeningBean, false, false);
            topFilterDialogLayout.removeAllViews();
            topFilterDialogLayout.addView(screeningBean.isSHModel() ? createShFilterView()
                    : createFilterDialogView(screeningBean, map));
            topFilterDialogLayout.setVisibility(View.VISIBLE);
            // When the second-discount strip is visible, the app bar is shifted so the sort bar
            // reaches the top and the dialog is not pushed off-screen.
            if (secondDiscountRecycler.getVisibility() == View.VISIBLE) {
                adjustAppBar();
            }
        } else {
            hideFilterDialog();
        }
    }

    /**
     * Binds the model panel in the second drawer; its confirm goes to onShFilterConfirm, and the
     * title row opens that drawer.
     */
    private void bindShFilter() {
        cateModelTitleLayout.setOnClickListener(this::openModelDrawer);
        filterStateHelper.bindFilterView(shFilterBinding, this::onShFilterConfirm);
    }

    /**
     * Common part of both model confirms: stores the model ids as hspid, clears the keyword,
     * commits the working filter copy and hides the top dialog. Marks a user change so collBackup
     * ids are dropped from later requests.
     */
    private void applyShFilter(List<String> idStrings) {
        userFilterChanged = true;
        searchFilter.setHspid(idStrings);
        filterStateHelper.setSelectedHspids(searchFilter.getHspid());
        setKeyword("");
        syncFilterMaps();
        topFilterDialogLayout.setVisibility(View.GONE);
        Statistics.INSTANCE.trackEvent("secondTypeChoose", "", "良品列表页机型选择");
    }

    /**
     * A store with a positive id becomes the shop filter and shows its name and icons; null or a
     * non-positive id clears them. The drawer-closed listener compares the shop id with lastShopId
     * to decide on a reload.
     */
    private void setStore(StoreBean storeBean) {
        if (storeBean != null && storeBean.getId() > 0) {
            searchFilter.setShopId(String.valueOf(storeBean.getId()));
            tvStoreName.setText(storeBean.getName());
            ivStoreStock.setVisibility(View.VISIBLE);
            ivStoreStockDelete.setVisibility(View.VISIBLE);
            return;
        }
        ivStoreStock.setVisibility(View.GONE);
        ivStoreStockDelete.setVisibility(View.GONE);
        searchFilter.setShopId("");
        tvStoreName.setText("");
    }

    /**
     * Builds the top filter bar. The type group, if any, is placed first, the model group replaces
     * the first screening after it, and the filters are taken from that screening onward. The type
     * group itself is shown as a separate horizontal list, as a header or a footer.
     */
    private void setupScreening(boolean isAllSearch, ArrayList<ProducListSearchEntity.SearchTypes> searchTypes,
            ArrayList<ProducListSearchEntity.ScreeningBean> screening,
            ArrayList<ProducListSearchEntity.ModelListBean> modelList) {
        // Works on a copy so inserting the type group and replacing a screening do not alter the
        // caller's list.
        ArrayList<ProducListSearchEntity.ScreeningBean> results = new ArrayList<>();
        results.addAll(screening);
        HashMap<String, ProducListSearchEntity.ScreeningBean.ValueBean> typeMap = new HashMap<>();
        List<ProducListSearchEntity.ScreeningBean.ValueBean> typeList = new ArrayList<>();
        int index = 0;
        CategoryDetailAdapter typeAdapter = null;
        // The type group is synthetic: a ScreeningBean named categoryTitle whose values are the
        // search types. Its confirmed selection is reset to the one type that equals
        // searchFilter's type, stored under categoryTitle so doRefresh never writes it to a coll
        // slot.
        if (searchTypes != null && !searchTypes.isEmpty()) {
            ProducListSearchEntity.ScreeningBean typeScreening = new ProducListSearchEntity.ScreeningBean();
            typeScreening.setValue(new ArrayList<>());
            typeScreening.setName(categoryTitle);
            typeMap = getFilterMap(categoryTitle);
            ProducListSearchEntity.ScreeningBean.ValueBean selectedType = null;
            for (ProducListSearchEntity.SearchTypes type : searchTypes) {
                ProducListSearchEntity.ScreeningBean.ValueBean valueBean = new ProducListSearchEntity.ScreeningBean.ValueBean();
                valueBean.setName(type.getName());
                valueBean.setId("" + type.getType());
                typeScreening.getValue().add(valueBean);
                if (searchFilter.getSearchType().equals(valueBean.getId()) && typeMap != null) {
                    typeMap.clear();
                    typeMap.put(valueBean.getId(), valueBean);
                    selectedType = valueBean;
                }
            }
            typeList.addAll(typeScreening.getValue());
            // the selected type is shown first
            if (selectedType != null) {
                // Swap example: types [A "1", B "2", C "3"] with C selected gives the top list [C,
                // B, A], while typeScreening keeps [A, B, C] for the drawer.
                int selectedIndex = typeList.indexOf(selectedType);
                ProducListSearchEntity.ScreeningBean.ValueBean defaultType = typeList.get(0);
                typeList.set(0, selectedType);
                typeList.set(selectedIndex, defaultType);
            }
            results.add(0, typeScreening);
            index = 1;
            categoryDetailAdapter.setSelectedMap(categoryTitle, typeMap);
            categoryDetailAdapter.setSingleSelect(true);
            categoryDetailAdapter.refreshData(typeScreening.getValue());
            classifyLayout.setVisibility(View.VISIBLE);
        } else {
            classifyLayout.setVisibility(View.GONE);
        }
        int size = results.size();
        topFilterAdapter.removeAllHeaderView();
        topFilterAdapter.removeAllFooterView();
        // An empty result list can only occur when there is no type group and no screening, so the
        // bar is hidden.
        if (size < 1) {
            topFilterRecycler.setVisibility(View.GONE);
            return;
        }
        topFilterRecycler.setVisibility(View.VISIBLE);
        ((RelativeLayout.LayoutParams) topFilterDialogLayout.getLayoutParams()).setMargins(0,
                (int) topFilterRecycler.getY() + SizeUtils.dp2px(40.0F), 0, 0);
        if (classifyLayout.getVisibility() != View.GONE) {
            RecyclerView typeRecycler = new RecyclerView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            typeAdapter = new CategoryDetailAdapter(false, this::onCateSelected, this::onTopTypeSelected);
            typeAdapter.initData(typeList);
            typeAdapter.setSelectedMap(categoryTitle, typeMap);
            typeAdapter.setSingleSelect(true);
            typeAdapter.setOnMoreClickListener(this::onTopTypeMoreClick);
            // In an all-search the type list follows the filters as a footer; otherwise it leads
            // them as a header.
            if (isAllSearch) {
                typeRecycler.setPadding(0, 0, SizeUtils.dp2px(10.0F), 0);
                topFilterAdapter.addFooterView(typeRecycler, -1, LinearLayout.HORIZONTAL);
            } else {
                typeRecycler.setPadding(SizeUtils.dp2px(2.0F), 0, 0, 0);
                topFilterAdapter.addHeaderView(typeRecycler, -1, LinearLayout.HORIZONTAL);
            }
            typeRecycler.setLayoutParams(params);
            typeRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            typeAdapter.attachLayoutManager(typeRecycler.getLayoutManager());
            typeRecycler.setAdapter(typeAdapter);
        }
        // The model state is reset before the new model list is installed below.
        if (modelList != null && !modelList.isEmpty()) {
            filterStateHelper.resetModelState();
            ProducListSearchEntity.ScreeningBean modelScreening = new ProducListSearchEntity.ScreeningBean();
            modelScreening.setValue(new ArrayList<>());
            modelScreening.setName("机型");
            // Needs a screening at index, because it is replaced by the model group.
            results.remove(index);
            results.add(index, modelScreening);
        }
        filterStateHelper.setModelList(modelList);
        ArrayList<ProducListSearchEntity.ScreeningBean> filters = new ArrayList<>();
        // size was taken before the model replacement, which keeps the count unchanged. Starting
        // at index skips the type group when present. Screenings with no values are dropped,
        // except the model group, which is built with an empty value list.
        for (; index < size; index++) {
            ProducListSearchEntity.ScreeningBean screeningBean = results.get(index);
            if (screeningBean.isSHModel() || !CollectionUtils.isEmpty(screeningBean.getValue())) {
                filters.add(screeningBean);
            }
        }
        if (typeAdapter != null) {
            typeAdapter.setFilterCount(filters.size());
        }
        topFilterAdapter.setList(filters);
        // With no type list the count is 0.
        topFilterAdapter.setTypeCount(searchTypes == null ? 0 : searchTypes.size());
    }

    /**
     * True when the list shows type "1" and "2" is pending, or the reverse.
     */
    private boolean isShToAllType() {
        return "1".equals(searchType) && "2".equals(searchFilter.getSearchType())
                || "2".equals(searchType) && "1".equals(searchFilter.getSearchType());
    }

    /**
     * True when the list shows type "1" or "2" and "3" is pending.
     */
    private boolean isShTypeSwitch() {
        return ("1".equals(searchType) || "2".equals(searchType)) && "3".equals(searchFilter.getSearchType());
    }

    /**
     * True when the list shows type "3" and "1" or "2" is pending.
     */
    private boolean isAllToShType() {
        return ("1".equals(searchFilter.getSearchType()) || "2".equals(searchFilter.getSearchType()))
                && "3".equals(searchType);
    }

    /**
     * Reads slot 1 as the marker. Lists of one entry count as empty.
     */
    private boolean isCollEmpty(ArrayList<String> collList) {
        // For ["12","0",...] the result is true; for ["12","5",...] it is false; null also counts
        // as empty.
        if (collList != null && collList.size() > 1) {
            return collList.get(1).equals("0");
        }
        return true;
    }

    /**
     * Prepares a category-driven search: outside type "3", slot 0 takes the selected category; the
     * pending type becomes searchType and searchMode becomes 2. Only with isRefresh true are the
     * confirmed filters dropped and a request sent, with the category id alone in place of the
     * coll. Callers that pass false only update state and reload through another path.
     */
    private void requestList(boolean isRefresh) {
        String cateId;
        if (selectedCateId != -1 && !"3".equals(searchType)) {
            cateId = "" + selectedCateId;
            if (CollectionUtils.isEmpty(collList)) {
                collList.add(0, "" + selectedCateId);
            } else {
                collList.set(0, "" + selectedCateId);
            }
        } else {
            cateId = "0";
        }
        this.searchMode = 2;
        searchType = searchFilter.getSearchType();
        productAdapter.setSearchType(searchType);
        if (isRefresh) {
            filterMap.clear();
            showLoadingDialog();
            presenter.loadProductList(cateId, getKeyword(), productId, 1, searchFilter, true, activityFilterSelected, "");
        }
    }

    /**
     * True when initial and pending types are both in {"1", "2"}, or both "3"; checkFilterChanged
     * restores saved state in that case.
     */
    private boolean isSameSearchType() {
        return ("1".equals(initialSearchType) || "2".equals(initialSearchType))
                && (searchFilter.getSearchType().equals("1") || searchFilter.getSearchType().equals("2"))
                || "3".equals(initialSearchType) && searchFilter.getSearchType().equals("3");
    }

    /**
     * Type "3" reload: confirmed maps are dropped and the coll comes from filterStateHelper
     * instead of collList.
     */
    private void refreshList() {
        filterMap.clear();
        showLoadingDialog();
        presenter.loadProductList(filterStateHelper.getCollString(), getKeyword(), productId, 1, searchFilter, true,
                activityFilterSelected, "");
    }

    private void scrollTop() {
        RecyclerView.LayoutManager layoutManager = contentRecycler.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        // A running fling is stopped first, otherwise it would keep scrolling after the jump.
        if (contentRecycler.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
            contentRecycler.stopScroll();
        }
        layoutManager.scrollToPosition(0);
        scrollY = 0;
        // Hiding the back-to-top button also expands the app bar through resetAppBarOffset.
        animateBackTop(false);
    }

    /**
     * Runs only while no category is chosen (0 or -1). In type "3", with no model chosen, the
     * first recommended model category is taken if filterStateHelper accepts it. Otherwise the
     * first recommended category is taken, unless a keyword is present and name is the brand group
     * id. requestList(false) only updates state; no request is sent here.
     */
    private void autoSelectCate(String name) {
        int cateId = this.selectedCateId;
        if (cateId == 0 || cateId == -1) {
            if (CollectionUtils.isNotEmpty(recommendCatesModel) && "3".equals(searchType) && filterStateHelper.getSelectedId(0) == -1
                    && filterStateHelper.selectCategory(recommendCatesModel.get(0).getId())) {
                cateChanged = true;
                this.selectedCateId = recommendCatesModel.get(0).getId();
                selectedCateName = recommendCatesModel.get(0).getName();
                requestList(false);
                refreshShFilter();
            } else if (CollectionUtils.isNotEmpty(recommendCates) && (!TextUtils.isEmpty(searchKeyword) && !name.equals("" + brandFilterId)
                    || TextUtils.isEmpty(searchKeyword))) {
                selectCate(recommendCates.get(0).getId(), recommendCates.get(0).getName());
                requestList(false);
            }
        }
    }

    /**
     * Shows wish prompts for type "3". Existing prompts are removed first so they are never added
     * twice. With 1 to 5 items in stock the footer prompt is shown: 3 in stock and 2 sold out
     * gives the footer. With none in stock and 4 sold out the header is shown. With 8 in stock and
     * 1 sold out the header is created but not added, because not every item is sold out.
     */
    private void updateWishes() {
        List<ProducListSearchEntity.ProductBean.PorductListEntity> dataList = productAdapter.getProductList();
        if ("3".equals(searchType) && !dataList.isEmpty()) {
            int inStockCount = 0;
            int soldOutCount = 0;
            for (ProducListSearchEntity.ProductBean.PorductListEntity bean : dataList) {
                if (bean.isSoldFlag()) {
                    soldOutCount++;
                    continue;
                }
                inStockCount++;
            }
            if (footerWishesView != null) {
                productAdapter.removeFooterView(footerWishesView);
            }
            if (headerWishesView != null) {
                productAdapter.removeHeaderView(headerWishesView);
            }
            String mascotName = "小九";
            if (inStockCount > 0 && inStockCount < 6) {
                if (footerWishesView == null) {
                    footerWishesView = new SearchWishesPromptView(context);
                    // The inserted name appears only when PriceFormatter.isPririlix() is true.
                    footerWishesView.setPromptText("暂时没有您心仪的成色和规格，您可以点击这里许愿，宝贝上线后"
                            + (!PriceFormatter.isPririlix() ? "" : mascotName) + "将第一时间通知您~");
                }
                footerWishesView.refresh();
                productAdapter.addFooterView(footerWishesView);
                return;
            }
            if (soldOutCount > 0) {
                if (headerWishesView == null) {
                    headerWishesView = new SearchWishesPromptView(context);
                    headerWishesView.setPromptText("您心仪的宝贝暂时缺货了，您可以点击这里许愿，宝贝上架后"
                            + (!PriceFormatter.isPririlix() ? "" : mascotName) + "会第一时间通知您哦！");
                }
                if (soldOutCount == dataList.size()) {
                    productAdapter.addHeaderView(headerWishesView);
                }
            }
        } else {
            if (footerWishesView != null) {
                productAdapter.removeFooterView(footerWishesView);
            }
            if (headerWishesView != null) {
                productAdapter.removeHeaderView(headerWishesView);
            }
        }
    }

    /**
     * Picks an entry from a sort drop-down. Its first order value becomes sortOrder, and
     * onSortChanged stores the item id as sortId and reloads. The menu then collapses with the same animation
     * as hideSortItem.
     */
    private void onSortItemSelected(ProducListSearchEntity.SortBean.ItemBean itemBean, ImageView flagImage,
            LinearLayout content, View v) {
        sortOrder = (Integer) itemBean.getOrder().get(0);
        onSortChanged(itemBean.getId());
        flagImage.setRotation(0.0F);
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.product_detail_fragment_up_out);
        animation.setAnimationListener(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                content.clearAnimation();
                sortDialogLayout.setVisibility(View.GONE);
            }
        });
        content.startAnimation(animation);
        Statistics.INSTANCE.trackEventWithParams("sortProducts", "", "搜索列表排序-" + itemBean.getFullName(), false,
                getTrackParams());
    }

    /**
     * Expands the app bar when it is partly collapsed and resets any toolbar shift with it.
     */
    private void resetAppBarOffset() {
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarBehavior = (AppBarLayout.Behavior) behavior;
            if (appBarBehavior.getTopAndBottomOffset() != 0) {
                appBarBehavior.setTopAndBottomOffset(0);
                if (toolbar.getTranslationY() != 0.0F) {
                    toolbar.setTranslationY(0.0F);
                }
            }
        }
    }

    private void hideSortItem(LinearLayout content, ImageView flagImage, View v) {
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.product_detail_fragment_up_out);
        animation.setAnimationListener(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                content.clearAnimation();
                sortDialogLayout.setVisibility(View.GONE);
                flagImage.setRotation(0.0F);
            }
        });
        content.startAnimation(animation);
    }

    /**
     * Callback from the drawer and type adapters with the title of the tapped group; taps in the
     * type group are ignored, and others may auto-select a category.
     */
    private Unit onCateSelected(String title) {
        if (!title.equals(categoryTitle)) {
            autoSelectCate(title);
        }
        return null;
    }

    /**
     * Confirm in the top-dialog model panel: commits the models and reloads.
     */
    private Unit onShFilterApplied(List<String> idStrings) {
        applyShFilter(idStrings);
        refreshWithFilter(true, true, false);
        return null;
    }

    /**
     * Caps the dialog list at maxHeight: a 1200 px list with an 800 px cap is set to 800, a 500 px
     * list stays 500.
     */
    private static void setDialogHeight(RecyclerView rvList, int maxHeight) {
        ViewGroup.LayoutParams layoutParams = rvList.getLayoutParams();
        if (layoutParams.height == Math.min(rvList.getHeight(), maxHeight)) {
            return; // unchanged: setting it again would ask for yet another layout pass
        }
        layoutParams.height = Math.min(rvList.getHeight(), maxHeight);
        rvList.setLayoutParams(layoutParams);
    }

    /**
     * Tapping a value in the dialog redraws the dialog, drawer and top bar with isReset true.
     */
    private Unit onFilterTitleClick(ProducListSearchEntity.ScreeningBean screeningBean) {
        refreshFilter(screeningBean, false, true);
        return null;
    }

    /**
     * In the type dialog ("关闭", close) the pending type choice in the working copy is replaced by
     * the value for the current searchType before hiding, so closing does not switch type. In
     * other dialogs the button clears that group's working copy, keyed by the idStr in the tag,
     * and redraws; the change is applied only on confirm.
     */
    private void onFilterDialogButton(TextView reset, ProducListSearchEntity.ScreeningBean screeningBean,
            HashMap<String, ProducListSearchEntity.ScreeningBean.ValueBean> map, View view) {
        Object tag = view.getTag();
        if (reset.getText().equals("关闭")) {
            // closing the type dialog restores the current search type
            if (screeningBean.getName().equals(categoryTitle) && !map.isEmpty()) {
                Iterator<String> iterator = map.keySet().iterator();
                map.remove(iterator.hasNext() ? iterator.next() : "");
                for (ProducListSearchEntity.ScreeningBean.ValueBean valueBean : screeningBean.getValue()) {
                    if (valueBean.getId().equals(searchType)) {
                        map.put(valueBean.getId(), valueBean);
                        break;
                    }
                }
            }
            hideFilterDialog();
        } else if (tag instanceof String) {
            filterMapBackup.get((String) tag).clear();
            refreshFilterDefault(true, true);
        }
    }

    /**
     * The presenter is told only when the keyword really changes.
     */
    private void setKeyword(String keyword) {
        if (!this.searchKeyword.equals(keyword)) {
            presenter.setKeywordChanged(true);
        }
        this.searchKeyword = keyword;
    }

    /**
     * Applies the open dialog: hides it, commits the working copy, rebuilds the tags, and for the
     * type group makes its first selected key the pending type. An emptied group may auto-select a
     * category. When checkFilterChanged finds no forced reload, the views are redrawn and
     * doRefresh reloads only if the coll string changed.
     */
    private void onFilterDialogConfirm(ProducListSearchEntity.ScreeningBean screeningBean,
            HashMap<String, ProducListSearchEntity.ScreeningBean.ValueBean> map, View view) {
        topFilterDialogLayout.setVisibility(View.GONE);
        syncFilterMaps();
        refreshSearchTags();
        if (screeningBean.getName().equals(categoryTitle) && !map.isEmpty()) {
            Iterator<String> iterator = map.keySet().iterator();
            if (iterator.hasNext()) {
                String type = iterator.next();
                searchFilter.setSearchType(type);
            }
        }
        if (MapUtils.isEmpty(map)) {
            autoSelectCate(screeningBean.getIdStr());
        }
        boolean isFilterChanged = isFilterChanged();
        if (!isFilterChanged) {
            refreshFilterDefault(true, false);
        }
        refreshWithFilter(isFilterChanged, true, false);
    }

    /**
     * putAll copies references, so after this both outer maps share the same inner maps until
     * openFilterDialog makes a fresh copy.
     */
    private void syncFilterMaps() {
        filterMap.clear();
        filterMap.putAll(filterMapBackup);
    }

    /**
     * Type tapped in the drawer list: it becomes pending and the store row follows it, since the
     * store filter exists only for type "1".
     */
    private Unit onBrandCateSelected(String cate, String type) {
        if (cate.equals(categoryTitle)) {
            searchFilter.setSearchType(type);
            updateBrandsVisibility(type);
        }
        return null;
    }

    private void selectTopFilter(int position) {
        TopFilterAdapter adapter = topFilterAdapter;
        if (adapter != null) {
            adapter.setSelectedPosition(position);
        }
    }

    /**
     * "More" in the drawer type list: reloads with filter data only when checkFilterChanged asks
     * for a forced reload.
     */
    private void onCateMoreClick(View v) {
        if (checkFilterChanged(true, true)) {
            loadProducts(true, activityFilterSelected, true);
        }
    }

    private void onStoreSelect(View v) {
        showStoreDialog();
    }

    /**
     * Before any user change, when the original coll carried extra filter ids, each filter slot i
     * (2 up to the last three slots) is matched with screening i - 1. Ids that the screening lists
     * are removed and the rest stored in collBackup: "5_7_9" against values 5 and 7 leaves "9",
     * and if all ids are known the slot becomes "0". Slots holding only "0" and screenings with no
     * values are left as they are.
     */
    private void adjustColl(ArrayList<ProducListSearchEntity.ScreeningBean> screenings) {
        if (!userFilterChanged && hasExtraColl() && !CollectionUtils.isEmpty(screenings) && screenings.size() > 1) {
            for (int i = 2; i < collOriginal.size() - 3; i++) {
                // Stops once a slot has no screening left to match.
                if (i > screenings.size()) {
                    return;
                }
                ProducListSearchEntity.ScreeningBean screeningBean = screenings.get(i - 1);
                if (!CollectionUtils.isEmpty(screeningBean.getValue())) {
                    ArrayList<String> ids = new ArrayList<>(Arrays.asList(collOriginal.get(i).split("_")));
                    String field = "0";
                    if (ids.size() != 1 || !ids.get(0).equals("0")) {
                        // keep only the ids that the current screening does not know
                        for (ProducListSearchEntity.ScreeningBean.ValueBean item : screeningBean.getValue()) {
                            if (ids.contains(item.getId())) {
                                ids.remove(item.getId());
                            }
                        }
                        StringBuilder builder = new StringBuilder();
                        for (String id : ids) {
                            builder.append(id);
                            builder.append("_");
                        }
                        String colField = builder.toString();
                        if (colField.endsWith("_")) {
                            colField = colField.substring(0, colField.length() - 1);
                        }
                        if (!TextUtils.isEmpty(colField)) {
                            field = colField;
                        }
                        collBackup.set(i, field);
                    }
                }
            }
        }
    }

    /**
     * Clears the store and asks the presenter to refresh the result count shown in the drawer.
     */
    private void onStoreClear(View v) {
        setStore(null);
        presenter.refreshFilterCount();
    }

    /**
     * Opens the store picker preset with the current shop id; a pick goes through setStore. The
     * helper and its area listener are created once, and the listener is unregistered in
     * onDestroy.
     */
    private void showStoreDialog() {
        String store = searchFilter.getShopId();
        if (TextUtils.isEmpty(store)) {
            store = "";
        }
        if (storeDialogHelper == null) {
            storeDialogHelper = new CartChoseStoreDialogHelper(context, store, "", "", 0, false, "", false,
                    new CartChoseStoreDialogHelper.StoreCallback() {
                @Override
                public void onSelected(@NonNull StoreBean storeBean) {
                    setStore(storeBean);
                }

                @Override
                public void onLocated(@NonNull StoreBean storeBean) {}
            });
            storeAreaListener = new CartStoreAreaListener(storeDialogHelper);
            OnAreaChangedListener.register(storeAreaListener);
        }
        storeDialogHelper.show(store);
    }

    private void closeDrawerMore(View v) {
        drawerLayout.closeDrawer(rightMenu2Layout);
    }

    /**
     * Rebuilds the toolbar search area. With no keyword and no selections it shows a hint from
     * AppConfig "search_key"; that list always has one entry, so flipping is stopped. Otherwise it
     * shows removable tags: the keyword, then the category (only when a keyword exists), then the
     * confirmed values, each also added to keywordList for tracking.
     */
    private void refreshSearchTags() {
        searchFlipper.removeAllViews();
        keywordList.clear();
        rebuildFilterTags();
        if (StringUtils.isEmpty(searchKeyword) && selectedValues.isEmpty()) {
            List<String> searchTagList = new ArrayList<>();
            searchTagList.add(AppConfig.getString("search_key",
                    "搜索" + getString(R.string.comp_pririlix_short_name) + "商品"));
            for (String keyword : searchTagList) {
                View searchItemView = LayoutInflater.from(context).inflate(R.layout.item_search_text, null);
                ((TextView) searchItemView.findViewById(R.id.tv_search_text)).setHint(keyword);
                searchItemView.setTag(keyword);
                searchFlipper.addView(searchItemView);
            }
            Animation animIn = AnimationUtils.loadAnimation(context, R.anim.search_in);
            Animation animOut = AnimationUtils.loadAnimation(context, R.anim.search_out);
            searchFlipper.setInAnimation(animIn);
            searchFlipper.setOutAnimation(animOut);
            if (searchTagList.size() > 1) {
                searchFlipper.setDisplayedChild(AppConfig.getInt("search_key_index", 0));
                searchFlipper.startFlipping();
            } else {
                searchFlipper.stopFlipping();
            }
        } else {
            List<ProducListSearchEntity.ScreeningBean.ValueBean> searchTags = new ArrayList<>();
            if (!StringUtils.isEmpty(searchKeyword)) {
                searchTags.add(new ProducListSearchEntity.ScreeningBean.ValueBean("keyword", searchKeyword));
                if (!StringUtils.isEmpty(selectedCateName)) {
                    searchTags.add(new ProducListSearchEntity.ScreeningBean.ValueBean("category", selectedCateName));
                }
            }
            searchTags.addAll(selectedValues);
            HorizontalScrollView searchTagScrollView = (HorizontalScrollView) LayoutInflater.from(context)
                    .inflate(R.layout.layout_search_text_tag, searchFlipper, false);
            LinearLayout tagLinearLayout = searchTagScrollView.findViewById(R.id.ll_search_text_tag);
            tagLinearLayout.setOnClickListener(this::onSearchTagsClick);
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            for (int i = 0; i < searchTags.size(); i++) {
                keywordList.add(searchTags.get(i).getName());
                ItemSearchTextTagBinding binding = ItemSearchTextTagBinding.inflate(layoutInflater, tagLinearLayout, true);
                binding.tvSearchTag.setText(searchTags.get(i).getName());
                binding.getRoot().setOnClickListener(v -> onSearchTagRemove(searchTags, tagLinearLayout, v));
            }
            // Without a keyword an empty first entry is added, so keywordList still starts at the
            // keyword position.
            if (StringUtils.isEmpty(searchKeyword) && !keywordList.isEmpty()) {
                keywordList.add(0, "");
            }
            searchTagScrollView.post(() -> scrollTagsRight(searchTagScrollView));
            searchFlipper.addView(searchTagScrollView);
            searchFlipper.stopFlipping();
        }
    }

    /**
     * Switches between a staggered grid of spanCount columns and a single column, then jumps to
     * the top and relayouts both the list and the coordinator.
     */
    private void switchStyle() {
        if (productAdapter.isLinear()) {
            productAdapter.changeLayoutManager(new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL));
            layoutTypeBtn.setImageResource(R.mipmap.ic_change_linear_gray);
        } else {
            productAdapter.changeLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
            layoutTypeBtn.setImageResource(R.mipmap.ic_change_grid_gray);
        }
        scrollTop();
        contentRecycler.requestLayout();
        coordinatorLayout.requestLayout();
    }

    private boolean onFilterTouch(View v, MotionEvent event) {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(etLowest.getWindowToken(), 0);
        return false;
    }

    /**
     * Sets the category and its label ("已选：" means selected). A given name is shown as is; 0 or -1
     * clears the label, and -1 also resets coll slot 0 to "0". Type "3" stops there. Otherwise the
     * recommended tags are restyled, excluding the "more" tag, and the cate tree is searched up to
     * four levels for the id, whose name then replaces the label and selectedCateName.
     */
    private void selectCate(int categoryId, String name) {
        if (this.selectedCateId != categoryId) {
            cateChanged = true;
        }
        this.selectedCateId = categoryId;
        this.selectedCateName = name;
        MoreCateTagAdapter adapter = moreCateTagAdapter;
        if (adapter != null) {
            adapter.setSelectedId(categoryId);
            moreCateTagAdapter.notifyDataSetChanged();
        }
        if (!StringUtils.isEmpty(name)) {
            checkedCateText.setText("已选：" + name);
        } else if (categoryId == 0) {
            checkedCateText.setText("");
        } else if (categoryId == -1) {
            checkedCateText.setText("");
            if (!collList.isEmpty() && !collList.get(0).equals("0")) {
                collList.set(0, "0");
            }
        }
        if ("3".equals(searchType)) {
            return;
        }
        for (int i = 0; i < cateCount - 1; i++) {
            TextView textView = (TextView) recommendCateLayout.getChildAt(i);
            if (categoryId == recommendCates.get(i).getId()) {
                textView.setBackgroundResource(R.drawable.cornerbg_filter_item_selected);
                textView.setTextColor(getResources().getColor(R.color.es_red1));
            } else {
                textView.setBackgroundResource(R.drawable.cornerbg_filter_item_unselected);
                textView.setTextColor(getResources().getColor(R.color.es_b));
            }
        }
        if (CollectionUtils.isEmpty(cateList)) {
            return;
        }
        for (ProducListSearchEntity.CateBean item : cateList) {
            if (categoryId == item.getId()) {
                checkedCateText.setText("已选：" + item.getName());
                this.selectedCateName = item.getName();
                break;
            }
            if (item.getChildren() == null) {
                continue;
            }
            for (ProducListSearchEntity.CateBean.ChildrenBean subItem : item.getChildren()) {
                if (categoryId == subItem.getId()) {
                    checkedCateText.setText("已选：" + subItem.getName());
                    this.selectedCateName = subItem.getName();
                    return;
                }
                for (ProducListSearchEntity.CateBean.ChildrenBean subItem2 : subItem.getChildren()) {
                    if (categoryId == subItem2.getId()) {
                        checkedCateText.setText("已选：" + subItem2.getName());
                        this.selectedCateName = subItem2.getName();
                        return;
                    }
                    for (ProducListSearchEntity.CateBean.ChildrenBean subItem3 : subItem2.getChildren()) {
                        if (categoryId == subItem3.getId()) {
                            checkedCateText.setText("已选：" + subItem3.getName());
                            this.selectedCateName = subItem3.getName();
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears the drawer state: store, price fields, every confirmed group except types, the
     * category, and in type "3" the models and hspid. Nothing is requested here; the reload
     * happens when the drawer closes.
     */
    private void onResetClick(View v) {
        setStore(null);
        userFilterChanged = true;
        etLowest.setText("");
        etHighest.setText("");
        for (Map.Entry<String, LinkedHashMap<String, ProducListSearchEntity.ScreeningBean.ValueBean>> item : filterMap.entrySet()) {
            if (!item.getKey().equals(categoryTitle)) {
                item.getValue().clear();
            }
        }
        selectCate(-1, "");
        refreshFilterDefault(true, false);
        if ("3".equals(searchType) && filterStateHelper.hasSelectedModel()) {
            filterStateHelper.clearSelection();
            filterStateHelper.clearModel();
            searchFilter.setHspid(null);
            refreshShFilter();
        }
        presenter.refreshFilterCount();
    }

    /**
     * Keeps the drawer open with a toast when both prices are set and the lower one is larger, for
     * example 500 and 300; either field may be empty. Closing the drawer triggers the reload
     * through the drawer listener.
     */
    private void onPriceConfirm(View v) {
        String startPrice = etLowest.getText().toString();
        String endPrice = etHighest.getText().toString();
        if (!TextUtils.isEmpty(startPrice) && !TextUtils.isEmpty(endPrice)
                && PriceFormatter.parseDouble(startPrice) > PriceFormatter.parseDouble(endPrice)) {
            CommonToast.showToast(context, "最低价不能大于最高价");
            return;
        }
        drawerLayout.closeDrawer(rightFilterLayout, true);
    }

    /**
     * Hides the divider and anchors the brand name to the right of the large logo.
     */
    private void setupBrandsHeader() {
        ConstraintLayout header = findViewById(R.id.layout_brands_header);
        findViewById(R.id.item_line).setVisibility(View.GONE);
        ConstraintSet set = new ConstraintSet();
        set.clone(header);
        set.connect(R.id.text_brands_name, ConstraintSet.LEFT, R.id.image_large_brands, ConstraintSet.RIGHT);
        set.applyTo(header);
    }

    /**
     * Selection source for the top bar. The model group gets a one-entry map with the chosen
     * category name keyed by the group name, or an empty map. Other groups read the confirmed map,
     * registering every top-bar group first when filterMap is empty so the group order matches the
     * bar, or the working copy when isBackup is true.
     */
    private HashMap getFilterItemMap(ProducListSearchEntity.ScreeningBean bean, Boolean isBackup) {
        if (bean.isSHModel()) {
            String categoryName = filterStateHelper.getSelectedCategoryName();
            HashMap<String, ProducListSearchEntity.ScreeningBean.ValueBean> result = new HashMap<>();
            if (!TextUtils.isEmpty(categoryName)) {
                ProducListSearchEntity.ScreeningBean.ValueBean valueBean = new ProducListSearchEntity.ScreeningBean.ValueBean();
                valueBean.setName(categoryName);
                result.put(bean.getName(), valueBean);
            }
            return result;
        }
        if (!isBackup) {
            if (filterMap == null || filterMap.isEmpty()) {
                for (ProducListSearchEntity.ScreeningBean item : topFilterAdapter.getData()) {
                    getFilterMap(item.getIdStr());
                }
            }
        }
        return isBackup ? getFilterBackupMap(bean.getIdStr()) : getFilterMap(bean.getIdStr());
    }

    /**
     * Ad tabs, when present, replace the brand header. Without tabs the ad area is hidden and the
     * brand header comes back only if its tag is "1". Each change goes through
     * setVisibilityAndUpdate so the sort bar background follows.
     */
    private void bindTopAdv(ProductSearchTopAdBean topAdBean) {
        if (topAdBean != null && !CollectionUtils.isEmpty(topAdBean.getTabs())) {
            if (brandsLayout.getVisibility() == View.VISIBLE) {
                setVisibilityAndUpdate(brandsLayout, View.GONE);
            }
            topAdvBinding.ivTabIcon.setVisibility(!TextUtils.isEmpty(topAdBean.getTabIcon()) ? View.VISIBLE : View.GONE);
            ImageLoader.load(topAdBean.getTabIcon(), topAdvBinding.ivTabIcon);
            topAdvBinding.ivTabIcon.setOnClickListener(v -> onTopAdvClick(topAdBean, v));
            if (topAdvAdapter == null) {
                topAdvAdapter = new ProductSearchTopAdvAdapter();
                topAdvBinding.rvAdv.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
                topAdvBinding.rvAdv.setAdapter(topAdvAdapter);
            }
            if (topAdvTabAdapter == null) {
                topAdvTabAdapter = new ProductSearchTopAdvTabAdapter(topAdvAdapter);
                topAdvBinding.rvTab.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
                topAdvBinding.rvTab.setAdapter(topAdvTabAdapter);
            }
            topAdvTabAdapter.setList(topAdBean.getTabs());
            setVisibilityAndUpdate(topAdvBinding.getRoot(), View.VISIBLE);
            return;
        }
        setVisibilityAndUpdate(topAdvBinding.getRoot(), View.GONE);
        if (brandsLayout.getVisibility() == View.GONE && "1".equals(brandsLayout.getTag())) {
            setVisibilityAndUpdate(brandsLayout, View.VISIBLE);
        }
    }

    private void onTopFilterItemClick(BaseQuickAdapter adapter, View view, int position) {
        openFilterDialog((ProducListSearchEntity.ScreeningBean) topFilterAdapter.getData().get(position), position);
    }

    /**
     * The sort bar is a plain white strip when no header is shown above it, and uses the
     * rounded-top background otherwise.
     */
    private void updateSortBackground() {
        if (topAdvBinding.getRoot().getVisibility() == View.GONE && brandsLayout.getVisibility() == View.GONE
                && secondDiscountLayout.getVisibility() == View.GONE) {
            sortLayout.setBackgroundColor(Color.WHITE);
        } else {
            sortLayout.setBackgroundResource(R.drawable.zxing_top_corner_bg_white12);
        }
    }

    /**
     * Type tapped in the drawer filter list becomes pending; other groups are ignored here.
     */
    private Unit onDrawerTypeSelected(String cate, String type) {
        if (cate.equals(categoryTitle)) {
            searchFilter.setSearchType(type);
        }
        return null;
    }

    /**
     * Replaces copy's content with origin's; a null on either side leaves both unchanged.
     */
    private void copyList(List<String> origin, List<String> copy) {
        if (origin != null && copy != null) {
            copy.clear();
            for (String item : origin) {
                copy.add(item);
            }
        }
    }

    /**
     * Load more goes through doRefresh so the coll is rebuilt from the current selections before
     * the next page is fetched.
     */
    private void onLoadMore() {
        refreshWithFilter(false, false, true);
    }

    /**
     * Copies group by group into new inner maps, each value passed through ValueBean.getBean, so
     * later edits of copy's inner maps do not touch origin's maps.
     */
    private void copyFilterMap(LinkedHashMap<String, LinkedHashMap<String, ProducListSearchEntity.ScreeningBean.ValueBean>> origin,
            LinkedHashMap<String, LinkedHashMap<String, ProducListSearchEntity.ScreeningBean.ValueBean>> copy) {
        if (origin != null && copy != null) {
            copy.clear();
            for (Map.Entry<String, LinkedHashMap<String, ProducListSearchEntity.ScreeningBean.ValueBean>> item : origin.entrySet()) {
                LinkedHashMap<String, ProducListSearchEntity.ScreeningBean.ValueBean> map = new LinkedHashMap<>();
                for (Map.Entry<String, ProducListSearchEntity.ScreeningBean.ValueBean> item2 : item.getValue().entrySet()) {
                    map.put(item2.getKey(), ProducListSearchEntity.ScreeningBean.ValueBean.getBean(item2.getValue()));
                }
                copy.put(item.getKey(), map);
            }
        }
    }

    private void closeTopFilterImmediately(View v) {
        hideFilterDialog();
    }

    /**
     * Result of a page request. Page 1 adopts the server's layout style unless the intent fixed
     * one. A refresh clears extra rows, inserts the leaderboard when the layout gives a position
     * of 0 or more and it has data, and replaces the list; load more appends. An empty refresh
     * shows the empty state, an empty load more only a toast, "搜索不到更多产品" (no more products).
     */
    @Override
    public void onProductListLoaded(ProducListSearchEntity.ProductBean responseData, LeaderBoard leaderBoard,
            ProducListSearchEntity.LayoutBean layoutBean) {
        ArrayList<ProducListSearchEntity.ProductBean.PorductListEntity> products = responseData.getPorductList();
        dismissLoading();
        if (products != null && !products.isEmpty()) {
            if (responseData.getCurrentPage() == 1 && responseData.getStyle() != listStyle
                    && !getIntent().hasExtra("style")) {
                listStyle = responseData.getStyle();
                switchStyle();
            }
            productAdapter.setLoadState(hasMorePages(), responseData.isGuessLike());
            if (isRefresh) {
                productAdapter.clearExtraItems();
                if (layoutBean != null && layoutBean.getLeaderboardPosition() >= 0 && leaderBoard != null
                        && leaderBoard.isDataNotEmpty()) {
                    productAdapter.insertLeaderBoard(5, layoutBean.getLeaderboardPosition(), leaderBoard, false);
                }
                productAdapter.setProducts(products);
                onGuessLikeChanged(responseData.isGuessLike());
            } else {
                productAdapter.addData(products);
            }
            updateWishes();
            if (isRefresh) {
                scrollTop();
            }
            showEmptyState(false, false);
        } else if (isRefresh) {
            showEmptyState(false, true);
        } else {
            CommonToast.showTip(this, "搜索不到更多产品");
        }
        // The item decoration is added once, on the first result.
        if (contentRecycler.getItemDecorationCount() == 0) {
            contentRecycler.addItemDecoration(new ProductSearchItemDecoration(SpanCountUtils.getSpanCount()));
        }
    }

    @Override
    @NonNull
    public Map<String, Object> getTrackParams() {
        Map<String, Object> data = new HashMap<>();
        if (keywordList.size() > 0) {
            data.put("keyword", keywordList);
        }
        return data;
    }

    /**
     * Joins the slots with "-", padding short lists to five after slot 0. ["12"] gives
     * "12-0-0-0-0"; ["12","3"] gives "12-" then "0-0-0-" then "3", so "12-0-0-0-3". An empty list
     * gives "0-0-0-0-0_0".
     */
    @Override
    public String getCollString() {
        StringBuilder builder = new StringBuilder();
        int size = collList.size();
        int missing = 5 - size;
        for (int i = 0; i < size; i++) {
            builder.append(collList.get(i));
            if (i < size - 1) {
                builder.append("-");
            }
            // pad short colls after the category id
            if (i == 0 && size < 5) {
                for (int j = 0; j < missing; j++) {
                    builder.append(size > 1 ? "0-" : "-0");
                }
            }
        }
        if (collList.isEmpty()) {
            builder.append("0-0-0-0-0_0");
        }
        new StringBuilder().append("getCollString: ").append(builder);
        return builder.toString();
    }

    public void dismissLoading() {
        LoadingDialog dialog = this.dialog;
        if (dialog != null) {
            SafeDialogUtils.INSTANCE.dismiss(dialog);
        }
    }

    /**
     * A failed first load shows the error state, which also hides the filter and sort bars; a
     * failed load more only ends the footer.
     */
    @Override
    public void onLoadFailed(boolean isLoadMore) {
        dismissLoading();
        productAdapter.getLoadMoreModule().loadMoreComplete();
        if (!isLoadMore) {
            showEmptyState(true, true);
        }
    }

    protected ArrayList<String> getCollList() {
        if (collList == null) {
            collList = new ArrayList<>();
        }
        return collList;
    }

    /**
     * Default coll for filterCount groups: with no category and 2 groups it is
     * ["0","0","0","0","0","0_0"], matching the slot layout updateSortColl and doRefresh expect.
     */
    protected ArrayList<String> buildDefaultColl(int filterCount) {
        ArrayList<String> list = new ArrayList<>();
        if (selectedCateId == -1) {
            list.add("0");
        } else {
            list.add("" + selectedCateId);
        }
        for (int i = 0; i < filterCount; i++) {
            list.add("0");
        }
        list.add("0");
        list.add("0");
        list.add("0_0");
        return list;
    }

    /**
     * Mode 2 (set by setSearchParams and requestList) sends the keyword; mode 1 (set by setColl)
     * and any other mode send none.
     */
    public String getKeyword() {
        int mode = this.searchMode;
        if (mode == 1) {
            return "";
        }
        if (mode == 2) {
            return searchKeyword;
        }
        return "";
    }

    /**
     * Writes sort into slot size - 3 and order into slot size - 2: [12,0,0,0,0,0_0] with sort 3
     * and order 1 becomes [12,0,0,3,1,0_0]. Lists shorter than 4 are left alone.
     */
    @Override
    public void updateSortColl(int sort, int order) {
        int size = collList.size();
        if (size < 4) {
            return;
        }
        int sortIndex = size - 3;
        collList.remove(sortIndex);
        collList.add(sortIndex, "" + sort);
        size -= 2;
        collList.remove(size);
        collList.add(size, "" + order);
    }

    /**
     * Shows the second-discount strip and requests image marks for its ids, joined with a trailing
     * comma and flagged as second-discount; an empty list hides the strip.
     */
    @Override
    public void onSecondDiscountGoods(List<ProducListSearchEntity.SecondDiscountGoodBean> secondDiscountGoodBeans) {
        if (secondDiscountGoodBeans != null && !secondDiscountGoodBeans.isEmpty()) {
            setVisibilityAndUpdate(secondDiscountLayout, View.VISIBLE);
            if (secondDiscountAdapter == null) {
                secondDiscountAdapter = new ProductSearchSecondDiscountGoodAdapter();
                secondDiscountRecycler.setAdapter(secondDiscountAdapter);
            }
            secondDiscountAdapter.setList(secondDiscountGoodBeans);
            StringBuilder builder = new StringBuilder();
            for (ProducListSearchEntity.SecondDiscountGoodBean item : secondDiscountGoodBeans) {
                builder.append(item.getId());
                builder.append(",");
            }
            presenter.loadImageMarks(builder.toString(), true);
        } else {
            setVisibilityAndUpdate(secondDiscountLayout, View.GONE);
        }
    }

    protected boolean hasMorePages() {
        return currentPage < totalPages;
    }

    @Override
    public void onSpecialPrices(ArrayList<SpaciaPriceEntity> priceList) {
        productAdapter.updateSpecialPrices(priceList);
    }

    @Override
    public boolean isTrackEnabled() {
        return TrackHelper.isTrackEnabled(this);
    }

    /**
     * Image marks are applied only for type "3", to the strip or the main list depending on the
     * flag.
     */
    @Override
    public void onImageMarks(ArrayList<ProductImageMarkBean> list, boolean isSecondDiscount) {
        if (!"3".equals(searchType)) {
            return;
        }
        if (isSecondDiscount) {
            secondDiscountAdapter.updateImageMarks(list);
        } else {
            productAdapter.updateImageMarks(list);
        }
    }

    /**
     * Redraws every filter view from the current maps: one drawer row when the screening is found
     * (position + 1 for the header), else the whole drawer; the open dialog list; the top bar when
     * visible; and the model strip.
     */
    public void refreshFilter(ProducListSearchEntity.ScreeningBean screeningBean, boolean isFilterChange, boolean isReset) {
        if (drawerFilterAdapter != null) {
            int index;
            if (screeningBean != null) {
                index = drawerFilterAdapter.getDataList().indexOf(screeningBean);
            } else {
                index = -1;
            }
            if (index >= 0) {
                // +1 for the drawer header
                drawerFilterAdapter.notifyItemChanged(index + 1);
            } else {
                drawerFilterAdapter.notifyDataSetChanged();
            }
        }
        if (topFilterDialogLayout.getVisibility() == View.VISIBLE) {
            if (topFilterDialogAdapter != null) {
                topFilterDialogAdapter.notifyDataSetChanged();
            }
        }
        if (topFilterRecycler.getVisibility() == View.VISIBLE) {
            topFilterAdapter.updateItem(screeningBean, isReset, isFilterChange);
        }
        refreshShFilter();
    }

    /**
     * Builds the tracked page path, for example
     * "app/native/productList?coll=12-0-0-0-0&keyword=phone&searchType=1&productId=5"; productId
     * and hspid are appended only when non-empty.
     */
    @Override
    @NotNull
    public String getTrackPath() {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(productId)) {
            builder.append("&productId=");
            builder.append(productId);
        }
        String hspid = filterStateHelper.getHspidString();
        if (!TextUtils.isEmpty(hspid)) {
            builder.append("&hspid=");
            builder.append(hspid);
        }
        return String.format("app/native/productList?coll=%s&keyword=%s&searchType=%s%s", getCollString(), getKeyword(),
                searchType, builder);
    }

    public void refreshFilterDefault(boolean isFilterChange, boolean isReset) {
        refreshFilter(null, isFilterChange, isReset);
    }

    protected void setSort(int sortId, int order) {
        this.sortId = sortId;
        sortOrder = order;
    }

    /**
     * Registers one confirmed group per screening in screening order, then restores selections
     * from the coll when it holds filters, or installs a default coll when it does not. Example:
     * screenings [brand, color, size] and coll ["12","5","0","0","0_0"] give a target of 3 + 3 + 1
     * = 7 slots, so two "0" are inserted at index 2, and slot 1 "5" marks brand value 5 as
     * selected.
     */
    public void initFilterMaps(ArrayList<ProducListSearchEntity.ScreeningBean> list) {
        for (ProducListSearchEntity.ScreeningBean screeningBean : list) {
            getFilterMap(screeningBean.getIdStr());
        }
        if (searchMode != 2 && !this.collList.isEmpty() || !isCollEmpty(this.collList)) {
            if ((searchMode == 1 || !isCollEmpty(this.collList)) && !list.isEmpty()) {
                ArrayList<String> collList = this.collList;
                if (collList != null && !collList.isEmpty()) {
                    // One more slot is expected when the first screening is not "品牌" (brand).
                    int collSize = list.size() + 3 + 1 + (!list.get(0).getName().equals("品牌") ? 1 : 0);
                    if (this.collList.size() < collSize) {
                        ArrayList<String> padding = new ArrayList<>();
                        int count = collSize - this.collList.size();
                        for (int i = 0; i < count; i++) {
                            padding.add("0");
                        }
                        ArrayList<String> current = this.collList;
                        // Padding goes in front of the last three slots, or at the end of a list
                        // with 3 or fewer slots.
                        current.addAll(current.size() > 3 ? this.collList.size() - 3 : this.collList.size(), padding);
                    }
                    for (int i = 1; i <= list.size() && i < this.collList.size(); i++) {
                        String[] ids;
                        if (this.collList.get(i).contains("_")) {
                            ids = this.collList.get(i).split("_");
                        } else {
                            ids = new String[]{this.collList.get(i)};
                        }
                        ProducListSearchEntity.ScreeningBean screeningBean = list.get(i - 1);
                        for (ProducListSearchEntity.ScreeningBean.ValueBean valueBean : screeningBean.getValue()) {
                            for (String id : ids) {
                                if (id.equals(valueBean.getId())) {
                                    getFilterMap(screeningBean.getIdStr()).put(valueBean.getId(), valueBean);
                                }
                            }
                        }
                    }
                }
            }
        } else {
            ArrayList<String> defaultColl = buildDefaultColl(list.size());
            this.collList.clear();
            this.collList.addAll(defaultColl);
        }
        // The first filter state seen is kept as the saved state for returning to the initial
        // type.
        if (savedFilterMap.isEmpty()) {
            copyFilterMap(filterMap, savedFilterMap);
        }
        refreshSearchTags();
    }

    /**
     * Applies an image-screen choice. A value goes into its confirmed group. A tile selects its
     * category (state only) and adds its brand value, then its screen value; because of ||, each
     * later put is tried only while nothing has been added yet. A reload follows only when
     * something was added.
     */
    protected void applyImageScreen(ProducListSearchEntity.ScreeningBean.ValueBean valueBean,
            ProducListSearchEntity.ImageScreenBean imageScreenBean) {
        boolean isFilterConfirm = putFilterValue(valueBean);
        if (valueBean != null) {
            onCateSelected(valueBean.getId());
        }
        if (imageScreenBean != null) {
            selectCate(imageScreenBean.getCid(), imageScreenBean.getName());
            requestList(false);
            isFilterConfirm = isFilterConfirm || putFilterValue(imageScreenBean.getBrandValue())
                    || putFilterValue(imageScreenBean.getScrentValue());
        }
        if (isFilterConfirm) {
            refreshWithFilter(false, true, false);
        }
    }

    public void refreshProducts(boolean showDialog) {
        loadProducts(showDialog, activityFilterSelected, false);
    }

    /**
     * Page-1 load: writes the sort into the coll, remembers the coll string for doRefresh's change
     * check, and requests with the current keyword and searchFilter.
     */
    public void loadProducts(boolean showDialog, boolean isActivityFilter, boolean needFilter) {
        updateSortColl(sortId, sortOrder);
        if (showDialog) {
            showLoadingDialog();
        }
        isRefresh = true;
        currentPage = 1;
        lastColl = getCollString();
        presenter.loadProductList(getCollString(), getKeyword(), productId, 1, searchFilter, needFilter,
                isActivityFilter, "");
    }

    @Override
    public void onProductsUpdated(ArrayList<ProducListSearchEntity.ProductBean.PorductListEntity> list) {
        productAdapter.updateProducts(list);
    }

    /**
     * Not a pure query: through checkFilterChanged it may reset filters, adopt the pending type or
     * request new filter data.
     */
    protected boolean isFilterChanged() {
        return checkFilterChanged(false, true);
    }

    /**
     * Non all-search results show either the "没有找到与…相关的商品" (no products matched) message with the
     * analyzer terms in bold red, or nothing. A model list switches the second drawer to model
     * mode, seeding selections from the coll when none exist; otherwise the drawer lists
     * categories via updateCateList.
     */
    @Override
    public void onSearchEntityLoaded(ProducListSearchEntity result, boolean isAllSearch) {
        if (!isAllSearch) {
            if (result.getAnalyzer() != null && !result.getAnalyzer().isEmpty()) {
                analyzerText.setVisibility(View.VISIBLE);
                StringBuilder builder = new StringBuilder();
                SpanUtils spanUtils = SpanUtils.with(analyzerText).append("没有找到与").append("“" + searchKeyword + "”").setBold()
                        .append("相关的商品，根据关键词为您推荐：");
                for (int i = 0; i < result.getAnalyzer().size(); i++) {
                    builder.append((String) result.getAnalyzer().get(i));
                    builder.append(" ");
                }
                spanUtils.append(builder.toString().trim()).setForegroundColor(ContextCompat.getColor(mContext, R.color.es_red1)).setBold().create();
            } else {
                analyzerText.setVisibility(View.GONE);
            }
        }
        List<ProducListSearchEntity.ModelListBean> modelList = result.getModelList();
        if (modelList != null && !modelList.isEmpty()) {
            filterStateHelper.setModelList(modelList);
            if (filterStateHelper.getSelectedModels().isEmpty()) {
                filterStateHelper.initFromColl(modelList, collList);
            }
            modelCateLayout.setVisibility(View.VISIBLE);
            normalCateLayout.setVisibility(View.GONE);
            titleMenu2.setTextSize(14.0F);
            titleMenu2.setText("分类 · 品牌 · 机型");
            shFilterBinding.getRoot().setVisibility(View.VISIBLE);
            menu2Recycler.setVisibility(View.GONE);
            recommendCatesModel = result.getRecommendCate();
            bindShFilter();
        } else {
            modelCateLayout.setVisibility(View.GONE);
            normalCateLayout.setVisibility(View.VISIBLE);
            titleMenu2.setTextSize(12.0F);
            titleMenu2.setText("选择分类");
            shFilterBinding.getRoot().setVisibility(View.GONE);
            menu2Recycler.setVisibility(View.VISIBLE);
            updateCateList(result);
        }
    }

    /**
     * Only acts when the pending type differs from searchType; otherwise returns false. It resets
     * the sort, promotion flag and tags, snapshots or restores coll and filters, adopts the
     * pending type and strips type words from the keyword. It returns true when the caller should
     * force a reload; when new filter data is requested instead it returns false.
     */
    protected boolean checkFilterChanged(boolean isFilterConfirm, boolean checkTypeSwitch) {
        boolean sameType = searchType.equals(searchFilter.getSearchType());
        boolean result = false;
        if (!sameType) {
            // Leaving type "3" takes the category chosen in the model filter.
            if (isAllToShType() && selectedCateId != filterStateHelper.getCategoryId()) {
                selectedCateId = filterStateHelper.getCategoryId();
                cateChanged = true;
            }
            userFilterChanged = true;
            firstSortBuild = true;
            activityFilterSelected = false;
            filterStateHelper.setModelChanged(false);
            boolean isFilterChanged;
            // switching to the used-goods type needs new filter data first
            if (checkTypeSwitch && (isShTypeSwitch() || isAllToShType() && cateChanged)) {
                cateChanged = false;
                presenter.loadFilterData(searchFilter.getSearchType(), selectedCateId, isFilterConfirm);
                isFilterChanged = false;
                result = true;
            } else {
                isFilterChanged = true;
            }
            sortId = defaultSortId;
            sortOrder = defaultSortOrder;
            selectedValues.clear();
            // Entering type "3" zeroes every filter slot between slot 1 and the last three, and
            // drops all confirmed values and chosen models.
            if (searchFilter.getSearchType().equals("3")) {
                if (collList.size() > 5) {
                    for (int i = 2; i < collList.size() - 3; i++) {
                        collList.set(i, "0");
                    }
                }
                filterMap.clear();
                filterStateHelper.getSelectedModels().clear();
            }
            if (isShToAllType() || result) {
                lastCateId = selectedCateId;
                copyList(collList, collCopy);
                copyFilterMap(filterMap, savedFilterMap);
            }
            // Leaving type "3" saves its brand choice in slot 1 of the snapshot and drops the
            // saved filter map.
            if ("3".equals(searchType)) {
                if (collCopy.size() >= 2) {
                    collCopy.set(1, filterStateHelper.getBrandColl());
                }
                savedFilterMap.clear();
            }
            // Moving away from the initial type family clears category, coll and filters (except
            // on a 1-to-2 switch, a switch into "3", or a filter reload) and drops hspid;
            // otherwise the saved state of the initial type is restored.
            if (!isSameSearchType() && (result || !isAllToShType() || !"3".equals(initialSearchType))) {
                if (!isShToAllType() && !isShTypeSwitch() && !result) {
                    selectedCateId = -1;
                    selectedCateName = "";
                    collList.clear();
                    filterMap.clear();
                }
                searchFilter.setHspid(null);
            } else {
                // restore the saved state of the initial type
                selectedCateId = lastCateId;
                filterStateHelper.restoreFilter(searchFilter);
                copyList(collCopy, collList);
                copyFilterMap(savedFilterMap, filterMap);
            }
            updateBrandsVisibility(searchType = searchFilter.getSearchType());
            productAdapter.setSearchType(searchType);
            // Words tied to type "2" are removed unless that type is active, and words tied to
            // type "3" unless "3" is active.
            if (!"2".equals(searchType)) {
                setKeyword(searchKeyword.replace("一手", "").replace("优品", ""));
            }
            if (!"3".equals(searchType)) {
                setKeyword(searchKeyword.replace("二手", "").replace("良品", ""));
            }
            refreshSearchTags();
            filterStateHelper.setSelectedHspids(searchFilter.getHspid());
            result = isFilterChanged;
        }
        return result;
    }

    /**
     * New screening data. The brand group id is recorded, and in type "3" with models that group
     * is kept out of the drawer. All screenings, brand included, go to initFilterMaps and
     * adjustColl so coll slot indexes keep matching screening positions. onlyModel skips
     * rebuilding the top bar and only refreshes the model strip.
     */
    @Override
    public void onScreeningLoaded(boolean isAllSearch, ArrayList<ProducListSearchEntity.SearchTypes> searchTypes,
            ArrayList<ProducListSearchEntity.ScreeningBean> screenings,
            ArrayList<ProducListSearchEntity.ModelListBean> modelList, boolean onlyModel) {
        dismissLoading();
        ArrayList<ProducListSearchEntity.ScreeningBean> drawerList = new ArrayList<>();
        brandFilterId = -1;
        for (ProducListSearchEntity.ScreeningBean screeningBean : screenings) {
            if (brandFilterId == -1 && "品牌".equals(screeningBean.getName())) {
                brandFilterId = screeningBean.getId();
                // brands are chosen by the model filter
                if ("3".equals(searchType) && CollectionUtils.isNotEmpty(modelList)) {
                    continue;
                }
            }
            drawerList.add(screeningBean);
        }
        initFilterMaps(screenings);
        if (drawerFilterAdapter == null) {
            setupFilterAdapter();
        }
        drawerFilterAdapter.refreshData(drawerList);
        adjustColl(screenings);
        if (!onlyModel) {
            setupScreening(isAllSearch, searchTypes, screenings, modelList);
            refreshFilterDefault(true, false);
        } else {
            refreshShFilter();
        }
    }

    /**
     * Hiding slides the button down by backTopOffset plus its width and also expands the app bar;
     * showing slides it up by backTopOffset. Both take 200 ms.
     */
    public void animateBackTop(boolean show) {
        if (!show) {
            ViewCompat.animate(backTopBtn).translationY((float) backTopOffset + backTopBtn.getWidth()).setDuration(200L)
                    .setInterpolator(new DecelerateInterpolator(1.0F)).start();
            backTopBtn.setVisibility(View.GONE);
            resetAppBarOffset();
        } else {
            ViewCompat.animate(backTopBtn).translationY(-backTopOffset).setDuration(200L)
                    .setInterpolator(new DecelerateInterpolator(1.0F)).start();
            backTopBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stored for hasMorePages; also ends the current load-more footer.
     */
    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
        productAdapter.getLoadMoreModule().loadMoreComplete();
    }

    @Override
    public void onTopAd(ProductSearchTopAdBean topAdBean) {
        bindTopAdv(topAdBean);
    }

    /**
     * Search opened with a keyword: slot 0 of a non-empty coll is parsed as the category id. In
     * type "3" the productId becomes the hspid filter, otherwise it is kept for requests.
     * searchMode 2 makes getKeyword send the keyword.
     */
    public void setSearchParams(ArrayList<String> collList, String keyword, String productId) {
        if (!collList.isEmpty()) {
            selectedCateId = Integer.parseInt(collList.get(0));
        }
        this.collList = collList;
        setKeyword(keyword);
        if ("3".equals(searchType) && !TextUtils.isEmpty(productId)) {
            ArrayList<String> list = new ArrayList<>();
            list.add(productId);
            searchFilter.setHspid(list);
        } else {
            this.productId = productId;
        }
        refreshSearchTags();
        this.searchMode = 2;
    }

    @Override
    public <T extends View> T findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_product_search_list;
    }

    public void setListStyle(int listStyle) {
        this.listStyle = listStyle;
    }

    /**
     * isEmptyData shows the empty picture and hides the list footer; with isError as well, the
     * filter and sort bars are hidden too. When the brand header is visible the empty view gets
     * 180 dp of bottom padding.
     */
    protected void showEmptyState(boolean isError, boolean isEmptyData) {
        topFilterLayout.setVisibility(View.VISIBLE);
        sortLayout.setVisibility(View.VISIBLE);
        if (isEmptyData) {
            emptyFlagView.setFlagSrc(R.mipmap.img_empty);
            emptyFlagView.setDescription("没有搜索到相应商品");
            emptyFlagView.setImageSize(SizeUtils.dp2px(140.0F), SizeUtils.dp2px(140.0F));
            emptyFlagView.setVisibility(View.VISIBLE);
            productAdapter.setShowFooter(false);
            if (isError) {
                topFilterLayout.setVisibility(View.GONE);
                sortLayout.setVisibility(View.GONE);
            }
            if (brandsLayout.getVisibility() == View.VISIBLE) {
                emptyFlagView.setPadding(0, 0, 0, SizeUtils.dp2px(180.0F));
            }
        } else {
            emptyFlagView.setVisibility(View.GONE);
            productAdapter.setShowFooter(true);
        }
    }

    @Override
    public void onProductStatus(List<ProducListSearchEntity.ProductBean.PorductListEntity.ProductStatusBean> list) {
        productAdapter.updateProductStatus(list);
    }

    /**
     * Coll opened without a keyword: slot 0 becomes both the selected and the saved category, the
     * list is saved as collOriginal and collCopy, and collBackup is a default coll with size - 4
     * filter slots (a 7-slot coll gives 3). searchMode 1 makes getKeyword send an empty keyword.
     */
    public void setColl(ArrayList<String> collList) {
        lastCateId = selectedCateId = Integer.parseInt(collList.get(0));
        copyList(collList, collOriginal);
        collBackup = buildDefaultColl(collList.size() - 4);
        copyList(collList, collCopy);
        this.collList = collList;
        searchMode = 1;
        refreshSearchTags();
    }

    @Override
    protected void initData() {
        // categoryTitle must be set before any filter callback, since it is both a display title
        // and the key of the type group; the two filter maps are created here for the same reason.
        categoryTitle = getString(R.string.comp_pririlix_short_name) + "品类";
        classifyTitleText.setText(categoryTitle);
        filterMap = new LinkedHashMap<>();
        filterMapBackup = new LinkedHashMap<>();
    }

    /**
     * Wires the list, scroll tracking, the dialog background and the drawers. The layout manager
     * follows listStyle and spanCount. The top filter's lower part is moved into the list header
     * so it scrolls away with the products.
     */
    @Override
    protected void bindEvents() {
        layoutTypeBtn.setOnClickListener(this);
        searchLayout.setOnClickListener(this);
        backBtn.setOnClickListener(this);
        productAdapter.getLoadMoreModule().setOnLoadMoreListener(this::onLoadMore);
        layoutTypeBtn.setImageResource(listStyle == gridStyle ? R.mipmap.ic_change_linear_gray
                : R.mipmap.ic_change_grid_gray);
        spanCount = SpanCountUtils.getSpanCount();
        if (listStyle == linearStyle) {
            contentRecycler.setBackgroundColor(Color.WHITE);
            contentRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        } else {
            contentRecycler.setBackgroundColor(ContextCompat.getColor(context, R.color.c_bg_f7f8fa_day_night));
            contentRecycler.setLayoutManager(new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL));
        }
        contentRecycler.setAdapter(productAdapter);
        if (topFilterLayout.indexOfChild(topFilterBottomLayout) > -1) {
            topFilterLayout.removeView(topFilterBottomLayout);
            productAdapter.addHeaderView(topFilterBottomLayout);
        }
        contentRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // The back-to-top button appears once the accumulated scroll passes one screen height.
            private final double threshold = TextSpanUtils.getScreenHeight(mContext);

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                BaseActivity.setRecyclerViewScrollState(newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollY += dy;
                // At the top, or after a negative sum, the counter restarts at 0.
                if (!recyclerView.canScrollVertically(-1) || scrollY < 0) {
                    scrollY = 0;
                }
                if (scrollY < threshold && backTopBtn.getVisibility() == View.VISIBLE) {
                    animateBackTop(false);
                } else if (scrollY > threshold && backTopBtn.getVisibility() == View.GONE) {
                    animateBackTop(true);
                }
            }
        });
        topFilterDialogLayout.setOnClickListener(this::closeTopFilterImmediately);
        // Drawers are locked closed, so they open only from code.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            private boolean pendingRefresh = false;

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                if (drawerView == rightFilterLayout) {
                    // Closing the filter drawer reloads when a type switch asks for it, a model
                    // choice is pending, the sort bar is being rebuilt, or the shop changed;
                    // otherwise doRefresh still reloads if the coll string changed.
                    boolean isFilterConfirm = isFilterChanged() || pendingRefresh || firstSortBuild
                            || !searchFilter.getShopId().equals(lastShopId);
                    lastShopId = searchFilter.getShopId();
                    refreshSearchTags();
                    refreshWithFilter(isFilterConfirm, true, false);
                    pendingRefresh = false;
                } else if (drawerView == rightMenu2Layout && "3".equals(searchType)) {
                    if (filterStateHelper.isConfirmed()) {
                        pendingRefresh = true;
                        filterStateHelper.setConfirmed(false);
                    } else if (filterStateHelper.resetUnconfirmed(false)) {
                        bindShFilter();
                    }
                }
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                hideFilterDialog();
                updateBrandsVisibility(searchType);
            }
        });
        findViewById(R.id.root_view).setOnClickListener(this);
    }

    /**
     * Every visibility change of a header goes through here so the sort bar background is updated
     * with it.
     */
    protected void setVisibilityAndUpdate(View v, int visibility) {
        v.setVisibility(visibility);
        updateSortBackground();
    }

    /**
     * Back closes the model/category drawer first, then the filter drawer, and only then leaves
     * the screen.
     */
    @Override
    public void onBackPressed() {
        hideFilterDialog();
        if (drawerLayout.isDrawerOpen(rightMenu2Layout)) {
            drawerLayout.closeDrawer(rightMenu2Layout, true);
            return;
        }
        if (drawerLayout.isDrawerOpen(rightFilterLayout)) {
            drawerLayout.closeDrawer(rightFilterLayout, true);
            return;
        }
        super.onBackPressed();
    }

    /**
     * Every click first hides the top filter dialog. The layout switch is posted so it runs after
     * the click. The search bar opens the search page and finishes this one. The promotion toggle
     * forces a reload with the opposite of activityFilterSelected; the field itself changes only
     * in bindActivityFilter.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        hideFilterDialog();
        if (id == R.id.layout_type) {
            String style = productAdapter.isLinear() ? "1" : "0";
            Statistics.INSTANCE.trackEvent("changeSearchViewStyle", style, "搜索列表样式切换");
            contentRecycler.post(this::switchStyle);
            return;
        }
        if (id == R.id.btn_up) {
            scrollTop();
            return;
        }
        if (id == R.id.llSearch) {
            Statistics.INSTANCE.trackEvent("searchFromSearchList", "", "搜索列表页搜索栏点击");
            Intent intent = new Intent(this, ProductSearchActivity.class);
            intent.putExtra("searchType", searchType);
            startActivity(intent);
            finish();
            return;
        }
        if (id == R.id.back) {
            finish();
            return;
        }
        if (id == R.id.btn_scan) {
            Statistics.INSTANCE.trackEvent("scanFromSearchList", "", "搜索列表页扫码按钮点击");
            new PermissionHelper(this).requestPermission(4097, this::onScanPermission);
        }
        if (id == R.id.ll_product_activity_filter) {
            doRefresh(true, true, false, !activityFilterSelected, false);
            return;
        }
        if (id == R.id.footprint_bt) {
            Statistics.INSTANCE.trackEvent("viewHistoryFromSearchList", "", "搜索列表页查看浏览记录");
            RouteUtils.INSTANCE.openUrl(context, "member/history");
        }
    }

    @Override
    protected void onDestroy() {
        if (storeAreaListener != null) OnAreaChangedListener.unregister(storeAreaListener);
        super.onDestroy();
    }

    @Override
    public void onPanelClosed(int featureId, Menu menu) {
        super.onPanelClosed(featureId, menu);
    }

    /**
     * A new category resets the coll: slot 0 takes the id, every later slot except the last
     * becomes "0", the last becomes "0_0", and slot 1 is reset only for category 0.
     * ["5","3","7","0","1","200_500"] with category 8 becomes ["8","3","0","0","0","0_0"];
     * loadProducts then writes the current sort back.
     */
    @Override
    public void onCategoryChanged(int categoryId, boolean needFilter) {
        this.selectedCateId = categoryId;
        if (!collList.isEmpty()) {
            collList.set(0, "" + this.selectedCateId);
            for (int i = 0; i < collList.size(); i++) {
                if (i == collList.size() - 1) {
                    collList.set(i, "0_0");
                } else if (i > 1) {
                    collList.set(i, "0");
                } else if (i == 1 && this.selectedCateId == 0) {
                    collList.set(i, "0");
                }
            }
        }
        filterMap.clear();
        loadProducts(true, activityFilterSelected, needFilter);
    }

    /**
     * The store filter shows only for type "1" when PriceFormatter.isPririlix() is true.
     */
    protected void updateBrandsVisibility(String type) {
        layoutStoreStock.setVisibility(PriceFormatter.isPririlix() && "1".equals(type) ? View.VISIBLE : View.GONE);
    }

    /**
     * The loading dialog cannot be cancelled by the user.
     */
    @Override
    public void showLoadingDialog() {
        Dialog dialog = this.dialog;
        if (dialog != null) {
            dialog.setCancelable(false);
            SafeDialogUtils.INSTANCE.show(this.dialog);
        }
    }

    /**
     * Shows the promotion filter with its texts and icon, red when selected and dark otherwise,
     * and stores the server's selected state for the next requests; no data hides it.
     */
    protected void bindActivityFilter(ProducListSearchEntity.ScreeningActivity activity) {
        if (activity != null && !activity.isEmpty()) {
            activityFilterLayout.setVisibility(View.VISIBLE);
            activityFilterLeftText.setText(activity.getFrontText());
            activityFilterRightText.setText(activity.getBackText());
            ImageLoader.loadDrawable(activity.getSelectedImg(), new ImageLoader.LoadTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    activityFilterIcon.setImageDrawable(resource);
                }
            });
            activityFilterSelected = activity.isSelected();
            if (activity.isSelected()) {
                activityFilterLayout.setBackgroundResource(R.drawable.bg_search_list_filter_checked);
                int color = getResources().getColor(R.color.es_red1);
                activityFilterLeftText.setTextColor(color);
                activityFilterRightText.setTextColor(color);
                activityFilterChecked.setVisibility(View.VISIBLE);
            } else {
                activityFilterLayout.setBackgroundResource(R.drawable.bg_search_list_filter_default);
                int color = getResources().getColor(R.color.dark);
                activityFilterLeftText.setTextColor(color);
                activityFilterRightText.setTextColor(color);
                activityFilterChecked.setVisibility(View.GONE);
            }
            return;
        }
        activityFilterLayout.setVisibility(View.GONE);
    }

    /**
     * Any sort change forces a page-1 reload.
     */
    @Override
    public void onSortChanged(int sortId) {
        this.sortId = sortId;
        refreshWithFilter(true, true, false);
    }

    /**
     * The click listener is replaced on each update so it reads the current tile list.
     */
    @Override
    public void onImageScreen(List<ProducListSearchEntity.ImageScreenBean> imageScreenBeans) {
        if (imageScreenBeans != null && !imageScreenBeans.isEmpty()) {
            imageScreenRecycler.setVisibility(View.VISIBLE);
            imageScreenAdapter.setList(imageScreenBeans);
            imageScreenAdapter.setOnItemClickListener((adapter, view, position) ->
                    onImageScreenClick(imageScreenBeans, adapter, view, position));
        } else {
            imageScreenRecycler.setVisibility(View.GONE);
        }
    }

    /**
     * Moves the app bar up by the sort bar's y, which brings the sort bar to the top of the
     * screen.
     */
    public void adjustAppBar() {
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            ((AppBarLayout.Behavior) behavior).setTopAndBottomOffset((int) -sortLayout.getY());
        }
    }

    public void refreshWithFilter(boolean isFilterConfirm, boolean showDialog, boolean isLoadMore) {
        refreshWithFilterAndLoad(isFilterConfirm, showDialog, isLoadMore, false);
    }

    /**
     * Load-more is re-enabled for every request except load more itself.
     */
    public void refreshWithFilterAndLoad(boolean isFilterConfirm, boolean showDialog, boolean isLoadMore,
            boolean needFilter) {
        if (!isLoadMore) {
            productAdapter.getLoadMoreModule().setEnableLoadMore(true);
        }
        doRefresh(isFilterConfirm, showDialog, isLoadMore, activityFilterSelected, needFilter);
    }

    /**
     * With an empty coll getCollString sends the default "0-0-0-0-0_0", so the search starts
     * without category or filters.
     */
    @Override
    public void onResetSearch(String keyword, boolean needFilter) {
        collList.clear();
        filterMap.clear();
        refreshWithFilterAndLoad(true, true, false, needFilter);
    }

    /**
     * Writes the current selections into collList, then loads. In type "3" with a model chosen,
     * slot 0 becomes the model category and slot 1 the brand coll. Each non-type group then fills
     * the next slot in filterMap order: {"10": {5, 7}, "11": {}} over ["12","0","0","0","0","0_0"]
     * gives slots "5_7" and "0", that is "12-5_7-0-0-0-0_0". Only existing slots are overwritten.
     */
    public void doRefresh(boolean isFilterConfirm, boolean showDialog, boolean isLoadMore, boolean isActivityFilter,
            boolean needFilter) {
        Iterator<Map.Entry<String, LinkedHashMap<String, ProducListSearchEntity.ScreeningBean.ValueBean>>> iterator = filterMap
                .entrySet().iterator();
        if ("3".equals(searchType) && !filterStateHelper.getSelectedModels().isEmpty()
                && filterStateHelper.getSelectedId(0) != -1 && !filterStateHelper.isAllSelected() && !collList.isEmpty()) {
            collList.remove(0);
            collList.add(0, "" + filterStateHelper.getSelectedCategory().getCategoryId());
            if (filterStateHelper.hasBrandSelection()) {
                collList.remove(1);
                collList.add(1, filterStateHelper.getBrandColl());
            }
        }
        int collSize = collList.size();
        int index = 1;
        // write every filter group into its coll slot
        while (iterator.hasNext()) {
            Map.Entry<String, LinkedHashMap<String, ProducListSearchEntity.ScreeningBean.ValueBean>> item = iterator.next();
            if (item.getKey().equals(categoryTitle)) {
                continue;
            }
            // In type "3" the brand group still takes a slot index but is written by the model
            // path above.
            if (!"3".equals(searchType) || !item.getKey().equals("" + brandFilterId)) {
                LinkedHashMap<String, ProducListSearchEntity.ScreeningBean.ValueBean> map = item.getValue();
                StringBuilder builder = new StringBuilder();
                if (!map.isEmpty()) {
                    if (shouldKeepColl(index)) {
                        builder.append(collBackup.get(index));
                        builder.append("_");
                    }
                    Iterator<Map.Entry<String, ProducListSearchEntity.ScreeningBean.ValueBean>> valueIterator = map
                            .entrySet().iterator();
                    while (valueIterator.hasNext()) {
                        builder.append(valueIterator.next().getValue().getId());
                        if (valueIterator.hasNext()) {
                            builder.append("_");
                        }
                    }
                    if (collList.size() > index) {
                        collList.remove(index);
                        collList.add(index, builder.toString());
                    }
                } else if (collList.size() > index && !item.getKey().equals(categoryTitle)) {
                    String value = "0";
                    if (shouldKeepColl(index)) {
                        value = collBackup.get(index);
                    }
                    collList.remove(index);
                    collList.add(index, value);
                }
            }
            index++;
        }
        String startPrice = this.etLowest.getText().toString();
        String endPrice = etHighest.getText().toString();
        int lastIndex = collSize - 1;
        // The last slot becomes "0_0" when both prices are empty; otherwise a missing side becomes
        // "0", so a lower bound of 100 alone gives "100_0". The last index comes from the size
        // taken before the loop, which only replaces slots.
        if (TextUtils.isEmpty(startPrice) && (TextUtils.isEmpty(endPrice) || collSize <= 1)) {
            if (collSize > 1) {
                collList.remove(lastIndex);
                collList.add("0_0");
            }
        } else {
            if (TextUtils.isEmpty(startPrice)) {
                startPrice = "0";
            }
            if (TextUtils.isEmpty(endPrice)) {
                endPrice = "0";
            }
            if (lastIndex >= 0) {
                collList.remove(lastIndex);
                collList.add(startPrice + "_" + endPrice);
            }
        }
        if (isLoadMore) {
            loadMore();
        } else if (!lastColl.equals(getCollString()) || isFilterConfirm) {
            loadProducts(showDialog, isActivityFilter, needFilter);
        }
    }

    /**
     * Builds or updates the sort bar. On the first build, or after a type switch, views are
     * inflated and a "筛选" (filter) button that opens the drawer is appended; later calls reuse the
     * existing children by index. The item shown for each entry is the last one whose id equals
     * sortId, else the first.
     */
    protected void bindSortViews(ArrayList<ProducListSearchEntity.SortBean> list) {
        ArrayList<ProducListSearchEntity.SortBean> sorts = new ArrayList<>();
        if (list != null && !list.isEmpty()) {
            sorts.addAll(list);
        }
        if (firstSortBuild) {
            sortLayout.removeAllViews();
        }
        for (int i = 0; i < sorts.size(); i++) {
            View view;
            if (firstSortBuild) {
                view = LayoutInflater.from(context).inflate(R.layout.item_pro_search_sort, sortLayout, false);
                sortLayout.addView(view);
            } else {
                view = sortLayout.getChildAt(i);
            }
            TextView nameText = view.findViewById(R.id.tv_sort_name);
            ImageView flagImage = view.findViewById(R.id.iv_sort_flag);
            ProducListSearchEntity.SortBean sortBean = list.get(i);
            if (sortBean != null && sortBean.getItem() != null && !sortBean.getItem().isEmpty()) {
                // the last item matching the current sort is shown, else the first one
                ProducListSearchEntity.SortBean.ItemBean shownItem = (ProducListSearchEntity.SortBean.ItemBean) sortBean
                        .getItem().get(0);
                for (ProducListSearchEntity.SortBean.ItemBean itemBean : sortBean.getItem()) {
                    if (itemBean.getId() == sortId) {
                        itemBean.setSelected(true);
                        shownItem = itemBean;
                    }
                }
                // Entries with several items get a drop-down arrow; single items with several
                // orders get a direction icon, and the tag stores sortOrder + 1 for onSortClick's
                // order cycle.
                if (sortBean.getItem().size() > 1) {
                    flagImage.setVisibility(View.VISIBLE);
                    flagImage.setImageResource(shownItem.isSelected() ? R.mipmap.sort_red_bottom : R.mipmap.sort_down_pro);
                } else if (shownItem.getOrder() != null && shownItem.getOrder().size() > 1) {
                    flagImage.setVisibility(View.VISIBLE);
                    flagImage.setImageResource(!shownItem.isSelected() ? R.mipmap.sort_nomare
                            : sortOrder == ((Integer) shownItem.getOrder().get(0)).intValue()
                            ? R.mipmap.sort_down_up_red
                            : R.mipmap.sort_up_down_red);
                    view.setTag(Integer.valueOf(sortOrder + 1));
                }
                nameText.setText(shownItem.getName());
                nameText.setSelected(shownItem.isSelected());
                // An untouched entry starts its order cycle at index 1.
                view.setTag(view.getTag() != null ? view.getTag() : Integer.valueOf(1));
                ProducListSearchEntity.SortBean.ItemBean clickedItem = shownItem;
                View sortItem = view;
                view.setOnClickListener(v -> onSortClick(sortBean, flagImage, clickedItem, sortItem, nameText, v));
            }
        }
        if (firstSortBuild) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_pro_search_sort, sortLayout, false);
            ImageView filterIcon = view.findViewById(R.id.iv_sort_flag);
            TextView filterText = view.findViewById(R.id.tv_sort_name);
            filterIcon.setImageResource(R.mipmap.ic_search_filter);
            filterText.setText("筛选");
            filterIcon.getLayoutParams().height = SizeUtils.dp2px(16.0F);
            filterIcon.getLayoutParams().width = SizeUtils.dp2px(16.0F);
            filterIcon.requestLayout();
            filterIcon.setVisibility(View.VISIBLE);
            view.setOnClickListener(this::openFilterMenu);
            sortLayout.addView(view);
        }
        firstSortBuild = false;
    }

    @Override
    public Object getTrackPageInfo() {
        return TrackHelper.getTrackPageInfo(this);
    }

    /**
     * Binds the toolbar, list, filter bar, headers and drawers, and creates the list and filter
     * adapters. initData sets text on classifyTitleText, so it depends on this having run first.
     */
    @Override
    public void findViewById() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.addView(LayoutInflater.from(this).inflate(R.layout.toolbar_product_search_list, toolbar, false));
        backBtn = toolbar.findViewById(R.id.back);
        searchFlipper = toolbar.findViewById(R.id.vf_search);
        scanBtn = toolbar.findViewById(R.id.btn_scan);
        scanBtn.setOnClickListener(this);
        searchLayout = toolbar.findViewById(R.id.llSearch);
        searchLayout.setBackground(CornerBackgroundDrawable.Companion.create(SizeUtils.dp2px(100.0F),
                ContextCompat.getColor(this, R.color.c_bg_f7f8fa_day_night)));
        sortLayout = findViewById(R.id.layout_top_sort);
        layoutTypeBtn = toolbar.findViewById(R.id.layout_type);
        coordinatorLayout = findViewById(R.id.coordinator_layout);
        appBarLayout = findViewById(R.id.toolbar_layout);
        contentRecycler = findViewById(R.id.swipe_target);
        contentRecycler.setItemAnimator(null);
        productAdapter = new RecommendSearchAdapter(mContext, searchType, this);
        emptyFlagView = findViewById(R.id.empty_flag);
        sortDialogLayout = findViewById(R.id.sort_dialog);
        topFilterRecycler = findViewById(R.id.top_filter);
        topFilterLayout = findViewById(R.id.top_filter_layout);
        topFilterBottomLayout = findViewById(R.id.top_filter_layout_bottom);
        topFilterDialogLayout = findViewById(R.id.top_filter_dialog);
        activityFilterLayout = findViewById(R.id.ll_product_activity_filter);
        activityFilterLeftText = findViewById(R.id.tv_product_activity_filter_left);
        activityFilterIcon = findViewById(R.id.iv_product_activity_filter);
        activityFilterChecked = findViewById(R.id.iv_product_activity_filter_checked);
        activityFilterRightText = findViewById(R.id.tv_product_activity_filter_right);
        analyzerText = findViewById(R.id.tv_analyzer);
        topAdvBinding = ProductSearchListContentTopAdvBinding.bind(findViewById(R.id.layoutTopAdv));
        drawerLayout = findViewById(R.id.drawerlayout);
        backTopBtn = findViewById(R.id.btn_up);
        footprintBtn = findViewById(R.id.footprint_bt);
        footprintBtn.setOnClickListener(this);
        float alpha;
        // Floating buttons are drawn at 80% opacity in night mode.
        if (ThemeUtils.isNightMode(context)) {
            alpha = 0.8F;
        } else {
            alpha = 1.0F;
        }
        backTopBtn.setAlpha(alpha);
        footprintBtn.setAlpha(alpha);
        imageScreenRecycler = findViewById(R.id.rv_imageScreen);
        secondDiscountLayout = findViewById(R.id.cl_secondDiscount);
        secondDiscountRecycler = findViewById(R.id.rv_secondDiscount);
        findViewById(R.id.root_view).setPadding(0, StatusBarUtil.getStatusBarHeight(context), 0, 0);
        topFilterAdapter = new TopFilterAdapter((bean, isBackup) -> getFilterItemMap(bean, isBackup));
        topFilterAdapter.setOnItemClickListener((adapter, view, position) -> onTopFilterItemClick(adapter, view, position));
        topFilterRecycler.setAdapter(topFilterAdapter);
        imageScreenAdapter = new ProductSearchImageScreenAdapter();
        imageScreenRecycler.setAdapter(imageScreenAdapter);
        activityFilterLayout.setOnClickListener(this);
        backTopBtn.setOnClickListener(this);
        sortLayout.setVisibility(View.VISIBLE);
        initDrawerViews();
        initBrandsViews();
    }

    /**
     * Called with the response's guess-like flag each time a refresh replaces the product list.
     */
    protected abstract void onGuessLikeChanged(boolean isGuessLike);
}
