package com.ch999.product.data

/** The ranking floor: the first screen's rank and the hedges built from it. */
class ProDetailRankFloorData(
    val firstScreen: ProductFirstScreenData?,
    val hedges: List<DetailStaticEntity.HedgeBean>?
)
