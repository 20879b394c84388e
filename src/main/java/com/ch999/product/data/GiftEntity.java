package com.ch999.product.data;

import java.io.Serializable;

/** A red packet gift handed to the red packet screen. */
public class GiftEntity implements Serializable {
}
