package com.ch999.product.adapter;

/** Holder of the search list's callback type. */
public class SearchListAdapter {
    /** What a search list screen hands the product adapter; no member is called through it here. */
    public interface SearchListCallback {
    }
}
