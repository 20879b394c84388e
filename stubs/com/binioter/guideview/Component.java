package com.binioter.guideview;

import android.view.LayoutInflater;
import android.view.View;

/** Stand-in for GuideView's component: the view shown beside the highlighted target. */
public interface Component {
    /**
     * Only getView here; GuideView's component also gives its anchor, position and offsets.
     */
    View getView(LayoutInflater inflater);
}
