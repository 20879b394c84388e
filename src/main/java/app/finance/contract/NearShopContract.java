/*
 * Contract for nearby shops with separate initial-load and refresh paths: loadShops and
 * refreshShops on the Presenter, requestShops and requestRefreshShops on the Model. Both model
 * calls return a raw string, while showShops takes a parsed List<NearShopData>, so parsing sits
 * between the two.
 */
package app.finance.contract;

import android.content.Context;

import com.ch999.finance.common.BasePresenter;
import com.ch999.finance.common.BaseView;
import com.ch999.finance.data.NearShopData;
import com.ch999.jiujibase.util.DataCallback;

import java.util.List;

public interface NearShopContract {
    interface View extends BaseView<Presenter> {
        void showLoading();

        void hideLoading();

        void showShops(List<NearShopData> nearShopDatas);

        void showShopError(String message);

        void showMessage(String message);
    }

    interface Presenter extends BasePresenter {
        void loadShops(Context context);

        void refreshShops(Context context);
    }

    interface Model {
        void requestShops(Context context, DataCallback<String> callback);

        void requestRefreshShops(Context context, DataCallback<String> callback);
    }
}
