/*
 * Callbacks a presenter makes on one home tab: results and failures keyed by an int tag, two calls
 * passing lists of HomeStyleBean, two passing only text, and a plain refresh.
 */
package contract;

import com.ch999.home.model.bean.HomeStyleBean;
import java.util.List;

/** What the home presenter tells one home tab. */
public interface HomeSubView {

    void onDataResult(int tag, boolean isLoadMore, Object object);

    void onFail(int tag, String error);

    void onMoreDataLoaded(List<HomeStyleBean> moreData);

    void replaceStyles(List<HomeStyleBean> data);

    void showNotice(String message);

    void showMessage(String msg);

    void onLoadFailed(int tag, String error);

    void refreshView();
}
