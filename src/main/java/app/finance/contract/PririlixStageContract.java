/*
 * Contract for the Pririlix stage data: loadStage takes no arguments and the Model's requestStage
 * returns a PririlixStageEntity through a DataCallback, shown by showStage or reported via onFail.
 */
package app.finance.contract;

import com.ch999.finance.common.BasePresenter;
import com.ch999.finance.common.BaseView;
import com.ch999.finance.data.PririlixStageEntity;
import com.ch999.jiujibase.util.DataCallback;

public interface PririlixStageContract {
    interface View extends BaseView<Presenter> {
        void showStage(PririlixStageEntity stageEntity);

        void onFail(String message);
    }

    interface Presenter extends BasePresenter {
        void loadStage();
    }

    interface Model {
        void requestStage(DataCallback<PririlixStageEntity> callback);
    }
}
