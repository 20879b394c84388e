package com.ch999.product.widget;

import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.SizeUtils;
import com.ch999.jiujibase.util.RouteUtils;

/** A line inviting the user to make a wish for goods that are missing; a tap opens the wish page. */
public class SearchWishesPromptView extends AppCompatTextView {
    /**
     * Starts empty, so refresh() before setPromptText shows no text.
     */
    private String promptText = "";

    public SearchWishesPromptView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = SizeUtils.dp2px(12f);
        setPadding(pad, pad, pad, pad);
        // Opens the "member/wishes" route with the view's own context.
        setOnClickListener(v -> RouteUtils.INSTANCE.openUrl(getContext(), "member/wishes"));
    }

    public void setPromptText(String promptText) {
        this.promptText = promptText;
        refresh();
    }

    /**
     * Re-applies the stored prompt, replacing any text set directly through setText.
     */
    public void refresh() {
        setText(promptText);
    }
}
