/*
 * Shows one home tab as a staggered grid of styled floors, loading pages through HomePresenter and
 * taking the results back through the HomeSubView callbacks. refreshData or onLoadMore starts a
 * request. A tag 0 result reaches onDataResult, and appendStyles then builds or feeds
 * HomeStyleListAdapter. After that, background Rx scans locate the flash-sale and new-product
 * floors, whose sticky headers the scroll listener shows or hides. The scroll listener also keeps
 * scrollOffset, which drives the background margin, the top image and top ad, pull-to-refresh
 * enabling and several bus events. totalPage, pendingRefresh, selectedTab, floorExtra and
 * visibleToUser are shared across these paths. onCreateView must inflate and run initViews before
 * any request, because requestData returns early while rootLayout is null.
 */
package com.ch999.home.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.binioter.guideview.Guide;
import com.binioter.guideview.GuideBuilder;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import contract.HomeSubView;
import org.jetbrains.annotations.NotNull;
import com.ch999.baseres.BaseActivity;
import com.ch999.baseres.BaseFragment;
import com.ch999.commonUI.CommonToast;
import com.ch999.commonUI.UITools;
import com.ch999.home.R;
import com.ch999.home.adapter.HomeStyleListAdapter;
import com.ch999.home.adapter.NewProductTabAdapter;
import com.ch999.home.adapter.QiangGouCategoryAdapter;
import com.ch999.home.adapter.QiangGouDateAdapter;
import com.ch999.home.adapter.decoration.StaggeredDividerItemDecoration;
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
import com.ch999.home.model.bean.HomeFloorExtraBean;
import com.ch999.home.model.bean.HomeLabelBean;
import com.ch999.home.model.bean.HomeStyleBean;
import com.ch999.home.model.bean.HomeTopFloatBean;
import com.ch999.home.model.bean.QiangGouBean;
import com.ch999.home.model.bean.RecycleFloorBean;
import com.ch999.home.presenter.HomePresenter;
import com.ch999.home.view.dialog.AdDialog;
import com.ch999.home.view.widget.GridItemDecoration;
import com.ch999.home.view.widget.HomeTopImageView;
import com.ch999.home.view.widget.MyLinearLayout;
import com.ch999.jiujibase.adapter.PririlixLoadMoreView;
import com.ch999.jiujibase.data.BaseInfo;
import com.ch999.jiujibase.model.DialogBean;
import com.ch999.jiujibase.util.ExposureHelper;
import com.ch999.jiujibase.util.FeatureSwitch;
import com.ch999.jiujibase.util.PriceFormatter;
import com.ch999.jiujibase.util.RefreshConfig;
import com.ch999.jiujibase.util.ScreenUtil;
import com.ch999.jiujibase.util.TextSpanUtils;
import com.ch999.jiujibase.util.floatUtil.FloatWindow;
import com.ch999.jiujibase.view.FixedTextureVideoView;
import com.scorpio.mylib.Routers.Router.RouterBuilder;
import com.scorpio.mylib.Tools.Logger;
import com.scorpio.mylib.Tools.StringUtils;
import com.scorpio.mylib.ottoBusProvider.BusEvent;
import com.scorpio.mylib.ottoBusProvider.EventBus;
import com.scorpio.mylib.utils.ImageLoader;
import com.scorpio.mylib.utils.PreferenceUtil;
import com.scorpio.mylib.utils.UserConfig;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Random;

import banner.OnBannerInfoListener;
import config.AppConfig;
import filter.GrayFilter;
import guide.FeedbackComponent;
import kotlin.Unit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @desc 首页view层
 */
public class HomeSubFragment extends BaseFragment implements HomeSubView, HomeQiangGouHolder.QiangGouListener, OnLoadMoreListener, HomeBargainListHolder.BargainListener, HomePintuanHolder.PintuanListener,
        HomeRecycleTradeInHolder.TradeInListener, HomeNewProductHolder.NewProductListener, OrderContentHolder.OrderListener, HomeTopBannerHolder.TopBannerListener, HomeTopBannerNewHolder.TopBannerNewListener, NewCommodityFlowViewHolder.CommodityFlowListener, OnBannerInfoListener {

    /**
     * Reused by scrollCategoryTo so that each call fills the same Rect instead of allocating one.
     */
    private Rect visibleRect = new Rect();
    private RecyclerView recyclerView;
    private HomeTopImageView topImageView;
    private RelativeLayout topAdLayout;
    private ImageView topAdImage;
    private ImageView topAdCloseButton;
    private LinearLayout qiangGouDateLayout;
    private RecyclerView qiangGouList;
    private View newProductTab;
    private RecyclerView newProductList;
    private View newProductIndicator;
    private SwipeToLoadLayout refreshLayout;
    private HomeStyleListAdapter styleAdapter;
    private QiangGouDateAdapter dateAdapter;
    private NewProductTabAdapter newProductTabAdapter;

    private ConstraintLayout categoryLayout;
    private RecyclerView categoryRecyclerView;
    private CheckBox categoryCheckBox;
    private TextView categoryText;
    private ImageView shadowView;
    private PopupWindow categoryPopup;
    private QiangGouCategoryAdapter categoryAdapter;
    private QiangGouCategoryAdapter categoryPopAdapter;
    private LinearLayoutManager categoryLayoutManager;

    private HomePresenter presenter;

    /**
     * Page count reported by the last tag 0 result. onMoreDataLoaded increments it after each
     * appended page, onLoadMore asks for totalPage + 1, and refreshData resets it to 1.
     */
    private int totalPage = 1;
    /**
     * Set by refreshData and cleared by onLoadMore, by onFail while the spinner runs, and after a
     * non-load-more tag 0 result has posted event 110032. While it is set, a tag 0 result clears
     * selectedTab and requestData also refreshes the first-tab extras.
     */
    private boolean pendingRefresh = false;
    /**
     * One-shot flag set by bus actions 10106 and 10068 just before refreshData. sendRefreshDone
     * posts 10069 only while it is true, then clears it.
     */
    private boolean secondFloorRefresh = false;

    private String tabId;
    private boolean noCache;
    /**
     * City used by the last requestData. onResume compares it with the current city and forces a
     * refresh when they differ or when either is 0.
     */
    private int cityId;
    /**
     * Random per-instance value assigned in newInstance.
     */
    public Long sessionId;

    private View rootView;
    private CountDownTimer countDownTimer;
    /**
     * Adapter index of the first floor whose item type is 5. It is found off the main thread after
     * each tag 0 result and read by the scroll listener to place the sticky date bar.
     */
    private int qiangGouPosition = 0;
    /**
     * Same as qiangGouPosition, but for item type 30. It is reset to 0 before each scan, so a
     * result without such a floor leaves it at 0.
     */
    private int newProductPosition = 0;
    /**
     * Current left margin of the new-product indicator in pixels. Each moveIndicatorTo animation
     * starts from it.
     */
    private int indicatorMargin = 0;
    private int tabIndex;
    private AdDialog advDialog;
    /**
     * Sum of the dy values since the list was last at the top. It is clamped to 0 whenever the
     * list cannot scroll up, so it approximates the distance scrolled in pixels.
     */
    private int scrollOffset = 0;
    /**
     * Background top margin at scroll offset 0. computeTopMargin sets it from the screen width and
     * from whether a banner or top image is present.
     */
    private int topMarginBase = 0;
    /**
     * True while scrollOffset is past one screen height. It is mirrored into
     * HomeFragment.tabStates on every scroll and again in onDestroyView.
     */
    private boolean scrolledDown = false;
    /**
     * Updated only by setMenuVisibility. It gates reloads, ad popups and the bus-triggered
     * refreshes.
     */
    private boolean visibleToUser = false;
    /**
     * Category picked in the category floor. While it is non-null, onLoadMore pages that category
     * instead of the tab. A refreshing tag 0 result resets it to null.
     */
    private HeadNewTabBean selectedTab = null;
    /**
     * Last value passed to setAdvVisible. A newly built AdDialog is shown right away only when
     * this is true.
     */
    private boolean advShowRequested = false;
    /**
     * Extra data from the last tag 0 result. Its banner flag feeds hasBannerOrTop, which in turn
     * picks the margin, the refresh mode and the category background color.
     */
    private HomeFloorExtraBean floorExtra = new HomeFloorExtraBean();
    private String topImagePath = "";
    /**
     * Raw list filled by extractFloatProducts from the first item-type-1 floor. HomeFragment reads
     * it through getFloatProducts.
     */
    private List floatProducts = new ArrayList<CommonProductBean>();
    /**
     * Index within the top floor's product list used for the image and background color. Bus
     * action 10099 sets it, and it is applied on the next extractFloatProducts.
     */
    private int productIndex = 0;
    private String bgColor;
    private Subscription qiangGouSubscription;
    private Subscription newProductSubscription;
    /**
     * Set by bus actions 110046 and 110047 so that the next onResume refreshes after a 100 ms
     * delay instead of waiting for the refresh interval.
     */
    private boolean needRefreshOnResume;
    private FrameLayout rootLayout;
    private HomeTopFloatBean topFloatBean;
    /**
     * Cleared when the close button on the top ad is tapped. After that, updateTopAdVisibility
     * returns early and never reopens the ad for this instance.
     */
    private boolean topFloatEnabled = true;
    private ExposureHelper exposureHelper;
    private View bgView;
    private StaggeredDividerItemDecoration dividerDecoration;
    private int screenWidth;
    private StaggeredGridLayoutManager layoutManager;
    private Guide guideView;

    /**
     * 重新加载数据
     */
    public void reloadWithParams(String tabId, Boolean noCache, int tabIndex) {
        // Always stores the new parameters. The reload runs only while the tab is visible;
        // otherwise the values take effect on the next refreshData, such as the one from onResume.
        this.tabId = tabId;
        this.noCache = noCache;
        this.tabIndex = tabIndex;
        if (visibleToUser) {
            refreshData();
        }
    }

    private void openTopFloatLink(HomeTopFloatBean topFloatBean, View view) {
        RouterBuilder routerBuilder = new RouterBuilder();
        routerBuilder.setUrl(topFloatBean.getLink()).setContext(context).go();
    }

    /**
     * 回到顶部并发送通知
     */
    private void scrollToTopAndRefresh() {
        // Jumps to the top without animation, then posts 110035 with false and the tab id. Because
        // this fragment is itself registered on the bus, its own onPostEvent also receives the
        // event; that handler does not read the content and takes the non-refresh branch.
        recyclerView.scrollToPosition(0);
        BusEvent busEvent = new BusEvent();
        busEvent.setAction(110035);
        busEvent.setObject(false);
        busEvent.setContent(tabId);
        EventBus.getInstance().post(busEvent);
    }

    /**
     * 更新指示器位置和宽度
     */
    private void updateIndicatorWidth(float textWidth, ValueAnimator animation) {
        // The value comes from the ValueAnimator.ofInt built in moveIndicatorTo, so it is a pixel
        // left margin. Storing it in indicatorMargin makes the next animation start where this
        // frame ended.
        int animatedValue = (Integer) animation.getAnimatedValue();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) newProductIndicator.getLayoutParams();
        params.leftMargin = animatedValue;
        params.width = (int) textWidth;
        newProductIndicator.setLayoutParams(params);
        indicatorMargin = animatedValue;
    }

    /**
     * 关闭引导
     */
    private Unit onGuideDismiss() {
        // Passed to FeedbackComponent as its close action. Dismissing the guide fires the
        // visibility listener set in showFeedbackAt, which hides the feedback panel and stores the
        // flag.
        guideView.dismiss();
        return null;
    }

    /**
     * 点击置顶广告
     */
    private void onTopAdClick(View v) {
        RouterBuilder routerBuilder = new RouterBuilder();
        routerBuilder.setUrl(topFloatBean.getLink()).setContext(context).go();
    }

    /**
     * 从楼层数据中提取顶部图片、背景色和悬浮商品
     */
    private void extractFloatProducts(List<HomeStyleBean> styles) {
        // Clears both outputs first, so a list with no matching floor leaves hasTopImage and
        // hasFloatProducts false. bgColor is not cleared and keeps its previous value when no
        // floor supplies one.
        topImagePath = "";
        floatProducts.clear();

        boolean topFloorRead = false;
        for (int i = 0; i < styles.size(); i++) {
            if (styles.get(i).getItemType() == 54 && !topFloorRead) {
                List<CommonProductBean> list = (List<CommonProductBean>) styles.get(i).object;
                // productIndex arrives from the bus and may be past the end of this floor's list.
                // In that case the image path stays empty and the color stays unchanged.
                if (list.size() > productIndex) {
                    topImagePath = list.get(productIndex).getImagePath();
                    bgColor = list.get(productIndex).getBgColor();
                }
                // Only the first floor of each type is read; the scan goes on to a float-product
                // floor.
                topFloorRead = true;
            } else if (styles.get(i).getItemType() == 1) {
                List<CommonProductBean> list = (List<CommonProductBean>) styles.get(i).object;
                for (CommonProductBean product : list) {
                    floatProducts.add(product);
                }
                if (list.size() > productIndex) {
                    bgColor = list.get(productIndex).getBgColor();
                }
                break;
            }
        }
        // Lets the parent HomeFragment re-read the new image, color and products through this
        // fragment's getters.
        if (getParentFragment() != null && getParentFragment() instanceof HomeFragment) {
            ((HomeFragment) getParentFragment()).refreshTopBanner();
        }
    }

    /**
     * 隐藏置顶广告
     */
    private void hideTopAd(View view) {
        // Clearing topFloatEnabled keeps later scroll-idle checks from showing the ad again.
        topAdLayout.setVisibility(View.GONE);
        topFloatEnabled = false;
    }

    /**
     * 查找新品位置并更新
     */
    private void updateNewProductPosition(List<HomeStyleBean> styles) {
        // Emits at most one value, the index of the first floor with item type 30. The scan runs
        // on the io scheduler, but the field is written on the main thread, the same thread the
        // scroll listener reads it on.
        Observable.<Integer>create(subscriber -> {
                    if (styles != null) {
                        for (int i = 0; i < styles.size(); i++) {
                            if (styles.get(i).getItemType() == 30) {
                                subscriber.onNext(i);
                                break;
                            }
                        }
                    }
                    // If no floor matches, no value is emitted; the reset on subscribe leaves the
                    // position at 0.
                    subscriber.onCompleted();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> resetNewProductPosition())
                .subscribe(position -> setNewProductPosition(position), e -> ignoreError(e));
    }

    private void resetNewProductPosition() {
        newProductPosition = 0;
    }

    private void setNewProductPosition(Integer position) {
        newProductPosition = position;
    }

    /**
     * 查找抢购位置并更新
     */
    private void updateQiangGouPosition(List<HomeStyleBean> styles) {
        // Unlike the new-product scan, this one has no reset on subscribe, so a result without an
        // item-type-5 floor keeps the previous position.
        Observable.<Integer>create(subscriber -> {
                    if (styles != null) {
                        for (int i = 0; i < styles.size(); i++) {
                            if (styles.get(i).getItemType() == 5) {
                                subscriber.onNext(i);
                                break;
                            }
                        }
                    }
                    subscriber.onCompleted();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(position -> setQiangGouPosition(position), e -> ignoreError(e));
    }

    private void setQiangGouPosition(Integer position) {
        qiangGouPosition = position;
    }

    /**
     * 计算顶部边距基准
     */
    private void computeTopMargin() {
        // The margin scales with screen width.
        int widthPixels = context.getResources().getDisplayMetrics().widthPixels;
        // The base scales with screen width. For example, at 1080 px it is (int)(1080 × 0.37333) =
        // 403 without a banner or top image, and (int)(1080 × 0.66667) = 720 with one.
        if (!hasBannerOrTop()) {
            topMarginBase = (int) (widthPixels * 0.37333);
        } else {
            topMarginBase = (int) (widthPixels * 0.66667);
        }
    }

    /**
     * 更新背景顶部边距
     */
    private void updateTopAdMargin() {
        // Slides the background up together with the content. With a base of 720 and an offset of
        // 300 the margin is 420. Once the offset passes the base, the margin is set to 0 a single
        // time, and later scrolls skip requestLayout while it is already 0.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) bgView.getLayoutParams();
        if (scrollOffset <= topMarginBase) {
            params.topMargin = topMarginBase - scrollOffset;
            bgView.requestLayout();
        } else if (params.topMargin != 0) {
            params.topMargin = 0;
            bgView.requestLayout();
        }
    }

    /**
     * 应用灰色状态
     */
    private void applyGrayState(Object param) {
        // Any non-Boolean value, null included, removes the gray filter, so the gray effect
        // applies only when the result explicitly carries true.
        if (param instanceof Boolean) {
            boolean isGrey = (Boolean) param;
            if (isGrey) {
                GrayFilter.INSTANCE.gray(rootView);
            } else {
                GrayFilter.INSTANCE.unGray(rootView);
            }
        } else {
            GrayFilter.INSTANCE.unGray(rootView);
        }
    }

    /**
     * 设置视图可见性并同步 Adapter
     */
    private void setVisibilityWithAdapter(View targetView, boolean visible) {
        // INVISIBLE rather than GONE keeps the bar's space in the layout. Both category adapters
        // switch their floating flag together, and only when it differs from categoryAdapter's
        // current flag, so they stay in step. Nothing is switched while either adapter is null.
        targetView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        if (categoryAdapter != null && categoryPopAdapter != null && visible != categoryAdapter.isFloating()) {
            categoryAdapter.setFloating(visible);
            categoryPopAdapter.setFloating(visible);
        }
    }

    /**
     * 创建分类弹窗
     */
    private void showCategoryPopup() {
        // A new content view is inflated on every call, but the PopupWindow is created once and
        // reused. Because it is focusable and touchable outside, a tap outside dismisses it. The
        // dismiss listener then unchecks the checkbox, which runs onCategoryCheckChanged(false)
        // and restores the strip.
        View popView = View.inflate(context, R.layout.category_pop_window_layout, null);
        if (categoryPopup == null) {
            categoryPopup = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            categoryPopup.setOutsideTouchable(true);
        } else {
            categoryPopup.setContentView(popView);
        }
        popView.setBackgroundColor(ContextCompat.getColor(context, R.color.es_w));
        RecyclerView popRecycle = popView.findViewById(R.id.pop_recycle_view);
        // A four-column grid that shares categoryPopAdapter with nothing else. The declared type
        // is LinearLayoutManager because GridLayoutManager extends it.
        LinearLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        popRecycle.setLayoutManager(gridLayoutManager);
        popRecycle.addItemDecoration(new GridItemDecoration(UITools.dip2px(context, 10.0F)));
        popRecycle.setAdapter(categoryPopAdapter);
        categoryPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                categoryCheckBox.setChecked(false);
            }
        });
    }

    /**
     * 是否为砍价 Tab
     */
    private boolean isBargainTab() {
        // Treats the tab as the bargain tab when its id equals the fixed id or its title contains
        // the fixed escaped text. This requires arguments to be set, as newInstance does.
        String title = getArguments().getString("title");
        return "1176409481092153345".equals(tabId)
                || (!StringUtils.isEmpty(title) && title.contains("\u780d\u4ef7"));
    }

    /**
     * 设置下拉刷新状态
     */
    private void setRefreshEnabledState(boolean enabled) {
        // The home tab and tabs with a banner or top image never refresh themselves. They forward
        // the wanted state on the bus as action 10065, with scrollOffset as text, for the parent
        // to act on. Other tabs enable refresh only when the parent's static scrollOffset is 0 and
        // the caller passes true.
        if (tabIndex == HomeFragment.HOME_TAB_INDEX || hasBannerOrTop()) {
            refreshLayout.setRefreshEnabled(false);
            BusEvent busEvent = new BusEvent(10065);
            busEvent.setObject(enabled);
            busEvent.setContent("" + scrollOffset);
            EventBus.getInstance().post(busEvent);
        } else {
            if (HomeFragment.scrollOffset == 0 && enabled) {
                refreshLayout.setRefreshEnabled(true);
            } else {
                refreshLayout.setRefreshEnabled(false);
            }
        }
    }

    /**
     * 发送刷新完成事件
     */
    private void sendRefreshDone(boolean preload) {
        // Posts 10069 with the outcome at most once per secondFloorRefresh, because the flag is
        // cleared before posting.
        if (!secondFloorRefresh) return;
        secondFloorRefresh = false;
        BusEvent busEvent = new BusEvent();
        busEvent.setAction(10069);
        busEvent.setObject(preload);
        EventBus.getInstance().post(busEvent);
    }

    /**
     * Used as the error callback of the Rx subscriptions, so a failing stream ends quietly instead
     * of raising RxJava's missing-onError exception.
     */
    private static void ignoreError(Throwable e) {
    }

    /**
     * 根据首页样式构建主适配器
     */
    private void initStyleAdapter(List<HomeStyleBean> styles) {

        // The fragment passes itself for each listener interface that it implements. The category
        // callback is routed to onCategorySelected. getParentLinearLayout returns null when the
        // parent is not a HomeFragment.
        HomeStyleListAdapter homeStyleListAdapter = new HomeStyleListAdapter(
                styles, this, this, this, this,
                this, this, getParentLinearLayout(),
                this, this, categoryBean -> onCategorySelected(categoryBean), this
        );
        styleAdapter = homeStyleListAdapter;
        recyclerView.setAdapter(styleAdapter);
        // The divider starts with the current span count. refreshSpanCount and appendStyles update
        // its columns later when the count changes.
        dividerDecoration = new StaggeredDividerItemDecoration(ScreenUtil.getSpanCount());
        recyclerView.addItemDecoration(dividerDecoration);
        // Load more is routed to onLoadMore, which picks the recommend, category or next-page request.
        styleAdapter.getLoadMoreModule().setOnLoadMoreListener(this::onLoadMore);
    }

    /**
     * Pass-through used in the map steps of the Rx streams; it returns the same bean.
     */
    private static HomeStyleBean identityStyle(HomeStyleBean style) {
        return style;
    }

    /**
     * 更新新品 tab
     */
    private void bindNewProductTabs(HomeStyleBean style) {
        // The tab adapter is created once and then reused, so later floors only replace its tabs
        // and interval flag. The indicator is then animated to the adapter's current selection.
        if (newProductTabAdapter == null) {
            newProductTabAdapter = new NewProductTabAdapter(context);
            newProductTabAdapter.setOnTabClickListener(this::onNewProductTabSelected);
            newProductList.setAdapter(newProductTabAdapter);
        }
        newProductTabAdapter.setShowInterval(style.hasInterval);
        newProductTabAdapter.setTabs((List) style.object);
        moveIndicatorTo(newProductTabAdapter.getSelectedIndex());
    }

    /**
     * 是否为新品样式
     */
    private static Boolean isNewProductStyle(HomeStyleBean style) {
        // Checks the style field, whereas updateNewProductPosition matches getItemType() against
        // the same value.
        return style.style == 30;
    }

    /**
     * 设置抢购日期
     */
    private void bindQiangGouDates(HomeStyleBean style) {
        // Created lazily once. A later flash-sale floor only replaces the dates and the interval
        // flag.
        if (dateAdapter == null) {
            dateAdapter = new QiangGouDateAdapter(context, true);
            dateAdapter.setOnDateClickListener((qiangGouBean, position) -> onQiangGouDateClick(qiangGouBean, position));
            qiangGouList.setAdapter(dateAdapter);
        }
        dateAdapter.setHasInterval(style.hasInterval);
        dateAdapter.setDates((List) style.object);
    }

    /**
     * 处理抢购楼层
     */
    private void onQiangGouStyle(HomeStyleBean style) {
        bindQiangGouDates(style);
    }

    /**
     * 是否为抢购样式
     */
    private static Boolean isQiangGouStyle(HomeStyleBean style) {
        return style.style == 5;
    }

    /**
     * 移动指示器到指定索引
     */
    private void moveIndicatorTo(int index) {
        // Each tab gets an equal share of the screen width, and the indicator is centered under
        // the measured text. With 1080 px and 4 tabs the cell is 270; a 60 px label at index 2
        // gives 540 + 105 = 645. Math.max keeps the margin at the cell start when the text is
        // wider than the cell. The method needs at least one tab and a valid index.
        if (newProductTabAdapter == null) return;

        int screenW = context.getResources().getDisplayMetrics().widthPixels;
        int itemW = screenW / newProductTabAdapter.getItemCount();

        Paint p = new Paint();
        p.setTextSize(UITools.sp2px(context, 10.0F));
        float textW = p.measureText(((CommonProductBean) newProductTabAdapter.getTabs().get(index)).getDescription());

        int targetMargin = itemW * index + Math.max(0, (int) ((itemW - textW) / 2.0F));

        // A 200 ms animation from the current margin to the target. Every frame rewrites both the
        // margin and the width through updateIndicatorWidth.
        ValueAnimator anim = ValueAnimator.ofInt(indicatorMargin, targetMargin);
        anim.setDuration(200L);
        anim.addUpdateListener(animation -> updateIndicatorWidth(textW, animation));
        anim.start();
    }

    /**
     * 新品 tab 被点击
     */
    private void onNewProductTabSelected(int index) {
        // Publishes the chosen index as action 10061 before moving the sticky indicator, so the
        // sticky tab bar and whatever listens on the bus see the same selection.
        BusEvent busEvent = new BusEvent();
        busEvent.setAction(10061);
        busEvent.setObject(index);
        EventBus.getInstance().post(busEvent);
        moveIndicatorTo(index);
    }

    /**
     * 抢购日期被点击
     */
    private static void onQiangGouDateClick(QiangGouBean qiangGouBean, int position) {
        // Only the position is posted, under action 10028; the bean argument is not used.
        BusEvent busEvent = new BusEvent();
        busEvent.setAction(10028);
        busEvent.setObject(position);
        EventBus.getInstance().post(busEvent);
    }

    public void scrollCategoryTo(int position) {

        // The try block absorbs failures such as a null view when no item is fully visible. The
        // offset centers the target: for a 1000 px wide strip and a 200 px first item it is (1000
        // − 200) / 2 = 400, assuming items of equal width.
        if (categoryRecyclerView == null && categoryLayoutManager != null) return;
        try {
            int first = categoryLayoutManager.findFirstCompletelyVisibleItemPosition();
            categoryRecyclerView.getGlobalVisibleRect(visibleRect);
            View firstView = categoryLayoutManager.findViewByPosition(first);
            categoryLayoutManager.scrollToPositionWithOffset(position, (visibleRect.right - visibleRect.left - firstView.getWidth()) / 2);
        } catch (Exception ignored) {
        }
    }

    /**
     * The arguments are read back in onCreateView and isBargainTab. The given view becomes
     * rootView, the view that applyGrayState filters.
     */
    public static HomeSubFragment newInstance(String id, String title, boolean noCache, boolean isHome, int index, View view) {
        HomeSubFragment homeSubFragment = new HomeSubFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("title", title);
        bundle.putBoolean("isHome", isHome);
        bundle.putBoolean("noCache", noCache);
        bundle.putInt("tabIndex", index);
        homeSubFragment.sessionId = new Random().nextLong();
        homeSubFragment.setArguments(bundle);
        homeSubFragment.setRootView(view);
        return homeSubFragment;
    }

    public void setRootView(View rootView) {
        this.rootView = rootView;
    }

    /**
     * True when the last result reported a banner or when extractFloatProducts found a top image.
     * Before the first result, both are false.
     */
    public boolean hasBannerOrTop() {
        return floorExtra.getHasBanner() || hasTopImage();
    }

    public String getTabId() {
        return this.tabId;
    }

    public void setTabId(String tabId) {
        this.tabId = tabId;
    }

    /**
     * When checked, the popup drops below the checkbox, 10 px up, and a text label replaces the
     * strip and its shadow. When unchecked, the strip comes back. The unchecked branch expects the
     * popup to exist, which bindCategoryAdapters ensures by building it before the layout is
     * shown.
     */
    private void onCategoryCheckChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            if (categoryPopup != null) {
                categoryPopup.showAsDropDown(categoryCheckBox, 0, -10);
            }
            categoryText.setVisibility(View.VISIBLE);
            shadowView.setVisibility(View.INVISIBLE);
            categoryRecyclerView.setVisibility(View.INVISIBLE);
        } else {
            if (categoryPopup.isShowing()) {
                categoryPopup.dismiss();
            }
            categoryText.setVisibility(View.INVISIBLE);
            shadowView.setVisibility(View.VISIBLE);
            categoryRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns false as soon as any floor has style 5, 21 or 23, and true otherwise, including for
     * an empty list. The result becomes the end marker's showNoMore flag.
     */
    private boolean shouldShowNoMore(List<HomeStyleBean> styles) {
        boolean noMore = true;
        ListIterator<HomeStyleBean> iterator = styles.listIterator();
        while (iterator.hasNext()) {
            HomeStyleBean next = iterator.next();
            if (next.style == 5
                    || next.style == 21
                    || next.style == 23) {
                noMore = false;
            }
        }
        return noMore;
    }

    @Override
    public void initData() {
        // Runs on every onCreateView. The margin uses the current floorExtra, which is an empty
        // bean before the first result.
        computeTopMargin();
        bgView.setBackgroundResource(R.color.c_bg_f7f8fa_day_night);
        // The refresh listener is attached only after the first global layout, and the observer
        // removes itself at once, so it fires a single time per call.
        refreshLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                refreshLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                refreshLayout.setOnRefreshListener(this::onRefresh);
            }

            private void onRefresh() {
                refreshData();
            }
        });
    }

    /**
     * When more than one page is loaded, the scroll to the top is posted so that it runs after the
     * current frame. The refresh time is recorded under endRefresh, which onResume checks with
     * isIntervalPassed.
     */
    void refreshData() {
        if (totalPage > 1) {
            recyclerView.post(this::scrollToTopAndRefresh);
        }
        totalPage = 1;
        pendingRefresh = true;
        requestData(1);
        PriceFormatter.putValue("endRefresh", TimeUtils.getNowMills());
    }

    /**
     * 更新抢购区域可见性
     */
    private void updateQiangGouVisibility(View sectionView, int sectionPos, int anchorOffset) {
        // Decides from the first column's first visible position only.
        int[] visiblePositions = layoutManager.findFirstVisibleItemPositions(null);
        int firstVisibleItem = visiblePositions[0];
        Logger.debug("testQiangGou:floorPosition->" + sectionPos + "->firstVisiblePosition" + firstVisibleItem);
        // While the flash-sale floor is the first visible item, rect.top is how many pixels of it
        // are scrolled off the top. The bar appears once that reaches the sticky height: with an
        // anchor of 120, a floor scrolled 150 px off shows the bar, and one scrolled 80 px off
        // does not.
        if (firstVisibleItem == sectionPos) {
            Rect rect = new Rect();
            layoutManager.findViewByPosition(firstVisibleItem).getLocalVisibleRect(rect);
            setVisibilityWithAdapter(sectionView, rect.top >= anchorOffset);
        } else {
            setVisibilityWithAdapter(sectionView, firstVisibleItem > sectionPos);
        }
    }

    /**
     * Does nothing unless the span count from ScreenUtil differs from the current one. When it
     * does differ, the span count and the divider are updated and the whole adapter rebinds.
     */
    public void refreshSpanCount() {
        if (styleAdapter != null && layoutManager != null) {
            int spanCount = ScreenUtil.getSpanCount();
            if (layoutManager.getSpanCount() != spanCount) {
                layoutManager.setSpanCount(spanCount);
                if (dividerDecoration != null) {
                    dividerDecoration.setColumns(spanCount);
                }
                styleAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 更新新品区域可见性
     */
    private void updateNewProductVisibility(View sectionView, int sectionPos, int anchorOffset) {
        // Unlike the flash-sale bar, this one becomes GONE while its floor is partly scrolled but
        // not yet past the anchor, and INVISIBLE while the floor is still below the first visible
        // item.
        int[] visiblePositions = layoutManager.findFirstVisibleItemPositions(null);
        int firstVisibleItem = visiblePositions[0];
        if (firstVisibleItem > sectionPos) {
            sectionView.setVisibility(View.VISIBLE);
        } else if (firstVisibleItem == sectionPos) {
            Rect rect = new Rect();
            layoutManager.findViewByPosition(firstVisibleItem).getLocalVisibleRect(rect);
            sectionView.setVisibility(rect.top < anchorOffset ? View.GONE : View.VISIBLE);
        } else {
            sectionView.setVisibility(View.INVISIBLE);
        }
    }

    //播放第一个视频
    private void playFirstVideo() {
        try {
            // The first column's first fully visible position is also used to update the top ad,
            // before the arrays are reordered.
            int[] firstCompleteIds = layoutManager.findFirstCompletelyVisibleItemPositions(null);
            int firstCompletePos = firstCompleteIds[0];

            updateTopAdVisibility(firstCompletePos);

            int[] firstVisibleIds = layoutManager.findFirstVisibleItemPositions(null);
            int firstVisible0 = firstVisibleIds[0];
            int firstVisible1 = firstVisibleIds[1];
            // Both arrays are sorted so that index 0 holds the smaller position of the first two
            // spans. With only one span, the index 1 read throws and the catch ends the method
            // without posting anything.
            if (firstVisible0 > firstVisible1) {
                firstVisibleIds[0] = firstVisible1;
                firstVisibleIds[1] = firstVisible0;
            }

            int firstCompleteCol0 = firstCompleteIds[0];
            int firstCompleteCol1 = firstCompleteIds[1];

            int firstCompleteValue;
            if (firstCompleteCol0 > firstCompleteCol1) {
                firstCompleteIds[0] = firstCompleteCol1;
                firstCompleteIds[1] = firstCompleteCol0;
                firstCompleteValue = firstCompleteCol1;
            } else {
                firstCompleteValue = firstCompleteCol0;
            }
            int firstCompleteSecond = firstCompleteIds[1];

            int visiblePos0 = firstVisibleIds[0];
            int visiblePos1 = firstVisibleIds[1];

            // Chooses how many leading children to skip, namely those that are only partly
            // visible. For a first visible pair [3, 4] and a first fully visible pair [4, 5], the
            // offset is 4 − 3 = 1, so child 0 is skipped. When everything sits at position 0 the
            // offset is 1; otherwise it is 0.
            int offset = firstCompleteValue > 0
                    ? firstCompleteValue - visiblePos0
                    : firstCompleteSecond > 0
                    ? firstCompleteSecond - visiblePos1
                    : (firstCompleteValue == 0 && firstCompleteSecond == 0 && visiblePos0 == 0 && visiblePos1 == 0)
                    ? 1
                    : 0;

            // Walks attached children in layout order, not adapter positions. The first child with
            // a tagged videoView posts its tag as action 110050, and the loop stops there.
            for (int i = offset; i < layoutManager.getChildCount(); i++) {
                if (layoutManager != null && layoutManager.getChildAt(i) != null) {
                    View childAt = layoutManager.getChildAt(i);
                    if (childAt.findViewById(R.id.videoView) == null
                            || layoutManager.getChildAt(i).findViewById(R.id.videoView).getTag() == null)
                        continue;
                    FixedTextureVideoView videoView = layoutManager.getChildAt(i).findViewById(R.id.videoView);
                    Logger.debug("testVideo->第一个显示的VideoItem=" + i + "tag=" + videoView.getTag());
                    BusEvent event = new BusEvent();
                    event.setAction(110050);
                    event.setObject(videoView.getTag());
                    EventBus.getInstance().post(event);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStyleClick(HomeStyleBean style) {
        // Turns the bean into its adapter index before handing it to the presenter.
        presenter.handleStyleClick(styleAdapter.indexOfStyle(style));
    }

    @Override
    public void refreshView() {
    }

    @Override
    public void onStyleAction(HomeStyleBean style) {
        presenter.handleStyleAction(styleAdapter.indexOfStyle(style));
    }

    @Override
    public int getTopFloatPosition() {
        // Returns -1 until the adapter exists.
        return styleAdapter != null ? styleAdapter.getTopFloatIndex() : -1;
    }

    @Override
    public void onDataResult(int tag, boolean isLoadMore, Object object) {
        // Returns early when the activity has gone. Otherwise the spinner stops for every tag,
        // before the tag-specific branch runs.
        if (!ActivityUtils.isActivityAlive(getActivity())) return;
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        if (tag == 0) {
            sendRefreshDone(true);
            HashMap<String, Object> resultMap = (HashMap<String, Object>) object;
            List<HomeStyleBean> styles = (List<HomeStyleBean>) resultMap.get("home_style_list");
            // The presenter must put Integer values under currentPage and totalPage; the unboxing
            // here reads them directly.
            int currentPage = (Integer) resultMap.get("currentPage");
            totalPage = (Integer) resultMap.get("totalPage");
            // A refresh clears the selected category, so the next onLoadMore goes back to paging
            // the tab itself.
            if (pendingRefresh) {
                selectedTab = null;
            }
            appendStyles(styles, currentPage);
            //置顶浮窗数据
            CommonProductBean floatProduct = (CommonProductBean) resultMap.get("float");
            // The float entry must be present. It is forwarded as action 110031 only when it has a
            // non-empty id.
            if (!TextUtils.isEmpty(floatProduct.getId())) {
                BusEvent busEvent = new BusEvent();
                busEvent.setAction(110031);
                busEvent.setObject(floatProduct);
                EventBus.getInstance().post(busEvent);
            }
            // The level string is a comma-separated list matched exactly against the stored user
            // level. For example, "1,3" with user level "3" adopts this float. When nothing
            // matches, the previous topFloatBean is kept.
            HomeTopFloatBean levelTopFloat = (HomeTopFloatBean) resultMap.get("topFloat2");
            if (levelTopFloat != null) {
                String level = levelTopFloat.getLevel();
                if (!StringUtils.isEmpty(level)) {
                    String[] split = level.split(",");
                    if (!StringUtils.isEmpty(UserConfig.get(context).getString("userlevel"))) {
                        String mLocalLevel = UserConfig.get(context).getString("userlevel");
                        Logger.debug("mLocalLevel===" + mLocalLevel);
                        if (Arrays.asList(split).contains(mLocalLevel)) {
                            topFloatBean = levelTopFloat;
                        }
                    }
                }
            }
            HomeTopFloatBean topFloat = (HomeTopFloatBean) resultMap.get("topFloat");
            if (topFloat != null && !TextUtils.isEmpty(topFloat.getId())) {
                // The top image height is 10.4% of displayWidth, for example 112 px at a width of
                // 1080.
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (displayWidth * 0.104));
                topImageView.setLayoutParams(lp);
                ImageLoader.load(topFloat.getImagePath(), topImageView);
                topImageView.setOnClickListener(view -> openTopFloatLink(topFloat, view));
            }
            //广告弹窗
            CommonProductBean advBean = (CommonProductBean) resultMap.get("popup_adv");
            // The popup ad shows when its image differs from the image stored for this tab, or
            // when more than the stored duration has passed since the stored time. For example,
            // with a one-hour duration and a last showing two hours ago, it shows. The stored
            // values default to an empty path and 0.
            if (visibleToUser && !TextUtils.isEmpty(advBean.getId())) {
                String lastString = AppConfig.getString("last_adv_img_" + getTabId(), "");
                long lastTime = AppConfig.getLong("last_show_time_" + getTabId(), 0L);
                long duration = AppConfig.getLong("home_adv_duration_" + getTabId(), 0L);
                boolean show = !lastString.equals(advBean.getImagePath()) ||    //图片路径不一样（或者第一次）
                        (System.currentTimeMillis() - lastTime > duration);             //到达展示时间
                if (show) {
                    // Any showing dialog is dismissed and replaced, so at most one AdDialog per
                    // fragment is live. When advShowRequested is false, the new dialog waits for
                    // setAdvVisible(true).
                    if (advDialog != null && advDialog.isShowing()) {
                        advDialog.dismiss();
                        advDialog = null;
                    }
                    advDialog = new AdDialog(getContext(), getTabId());
                    advDialog.setData(advBean.getImagePath(), advBean.getLink(), advBean.getFrequency());
                    if (advShowRequested) {
                        advDialog.show();
                    }
                }
            }
            updateComments((HomeCommentsBean) resultMap.get("comments"));
            updateRankFloor((RecycleFloorBean.RankVOBean) resultMap.get("rankVO"));
            updateRecycleFloor((RecycleFloorBean.RecycleVOBean) resultMap.get("recycleVO"));
            // With a single page, bargain floors load on a fresh load. On the bargain tab they
            // also load on load more.
            if (totalPage == 1) {
                if (!isLoadMore || isBargainTab()) {
                    presenter.loadBargain(false);
                }
            }
            if (tabIndex == HomeFragment.HOME_TAB_INDEX && totalPage == 1) {
                if (!isLoadMore) {
                    presenter.loadFirstTabExtras();
                }
            }
            // Publishes the whole result map as action 110032, tagged with tabIndex, once per
            // refresh, then clears pendingRefresh.
            if (!isLoadMore && pendingRefresh) {
                BusEvent busEvent = new BusEvent();
                busEvent.setAction(110032);
                busEvent.setContent("" + tabIndex);
                busEvent.setObject(object);
                EventBus.getInstance().post(busEvent);
                pendingRefresh = false;
            }
            // These run after appendStyles, so the list they scan may already end with the end
            // marker. The marker does not affect first-match scans.
            updateQiangGouPosition(styles);
            updateNewProductPosition(styles);
            extractFloatProducts(styles);
            applyGrayState(resultMap.get("setGrey"));
            HomeFloorExtraBean extraBean = (HomeFloorExtraBean) resultMap.get("extra");
            // The margin is recomputed only when the banner flag flips, because a change in the
            // top image alone does not trigger it here.
            boolean bannerChanged = extraBean.getHasBanner() != floorExtra.getHasBanner();
            floorExtra = extraBean;
            if (bannerChanged) {
                computeTopMargin();
                updateTopAdMargin();
            }
            //刷新下拉功能
            updateRefreshEnabled();
        } else if (tag == 7) {
            // Tag 7 carries bargain floors, which are merged through the adapter's refreshStyles.
            List<HomeStyleBean> bargainFloors = (List<HomeStyleBean>) object;
            updateStyleList(bargainFloors);
        } else if (tag == 1) {
            Logger.debug("labelIndex:" + tabIndex);
            HashMap<String, Object> updateResultMap = (HashMap<String, Object>) object;
            updateLabels(updateResultMap);
        } else if (tag == 2) {
            // Tag 2 means a subscription succeeded. A system tip is shown first when notifications
            // are disabled, then the success text, and then the adapter is marked as subscribed.
            if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                UITools.showNotificationTip(context, 16789506);
            }
            if (getActivity() != null) {
                String message = (String) object;
                CommonToast.showSuccess(getActivity(), message);
            }
            styleAdapter.setSubscribed(true);
        } else if (tag == 3) {
            if (getActivity() != null) {
                String message = (String) object;
                CommonToast.showSuccess(getActivity(), message);
            }
            styleAdapter.setSubscribed(false);
        } else if (tag == 8) {
            // Tag 8 is forwarded unchanged as action 10084.
            BusEvent busEvent = new BusEvent();
            busEvent.setAction(10084);
            busEvent.setObject(object);
            EventBus.getInstance().post(busEvent);
        } else if (tag == 11) {
            // Tag 11 carries category products requested through loadTabProducts.
            List<HomeStyleBean> loadMoreData = (List<HomeStyleBean>) object;
            onLoadMoreData(loadMoreData, isLoadMore);
        }
    }

    /**
     * 追加分类商品数据
     */
    private void onLoadMoreData(List<HomeStyleBean> loadMoreData, boolean isLoadMore) {
        // Drops category results that arrive while no category is selected, for example after a
        // refresh has cleared selectedTab.
        if (selectedTab == null) {
            return;
        }
        // A load-more result completes the footer and re-enables loading for page 1 of a new
        // category. A first result instead ends loading.
        if (isLoadMore) {
            styleAdapter.getLoadMoreModule().loadMoreComplete();
            if (selectedTab.getCurrent() == 1) {
                styleAdapter.getLoadMoreModule().setEnableLoadMore(true);
            }
        } else {
            styleAdapter.getLoadMoreModule().loadMoreEnd();
        }
        // On a category's first page, the style 994 items of the previous category are removed
        // before the new ones are appended. They are collected first so that the adapter's list is
        // not modified while it is being iterated.
        if (selectedTab.getCurrent() == 1) {
            List<HomeStyleBean> removeList = new ArrayList<>();
            for (HomeStyleBean bean : styleAdapter.getData()) {
                if (bean.style == 994) {
                    removeList.add(bean);
                }
            }
            for (HomeStyleBean bean : removeList) {
                styleAdapter.remove(bean);
            }
        }
        styleAdapter.addData(loadMoreData);
        // Closes the dialog that onCategorySelected opened.
        loadingDialog.dismiss();
    }

    /**
     * 处理新品楼层
     */
    private void onNewProductStyle(HomeStyleBean style) {
        bindNewProductTabs(style);
    }

    /**
     * 订阅新品楼层
     */
    private void subscribeNewProducts(List<HomeStyleBean> styles) {
        // Cancels the stream from the previous result so that an older list cannot bind the tabs
        // after a newer one.
        if (newProductSubscription != null && !newProductSubscription.isUnsubscribed()) {
            newProductSubscription.unsubscribe();
        }
        // Every style-30 floor is bound in order, so when several exist, the last one's tabs
        // remain.
        newProductSubscription = Observable.from(styles)
                .filter(style -> isNewProductStyle(style))
                .map(style -> identityStyle(style))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureBuffer()
                .subscribe(style -> onNewProductStyle(style), e -> ignoreError(e));
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Each step returns quietly when a piece is missing. The rebind happens only when the
        // screen width actually changed since the last call.
        if (recyclerView == null) {
            return;
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null) {
            return;
        }
        Context context = recyclerView.getContext();
        if (context == null) {
            return;
        }
        Resources resources = context.getResources();
        if (resources == null) {
            return;
        }
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        if (displayMetrics == null) {
            return;
        }
        int newScreenWidth = displayMetrics.widthPixels;
        if (screenWidth == newScreenWidth) {
            return;
        }
        screenWidth = newScreenWidth;
        if (styleAdapter != null) {
            styleAdapter.setScreenWidth(screenWidth);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 显示刷新状态
     */
    private void showRefreshing() {
        refreshLayout.setRefreshing(true);
    }

    /**
     * 构建抢购订阅流
     */
    private void subscribeQiangGou(List<HomeStyleBean> styles) {
        // Same cancellation as for the new-product stream, so only the latest list binds the
        // dates.
        if (qiangGouSubscription != null && !qiangGouSubscription.isUnsubscribed()) {
            qiangGouSubscription.unsubscribe();
        }
        qiangGouSubscription = Observable.from(styles)
                .filter(style -> isQiangGouStyle(style))
                .map(style -> identityStyle(style))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureBuffer()
                .subscribe(style -> onQiangGouStyle(style), e -> ignoreError(e));
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Arguments are re-read each time, but the layout is inflated and initViews runs only once
        // per instance. A recreated view therefore reuses the same root and its views.
        tabId = getArguments().getString("id");
        noCache = getArguments().getBoolean("noCache");
        tabIndex = getArguments().getInt("tabIndex");
        if (rootLayout == null) {
            rootLayout = (FrameLayout) inflater.inflate(R.layout.fragment_subhome, null);
            initViews();
        }
        try {
            // Exceptions from registering are swallowed.
            EventBus.getInstance().register(this);
        } catch (Exception e) {
        }
        initData();
        return rootLayout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the timer handed over through setCountDownTimer, if there is one.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        try {
            EventBus.getInstance().unregister(this);
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops both binding streams with the view. The scrolledDown state is saved under the
        // argument tab index, with 0 as the default.
        if (qiangGouSubscription != null && !qiangGouSubscription.isUnsubscribed()) {
            qiangGouSubscription.unsubscribe();
        }
        if (newProductSubscription != null && !newProductSubscription.isUnsubscribed()) {
            newProductSubscription.unsubscribe();
        }
        HomeFragment.tabStates.put(getArguments().getInt("tabIndex", 0), scrolledDown);
    }

    @Override
    public void onFail(int tag, String error) {
        Logger.debug("homesub===" + error);
        // pendingRefresh is cleared only when the spinner was running. A failed load-more keeps
        // its value.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
            pendingRefresh = false;
        }
        if (tag == 2) {
            if (getActivity() != null) {
                CommonToast.showError(getActivity(), error);
            }
        } else if (tag == 0) {
            // Lets a second-floor refresh report failure, through the same one-shot 10069 event.
            sendRefreshDone(false);
        } else if (tag == 11) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onBannerAction(String toastMessage, String roomData) {
        presenter.handleBannerAction(toastMessage, roomData);
    }

    @Override
    public void onQiangGouPageChanged(int page) {
        // Requires the date adapter, which exists once a flash-sale floor has been bound.
        dateAdapter.setCurrentPage(page);
        dateAdapter.scrollToPage(page);
    }

    @Override
    public void onNewProductTabChanged(int index) {
        if (newProductTabAdapter == null) {
            return;
        }
        // Keeps the sticky tab bar in step with the tabs inside the floor.
        newProductTabAdapter.setSelectedIndex(index);
        moveIndicatorTo(index);
    }

    private Unit onCategorySelected(HeadNewTabBean category) {
        // Reselecting a category with equal cateIds does nothing. A new choice shows the loading
        // dialog, which onLoadMoreData or a tag 11 failure closes. The method returns null as its
        // Kotlin Unit result.
        if (selectedTab == null || !(category.getCateIds().equals(selectedTab.getCateIds()))) {
            selectedTab = category;
            loadingDialog.show();
            presenter.loadTabProducts(category, false);
        }
        return null;
    }

    @Override
    public void bindCategoryAdapters(QiangGouCategoryAdapter qiangGouCategoryAdapter, QiangGouCategoryAdapter qiangGouPopCategoryAdapter) {
        this.categoryAdapter = qiangGouCategoryAdapter;
        this.categoryPopAdapter = qiangGouPopCategoryAdapter;
        // The category layout is hidden when either adapter is missing or the strip has no data.
        // Only when both have data are the strip adapter set and the popup built.
        if (categoryAdapter == null || categoryPopAdapter == null || categoryAdapter.getData().isEmpty()) {
            categoryLayout.setVisibility(View.GONE);
            return;
        }
        categoryLayout.setVisibility(View.VISIBLE);
        categoryRecyclerView.setAdapter(categoryAdapter);
        showCategoryPopup();
    }

    @Subscribe
    public void onPostEvent(BusEvent busEvent) {
        // With true, the list jumps to the top and the spinner starts 100 ms later. With false, a
        // list beyond position 10 first jumps to 10, so the smooth scroll covers at most ten
        // items, and the top image is hidden.
        if (busEvent.getAction() == 110035) {
            Boolean needRefresh = (Boolean) busEvent.getObject();
            if (needRefresh != null && needRefresh) {
                recyclerView.scrollToPosition(0);
                refreshLayout.postDelayed(this::showRefreshing, 100L);
            } else {
                int[] visiblePositions = layoutManager.findFirstVisibleItemPositions(null);
                if (visiblePositions[0] > 10) {
                    recyclerView.scrollToPosition(10);
                }
                recyclerView.smoothScrollToPosition(0);
                topImageView.setVisibility(View.GONE);
            }
        } else if (busEvent.getAction() == 10018) {
            // Sets the presenter's static flag and refreshes immediately.
            HomePresenter.needRefresh = true;
            refreshData();
        } else if (busEvent.getAction() == 110047 ||
                busEvent.getAction() == 110046) {
            // Defers the refresh to the next onResume.
            HomePresenter.needRefresh = true;
            needRefreshOnResume = true;
        } else if (busEvent.getAction() == 10057) {
            // Bargain floors reload only on the visible bargain tab. onResume posts this action
            // for that tab.
            if (isBargainTab() && visibleToUser) {
                Logger.info("setUserVisibleHint: HOME_BARGIN_REFRESH");
                presenter.loadBargain(true);
            }
        } else if (busEvent.getAction() == 10106
                || busEvent.getAction() == 10068) {
            if (visibleToUser) {
                Logger.info("setUserVisibleHint: HOME_SECOND_FLOOR_REFRESH");
                // Marks the refresh so that its result or failure posts 10069.
                secondFloorRefresh = true;
                refreshData();
            }
        } else if (busEvent.getAction() == 10082) {
            if (styleAdapter != null && dateAdapter != null) {
                styleAdapter.onQiangGouChanged(busEvent.getContent());
            }
        } else if (busEvent.getAction() == 10099) {
            // Stored only; the next tag 0 result applies it in extractFloatProducts.
            productIndex = (Integer) busEvent.getObject();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.info("HomeSub onResume :" + visibleToUser);
        // hasNewData is false once the load-more footer reports that it has expired. Wide screens
        // get 30 more than the configured interval.
        int city = BaseInfo.getInstance(getContext()).getInfo().getCityId();
        boolean hasNewData = true;
        if (styleAdapter != null) {
            if (styleAdapter.getLoadMoreModule().getLoadMoreView() instanceof PririlixLoadMoreView) {
                hasNewData = !((PririlixLoadMoreView) styleAdapter.getLoadMoreModule().getLoadMoreView()).isExpired((ScreenUtil.isWideScreen() ? 30 : 0) + RefreshConfig.getRefreshInterval());
            }
        }
        // An expired footer, a city of 0 or a city change refreshes immediately. Otherwise a
        // pending bus request refreshes after 100 ms, or a visible first-page tab refreshes when
        // the presenter flag is set and the interval since the last refresh has passed.
        if (hasNewData
                && city != 0
                && this.cityId == city) {
            if (needRefreshOnResume && refreshLayout != null) {
                needRefreshOnResume = false;
                refreshLayout.postDelayed(this::refreshData, 100L);
            } else if (visibleToUser && HomePresenter.needRefresh && PriceFormatter.isIntervalPassed("endRefresh") && totalPage < 2) {
                refreshData();
            }
        } else {
            refreshData();
        }
        // On the bargain tab, posts 10057 so that onPostEvent reloads bargain floors if the tab is
        // visible.
        if (isBargainTab()) {
            BusEvent busEvent = new BusEvent();
            busEvent.setAction(10057);
            EventBus.getInstance().post(busEvent);
        }
    }

    public void updateRecycleFloor(RecycleFloorBean.RecycleVOBean bean) {
        // Does nothing when the fragment is detached or the bean is null. Otherwise styleAdapter
        // must exist.
        if (isAdded()) {
            if (bean != null) {
                styleAdapter.setRecycleFloor(bean);
            }
        }
    }

    public void updateRankFloor(RecycleFloorBean.RankVOBean bean) {
        // Same guards as updateRecycleFloor.
        if (isAdded()) {
            if (bean != null) {
                styleAdapter.setRankFloor(bean);
            }
        }
    }

    public void updateStyleList(List<HomeStyleBean> styles) {
        // Only the attachment is checked, so the adapter must already exist.
        if (isAdded()) {
            styleAdapter.refreshStyles(styles);
        }
    }

    public void updateLabels(HashMap<String, Object> data) {
        if (isAdded()) {
            styleAdapter.refreshLabels(data);
        }
    }

    public void updateRefreshEnabled() {
        // Applies only to non-home tabs without a banner or top image, mirroring the local branch
        // of setRefreshEnabledState. Refresh is enabled when the parent is unscrolled and the list
        // is at its top.
        if (tabIndex != HomeFragment.HOME_TAB_INDEX && !hasBannerOrTop()) {
            if (refreshLayout != null && recyclerView != null) {
                if (HomeFragment.scrollOffset == 0 && !recyclerView.canScrollVertically(-1)) {
                    refreshLayout.setRefreshEnabled(true);
                } else {
                    refreshLayout.setRefreshEnabled(false);
                }
            }
        }
    }

    @Override
    public void setCountDownTimer(CountDownTimer countDownTimer) {
        this.countDownTimer = countDownTimer;
    }

    @Override
    public void setMenuVisibility(boolean visible) {
        // The menu visibility flag serves as this fragment's visibility signal and is stored
        // before super runs.
        visibleToUser = visible;
        Logger.info("HomeSub setUserVisibleHint :" + visibleToUser);
        super.setMenuVisibility(visible);
    }

    @Override
    public void onEmpty(Object object) {
    }

    @Override
    public void onItemRemoved(int position) {
        // Removes by adapter position.
        styleAdapter.removeAt(position);
    }

    @Override
    public void onEmptyAction() {
    }

    @Override
    public void onCategoryScrollTo(int position) {
        scrollCategoryTo(position);
        if (categoryPopup.isShowing()) {
            categoryPopup.dismiss();
        }
    }

    @Override
    public void onStyleClose(int position) {
        // Records the close time under the colse_sytle key, then rebinds the item so that its
        // holder can read it.
        PreferenceUtil.putLong("colse_sytle", System.currentTimeMillis());
        styleAdapter.notifyItemChanged(position);
    }

    @Override
    public void replaceStyles(List<HomeStyleBean> data) {
        styleAdapter.resetStyles(data);
    }

    @Override
    public void onLoadMore() {
        // Load more never counts as a refresh. The home tab pages recommendations, a selected
        // category pages that category, and any other tab pages itself.
        pendingRefresh = false;
        if (tabIndex == HomeFragment.HOME_TAB_INDEX) {
            presenter.loadRecommend(totalPage + 1);
        } else if (selectedTab != null) {
            presenter.loadTabProducts(selectedTab, true);
        } else {
            requestData(totalPage + 1);
        }
    }

    @Override
    public void showNotice(String message) {
        CommonToast.show(context, message);
    }

    public String getBannerImage() {
        return bannerImage;
    }

    private String bannerImage;

    public void requestData(int page) {

        // Returns before the view exists. The presenter is created lazily on the first call.
        if (getActivity() == null || getContext() == null || rootLayout == null) return;
        cityId = BaseInfo.getInstance(getContext()).getInfo().getCityId();
        if (presenter == null) {
            presenter = new HomePresenter(getContext(), this);
        }
        // With tab data disabled, recommendations load by totalPage and the page argument is
        // ignored.
        if (!FeatureSwitch.isTabDataEnabled()) {
            presenter.loadRecommend(totalPage);
        } else {
            presenter.loadHomeData(cityId, tabId, noCache, page);
        }
        if (pendingRefresh && tabIndex == HomeFragment.HOME_TAB_INDEX) {
            presenter.refreshFirstTabExtras();
        }
    }

    public void setAdvVisible(boolean visible) {
        // Remembers the request for dialogs built later, and shows or dismisses the current one
        // only when its state differs.
        advShowRequested = visible;
        if (advDialog != null) {
            if (visible) {
                if (!advDialog.isShowing()) {
                    advDialog.show();
                }
            } else {
                if (advDialog.isShowing()) {
                    advDialog.dismiss();
                }
            }
        }
    }

    public void updateComments(HomeCommentsBean homeCommentsBean) {
        if (isAdded()) {
            styleAdapter.setComments(homeCommentsBean);
        }
    }

    @Override
    public void onDialogAction(DialogBean dialogBean, String link) {
        // A dialog bean takes precedence; only when it is null is the link routed.
        if (dialogBean != null) {
            TextSpanUtils.showDialog(context, dialogBean);
        } else {
            RouterBuilder routerBuilder = new RouterBuilder();
            routerBuilder.setUrl(link).setContext(context).go();
        }
    }

    @Override
    public void onTradeInClick(RecycleFloorBean.RankVOBean.TradeInBean bean) {
        BusEvent busEvent = new BusEvent();
        busEvent.setAction(10060);
        busEvent.setObject(bean);
        EventBus.getInstance().post(busEvent);
    }

    @Override
    public void onMoreDataLoaded(List<HomeStyleBean> moreData) {
        // With tab data disabled, this path also serves the first load. It builds the adapter when
        // missing, reports second-floor completion, and keeps only type 3 styles.
        if (!FeatureSwitch.isTabDataEnabled()) {
            if (styleAdapter == null) {
                initStyleAdapter(new ArrayList<>());
            }
            sendRefreshDone(true);
            List<HomeStyleBean> recommended = new ArrayList();
            for (HomeStyleBean style : moreData) {
                if (style.type == 3) {
                    recommended.add(style);
                }
            }
            moreData = recommended;
        }
        // A null or empty list, or a first element marked isOver, ends loading without changing
        // totalPage.
        if (moreData == null || moreData.size() <= 0 || moreData.get(0).isOver) {
            styleAdapter.getLoadMoreModule().loadMoreEnd();
            return;
        }
        // The first setStyles argument is false only for the first page while tab data is
        // disabled. totalPage then grows by one for every page that is appended.
        boolean scroll = !FeatureSwitch.isTabDataEnabled() && totalPage == 1;
        styleAdapter.setStyles(!scroll, moreData);
        styleAdapter.getLoadMoreModule().loadMoreComplete();
        ++totalPage;
    }

    private void appendStyles(final List<HomeStyleBean> styles, int page) {

        // The end marker is added only on the last page of a non-home tab. For page 3 of 3 on
        // another tab, it is appended with showNoMore computed from the floors. The caller's list
        // is modified.
        if (!(page < totalPage || tabIndex == HomeFragment.HOME_TAB_INDEX)) {
            HomeStyleBean endStyle = new HomeStyleBean();
            endStyle.style = HomeStyleListAdapter.END_STYLE;
            endStyle.showNoMore = shouldShowNoMore(styles);
            styles.add(endStyle);
        }
        if (styleAdapter == null) {
            initStyleAdapter(styles);
            // The first result builds the adapter and keeps load more from firing just because the
            // first page does not fill the screen.
            styleAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        } else {
            // When the result reports a single page, the span count and divider are re-synced
            // before the new data is set. setStyles gets true whenever more than one page is
            // reported.
            if (totalPage == 1) {
                int columns = ScreenUtil.getSpanCount();
                if (dividerDecoration != null && dividerDecoration.getColumns() != columns) {
                    dividerDecoration.setColumns(columns);
                }
                if (layoutManager != null) {
                    layoutManager.setSpanCount(columns);
                }
            }
            styleAdapter.setStyles(totalPage != 1, styles);
        }
        subscribeQiangGou(styles);
        subscribeNewProducts(styles);
        // The home tab keeps load more open indefinitely, since its further pages come from
        // recommendations.
        if (page < totalPage || tabIndex == HomeFragment.HOME_TAB_INDEX) {
            styleAdapter.getLoadMoreModule().loadMoreComplete();
        } else {
            styleAdapter.getLoadMoreModule().loadMoreEnd(true);
        }
    }

    @Override
    public void showMessage(String msg) {
        CommonToast.show(context, msg);
    }

    @Override
    public void onBannerInfo(@NotNull String image, @NotNull String bgColor) {
        // Both values are overwritten again by the next extractFloatProducts that finds a color.
        this.bannerImage = image;
        this.bgColor = bgColor;

    }

    @Override
    public void onLoadFailed(int tag, String error) {
        presenter.handleLoadFailed(tag, error);
    }

    @Override
    public void initViews() {

        bgView = rootLayout.findViewById(R.id.fl_subhome_bg);
        recyclerView = rootLayout.findViewById(R.id.sub_recycler_view);
        // The recycler view is tagged with this tab's id from the arguments.
        recyclerView.setTag(getArguments().getString("id"));
        topImageView = rootLayout.findViewById(R.id.img_homeTop);
        topAdLayout = rootLayout.findViewById(R.id.rl_home_top_ad);
        topAdImage = rootLayout.findViewById(R.id.iv_home_top_ad_img);
        topAdCloseButton = rootLayout.findViewById(R.id.iv_home_top_ad_close);
        qiangGouDateLayout = rootLayout.findViewById(R.id.ll_sub_qianggoulist_date);
        qiangGouList = rootLayout.findViewById(R.id.sub_qianggou_list);
        newProductTab = rootLayout.findViewById(R.id.sub_new_product_tab);
        newProductList = rootLayout.findViewById(R.id.sub_new_product_list);
        newProductIndicator = rootLayout.findViewById(R.id.sub_new_product_tab_indicator);
        refreshLayout = rootLayout.findViewById(R.id.swipe_load_layout);
        //商品类型选择器
        categoryLayout = rootLayout.findViewById(R.id.sub_category_layout);
        categoryRecyclerView = rootLayout.findViewById(R.id.sub_category_recycle_view);
        categoryLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        categoryRecyclerView.setLayoutManager(categoryLayoutManager);
        categoryCheckBox = rootLayout.findViewById(R.id.sub_checkbox);
        categoryText = rootLayout.findViewById(R.id.sub_category_text);
        shadowView = rootLayout.findViewById(R.id.sub_shadow);
        newProductList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Only smooth scrolling is changed; the speed is capped so that a long return to the top
        // does not crawl.
        layoutManager = new StaggeredGridLayoutManager(ScreenUtil.getSpanCount(), StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                final float scrollOffsetValue = (float) scrollOffset;
                RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(HomeSubFragment.this.context) {
                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        float speed = super.calculateSpeedPerPixel(displayMetrics);
                        float maxSpeed = 1000f;
                        // Caps the total time at about 1000 ms for the current scroll distance. At
                        // 0.5 ms per pixel and an offset of 4000 px the product is 2000, so the
                        // speed becomes 0.25 ms per pixel. An offset of 0 keeps the default speed.
                        if (speed * scrollOffsetValue > maxSpeed) {
                            speed = maxSpeed / scrollOffsetValue;
                        }
                        return speed;
                    }
                };
                smoothScroller.setTargetPosition(position);
                startSmoothScroll(smoothScroller);
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        // No item animations run on adapter updates.
        recyclerView.setItemAnimator(null);
        exposureHelper = new ExposureHelper(recyclerView);
        // Uses the initial state, in which hasBannerOrTop is false until data arrives.
        if (tabIndex == HomeFragment.HOME_TAB_INDEX || hasBannerOrTop()) {
            refreshLayout.setRefreshEnabled(false);
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private double threshold = 20.0d;   //滑动距离阈值
            private int accumulated = 0;    //累计滑动距离
            private boolean headerVisible = true;   //当前状态为可见
            // One screen height in pixels, the offset at which scrolledDown flips.
            private double scrollThreshold = TextSpanUtils.getScreenHeight(getContext());

            private void notifyScrollIdle(RecyclerView view) {
                // Checked again after the 1 s delay, so the event is posted only if the list is
                // still idle.
                if (view.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    BusEvent busEvent = new BusEvent();
                    busEvent.setAction(110029);
                    EventBus.getInstance().post(busEvent);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Scroll states of a hidden tab are ignored.
                if (!isFragmentVisible()) return;
                BaseActivity.setRecyclerViewScrollState(newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    recyclerView.postDelayed(() -> notifyScrollIdle(recyclerView), 1000L);
                    int[] firstVisible = layoutManager.findFirstVisibleItemPositions(null);
                    // Posts 110034 with false on reaching the top, matching the reset that
                    // onScrolled performs.
                    if (firstVisible[0] == 0) {
                        BusEvent busEvent = new BusEvent();
                        busEvent.setAction(110034);
                        busEvent.setObject(false);
                        EventBus.getInstance().post(busEvent);
                    }

                    // On every idle, the first video plays and the feedback guide is attempted
                    // until its stored flag turns false.
                    playFirstVideo();
                    if (AppConfig.getBoolean("need_show_home_feedback_guide", true)) {
                        showFeedbackGuide();
                    }
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    BusEvent busEvent = new BusEvent();
                    busEvent.setAction(10111);
                    EventBus.getInstance().post(busEvent);
                } else {
                    BusEvent busEvent = new BusEvent();
                    busEvent.setAction(110030);
                    EventBus.getInstance().post(busEvent);
                }

            }

            //获取滑动的距离
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                exposureHelper.onScrolled();
                scrollOffset += dy;
                // The offset is clamped to 0 at the top or whenever it turns negative, so small
                // drift cannot accumulate.
                if (!recyclerView.canScrollVertically(-1) || scrollOffset < 0)
                    scrollOffset = 0;
                if (HomeSubFragment.this.recyclerView.canScrollVertically(-1)) {
                    setRefreshEnabledState(false);
                } else {
                    setRefreshEnabledState(true);
                }
                // Sticky bars are evaluated only on their own tab and once their adapters exist;
                // on any other tab they stay invisible.
                if (dateAdapter != null && tabIndex == HomeLabelBean.qianggouIndex) {
                    updateQiangGouVisibility(qiangGouDateLayout, qiangGouPosition, dateAdapter.getStickyHeight());
                } else {
                    qiangGouDateLayout.setVisibility(View.INVISIBLE);
                }
                if (newProductTabAdapter != null && tabIndex == HomeLabelBean.newProIndex) {
                    updateNewProductVisibility(newProductTab, newProductPosition, newProductTabAdapter.getStickyOffset());
                } else {
                    newProductTab.setVisibility(View.INVISIBLE);
                }
                // Hysteresis of 20 px. Only movement that would flip the state accumulates. For
                // example, three scrolls down of 8 px bring the total to 24, and the next call
                // shows the top image and resets the count.
                if (accumulated > threshold && headerVisible) {
                    headerVisible = false;
                    accumulated = 0;
                    topImageView.setVisibility(View.VISIBLE);
                } else if (accumulated < -threshold && !headerVisible) {
                    headerVisible = true;
                    accumulated = 0;
                    topImageView.setVisibility(View.GONE);
                }
                if (headerVisible && dy > 0 || !headerVisible && dy < 0)
                    accumulated += dy;

                updateTopAdMargin();
                BusEvent busEvent = new BusEvent();
                busEvent.setAction(110034);
                // The event fires only when the offset crosses the screen-height threshold, not on
                // every scroll.
                if (scrollOffset < scrollThreshold && scrolledDown) {
                    scrolledDown = false;
                    busEvent.setObject(false);
                    EventBus.getInstance().post(busEvent);
                } else if (scrollOffset > scrollThreshold && !scrolledDown) {
                    scrolledDown = true;
                    busEvent.setObject(true);
                    EventBus.getInstance().post(busEvent);
                }
                HomeFragment.tabStates.put(tabIndex, scrolledDown);
                // Tells the float window the scroll direction: true when scrolling down the
                // content.
                if (FloatWindow.get("ShowPlayFloatView") != null) {

                    FloatWindow.get("ShowPlayFloatView")
                            .onScroll(dy > 0);
                }

            }
        });
        categoryCheckBox.setOnCheckedChangeListener(this::onCategoryCheckChanged);
    }

    /**
     * 获取父页面的顶部布局
     */
    private MyLinearLayout getParentLinearLayout() {
        // Returns null when the parent is not a HomeFragment.
        MyLinearLayout linearLayout = null;
        if (getParentFragment() != null && getParentFragment() instanceof HomeFragment) {
            linearLayout = ((HomeFragment) getParentFragment()).getBannerTopBgLayout();
        }
        return linearLayout;
    }

    //获取意见反馈位置
    private void showFeedbackGuide() {
        try {
            int[] visibleItems = layoutManager.findFirstVisibleItemPositions(null);
            int lastVisibleItem = layoutManager.findLastVisibleItemPositions(null)[0];
            boolean isFeedbackGuideView = false;

            // Scans from the first column's first visible position up to, but not including, the
            // first column's last one. Only the first fully visible item is examined: the scan
            // stops whether or not that item holds a feedback panel.
            for (int i = visibleItems[0]; i < lastVisibleItem; i++) {
                View view = layoutManager.findViewByPosition(i);
                if (view == null) continue;

                Rect rect = new Rect();
                boolean visibleRect = view.getGlobalVisibleRect(rect);
                int visibleHeight = rect.bottom - rect.top;
                int itemHeight = view.getHeight();
                isFeedbackGuideView = visibleRect && visibleHeight >= itemHeight;

                if (isFeedbackGuideView) {
                    Logger.debug("testFeedback->完全可见的Item=" + i + " rect.bottom->" + rect.bottom + " rect.top->" + rect.top + " view.getHeight->" + view.getHeight());
                    View feedbackView = view.findViewById(R.id.rl_feedback);
                    if (feedbackView == null) {//当前非反馈Item
                        break;
                    }
                    int nextPosition = i + 1;
                    // A null view at the next position throws, and the catch below ends the
                    // attempt.
                    View nextFeedbackView = layoutManager.findViewByPosition(nextPosition).findViewById(R.id.rl_feedback);
                    if (nextFeedbackView != null) {//下一个是反馈Item
                        Logger.debug("testFeedback->完全可见的反馈Item=" + nextPosition);
                        showFeedbackAt(layoutManager.findViewByPosition(nextPosition));
                    } else {
                        Logger.debug("testFeedback->完全可见的反馈Item=" + i);
                        showFeedbackAt(view);
                    }
                    break;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reveals the item's feedback panel without its close icon, then highlights the commodity area
     * with 8 dp corners over a mask of alpha 130.
     */
    private void showFeedbackAt(View view) {
        view.findViewById(R.id.rl_feedback).setVisibility(View.VISIBLE);
        View feedbackClose = view.findViewById(R.id.iv_feedback_close);
        feedbackClose.setVisibility(View.GONE);
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(view.findViewById(R.id.fl_commodity_flow))
                .setHighTargetPadding(0)
                .setHighTargetCorner(UITools.dip2px(context, 8.0F))
                .setAlpha(130)
                .setHighTargetGraphStyle(0);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onDismiss() {
                dismissFeedbackGuide(view);
            }

            @Override
            public void onShown() {

            }
        });
        builder.addComponent(new FeedbackComponent(() -> onGuideDismiss()));
        builder.setOutsideTouchable(true);
        guideView = builder.createGuide();
        guideView.show(activity);
    }

    private void dismissFeedbackGuide(View view) {
        // Persisting false stops the scroll listener from calling showFeedbackGuide again.
        view.findViewById(R.id.rl_feedback).setVisibility(View.GONE);
        AppConfig.putBoolean("need_show_home_feedback_guide", false);
        if (guideView != null) {
            guideView = null;
        }
    }

    private void updateTopAdVisibility(int topAdPosition) {
        // The log lines read the adapter data at the given position, so an invalid position throws
        // here. playFirstVideo's catch handles that.
        Logger.debug("testVideo->firstVisibleItemsViewType=" + styleAdapter.getItemViewType(topAdPosition));
        Logger.debug("testVideo->firstVisibleItemsViewTypeStyle=" + (styleAdapter.getData().get(topAdPosition).style));
        if (topFloatBean != null) {
            // Nothing happens without a top float image or after the user closed the ad. The ad
            // appears once the first fully visible position reaches the adapter's top-float index.
            if (!StringUtils.isEmpty(topFloatBean.getImagePath())) {
                if (!topFloatEnabled) return;
                if (topAdPosition >= styleAdapter.getTopFloatIndex()) {
                    // The image loads and the listeners are set only when the layout switches from
                    // GONE, not on every idle.
                    if (topAdLayout.getVisibility() == View.GONE) {
                        topAdLayout.setVisibility(View.VISIBLE);
                        // The ad height is 10.6% of displayWidth.
                        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (displayWidth * 0.106));
                        topAdImage.setLayoutParams(lp);
                        ImageLoader.load(topFloatBean.getImagePath(), topAdImage);
                        topAdImage.setOnClickListener(this::onTopAdClick);
                        topAdCloseButton.setOnClickListener(this::hideTopAd);
                    }
                } else {
                    if (topAdLayout.getVisibility() == View.VISIBLE) {
                        topAdLayout.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    public List getFloatProducts() {
        return floatProducts;
    }

    public String getCategoryBgColor() {
        // Transparent unless a banner, top image or float products exist; otherwise the stored
        // bgColor, which may still be null.
        return hasBannerOrTop() || hasFloatProducts() ? bgColor : "#00000000";
    }

    public String getTopImagePath() {
        return topImagePath;
    }

    public boolean hasFloatProducts() {
        return !floatProducts.isEmpty();
    }

    public boolean hasTopImage() {
        return !TextUtils.isEmpty(topImagePath);
    }
}
