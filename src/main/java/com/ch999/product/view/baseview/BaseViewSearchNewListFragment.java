/*
 * Runs a product search results screen: a staggered product grid with paging, a sort bar, a row of
 * top filter chips with drop-down panels, a right-hand filter drawer with a price range, and a
 * second drawer showing either a category tree or a model picker. Every filter choice is folded
 * into the ordered string list filterCodes, which getCollString joins with dashes into the request
 * key passed to the presenter. Presenter callbacks (onFilterDataLoaded, onSearchResult,
 * onProductListLoaded, onLoadMoreComplete) rebuild the filter widgets and the list. User actions
 * edit screeningValueMap and then call loadSearchResults, which rewrites filterCodes and queries
 * only when the key changed or a reload is forced. Top filter panels edit a separate copy,
 * savedScreeningValueMap, which is copied back only on confirm.
 */
package com.ch999.product.view.baseview;

import contract.ProductSearchContract;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.ch999.baseres.BaseActivity;
import com.ch999.commonUI.CommonToast;
import com.ch999.commonUI.DisplayUtils;
import com.ch999.commonUI.EmptyFlagView;
import com.ch999.jiujibase.util.NavigationBarUtils;
import com.ch999.jiujibase.util.PriceFormatter;
import com.ch999.jiujibase.util.RouteUtils;
import com.ch999.jiujibase.util.SearchListConfig;
import com.ch999.jiujibase.util.SpanCountUtils;
import com.ch999.jiujibase.util.TextSpanUtils;
import com.ch999.jiujibase.util.ThemeUtils;
import com.ch999.lib.statistics.Statistics;
import com.ch999.product.R;
import com.ch999.product.adapter.DrawerFilterAdapter;
import com.ch999.product.adapter.MoreCateTagAdapter;
import com.ch999.product.adapter.ProCateAdapter;
import com.ch999.product.adapter.TopFilterAdapter;
import com.ch999.product.adapter.TopFilterDialogListAdapter;
import com.ch999.product.common.AnimationEndListener;
import com.ch999.product.common.ProductSearchItemDecoration;
import com.ch999.product.data.LeaderBoard;
import com.ch999.product.data.MoreCateStyleBean;
import com.ch999.product.data.ProSearchFilterBean;
import com.ch999.product.data.ProducListSearchEntity;
import com.ch999.product.data.ProductImageMarkBean;
import com.ch999.product.data.SpaciaPriceEntity;
import com.ch999.product.databinding.DialogProductSearchTopFilterModelBinding;
import com.ch999.product.databinding.FragmentProductSearchListBinding;
import com.ch999.product.databinding.LayoutProductSearchShFilterModelBinding;
import com.ch999.product.helper.FilterStateHelper;
import com.ch999.product.helper.RecommendSearchAdapter;
import com.ch999.product.helper.StoreStockSearchAdapter;
import com.ch999.product.view.activity.ProductSearchActivity;
import com.ch999.util.FullScreenUtils;
import com.ch999.util.StatusBarUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.monkeylu.fastandroid.safe.SafeDialogUtils;
import com.scorpio.mylib.ottoBusProvider.BusEvent;
import com.scorpio.mylib.ottoBusProvider.EventBus;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

/**
 * Registers itself on the Otto event bus from onCreateView until onDestroy. It also serves as the
 * shared click listener for the back-to-top, footprint, search and root views.
 */
public abstract class BaseViewSearchNewListFragment
        extends BaseSearchFragment
        implements View.OnClickListener, ProductSearchContract.IView {

    protected FragmentProductSearchListBinding binding;
    protected CoordinatorLayout coordinatorLayout;
    protected LinearLayout sortLayout;

    protected RecyclerView productRecyclerView;
    protected RecommendSearchAdapter productListAdapter;
    protected EmptyFlagView emptyFlagView;
    private ProductSearchItemDecoration itemDecoration;

    /**
     * Ordered request parameters: slot 0 is the category, slots 1..n hold one code per screening
     * (selected value ids joined by "_", or "0"), then come the sort id, the sort order and a
     * "low_high" price range. It is created lazily by getSearchParams.
     */
    protected ArrayList<String> filterCodes;
    private LinearLayout cateTitleLayout;
    private LinearLayout cateNormalLayout;
    private LinearLayout recommendCateLayout;
    private TextView checkedCateText;
    private LinearLayout cateModelLayout;
    private LinearLayout cateModelTitleLayout;
    private LinearLayout cateModelCheckedLayout;
    private TextView cateModelCheckedText;
    private LayoutProductSearchShFilterModelBinding shFilterModelBinding;
    /**
     * Model-picker state shared by the drawer panel and the top-filter panel. For search type "3"
     * it also supplies slot 0 and slot 1 of filterCodes.
     */
    protected final FilterStateHelper filterState = new FilterStateHelper();

    private List<ProducListSearchEntity.RecommendCateBean> recommendCates;
    private List<ProducListSearchEntity.CateBean> cates;
    private MoreCateTagAdapter moreCateTagAdapter;
    protected FrameLayout sortDialogContainer;
    protected RecyclerView topFilterRecyclerView;
    protected FrameLayout topFilterDialogContainer;
    protected DrawerLayout drawerLayout;
    private ImageView backToTopButton;
    private ImageView footprintButton;
    /**
     * Decides whether onProductListLoaded replaces the list (first page) or appends to it.
     * searchProducts sets it to true and loadMoreProducts sets it to false.
     */
    private boolean firstPageLoad = true;
    /**
     * hasMorePages compares this page counter with totalPages. searchProducts resets it to 1 and
     * loadMoreProducts increments it before each request.
     */
    private int pageNumber = 1;
    private int totalPages = 1;
    private String searchKeyword = "";
    /**
     * Category written into slot 0. onResume resets it to 2 and buildDefaultParams writes -1 as
     * "0".
     */
    protected int selectedCateId = 2;
    /**
     * Number of tags in the recommended-category row, including the trailing "more" tag. It is 0
     * when nothing is recommended, which hides the row.
     */
    private int recommendCateCount;
    protected RecyclerView filterListView;
    protected EditText lowestPriceEdit;
    protected EditText highestPriceEdit;
    private LinearLayout rightDrawerLayout;
    private LinearLayout secondDrawerLayout;
    private TextView menuTitleText;
    private ImageView backMenuButton;
    private RecyclerView secondMenuRecyclerView;
    protected String searchType;
    protected ProSearchFilterBean filterBean;
    private ProCateAdapter proCateAdapter;
    private TopFilterAdapter topFilterAdapter;
    /**
     * Working copy of the selections that an open top filter panel edits. toggleTopFilterDialog
     * refills it as a copy of screeningValueMap, and restoreScreeningValues copies it back on
     * confirm.
     */
    private LinkedHashMap<String, LinkedHashMap<String, ProducListSearchEntity.ScreeningBean.ValueBean>> savedScreeningValueMap;
    /**
     * Applied selections, keyed by screening id string. Insertion order matters, because
     * loadSearchResultsWithParams writes the n-th non-skipped entry into filterCodes slot n.
     */
    private LinkedHashMap<String, LinkedHashMap<String, ProducListSearchEntity.ScreeningBean.ValueBean>> screeningValueMap;
    /**
     * hasSelectedCodes reads this. Nothing shown here fills it; subclasses can, as the field is
     * protected.
     */
    protected ArrayList<String> originalFilterCodes;
    /**
     * Per-slot codes kept from the initial parameters that no current screening value accounts
     * for. hasOriginalCode prepends them to a slot while filterChanged is false.
     */
    protected ArrayList<String> originalFilterCodesCopy;
    /**
     * Key of the pseudo-screening that selects the search type. Its entry is skipped when building
     * filterCodes and is not cleared on reset.
     */
    private String allCateName;
    /**
     * When renderCateFilters finds this false, it skips that one render and sets the flag back to
     * true. The category click handlers set it to false before reloading.
     */
    private boolean ignoreNextCateRefresh = true;
    /**
     * Forces renderSortBar to inflate fresh views. It is set when the search type changes and
     * cleared after each render.
     */
    protected boolean sortViewsStale = true;
    /**
     * Once true, hasOriginalCode always returns false and updateOriginalFilterCodes does nothing,
     * so the initial parameters stop leaking into new requests.
     */
    private boolean filterChanged = false;
    private DrawerFilterAdapter drawerFilterAdapter;
    private TopFilterDialogListAdapter topFilterDialogAdapter;
    private final boolean multiSelectEnabled = false;
    /**
     * Id of the first screening named 品牌. It is reset on each filter load. For type "3" its map
     * entry is skipped, because slot 1 comes from filterState instead.
     */
    private int brandScreeningId = -1;


    /**
     * Location key captured in onPause. onResume compares it with the current key to detect a
     * location change while the screen was hidden.
     */
    private String lastPauseKey = "";
    /**
     * Key of the last first-page request, so that loadSearchResults can skip a query whose
     * parameters have not changed.
     */
    String lastRequestKey = "";

    public BaseViewSearchNewListFragment() {
        originalFilterCodes = new ArrayList<>();
        originalFilterCodesCopy = new ArrayList<>();

        // searchType starts from a fresh filter bean; later changes go through
        // filterBean.setSearchType and reloadWithFilters.
        filterBean = new ProSearchFilterBean();
        searchType = filterBean.getSearchType();
    }

    protected abstract void onGuessLikeUpdated(boolean isGuessLike);

    @Override
    protected void initData() {
        // The name is a string resource followed by 品类. It must match the pseudo-screening name
        // the server sends, because it is compared by equality.
        allCateName = getString(R.string.comp_pririlix_short_name) + "品类";
        screeningValueMap = new LinkedHashMap<>();
        savedScreeningValueMap = new LinkedHashMap<>();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_product_search_list;
    }

    /**
     * Shows the picked model text only when a model list exists and the selection is neither empty
     * (first id -1) nor "all". Otherwise it hides and blanks the line. When shown, it also
     * refreshes the first model chip in the top filter row so the chip matches the selection.
     */
    private void updateCateModelChecked() {
        if (!filterState.hasModelList()) {
            cateModelCheckedLayout.setVisibility(View.GONE);
            cateModelCheckedText.setText("");
            return;
        }
        if (filterState.getSelectedId(0) == -1 || filterState.isAllSelected()) {
            cateModelCheckedLayout.setVisibility(View.GONE);
            cateModelCheckedText.setText("");
            return;
        }
        cateModelCheckedLayout.setVisibility(View.VISIBLE);
        for (ProducListSearchEntity.ScreeningBean bean : topFilterAdapter.getData()) {
            if (bean.isSHModel()) {
                topFilterAdapter.updateItem(bean, false, false);
                break;
            }
        }

        cateModelCheckedText.setText(filterState.getSelectedModelText());
    }

    /**
     * Recomputes the bottom offset (navigation bar height plus 30dp) and rebinds only the last row
     * so the new offset takes effect. For example, with 9 items and 2 spans it refreshes positions
     * 7 and 8. An empty list skips the rebind.
     */
    private void refreshItemDecoration() {
        if (productListAdapter == null || itemDecoration == null) return;

        itemDecoration.setBottomOffset(NavigationBarUtils.getBottomBarHeight() + DisplayUtils
                .dip2px(context, 30f));

        int count = productListAdapter.getItemCount();
        if (count < 1) return;

        int start = Math.max(0, count - itemDecoration.getSpanCount());
        int itemCount = Math.min(count, itemDecoration.getSpanCount());
        productListAdapter.notifyItemRangeChanged(start, itemCount);
    }

    /**
     * Starts a first-page query. The sort id and sort order are written into their slots before
     * the key is built, and that key is stored in lastRequestKey so an identical follow-up request
     * is skipped.
     */
    public void searchProducts(boolean showLoading, boolean scrollToTop) {
        if (showLoading) {
            showLoading();
        }
        firstPageLoad = true;
        pageNumber = 1;
        updatePriceRange(sortId, sortOrder);

        lastRequestKey = getCollString();
        presenter.loadProducts(lastRequestKey, getKeyword(), searchKeyword, 1, filterBean, scrollToTop, false, SearchListConfig.getLocationKey());
    }

    /**
     * Extra keyword passed to the presenter. It is empty here; subclasses may override it.
     */
    public String getKeyword() {
        return "";
    }


    public void loadSearchResults(boolean force, boolean showLoading, boolean isLoadMore) {
        loadSearchResultsWithParams(force, showLoading, isLoadMore, false);
    }

    // 加载搜索结果
    public void loadSearchResultsWithParams(boolean force, boolean showLoading, boolean isLoadMore, boolean manualSelection) {
        if (!isLoadMore) {
            productListAdapter.getLoadMoreModule().setEnableLoadMore(true);
        }

        Iterator<Map.Entry<String, LinkedHashMap<String, ProducListSearchEntity.ScreeningBean.ValueBean>>> iterator = screeningValueMap.entrySet().iterator();
        // For type "3" with a real model selection, slot 0 becomes the picked model category and,
        // if a brand is picked, slot 1 becomes the brand codes.
        if ("3".equals(searchType) && !filterState.getSelectedModels().isEmpty() && filterState.getSelectedId(0) != -1 && !filterState.isAllSelected() && filterCodes.size() > 0) {
            filterCodes.remove(0);
            filterCodes.add(0, filterState.getSelectedCategory().getCategoryId() + "");
            if (filterState.hasBrandSelection()) {
                filterCodes.remove(1);
                filterCodes.add(1, filterState.getBrandColl());
            }
        }

        // The size is captured before any slot is replaced, so the price rule below uses the
        // original length.
        int size = filterCodes.size();
        int index = 1;
        while (iterator.hasNext()) {
            Map.Entry<String, LinkedHashMap<String, ProducListSearchEntity.ScreeningBean.ValueBean>> entry = iterator.next();
            if (entry.getKey().equals(allCateName)) {
                continue;
            }
            // Skipping the brand entry still advances index, so the brand keeps its own slot,
            // which filled from filterState above.
            if ("3".equals(searchType) && entry.getKey().equals(brandScreeningId + "")) {
                index++;
                continue;
            }


            HashMap<String, ProducListSearchEntity.ScreeningBean.ValueBean> value = entry.getValue();
            StringBuffer buffer = new StringBuffer();
            // For example, picked ids 12 and 15 with no original code give "12_15". With original
            // code "30" they give "30_12_15". Slots beyond the list's length are left untouched.
            if (value.size() > 0) {
                if (hasOriginalCode(index)) {
                    buffer.append(originalFilterCodesCopy.get(index));
                    buffer.append("_");
                }
                Iterator<Map.Entry<String, ProducListSearchEntity.ScreeningBean.ValueBean>> valueIterator = value.entrySet().iterator();
                while (valueIterator.hasNext()) {
                    Map.Entry<String, ProducListSearchEntity.ScreeningBean.ValueBean> valueEntry = valueIterator.next();
                    ProducListSearchEntity.ScreeningBean.ValueBean bean = valueEntry.getValue();
                    buffer.append(bean.getId());
                    if (valueIterator.hasNext()) {
                        buffer.append("_");
                    }
                }
                if (filterCodes.size() > index) {
                    filterCodes.remove(index);
                    filterCodes.add(index, buffer.toString());
                }
            } else {
                // Nothing is picked, so the slot falls back to the initial code, or "0" once
                // filters have changed.
                if (filterCodes.size() > index && !entry.getKey().equals(allCateName)) {
                    String code = hasOriginalCode(index) ? originalFilterCodesCopy.get(index) : "0";
                    filterCodes.remove(index);
                    filterCodes.add(index, code);
                }
            }
            index++;
        }
        String lowestPrice = lowestPriceEdit.getText().toString();
        String highestPrice = highestPriceEdit.getText().toString();
        // An empty field becomes 0. For example, lowest "100" and highest "" give "100_0" in the
        // last slot. When both fields are empty, the last slot goes back to "0_0".
        if (!TextUtils.isEmpty(lowestPrice) || (!TextUtils.isEmpty(highestPrice) && size > 1)) {
            if (TextUtils.isEmpty(lowestPrice)) {
                lowestPrice = "0";
            }
            if (TextUtils.isEmpty(highestPrice)) {
                highestPrice = "0";
            }
            if (size - 1 >= 0) {
                filterCodes.remove(size - 1);
                filterCodes.add(lowestPrice + "_" + highestPrice);
            }
        } else if (size > 1) {
            filterCodes.remove(size - 1);
            filterCodes.add("0_0");
        }
        if (isLoadMore) {
            loadMoreProducts();
            return;
        }
        // A load-more request has already returned above, so this compares only first-page keys.
        if (!lastRequestKey.equals(getCollString()) || force) {
            searchProducts(showLoading, manualSelection);
        }
    }

    // ──────────────────────────────────────────────────────────
    // getCollString — 拼接筛选参数字符串
    // ──────────────────────────────────────────────────────────
    @Override
    public String getCollString() {
        // Always yields at least five dash-separated fields. When there are fewer codes, "0"
        // fields are inserted after slot 0. For example, zero codes with category 2 give
        // "2-0-0-0-0_0". Codes [5,0,1,0_0] give "5-0-0-1-0_0". A single code "5" gives
        // "5-0-0-0-0".
        StringBuilder sb = new StringBuilder();
        int codeCount = filterCodes.size();

        int extra = 5 - codeCount;

        if (codeCount == 0) {
            sb.append(selectedCateId);
            sb.append("-0-0-0-0_0");
        } else {
            for (int i = 0; i < codeCount; i++) {
                sb.append(filterCodes.get(i));
                if (i < codeCount - 1) sb.append("-");

                if (extra > 0 && i == 0) {
                    for (int j = 0; j < extra; j++) {
                        sb.append(codeCount > 1 ? "0-" : "-0");
                    }
                }
            }
        }
        StringBuilder stringBuilder = sb;
        new StringBuilder().append("getCollString: ").append(stringBuilder);
        return stringBuilder.toString();
    }

    // 处理商品列表加载完成
    @Override
    public void onProductListLoaded(ProducListSearchEntity.ProductBean productBean, LeaderBoard leaderBoard, ProducListSearchEntity.LayoutBean layoutBean) {
        // An empty page on the first load shows the empty state. An empty later page only shows a
        // toast.
        List<ProducListSearchEntity.ProductBean.PorductListEntity> products = productBean.getPorductList();
        hideLoading();

        if (products != null && !products.isEmpty()) {
            List<ProducListSearchEntity.ProductBean.PorductListEntity> productItems = new ArrayList<>(products);
            productListAdapter.setLoadState(hasMorePages(), productBean.isGuessLike());
            if (firstPageLoad) {
                // The leaderboard is inserted only on the first page and only when both the layout
                // position (0 or more) and the board data are present.
                if (layoutBean != null && layoutBean.getLeaderboardPosition() >= 0
                        && leaderBoard != null && leaderBoard.isDataNotEmpty()) {
                    productListAdapter.insertLeaderBoard(5, layoutBean.getLeaderboardPosition(), leaderBoard, false);
                }
                productListAdapter.setProducts(productItems);
            } else {
                productListAdapter.addData(productItems);
            }
            onGuessLikeUpdated(productBean.isGuessLike());

            if (firstPageLoad) {
                productRecyclerView.smoothScrollToPosition(0);
            }
            showEmptyState(false, false);
        } else if (firstPageLoad) {
            showEmptyState(false, true);
        } else {
            CommonToast.showTip(context, "搜索不到更多产品");
        }

        // The decoration is added once, on the first load, and kept afterwards.
        // refreshItemDecoration later adjusts its offset.
        if (productRecyclerView.getItemDecorationCount() == 0) {
            int initialSpanCount = SpanCountUtils.getSpanCount();
            itemDecoration = new ProductSearchItemDecoration(initialSpanCount, true);
            productRecyclerView.addItemDecoration(itemDecoration);
        }
    }

    @Override
    public void onImageScreenLoaded(List<ProducListSearchEntity.ImageScreenBean> imageScreenBeans) {
    }

    @Override
    public void onSecondDiscountLoaded(List<ProducListSearchEntity.SecondDiscountGoodBean> secondDiscountGoodBeans) {
    }

    @Override
    public void onSpaciaPriceLoaded(ArrayList<SpaciaPriceEntity> spaciaPriceEntities) {
        productListAdapter.updateSpecialPrices(spaciaPriceEntities);
    }

    @Override
    public void onProductStatusLoaded(ArrayList<ProducListSearchEntity.ProductBean.PorductListEntity> list) {
        productListAdapter.updateProducts(list);
    }

    @Override
    public void onProductStatusLoadedUnused(List<ProducListSearchEntity.ProductBean.PorductListEntity.ProductStatusBean> list) {
        productListAdapter.updateProductStatus(list);
    }

    @Override
    public void onProductImageMarkLoaded(ArrayList<ProductImageMarkBean> list, boolean isEnd) {
        productListAdapter.updateImageMarks(list);
    }

    @Override
    public void onSearchTextLoaded(String searchText, boolean isEnd) {
    }

    @Override
    public void onStateChanged(int state, boolean flag) {
    }

    /**
     * Changing the sort forces a full first-page reload with the loading dialog. renderSortBar and
     * onSortItemClick set sortOrder before this is called.
     */
    @Override
    public void onSortIdChanged(int sortId) {
        this.sortId = sortId;
        loadSearchResults(true, true, false);
    }

    @Override
    public void onLoadMoreComplete(boolean isEnd) {
        hideLoading();
        productListAdapter.getLoadMoreModule().loadMoreComplete();
        // When isEnd is false, the empty state is shown in its load-more form, which also hides
        // the top filter row and the sort bar.
        if (!isEnd) {
            showEmptyState(true, true);
        }
    }

    @Override
    public void onSearchResult(ProducListSearchEntity result, boolean haveTopCate) {
        // The category tab row is filled only once; later results do not replace it.
        if (proCateAdapter.getItemCount() <= 0) {
            proCateAdapter.setList(result.getSellPadCate());
        }

        List<ProducListSearchEntity.ModelListBean> modelList = result.getModelList();
        // With a model list, the second drawer shows the model picker and the category tag layout
        // is hidden. Otherwise the category tree is rendered. The selection is seeded from
        // filterCodes only when nothing is selected yet.
        if (modelList != null && modelList.size() > 0) {
            filterState.setModelList(modelList);
            if (filterState.getSelectedModels().isEmpty()) {
                filterState.initFromColl(modelList, filterCodes);
            }

            cateModelLayout.setVisibility(View.VISIBLE);
            cateNormalLayout.setVisibility(View.GONE);

            menuTitleText.setTextSize(14f);
            menuTitleText.setText("分类 · 品牌 · 机型");

            shFilterModelBinding.getRoot().setVisibility(View.VISIBLE);
            secondMenuRecyclerView.setVisibility(View.GONE);
            bindModelFilter();
        } else {
            cateModelLayout.setVisibility(View.GONE);
            cateNormalLayout.setVisibility(View.VISIBLE);

            menuTitleText.setTextSize(12f);
            menuTitleText.setText("选择分类");

            shFilterModelBinding.getRoot().setVisibility(View.GONE);
            secondMenuRecyclerView.setVisibility(View.VISIBLE);
            renderCateFilters(result);
        }
    }

    /**
     * Closes the top filter panel first, then closes the second drawer ahead of the right drawer.
     * It returns true when a drawer was closed, so the host can consume the back press.
     */
    public boolean handleBackPressed() {
        hideTopFilterDialog();

        if (drawerLayout.isDrawerOpen(secondDrawerLayout)) {
            drawerLayout.closeDrawer(secondDrawerLayout, true);
            return true;
        }

        if (drawerLayout.isDrawerOpen(rightDrawerLayout)) {
            drawerLayout.closeDrawer(rightDrawerLayout, true);
            return true;
        }

        return false;
    }

    /**
     * Hiding slides the button down by topOffset plus its width; showing slides it up to
     * -topOffset. Visibility changes at once, not when the 200ms animation ends, so a hidden
     * button disappears immediately.
     */
    public void animateBackToTop(boolean show) {
        float startY = 0f;
        if (!show) {
            startY = (float) topOffset + backToTopButton.getWidth();

            ViewCompat
                    .animate(backToTopButton)
                    .translationY(startY)
                    .setDuration(200L)
                    .setInterpolator(new DecelerateInterpolator(1.0f))
                    .start();
            backToTopButton.setVisibility(View.GONE);
        } else {
            ViewCompat
                    .animate(backToTopButton)
                    .translationY(-topOffset)
                    .setDuration(200L)
                    .setInterpolator(new DecelerateInterpolator(1.0f))
                    .start();
            backToTopButton.setVisibility(View.VISIBLE);
        }
    }

    public void refreshTopFilter(boolean updateList, boolean selectShModel) {
        refreshScreeningItem(null, updateList, selectShModel);
    }

    /**
     * Brings the drawer list, the open top panel and the chip row up to date after a selection
     * changes. The drawer position is offset by 1 for the header view at position 0. A null or
     * unknown screening redraws the whole drawer.
     */
    public void refreshScreeningItem(ProducListSearchEntity.ScreeningBean screening, boolean updateList, boolean selectShModel) {
        if (drawerFilterAdapter != null) {
            int childIndex = -1;
            if (screening != null) {
                childIndex = drawerFilterAdapter.getDataList().indexOf(screening);
            }
            if (childIndex >= 0) {
                drawerFilterAdapter.notifyItemChanged(childIndex + 1);
            } else {
                drawerFilterAdapter.notifyDataSetChanged();
            }
        }

        if (topFilterDialogContainer.getVisibility() == View.VISIBLE && topFilterDialogAdapter != null) {
            topFilterDialogAdapter.notifyDataSetChanged();
        }

        if (topFilterRecyclerView.getVisibility() == View.VISIBLE) {
            topFilterAdapter.updateItem(screening, selectShModel, updateList);
        }

        updateCateModelChecked();
    }

    @Override
    public void updatePriceRange(int sortId, int sortOrder) {
        int size = filterCodes.size();
        if (size < 4) {
            return;
        }

        int priceCodeIndex = size - 3;
        filterCodes.remove(priceCodeIndex);
        filterCodes.add(priceCodeIndex, sortId + "");

        int sortOrderIndex = size - 2;
        filterCodes.remove(sortOrderIndex);
        filterCodes.add(sortOrderIndex, sortOrder + "");
    }

    public void setTotalPages(int total) {
        totalPages = total;
        productListAdapter.getLoadMoreModule().loadMoreComplete();
    }

    /**
     * Called with fromLoadMore only by onLoadMoreComplete. The filter row and sort bar are always
     * shown first, so only the empty load-more case ends up hiding them.
     */
    protected void showEmptyState(boolean fromLoadMore, boolean isEmpty) {
        topFilterRecyclerView.setVisibility(View.VISIBLE);
        sortLayout.setVisibility(View.VISIBLE);
        if (isEmpty) {
            emptyFlagView.setFlagSrc(R.mipmap.img_empty);
            emptyFlagView.setDescription("没有搜索到相应商品");
            emptyFlagView.setImageSize(SizeUtils.dp2px(140.0f), SizeUtils.dp2px(140.0f));
            emptyFlagView.setVisibility(View.VISIBLE);
            productListAdapter.setShowFooter(false);
            if (fromLoadMore) {
                topFilterRecyclerView.setVisibility(View.GONE);
                sortLayout.setVisibility(View.GONE);
            }
        } else {
            emptyFlagView.setVisibility(View.GONE);
            productListAdapter.setShowFooter(true);
        }
    }

    public void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.setCancelable(false);
            SafeDialogUtils.INSTANCE.show(loadingDialog);
        }
    }

    /*
     * 移除加载图标
     * */
    public void hideLoading() {
        if (loadingDialog != null) {
            SafeDialogUtils.INSTANCE.dismiss(loadingDialog);
        }
    }

    @Override
    public void onFilterDataLoaded(boolean isRefresh, ArrayList<ProducListSearchEntity.SearchTypes> searchTypes, ArrayList<ProducListSearchEntity.ScreeningBean> screeningBeans, ArrayList<ProducListSearchEntity.ModelListBean> modelListBeans, boolean shouldHideLoading) {
        hideLoading();
        initFilterCodes(screeningBeans);

        if (drawerFilterAdapter == null) {
            initDrawerAdapter();
        }

        ArrayList<ProducListSearchEntity.ScreeningBean> filterDrawerData = new ArrayList<>();
        brandScreeningId = -1;
        for (ProducListSearchEntity.ScreeningBean screeningBean : screeningBeans) {
            if (brandScreeningId == -1 && "品牌".equals(screeningBean.getName())) {
                brandScreeningId = screeningBean.getId();
                // For type "3" with models, the brand screening is left out of the drawer, since
                // brand is chosen through the model picker.
                if ("3".equals(searchType) && CollectionUtils.isNotEmpty(modelListBeans)) {
                    continue;
                }
            }
            filterDrawerData.add(screeningBean);
        }

        drawerFilterAdapter.refreshData(filterDrawerData);

        updateOriginalFilterCodes(screeningBeans);

        if (!shouldHideLoading) {
            bindTopFilters(screeningBeans, modelListBeans);
            refreshTopFilter(true, false);
        } else {
            updateCateModelChecked();
        }
    }

    protected ArrayList<String> getSearchParams() {
        if (filterCodes == null) {
            filterCodes = new ArrayList<>();
        }
        return filterCodes;
    }

    /**
     * Produces category, one "0" per screening, sort id "0", sort order "0" and "0_0". For
     * example, two screenings with category 7 give [7,0,0,0,0,0_0]. A category of -1 is sent as
     * "0".
     */
    protected ArrayList<String> buildDefaultParams(int screeningCount) {
        ArrayList<String> list = new ArrayList<>();
        if (selectedCateId == -1) {
            list.add("0");
        } else {
            list.add(selectedCateId + "");
        }
        for (int i = 0; i < screeningCount; i++) {
            list.add("0");
        }
        list.add("0");
        list.add("0");
        list.add("0_0");
        return list;
    }

    /**
     * Inflates new sort views when the count changed or sortViewsStale is set; otherwise it reuses
     * the existing children in order. Each view's tag holds the next index into its item's order
     * list, which onSortItemClick uses to cycle the order.
     */
    protected void renderSortBar(ArrayList<ProducListSearchEntity.SortBean> sortItems) {
        ArrayList<ProducListSearchEntity.SortBean> sortBeans = new ArrayList<>();
        if (sortItems != null && sortItems.size() > 0) {
            sortBeans.addAll(sortItems);
        }

        boolean rebuild = sortLayout.getChildCount() != sortBeans.size() || sortViewsStale;
        if (rebuild) {
            sortLayout.removeAllViews();
        }

        int horizontalPadding = DisplayUtils.dip2px(context, 12f);
        for (int i = 0; i < sortBeans.size(); i++) {
            View sortView;
            if (rebuild) {
                sortView = LayoutInflater.from(context).inflate(R.layout.item_pro_search_sort, sortLayout, false);
                ((LinearLayout.LayoutParams) sortView.getLayoutParams()).weight = 0.0f;
                sortView.setPadding(horizontalPadding, 0, horizontalPadding, 0);
                sortLayout.addView(sortView);
            } else {
                sortView = sortLayout.getChildAt(i);
            }

            TextView nameView = sortView.findViewById(R.id.tv_sort_name);
            ImageView flagView = sortView.findViewById(R.id.iv_sort_flag);
            ProducListSearchEntity.SortBean sortBean = sortItems.get(i);
            if (sortBean == null || sortBean.getItem() == null || sortBean.getItem().size() <= 0) {
                continue;
            }

            // The first item is the default label, and any item whose id equals sortId becomes the
            // shown, selected one.
            ProducListSearchEntity.SortBean.ItemBean selectedSortItem = sortBean.getItem().get(0);
            for (ProducListSearchEntity.SortBean.ItemBean item : sortBean.getItem()) {
                if (item.getId() == sortId) {
                    item.setSelected(true);
                    selectedSortItem = item;
                }
            }

            // Items with several entries open a drop-down menu, so they get the menu arrow. Single
            // items with two or more orders get an arrow showing the current direction instead.
            if (sortBean.getItem().size() > 1) {
                flagView.setVisibility(View.VISIBLE);
                flagView.setImageResource(selectedSortItem.isSelected() ? R.mipmap.sort_red_bottom : R.mipmap.sort_down_pro);
            } else if (selectedSortItem.getOrder() != null && selectedSortItem.getOrder().size() > 1) {
                flagView.setVisibility(View.VISIBLE);
                flagView.setImageResource(!selectedSortItem.isSelected()
                        ? R.mipmap.sort_nomare
                        : sortOrder == selectedSortItem.getOrder().get(0) ? R.mipmap.sort_down_up_red : R.mipmap.sort_up_down_red);
                sortView.setTag(sortOrder + 1);
            }

            nameView.setText(selectedSortItem.getName());
            nameView.setSelected(selectedSortItem.isSelected());
            sortView.setTag(sortView.getTag() != null ? sortView.getTag() : 1);
            ProducListSearchEntity.SortBean.ItemBean clickedSortItem = selectedSortItem;
            sortView.setOnClickListener(v -> onSortItemClick(sortBean, flagView, clickedSortItem, sortView, nameView, v));
        }

        sortViewsStale = false;
    }

    protected boolean hasMorePages() {
        return pageNumber < totalPages;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        hideTopFilterDialog();
        if (viewId == R.id.btn_up) {
            // When far down (past position 10), it jumps to 10 first so the smooth scroll to the
            // top stays short. The cast relies on the staggered layout manager set in
            // bindListeners.
            if (((StaggeredGridLayoutManager) productRecyclerView.getLayoutManager()).findFirstVisibleItemPositions(null)[0] > 10) {
                productRecyclerView.scrollToPosition(10);
            }
            productRecyclerView.smoothScrollToPosition(0);
            return;
        } else if (viewId == R.id.btnSearch) {
            Intent intent = new Intent(context, ProductSearchActivity.class);
            intent.putExtra(BaseSearchFragment.SEARCH_TYPE_KEY, searchType);
            startActivity(intent);
            return;
        } else if (viewId == R.id.footprint_bt) {
            RouteUtils.INSTANCE.openUrl(context, "member/history");
        }
    }

    public <T extends View> T findViewById(int id) {
        return rootView.findViewById(id);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentProductSearchListBinding.bind(view);
        EventBus.getInstance().register(this);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getInstance().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        lastPauseKey = SearchListConfig.getLocationKey();
    }

    @Override
    public void onResume() {
        super.onResume();
        // If the location key changed while the screen was away, it resets to search type "1" and
        // category 2, then reloads. An empty key, as before the first pause, never triggers this.
        if (!TextUtils.isEmpty(lastPauseKey) && !lastPauseKey.equals(SearchListConfig.getLocationKey())) {
            filterChanged = true;
            filterBean.setSearchType("1");
            selectCate(2, "");
            proCateAdapter.resetSelectedId(selectedCateId);
            reloadWithFilters(false);
        }
    }

    @Subscribe
    public void onPostEvent(BusEvent event) {
        // Only this bus action re-applies the navigation bar paddings; other actions are ignored.
        if (event.getAction() == 10040) {
            applyPadding();
        }
    }

    @Override
    protected void bindListeners() {
        binding.rootViewBinding.btnService.setOnClickListener(this::onMemberServicesClick);
        binding.rootViewBinding.btnSearch.setOnClickListener(this);
        binding.rootViewBinding.btnDrawerFilter.setOnClickListener(this::openFilterDrawer);

        productRecyclerView.setBackgroundColor(ContextCompat.getColor(context, R.color.c_bg_f7f8fa_day_night));
        productRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(SpanCountUtils.getSpanCount(), StaggeredGridLayoutManager.VERTICAL));
        productRecyclerView.setAdapter(productListAdapter);

        productRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // One screen height of scrolling is the point where the back-to-top button appears or
            // hides.
            private final double scrollThreshold = TextSpanUtils.getScreenHeight(context);
            private int scrollOffset = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                BaseActivity.setRecyclerViewScrollState(newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is summed to estimate the offset. It is reset to 0 whenever the list cannot
                // scroll up, so rounding drift does not keep the button visible at the top.
                scrollOffset += dy;
                if (!recyclerView.canScrollVertically(-1) || scrollOffset < 0) {
                    scrollOffset = 0;
                }
                if (scrollOffset < scrollThreshold && backToTopButton.getVisibility() == 0) {
                    animateBackToTop(false);
                } else if (scrollOffset > scrollThreshold && backToTopButton.getVisibility() == View.GONE) {
                    animateBackToTop(true);
                }

                // 顶部背景随滚动逐渐淡出
                int topFilterHeight = binding.rootViewBinding.barrierTopFilter.getBottom();
                // The top background fades linearly over the filter row's height. For example, a
                // height of 200 and an offset of 50 give alpha round(0.75 × 255) = 191.
                if (scrollOffset < topFilterHeight) {
                    binding.rootViewBinding.ivBgTop.setImageAlpha(Math.round((1f - scrollOffset / (float) topFilterHeight) * 255f));
                } else {
                    binding.rootViewBinding.ivBgTop.setImageAlpha(0);
                }
            }
        });

        topFilterDialogContainer.setOnClickListener(this::onTopFilterCloseClick);

        // The drawers cannot be swiped open; they open only through openFilterDrawer,
        // openSecondDrawer and the model title.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            private boolean resetOnClose = false;

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                // Closing the right drawer is what applies its choices. Pressing confirm only
                // closes the drawer, and the reload happens here, forced when the model panel was
                // confirmed in between.
                if (drawerView == rightDrawerLayout) {
                    loadSearchResults(resetOnClose, true, false);
                    resetOnClose = false;
                } else if (drawerView == secondDrawerLayout && "3".equals(searchType)) {
                    // A confirmed model pick sets a flag so the next right-drawer close forces a
                    // reload. An unconfirmed one is rolled back, and the panel is rebound only if
                    // resetUnconfirmed reports a change.
                    if (filterState.isConfirmed()) {
                        resetOnClose = true;
                        filterState.setConfirmed(false);
                    } else if (filterState.resetUnconfirmed(false)) {
                        bindModelFilter();
                    }
                }
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                hideTopFilterDialog();
            }
        });

        binding.rootViewBinding.getRoot().setOnClickListener(this);
    }

    @Override
    public void initViews() {
        // Views are looked up before use. bindViews must run before applyPadding, which uses the
        // drawer and model-panel views that bindViews assigns.
        FullScreenUtils.setFullScreenForDrawerLayout(activity, rootView.findViewById(R.id.drawerlayout));
        binding.rootViewBinding.statusbarutilTranslucentView.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(context);
        binding.rootViewBinding.getRoot().getChildAt(1).setPadding(0, 0, 0, 0);

        sortLayout = findViewById(R.id.layout_top_sort);
        coordinatorLayout = findViewById(R.id.coordinator_layout);
        productRecyclerView = findViewById(R.id.swipe_target);
        productRecyclerView.setItemAnimator(null);

        productListAdapter = new StoreStockSearchAdapter(context, searchType, null);
        productListAdapter.getLoadMoreModule().setOnLoadMoreListener(this::onLoadMore);

        emptyFlagView = findViewById(R.id.empty_flag);
        sortDialogContainer = findViewById(R.id.sort_dialog);
        topFilterRecyclerView = findViewById(R.id.top_filter);
        topFilterDialogContainer = findViewById(R.id.top_filter_dialog);
        drawerLayout = findViewById(R.id.drawerlayout);
        backToTopButton = findViewById(R.id.btn_up);
        footprintButton = findViewById(R.id.footprint_bt);
        footprintButton.setOnClickListener(this);

        float buttonAlpha = ThemeUtils.isDarkMode(context) ? 0.8f : 1.0f;
        backToTopButton.setAlpha(buttonAlpha);
        footprintButton.setAlpha(buttonAlpha);

        proCateAdapter = new ProCateAdapter(selectedCateId, this::onCateSelected);
        binding.rootViewBinding.tabFilter.setAdapter(proCateAdapter);

        topFilterAdapter = new TopFilterAdapter(this::getScreeningValues);
        topFilterAdapter.setOnItemClickListener(this::onMoreCateTagAdapterItemClick);
        topFilterRecyclerView.setAdapter(topFilterAdapter);

        backToTopButton.setOnClickListener(this);
        sortLayout.setVisibility(View.VISIBLE);
        bindViews();
        applyPadding();
    }

    /**
     * The count is taken before any substitution, so the list length stays the same. With models,
     * the first screening is replaced by a valueless 机型 chip. Chips whose value list is empty are
     * dropped, except that chip.
     */
    private void bindTopFilters(ArrayList<ProducListSearchEntity.ScreeningBean> screeningBeans, ArrayList<ProducListSearchEntity.ModelListBean> modelListBeans) {
        ArrayList<ProducListSearchEntity.ScreeningBean> screeningList = new ArrayList<>();
        screeningList.addAll(screeningBeans);

        int count = screeningList.size();
        topFilterAdapter.removeAllHeaderView();
        if (count < 1) {
            topFilterRecyclerView.setVisibility(View.INVISIBLE);
            return;
        }

        topFilterRecyclerView.setVisibility(View.VISIBLE);
        if (modelListBeans != null && modelListBeans.size() > 0) {
            filterState.resetModelState();
            ProducListSearchEntity.ScreeningBean modelScreening = new ProducListSearchEntity.ScreeningBean();
            modelScreening.setValue(new ArrayList<>());
            modelScreening.setName("机型");
            screeningList.remove(0);
            screeningList.add(0, modelScreening);
        }

        filterState.setModelList(modelListBeans);
        // Keeps the model picker's category in step with the category chosen through tabs or tags.
        if ("3".equals(searchType) && selectedCateId != filterState.getCategoryId()) {
            filterState.selectCategory(selectedCateId);
        }

        ArrayList<ProducListSearchEntity.ScreeningBean> displayList = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            ProducListSearchEntity.ScreeningBean screening = screeningList.get(i);
            if (screening.isSHModel() || !CollectionUtils.isEmpty(screening.getValue())) {
                displayList.add(screening);
            }
        }

        topFilterAdapter.setList(displayList);
        topFilterAdapter.setTypeCount(4);
    }

    private void bindViews() {
        filterListView = findViewById(R.id.filter_list);
        rightDrawerLayout = findViewById(R.id.ll_right);
        filterListView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));

        TextView resetButton = findViewById(R.id.reset);
        TextView confirmButton = findViewById(R.id.confirm);
        lowestPriceEdit = findViewById(R.id.lowest);
        highestPriceEdit = findViewById(R.id.highest);
        cateTitleLayout = findViewById(R.id.llCateTitle);
        recommendCateLayout = findViewById(R.id.llRecommendCate);
        checkedCateText = findViewById(R.id.checkedCate);

        cateNormalLayout = findViewById(R.id.ll_cate_normal);
        cateModelLayout = findViewById(R.id.ll_cate_model);
        cateModelTitleLayout = findViewById(R.id.llCateModelTitle);
        cateModelCheckedLayout = findViewById(R.id.llCateModelChecked);
        cateModelCheckedText = findViewById(R.id.tvCateModelChecked);

        secondDrawerLayout = findViewById(R.id.ll_right2);
        menuTitleText = findViewById(R.id.title_menu2);
        backMenuButton = findViewById(R.id.backmenu2);
        secondMenuRecyclerView = findViewById(R.id.rvmenu2);
        secondMenuRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));

        shFilterModelBinding = LayoutProductSearchShFilterModelBinding.bind(findViewById(R.id.rl_cate_model_menu2));
        if (drawerFilterAdapter == null) {
            initDrawerAdapter();
        }

        backMenuButton.setOnClickListener(this::closeSecondDrawer);
        filterListView.setOnTouchListener(this::hideKeyboardOnTouch);
        resetButton.setOnClickListener(this::onResetFilters);
        confirmButton.setOnClickListener(this::onPriceConfirm);
    }

    /**
     * The header view is detached from the layout before being added to the adapter, because a
     * view can have only one parent. It sits at position 0, which is why refreshScreeningItem adds
     * 1.
     */
    private void initDrawerAdapter() {
        drawerFilterAdapter = new DrawerFilterAdapter(this::getSelectedValues, this::onDrawerItemSelected, this::onSearchTypeChanged);
        filterListView.setAdapter(drawerFilterAdapter);

        View headerView = findViewById(R.id.layoutHeader);
        ((ViewGroup) headerView.getParent()).removeView(headerView);

        drawerFilterAdapter.addHeader(headerView);
    }

    /**
     * Builds the recommended tag row and the category tree for the second drawer.
     */
    private void renderCateFilters(ProducListSearchEntity result) {
        if (!ignoreNextCateRefresh) {
            ignoreNextCateRefresh = true;
            return;
        }

        recommendCates = result.getRecommendCate();
        cates = result.getCate();

        recommendCateLayout.removeAllViews();
        recommendCateCount = 0;
        // At most two recommended tags are shown, plus the "more" tag. For example, five
        // recommendations give a count of 3.
        if (recommendCates != null && recommendCates.size() > 0) {
            recommendCateCount = 1;
            recommendCateCount = (recommendCates.size() > 1 ? 2 : recommendCates.size()) + 1;
        }

        cateTitleLayout.setVisibility(recommendCateCount == 0 ? View.GONE : View.VISIBLE);
        int tagWidth = 0;
        if (recommendCateCount > 0) {
            // Splits the row width evenly after 10dp per tag. For example, with a 900px row, 3
            // tags and a density of 3: (900 − 90) / 3 = 270px each. The width is 0 before the row
            // is laid out.
            tagWidth = (recommendCateLayout.getWidth() - DisplayUtils.dip2px(context, 10f * recommendCateCount)) / recommendCateCount;
        }

        for (int i = 0; i < recommendCateCount; i++) {
            View recommendCateView = LayoutInflater.from(context).inflate(R.layout.item_catetag, recommendCateLayout, false);
            TextView recommendCateTextView = recommendCateView.findViewById(R.id.recommendCate);
            if (i == recommendCateCount - 1) {
                recommendCateTextView.setText("更多分类...");
                recommendCateTextView.setOnClickListener(this::openSecondDrawer);
            } else {
                recommendCateTextView.setText(recommendCates.get(i).getName());
                int index = i;
                recommendCateTextView.setOnClickListener(v -> onRecommendCateClick(index, v));
            }
            recommendCateTextView.setWidth(tagWidth);
            recommendCateLayout.addView(recommendCateView);
        }

        // Re-applies the current selection so the new tags and the picked-name line are styled.
        selectCate(selectedCateId, "");
        ignoreNextCateRefresh = true;

        List<ProducListSearchEntity.CateBean> cateList = result.getCate();
        if (cateList == null || cateList.size() <= 0) {
            secondMenuRecyclerView.setVisibility(View.GONE);
            return;
        }

        List<MoreCateStyleBean> styleBeans = new ArrayList<>();
        Map<Integer, Boolean> firstItemStates = new HashMap<>();
        int firstItemIndex = 0;

        // Flattens the tree for the drawer adapter. Leaf top-level categories, parents and
        // descendants (up to four levels) each get their own style constant. Every descendant
        // carries its top-level parent id. Only the first parent with children is marked as first.
        for (int i = 0; i < cateList.size(); i++) {
            ProducListSearchEntity.CateBean cateBean = cateList.get(i);
            if (cateBean.getChildren() == null || cateBean.getChildren().size() <= 0) {
                styleBeans.add(new MoreCateStyleBean(4473924, cateBean));
            } else {
                if (firstItemIndex > 0) {
                    cateBean.setFirst(false);
                    firstItemStates.put(cateBean.getId(), false);
                } else {
                    firstItemStates.put(cateBean.getId(), true);
                }

                styleBeans.add(new MoreCateStyleBean(4473925, cateBean));
                firstItemIndex++;
                for (ProducListSearchEntity.CateBean.ChildrenBean childBean : cateBean.getChildren()) {
                    childBean.setParentId(cateBean.getId());
                    styleBeans.add(new MoreCateStyleBean(4473926, childBean));

                    for (ProducListSearchEntity.CateBean.ChildrenBean item : childBean.getChildren()) {
                        item.setParentId(cateBean.getId());
                        styleBeans.add(new MoreCateStyleBean(4473926, item));

                        for (ProducListSearchEntity.CateBean.ChildrenBean p : item.getChildren()) {
                            p.setParentId(cateBean.getId());
                            styleBeans.add(new MoreCateStyleBean(4473926, p));

                            for (ProducListSearchEntity.CateBean.ChildrenBean child : p.getChildren()) {
                                child.setParentId(cateBean.getId());
                                styleBeans.add(new MoreCateStyleBean(4473926, child));

                            }
                        }
                    }
                }
            }
        }
        if (moreCateTagAdapter == null) {
            moreCateTagAdapter = new MoreCateTagAdapter(context, false, NavigationBarUtils.getBottomBarHeight(), styleBeans, firstItemStates);
            moreCateTagAdapter.setSelectedId(selectedCateId);
            moreCateTagAdapter.setOnCateClickListener(this::onMoreCateSelected);
            secondMenuRecyclerView.setAdapter(moreCateTagAdapter);
        } else {
            moreCateTagAdapter.setSelectedId(selectedCateId);
            moreCateTagAdapter.updateData(styleBeans);
        }
        secondMenuRecyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Records the category and syncs the tab row (type "1" only), the drawer filter tint, the tree
     * selection and the picked-name line.
     */
    private void selectCate(int cateId, String cateName) {
        selectedCateId = cateId;
        if ("1".equals(filterBean.getSearchType())) {
            proCateAdapter.setSelectedId(cateId);
        }

        ImageViewCompat.setImageTintList(binding.rootViewBinding.btnDrawerFilter, proCateAdapter.isDefaultSelected() ? null : ContextCompat.getColorStateList(context, R.color.es_red1));
        if (moreCateTagAdapter != null) {
            moreCateTagAdapter.setSelectedId(cateId);
            moreCateTagAdapter.notifyDataSetChanged();
        }

        // An explicit name wins. Otherwise 0 and -1 clear the text, and -1 also resets slot 0 to
        // "0". For any other id, the name is found below by searching the tree.
        if (!com.scorpio.mylib.Tools.StringUtils.isEmpty(cateName)) {
            checkedCateText.setText("已选：" + cateName);
        } else if (cateId == 0) {
            checkedCateText.setText("");
        } else if (cateId == -1) {
            checkedCateText.setText("");
            if (!filterCodes.isEmpty() && !filterCodes.get(0).equals("0")) {
                filterCodes.set(0, "0");
            }
        }

        if ("3".equals(searchType)) {
            return;
        }

        // Styles only the recommended tags, excluding the trailing "more" tag.
        for (int i = 0; i < recommendCateCount - 1; i++) {
            TextView cateTextView = (TextView) recommendCateLayout.getChildAt(i);
            if (cateId == recommendCates.get(i).getId()) {
                cateTextView.setBackgroundResource(R.drawable.cornerbg_filter_item_selected);
                cateTextView.setTextColor(getResources().getColor(R.color.es_red1));
            } else {
                cateTextView.setBackgroundResource(R.drawable.cornerbg_filter_item_unselected);
                cateTextView.setTextColor(getResources().getColor(R.color.es_b));
            }
        }

        if (CollectionUtils.isEmpty(cates)) {
            return;
        }

        // Searches up to four levels for the id and shows the first match. No match leaves the
        // text as it was.
        for (ProducListSearchEntity.CateBean cateBean : cates) {
            if (cateId == cateBean.getId()) {
                checkedCateText.setText("已选：" + cateBean.getName());
                return;
            }
            if (cateBean.getChildren() == null) {
                continue;
            }
            for (ProducListSearchEntity.CateBean.ChildrenBean childBean : cateBean.getChildren()) {
                if (cateId == childBean.getId()) {
                    checkedCateText.setText("已选：" + childBean.getName());
                    return;
                }
                for (ProducListSearchEntity.CateBean.ChildrenBean item : childBean.getChildren()) {
                    if (cateId == item.getId()) {
                        checkedCateText.setText("已选：" + item.getName());
                        return;
                    }
                    for (ProducListSearchEntity.CateBean.ChildrenBean p : item.getChildren()) {
                        if (cateId == p.getId()) {
                            checkedCateText.setText("已选：" + p.getName());
                            return;
                        }
                    }
                }
            }
        }
    }

    private void closeSecondDrawer(View v) {
        drawerLayout.closeDrawer(secondDrawerLayout);
    }

    private void openSecondDrawer(View v) {
        drawerLayout.openDrawer(secondDrawerLayout);
    }

    /**
     * Uses the current bottom bar height, so it runs on startup and again on bus action 10040.
     */
    private void applyPadding() {
        int bottomPadding = NavigationBarUtils.getBottomBarHeight();
        if (moreCateTagAdapter != null) {
            moreCateTagAdapter.setBottomPadding(bottomPadding);
        }

        rightDrawerLayout.setPadding(0, 0, 0, bottomPadding);
        ((ViewGroup.MarginLayoutParams) findViewById(R.id.layoutFilterBottom).getLayoutParams()).bottomMargin = bottomPadding;
        ((ViewGroup.MarginLayoutParams) findViewById(R.id.layoutMenuBottom).getLayoutParams()).bottomMargin = bottomPadding;
        ((ViewGroup.MarginLayoutParams) findViewById(R.id.layoutModelBottom).getLayoutParams()).bottomMargin = bottomPadding;
        shFilterModelBinding.getRoot().setPadding(0, 0, 0, bottomPadding + DisplayUtils.dip2px(context, 14f));
        refreshItemDecoration();
    }

    private void onPriceConfirm(View v) {
        // The drawer is refused only when both prices are filled and the lowest exceeds the
        // highest. Closing the drawer then triggers the reload through the drawer listener.
        String lowest = lowestPriceEdit.getText().toString();
        String highest = highestPriceEdit.getText().toString();
        if (!TextUtils.isEmpty(lowest) && !TextUtils.isEmpty(highest)
                && PriceFormatter.parseDouble(lowest) > PriceFormatter.parseDouble(highest)) {
            CommonToast.showToast(context, "最低价不能大于最高价");
            return;
        }

        drawerLayout.closeDrawer(rightDrawerLayout, true);
    }

    private void onResetFilters(View v) {
        // Setting filterChanged first stops the initial codes from refilling the cleared slots.
        // The search-type entry is kept. For type "3", the model selection and hspid are cleared
        // as well.
        filterChanged = true;
        lowestPriceEdit.setText("");
        highestPriceEdit.setText("");

        for (Map.Entry<String, LinkedHashMap<String, ProducListSearchEntity.ScreeningBean.ValueBean>> entry : screeningValueMap.entrySet()) {
            if (!entry.getKey().equals(allCateName)) {
                entry.getValue().clear();
            }
        }

        refreshTopFilter(true, false);
        if ("3".equals(searchType) && filterState.hasModelList()) {
            filterBean.setHspid(null);
            filterState.setSelectedHspids(filterBean.getHspid());
            filterState.clearSelection();
            bindModelFilter();
            updateCateModelChecked();
        }
    }

    private boolean hideKeyboardOnTouch(View v, MotionEvent event) {
        ((InputMethodManager) context.getSystemService("input_method"))
                .hideSoftInputFromWindow(lowestPriceEdit.getWindowToken(), 0);
        // Returns false so the touch still reaches the list and scrolling works.
        return false;
    }

    private Unit onDrawerItemSelected(String s) {
        return null;
    }

    private void onCateModelTitleClick(View v) {
        drawerLayout.openDrawer(secondDrawerLayout);
    }

    private void bindModelFilter() {
        cateModelTitleLayout.setOnClickListener(this::onCateModelTitleClick);
        filterState.bindFilterView(shFilterModelBinding, this::onModelFilterConfirm);
    }

    /**
     * Confirm handler for the drawer's model panel. It reloads through reloadSearch with the model
     * state's key, not through filterCodes.
     */
    private Unit onModelFilterConfirm(List list) {
        applyHspid(list);
        cateModelCheckedText.setText(filterState.getSelectedModelText());
        updateCateModelChecked();
        drawerLayout.closeDrawer(secondDrawerLayout);
        reloadSearch();
        return null;
    }

    /**
     * Handler for the top-panel model picker. Unlike the drawer path, it goes through
     * loadSearchResults and filterCodes.
     */
    private Unit onModelSelected(List list) {
        applyHspid(list);
        loadSearchResults(true, true, false);
        return null;
    }

    private void applyHspid(List list) {
        filterChanged = true;
        selectCate(filterState.getCategoryId(), "");
        filterBean.setHspid(list);
        filterState.setSelectedHspids(filterBean.getHspid());
        // Copies the panel's working selections back before the panel is hidden.
        restoreScreeningValues();
        topFilterDialogContainer.setVisibility(View.GONE);
        Statistics.INSTANCE.trackEvent("secondTypeChoose", "", "良品列表页机型选择");
    }

    private View createShFilterView() {
        DialogProductSearchTopFilterModelBinding modelBinding = filterState.createTopFilterBinding(context, topFilterDialogContainer);
        filterState.bindFilterView(modelBinding.filterModel, this::onModelSelected);

        return modelBinding.getRoot();
    }

    /**
     * Builds a two-column value grid whose height is capped at one third of the screen. The
     * search-type pseudo-screening is single-select, and its reset button becomes a 关闭 (close)
     * button. Edits go into selectedValues, which belongs to savedScreeningValueMap.
     */
    private View createScreeningDialogView(ProducListSearchEntity.ScreeningBean screening, HashMap<String, ProducListSearchEntity.ScreeningBean.ValueBean> selectedValues) {
        View view = getLayoutInflater().inflate(R.layout.dialog_product_search_top_filter, topFilterDialogContainer, false);
        RecyclerView recyclerView = view.findViewById(R.id.list);
        TextView resetButton = view.findViewById(R.id.reset);
        TextView confirmButton = view.findViewById(R.id.confirm);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int maxHeight = displayMetrics.heightPixels / 3;

        recyclerView.setLayoutManager(new GridLayoutManager(context, 2, RecyclerView.VERTICAL, false));
        // The listener stays attached and runs after every layout. The early return in
        // setRecyclerHeightLimit keeps it from looping.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(() -> setRecyclerHeightLimit(recyclerView, maxHeight));
        topFilterDialogAdapter = new TopFilterDialogListAdapter(screening, () -> onTopFilterDialogChanged(screening));
        recyclerView.setAdapter(topFilterDialogAdapter);
        recyclerView.setNestedScrollingEnabled(false);

        resetButton.setTag(screening.getIdStr());
        if (allCateName.equals(screening.getName())) {
            topFilterDialogAdapter.setSingleSelect(true);
            resetButton.setText("关闭");
        }

        topFilterDialogAdapter.setSelectedMap(screening.getIdStr(), selectedValues);
        topFilterDialogAdapter.refreshData(screening.getValue());
        resetButton.setOnClickListener(v -> onTopFilterResetClick(resetButton, screening, selectedValues, v));
        confirmButton.setOnClickListener(v -> onTopFilterConfirmClick(screening, selectedValues, v));

        return view;
    }

    private static void setRecyclerHeightLimit(RecyclerView recyclerView, int maxHeight) {
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        if (layoutParams.height == Math.min(recyclerView.getHeight(), maxHeight)) {
            return; // unchanged: setting it again would ask for yet another layout pass
        }
        if (recyclerView.getHeight() < maxHeight) {
            layoutParams.height = recyclerView.getHeight();
        } else {
            layoutParams.height = maxHeight;
        }
        recyclerView.setLayoutParams(layoutParams);
    }

    private Unit onTopFilterDialogChanged(ProducListSearchEntity.ScreeningBean screening) {
        refreshScreeningItem(screening, false, true);
        return null;
    }

    private void onTopFilterConfirmClick(ProducListSearchEntity.ScreeningBean screening, HashMap<String, ProducListSearchEntity.ScreeningBean.ValueBean> selectedValues, View v) {
        topFilterDialogContainer.setVisibility(View.GONE);
        restoreScreeningValues();
        // For the search-type pseudo-screening, the first picked key becomes the new search type
        // before reloading.
        if (screening.getName().equals(allCateName) && selectedValues.size() > 0) {
            Iterator<Map.Entry<String, ProducListSearchEntity.ScreeningBean.ValueBean>> iterator = selectedValues.entrySet().iterator();
            if (iterator.hasNext()) {
                filterBean.setSearchType(iterator.next().getKey());
            }
        }

        refreshTopFilter(true, false);
        loadSearchResults(false, true, false);
    }

    private void onTopFilterResetClick(TextView resetButton, ProducListSearchEntity.ScreeningBean screening, HashMap<String, ProducListSearchEntity.ScreeningBean.ValueBean> selectedValues, View v) {
        Object tag = v.getTag();
        // In close mode, the panel's pick is put back to the current search type's value and the
        // panel closes. Otherwise the button's tag (the screening id) clears that screening's
        // working selections. The entry exists because toggleTopFilterDialog created it.
        if (resetButton.getText().equals("关闭")) {
            if (screening.getName().equals(allCateName) && selectedValues.size() > 0) {
                Iterator<String> iterator = selectedValues.keySet().iterator();
                selectedValues.remove(iterator.hasNext() ? iterator.next() : "");
                for (ProducListSearchEntity.ScreeningBean.ValueBean valueBean : screening.getValue()) {
                    if (valueBean.getId().equals(searchType)) {
                        selectedValues.put(valueBean.getId(), valueBean);
                        break;
                    }
                }
            }
            hideTopFilterDialog();
        } else {
            if (tag instanceof String) {
                String key = (String) tag;
                savedScreeningValueMap.get(key).clear();
                refreshTopFilter(true, true);
            }
        }
    }

    private void onMoreCateSelected(int cateId, String cateName) {
        // Picking the current category again does nothing.
        if (cateId == selectedCateId) {
            return;
        }

        drawerLayout.closeDrawer(secondDrawerLayout);
        selectCate(cateId, cateName);
        // Makes the next renderCateFilters call skip, so the drawer tree is not rebuilt from the
        // reload.
        ignoreNextCateRefresh = false;
        reloadWithFilters(true);
    }

    private void onRecommendCateClick(int index, View v) {
        try {
            if (recommendCates.get(index).getId() == selectedCateId) {
                return;
            }

            filterChanged = true;
            selectCate(recommendCates.get(index).getId(), "");
            ignoreNextCateRefresh = false;
            reloadWithFilters(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies a category or search-type switch: it writes slot 0, marks the sort bar stale if the
     * type changed, drops all picks, resets the screening slots, then forces a query. keepTop is
     * passed on as the scroll-to-top flag.
     */
    private void reloadWithFilters(boolean keepTop) {
        if (selectedCateId != -1) {
            if (CollectionUtils.isEmpty(filterCodes)) {
                filterCodes.add(0, selectedCateId + "");
            } else {
                filterCodes.set(0, selectedCateId + "");
            }
        }

        if (!TextUtils.equals(filterBean.getSearchType(), searchType)) {
            sortViewsStale = true;
        }
        searchType = filterBean.getSearchType();
        productListAdapter.setSearchType(searchType);
        screeningValueMap.clear();
        // The screening slots are reset with the picks, so page 1 is asked as the later pages are.
        for (int i = 1; i < filterCodes.size() - 3; i++) {
            filterCodes.set(i, hasOriginalCode(i) ? originalFilterCodesCopy.get(i) : "0");
        }
        showLoading();
        loadSearchResultsWithParams(true, true, false, keepTop);
    }

    /**
     * Sends the model state's key and an empty location key directly, bypassing filterCodes and
     * the lastRequestKey check.
     */
    private void reloadSearch() {
        screeningValueMap.clear();
        showLoading();
        presenter.loadProducts(filterState.getCollString(), getKeyword(), searchKeyword, 1, filterBean, true, false, "");
    }

    private Unit onCateSelected(ProducListSearchEntity.CateBean cateBean) {
        try {
            sortDialogContainer.setVisibility(View.GONE);
            topFilterDialogContainer.setVisibility(View.GONE);

            filterChanged = true;
            int cateId = cateBean.getId();
            String cateName = cateBean.getName();
            // A type switch resets filterCodes to defaults with one screening slot, for example
            // [cate,0,0,0,0_0]. For type "3", the tab takes the real id while selectedCateId
            // becomes 1 and the model state is cleared.
            if (!TextUtils.equals(cateBean.getSearchType(), searchType)) {
                filterBean.setSearchType(cateBean.getSearchType());
                filterBean.setHspid(null);
                filterCodes.clear();
                filterCodes.addAll(buildDefaultParams(1));
                if ("3".equals(cateBean.getSearchType())) {
                    filterState.setSelectedHspids(filterBean.getHspid());
                    proCateAdapter.setSelectedId(cateId);
                    cateId = 1;
                    cateName = "";
                    filterState.clearSelection();
                    filterState.clearModel();
                }
            }

            selectCate(cateId, cateName);
            reloadWithFilters(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private Unit onSearchTypeChanged(String screeningId, String value) {
        if (screeningId.equals(allCateName)) {
            filterBean.setSearchType(value);
        }
        return null;
    }

    /**
     * The model chip gets a one-entry map holding only the picked category name. Other chips read
     * the applied map, or the working copy when useSavedValues is true.
     */
    private HashMap<String, ProducListSearchEntity.ScreeningBean.ValueBean> getScreeningValues(ProducListSearchEntity.ScreeningBean screening, Boolean useSavedValues) {
        if (screening.isSHModel()) {
            String filterText = filterState.getSelectedCategoryName();
            HashMap<String, ProducListSearchEntity.ScreeningBean.ValueBean> values = new HashMap<>();
            if (!TextUtils.isEmpty(filterText)) {
                ProducListSearchEntity.ScreeningBean.ValueBean valueBean = new ProducListSearchEntity.ScreeningBean.ValueBean();
                valueBean.setName(filterText);
                values.put(screening.getName(), valueBean);
            }
            return values;
        }

        // With an empty applied map, entries are created for every chip in adapter order. That
        // fixes the entry order, and so the filterCodes slots each screening writes.
        if (!useSavedValues && (screeningValueMap == null || screeningValueMap.isEmpty())) {
            for (ProducListSearchEntity.ScreeningBean item : topFilterAdapter.getData()) {
                getSelectedValues(item.getIdStr());
            }
        }

        String screeningKey = screening.getIdStr();
        return useSavedValues ? getBackupValues(screeningKey) : getSelectedValues(screeningKey);
    }

    private void onTopFilterCloseClick(View v) {
        hideTopFilterDialog();
    }

    private void hideTopFilterDialog() {
        if (topFilterDialogContainer.getVisibility() == View.VISIBLE) {
            topFilterDialogContainer.setVisibility(View.GONE);
            // Closing without confirm drops unconfirmed model picks. Other edits are already
            // isolated in the working copy.
            if ("3".equals(searchType)) {
                filterState.resetUnconfirmed(false);
            }

            ProducListSearchEntity.ScreeningBean selectedScreening = topFilterDialogAdapter != null ? topFilterDialogAdapter.getScreeningBean() : null;
            refreshScreeningItem(selectedScreening, true, false);
        }
    }

    private void toggleTopFilterDialog(ProducListSearchEntity.ScreeningBean screening, int position) {
        // Refreshes the working copy from the applied selections on every toggle, so edits from an
        // earlier cancelled panel are discarded.
        copyScreeningValues(screeningValueMap, savedScreeningValueMap);
        HashMap<String, ProducListSearchEntity.ScreeningBean.ValueBean> selectedValues = getBackupValues(screening.getIdStr());
        if (topFilterDialogContainer.getVisibility() == View.GONE) {
            setTopFilterSelection(position);
            topFilterAdapter.updateItem(screening, false, false);
            topFilterDialogContainer.removeAllViews();
            topFilterDialogContainer.addView(screening.isSHModel() ? createShFilterView() : createScreeningDialogView(screening, selectedValues));
            topFilterDialogContainer.setVisibility(View.VISIBLE);
        } else {
            hideTopFilterDialog();
        }
    }

    private void setTopFilterSelection(int index) {
        if (topFilterAdapter != null) {
            topFilterAdapter.setSelectedPosition(index);
        }
    }

    private void onLoadMore() {
        loadSearchResults(false, false, true);
    }

    /**
     * With no pages left, it ends paging and re-applies the bottom offset. The end view is hidden
     * when there was only one page. Otherwise it advances the page and requests it with the
     * current key.
     */
    private void loadMoreProducts() {
        updatePriceRange(sortId, sortOrder);
        if (!hasMorePages()) {
            refreshItemDecoration();
            productListAdapter.getLoadMoreModule().loadMoreEnd(pageNumber <= 1);
            return;
        }
        pageNumber++;
        firstPageLoad = false;
        productListAdapter.getLoadMoreModule().setEnableLoadMore(true);
        presenter.loadProducts(getCollString(), getKeyword(), searchKeyword, pageNumber, filterBean, false, false, SearchListConfig.getLocationKey());
    }

    private void onMoreCateTagAdapterItemClick(BaseQuickAdapter<?, ?> adapter, View v, int position) {
        toggleTopFilterDialog(topFilterAdapter.getData().get(position), position);
    }

    private void onMemberServicesClick(View v) {
        RouteUtils.INSTANCE.openUrl(context, "member/services");
    }

    private void openFilterDrawer(View v) {
        drawerLayout.openDrawer(rightDrawerLayout);
    }

    private void onSortItemClick(ProducListSearchEntity.SortBean sortBean, ImageView flagView, ProducListSearchEntity.SortBean.ItemBean selectedSortItem, View sortView, TextView nameView, View v) {
        hideTopFilterDialog();
        if (sortBean.getItem().size() > 1) {
            showSortMenu(sortBean.getItem(), flagView);
            return;
        }

        // Does nothing when the item is already selected and has exactly one order. Otherwise it
        // uses the tag as an index into the order list, wrapping to 0: with orders [1,2], tag 1
        // selects 2 and sets the tag to 2, and the next click wraps to index 0, selecting 1.
        if (!selectedSortItem.isSelected() || selectedSortItem.getOrder().size() != 1) {
            int tag = (int) sortView.getTag();
            if (tag + 1 > selectedSortItem.getOrder().size()) {
                tag = 0;
            }
            sortOrder = selectedSortItem.getOrder().get(tag);
            sortView.setTag(tag + 1);
            selectedSortItem.setSelected(!selectedSortItem.isSelected());
            nameView.setSelected(selectedSortItem.isSelected());
            onSortIdChanged(selectedSortItem.getId());
        }
    }

    private void showSortMenu(List<ProducListSearchEntity.SortBean.ItemBean> menuItems, ImageView flagView) {
        View menuView = getLayoutInflater().inflate(R.layout.pop_window_search_list_filter_menu, sortDialogContainer, false);
        LinearLayout menuItemsContainer = menuView.findViewById(R.id.content);
        menuItemsContainer.removeAllViews();
        sortDialogContainer.removeAllViews();
        sortDialogContainer.addView(menuView);

        // Selected entries are drawn in red with a check mark.
        for (ProducListSearchEntity.SortBean.ItemBean menuItem : menuItems) {
            View menuItemView = getLayoutInflater().inflate(R.layout.pop_window_search_item_filter_menu, menuItemsContainer, false);
            TextView itemText = menuItemView.findViewById(R.id.textView);
            ImageView checkedImage = menuItemView.findViewById(R.id.iv_check);

            itemText.setTextColor(getResources().getColor(menuItem.isSelected() ? R.color.es_red1 : R.color.dark));
            itemText.setText(menuItem.getFullName());
            checkedImage.setVisibility(menuItem.isSelected() ? View.VISIBLE : View.GONE);
            menuItemView.setOnClickListener(v -> onSortItemSelected(menuItem, flagView, menuItemsContainer, v));
            menuItemsContainer.addView(menuItemView);
        }

        // The same call opens a hidden menu (arrow rotated 180°) or animates an open one closed.
        if (sortDialogContainer.getVisibility() == View.GONE) {
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.product_detail_fragment_down_in);
            sortDialogContainer.setVisibility(View.VISIBLE);
            flagView.setRotation(180f);
            animation.setAnimationListener(new AnimationEndListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    menuItemsContainer.clearAnimation();
                }
            });
            menuItemsContainer.startAnimation(animation);
        } else {
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.product_detail_fragment_up_out);
            animation.setAnimationListener(new AnimationEndListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    menuItemsContainer.clearAnimation();
                    sortDialogContainer.setVisibility(View.GONE);
                    flagView.setRotation(0f);
                }
            });
            menuItemsContainer.startAnimation(animation);
        }

        menuView.setOnClickListener(v -> hideSortMenu(menuItemsContainer, flagView, v));
    }

    private void onSortItemSelected(ProducListSearchEntity.SortBean.ItemBean menuItem, ImageView flagView, LinearLayout menuItemsContainer, View v) {
        sortOrder = menuItem.getOrder().get(0);
        onSortIdChanged(menuItem.getId());
        flagView.setRotation(0f);

        Animation animation = AnimationUtils.loadAnimation(context, R.anim.product_detail_fragment_up_out);
        animation.setAnimationListener(new SortHideAnimationListener(this, menuItemsContainer));
        menuItemsContainer.startAnimation(animation);
    }

    private void hideSortMenu(LinearLayout menuItemsContainer, ImageView flagView, View v) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.product_detail_fragment_up_out);
        animation.setAnimationListener(new SortCollapseAnimationListener(this, menuItemsContainer, flagView));
        menuItemsContainer.startAnimation(animation);
    }

    /**
     * Returns the applied map for a screening, creating an empty entry on first access. That entry
     * is appended at the end of the map, which sets its slot order. A null map or empty id gives a
     * throwaway map that is not stored.
     */
    private HashMap<String, ProducListSearchEntity.ScreeningBean.ValueBean> getSelectedValues(String screeningId) {
        try {
            if (screeningValueMap == null || TextUtils.isEmpty(screeningId)) {
                throw new NullPointerException();
            }
            if (screeningValueMap.containsKey(screeningId)) {
                return screeningValueMap.get(screeningId);
            }

            LinkedHashMap<String, ProducListSearchEntity.ScreeningBean.ValueBean> values = new LinkedHashMap<>();
            screeningValueMap.put(screeningId, values);
            return values;
        } catch (NullPointerException e) {
            return new HashMap<>();
        }
    }

    /**
     * Same as getSelectedValues, but for the working copy used by open panels.
     */
    private HashMap<String, ProducListSearchEntity.ScreeningBean.ValueBean> getBackupValues(String screeningId) {
        try {
            if (savedScreeningValueMap == null || TextUtils.isEmpty(screeningId)) {
                throw new NullPointerException();
            }
            if (savedScreeningValueMap.containsKey(screeningId)) {
                return savedScreeningValueMap.get(screeningId);
            }

            LinkedHashMap<String, ProducListSearchEntity.ScreeningBean.ValueBean> values = new LinkedHashMap<>();
            savedScreeningValueMap.put(screeningId, values);
            return values;
        } catch (NullPointerException e) {
            return new HashMap<>();
        }
    }

    private void restoreScreeningValues() {
        // After putAll, both maps share the inner value maps until the next copyScreeningValues
        // replaces the working copy.
        screeningValueMap.clear();
        screeningValueMap.putAll(savedScreeningValueMap);
    }

    /**
     * Builds new inner maps, with each value passed through ValueBean.getBean, so later edits to
     * the target's inner maps do not touch the source's.
     */
    private void copyScreeningValues(LinkedHashMap<String, LinkedHashMap<String, ProducListSearchEntity.ScreeningBean.ValueBean>> source, LinkedHashMap<String, LinkedHashMap<String, ProducListSearchEntity.ScreeningBean.ValueBean>> target) {
        if (source == null || target == null) {
            return;
        }
        target.clear();
        for (Map.Entry<String, LinkedHashMap<String, ProducListSearchEntity.ScreeningBean.ValueBean>> entry : source.entrySet()) {
            LinkedHashMap<String, ProducListSearchEntity.ScreeningBean.ValueBean> valueMap = new LinkedHashMap<>();
            for (Map.Entry<String, ProducListSearchEntity.ScreeningBean.ValueBean> valueEntry : entry.getValue().entrySet()) {
                valueMap.put(valueEntry.getKey(), ProducListSearchEntity.ScreeningBean.ValueBean.getBean(valueEntry.getValue()));
            }
            target.put(entry.getKey(), valueMap);
        }
    }

    /**
     * True only before the user changes filters, only for screening slots (below the last three),
     * and only when the kept code is not "0". For example, with [2,0,15,0,0,0_0], index 2 is true
     * and index 1 is false.
     */
    private boolean hasOriginalCode(int index) {
        return !filterChanged && originalFilterCodesCopy.size() - 3 > index && !originalFilterCodesCopy.get(index).equals("0");
    }

    private boolean hasSelectedCodes() {
        // Checks the slots from index 2 up to before the last three. Lists of five or fewer codes
        // never count as having selections.
        if (originalFilterCodes.size() <= 5) {
            return false;
        }
        for (int i = 2; i < originalFilterCodes.size() - 3; i++) {
            if (!originalFilterCodes.get(i).equals("0")) {
                return true;
            }
        }

        return false;
    }

    /**
     * Creates an applied-map entry for each screening in server order, then resets filterCodes to
     * the defaults sized for them.
     */
    public void initFilterCodes(ArrayList<ProducListSearchEntity.ScreeningBean> screeningBeans) {
        for (ProducListSearchEntity.ScreeningBean screeningBean : screeningBeans) {
            getSelectedValues(screeningBean.getIdStr());
        }
        ArrayList<String> defaultParams = buildDefaultParams(screeningBeans.size());
        filterCodes.clear();
        filterCodes.addAll(defaultParams);
    }

    private void updateOriginalFilterCodes(ArrayList<ProducListSearchEntity.ScreeningBean> screeningBeans) {
        if (filterChanged || !hasSelectedCodes() || CollectionUtils.isEmpty(screeningBeans) || screeningBeans.size() <= 1) {
            return;
        }

        // Slot i is matched with screening i−1. Ids that the screening lists are removed, and only
        // the leftovers are kept. For example, slot "12_30" where the screening lists 12 becomes
        // "30". If both are listed, it becomes "0".
        for (int i = 2; i < originalFilterCodes.size() - 3; i++) {
            if (i > screeningBeans.size()) {
                return;
            }

            ProducListSearchEntity.ScreeningBean screening = screeningBeans.get(i - 1);
            if (CollectionUtils.isEmpty(screening.getValue())) {
                continue;
            }

            ArrayList<String> selectedIds = new ArrayList<>(Arrays.asList(originalFilterCodes.get(i).split("_")));
            if (selectedIds.size() != 1 || !selectedIds.get(0).equals("0")) {
                for (ProducListSearchEntity.ScreeningBean.ValueBean valueBean : screening.getValue()) {
                    if (selectedIds.contains(valueBean.getId())) {
                        selectedIds.remove(valueBean.getId());
                    }
                }

                StringBuilder builder = new StringBuilder();
                for (String id : selectedIds) {
                    builder.append(id).append("_");
                }

                String result = builder.toString();
                if (result.endsWith("_")) {
                    result = result.substring(0, result.length() - 1);
                }

                originalFilterCodesCopy.set(i, TextUtils.isEmpty(result) ? "0" : result);
            }
        }
    }
}
