package com.ch999.home.adapter.viewHolder;

/** The product flow rows; removal, closing and empty states go to its listener. */
public class NewCommodityFlowViewHolder {

    /**
     * onItemRemoved and onStyleClose carry the affected row's position.
     */
    public interface CommodityFlowListener {
        void onItemRemoved(int position);

        void onStyleClose(int position);

        void onEmpty(Object object);

        void onEmptyAction();
    }
}
