package com.ch999.product.data;

import java.io.Serializable;
import java.util.List;

/** Extra search conditions sent with each list request: type, used-goods ids and the store. */
public class ProSearchFilterBean implements Serializable {
    /**
     * searchType starts as "1" and shopId as empty; hspid stays null until it is set.
     */
    private String searchType = "1";
    private List<String> hspid;
    private String shopId = "";

    public String getSearchType() { return searchType; }
    public void setSearchType(String searchType) { this.searchType = searchType; }
    public List<String> getHspid() { return hspid; }
    public void setHspid(List<String> hspid) { this.hspid = hspid; }
    public String getShopId() { return shopId; }
    public void setShopId(String shopId) { this.shopId = shopId; }
}
