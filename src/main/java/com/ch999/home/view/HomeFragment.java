/*
 * Runs a screen made of a collapsing header (area line, search bar with rotating hints, scan,
 * message and activity buttons), a TabLayout over a ViewPager2 of HomeSubFragment pages, and a
 * two-level pull-to-refresh header with a second-floor image. Data reaches it from HomePresenter
 * through the HomeView callbacks and from the Otto EventBus through onPostEvent; both feed
 * setLabels, applyDropDown, applySearchAd, applyFloorExtra and applyTheme. Shared fields such as
 * hasBanner, themeBgColor, currentScrollOffset and extraOffset decide how refreshStyle,
 * refreshCurrentTab and updateTopLayout repaint the header. onCreateView must measure the status
 * bar and screen width before initView sizes anything.
 */
package com.ch999.home.view;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ch999.baseres.BaseFragment;
import com.ch999.baseres.permission.PermissionHelper;
import com.ch999.commonUI.CommonToast;
import com.ch999.commonUI.CustomViewDialog;
import com.ch999.commonUI.UITools;
import com.ch999.home.R;
import com.ch999.home.adapter.BannerImageAdapter;
import com.ch999.home.adapter.HomeTabAdapter;
import com.ch999.home.databinding.LayoutHomeTabBinding;
import com.ch999.home.helper.HomeNoticeHelper;
import com.ch999.home.model.bean.CommonProductBean;
import com.ch999.home.model.bean.DropDownFloatBean;
import com.ch999.home.model.bean.HomeAppTheme;
import com.ch999.home.model.bean.HomeFloorExtraBean;
import com.ch999.home.model.bean.HomeLabelBean;
import com.ch999.home.model.bean.HomeStyleBean;
import com.ch999.home.model.bean.HomeTopFloatBean;
import com.ch999.home.model.bean.MemberRelegationData;
import com.ch999.home.model.bean.RecycleFloorBean;
import com.ch999.home.presenter.HomePresenter;
import com.ch999.home.view.dialog.MemberRelegationDialog;
import com.ch999.home.view.widget.CustomClassicHeader;
import com.ch999.home.view.widget.MyLinearLayout;
import com.ch999.jiujibase.RxTools.location.LocationHelper;
import com.ch999.jiujibase.RxTools.location.LocationSubscriber;
import com.ch999.jiujibase.RxTools.location.sys.SystemLocationUtils;
import com.ch999.jiujibase.data.BaseInfo;
import com.ch999.jiujibase.data.BaseUserInfoData;
import com.ch999.jiujibase.data.LocationCity;
import com.ch999.jiujibase.helper.LocationSettingHelper;
import com.ch999.jiujibase.model.AppThemeBean;
import com.ch999.jiujibase.model.DialogBean;
import com.ch999.jiujibase.util.BaseUserInfoStore;
import com.ch999.jiujibase.util.DeviceUtils;
import com.ch999.jiujibase.util.PririlixTools;
import com.ch999.jiujibase.util.NavigationBarUtils;
import com.ch999.jiujibase.util.PriceFormatter;
import com.ch999.jiujibase.util.SensorManagerHelper;
import com.ch999.jiujibase.util.TextSpanUtils;
import com.ch999.jiujibase.view.CityChangeDialogHelper;
import com.ch999.jiujibase.view.CustomBoldTextView;
import com.ch999.jiujibase.view.LocationPromptManager;
import com.ch999.jiujibase.view.TextImageView;
import com.ch999.lib.statistics.StatisticsHelper;
import com.ch999.statistics.Statistics;
import com.ch999.upgrade.UpgradeManager;
import com.ch999.util.BaseData;
import com.ch999.util.CookieTools;
import com.ch999.util.FullScreenUtils;
import com.ch999.util.StatusBarUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.scorpio.baselib.http.HttpRequest;
import com.scorpio.mylib.Routers.Router;
import com.scorpio.mylib.Tools.Logger;
import com.scorpio.mylib.Tools.StringUtils;
import com.scorpio.mylib.ottoBusProvider.BusEvent;
import com.scorpio.mylib.ottoBusProvider.EventBus;
import com.scorpio.mylib.utils.ImageLoader;
import com.scorpio.mylib.utils.LocationData;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.monkeylu.fastandroid.safe.SafeDialogUtils;
import com.scwang.smart.refresh.header.TwoLevelHeader;
import com.squareup.otto.Subscribe;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.youth.banner.Banner;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import config.AppConfig;
import contract.HomeView;
import kotlin.Unit;
import userinfo.RoutePaths;
import pririlix.userinfo.UserInfoConfig;

public class HomeFragment extends BaseFragment implements HomeView, View.OnClickListener {

    /**
     * Index of the first tab. selectTab, applySearchAd, setLabels and the 10065 handler treat this
     * position specially: it may always pull to refresh and it is the only tab that updates the
     * top activity image.
     */
    public static final int HOME_TAB_INDEX = 0;

    private TextView shopDistanceView;
    private LinearLayout areaLayout;
    private ViewGroup topBarLayout;
    private ImageView locationIcon;
    private ViewGroup messageButton;
    public TextImageView areaTextView;
    private ImageView messageIcon;
    private ViewGroup searchAreaLayout;
    private TextView messageCountView;
    protected AppBarLayout appBarLayout;
    private TextView searchAreaText;
    private FrameLayout frameLayout;
    private View fakeStatusBar;
    private ImageView topBgImage;
    private MyLinearLayout bannerTopBgLayout;
    private Banner topBanner;
    private View topBgHookView;

    private ImageView defaultTopBgImage;
    private ImageView oldBannerImage;
    private LinearLayout scanLayout;
    private ImageView topActivityImage;
    private ViewFlipper searchFlipper;
    private LinearLayout areaContainer;
    private View loginButton;

    private ImageView shakeImage;
    private ViewGroup searchLayout;
    private ViewGroup searchBarLayout;
    private TabLayout tabLayout;
    private ViewPager2 viewPager;

    private HomePresenter presenter;

    /**
     * One HomeSubFragment per label, in label order, backing the ViewPager2 adapter; every cast in
     * this class assumes that type. setLabels rebuilds it and onDestroyView clears it together
     * with the tab mediator.
     */
    private ArrayList<Fragment> subFragments = new ArrayList<>();
    private HomeTabAdapter tabAdapter;
    /////////////////////////头部相关参数/////////////////////////////
    private int statusBarHeight;
    /**
     * Header heights in pixels, set only by updateLayoutSizes. On phones area and search scale
     * from a 375-wide baseline of 44 and 32; toolbarMinHeight is only ever set to 0 there.
     */
    private int searchHeight;
    private int areaHeight;
    private int toolbarMinHeight;
    /**
     * Read lazily from the AppBarLayout on the first offset callback, because the scroll range is
     * only known after layout; 0 means it has not been read.
     */
    private int totalScrollRange = 0;
    private RelativeLayout loginTipLayout;
    /**
     * Last value given to setSubFragmentsSelected; setLabels uses it as the ad visibility of pages
     * it creates later, so new pages match the current selection.
     */
    private boolean childSelected = false;
    /**
     * Header background drawables keyed 0 to 3: 0 and 1 are the up and down images for the first
     * tab, 2 and 3 those for every other tab. cacheHeadImage fills it asynchronously and
     * updateTopBgImages uses it only once all four keys exist.
     */
    private final SparseArray<Drawable> bgDrawableCache = new SparseArray<>();
    /**
     * Gate for login-dependent work (member dialogs, dark mode tip, login tip and location check).
     * onCreateView sets it true when isPririlix() is false; otherwise it turns true only on bus
     * event 10089.
     */
    private boolean loginStateChanged = false;
    /**
     * Recommend switch captured in onResume; a type 4 result whose switch differs from this
     * snapshot posts event 10017.
     */
    private boolean lastLoginState = false;
    /**
     * Layout params shared by the floating shake icon. Its rightMargin is animated between 10dp,
     * fully shown, and minus half the icon size, half off the right edge.
     */
    private FrameLayout.LayoutParams shakeLayoutParams;
    private int screenWidth;
    /**
     * Largest upward shift of the top background, computed once in updateTopLayout from the
     * laid-out image height; 0 means not yet computed.
     */
    private int maxTranslation = 0;
    /**
     * Positive distance the app bar has scrolled up, the negated AppBarLayout offset;
     * updateTopLayout adds extraOffset to it.
     */
    private int currentScrollOffset = 0;
    private MemberRelegationDialog memberDialog;
    private HomeNoticeHelper noticeHelper;
    private CityChangeDialogHelper cityPickHelper;
    private View rootView;
    /**
     * Set just before the presenter call so each dialog request is made once; event 110046 clears
     * both request flags so the next login asks again.
     */
    private boolean birthdayRequested = false;
    private View headerBgView;
    private ImageView secondFloorImage;
    private View secondFloorView;
    private CustomClassicHeader classicHeader;
    private TwoLevelHeader twoLevelHeader;
    /**
     * Last second-floor ratio stored by updateLayoutSizes or setTwoLevelRefresh, in units of the
     * 40dp header height.
     */
    private float headerRatio;
    /**
     * Lets the first onResume record page statistics even while the fragment is not yet visible.
     */
    private boolean firstResume = true;
    private boolean relegationRequested = false;
    private PopupWindow shakePopup;
    /**
     * Time in milliseconds of the last page rebuild in setLabels. Label lists arriving within 60 s
     * of it never rebuild the pages; setting it to 0 (onDestroyView, event 10011) forces the next
     * list to be compared.
     */
    private long lastLabelLoadTime = 0L;
    /**
     * Copy of the onHiddenChanged flag; shake popups and the shake sensor stay off while it is
     * true.
     */
    private boolean hidden;

    /**
     * Shake listener callback. Vibrates on every shake, then, unless a popup is already showing,
     * shows the message 20dp below the search bar and opens the link either after 2 s or when the
     * message is tapped, whichever happens first.
     */
    private void showShakePopup(String shakeLink, String shakeMsg) {
        if (hidden) return;
        Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        //震动一下，用[]表示，第一个参数表示时间，表示静止状态持续的时间，第二个参数表示震动状态持续的时间
        //震动是循环的，-1表示不重复执行，0为重复执行
        vibrator.vibrate(new long[]{100, 400}, -1);
        // A popup that is already up is left alone, so repeated shakes vibrate but do not stack
        // popups.
        if (shakePopup != null && shakePopup.isShowing()) return;
        // The same runnable is posted with a delay and run on tap; onShakeClick removes the
        // pending post before running it, so the link opens once.
        Runnable dismissRunnable = () -> openShakeLink(shakeLink);
        View contentView = View.inflate(getContext(), R.layout.popup_shake_msg, null);
        TextView tvShakeMsg = contentView.findViewById(R.id.tv_shake_msg);
        tvShakeMsg.setText(shakeMsg);
        tvShakeMsg.setOnClickListener(v -> onShakeClick(dismissRunnable, v));
        // Not focusable, so the page keeps receiving input. Outside touches only dismiss a
        // PopupWindow that has a background, hence the empty ColorDrawable.
        shakePopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        shakePopup.setTouchable(true);
        shakePopup.setOutsideTouchable(true);
        shakePopup.setBackgroundDrawable(new ColorDrawable());
        int[] location = new int[2];
        searchLayout.getLocationOnScreen(location);
        shakePopup.showAsDropDown(searchLayout, 0, UITools.dip2px(getContext(), 20));
        searchLayout.postDelayed(dismissRunnable, 2000);
    }

    @Override
    public void onError(String msg) {

    }

    public static Map<Integer, Boolean> tabStates = new HashMap<>();
    public static int scrollOffset = 0;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Logger.debug("testshow-->hidden---homefragment:" + hidden);
        this.hidden = hidden;
        BusEvent busEvent = new BusEvent();
        busEvent.setAction(110037);
        busEvent.setContent(hidden + "");
        EventBus.getInstance().post(busEvent);
        if (!hidden) {
            BusEvent event = new BusEvent();
            event.setAction(10057);
            EventBus.getInstance().post(event);
            onResumeStatistics();
            requestMemberDialogs();
        }
        if (hidden && cityPickHelper.isShowing()) {
            cityPickHelper.dismiss();
        }
        if (hidden && sensorHelper != null) {
            sensorHelper.stop();
        }
        startShakeSensorIfShown();
    }

    @Override
    public void initView() {
        smallMargin = UITools.dip2px(context, 11);
        fakeStatusBar = rootView.findViewById(R.id.fake_status_bar);
        headerBgView = rootView.findViewById(R.id.homeHeaderBg);
        refreshLayout = rootView.findViewById(R.id.top_swipe_load_layout);
        secondFloorView = rootView.findViewById(R.id.second_floor);
        secondFloorImage = rootView.findViewById(R.id.iv_home_second_floor);
        twoLevelHeader = rootView.findViewById(R.id.twoLevelHeader);
        classicHeader = rootView.findViewById(R.id.classics);
        appBarLayout = rootView.findViewById(R.id.toolbar_layout);
        shopDistanceView = rootView.findViewById(R.id.tv_shop_distance);
        topBgImage = rootView.findViewById(R.id.iv_top_bg);
        bannerTopBgLayout = rootView.findViewById(R.id.banner_top_bg_ll);
        topBanner = rootView.findViewById(R.id.banner_top_bg);
        topBgHookView = rootView.findViewById(R.id.view_top_bg_hook);
        defaultTopBgImage = rootView.findViewById(R.id.iv_bg_top_default);
        oldBannerImage = rootView.findViewById(R.id.iv_bg_old_banner);
        messageButton = rootView.findViewById(R.id.btn_home_message);
        messageIcon = rootView.findViewById(R.id.iv_home_top_msg);
        messageCountView = rootView.findViewById(R.id.tv_home_top_msg_count);
        topBarLayout = rootView.findViewById(R.id.layout_home_top_bar);
        frameLayout = rootView.findViewById(R.id.frame_layout);
        tabLayout = rootView.findViewById(R.id.tab_layout);
        viewPager = rootView.findViewById(R.id.view_pager);
        scanLayout = rootView.findViewById(R.id.ll_home_scan);
        topActivityImage = rootView.findViewById(R.id.iv_home_top_activity);
        searchFlipper = rootView.findViewById(R.id.vf_search);
        areaContainer = rootView.findViewById(R.id.ll_home_area);
        areaLayout = rootView.findViewById(R.id.ll_area);
        locationIcon = rootView.findViewById(R.id.iv_home_top_location);
        areaTextView = rootView.findViewById(R.id.tv_area);
        searchAreaLayout = rootView.findViewById(R.id.ll_search_area);
        searchAreaText = rootView.findViewById(R.id.tv_search_area);
        loginButton = rootView.findViewById(R.id.btn_home_login);
        loginTipLayout = rootView.findViewById(R.id.rl_home_showlogin);
        searchLayout = rootView.findViewById(R.id.llSearch);
        searchBarLayout = rootView.findViewById(R.id.cl_home_search);
        loginButton.setOnClickListener(this);
        areaLayout.setOnClickListener(this);
        searchAreaLayout.setOnClickListener(this);
        scanLayout.setOnClickListener(this);
        topActivityImage.setOnClickListener(this);
        searchFlipper.setOnClickListener(this);
        loginTipLayout.setOnClickListener(this);
        messageButton.setOnClickListener(this);
        // The shake icon is built in code with the shown margin of 10dp; events 110029 and 110030
        // later slide it in and out through shakeLayoutParams.
        shakeImage = new ImageView(getContext());
        shakeImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        shakeIconSize = UITools.dip2px(getContext(), 62);
        shakeLayoutParams = new FrameLayout.LayoutParams(shakeIconSize, shakeIconSize);
        shakeLayoutParams.bottomMargin = UITools.dip2px(getContext(), 65);
        shakeLayoutParams.rightMargin = UITools.dip2px(getContext(), 10);
        shakeLayoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        shakeImage.setLayoutParams(shakeLayoutParams);
        frameLayout.addView(shakeImage);
        // When isPririlix() is false the location icon and default header image differ, the old
        // banner image is hidden and the search bar gets a single default hint; updateSearchHints
        // handles the null user data because its hint branch needs isPririlix() to be true.
        if (!PririlixTools.isPririlix()) {
            locationIcon.setImageResource(R.mipmap.ic_location_red_new);
            defaultTopBgImage.setImageResource(R.mipmap.bg_home_top_pink);
            oldBannerImage.setVisibility(View.INVISIBLE);
            updateSearchHints(null);
        }
        TextSpanUtils.reduceDragSensitivity(viewPager);
        // Registered once per root view; onDestroy unregisters under the same rootView condition.
        EventBus.getInstance().register(this);
        // Has to follow the view lookups above: it resizes areaContainer, searchLayout, the header
        // background and the coordinator from screenWidth and statusBarHeight, which onCreateView
        // sets before calling initView.
        updateLayoutSizes();
        // The cast selects the OnOffsetChangedListener overload of addOnOffsetChangedListener for
        // the method reference.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) this::onAppBarOffsetChanged);

        refreshLayout.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                // Pull distance over which the top bar fades out and the second floor fades in; at
                // half of it, pullAlpha is 0.5.
                int noSecondFloorHeight = UITools.dip2px(context, 36);
                int newOffset = offset - secondFloorView.getHeight();
                int totalHeight = statusBarHeight + areaHeight + searchHeight + toolbarMinHeight;
                newOffset += totalHeight;
                int layoutHeight = refreshLayout.getLayout().getHeight();
                int maxOffset = layoutHeight - secondFloorView.getHeight() + totalHeight;
                int translationY = Math.min(newOffset, maxOffset);
                classicHeader.setTranslationY(translationY);
                secondFloorView.setTranslationY(translationY);
                // The refresh header reaches full opacity after 10dp of pull, faster than the 36dp
                // fade of the top bar.
                float headerAlpha = Math.min(offset / (float) UITools.dip2px(context, 10), 1f);
                classicHeader.setAlpha(headerAlpha);
                float pullAlpha = Math.min(offset / (float) noSecondFloorHeight, 1f);
                // Only with a second floor do the area, search, scan and background images fade
                // too; in plain pull-to-refresh they stay opaque. The area line accepts clicks
                // only at full opacity.
                if (twoLevelEnabled) {
                    areaLayout.setAlpha(1 - pullAlpha);
                    searchLayout.setAlpha(1 - pullAlpha);
                    scanLayout.setAlpha(1 - pullAlpha);
                    oldBannerImage.setAlpha(1 - pullAlpha);
                    topBgImage.setAlpha(1 - pullAlpha);
                    areaLayout.setClickable(areaLayout.getAlpha() == 1f);
                }
                // Non-zero while the header is pulled; updateTopLayout returns early then and
                // leaves the background position to the translations below.
                lastVerticalOffset = offset;
                topBarLayout.setAlpha(1 - pullAlpha);
                secondFloorView.setAlpha(pullAlpha);
                // The top background and carousel follow the pull downward by the same offset.
                topBgImage.setTranslationY(offset);
                bannerTopBgLayout.setTranslationY(offset);
            }

            @Override
            public void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
                if (twoLevelEnabled) return;
                if (oldState != RefreshState.RefreshFinish || newState != RefreshState.None) {
                    return;
                }
                if (topBarLayout.getAlpha() != 1f) {
                    topBarLayout.setAlpha(1f);
                    areaLayout.setAlpha(1f);
                    searchLayout.setAlpha(1f);
                    scanLayout.setAlpha(1f);
                    secondFloorView.setAlpha(0f);
                    oldBannerImage.setAlpha(1f);
                    topBgImage.setAlpha(1f);
                    bannerTopBgLayout.setAlpha(1f);
                    areaLayout.setClickable(areaLayout.getAlpha() == 1f);
                }
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                BusEvent event = new BusEvent();
                event.setAction(10068);
                EventBus.getInstance().post(event);
            }
        });
        // The header moves half as far as the finger.
        refreshLayout.setDragRate(0.5f);
        // Releasing past the second-floor threshold calls onSecondFloorRefresh instead of a normal
        // refresh.
        twoLevelHeader.setOnTwoLevelListener(this::onSecondFloorRefresh);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // 在这里处理页面切换事件
                selectTab(position, false);
                refreshCurrentTab();
            }
        });
        // Keeps one page on each side alive besides the visible one.
        viewPager.setOffscreenPageLimit(1);
        tabAdapter = new HomeTabAdapter(this, subFragments);
        viewPager.setAdapter(tabAdapter);
        cityPickHelper = new CityChangeDialogHelper(context);
        // Only the custom tab views built in configureTab are styled here; updateTabItem needs
        // those views to exist.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabItem(true, tab.getCustomView());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabItem(false, tab.getCustomView());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Latest pull offset of the refresh header in pixels; 0 when the header is not pulled.
     */
    private int lastVerticalOffset = 0;
    /**
     * Mirrors the header's two-level flag so setTwoLevelRefresh only toggles it on change; true
     * only after applyDropDown found both a link and an image.
     */
    private boolean twoLevelEnabled = false;
    private int smallMargin;


    /**
     * Members get the relegation request; when it returns no content, the type 9 branch of
     * onSuccess falls back to the birthday request. Logged-in non-members get the birthday request
     * directly. Both wait for loginStateChanged, and each flag is set before its call so later
     * resumes do not repeat it.
     */
    private void requestMemberDialogs() {
        if (loginStateChanged && PriceFormatter.isMember() && PriceFormatter.isLogin(context) && !relegationRequested) {
            relegationRequested = true;
            presenter.requestMemberRelegation();
        }
        if (loginStateChanged && PriceFormatter.isLogin(context) && !PriceFormatter.isMember() && !birthdayRequested) {
            birthdayRequested = true;
            presenter.requestBirthdayDialog();
        }
    }

    private void loadNotice() {
        if (noticeHelper != null) {
            // The first callback reports whether notices exist; the second runs when an upgrade
            // notice is cancelled.
            noticeHelper.checkNotices(this::onNoticeCallback, this::onUpgradeCancel);
        }
    }

    /**
     * A cancelled notice still runs the upgrade check with the stored upgrade config.
     */
    private Unit onUpgradeCancel() {
        UpgradeManager.checkUpgrade(context, true, UpgradeManager.Companion.getUpgradeConfig(), null);
        return null;
    }

    private int shakeIconSize;

    /**
     * When notices exist, the city prompt is closed and every page hides its ad. When none exist,
     * the startup chain continues: dark mode tip, member dialogs, then the upgrade check.
     */
    private Unit onNoticeCallback(Boolean isExist) {
        if (isExist) {
            if (cityPickHelper.isShowing()) {
                cityPickHelper.dismiss();
            }
            for (Fragment fragment : subFragments) {
                ((HomeSubFragment) fragment).setAdvVisible(false);
            }
        } else {
            showDarkModeTips();
            requestMemberDialogs();
            UpgradeManager.checkUpgrade(context, true, UpgradeManager.Companion.getUpgradeConfig(), null);
        }
        return null;
    }

    /**
     * At most one showing: the saved flag is written before the ui mode check, so a user whose
     * AppUiMode is not 1 never sees it later either. It also needs loginStateChanged, isPririlix()
     * and member status.
     */
    private void showDarkModeTips() {
        if (loginStateChanged
                && PririlixTools.isPririlix()
                && PriceFormatter.isMember()
                && !AppConfig.getBoolean("SHOW_HOME_DARK_MODE_TIPS", false)) {
            // 判断时间段是否为 20:00 到次日 06:00
            Calendar calendar = Calendar.getInstance();
            // The tip passes only between 20:00 and 05:59; for example 21:30 gives hour 21 and
            // continues, while 06:00 gives 6 and returns.
            int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
            if (currentHour < 20 && currentHour >= 6) {
                return; // 不在目标时间段内，直接返回
            }

            AppConfig.putBoolean("SHOW_HOME_DARK_MODE_TIPS", true);
            if (AppConfig.getInt("AppUiMode", 1) != 1) {
                return;
            }
            CommonToast.showDialog(context, "温馨提示", "为了缓解视觉疲劳，带给您更好的购物体验，" + getString(R.string.comp_pririlix_nick_name) + "上新了深色模式切换功能，快到设置页开启体验吧！", "去开启", "取消", false, this::onOpenSettings, null);
        }
    }

    /**
     * Positive button of the dark mode dialog: routes to the settings page.
     */
    private void onOpenSettings(DialogInterface dialog, int which) {
        new Router.RouterBuilder().build("https://m.shop.example/member/setting").create(context).go();
    }

    /**
     * Slides the shake icon back from half hidden. It starts only when rightMargin equals exactly
     * minus half the icon size, so repeated events and events during a running animation do
     * nothing. Example: 62dp at density 3 is 186px, animating from -93 to 30 while alpha goes from
     * 0.2 to 1.
     */
    private void showShakeIcon() {
        if (getActivity() == null) {
            return;
        }
        int rightMargin = shakeLayoutParams.rightMargin;
        int startMargin = -shakeIconSize / 2;
        if (rightMargin == startMargin) {
            int end = UITools.dip2px(getContext(), 10);
            ValueAnimator animator = ValueAnimator.ofInt(startMargin, end);
            animator.addUpdateListener(rightMarginListener);
            animator.setDuration(300);
            animator.start();
            ObjectAnimator.ofFloat(shakeImage, "alpha", 0.2f, 1f)
                    .setDuration(300)
                    .start();
        }
    }

    /**
     * Reverse of showShakeIcon: starts only from the shown margin of 10dp and moves to minus half
     * the icon size over 300 ms while fading to 0.2.
     */
    private void hideShakeIcon() {
        if (getActivity() == null) {
            return;
        }
        int rightMargin = shakeLayoutParams.rightMargin;
        int startMargin = UITools.dip2px(getContext(), 10);
        if (rightMargin == startMargin) {
            int end = -shakeIconSize / 2;
            ValueAnimator animator = ValueAnimator.ofInt(startMargin, end);
            animator.addUpdateListener(rightMarginListener);
            animator.setDuration(300);
            animator.start();
            ObjectAnimator.ofFloat(shakeImage, "alpha", 1f, 0.2f)
                    .setDuration(300)
                    .start();
        }
    }

    /**
     * Shared by both margin animations; writes each frame's value into the shared params and
     * reapplies them so the frame lays the icon out again.
     */
    private ValueAnimator.AnimatorUpdateListener rightMarginListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            int value = (int) animation.getAnimatedValue();
            shakeLayoutParams.rightMargin = value;
            shakeImage.setLayoutParams(shakeLayoutParams);
        }
    };

    /**
     * True unless the view has a plain ColorDrawable background of exactly this color; callers use
     * it to skip repeated setBackgroundColor calls on every scroll frame.
     */
    private boolean backgroundDiffers(View view, int color) {
        return !(view.getBackground() instanceof ColorDrawable) ||
                (((ColorDrawable) view.getBackground()).getColor() != color);
    }

    /**
     * Moves the tab strip up with the app bar and fades it once the scroll exceeds searchHeight,
     * using 1 minus the overshoot over toolbarMinHeight as alpha. The offset is clamped to at
     * least -tabTotalHeight so the strip never moves further up than that, and a strip at alpha 0
     * becomes INVISIBLE.
     */
    private void updateTabLayoutOffset(int tabTotalHeight, int verticalOffset) {
        if (tabLayout.getVisibility() == View.GONE) {
            return;
        }
        verticalOffset = Math.max(-tabTotalHeight, verticalOffset);
        float alpha = 1;
        if (verticalOffset <= 0) {
            if (-verticalOffset >= searchHeight) {
                alpha = (float) Math.abs(searchHeight + verticalOffset) / toolbarMinHeight;
                alpha = Math.min(1, 1 - alpha);
            }
            tabLayout.setTranslationY(verticalOffset);
            tabLayout.setAlpha(alpha);
            tabLayout.setVisibility(alpha == 0 ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /**
     * Builds the area line from storeInfo and BaseInfo. The distance view shows only when the
     * store reports a distance, and the chosen city name wins over the default one. Example: city
     * "A" and store "B" give "A B" in the area line and "A" in the collapsed search label.
     */
    private void updateCityDisplay() {
        if (getContext() == null) return;
        String areaName = "";
        String storeText = "";
        String distance = "";
        if (storeInfo != null) {
            storeText = StringUtils.isEmpty(storeInfo.getName()) ? "" : (" " + storeInfo.getName());
            distance = storeInfo.getDistance();
        }
        if (StringUtils.isEmpty(distance)) {
            shopDistanceView.setVisibility(View.GONE);
        } else {
            shopDistanceView.setVisibility(View.VISIBLE);
            shopDistanceView.setText(distance);
        }
        BaseData baseData = BaseInfo.getInstance(getContext()).getInfo();
        // Without saved base data the distance view is still updated but the city text keeps its
        // old value.
        if (baseData == null) return;
        String cityName = "";
        if (!StringUtils.isEmpty(baseData.getCityName()))
            cityName = baseData.getCityName();
        else
            cityName = baseData.getDefaultCityName();
        if (!StringUtils.isEmpty(cityName)) {
            areaName = cityName;
            setCityText(areaName, storeText);
        }
    }

    /**
     * Fallback used by onNoCity when no city is chosen: writes a fixed province, city and district
     * with their ids, coordinates and a shop flag into BaseInfo, and when isPririlix() is true
     * writes the same place into the city cookie in the id_name-id_name-id_name-s_flag form that
     * saveLocationCity builds.
     */
    private void setDefaultCity() {
        BaseInfo.getInstance(context).update("cityid", "530102");
        BaseInfo.getInstance(context).update("cityname", "昆明市区");
        BaseInfo.getInstance(context).update("lng", "102.67500180639774");
        BaseInfo.getInstance(context).update("lat", "25.067386451277056");
        BaseInfo.getInstance(context).update("pname", "云南省");
        BaseInfo.getInstance(context).update("zname", "昆明市");
        BaseInfo.getInstance(context).update("dname", "昆明市区");
        BaseInfo.getInstance(context).update("pid", "53");
        BaseInfo.getInstance(context).update("zid", "5301");
        BaseInfo.getInstance(context).update("did", "530102");
        BaseInfo.getInstance(context).update("hasShop", "true");

        try {
            if (PririlixTools.isPririlix()) {
                String city = "53_云南省-5301_昆明市-530102_昆明市区-s_1";
                CookieTools.setCookie(context, ".shop.example",
                        "city=" + URLEncoder.encode(city, "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onHomeStyles(List<HomeStyleBean> bean) {

    }

    private static void onLoginCheckEmpty(Boolean logined) {
    }

    /**
     * Uses the cached located store when its city matches the current city id; otherwise asks the
     * presenter with coordinates "0","0", and the answer arrives in onLocationCity. Notices are
     * checked afterwards in both cases.
     */
    private void updateLocationArea() {
        Logger.debug("testArea:" + BaseInfo.getInstance(context).getInfo().getCityId() + "\n" + BaseInfo.getInstance(context).getInfo().getLocationStoreCityId());
        String locationStoreCityName = BaseInfo.getInstance(context).getInfo().getLocationStoreCityName();
        int cityId = BaseInfo.getInstance(context).getInfo().getCityId();
        int locationStoreCityId = BaseInfo.getInstance(context).getInfo().getLocationStoreCityId();
        if (StringUtils.isEmpty(locationStoreCityName) || cityId != locationStoreCityId) {
            presenter.requestLocationCity("0", "0");
        } else {
            storeInfo = new LocationCity.StoreInfo();
            storeInfo.setName(BaseInfo.getInstance(context).getInfo().getLocationStoreName());
            storeInfo.setCityName(locationStoreCityName);
            updateCityDisplay();
        }
        loadNotice();
    }

    private void setRefreshEnabled(boolean enabled) {
        refreshLayout.setEnableRefresh(enabled);
    }

    private void refreshMessages() {
        // Unread counts are requested only while attached and when isPririlix() is true.
        if (getContext() == null) return;
        if (!PririlixTools.isPririlix()) return;
        presenter.requestUnreadCount();
    }

    /**
     * Uses INVISIBLE rather than GONE so the layout keeps its space;
     * DeviceUtils.shouldHideLoginTip can hide the tip even when visible is requested.
     */
    private void setLoginTipVisible(boolean visible) {
        ViewKt.setInvisible(loginTipLayout, !visible || DeviceUtils.shouldHideLoginTip());
    }

    /**
     * With animate true (event 110035) the header is reset through onAppBarOffset(0) and the
     * cached behavior is moved to offset 0, expanding the app bar. Pull-to-refresh is then allowed
     * only on the first tab or a page with a banner or top image, and, when not animating, only
     * while no extra offset is pending.
     */
    private void selectTab(int index, boolean animate) {
        if (animate) {
            onAppBarOffset(0);
        }
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        // The behavior is looked up once and cached; it is only an AppBarLayout.Behavior after the
        // coordinator assigned it.
        if (appBarBehavior == null && behavior instanceof AppBarLayout.Behavior) {
            appBarBehavior = (AppBarLayout.Behavior) behavior;
        }
        if (appBarBehavior != null && animate) {
            appBarBehavior.setTopAndBottomOffset(0);
        }
        currentTabPosition = index;
        boolean tabHasBanner = false;
        // Before labels arrive there is no page at this index, and the tab counts as having no
        // banner.
        if (index < subFragments.size()) {
            tabHasBanner = ((HomeSubFragment) subFragments.get(currentTabPosition)).hasBannerOrTop();
        }
        // Example: selecting the first tab without animation while extraOffset is 40 leaves
        // refresh disabled; the same selection with animate true enables it.
        boolean animateWhenShow = animate || extraOffset <= 0;
        setRefreshEnabled((index == HOME_TAB_INDEX || tabHasBanner) && animateWhenShow);
        restoreTabState(currentTabPosition);
        updateTabBackground(index);
        updateTopBgImages(index == HOME_TAB_INDEX);
    }

    /**
     * The four indexes held by HomeLabelBean (qianggouIndex, pintuanIndex, bargainIndex,
     * homeIndex) get the es_gr3 page background; every other tab gets es_w.
     */
    private void updateTabBackground(int targetPosition) {
        if (targetPosition == HomeLabelBean.qianggouIndex || targetPosition == HomeLabelBean.pintuanIndex
                || targetPosition == HomeLabelBean.bargainIndex || targetPosition == HomeLabelBean.homeIndex) {
            rootView.findViewById(R.id.rl_home_bg).setBackgroundResource(R.color.es_gr3);
        } else {
            rootView.findViewById(R.id.rl_home_bg).setBackgroundResource(R.color.es_w);
        }
    }

    /**
     * Repaints the header for the selected page: theme color from the page, a style refresh when
     * the page's banner state differs, the top layout colors, then one of three backgrounds: the
     * float-product carousel, the default images when there is no banner, or the page's top image
     * or banner image with a crossfade.
     */
    private void refreshCurrentTab() {
        if (currentTabPosition >= subFragments.size()) return;
        HomeSubFragment fragment = (HomeSubFragment) subFragments.get(currentTabPosition);
        String categoryBgColor = fragment.getCategoryBgColor();
        themeBgColor = PriceFormatter.parseColor(categoryBgColor, 0);
        if (hasBanner != fragment.hasBannerOrTop()) {
            hasBanner = fragment.hasBannerOrTop();
            refreshStyle(true);
        }
        updateTopLayout();
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) bannerTopBgLayout.getLayoutParams();
        if (fragment.hasFloatProducts()) {
            if (DeviceUtils.isTablet()) {
                // Tablets size the carousel from the width. Example: width 1200 gives round(1200 *
                // 140 / 375) = 448, and the ratio becomes "1200:" plus status, area and search
                // heights plus 448.
                int ratio = Math.round(screenWidth * 140f / 375f);
                int total = statusBarHeight + areaHeight + searchHeight + ratio;
                layoutParams.dimensionRatio = screenWidth + ":" + total;
            } else {
                // Phones use a fixed ratio in dp: a 24dp status bar gives "375:240".
                layoutParams.dimensionRatio = "375:" + (UITools.px2dip(context, statusBarHeight) + 216);
            }
            bannerTopBgLayout.setVisibility(View.VISIBLE);
            // The carousel adapter is built once from the first page that has float products;
            // later calls and refreshTopBanner reuse it.
            if (bannerAdapter == null) {
                bannerAdapter = new BannerImageAdapter(fragment.getFloatProducts());
                bannerAdapter.setOnBannerListener(this::onBannerClick);
                topBanner.setAdapter(bannerAdapter);
            }
            topBgImage.setVisibility(View.INVISIBLE);
            defaultTopBgImage.setVisibility(View.INVISIBLE);
            oldBannerImage.setVisibility(View.INVISIBLE);
            // The carousel covers the whole top area, so all image backgrounds stay hidden and
            // nothing below runs.
            return;
        } else {
            bannerTopBgLayout.setVisibility(View.INVISIBLE);
        }
        ConstraintLayout.LayoutParams topBgLayoutParams = (ConstraintLayout.LayoutParams) topBgHookView.getLayoutParams();
        if (!hasBanner) {
            topBgImage.setVisibility(View.INVISIBLE);
            defaultTopBgImage.setVisibility(View.VISIBLE);
            // Without a banner the default header image shows, and the old banner image only when
            // isPririlix() is true.
            int visibility = PririlixTools.isPririlix() ? View.VISIBLE : View.INVISIBLE;
            oldBannerImage.setVisibility(visibility);
            return;
        }
        String bannerImage = fragment.getBannerImage();
        topBgImage.setVisibility(View.VISIBLE);
        defaultTopBgImage.setVisibility(View.INVISIBLE);
        oldBannerImage.setVisibility(View.INVISIBLE);
        // A top image uses a shorter 375:221 hook than a banner image at 375:301, and a top image
        // also forces a full style refresh.
        if (fragment.hasTopImage()) {
            refreshStyle(true);
            topBgLayoutParams.dimensionRatio = "375:221";
            topBgHookView.setLayoutParams(topBgLayoutParams);
            ImageLoader.loadAdjustHeight(topBgImage, fragment.getTopImagePath());
        } else {
            topBgLayoutParams.dimensionRatio = "375:301";
            topBgHookView.setLayoutParams(topBgLayoutParams);
            // URLs ending in .gif are decoded as GifDrawable so the animation can be started after
            // the crossfade; isAlive keeps a finished fragment from starting it.
            if (!StringUtils.isEmpty(bannerImage) && bannerImage.endsWith(".gif")) {
                Glide.with(context)
                        .asGif()
                        .load(bannerImage)
                        .into(new CustomTarget<GifDrawable>() {
                            @Override
                            public void onResourceReady(@NonNull GifDrawable resource, @Nullable Transition<? super GifDrawable> transition) {
                                crossfadeTopBg(resource);
                                if (isAlive()) {
                                    resource.start();
                                }
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });
            } else {
                ImageLoader.loadAsDrawable(bannerImage, new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        crossfadeTopBg(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
            }
        }
    }

    /**
     * An empty link is ignored before routing; a routed click is recorded under tag homeAD with
     * the product id as value.
     */
    private void onBannerClick(Object data, int position) {
        CommonProductBean bean = (CommonProductBean) data;
        Bundle bundle = new Bundle();
        if (StringUtils.isEmpty(bean.getLink())) return;
        new Router.RouterBuilder().build(bean.getLink()).bind(bundle).create(context).go();
        HashMap<String, String> map = new HashMap<>();
        map.put("tag", "homeAD");
        map.put("name", "首页广告");
        map.put("value", bean.getId());
        Statistics.getInstance().recordClickView(context, bean.getLink(), map);
    }

    public MyLinearLayout getBannerTopBgLayout() {
        return bannerTopBgLayout;
    }

    /**
     * When the carousel exists only its data is refreshed; otherwise the whole header is
     * recomputed.
     */
    public void refreshTopBanner() {
        if (topBanner.getAdapter() != null) {
            topBanner.getAdapter().notifyDataSetChanged();
        } else {
            refreshCurrentTab();
        }
    }

    /**
     * Latest crossfade, kept so the next one starts from its target layer.
     */
    private TransitionDrawable transitionDrawable;

    /**
     * The first crossfade starts from the drawable the image already holds; later ones start from
     * layer 1 of the previous TransitionDrawable, so transitions never nest. The fade lasts 500
     * ms.
     */
    private void crossfadeTopBg(Drawable resource) {

        Drawable[] layers = new Drawable[2];
        if (transitionDrawable == null) {
            layers[0] = topBgImage.getDrawable();
        } else {
            layers[0] = transitionDrawable.getDrawable(1);
        }
        layers[1] = resource;
        transitionDrawable = new TransitionDrawable(layers);
        topBgImage.setImageDrawable(transitionDrawable);
        // 启动渐变动画
        transitionDrawable.startTransition(500);
    }


    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        onAppBarOffset(verticalOffset);
    }

    /**
     * 处理AppBarLayout偏移量的变化
     */
    private void onAppBarOffset(int offset) {
        // Repeated offsets return early, which also makes selectTab's onAppBarOffset(0) a no-op
        // when the header is already expanded.
        if (currentScrollOffset == -offset) {
            return;
        }
        currentScrollOffset = -offset;
        // Example: area 127 and search 92 give halfHeight 109, and with toolbarMinHeight 0,
        // tabTotalHeight is 109 too.
        final int halfHeight = (areaHeight + searchHeight) / 2;
        final int tabTotalHeight = toolbarMinHeight + halfHeight;
        //数值用于设置宽度
        int expandEndWidth = UITools.dip2px(context, topActivityImage.getVisibility() == View.VISIBLE ? 76 : 36);
        // 计算偏移百分比
        if (totalScrollRange == 0) {
            totalScrollRange = appBarLayout.getTotalScrollRange();
        }
        float progress = 0 - offset;
        float percentage = Math.min(1, progress / totalScrollRange);
        //根据偏移量计算地址栏Y轴偏移的百分比
        float searchPercentage = Math.min(1, progress / searchHeight);
        //地址栏Y轴偏移的高度
        int yCoordinate = (int) (0 - (float) halfHeight * searchPercentage);
        yCoordinate = Math.max(-halfHeight, yCoordinate);
        // 计算新宽度
        int newWidth = (int) (screenWidth - searchPercentage * expandEndWidth);
        float areaAlpha = Math.min(1, 1 - searchPercentage);
        if (areaLayout.getAlpha() != areaAlpha) {
            areaLayout.setAlpha(areaAlpha);
            areaLayout.setClickable(areaLayout.getAlpha() == 1f);
        }
        // The compact area label inside the search bar appears once the area line is more than
        // half faded; at exactly 0.5 it stays hidden.
        searchAreaLayout.setVisibility(areaAlpha < 0.5 ? View.VISIBLE : View.GONE);
        // 计算上滑百分比
        float refreshPercentage = 1 - Math.min(1, (progress - halfHeight) / (float) halfHeight);
        // 禁止互相干扰
        if (percentage == 1) {
            refreshPercentage = 0;
        } else {
            refreshPercentage = Math.min(1, refreshPercentage);
        }
        // Horizontal paging is allowed only while the header has scrolled no more than halfHeight
        // and is not fully collapsed, so swipes and the header scroll do not act at once.
        viewPager.setUserInputEnabled(refreshPercentage == 1);
        int lastOffset = scrollOffset;
        scrollOffset = -offset;
        // Each page is asked to update its refresh state only when the shared scroll distance
        // changed, and the header colors follow.
        if (lastOffset != scrollOffset && subFragments != null) {
            for (Fragment fragment : subFragments) {
                HomeSubFragment subFragment = (HomeSubFragment) fragment;
                subFragment.updateRefreshEnabled();
            }
            updateTopLayout();
        }
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) searchLayout.getLayoutParams();
        // Params are reapplied only when the width changed or the top margin differs from the
        // shift; the vertical move itself is a translation and needs no relayout.
        if (newWidth != layoutParams.width || layoutParams.topMargin != yCoordinate) {
            layoutParams.width = newWidth;
            searchLayout.setLayoutParams(layoutParams);
        }
        searchLayout.setTranslationY(yCoordinate);
        updateTabLayoutOffset(tabTotalHeight, offset);
    }

    private AppBarLayout.Behavior appBarBehavior;


    /**
     * Asks every HomeSubFragment page to reload its data; does nothing before pages exist.
     */
    public void refreshSubFragments() {
        if (ObjectUtils.isEmpty(subFragments)) return;
        for (Fragment fragment : subFragments) {
            if (fragment instanceof HomeSubFragment) {
                ((HomeSubFragment) fragment).refreshData();
            }
        }
    }

    /**
     * City id sent with the last home data load; onResume reloads when BaseInfo's city id is 0 or
     * differs from it.
     */
    private int lastCityId = 0;
    /**
     * Allows one birthday dialog per login; showBirthdayDialog clears it and event 110046 sets it
     * again.
     */
    private boolean canShowBirthday = true;

    @Override
    public void loadData() {
        if (getContext() != null) {
            if (!StringUtils.isEmpty(String.valueOf(BaseInfo.getInstance(getContext()).getInfo().getCityId()))) {
                lastCityId = BaseInfo.getInstance(getContext()).getInfo().getCityId();
            } else {
                lastCityId = 530120;
            }
            presenter.loadHomeData(lastCityId, "", false, 1);
            presenter.loadUserInfo();
        }
    }

    @Override
    public void refreshView() {

    }

    @Override
    public void showMessage(String msg) {

    }

    private void updateLoginTip() {
        // The login tip is managed only when isPririlix() is true and shows while logged out.
        if (!isAlive()) return;
        if (!PririlixTools.isPririlix()) return;
        boolean showLoginTip = !PriceFormatter.isLogin(context);
        setLoginTipVisible(showLoginTip);
    }

    private boolean isLocationEnabled() {
        return LocationPromptManager.INSTANCE.isPromptEnabled();
    }

    @Override
    public void onSuccess(int resultType, boolean isSwipeRefresh, Object results) {
        if (getActivity() == null || getContext() == null) return;
        BaseData data = BaseInfo.getInstance(context).getInfo();
        Logger.debug("data===" + data.getCityName() + "==" + data.getCityId());
        if (resultType == 0) {
            HashMap hashMap = (HashMap) results;
            List<HomeLabelBean> labels = (List<HomeLabelBean>) hashMap.get("labels");
            setLabels(labels);
            applySearchAd((CommonProductBean) hashMap.get("searchAd"));
            // The second-floor drop-down is applied only on a normal load, so a swipe refresh
            // keeps the current one.
            if (!isSwipeRefresh) {
                applyDropDown((DropDownFloatBean) hashMap.get("dropDownFloat"));
            }
            applyFloorExtra((HomeFloorExtraBean) hashMap.get("extra"));
            HomeTopFloatBean shakeAdFloat = (HomeTopFloatBean) hashMap.get("shakeAdFloat");
            // The shake sensor starts only when the float has both a title and a link.
            if (shakeAdFloat != null && !TextUtils.isEmpty(shakeAdFloat.getTitle()) && !TextUtils.isEmpty(shakeAdFloat.getLink())) {
                startShakeSensor(shakeAdFloat.getTitle(), shakeAdFloat.getLink());
            }
        } else if (resultType == 4) {
            BaseUserInfoData userInfoData = (BaseUserInfoData) results;
            // Compares against the snapshot taken in onResume, so event 10017 fires only when the
            // switch changed since then.
            if (lastLoginState != UserInfoConfig.getRecommendSwitch()) {
                BusEvent busEvent = new BusEvent();
                busEvent.setAction(10017);
                EventBus.getInstance().post(busEvent);
            }
            updateSearchHints(userInfoData);
            // 更新购物车角标
            BusEvent busEvent = new BusEvent();
            busEvent.setAction(10030);
            busEvent.setObject(userInfoData.getCartCount());
            EventBus.getInstance().post(busEvent);
        } else if (resultType == 8) {
            applyTheme(results);
        } else if (resultType == 9) {
            MemberRelegationData memberData = (MemberRelegationData) results;
            if (memberData != null && !TextUtils.isEmpty(memberData.getContent())) {
                showMemberDialog(memberData);
            } else {
                // An empty relegation answer moves on to the birthday dialog.
                presenter.requestBirthdayDialog();
            }

        } else if (resultType == 10) {
            BaseUserInfoData.BirthdayDialog birthdayDialog = (BaseUserInfoData.BirthdayDialog) results;
            if (birthdayDialog != null) {
                showBirthdayDialog(birthdayDialog);
            }
        } else if (resultType == 12) {
            String activityLink = (String) results;
            if (!TextUtils.isEmpty(activityLink)) {
                new Router.RouterBuilder().build(activityLink).create(context).go();
            }
        }
    }

    /**
     * Any Throwable from building or showing the relegation dialog is caught and ignored.
     */
    private void showMemberDialog(MemberRelegationData data) {
        try {
            memberDialog = new MemberRelegationDialog(context, data);
            memberDialog.setOnConfirmListener(() -> onMemberDialogConfirm());
            memberDialog.show();
        } catch (Throwable e) {
        }
    }

    private static void onMemberDialogConfirm() {
    }


    private CustomViewDialog birthdayPopup;

    /**
     * Needs canShowBirthday, at least one paragraph and stored user info. The name falls back from
     * nickname to user name to masked mobile. Side margins are 13.6111% of the width: 1080px gives
     * 146px.
     */
    private void showBirthdayDialog(BaseUserInfoData.BirthdayDialog birthdayDialog) {
        if (!canShowBirthday) return;
        if (birthdayDialog == null || birthdayDialog.getTextParagraph() == null || birthdayDialog.getTextParagraph().isEmpty())
            return;
        BaseUserInfoData baseUserInfoData = BaseUserInfoStore.getBaseUserInfo(context);
        if (baseUserInfoData == null) return;
        // birthdayShown lets setSubFragmentsSelected keep page ads hidden while this popup exists.
        birthdayShown = true;
        canShowBirthday = false;
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_user_birthday, null);
        TextView tvUserName = contentView.findViewById(R.id.tv_user_name);
        TextView tvTips = contentView.findViewById(R.id.tv_tips);
        TextView btnAccept = contentView.findViewById(R.id.btn_accept);
        TextView btnCancel = contentView.findViewById(R.id.btn_cancel);
        View llBirthdayInfo = contentView.findViewById(R.id.ll_birthday_info);

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) llBirthdayInfo.getLayoutParams();
        int margin = (int) (screenWidth * 0.136111F);
        layoutParams.leftMargin = layoutParams.rightMargin = margin;
        String userName = "";
        if (!StringUtils.isEmpty(baseUserInfoData.getNickname())) {
            userName = baseUserInfoData.getNickname();
        } else if (!StringUtils.isEmpty(baseUserInfoData.getUserName())) {
            userName = baseUserInfoData.getUserName();
        } else {
            userName = baseUserInfoData.getMobileHide();
        }
        tvUserName.setText(userName + "：");
        btnAccept.setText(birthdayDialog.getBtn().getText());
        btnCancel.setText(birthdayDialog.getTip().getText());
        SpannableStringBuilder builder = buildBirthdayText(birthdayDialog.getTextParagraph());
        tvTips.setText(builder);
        // Full-width dialog at the top that cannot be cancelled, so only its two buttons close it.
        birthdayPopup = CommonToast.createCustomViewDialog(context, contentView, 0, screenWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        birthdayPopup.setGravity(Gravity.TOP);
        birthdayPopup.getDialog().setCancelable(false);
        birthdayPopup.show();
        btnAccept.setOnClickListener(v -> onBirthdayAccept(birthdayDialog, v));
        btnCancel.setOnClickListener(v -> onBirthdayCancel(birthdayDialog, v));
    }

    private boolean birthdayShown;

    /**
     * Routes to the accept link, closes the popup and clears it, so setSubFragmentsSelected stops
     * holding page ads back.
     */
    private void onBirthdayAccept(BaseUserInfoData.BirthdayDialog birthdayDialog, View view) {

        new Router.RouterBuilder().build(birthdayDialog.getBtn().getLink()).create(context).go();
        birthdayPopup.dismiss();
        birthdayPopup = null;
    }


    /**
     * Same as accept but with the tip's link; the popup is closed and cleared either way.
     */
    private void onBirthdayCancel(BaseUserInfoData.BirthdayDialog birthdayDialog, View view) {
        new Router.RouterBuilder().build(birthdayDialog.getTip().getLink()).create(context).go();
        birthdayPopup.dismiss();
        birthdayPopup = null;
    }

    /**
     * Each inner list is one line; each bean appends its text in its own color. Lines are joined
     * with newlines, none after the last, and empty inner lists add nothing. Example:
     * [[a,b],[],[c]] gives "ab\nc".
     */
    private SpannableStringBuilder buildBirthdayText(List<List<BaseUserInfoData.TextParagraphBean>> list) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (null != list && !list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                List<BaseUserInfoData.TextParagraphBean> beans = list.get(i);
                if (beans == null || beans.isEmpty()) continue;
                for (BaseUserInfoData.TextParagraphBean bean : beans) {
                    int start = builder.length();
                    builder.append(bean.getText());
                    int end = builder.length();
                    builder.setSpan(new ForegroundColorSpan(Color.parseColor(bean.getColor())), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }
                builder.append(i < list.size() - 1 ? "\n" : "");
            }
        }
        return builder;
    }


    /**
     * Routing needs both the grant result and a live camera permission check; otherwise the
     * permission dialog is shown.
     */
    private void onScanPermission(boolean granted) {
        if (granted && UITools.hasPermissions(getContext(),
                new String[]{Manifest.permission.CAMERA})) {
            new Router.RouterBuilder().build("ZXingScan").create(context).go();
        } else {
            // 权限被拒绝时展示弹窗
            UITools.showPermissionDialog(getContext(), 16789508);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.vf_search) {
            StatisticsHelper.Companion.trackClick("SearchFromHome", "", "首页搜索栏点击");
            new Router.RouterBuilder().build(RoutePaths.SEARCH).create(context).go();
        } else if (v.getId() == R.id.ll_home_scan) {
            StatisticsHelper.Companion.trackClick("scanFromHome", "", "首页扫码按钮点击");
            new PermissionHelper(getActivity()).request(4097, this::onScanPermission);
        } else if (v.getId() == R.id.ll_area || v.getId() == R.id.ll_search_area) {
            StatisticsHelper.Companion.trackClick("homeNearbyStoreClick", "", "首页顶部附近门店点击");
            if (PririlixTools.isPririlix()) {
                new Router.RouterBuilder().build("City").create(context).go();
            } else {
                new Router.RouterBuilder().build("AllCity").create(context).go();
            }
        } else if (v.getId() == R.id.btn_home_login) {
            BaseInfo.getInstance(context).checkLogin().subscribe(HomeFragment::onLoginCheckEmpty);
        } else if (v.getId() == R.id.rl_home_showlogin) {

        } else if (v.getId() == R.id.iv_home_top_activity) {
            // topActivityLink is set by applySearchAd, which shows this image only with a
            // non-empty link.
            new Router.RouterBuilder().build(topActivityLink).create(context).go();
        } else if (v.getId() == R.id.btn_home_message) {
            StatisticsHelper.Companion.trackClick("homeMsgClick", "", "首页顶部消息中心点击");
            BaseInfo.getInstance(context).checkLogin().subscribe(this::onMessageCenterCheck);
        }
    }

    private String topActivityLink;

    private void onMessageCenterCheck(Boolean logined) {
        if (logined) {
            new Router.RouterBuilder().build("msgCenter").create(context).go();
        }
    }

    @Override
    public void onTradeIn(RecycleFloorBean.RankVOBean.TradeInBean bean) {

    }

    /**
     * Handles the located-city result. storeInfo is replaced even when no area follows. With no
     * chosen city yet, the located area is adopted directly. Otherwise a differing city prompts
     * the user only when location prompts are enabled and the server sets popUp, and the shop flag
     * is synced when the current city is the located one.
     */
    @Override
    public void onLocationCity(Object results) {
        LocationCity city = (LocationCity) results;
        if (city == null) return;
        storeInfo = city.getStoreSimInfo();
        if (city.getArea() == null) return;
        LocationCity.AreaBean locatedArea = city.getArea();
        int cityCode = locatedArea.getCountyId();
        int lastCityCode = BaseInfo.getInstance(context).getInfo().getLastlocationCityId();
        int currentCityId = BaseInfo.getInstance(context).getInfo().getCityId();
        // The located county id is saved only when it changed.
        if (AppConfig.getInt("current_location_cityId", 0) != cityCode) {
            AppConfig.putInt("current_location_cityId", cityCode);
        }
        Logger.debug("location city:" + locatedArea.getCityName());
        // 如果没有城市 则设置成当前定位所在城市
        if (currentCityId == 0) {
            BaseInfo.getInstance(context).update("lastloctionCityId", cityCode + "");
            saveLocationCity(city, true);
            //展示城市
            updateCityDisplay();
            LocationPromptManager.INSTANCE.recordPrompt();
        } else {
            // lastloctionCityId is rewritten only when it already equals the located county.
            if (lastCityCode == cityCode) {
                BaseInfo.getInstance(context).update("lastloctionCityId", cityCode + "");
            }
            // 当前城市与定位城市不同则弹窗提示
            if (currentCityId != cityCode && isLocationEnabled() && city.getPopUp()) {
                checkCityChange(city, currentCityId);
            }
            BaseData info = BaseInfo.getInstance(context).getInfo();

            if (info.getCityId() == cityCode && info.isHasShop() != locatedArea.isHasShop()) {
                BaseInfo.getInstance(context).update("hasShop", locatedArea.isHasShop() + "");
            }
            updateCityDisplay();
        }
    }

    private Dialog locationDialog;

    /**
     * A stored prompt result that has not expired decides; otherwise the city picker is shown,
     * unless a notice is showing, and the result counts as 0. With 0, the located county becomes
     * lastloctionCityId, the located area is saved as the city and the prompt time is recorded.
     */
    private void checkCityChange(LocationCity city, int currentCityId) {
        LocationPromptManager promptManager = LocationPromptManager.INSTANCE;
        int promptResult;
        if (promptManager.hasPrompted() && !promptManager.isPromptExpired()) {
            promptResult = promptManager.getPromptResult();
        } else {
            //展示提示定位到所在城市
            if (!this.noticeHelper.isShowing()) {
                String currentCityName = "" + BaseInfo.getInstance(context).getInfo().getCityName();
                cityPickHelper.show(currentCityName, city, text -> saveCityInfo(currentCityId, text));
            }
            promptResult = 0;
        }
        if (promptResult == 0) {
            LocationCity.AreaBean area = city.getArea();
            BaseInfo.getInstance(context).update("lastloctionCityId", area.getCountyId() + "");
            saveLocationCity(city, false);
            promptManager.recordPrompt();
        }
    }

    /**
     * 保存城市信息
     */
    private Unit saveCityInfo(int currentCityId, String cityName) {
        BaseInfo.getInstance(context).update("lastloctionCityId", currentCityId + "");
        BaseInfo.getInstance(context).update("cityid", currentCityId + "");
        BaseInfo.getInstance(context).update("cityname", cityName);
        locateAndUpdate();
        return null;
    }


    /**
     * Last top-right entry from applyFloorExtra, compared with equals so only a changed value is
     * stored.
     */
    private HomeFloorExtraBean.TopRight topRight = new HomeFloorExtraBean.TopRight();
    /**
     * Nearest store from the last location result; null when location is off or refused, which
     * hides the distance and store name.
     */
    private LocationCity.StoreInfo storeInfo;

    /**
     * Saves the located coordinates, the default city and the chosen area into BaseInfo and the
     * city cookie, updates the header text and reloads home data. On the first city, when popUp is
     * false and the located area has no coordinates, the default area is used instead of the
     * located one.
     */
    public void saveLocationCity(LocationCity city, Boolean firstCity) {
        try {
            LocationCity.AreaBean defaultCity = city.getDefaultArea();
            LocationCity.AreaBean locatedArea = city.getArea();

            if (locatedArea != null) {
                BaseInfo.getInstance(context).update("lat", locatedArea.getLat());
                BaseInfo.getInstance(context).update("lng", locatedArea.getLng());
            }
            LocationCity.AreaBean area = firstCity && !city.getPopUp() && TextUtils.isEmpty(city.getArea().getLat()) && TextUtils.isEmpty(city.getArea().getLng()) ? defaultCity : locatedArea;
            // The default city is stored only with a positive county id; the same rule guards the
            // chosen area below.
            if (defaultCity != null && defaultCity.getCountyId() > 0) {
                BaseInfo.getInstance(context).update("defaultCityid", defaultCity.getCountyId() + "");
                BaseInfo.getInstance(context).update("defaultCityname", defaultCity.getCountyName());
            }
            if (area != null && area.getCountyId() > 0) {
                BaseInfo.getInstance(context).update("cityid", area.getCountyId() + "");
                BaseInfo.getInstance(context).update("cityname", area.getCountyName());
                BaseInfo.getInstance(context).update("pid", area.getProvinceId() + "");
                BaseInfo.getInstance(context).update("pname", area.getProvinceName());
                BaseInfo.getInstance(context).update("zid", area.getCityId() + "");
                BaseInfo.getInstance(context).update("zname", area.getCityName());
                BaseInfo.getInstance(context).update("did", area.getCountyId() + "");
                BaseInfo.getInstance(context).update("dname", area.getCountyName());
                BaseInfo.getInstance(context).update("setcityid", area.getCountyId() + "");
                BaseInfo.getInstance(context).update("setcityname", area.getCountyName());
                BaseInfo.getInstance(context).update("hasShop", area.isHasShop() + "");
                // Example: province 1 "P", city 101 "C", county 10101 "D" with a shop give
                // "1_P-101_C-10101_D-s_1", URL-encoded before it is set as the city cookie.
                String cookie = area.getProvinceId() +
                        "_" + area.getProvinceName() +
                        "-" + area.getCityId() +
                        "_" + area.getCityName() +
                        "-" + area.getCountyId() +
                        "_" + area.getCountyName() +
                        "-s_" + (area.isHasShop() ? 1 : 0);
                CookieTools.setCookie(context, ".shop.example", "city=" + URLEncoder.encode
                        (cookie, "UTF-8"));
                // Home data reloads only when the area has a county name to display.
                if (!StringUtils.isEmpty(area.getCountyName())) {
                    setCityText(area.getCountyName(), "");
                    loadData();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The area line shows the name plus suffix (the store part); the compact label in the search
     * bar shows the name alone.
     */
    public void setCityText(String areaName, String suffix) {
        areaTextView.setText(areaName + suffix);
        searchAreaText.setText(areaName);
    }


    @Override
    public void showDialog(DialogBean bean, String text) {

    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.debug("testshow-->onresume---homefragment---isvisible:" + isVisible());
        if (isVisible()) {
            onResumeStatistics();
            refreshCurrentTab();
            requestMemberDialogs();
        } else if (firstResume) {
            onResumeStatistics();
        }
        firstResume = false;
        if (getContext() != null) {
            int id = BaseInfo.getInstance(getContext()).getInfo().getCityId();
            if (id == 0 || lastCityId != id) {
                loadData();
            }
        }
        lastLoginState = UserInfoConfig.getRecommendSwitch();
        refreshMessages();
        updateCityDisplay();
        onLoginChanged();
        startShakeSensorIfShown();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The sensor is stopped whenever the fragment pauses; onResume restarts it through
        // startShakeSensorIfShown.
        if (sensorHelper != null) {
            sensorHelper.stop();
        }
    }

    /** The shake sensor is heard only while the fragment is resumed and shown. */
    private void startShakeSensorIfShown() {
        if (sensorHelper != null && isResumed() && !hidden) {
            sensorHelper.start();
        }
    }

    /**
     * Runs only once loginStateChanged is set: updates the login tip and starts the location
     * check.
     */
    private void onLoginChanged() {
        if (!loginStateChanged) return;
        updateLoginTip();
        checkLocationState();
    }

    /**
     * The flag passed on is true when isPririlix() is false, or when the tab color for the current
     * banner state is not -1.
     */
    public void applyStatusBarTheme() {
        FullScreenUtils.setFullScreenDefault(getActivity(), fakeStatusBar,
                !PririlixTools.isPririlix() || appTheme.getColorTab().get(hasBanner) != -1);
    }

    /**
     * A StatisticNotResume argument suppresses one page-resume record and is then removed, so
     * later resumes count. Also shows the scan button only when isPririlix() is true and places
     * the login tip 10dp above the bottom bar.
     */
    private void onResumeStatistics() {
        if (getArguments() == null || !getArguments().getBoolean("StatisticNotResume")) {
            StatisticsHelper.Companion.onPageResume(this);
        }
        if (getArguments() != null) {
            getArguments().remove("StatisticNotResume");
        }
        if (getArguments() != null) {
            getArguments().remove("StatisticNotResume");
        }
        Statistics.getInstance().recordOrderProcess(this.getClass(), new HashMap<>());
        if (!PririlixTools.isPririlix()) {
            scanLayout.setVisibility(View.GONE);
        } else {
            scanLayout.setVisibility(View.VISIBLE);
        }
        if (noticeHelper != null) {
            noticeHelper.onResume();
        }
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) loginTipLayout.getLayoutParams();
        int defaultMargin = UITools.dip2px(context, 10);
        layoutParams.bottomMargin = NavigationBarUtils.getBottomBarHeight() + defaultMargin;
    }

    @Override
    public void onNoCity() {
        if (BaseInfo.getInstance(context).getInfo().getCityId() == 0) {
            setDefaultCity();
        }
    }

    @Override
    public void onFail(int type, String result) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (getContext() != null) {
            // Cancels pending HTTP requests tied to this context, so no result lands on a
            // destroyed view.
            new HttpRequest().cancel(getContext());
        }
        if (locationDialog != null) {
            locationDialog.dismiss();
        }
        // Sub fragments are dropped together with the mediator, so a recreated view rebuilds its
        // tabs on the next label load.
        if (tabLayoutMediator != null) {
            tabLayoutMediator.detach();
            tabLayoutMediator = null;
            subFragments.clear();
            lastLabelLoadTime = 0;
        }
        if (noticeHelper != null) {
            noticeHelper.onDestroy();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // initView registered this fragment once, with its root view.
        if (rootView != null) {
            EventBus.getInstance().unregister(this);
        }
    }

    @Subscribe
    public void onPostEvent(BusEvent event) {
        if (event.getAction() == 110029) {
            showShakeIcon();
        } else if (event.getAction() == 110030) {
            hideShakeIcon();
        } else if (event.getAction() == 110031) {
            CommonProductBean adBean = (CommonProductBean) event.getObject();
            ImageLoader.load(adBean.getImagePath(), shakeImage);
            // The ad is stored as a view tag so onShakeAdClick can read its link.
            shakeImage.setTag(R.id.iv_cover, adBean);
            shakeImage.setOnClickListener(shakeClickListener);
        } else if (event.getAction() == 110032) {
            // Same keys as a type 0 result, but here the drop-down is applied on every event and
            // before the search ad.
            HashMap hashMap = (HashMap) event.getObject();
            List<HomeLabelBean> labels = (List<HomeLabelBean>) hashMap.get("labels");
            setLabels(labels);
            DropDownFloatBean dropDown = (DropDownFloatBean) hashMap.get("dropDownFloat");
            applyDropDown(dropDown);
            applySearchAd((CommonProductBean) hashMap.get("searchAd"));
            HomeFloorExtraBean extra = (HomeFloorExtraBean) hashMap.get("extra");
            applyFloorExtra(extra);
        } else if (event.getAction() == 110036) {
            viewPager.setCurrentItem((int) event.getObject() - 1);
        } else if (event.getAction() == 10062) {
            viewPager.setCurrentItem(indexOfTabKey((String) event.getObject()));
        } else if (event.getAction() == 110038) {
            viewPager.setCurrentItem(HomeLabelBean.toplineIndex);
        } else if (event.getAction() == 110046) {
            // Logout-side reset: the once-per-login flags are cleared, the tip is shown and data
            // reloads; 110047 hides the tip and reloads.
            relegationRequested = birthdayRequested = false;
            canShowBirthday = true;
            setLoginTipVisible(true);
            loadData();
        } else if (event.getAction() == 110047) {
            setLoginTipVisible(false);
            loadData();
        } else if (event.getAction() == 10058) {
            HomePresenter.needRefresh = true;
        } else if (event.getAction() == 10065) {
            // Refresh stays off off the first tab without a banner, or when the event disables it.
            // The event text becomes extraOffset, which updateTopLayout adds to the scroll.
            Boolean enable = (Boolean) event.getObject();
            if ((currentTabPosition != HOME_TAB_INDEX && !hasBanner) || !enable) {
                setRefreshEnabled(false);
            } else {
                setRefreshEnabled(true);
            }
            extraOffset = PriceFormatter.parseInt(event.getContent());
            updateTopLayout();
        } else if (event.getAction() == 110035) {
            // Expands the app bar through an animated selectTab, then, when asked, autoRefresh
            // starts a refresh after 100 ms with a 500 ms header move.
            selectTab(currentTabPosition, true);
            Boolean anim = (Boolean) event.getObject();
            if (anim)
                refreshLayout.autoRefresh(100, 500, 1, false);
        } else if (event.getAction() == 10069) {
            Boolean rebound = (Boolean) event.getObject();
            refreshLayout.finishRefresh(rebound);
        } else if (event.getAction() == 10084) {
            applyTheme(event.getObject());
        } else if (event.getAction() == 10089) {
            // The login gate opens once; later 10089 events change nothing.
            if (!loginStateChanged) {
                loginStateChanged = true;
                onLoginChanged();
            }
        } else if (event.getAction() == 10013) {
            LocationPromptManager.INSTANCE.recordPrompt();
        } else if (event.getAction() == 10099) {
            // When the selected page shows the carousel, the carousel follows the sent index and
            // the header takes that page's color; a page with only a banner or top image is
            // repainted instead.
            int index = tabLayout.getSelectedTabPosition();
            if (!isAlive() || index < 0 || subFragments.size() <= index) return;
            HomeSubFragment fragment = (HomeSubFragment) subFragments.get(index);
            if (fragment.hasFloatProducts() && isAlive()) {
                topBanner.setCurrentItem((int) event.getObject());
                themeBgColor = PriceFormatter.parseColor(fragment.getCategoryBgColor(), 0);
                refreshStyle(true);
                updateTopLayout();
            } else if (fragment.hasBannerOrTop() && isAlive()) {
                refreshCurrentTab();
            }

        } else if (event.getAction() == 10011) {
            // Sizes are recomputed, and clearing lastLabelLoadTime lets the reload rebuild pages
            // whose labels changed.
            updateLayoutSizes();
            lastLabelLoadTime = 0;
            loadData();

        } else if (event.getAction() == 10101) {
            int index = tabLayout.getSelectedTabPosition();
            if (!isAlive() || index < 0 || subFragments.size() <= index) return;
            HomeSubFragment fragment = (HomeSubFragment) subFragments.get(index);
            if (fragment.hasTopImage() && isAlive()) {
                refreshCurrentTab();
            }
        } else if (event.getAction() == 10040) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) loginTipLayout.getLayoutParams();
            layoutParams.bottomMargin = NavigationBarUtils.getBottomBarHeight() + UITools.dip2px(context, 10);
        }
    }

    /**
     * Acts only on an AppThemeBean while alive. The tab-bar file and tab-bar image go to other
     * listeners as events 10102 and 10083, head images refill the background cache, and the style
     * refreshes only when fillData returns true.
     */
    private void applyTheme(Object results) {
        if (results instanceof AppThemeBean && isAlive()) {
            AppThemeBean.ThemeBean bean = ((AppThemeBean) results).getTheme();
            if (bean == null) return;
            if (bean.getFile() != null && bean.getFile().getTabBar() != null) {
                postTabBarFile(bean.getFile().getTabBar());
            }
            // Without image data only the tab-bar file is forwarded.
            if (bean.getImage() == null) return;
            postTabBarTheme(bean.getImage().getTabBar());
            applyHeadImages(bean.getImage().getMRecommendHead(), bean.getImage().getMHomeHead());
            if (appTheme.fillData(bean))
                refreshStyle(false);

        }
    }

    /**
     * Banner state is the server flag or the current page's top image or float products. A change
     * repaints the style and the header; topRight is stored only when it differs.
     */
    private void applyFloorExtra(HomeFloorExtraBean extra) {
        if (isAlive() && extra != null) {
            boolean hasTopImage;
            boolean hasFloatProducts;
            if (currentTabPosition < subFragments.size()) {
                hasTopImage = ((HomeSubFragment) subFragments.get(currentTabPosition)).hasTopImage();
                hasFloatProducts = ((HomeSubFragment) subFragments.get(currentTabPosition)).hasFloatProducts();
            } else {
                hasTopImage = false;
                hasFloatProducts = false;
            }
            boolean bannerVisible = extra.getHasBanner() || hasTopImage || hasFloatProducts;
            if (hasBanner != bannerVisible) {
                hasBanner = bannerVisible;
                refreshStyle(true);
                refreshCurrentTab();
            }
            if (topRight.equals(extra.getTopRight())) return;
            topRight = extra.getTopRight();
        }
    }

    private void postTabBarFile(AppThemeBean.FileBean.TabBarBean tabBarBean) {
        BusEvent busEvent = new BusEvent();
        busEvent.setAction(10102);
        busEvent.setObject(tabBarBean);
        EventBus.getInstance().post(busEvent);
    }

    private void postTabBarTheme(AppThemeBean.TabBarBean tabBarBean) {
        BusEvent busEvent = new BusEvent();
        busEvent.setAction(10083);
        busEvent.setObject(tabBarBean);
        EventBus.getInstance().post(busEvent);
    }

    /**
     * With all true the status bar is restyled too. When isPririlix() is true the tab text and
     * search border colors follow hasBanner; otherwise the banner (TRUE) variants are always used.
     */
    private void refreshStyle(boolean all) {
        if (all) {
            applyStatusBarTheme();
        }
        String url = appTheme.getIcLocation().get(hasBanner);
        if (!TextUtils.isEmpty(url))
            ImageLoader.load(url, locationIcon);
        // Every custom tab is restyled, keeping the selected one selected.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            updateTabItem(tabLayout.getSelectedTabPosition() == i,
                    tabLayout.getTabAt(i).getCustomView());
        }
        int tabTextColor = appTheme.getColorTab().get(Boolean.TRUE);
        int searchBorder = appTheme.getColorSearchBorder().get(Boolean.TRUE);
        if (PririlixTools.isPririlix()) {
            tabTextColor = appTheme.getColorTab().get(hasBanner);
            searchBorder = appTheme.getColorSearchBorder().get(hasBanner);
        }
        areaTextView.setTextColor(tabTextColor);
        shopDistanceView.setTextColor(tabTextColor);
        // The search bar's own GradientDrawable gets a 1dp border in the chosen color.
        GradientDrawable drawable = (GradientDrawable) searchBarLayout.getBackground();
        drawable.setStroke(UITools.dip2px(context, 1), searchBorder);
        searchBarLayout.setBackground(drawable);
        // Index 2 of getCompoundDrawables is the right-hand drawable of the area text, tinted to
        // match the text.
        Drawable scaleSwitcher = areaTextView.getCompoundDrawables()[2];
        scaleSwitcher.setColorFilter(tabTextColor, PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Selected tabs: 18sp, stroke 0.8, full alpha and the indicator image; unselected: 15sp, no
     * stroke, alpha 0.8, indicator gone. Text color and indicator both follow hasBanner.
     */
    private void updateTabItem(boolean selected, View customView) {
        CustomBoldTextView labelNameText = customView.findViewById(R.id.label_name_tv);
        ImageView selectedImage = customView.findViewById(R.id.label_in_iv);
        labelNameText.setTextColor(appTheme.getColorTab().get(hasBanner));
        ImageLoader.load(appTheme.getIcTabSelected().get(hasBanner), selectedImage);
        if (selected) {
            labelNameText.setPaintStrokeWidth(0.8f);
            labelNameText.setTextSize(18);
            labelNameText.setAlpha(1f);
            selectedImage.setVisibility(View.VISIBLE);
        } else {
            labelNameText.setPaintStrokeWidth(0f);
            labelNameText.setTextSize(15);
            labelNameText.setAlpha(0.8f);
            selectedImage.setVisibility(View.GONE);
        }
    }

    private TabLayoutMediator tabLayoutMediator;

    /**
     * TabLayoutMediator callback: inflates the custom tab view with the label title; labelBeans
     * has to line up with the pages in subFragments.
     */
    private void configureTab(TabLayout.Tab tab, int position) {
        LayoutHomeTabBinding binding = LayoutHomeTabBinding.inflate(getLayoutInflater(), tab.view, false);
        HomeLabelBean bean = labelBeans.get(position);
        binding.labelNameTv.setText(bean.getTitle());
        if (position == tabLayout.getSelectedTabPosition()) {
            binding.labelInIv.setVisibility(View.VISIBLE);
        }
        tab.setCustomView(binding.getRoot());
    }

    private List<HomeLabelBean> labelBeans;

    /**
     * Returns the position of the first label with this key, or 0 (the first tab) when there are
     * no labels, the key is empty or nothing matches.
     */
    private int indexOfTabKey(String tabKey) {
        if (labelBeans == null) return 0;
        int index = 0;
        for (int i = 0; i < labelBeans.size(); i++) {
            if (!StringUtils.isEmpty(tabKey) && tabKey.equals(labelBeans.get(i).getTabKey())) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Stores the labels and decides whether to rebuild the pages. A rebuild needs more than 60 s
     * since the last one and a different tab count, page count, an empty page list or any
     * differing id. Example: a changed id 30 s after a rebuild keeps the old pages while
     * labelBeans is still replaced.
     */
    private void setLabels(List<HomeLabelBean> labels) {
        this.labelBeans = labels;
        if (getContext() == null) return;
        int width = (screenWidth - UITools.dip2px(getContext(), 50)) / 4;
        RadioGroup.LayoutParams layoutParams =
                new RadioGroup.LayoutParams(width, UITools.dip2px(getContext(), 28.0f));
        layoutParams.leftMargin = UITools.dip2px(getContext(), 10.0f);
        layoutParams.topMargin = UITools.dip2px(getContext(), 10.0f);
        boolean sizeChanged = tabLayout.getTabCount() != labels.size();
        int currentSize = subFragments.size();
        boolean indexChanged = false;
        if (System.currentTimeMillis() - lastLabelLoadTime > 60 * 1000) {
            if (sizeChanged || currentSize == 0 || currentSize != labels.size()) {
                indexChanged = true;
            } else {
                for (int i = 0; i < labels.size(); i++) {
                    HomeLabelBean bean = labels.get(i);
                    HomeSubFragment oldFragment = (HomeSubFragment) subFragments.get(i);
                    // Compares ids position by position; the first mismatch is enough to rebuild.
                    if (!bean.getId().equals(oldFragment.getTabId())) {
                        indexChanged = true;
                        break;
                    }
                }
            }
        }

        if (indexChanged) {
            lastLabelLoadTime = System.currentTimeMillis();
            subFragments.clear();
            for (int i = 0; i < labels.size(); i++) {
                //子目录
                HomeLabelBean bean = labels.get(i);
                // Each page gets its label id, title, cache flag, i == 0 || i == 2 as its fourth
                // argument, its index and this fragment's view.
                HomeSubFragment homeSubFragment = HomeSubFragment.newInstance(bean.getId(),
                        bean.getTitle(), bean.isNoCache(), i == 0 || i == 2, i, getView());
                homeSubFragment.setTabId(bean.getId());
                homeSubFragment.setAdvVisible(childSelected);
                subFragments.add(homeSubFragment);
            }
        }

        // The mediator is attached once per view, after the page list exists, and rebuilds tabs
        // from the adapter afterwards.
        if (tabLayoutMediator == null) {
            tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager, this::configureTab);
            tabLayoutMediator.attach();
        }
        if (indexChanged) {
            tabAdapter.refreshData(); // 通知适配器数据更新
            // A change in tab count moves back to the first tab and resets the page background.
            if (sizeChanged && tabLayout.getChildCount() > 0) {
                viewPager.setCurrentItem(HOME_TAB_INDEX, true);
                updateTabBackground(HOME_TAB_INDEX);
            }

        }

    }

    /**
     * Only the first tab updates the activity image. The link is cleared first, so a missing ad
     * leaves no old target for onClick.
     */
    private void applySearchAd(CommonProductBean searchAd) {
        if (currentTabPosition != HOME_TAB_INDEX) return;
        topActivityLink = "";
        if (searchAd != null && !StringUtils.isEmpty(searchAd.getLink())) {
            topActivityImage.setVisibility(View.VISIBLE);
            topActivityLink = searchAd.getLink();
            ImageLoader.load(searchAd.getImagePath(), topActivityImage);
        } else {
            topActivityImage.setVisibility(View.GONE);
        }
    }

    private View.OnClickListener shakeClickListener = this::onShakeAdClick;
    /**
     * Public and static, readable without a fragment reference; selectTab updates it.
     */
    public static int currentTabPosition = 0; // 当前选中的 Tab 索引

    private void onShakeAdClick(View v) {
        if (v.getTag(R.id.iv_cover) != null) {
            CommonProductBean ad = (CommonProductBean) v.getTag(R.id.iv_cover);
            if (getContext() != null && !StringUtils.isEmpty(ad.getLink())) {
                new Router.RouterBuilder().build(ad.getLink()).create(getContext()).go();
            }
        }
    }

    /**
     * Creates the sensor helper once; an existing one is stopped before its listener is replaced.
     * The title becomes the popup message, and the sensor starts only when shown and resumed.
     */
    private void startShakeSensor(String shakeMsg, String shakeLink) {
        if (sensorHelper == null) {
            sensorHelper = new SensorManagerHelper(getContext(), getActivity());
        } else {
            sensorHelper.stop();
        }
        sensorHelper.setOnShakeListener(() -> showShakePopup(shakeLink, shakeMsg));
        startShakeSensorIfShown();
    }

    private SensorManagerHelper sensorHelper;

    /**
     * The popup is dismissed only while the fragment is alive, but the link is routed either way.
     */
    private void openShakeLink(String shakeLink) {
        if (isAlive()) {
            if (shakePopup != null) {
                shakePopup.dismiss();
            }
        }
        new Router.RouterBuilder().build(shakeLink).create(context).go();
    }

    private void onShakeClick(Runnable dismissRunnable, View v) {
        searchLayout.removeCallbacks(dismissRunnable);
        dismissRunnable.run();
    }

    /**
     * ratio is the second-floor pull height measured in 40dp units, the same unit passed to
     * setHeaderHeight(40) in updateLayoutSizes.
     */
    private void applyDropDown(DropDownFloatBean bean) {
        final float offset = UITools.dip2px(context, 40);
        final int chromeHeight = statusBarHeight + areaHeight + searchHeight + toolbarMinHeight;
        float ratio = (screenWidth * 1.5333F - chromeHeight) / offset;
        if (bean == null || StringUtils.isEmpty(bean.getLink()) || StringUtils.isEmpty(bean.getImage())) {
            setTwoLevelRefresh(false, ratio);
            return;
        }
        ImageLoader.loadWithPlaceholder(bean.getImage(), secondFloorImage, R.mipmap.default_log);
        if (!StringUtils.isEmpty(bean.getSize())) {
            // Size is "width,height" of the image. Example: "750,1200" on a 1080px screen gives a
            // 1728px image; with layout 2000 and chrome 291, min(1709, 1437) / 120 gives about
            // 12.0.
            String[] arr = bean.getSize().split(",");
            if (arr.length >= 2) {
                try {
                    float originalWidth = Integer.parseInt(arr[0]);
                    float originalHeight = Integer.parseInt(arr[1]);
                    ViewGroup.LayoutParams layoutParams = secondFloorImage.getLayoutParams();
                    layoutParams.width = screenWidth;
                    layoutParams.height = (int) (screenWidth * originalHeight / originalWidth);
                    secondFloorImage.setLayoutParams(layoutParams);
                    int height = Math.min(refreshLayout.getLayout().getHeight() - chromeHeight, layoutParams.height - chromeHeight);
                    ratio = height / offset;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The link rides on the view tag and onSecondFloorRefresh reads it back.
        secondFloorView.setTag(bean.getLink());
        setTwoLevelRefresh(true, ratio);

    }

    private boolean onSecondFloorRefresh(RefreshLayout layout) {
        // Routes to the link that applyDropDown stored on the second-floor view, when there is
        // one.
        String link = (String) secondFloorView.getTag();
        if (!StringUtils.isEmpty(link)) {
            new Router.RouterBuilder().build(link).create(context).go();
        }
        // 返回 false 表示不需要展开主界面
        return false;
    }

    private SmartRefreshLayout refreshLayout;

    /**
     * The release text always follows enable, while the header's two-level flag is written only on
     * change.
     */
    private void setTwoLevelRefresh(boolean enable, float ratio) {
        classicHeader.setTextRelease(enable ? "继续下拉有惊喜" : "释放刷新");
        if (twoLevelEnabled != enable) {
            Logger.info("setTwoLevelRefreshEnable:" + enable);
            twoLevelHeader.setEnableTwoLevel(enable);
            twoLevelEnabled = enable;
        }
        headerRatio = ratio;
    }

    /**
     * Phones scale the 44 and 32 baseline by screenWidth / 375: 1080px gives round(126.72) = 127
     * and round(92.16) = 92. Tablets use fixed dp. The header background is 1.5333 times the
     * width, and the second floor starts translated up by that height minus the chrome, fully
     * hidden.
     */
    private void updateLayoutSizes() {
        int fixAreaHeight;
        int fixSearchHeight;
        if (DeviceUtils.isTablet()) {
            fixAreaHeight = UITools.dip2px(context, 44);
            fixSearchHeight = UITools.dip2px(context, 32);
        } else {
            int originAreaHeight = 44;
            int originSearchHeight = 32;
            fixAreaHeight = Math.round(screenWidth * originAreaHeight / 375f);
            fixSearchHeight = Math.round(screenWidth * originSearchHeight / 375f);
        }

        areaHeight = fixAreaHeight;
        searchHeight = fixSearchHeight;
        toolbarMinHeight = 0;


        ConstraintLayout.LayoutParams areaParams = (ConstraintLayout.LayoutParams) areaContainer.getLayoutParams();
        areaParams.dimensionRatio = screenWidth + ":" + areaHeight;
        areaContainer.setLayoutParams(areaParams);

        ConstraintLayout.LayoutParams searchParams = (ConstraintLayout.LayoutParams) searchLayout.getLayoutParams();
        searchParams.dimensionRatio = screenWidth + ":" + searchHeight;
        searchLayout.setLayoutParams(searchParams);

        ViewGroup.LayoutParams headerParams = headerBgView.getLayoutParams();
        headerParams.height = Math.round(screenWidth * 1.5333F);

        refreshLayout.setHeaderHeight(40);
        float offset = UITools.dip2px(context, 40);
        // Example: header 1656 minus status 72, area 127 and search 92 gives 1365 over 120px, a
        // max rate of about 11.4.
        float ratio = (headerParams.height - statusBarHeight - areaHeight - searchHeight - toolbarMinHeight - toolbarMinHeight) / offset;
        twoLevelHeader.setFloorRate(1.8f);
        float translationY = -(headerParams.height - statusBarHeight - areaHeight - searchHeight - toolbarMinHeight - toolbarMinHeight);
        secondFloorView.setTranslationY(translationY);

        twoLevelHeader.setMaxRate(ratio);
        headerRatio = ratio;

        ViewGroup coordinatorLayout = rootView.findViewById(R.id.coordinator_layout);
        ViewGroup.MarginLayoutParams coordinatorParams = (ViewGroup.MarginLayoutParams) coordinatorLayout.getLayoutParams();

        CollapsingToolbarLayout collapsingToolbarLayout = rootView.findViewById(R.id.collapsingToolbarLayout);
        View topEmptyView = rootView.findViewById(R.id.top_empty_view);
        ConstraintLayout.LayoutParams topEmptyViewParams = (ConstraintLayout.LayoutParams) topEmptyView.getLayoutParams();

        // When isPririlix() is true the coordinator starts below the area line and the search bar
        // scrolls with the content through the empty top view; otherwise it starts below a fixed
        // search bar plus 10dp, and the default background moves down by the same 10dp.
        if (PririlixTools.isPririlix()) {
            coordinatorParams.topMargin = statusBarHeight + areaHeight;
            collapsingToolbarLayout.setMinimumHeight(toolbarMinHeight);
            topEmptyViewParams.dimensionRatio = screenWidth + ":" + searchHeight;
            defaultTopBgImage.setTranslationY(0);
        } else {
            int bannerMarginTop = UITools.dip2px(context, 10);
            coordinatorParams.topMargin = statusBarHeight + areaHeight + searchHeight + bannerMarginTop;
            collapsingToolbarLayout.setMinimumHeight(0);
            topEmptyViewParams.dimensionRatio = screenWidth + ":0";
            defaultTopBgImage.setTranslationY(bannerMarginTop);
        }
        coordinatorLayout.setLayoutParams(coordinatorParams);
        topEmptyView.setLayoutParams(topEmptyViewParams);


    }

    /**
     * Rebuilds the flipper's hint views unless the flipper already has children and the hint count
     * and first hint match the saved comma-joined list. Any exception in that comparison falls
     * through to a rebuild.
     */
    private void updateSearchHints(BaseUserInfoData userInfoData) {
        List hints = new ArrayList();
        String searchWord = AppConfig.getString("search_key_list", "搜索" + getString(R.string.comp_pririlix_short_name) + "商品");
        try {
            if (searchFlipper.getChildCount() == 0 || userInfoData.getSearchHints().size() != searchWord.split(",").length
                    || !userInfoData.getSearchHints().get(0).equals(searchWord.split(",")[0])) {

            } else {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Server hints are used only when isPririlix() is true and the list is non-empty;
        // otherwise a single default hint is shown.
        if (PririlixTools.isPririlix() && userInfoData.getSearchHints() != null && userInfoData.getSearchHints().size() > 0) {
            hints.addAll(userInfoData.getSearchHints());
        } else {
            hints.add("搜索" + getString(R.string.comp_pririlix_short_name) + "商品");
        }

        searchFlipper.stopFlipping();
        searchFlipper.removeAllViews();
        StringBuilder sb = new StringBuilder();
        Map searchKeyMap = new HashMap();
        for (int i = 0; i < hints.size(); i++) {
            String searchKeyString = (String) hints.get(i);
            searchKeyMap.put(searchKeyString, i);
            sb.append(searchKeyString).append(",");
            View searchKeyItem = LayoutInflater.from(context).inflate(R.layout.item_search_text, null);
            TextView searchText = searchKeyItem.findViewById(R.id.tv_search_text);
            searchText.setTextSize(14.0F);
            searchText.setHintTextColor(context.getResources().getColor(R.color.color_999));
            searchText.setHint(searchKeyString);
            searchKeyItem.setTag(searchKeyString);
            searchFlipper.addView(searchKeyItem);
        }
        // Saved as a comma-joined list for the next comparison; there is always at least one hint,
        // so the trailing comma exists to delete.
        AppConfig.putString("search_key_list", sb.deleteCharAt(sb.length() - 1).toString());
        Animation inAnim = AnimationUtils.loadAnimation(context, R.anim.search_in);
        Animation outAnim = AnimationUtils.loadAnimation(context, R.anim.search_out);
        searchFlipper.setInAnimation(inAnim);
        searchFlipper.setOutAnimation(outAnim);
        // With several hints the flipper cycles; each finished in-animation saves the shown hint
        // and its index and posts event 10049. A single hint is saved once without flipping.
        if (hints.size() > 1) {
            searchFlipper.startFlipping();
            AppConfig.putString("search_key", (String) hints.get(0));
            AppConfig.putInt("search_key_index", 0);
            searchFlipper.getInAnimation().setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    try {
                        View view = searchFlipper.getCurrentView();
                        if (view.getTag() == null || !(view.getTag() instanceof String)) {
                            return;
                        }
                        AppConfig.putString("search_key", (String) view.getTag());
                        AppConfig.putInt("search_key_index", searchFlipper.getDisplayedChild());
                        BusEvent busEvent = new BusEvent();
                        busEvent.setAction(10049);
                        EventBus.getInstance().post(busEvent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else if (hints.size() == 1) {
            AppConfig.putString("search_key", (String) hints.get(0));
            AppConfig.putInt("search_key_index", 0);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        screenWidth = getActivity().getResources().getDisplayMetrics().widthPixels;
        updateLayoutSizes();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        statusBarHeight = StatusBarUtil.getStatusBarHeight(getActivity());
        screenWidth = getActivity().getResources().getDisplayMetrics().widthPixels;
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_home2, container, false);
            initView();
            applyStatusBarTheme();
        }
        loginStateChanged = !PririlixTools.isPririlix();
        presenter = new HomePresenter(getContext(), this);
        presenter.attach(getActivity());
        return rootView;
    }


    /**
     * Shown only for a positive count while logged in; counts above 99 read "99+", so 150 shows
     * "99+".
     */
    public void setMessageCount(int totalUnreadCount) {
        if (totalUnreadCount > 0 && PriceFormatter.isLogin(context)) {
            if (totalUnreadCount > 99) {
                messageCountView.setText("99+");
            } else {
                messageCountView.setText("" + totalUnreadCount);
            }
            messageCountView.setVisibility(View.VISIBLE);
        } else {
            messageCountView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        // Created here, after the view; loadNotice and the lifecycle forwards check it for null.
        noticeHelper = new HomeNoticeHelper(activity);
    }

    /**
     * A grant starts locating; a refusal is saved so requestLocation stops asking later. Notices
     * are checked either way.
     */
    private void onLocationPermissionGranted(boolean grant) {
        if (grant) {
            locateAndUpdate();
        } else {
            PririlixTools.locationState.setLocating(false);
            AppConfig.putBoolean("home_location_reject", true);
        }
        loadNotice();
    }

    /**
     * Locates with the platform permission. When no city exists and locating fails or reports
     * error code -1, the city page opens with key 9. A good fix is sent to the presenter and
     * reported. The locating flag is cleared in every outcome.
     */
    private void locateAndUpdate() {
        Bundle args = new Bundle();
        args.putInt("key", 9);
        LocationHelper.getInstance().locateWithPermission(getActivity()).subscribe(new LocationSubscriber() {
            private void refreshArea() {
                updateLocationArea();
            }

            @Override
            public void onFailed(Throwable error) {
                //没有定位城市的时候跳转选择城市
                if (BaseInfo.getInstance(context).getInfo().getCityId() == 0) {
                    new Router.RouterBuilder().bind(args).build(RoutePaths.CITY).create(context).go();
                    Statistics.getInstance()
                            .recordClickView(context, "切换城市");
                }
                // After a failure the area is refreshed on the UI thread through the area text's
                // queue.
                areaTextView.post(this::refreshArea);
                PririlixTools.locationState.setLocating(false);
            }

            @Override
            public void onSucceeded(LocationData location) {
                if (location.getErrorCode() == -1) {
                    //没有定位城市的时候跳转选择城市
                    if (BaseInfo.getInstance(context).getInfo().getCityId() == 0) {
                        new Router.RouterBuilder().bind(args).build(RoutePaths.CITY).create(context).go();
                        Statistics.getInstance()
                                .recordClickView(context, "切换城市");
                    }
                } else {
                    presenter.requestLocationCity("" + location.getLatitude(), "" + location.getLongitude());
                    presenter.reportLocation(context);
                }
                PririlixTools.locationState.setLocating(false);
            }
        });
    }

    /**
     * 请求地理位置权限
     */
    private void requestLocationPermission() {
        PermissionHelper permissionHelper = new PermissionHelper(activity);
        permissionHelper.request(4099, this::onLocationPermissionGranted);
    }

    /**
     * Button 0 asks for permission; any other saves the refusal, refreshes the area from cached
     * data and clears the locating flag. The dialog-shown flag is cleared in both cases.
     */
    private void onLocationDialogClick(DialogInterface d, int type) {
        if (type == 0) {
            requestLocationPermission();
        } else {
            AppConfig.putBoolean("home_location_reject", true);
            updateLocationArea();
            PririlixTools.locationState.setLocating(false);
        }
        TextSpanUtils.setLocationDialogShown(false);
    }

    /**
     * The dialog is built once and shown again through SafeDialogUtils on later calls.
     */
    private void showLocationDialog() {
        if (locationDialog == null) {
            locationDialog = TextSpanUtils.showLocationServiceDialog(context, false, this::onLocationPermissionResult);
        } else {
            SafeDialogUtils.INSTANCE.show(locationDialog);
        }
    }

    private void onLocationPermissionResult(DialogInterface d, int type) {
        // The flag is saved whatever the choice, so checkLocationState shows this dialog once;
        // button 0 opens the system location settings.
        AppConfig.putBoolean("location_service", true);
        if (type == 0) {
            LocationSettingHelper.openLocationSettings(context);
        }
    }

    ////////////////////////定位相关权限与回调设置//////////////////////////
    private void checkLocationState() {
        if (PririlixTools.isPririlix() && SystemLocationUtils.isLocationEnabled(context)) {
            requestLocation(false);
        } else {
            BaseInfo.getInstance(context).update("lat", "0");
            BaseInfo.getInstance(context).update("lng", "0");
            storeInfo = null;
            if (PririlixTools.isPririlix() && !AppConfig.getBoolean("location_service", false)) {
                showLocationDialog();
            }
            updateLocationArea();
        }
    }

    /**
     * Without permission, after an earlier refusal or in audit mode, no prompt appears and the
     * area is refreshed with zeroed coordinates. Otherwise a granted permission leads straight to
     * requestLocationPermission, and a missing one shows the explanation dialog once per
     * TextSpanUtils flag.
     */
    private void requestLocation(boolean isAudit) {
        boolean locationReject = AppConfig.getBoolean("home_location_reject", false);
        if (!LocationHelper.hasPermission(context) & (locationReject || isAudit)) {
            BaseInfo.getInstance(context).update("lat", "0");
            BaseInfo.getInstance(context).update("lng", "0");
            storeInfo = null;
            updateLocationArea();
        } else {
            FragmentActivity activity = getActivity();
            if (activity == null) return;
            // The grant check decides between requesting permission directly and showing
            // the explanation dialog once.
            boolean isGranted = new RxPermissions(activity).isGranted(Manifest.permission.ACCESS_FINE_LOCATION);
            if (isGranted) {
                requestLocationPermission();
            } else if (!TextSpanUtils.isLocationDialogShown()) {
                TextSpanUtils.setLocationDialogShown(true);
                TextSpanUtils.showLocationPermissionDialog(context, this::onLocationDialogClick);
            }
        }
    }

    /**
     * Saves the audit flag and requests location with it, so audit mode never prompts once
     * permission is missing.
     */
    private Unit onAuditModeChanged(Boolean isAudit) {
        AppConfig.putBoolean("KEY_IS_AUDIT_MODE", isAudit);
        if (isAudit) {
            requestLocation(true);
        } else {
            requestLocation(false);
        }
        return null;
    }

    private static Unit onAuditMode(Boolean isAudit) {
        AppConfig.putBoolean("KEY_IS_AUDIT_MODE", isAudit);
        return null;
    }

    /**
     * Public forward so the host can pause notice handling.
     */
    public void pauseNotice() {
        if (noticeHelper != null) {
            noticeHelper.onPause();
        }
    }

    /**
     * Stores the selection and passes it to every page, except that ads stay hidden while a
     * birthday popup exists but is not showing.
     */
    public void setSubFragmentsSelected(boolean selected) {
        childSelected = selected;
        if (selected && birthdayShown && birthdayPopup != null && !birthdayPopup.isShowing()) {
            selected = false;
        }
        for (Fragment fragment : subFragments) {
            HomeSubFragment subFragment = (HomeSubFragment) fragment;
            subFragment.setAdvVisible(selected);
        }
    }

    private void restoreTabState(int currentTab) {
        Boolean state = tabStates.get(currentTab);
    }

    /**
     * Whether the header sits over a banner or top image; HomeAppTheme lookups keyed by Boolean
     * use it to pick colors and icons.
     */
    private boolean hasBanner = false;

    /**
     * Category background color of the selected page; paints the second floor and, once the header
     * scrolls, the status bar, area and app bar.
     */
    private int themeBgColor = 0;
    private HomeAppTheme appTheme = new HomeAppTheme();

    /**
     * Extra upward shift from the event 10065 text, added to the scroll in updateTopLayout. While
     * positive, selectTab without animation keeps refresh disabled.
     */
    private int extraOffset = 0;

    /**
     * Clears the cache, so updateTopBgImages does nothing until all four loads finish again. The
     * first tab's pair is shown at once and cached at 0 and 1; the other pair is only cached at 2
     * and 3. When a pair is incomplete its keys stay empty and the cache stays below four.
     */
    private void applyHeadImages(AppThemeBean.HeadImageBean homeTabHead, AppThemeBean.HeadImageBean otherTabsHead) {
        bgDrawableCache.clear();
        if (homeTabHead != null && !StringUtils.isEmpty(homeTabHead.getUp())
                && !StringUtils.isEmpty(homeTabHead.getDown())) {
            ImageLoader.loadWithPlaceholder(homeTabHead.getUp(), defaultTopBgImage, R.mipmap.bg_default_home_status_bar);
            cacheHeadImage(homeTabHead.getUp(), R.mipmap.bg_default_home_status_bar, 0);
            ImageLoader.loadWithPlaceholder(homeTabHead.getDown(), oldBannerImage, R.mipmap.bg_default_home);
            cacheHeadImage(homeTabHead.getDown(), R.mipmap.bg_default_home, 1);
        } else {
            defaultTopBgImage.setImageResource(R.mipmap.bg_default_home_status_bar);
            oldBannerImage.setImageResource(R.mipmap.bg_default_home);
        }
        if (otherTabsHead != null && !StringUtils.isEmpty(otherTabsHead.getUp())
                && !StringUtils.isEmpty(otherTabsHead.getDown())) {
            cacheHeadImage(otherTabsHead.getUp(), R.mipmap.bg_default_home_status_bar, 2);
            cacheHeadImage(otherTabsHead.getDown(), R.mipmap.bg_default_home, 3);
        }
    }

    /**
     * Stores the loaded drawable at its index; a cleared load stores the placeholder given to
     * onLoadCleared, which Glide may pass as null.
     */
    private void cacheHeadImage(String upUrl, int errorRes, int index) {
        ImageLoader.loadAsDrawableWithError(upUrl, errorRes, new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                bgDrawableCache.put(index, resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                bgDrawableCache.put(index, placeholder);
            }
        });
    }

    /**
     * Needs all four keys, then picks pair 0/1 for the first tab or 2/3 for the others.
     */
    private void updateTopBgImages(Boolean isTabHome) {
        if (bgDrawableCache.size() < 4) return;
        if (isTabHome) {
            defaultTopBgImage.setImageDrawable(bgDrawableCache.get(0));
            oldBannerImage.setImageDrawable(bgDrawableCache.get(1));
        } else {
            defaultTopBgImage.setImageDrawable(bgDrawableCache.get(2));
            oldBannerImage.setImageDrawable(bgDrawableCache.get(3));
        }
    }

    private BannerImageAdapter bannerAdapter;

    /**
     * Colors the second floor on every call. Then, unless the header is pulled or the image is not
     * laid out, it shifts the background up by scroll plus extraOffset capped at maxTranslation.
     * Example: image 900, area 127, search 92, status 72 give 609; 200 scrolled shifts by -200.
     */
    private void updateTopLayout() {

        if (backgroundDiffers(secondFloorView, themeBgColor)) secondFloorView.setBackgroundColor(themeBgColor);
        if (lastVerticalOffset != 0 || topBgImage.getHeight() <= 0) return;

        if (maxTranslation == 0) {
            maxTranslation = topBgImage.getHeight() - areaHeight - searchHeight - statusBarHeight;
        }
        int translation = Math.min(extraOffset + currentScrollOffset, maxTranslation);

        // Past toolbarMinHeight the status bar, area and app bar take the theme color; at the top
        // they are transparent over the background image.
        int targetBg = translation > toolbarMinHeight ? themeBgColor : Color.TRANSPARENT;
        if (backgroundDiffers(fakeStatusBar, targetBg)) {
            fakeStatusBar.setBackgroundColor(targetBg);
            areaContainer.setBackgroundColor(targetBg);
            appBarLayout.setBackgroundColor(targetBg);
        }
        topBgImage.setTranslationY(-translation);
        bannerTopBgLayout.setTranslationY(-translation);
    }
}
