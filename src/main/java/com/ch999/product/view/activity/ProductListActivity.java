/*
 * Reads the launch extras into the base screen's state and starts the first load. When page one's
 * search entity arrives, it also binds the sort views, the activity filter and the brand header.
 */
package com.ch999.product.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ch999.product.data.ProducListSearchEntity;
import com.ch999.product.view.baseview.BaseViewSearchNewListActivity;
import com.scorpio.mylib.utils.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The search result screen. Extras: "keyword", "coll" (slots joined by "-", e.g. "12-0-0-0-0_0"),
 * "searchType", "productId" and "style" (0 list, 1 grid).
 */
public class ProductListActivity extends BaseViewSearchNewListActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Style and search type are set before super.onCreate, so they are already in place while
        // the base's onCreate runs.
        if (getIntent().hasExtra("style")) {
            setListStyle(getIntent().getIntExtra("style", gridStyle));
        }
        String type = getIntent().getStringExtra("searchType");
        if (!TextUtils.isEmpty(type)) {
            // The search type goes to the filter, the current type and the initial type alike.
            searchFilter.setSearchType(type);
            searchType = type;
            initialSearchType = type;
        }
        super.onCreate(savedInstanceState);
        ArrayList<String> coll = new ArrayList<>();
        String collExtra = getIntent().getStringExtra("coll");
        if (!TextUtils.isEmpty(collExtra)) {
            // Example: "12-0-0-0-0_0" splits into "12", "0", "0", "0" and "0_0". setColl runs only
            // for a non-empty extra, but setSearchParams always gets the list, which may be empty.
            coll.addAll(Arrays.asList(collExtra.split("-")));
            setColl(coll);
        }
        String keyword = getIntent().getStringExtra("keyword");
        String productId = getIntent().getStringExtra("productId");
        // Missing keyword or productId extras become empty strings.
        setSearchParams(coll, keyword == null ? "" : keyword, productId == null ? "" : productId);
        loadProducts(true, false, true);
    }

    @Override
    public void onSearchEntityLoaded(ProducListSearchEntity result, boolean isAllSearch) {
        super.onSearchEntityLoaded(result, isAllSearch);
        bindSortViews(result.getSort());
        bindActivityFilter(result.getScreeningActivity());
        // The brand header is filled and marked with "1"; onTopAd then shows it when no top ad is shown.
        ProducListSearchEntity.BrandBean brand = result.getBrand();
        // The tag is "1" when a brand exists and null otherwise. Without a brand the header is
        // hidden and the fields below are not filled.
        brandsLayout.setTag(brand != null ? "1" : null);
        if (brand == null) {
            setVisibilityAndUpdate(brandsLayout, View.GONE);
            return;
        }
        brandsNameText.setText(brand.getName());
        followerNumText.setText(brand.getFollowers());
        introduceText.setText(brand.getIntroduce());
        ImageLoader.load(brand.getLogo(), largeBrandsImage);
        ImageLoader.load(brand.getAdImage(), brandsAdvImage);
    }

    @Override
    protected void onGuessLikeChanged(boolean isGuessLike) {
    }
}
