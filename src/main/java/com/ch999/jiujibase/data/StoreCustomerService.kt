package com.ch999.jiujibase.data

/** A store's customer service contact. */
class StoreCustomerService
