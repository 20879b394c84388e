/*
 * Ends the sort panel's collapse animation when the dimmed backdrop is tapped: the fragment's
 * hideSortMenu attaches it to the menu list's animation, and the panel closes and the arrow resets
 * only after the animation finishes.
 */
package com.ch999.product.view.baseview;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ch999.product.common.AnimationEndListener;

/**
 * 点击遮罩层后，收起整个排序面板并复位下拉箭头。
 *
 * <p><b>动画结束后的处理</b>
 * <ol>
 *   <li>clearAnimation()</li>
 *   <li>排序面板背景遮罩隐藏（GONE）</li>
 *   <li>下拉箭头复位 rotation = 0°</li>
 * </ol>
 */
class SortCollapseAnimationListener extends AnimationEndListener {

    /**
     * Gives access to sortDialogContainer, the panel that is set to GONE.
     */
    final BaseViewSearchNewListFragment fragment;
    /** 筛选列表容器（clearAnimation 目标） */
    final LinearLayout layout;
    /** 下拉箭头（rotation 恢复为 0°） */
    final ImageView ivSortFlag;

    SortCollapseAnimationListener(BaseViewSearchNewListFragment fragment,
                                  LinearLayout layout, ImageView ivSortFlag) {
        this.fragment = fragment;
        this.layout = layout;
        this.ivSortFlag = ivSortFlag;
    }

    @Override
    public void onAnimationEnd(Animation animation) {

        layout.clearAnimation();

        // 排序面板背景遮罩隐藏（GONE）
        fragment.sortDialogContainer.setVisibility(View.GONE);

        // 下拉箭头复位 rotation = 0°
        ivSortFlag.setRotation(0f);
    }
}
