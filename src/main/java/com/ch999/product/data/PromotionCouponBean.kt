package com.ch999.product.data

/** Data of its floor or request; no fields are read yet. */
class PromotionCouponBean
