package com.ch999.product.data

/** The static part of a product's detail. */
class DetailStaticEntity
