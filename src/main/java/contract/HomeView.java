/*
 * Callbacks a presenter makes on the home screen, all void. onSuccess and onLocationCity pass
 * untyped results that the view must cast; the rest carry beans, an int type with text, text
 * alone, or nothing.
 */
package contract;

import com.ch999.home.model.bean.HomeStyleBean;
import com.ch999.home.model.bean.RecycleFloorBean;
import com.ch999.jiujibase.model.DialogBean;
import java.util.List;

/** What the home presenter tells the home screen. */
public interface HomeView {

    void onSuccess(int resultType, boolean isSwipeRefresh, Object results);

    void onFail(int type, String result);

    void onError(String msg);

    void onHomeStyles(List<HomeStyleBean> bean);

    void onTradeIn(RecycleFloorBean.RankVOBean.TradeInBean bean);

    void onLocationCity(Object results);

    void onNoCity();

    void showDialog(DialogBean bean, String text);

    void refreshView();

    void showMessage(String msg);
}
