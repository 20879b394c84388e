package com.ch999.jiujibase.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/** The surface of an inline video; its tag names the video. */
public class FixedTextureVideoView extends TextureView {

    /**
     * Only the attribute-set constructor is declared, as layout inflation uses.
     */
    public FixedTextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
