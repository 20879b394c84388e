package com.ch999.home.model.bean;

import java.io.Serializable;
import java.util.List;

/** The comments floor: user comments on products. */
public class HomeCommentsBean implements Serializable {

    private List<CommonProductBean> list;

    /**
     * May be null when absent from the data.
     */
    public List<CommonProductBean> getList() {
        return list;
    }
}
