/*
 * Stores the image filters and filter groups it is given, alongside the context and recommendation
 * adapter fixed at construction, so both lists are ready for the recommendations.
 */
package com.ch999.product.helper;

import android.content.Context;

import com.ch999.product.data.ProducListSearchEntity.ImageScreenBean;
import com.ch999.product.data.ProducListSearchEntity.ScreeningBean;

import java.util.ArrayList;
import java.util.List;

/** Keeps the filter data of the list's current first page for the recommendations in the list. */
public class SearchRecommendHelper {
    private final Context context;
    private final RecommendSearchAdapter adapter;
    private List<ImageScreenBean> imageScreens = new ArrayList<>();
    private List<ScreeningBean> screenings = new ArrayList<>();

    public SearchRecommendHelper(Context context, RecommendSearchAdapter adapter) {
        this.context = context;
        this.adapter = adapter;
    }

    /**
     * Replaces both lists by reference and turns a null argument into an empty list, so later
     * reads of either field never meet null.
     */
    public void setScreenData(List<ImageScreenBean> imageScreens, ArrayList<ScreeningBean> screenings) {
        this.imageScreens = imageScreens != null ? imageScreens : new ArrayList<>();
        this.screenings = screenings != null ? screenings : new ArrayList<>();
    }
}
