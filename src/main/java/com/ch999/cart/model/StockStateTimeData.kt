package com.ch999.cart.model

import com.ch999.jiujibase.data.BottomSuspensionData

/** Stock state of the confirm page, with its bottom bar. */
class StockStateTimeData(var bottomSuspension: BottomSuspensionData? = null)
