package com.ch999.product.data

/** A product's specifications. */
class ProductSpecEntity
