package com.ch999.product.data

/** The uncached part of a product's detail. */
class DetailNoCacheEntity
