package com.ch999.jiujibase.selectphone.util

/**
 * 门店选择回调接口
 */
interface StoreSelectCallback {

    /**
     * 门店选择回调
     *
     * @param storesName 门店名称
     * @param dpId 门店编号
     * @param type 类型
     */
    fun onStoreSelected(storesName: String?, dpId: String?, type: Int)
    
    /**
     * 获取选中的索引
     *
     * @return 选中的索引
     */
    fun getSelectedIndex(): Int
    
    /**
     * 设置选中的索引
     *
     * @param index 索引
     */
    fun setSelectedIndex(index: Int)
    
    /**
     * 是否可选择门店
     *
     * @return 是否可选择门店
     */
    fun isSelectionEnabled(): Boolean
}
