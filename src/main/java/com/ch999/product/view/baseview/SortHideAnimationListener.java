/*
 * Finishes the sort menu after an entry is picked: onSortItemSelected has already set the order
 * and reloaded, and this listener hides the panel once the collapse animation ends.
 */
package com.ch999.product.view.baseview;

import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.ch999.product.common.AnimationEndListener;

/**
 * 在排序菜单中选中某一项后，收起动画结束时隐藏排序面板。
 *
 * <p><b>动画结束后的处理</b>
 * <ol>
 *   <li>clearAnimation()</li>
 *   <li>排序面板背景遮罩隐藏（GONE）</li>
 * </ol>
 */
class SortHideAnimationListener extends AnimationEndListener {

    /**
     * Gives access to sortDialogContainer; the arrow was already reset by the caller.
     */
    final BaseViewSearchNewListFragment fragment;
    /** 筛选列表容器（clearAnimation 目标） */
    final LinearLayout layout;

    SortHideAnimationListener(BaseViewSearchNewListFragment fragment,
                              LinearLayout layout) {
        this.fragment = fragment;
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animation animation) {

        layout.clearAnimation();

        // 排序面板背景遮罩隐藏（GONE）
        fragment.sortDialogContainer.setVisibility(View.GONE);
    }
}
