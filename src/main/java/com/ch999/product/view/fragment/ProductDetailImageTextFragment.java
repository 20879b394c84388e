/*
 * Shows a product's image-and-text details in a web view wrapped by an ExpandHelper, with a label
 * that toggles it between its two states and updates its own text and arrow icon. onViewCreated
 * registers the fragment as its own lifecycle observer, then finds views and binds events, in that
 * order. The ON_DESTROY callback destroys the web view. setContent loads new HTML or a URL only
 * when the content differs from the last one loaded. It also keeps the image list that three quick
 * taps on the intro view open in a gallery.
 */
package com.ch999.product.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.ch999.View.ImageGalleryActivity;
import com.ch999.baseres.BaseActivity;
import com.ch999.commonUI.DisplayUtils;
import com.ch999.jiujibase.view.TextImageView;
import com.ch999.lib.statistics.tracker.StatisticsTracker;
import com.ch999.product.R;
import com.ch999.product.customize.CustomWebView;
import com.ch999.product.utils.ExpandHelper;
import com.ch999.product.utils.ProductCallback;
import com.ch999.product.view.baseview.ScrollAbleFragment;
import com.scorpio.mylib.ottoBusProvider.BusEvent;
import com.scorpio.mylib.ottoBusProvider.EventBus;

import java.util.ArrayList;

public class ProductDetailImageTextFragment extends ScrollAbleFragment implements LifecycleObserver {

    /**
     * Kept across view re-creation so onCreateView reuses one inflated layout; cleared when the
     * lifecycle reaches ON_DESTROY.
     */
    private View rootView;
    private CustomWebView webView;
    private String content;
    private boolean contentLoaded = false;
    private View introView;
    private String productId;
    private ExpandHelper expandHelper;
    /**
     * Holds at most one URL, the one last passed to setContent; the gallery is opened only when it
     * is non-empty.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();
    private TextImageView expandTextView;
    private int clickCount = 0;
    private long lastClickTime = 0;
    /**
     * Tracks a pending tap on the toggle label, not the expand state: it lets the next state
     * change post bus event 11009 once, and is then cleared.
     */
    private boolean expanded = false;


    private void enableFastClickIntercept() {
        ((BaseActivity) context).setbInterceptFastClick(true);
    }

    /**
     * Counts taps inside a 3 s window started by the first tap. Taps at 0, 1000 and 2500 ms give
     * counts 1, 2 and 3; the third opens the gallery and resets the count to 0. A tap at 3500 ms
     * instead starts a new window with count 1. Always returns false so the touch is not consumed.
     */
    private boolean handleFastClick() {
        long currentTime = System.currentTimeMillis();
        // 3 秒内连续点击 3 次打开图片预览
        if (currentTime - lastClickTime < 3000 && clickCount != 0) {
            clickCount++;
            if (clickCount < 3) {
                return false;
            }
            clickCount = 0;
            if (CollectionUtils.isNotEmpty(imageUrls)) {
                ImageGalleryActivity.start(context, imageUrls, 2, 0, null);
            }
            return false;
        }
        clickCount = 1;
        // Only the window's first tap stamps the time, so the 3 s is measured from it, not from
        // the latest tap.
        lastClickTime = System.currentTimeMillis();
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).setbInterceptFastClick(false);
            // Interception stays off for the length of the tap window and is switched back on
            // after 3000 ms.
            introView.postDelayed(this::enableFastClickIntercept, 3000);
        }
        return false;
    }

    @Override
    public void onDataReady() {

    }

    @Override
    public void bindEvents() {
        webView.getSettings().setJavaScriptEnabled(true);
        introView.setOnTouchListener((v, event) -> onIntroTouch(v, event));
        expandHelper.setEnabled(true);
        expandTextView.setOnClickListener(v -> onExpandClick(v));
        expandHelper.setOnStateChangeListener(new ProductCallback() {
            @Override
            public void onCollapsed() {
                expandTextView.setText("展开");
                expandTextView.setIcon(ResourceUtils.getDrawable(R.mipmap.comment_down_arrow_down), SizeUtils.dp2px(14.0F));
                // Posts only when the change followed a tap on the label; otherwise the flag is
                // false and nothing is posted.
                if (expanded) {
                    EventBus.getInstance().post(new BusEvent(11009));
                    expanded = false;
                }
            }

            @Override
            public void onExpanded() {
                expandTextView.setText("收起");
                expandTextView.setIcon(ResourceUtils.getDrawable(R.mipmap.comment_down_arrow_up), SizeUtils.dp2px(14.0F));
                if (expanded) {
                    EventBus.getInstance().post(new BusEvent(11009));
                    expanded = false;
                }
            }
        });
    }

    /**
     * Reacts only to ACTION_DOWN, so each touch gesture counts as a single tap.
     */
    private boolean onIntroTouch(View v, MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        return handleFastClick();
    }

    private void onExpandClick(View v) {
        expanded = true;
        // Checked before toggle, so the statistics event is sent only for taps that go from
        // collapsed to expanded.
        if (!expandHelper.isExpanded()) {
            StatisticsTracker.onEvent("Product_ImgTextExpend", productId, "商详图文详情展开点击");
        }
        expandHelper.toggle();
    }

    /**
     * Does nothing until the view exists. The product id and image list are refreshed before the
     * content check, so an unchanged content string still updates the gallery image.
     */
    public void setContent(String productId, String content, String imageUrl) {
        if (!isViewAlive()) {
            return;
        }
        this.productId = productId;
        imageUrls.clear();
        if (!TextUtils.isEmpty(imageUrl)) {
            imageUrls.add(imageUrl);
        }
        if (content == null || (content != null && content.equals(this.content))) {
            return;
        }
        if (this.webView == null) {
            return;
        }
        this.content = content;
        contentLoaded = false;
        // Content beginning with "http" is loaded as a URL; anything else is loaded as an HTML
        // document in UTF-8.
        if (content.startsWith("http")) {
            this.webView.loadUrl(content);
        } else {
            this.webView.loadData(content, "text/html; charset=UTF-8", null);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destoryWebView() {
        // Dropping the cached root makes a later onCreateView inflate a new layout instead of
        // reusing views tied to the destroyed web view.
        rootView = null;
        if (webView != null) webView.destroy();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuses the layout inflated earlier while this fragment instance lives.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_product_detail_image_text, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getLifecycle().addObserver(this);
        findViews();
        bindEvents();
    }

    @Override
    public void findViews() {
        webView = rootView.findViewById(R.id.wv);
        introView = rootView.findViewById(R.id.tvProductIntroduction);
        // Needs rootView to be inflated first; the helper wraps the web view with bounds of 0 and
        // 400 dp and an 800 ms animation.
        expandHelper = new ExpandHelper(webView, 0.0F, DisplayUtils.dip2px(context, 400.0F));
        expandHelper.setDuration(800);
        expandTextView = rootView.findViewById(R.id.expand_click_tv);
    }
}
