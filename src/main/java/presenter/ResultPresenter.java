package presenter;

import com.lantelor.lovespouse.http.model.ResultModel;

import contract.BaseView;

/** Presenter of the result screens after a call: hands the parsed results to its screen. */
public class ResultPresenter {
    public final BaseView view;
    public final ResultModel model = new ResultModel();

    public ResultPresenter(BaseView view) {
        this.view = view;
    }
}
