/*
 * Binds a home tab's HomeStyleBean list: an item of type 3 gets the product layout and, under a
 * StaggeredGridLayoutManager, a single span; every other item gets the floor layout across the
 * full width, filled in convert from its object, either one product or a list of products and
 * flash-sale entries. Taps leave through the constructor's listeners: titles to the bargain
 * listener, style-30 cells to the new-product listener, the style-5 remind cell to the pintuan
 * listener, categories through bindCategories. The subscribed flag and the last bound category
 * list persist between binds; the refresh methods find floors by their style number.
 */
package com.ch999.home.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ch999.home.R;
import com.ch999.home.adapter.viewHolder.NewCommodityFlowViewHolder;
import com.ch999.home.holder.HomeBargainListHolder;
import com.ch999.home.holder.HomeNewProductHolder;
import com.ch999.home.holder.HomePintuanHolder;
import com.ch999.home.holder.HomeQiangGouHolder;
import com.ch999.home.holder.HomeRecycleTradeInHolder;
import com.ch999.home.holder.HomeTopBannerHolder;
import com.ch999.home.holder.HomeTopBannerNewHolder;
import com.ch999.home.holder.OrderContentHolder;
import com.ch999.home.model.bean.CommonProductBean;
import com.ch999.home.model.bean.HeadNewTabBean;
import com.ch999.home.model.bean.HomeCommentsBean;
import com.ch999.home.model.bean.HomeStyleBean;
import com.ch999.home.model.bean.QiangGouBean;
import com.ch999.home.model.bean.RecycleFloorBean;
import com.ch999.home.view.widget.MyLinearLayout;
import com.ch999.jiujibase.view.FixedTextureVideoView;
import com.scorpio.mylib.Routers.Router;
import com.scorpio.mylib.utils.ImageLoader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The floors of a home tab. A floor is a full-width row: its title over a row of up to four
 * item cells (image and text; a tap opens the item's link). A recommended product (type 3) is
 * a half-width card of the staggered grid. The end item (style 99999) shows "no more".
 */
public class HomeStyleListAdapter extends BaseQuickAdapter<HomeStyleBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Style of the closing item; convert gives it only the no-more title (blank when showNoMore is
     * false) and no cells.
     */
    public static final int END_STYLE = 99999;

    private final HomeQiangGouHolder.QiangGouListener qiangGouListener;
    private final HomeNewProductHolder.NewProductListener newProductListener;
    private final Function1<HeadNewTabBean, Unit> onCategorySelected;
    /**
     * Last category list handed to the flash-sale listener, compared by identity so rebinding the
     * same list does not rebuild its adapters.
     */
    private List<HeadNewTabBean> boundCategories;
    private final HomeBargainListHolder.BargainListener bargainListener;
    private final HomePintuanHolder.PintuanListener pintuanListener;
    private final NewCommodityFlowViewHolder.CommodityFlowListener flowListener;
    /**
     * Chooses the remind cell's text on style-5 floors; setSubscribed redraws all rows so the text
     * follows it.
     */
    private boolean subscribed;
    private int screenWidth;
    private HomeCommentsBean comments;
    private RecycleFloorBean.RankVOBean rankFloor;
    private RecycleFloorBean.RecycleVOBean recycleFloor;

    public HomeStyleListAdapter(List<HomeStyleBean> data, HomeQiangGouHolder.QiangGouListener qiangGouListener,
                                HomeBargainListHolder.BargainListener bargainListener,
                                HomePintuanHolder.PintuanListener pintuanListener,
                                HomeRecycleTradeInHolder.TradeInListener tradeInListener,
                                HomeNewProductHolder.NewProductListener newProductListener,
                                OrderContentHolder.OrderListener orderListener, MyLinearLayout topBgLayout,
                                HomeTopBannerHolder.TopBannerListener topBannerListener,
                                HomeTopBannerNewHolder.TopBannerNewListener topBannerNewListener,
                                Function1<HeadNewTabBean, Unit> onCategorySelected,
                                NewCommodityFlowViewHolder.CommodityFlowListener flowListener) {
        // R.layout.item_home_floor is only the default; onCreateDefViewHolder picks the layout per
        // view type.
        super(R.layout.item_home_floor, data);
        this.qiangGouListener = qiangGouListener;
        this.newProductListener = newProductListener;
        this.onCategorySelected = onCategorySelected;
        this.bargainListener = bargainListener;
        this.pintuanListener = pintuanListener;
        this.flowListener = flowListener;
    }

    /** Recommended products (type 3) are cards of the product flow; the rest are floor rows. */
    @Override
    protected int getDefItemViewType(int position) {
        // Only the exact value 3 is special; types 1, 2 or 4 all fall into view type 0 and the
        // floor layout.
        return getData().get(position).type == 3 ? 3 : 0;
    }

    @NonNull
    @Override
    protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both layouts are bound by the same convert, which looks up tv_floor_title and
        // ll_floor_items, so the product layout needs those ids too.
        return createBaseViewHolder(parent, viewType == 3 ? R.layout.item_home_product : R.layout.item_home_floor);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, HomeStyleBean item) {
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        // Only set under a StaggeredGridLayoutManager; the full span puts each floor on a row of
        // its own while type-3 cards take one span each.
        if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(item.type != 3);
        }
        TextView title = holder.getView(R.id.tv_floor_title);
        LinearLayout cells = holder.getView(R.id.ll_floor_items);
        // Holders are recycled, so cells from the previous item would otherwise pile up next to
        // the new ones.
        cells.removeAllViews();
        // Returns before any cell or listener is set, leaving the row as the title line alone.
        if (item.style == END_STYLE) {
            title.setText(item.showNoMore ? "—— 没有更多了 ——" : "");
            return;
        }
        // A single product floor: its description becomes the title and it fills one cell, and the
        // method returns before the title click is attached.
        if (item.object instanceof CommonProductBean) {
            CommonProductBean product = (CommonProductBean) item.object;
            title.setText(product.getDescription());
            addCell(cells, product);
            return;
        }
        title.setText(item.title);
        // Every titled floor with a non-product object, whatever its style, reports title taps to
        // bargainListener with the whole item.
        title.setOnClickListener(v -> bargainListener.onStyleClick(item));
        // Null or non-list objects stop here (instanceof is false for null), so such floors show a
        // title and no cells, nor the style-30, style-5 or video extras.
        if (!(item.object instanceof List)) return;
        List<?> list = (List<?>) item.object;
        // At most the first four elements are read, and each uses a slot even if its type is
        // skipped: for a list of a String then five products, only three product cells appear.
        for (int i = 0; i < list.size() && i < 4; i++) {
            Object one = list.get(i);
            // Products become image cells, flash-sale entries a plain text cell of their time and
            // state joined by one space.
            if (one instanceof CommonProductBean) addCell(cells, (CommonProductBean) one);
            else if (one instanceof QiangGouBean) addText(cells, ((QiangGouBean) one).getTime() + " " + ((QiangGouBean) one).getState());
        }
        if (item.style == 30) {
            // The floor's own new-product tabs: a tap selects the tab, as on the sticky bar.
            for (int i = 0; i < cells.getChildCount(); i++) {
                // Copy of i because a Java lambda may only capture an effectively final local.
                int index = i;
                // This replaces the router click addCell set, so on a style-30 floor a tapped
                // product cell switches tab instead of opening its link.
                cells.getChildAt(i).setOnClickListener(v -> newProductListener.onNewProductTabChanged(index));
            }
        }
        if (item.style == 5) {
            // Added after the item cells, so a full style-5 floor shows five equal-weight cells
            // with this one last.
            TextView remind = addText(cells, subscribed ? "已提醒" : "提醒我");
            remind.setOnClickListener(v -> pintuanListener.onStyleAction(item));
            // Runs on every bind of a style-5 floor; bindCategories itself skips a list it has
            // already bound.
            bindCategories(item.categories);
        }
        // Checked after the style-30 loop, so the video view gets no tab listener; it carries
        // item.video only as its tag, with R.id.videoView as its id.
        if (item.video != null) {
            FixedTextureVideoView video = new FixedTextureVideoView(cells.getContext(), null);
            video.setId(R.id.videoView);
            video.setTag(item.video);
            // Weight 2 against 1 per cell: beside four cells the video takes 2/6 of the row; its
            // height is 90 dp, e.g. 270 px at density 3.0, the int cast dropping any fraction.
            cells.addView(video, new LinearLayout.LayoutParams(0, (int) (90 * cells.getResources().getDisplayMetrics().density), 2));
        }
    }

    /** Hands a flash-sale floor's categories, inline and in the popup, to the tab once per list. */
    private void bindCategories(List<HeadNewTabBean> categories) {
        // == is an identity check: a new list with the same categories is bound again, while the
        // same object on a later bind returns here.
        if (categories == null || categories == boundCategories) return;
        boundCategories = categories;
        // Separate adapters on the same list, given different click behaviour below.
        QiangGouCategoryAdapter inline = new QiangGouCategoryAdapter(categories);
        QiangGouCategoryAdapter popup = new QiangGouCategoryAdapter(categories);
        inline.setOnItemClickListener((adapter, view, position) -> onCategorySelected.invoke(categories.get(position)));
        // A popup pick also asks the flash-sale listener to scroll to that position, after the
        // category callback runs.
        popup.setOnItemClickListener((adapter, view, position) -> {
            onCategorySelected.invoke(categories.get(position));
            qiangGouListener.onCategoryScrollTo(position);
        });
        // Hands both adapters over in one call, inline first, popup second.
        qiangGouListener.bindCategoryAdapters(inline, popup);
    }

    private void addCell(LinearLayout cells, CommonProductBean product) {
        View cell = View.inflate(cells.getContext(), R.layout.item_home_cell, null);
        ImageLoader.loadWithPlaceholder(product.getImagePath(), cell.findViewById(R.id.iv_cell_image), R.mipmap.default_log);
        // A null price leaves the description alone; otherwise the price follows on a second line,
        // e.g. description "Phone" and price "99" give "Phone\n¥99".
        String text = product.getPrice() == null ? product.getDescription() : product.getDescription() + "\n¥" + product.getPrice();
        ((TextView) cell.findViewById(R.id.tv_cell_text)).setText(text);
        // Each tap builds a fresh router for the product's link with the tapped view's context.
        cell.setOnClickListener(v -> new Router.RouterBuilder().build(product.getLink()).create(v.getContext()).go());
        // Width 0 with weight 1 splits the row evenly among the cells: four cells get a quarter
        // each when no video is added.
        cells.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }

    /**
     * Returns the view so a caller can attach a click, as the style-5 remind cell does.
     */
    private TextView addText(LinearLayout cells, String text) {
        TextView view = new TextView(cells.getContext());
        view.setText(text);
        // Same weight 1 as addCell, so text cells get an equal share of the row.
        cells.addView(view, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return view;
    }

    public int indexOfStyle(HomeStyleBean style) {
        // indexOf compares with HomeStyleBean.equals and gives -1 when the floor is not in the
        // list.
        return getData().indexOf(style);
    }

    /** The first recommended product; the top float ad shows from there on. */
    public int getTopFloatIndex() {
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).type == 3) return i;
        }
        // With no type-3 item the result is the list size, one past the last index: types [0, 0,
        // 3, 3] give 2, and types [0, 0] also give 2.
        return getData().size();
    }

    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
        // A full redraw, since any style-5 row may show the remind text and rows are not tracked
        // by style here.
        notifyDataSetChanged();
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    /** Redraws the flash-sale floors after their session changed. */
    public void onQiangGouChanged(String session) {
        for (int i = 0; i < getData().size(); i++) {
            // notifyItemChanged per matching row, so convert rebuilds only the style-5 floors
            // while other rows keep their views.
            if (getData().get(i).style == 5) notifyItemChanged(i);
        }
    }

    public void setRecycleFloor(RecycleFloorBean.RecycleVOBean bean) {
        recycleFloor = bean;
    }

    public void setRankFloor(RecycleFloorBean.RankVOBean bean) {
        rankFloor = bean;
    }

    public void setComments(HomeCommentsBean bean) {
        comments = bean;
    }

    /** Puts each given floor in place of the shown floor of the same style. */
    public void refreshStyles(List<HomeStyleBean> styles) {
        // Null does nothing; a given floor whose style is not shown is dropped, never appended.
        if (styles == null) return;
        for (HomeStyleBean style : styles) {
            for (int i = 0; i < getData().size(); i++) {
                // Only the first shown floor of each style is replaced, through setData, which
                // also notifies that row; two given floors of the same style land in the same
                // slot, the later winning.
                if (getData().get(i).style == style.style) {
                    setData(i, style);
                    break;
                }
            }
        }
    }

    /** Renames floors: keys are floor styles, values their new titles. */
    public void refreshLabels(HashMap<String, Object> labels) {
        for (Map.Entry<String, Object> entry : labels.entrySet()) {
            for (int i = 0; i < getData().size(); i++) {
                // Keys must be the decimal style, as String.valueOf gives it: key "5" matches
                // style 5, while "05" matches nothing.
                if (String.valueOf(getData().get(i).style).equals(entry.getKey())) {
                    // No break: every floor of that style is renamed and redrawn; a null value
                    // becomes the title "null" through String.valueOf.
                    getData().get(i).title = String.valueOf(entry.getValue());
                    notifyItemChanged(i);
                }
            }
        }
    }

    public void resetStyles(List<HomeStyleBean> styles) {
        // setList replaces the whole list and redraws; boundCategories keeps its last list.
        setList(styles);
    }

    public void setStyles(boolean append, List<HomeStyleBean> styles) {
        // append adds after the current floors; otherwise the list is replaced as in resetStyles.
        if (append) addData(styles);
        else setList(styles);
    }
}
