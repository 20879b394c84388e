package com.ch999.product.data;

import java.io.Serializable;

/** An advert of the search list. */
public class SearchAdvertiseBean implements Serializable {
}
