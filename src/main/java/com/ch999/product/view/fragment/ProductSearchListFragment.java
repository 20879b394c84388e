/*
 * Search-results list built on a base search-list fragment. initData sets search type "1", starts
 * the first search and pre-fills the price filter from the last search parameter. Full results
 * pass through onProductListResult, which drops responses whose category key no longer matches the
 * current selection. It then feeds sort, page count, products and filters to the base class;
 * appended pages come through onAppendResult instead. Guess-you-like headers are shown when the
 * list is reported empty, and listed product ids are reported for types "1" and "3".
 */
package com.ch999.product.view.fragment;

import android.content.Intent;
import android.view.View;

import com.ch999.jiujibase.databinding.EmptyProductLayoutBinding;
import com.ch999.jiujibase.databinding.LayoutCommonRecommendTitleBinding;
import com.ch999.jiujibase.util.PriceFormatter;
import com.ch999.product.R;
import com.ch999.product.data.GiftEntity;
import com.ch999.product.data.ProducListSearchEntity;
import com.ch999.product.data.ProductSearchTopAdBean;
import com.ch999.product.data.SearchAdvertiseBean;
import com.ch999.product.data.StockShopBean;
import com.ch999.product.helper.SearchRecommendHelper;
import com.ch999.product.view.activity.RedPacketActivity;
import com.ch999.product.view.baseview.BaseViewSearchNewListFragment;
import com.scorpio.mylib.Tools.Logger;

import java.util.ArrayList;
import java.util.List;

public class ProductSearchListFragment extends BaseViewSearchNewListFragment {
    /**
     * Lets exactly one response, the first one at page 1, skip the category-key check; nothing
     * here sets it back to true.
     */
    public boolean firstPage = true;
    private View emptyHeaderView, recommendTitleView;
    private SearchRecommendHelper screenHelper;


    /**
     * Keeps the field, the filter bean and the adapter on the same type so requests and rendering
     * agree.
     */
    private void setDefaultType() {
        searchType = "1";
        filterBean.setSearchType(searchType);
        productListAdapter.setSearchType(searchType);
    }


    @Override
    public void onProductListResult(ProducListSearchEntity data, boolean firstLoad, String productListCategoryKey) {
        if (data.getProduct().getCurrentPage() == 1 && firstPage) {
            firstPage = false;
        } else {
            // Keys have the form type-category, e.g. "1-25". A response built for an earlier
            // selection, such as "1-30" after the user moved to category 25, is logged and
            // discarded.
            if (!(searchType + "-" + selectedCateId).equals(productListCategoryKey)) {
                Logger.log("SearchProductList", "丢弃搜索数据，当前品类和分类：" + searchType + "-" + selectedCateId + ", 返回数据的品类和分类" + productListCategoryKey);
                return;
            }
        }
        showEmptyState(false, false);
        renderSortBar(data.getSort());
        setTotalPages(data.getProduct().getTotalPage());
        onProductListLoaded(data.getProduct(),  data.getLeaderboard(), data.getLayout());
        onSearchResult(data, false);
        onFilterDataLoaded(data.isScreeningSortFirst(), data.getSearchTypes(), data.getScreening(), data.getModelList(), false);
        // Image screening and second-discount blocks are refreshed only on page 1. The recommend
        // helper gets the screen data only when this is not the first load.
        if(data.getProduct().getCurrentPage() == 1) {
            onImageScreenLoaded(data.getImageScreen());
            onSecondDiscountLoaded(data.getSecondDiscountGoods());
            if (!firstLoad) {
                screenHelper.setScreenData(data.getImageScreen(), data.getScreening());
            }
        }
    }

    @Override
    public void onAppendResult(ProducListSearchEntity data) {
        onSearchResult(data, true);
        onFilterDataLoaded(data.isScreeningSortFirst(), data.getSearchTypes(), data.getScreening(), data.getModelList(), true);
    }

    @Override
    protected void initData() {
        super.initData();
        setDefaultType();
        // Read before the search starts; the last entry, if it contains an underscore, is treated
        // as a price range.
        ArrayList<String> params = getSearchParams();
        searchProducts(true, false);
        if (params != null && params.size() > 0 && params.get(params.size() - 1).contains("_")) {
            String priceRange = params.get(params.size() - 1);
            // "100_500" fills both edits. "100_" splits to one element because String.split drops
            // trailing empty strings, so only the lowest edit is filled. A bound that parses to 0
            // or less leaves its edit untouched.
            String[] bounds = priceRange.split("_");
            double lowest = PriceFormatter.parseDouble(bounds[0]);
            double highest = 0;
            if (bounds.length > 1) {
                highest = PriceFormatter.parseDouble(bounds[1]);
            }

            if (lowest > 0) {
                lowestPriceEdit.setText(bounds[0]);
            }
            if (highest > 0) {
                highestPriceEdit.setText(bounds[1]);
            }
        }
        // Created after the first search is issued; onProductListResult uses it only when the load
        // is not the first.
        screenHelper = new SearchRecommendHelper(context, productListAdapter);
    }


    @Override
    public void onStockLoaded(StockShopBean data) {


    }

    @Override
    public void onTopAdLoaded(ProductSearchTopAdBean data) {

    }

    @Override
    public void onAdvertiseLoaded(List<SearchAdvertiseBean> data) {

    }


    @Override
    public void openRedPacket(GiftEntity data) {
        // Passes the gift and the current keyword to the red packet screen.
        Intent intent = new Intent(context, RedPacketActivity.class);
        intent.putExtra("gift", data);
        intent.putExtra("searchkey", getKeyword());
        startActivity(intent);
    }

    @Override
    protected void onGuessLikeUpdated(boolean isEmpty) {
        if (emptyHeaderView != null) {
            productListAdapter.removeHeaderView(emptyHeaderView);
            productListAdapter.removeHeaderView(recommendTitleView);
        }
        if (emptyHeaderView == null) {
            EmptyProductLayoutBinding emptyBinding = EmptyProductLayoutBinding.inflate(getLayoutInflater(), productRecyclerView, false);
            emptyHeaderView = emptyBinding.getRoot();
            LayoutCommonRecommendTitleBinding titleBinding = LayoutCommonRecommendTitleBinding.inflate(getLayoutInflater(), productRecyclerView, false);
            titleBinding.tvTitle.setText(R.string.guess_what_you);
            recommendTitleView = titleBinding.getRoot();
        }
        if (isEmpty) {
            productListAdapter.addHeaderView(emptyHeaderView);
            productListAdapter.addHeaderView(recommendTitleView);
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // Reports the keyword every time the fragment becomes visible, not just once.
        if (visible) {
            statisticsHelper.reportSearchKeyword(getKeyword());
        }
    }

    @Override
    public void onSearchComplete(boolean success, String errMsg) {
        // Success and failure both end the load-more state through the base class.
        onLoadMoreComplete(success);
    }

    @Override
    public void onProductIdsReady(ArrayList<ProducListSearchEntity.ProductBean.PorductListEntity> resultPdList) {
        // Type "1" reports ppids; type "3" reports product ids plus exposure. Other types, or a
        // null or empty list, report nothing. Ids are joined with a trailing comma, so 11 and 12
        // give "11,12,".
        boolean spu = "1".equals(searchType);
        if ((spu || "3".equals(searchType)) && resultPdList != null && resultPdList.size() > 0) {
            StringBuilder ids = new StringBuilder();
            for (ProducListSearchEntity.ProductBean.PorductListEntity productListEntity : resultPdList) {
                ids.append(spu ? productListEntity.getPpid() : productListEntity.getId());
                ids.append(",");
            }
            String idList = ids.toString();
            if (spu) {
                statisticsHelper.reportPpids(idList, false, null);
            } else {
                statisticsHelper.reportProductIds(idList);
                statisticsHelper.reportProductExposure(idList, false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }
}
