package com.ch999.product.data

/** The specifications of a product. */
class ProductSpecEntity
