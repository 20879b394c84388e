package com.ch999.product.adapter

import com.chad.library.adapter.base.entity.MultiItemEntity

/** A row of the recommended package strip; [packageIndex] is the package it belongs to. */
abstract class RecommendPackageItem(val packageIndex: Int) : MultiItemEntity
