/*
 * Declares two callback interfaces for the message center: one through which the screen is told
 * about loading state, loaded data, item changes, paging and errors, and one for user actions on
 * list items, tabs, notifications and settings. Neither interface holds state or fixes a call
 * order; both pass MsgCenterDataModel items.
 */
package app.msgcenter;

import android.content.Context;

import com.ch999.jiujibase.data.StaffWechatInfo;
import com.ch999.msgcenter.model.bean.MsgCenterDataModel;
import com.ch999.msgcenter.model.bean.MsgCenterNewData;
import com.ch999.msgcenter.model.bean.NewEditionMsgCenterData;

public class MsgCenterContract {
    
    /**
     * Callbacks the view answers; hasMoreData is the only method here that returns a value, so a
     * caller can ask whether paging should continue.
     */
    public interface MsgCenterView {
        void showLoading();
        void hideLoading();
        void showToast(String message);
        void onNewDataLoaded(MsgCenterNewData data);
        void onNewEditionLoaded(NewEditionMsgCenterData data);

        void onMessageDeleted(MsgCenterDataModel msgData);
        void onMessageRead(MsgCenterDataModel msgData);
        void onMessageShown(MsgCenterDataModel msgData);
        void onRefreshFinished();
        void onLoadMoreFinished();
        void onListEmpty();
        void onNetworkError();
        boolean hasMoreData();
        void setRefreshing(boolean refreshing);
        void onWechatBindResult(boolean success, StaffWechatInfo wechatInfo, int type, String message);
        void onNewEditionSaved(NewEditionMsgCenterData data);
        void onLoadMore();
        void onItemOpened(MsgCenterDataModel data, int action);
    }

    /**
     * Actions raised from the list; the methods that open screens take a Context, and onItemUpdate
     * carries the item's position in the list.
     */
    public interface MsgCenterListener {
        void onItemClick(MsgCenterDataModel data);
        void onItemDelete(MsgCenterDataModel data);
        void onPushClick(Context context, int pushType, String noticeId);
        void onSwitchTab(Context context, int tabIndex);
        void onItemUpdate(MsgCenterDataModel data, int position);
        void onRetry();
        void onOpenNotification(Context context);
        void onLoadFinished();
        void onItemAction(MsgCenterDataModel msgData, int action);
        void onUnreadCountChanged(String tabType, int count);
        void openSettings(Context context);
    }


}
