/*
 * Lists search result products with BaseQuickAdapter, binding each row from
 * item_product_search_list, with load-more through LoadMoreModule. The search screen pushes
 * partial updates into the shown data: whole products replaced by id, and prices and sold flags
 * matched by ppid, each followed by a redraw. Grid or list depends on the RecyclerView's layout
 * manager. A leaderboard can be inserted as a header view and removed again by clearExtraItems.
 */
package com.ch999.product.helper;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ch999.jiujibase.data.HintTag;
import com.ch999.product.R;
import com.ch999.product.adapter.SearchListAdapter;
import com.ch999.product.data.LeaderBoard;
import com.ch999.product.data.ProducListSearchEntity.ProductBean.PorductListEntity;
import com.ch999.product.data.ProducListSearchEntity.ProductBean.PorductListEntity.ProductStatusBean;
import com.ch999.product.data.ProductImageMarkBean;
import com.ch999.product.data.SpaciaPriceEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The search result products, with load-more, as a grid or a list. */
public class RecommendSearchAdapter extends BaseQuickAdapter<PorductListEntity, BaseViewHolder> implements LoadMoreModule {
    private String searchType;
    private final SearchListAdapter.SearchListCallback callback;
    private final Map<String, String> imageMarks = new HashMap<>();
    private View leaderBoardView;
    private boolean guessLike;

    public RecommendSearchAdapter(Context context, String searchType, SearchListAdapter.SearchListCallback callback) {
        super(R.layout.item_product_search_list);
        this.searchType = searchType;
        this.callback = callback;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public String getSearchType() {
        return searchType;
    }

    public List<PorductListEntity> getProductList() {
        return getData();
    }

    public boolean isLinear() {
        RecyclerView recyclerView = getRecyclerViewOrNull();
        // With no RecyclerView attached the adapter counts as linear; otherwise only a staggered
        // grid counts as not linear.
        return recyclerView == null || !(recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager);
    }

    public void changeLayoutManager(RecyclerView.LayoutManager layoutManager) {
        RecyclerView recyclerView = getRecyclerViewOrNull();
        if (recyclerView != null) {
            recyclerView.setLayoutManager(layoutManager);
            // Does nothing while no RecyclerView is attached; after a swap every item is redrawn.
            notifyDataSetChanged();
        }
    }

    /** Removes the leaderboard inserted by the last refresh. */
    public void clearExtraItems() {
        if (leaderBoardView != null) {
            // Removes the header and forgets it, so a second call does nothing.
            removeHeaderView(leaderBoardView);
            leaderBoardView = null;
        }
    }

    public void insertLeaderBoard(int type, int position, LeaderBoard leaderBoard, boolean linear) {
        TextView view = new TextView(getContext());
        // Shows the title, then the entries joined with "、"; for example, title T with entries a
        // and b gives "T：a、b".
        view.setText(leaderBoard.getTitle() + "：" + android.text.TextUtils.join("、", leaderBoard.getList()));
        view.setPadding(24, 16, 24, 16);
        leaderBoardView = view;
        // The position is capped at the current header count; for example, position 5 with 1
        // header inserts at index 1, the end of the headers.
        addHeaderView(view, Math.min(position, getHeaderLayoutCount()));
    }

    public void setProducts(List<PorductListEntity> list) {
        setList(list);
    }

    /** Replaces the shown products that have the same id. */
    public void updateProducts(ArrayList<PorductListEntity> list) {
        for (PorductListEntity updated : list) {
            for (int i = 0; i < getData().size(); i++) {
                // Items are matched by id, and updates with a null id are skipped. Every match is
                // replaced, and the adapter position adds the header count; for example, data
                // index 2 with 1 header redraws position 3.
                if (updated.getId() != null && updated.getId().equals(getData().get(i).getId())) {
                    getData().set(i, updated);
                    notifyItemChanged(i + getHeaderLayoutCount());
                }
            }
        }
    }

    /** Ends load-more when no page is left. */
    public void setLoadState(boolean hasMore, boolean guessLike) {
        this.guessLike = guessLike;
        // Load-more is switched on only while more pages exist.
        getLoadMoreModule().setEnableLoadMore(hasMore);
    }

    public void updateSpecialPrices(ArrayList<SpaciaPriceEntity> list) {
        for (SpaciaPriceEntity price : list) {
            for (PorductListEntity item : getData()) {
                // Products are matched by ppid and only their price changes. Updates with a null
                // ppid are skipped, and one full redraw follows all the changes.
                if (price.getPpid() != null && price.getPpid().equals(item.getPpid())) {
                    item.setPrice(price.getPrice());
                }
            }
        }
        notifyDataSetChanged();
    }

    public void updateImageMarks(ArrayList<ProductImageMarkBean> list) {
        // The marks are replaced, not merged, as a map from id to image path.
        imageMarks.clear();
        for (ProductImageMarkBean mark : list) {
            imageMarks.put(mark.getId(), mark.getImagePath());
        }
        notifyDataSetChanged();
    }

    public void updateProductStatus(List<ProductStatusBean> list) {
        for (ProductStatusBean status : list) {
            for (PorductListEntity item : getData()) {
                if (status.getPpid() != null && status.getPpid().equals(item.getPpid())) {
                    // Matches by ppid as the price update does, copying only the sold flag.
                    item.setSoldFlag(status.isSoldFlag());
                }
            }
        }
        notifyDataSetChanged();
    }

    public void setShowFooter(boolean show) {
        getLoadMoreModule().setEnableLoadMore(show);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PorductListEntity item) {
        holder.setText(R.id.tv_product_name, item.getProductName());
        // A sold-out product shows 已售罄 in place of its price.
        holder.setText(R.id.tv_product_price, item.isSoldFlag() ? "已售罄" : "¥" + item.getPrice());
        image.ImageLoader.load((ImageView) holder.getView(R.id.iv_product), item.getImagePath());
        // Hint tags are bound for this one item before being read back through getLoadedHintTags,
        // where null counts as no tags.
        ProductHintTagHelper.INSTANCE.bindHintTags(java.util.Collections.singletonList(item));
        StringBuilder tags = new StringBuilder();
        for (HintTag tag : item.getLoadedHintTags() != null ? item.getLoadedHintTags() : new ArrayList<HintTag>()) {
            // Tags are separated by two spaces.
            tags.append(tags.length() > 0 ? "  " : "").append(tag.getText());
        }
        // With no tag text the tag view is hidden.
        holder.setText(R.id.tv_hint_tags, tags).setGone(R.id.tv_hint_tags, tags.length() == 0);
    }
}
