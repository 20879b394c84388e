/*
 * Builds one product search GET in searchRequest and serves two kinds of caller. Screens built
 * with a ProductListCallbacks.Listener use loadProductList, whose answer dispatch splits into
 * page-one pieces and the product page. Pages built with a ProductSearchContract.IView use
 * loadProducts. loadProductList also remembers the filter and keyword so that loadFilterData can
 * repeat the search with another search type. Filter groups are sent only when asked for, when
 * none were sent yet, or after setKeywordChanged(true).
 */
package com.ch999.product.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.ch999.jiujibase.util.ApiCallback;
import com.ch999.product.data.ProSearchFilterBean;
import com.ch999.product.data.ProducListSearchEntity;
import com.ch999.product.data.ProductImageMarkBean;
import com.ch999.product.helper.ProductHintTagHelper;
import com.scorpio.baselib.http.HttpManager;
import com.scorpio.baselib.http.RequestBuilder;

import java.util.ArrayList;

import contract.ProductListCallbacks;
import contract.ProductSearchContract;
import okhttp3.Call;
import pririlix.userinfo.HostConfig;

/**
 * Loads the search result pages for the search result screen. Page 1 also hands on the search
 * entity (categories, header modules) and, when asked for or not yet sent, the filter groups.
 * The category tab page gets its pages through {@link #loadProducts}.
 */
public class ProductListPresenter {
    /**
     * Both paths are appended to HostConfig.baseUrl(); they are package-visible.
     */
    static final String SEARCH_PATH = "/web/api/products/search/v1";
    static final String IMAGE_MARK_PATH = "/web/api/products/imageMarks/v1";

    private final Context context;
    private final ProductListCallbacks.Listener listener;
    /**
     * Forces the next loadProductList to send filter groups; it is cleared when that request is
     * made, not when it answers.
     */
    private boolean keywordChanged;
    /**
     * Turns true once a page-one answer carrying filter groups has been dispatched, and nothing
     * here resets it.
     */
    private boolean filterLoaded;
    /**
     * Holds the filter object of the latest loadProductList by reference; loadFilterData changes
     * its search type in place.
     */
    private ProSearchFilterBean lastFilter = new ProSearchFilterBean();
    private String lastKeyword = "";
    private ProductSearchContract.IView view;
    /**
     * Only the first page-one answer of loadProducts sees this as true.
     */
    private boolean firstLoad = true;

    public ProductListPresenter(Context context, ProductListCallbacks.Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    public ProductListPresenter(Context context, ProductSearchContract.IView view) {
        // Casting null picks this overload, since a bare null would match both constructors; on
        // this path the listener stays null.
        this(context, (ProductListCallbacks.Listener) null);
        this.view = view;
    }

    public void setKeywordChanged(boolean keywordChanged) {
        this.keywordChanged = keywordChanged;
    }

    /** The drawer shows no result count on this screen, so there is nothing to refresh. */
    public void refreshFilterCount() {
    }

    /**
     * The hspid list is joined with commas, e.g. ["3","7"] gives "3,7", and is left out when null
     * or empty; isActivityFilter is sent as "true" or "false".
     */
    private RequestBuilder searchRequest(String coll, String keyword, String productId, int page,
            ProSearchFilterBean filter, boolean isActivityFilter) {
        RequestBuilder builder = new HttpManager().get().url(HostConfig.baseUrl() + SEARCH_PATH)
                .addParam("coll", coll)
                .addParam("keyword", keyword)
                .addParam("productId", productId)
                .addIntParam("page", page)
                .addParam("searchType", filter.getSearchType())
                .addParam("shopId", filter.getShopId())
                .addParam("activityFilter", String.valueOf(isActivityFilter));
        if (filter.getHspid() != null && !filter.getHspid().isEmpty()) {
            builder.addParam("hspid", TextUtils.join(",", filter.getHspid()));
        }
        return builder;
    }

    public void loadProductList(String coll, String keyword, String productId, int page, ProSearchFilterBean filter,
            boolean needFilter, boolean isActivityFilter, String extra) {
        lastFilter = filter;
        lastKeyword = keyword;
        // Computed before keywordChanged is cleared and captured by the callback. For example,
        // needFilter false, filterLoaded true and keywordChanged true still give true.
        boolean withFilter = needFilter || !filterLoaded || keywordChanged;
        keywordChanged = false;
        searchRequest(coll, keyword, productId, page, filter, isActivityFilter).build()
                .execute(new ApiCallback<ProducListSearchEntity>(context) {
                    @Override
                    public void onSucc(ProducListSearchEntity result, String msg, String userMsg, int id) {
                        dispatch(result, page, keyword, withFilter);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Passing page > 1 tells the listener whether it was a further page that
                        // failed.
                        listener.onLoadFailed(page > 1);
                    }
                });
    }

    /**
     * Stores the hint tags before any listener call. An empty or null keyword counts as an
     * all-products search. Page one reports the entity, top ad, optional filter groups, image
     * filters and second-discount goods in that order. Every page then reports the total pages and
     * the product page.
     */
    void dispatch(ProducListSearchEntity result, int page, String keyword, boolean withFilter) {
        boolean isAllSearch = TextUtils.isEmpty(keyword);
        putHintTags(result);
        if (page == 1) {
            listener.onSearchEntityLoaded(result, isAllSearch);
            listener.onTopAd(result.getTopAd());
            if (withFilter) {
                // Set before the listener call; null search types or screening arrive as empty
                // lists, and the last argument is always false.
                filterLoaded = true;
                listener.onScreeningLoaded(isAllSearch, orEmpty(result.getSearchTypes()), orEmpty(result.getScreening()),
                        result.getModelList(), false);
            }
            listener.onImageScreen(result.getImageScreen());
            listener.onSecondDiscountGoods(result.getSecondDiscountGoods());
        }
        ProducListSearchEntity.ProductBean product = result.getProduct();
        // A missing product page becomes an empty ProductBean, so setTotalPages and
        // onProductListLoaded always get an object.
        if (product == null) {
            product = new ProducListSearchEntity.ProductBean();
        }
        listener.setTotalPages(product.getTotalPage());
        listener.onProductListLoaded(product, result.getLeaderboard(), result.getLayout());
    }

    /**
     * The category tab page's request. Page one goes to onProductListResult with the key
     * "searchType-category" of the request (the first answer marked as the first load); later
     * pages are appended.
     */
    public void loadProducts(String coll, String keyword, String productId, int page, ProSearchFilterBean filter,
            boolean scrollToTop, boolean isActivityFilter, String locationKey) {
        // The key is the search type plus the first slot of coll; for example, type "2" and coll
        // "12-0-0" give "2-12". A coll without "-" is used whole.
        String key = filter.getSearchType() + "-" + coll.split("-")[0];
        searchRequest(coll, keyword, productId, page, filter, isActivityFilter).build()
                .execute(new ApiCallback<ProducListSearchEntity>(context) {
                    @Override
                    public void onSucc(ProducListSearchEntity result, String msg, String userMsg, int id) {
                        // Normalizes the answer in place so the view never sees a null product
                        // page, search type list or screening list.
                        if (result.getProduct() == null) {
                            result.setProduct(new ProducListSearchEntity.ProductBean());
                        }
                        result.setSearchTypes(orEmpty(result.getSearchTypes()));
                        result.setScreening(orEmpty(result.getScreening()));
                        putHintTags(result);
                        ProducListSearchEntity.ProductBean product = result.getProduct();
                        if (page == 1) {
                            // The flag is read, then cleared, so later page-one answers are not
                            // marked as the first load.
                            boolean first = firstLoad;
                            firstLoad = false;
                            view.onProductListResult(result, first, key);
                        } else {
                            view.onProductListLoaded(product, result.getLeaderboard(), result.getLayout());
                            view.onAppendResult(result);
                        }
                        // Runs after either branch, so every successful page reports its product
                        // ids and completion.
                        view.onProductIdsReady(product.getPorductList());
                        view.onSearchComplete(true, "");
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Reports the exception's message, which may be null.
                        view.onSearchComplete(false, e.getMessage());
                    }
                });
    }

    /** Keeps the answer's hint tags for the rows of their products. */
    private static void putHintTags(ProducListSearchEntity result) {
        if (result.getHintTags() != null) {
            ProductHintTagHelper.INSTANCE.putHintTags(result.getHintTags());
        }
    }

    /**
     * Returns the same list when it is non-null, so callers may keep mutating it.
     */
    private static <T> ArrayList<T> orEmpty(ArrayList<T> list) {
        return list != null ? list : new ArrayList<>();
    }

    /** Fetches the filter groups of another search type, with that type's first page. */
    public void loadFilterData(String searchType, int cateId, boolean isFilterConfirm) {
        // Because lastFilter is shared by reference, this also changes the filter object the
        // caller passed last. A negative cateId is clamped, e.g. -1 becomes "0". needFilter is
        // true so filter groups come back with page one.
        lastFilter.setSearchType(searchType);
        loadProductList(Math.max(cateId, 0) + "", lastKeyword, "", 1, lastFilter, true, false, "");
    }

    /**
     * The ids go out as a single parameter; isSecondDiscount is only echoed back so the listener
     * can tell which list the marks belong to.
     */
    public void loadImageMarks(String ids, boolean isSecondDiscount) {
        new HttpManager().get().url(HostConfig.baseUrl() + IMAGE_MARK_PATH).addParam("ids", ids).build()
                .execute(new ApiCallback<ArrayList<ProductImageMarkBean>>(context) {
                    @Override
                    public void onSucc(ArrayList<ProductImageMarkBean> marks, String msg, String userMsg, int id) {
                        listener.onImageMarks(marks, isSecondDiscount);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });
    }
}
