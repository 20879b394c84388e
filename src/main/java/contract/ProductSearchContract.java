/*
 * Declares IView, the callbacks a search-list presenter makes on a category tab page. As in
 * ProductListCallbacks.Listener, whole results, partial extras and state changes each get their
 * own call, and getCollString is the only member that returns anything.
 */
package contract;

import com.ch999.product.data.GiftEntity;
import com.ch999.product.data.LeaderBoard;
import com.ch999.product.data.ProducListSearchEntity;
import com.ch999.product.data.ProductImageMarkBean;
import com.ch999.product.data.ProductSearchTopAdBean;
import com.ch999.product.data.SearchAdvertiseBean;
import com.ch999.product.data.SpaciaPriceEntity;
import com.ch999.product.data.StockShopBean;

import java.util.ArrayList;
import java.util.List;

/** The category tab page's side of the search list presenter. */
public interface ProductSearchContract {

    interface IView {
        /** Page one; the key is "searchType-categoryId" of the request. */
        void onProductListResult(ProducListSearchEntity data, boolean firstLoad, String productListCategoryKey);

        /**
         * Unlike onProductListResult, this call carries no category key, so nothing here ties the
         * appended page to a tab.
         */
        void onAppendResult(ProducListSearchEntity data);

        void onSearchComplete(boolean success, String errMsg);

        void onProductIdsReady(ArrayList<ProducListSearchEntity.ProductBean.PorductListEntity> list);

        void onProductListLoaded(ProducListSearchEntity.ProductBean productBean, LeaderBoard leaderBoard,
                ProducListSearchEntity.LayoutBean layoutBean);

        void onSearchResult(ProducListSearchEntity result, boolean haveTopCate);

        /**
         * isRefresh and shouldHideLoading travel with the three filter lists in one call.
         */
        void onFilterDataLoaded(boolean isRefresh, ArrayList<ProducListSearchEntity.SearchTypes> searchTypes,
                ArrayList<ProducListSearchEntity.ScreeningBean> screeningBeans,
                ArrayList<ProducListSearchEntity.ModelListBean> modelListBeans, boolean shouldHideLoading);

        void onImageScreenLoaded(List<ProducListSearchEntity.ImageScreenBean> imageScreenBeans);

        void onSecondDiscountLoaded(List<ProducListSearchEntity.SecondDiscountGoodBean> secondDiscountGoodBeans);

        void onSpaciaPriceLoaded(ArrayList<SpaciaPriceEntity> spaciaPriceEntities);

        void onProductStatusLoaded(ArrayList<ProducListSearchEntity.ProductBean.PorductListEntity> list);

        void onProductStatusLoadedUnused(List<ProducListSearchEntity.ProductBean.PorductListEntity.ProductStatusBean> list);

        /**
         * isEnd here, in onSearchTextLoaded and in onLoadMoreComplete is a plain boolean; the
         * interface fixes no order among these calls.
         */
        void onProductImageMarkLoaded(ArrayList<ProductImageMarkBean> list, boolean isEnd);

        void onSearchTextLoaded(String searchText, boolean isEnd);

        /**
         * state is an int with no stated range, and flag is an unnamed boolean paired with it.
         */
        void onStateChanged(int state, boolean flag);

        void onSortIdChanged(int sortId);

        void onLoadMoreComplete(boolean isEnd);

        void updatePriceRange(int sortId, int sortOrder);

        /**
         * Lets the presenter pull a string from the view, the one flow of data opposite to every
         * other call.
         */
        String getCollString();

        void onStockLoaded(StockShopBean data);

        void onTopAdLoaded(ProductSearchTopAdBean data);

        void onAdvertiseLoaded(List<SearchAdvertiseBean> data);

        void openRedPacket(GiftEntity data);
    }
}
