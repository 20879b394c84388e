package com.ch999.product.data;

import java.io.Serializable;

/** A store with stock, for the search list. */
public class StockShopBean implements Serializable {
}
