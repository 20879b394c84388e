/*
 * Holds only the nested Listener, through which a search-list presenter pushes results to its
 * screen. Products, their extras such as special prices, image marks and statuses, and filter data
 * each arrive in their own call, so the view receives them one by one.
 */
package contract;

import com.ch999.product.data.LeaderBoard;
import com.ch999.product.data.ProducListSearchEntity;
import com.ch999.product.data.ProductImageMarkBean;
import com.ch999.product.data.ProductSearchTopAdBean;
import com.ch999.product.data.SpaciaPriceEntity;

import java.util.ArrayList;
import java.util.List;

/** The search list presenter's view side. */
public interface ProductListCallbacks {

    /** What the presenter tells the search result screen. */
    interface Listener {
        void onProductListLoaded(ProducListSearchEntity.ProductBean product, LeaderBoard leaderBoard,
                ProducListSearchEntity.LayoutBean layoutBean);

        void onLoadFailed(boolean isLoadMore);

        void onSecondDiscountGoods(List<ProducListSearchEntity.SecondDiscountGoodBean> goods);

        void onSpecialPrices(ArrayList<SpaciaPriceEntity> prices);

        void onImageMarks(ArrayList<ProductImageMarkBean> marks, boolean isSecondDiscount);

        void onProductsUpdated(ArrayList<ProducListSearchEntity.ProductBean.PorductListEntity> list);

        void onSearchEntityLoaded(ProducListSearchEntity result, boolean isAllSearch);

        /**
         * The filter data comes in one call: three separate ArrayLists plus the isAllSearch and
         * onlyModel flags.
         */
        void onScreeningLoaded(boolean isAllSearch, ArrayList<ProducListSearchEntity.SearchTypes> searchTypes,
                ArrayList<ProducListSearchEntity.ScreeningBean> screenings,
                ArrayList<ProducListSearchEntity.ModelListBean> modelList, boolean onlyModel);

        void onTopAd(ProductSearchTopAdBean topAdBean);

        void onProductStatus(List<ProducListSearchEntity.ProductBean.PorductListEntity.ProductStatusBean> list);

        void onImageScreen(List<ProducListSearchEntity.ImageScreenBean> imageScreens);

        void onCategoryChanged(int categoryId, boolean needFilter);

        void onSortChanged(int sortId);

        void onResetSearch(String keyword, boolean needFilter);

        /**
         * The only call that returns a value, so it is the only place where the presenter reads
         * state back from the view.
         */
        String getCollString();

        /**
         * sort and order, like sortId and categoryId above, are plain ints with no range stated
         * here.
         */
        void updateSortColl(int sort, int order);

        void setTotalPages(int totalPages);
    }
}
