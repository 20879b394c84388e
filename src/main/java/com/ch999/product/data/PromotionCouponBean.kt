package com.ch999.product.data

/** A coupon of the product's coupon list, as its popup shows it. */
typealias PromotionCouponBean = ProductRecommendCoupon
