package com.ch999.product.data

/** The deposit floor: the steps of a deposit purchase. */
class ProDownPayment(val barItems: List<DetailNoCacheEntity.CityStockBean.DepositBar.BarItem>? = null)
