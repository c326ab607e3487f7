/*
 * Uploads lists of files through RequestHelper.uploadFiles and shows the reply on the BaseView
 * given at construction. Each upload method builds a callback that casts a success payload to
 * ImageListResponse for showResult and sends error or failure text to showError. It wraps that
 * callback with the shared GsonResponseParser2 in a handler chosen for the endpoint. The two
 * methods differ only in the endpoint, the extra params map and the handler class.
 */
package app.presenter;

import app.base2.ApiUrls;
import contract.BaseView;
import callback.ResultCallback;
import com.lantelor.lovespouse.common.bean.ImageListResponse;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import com.lantelor.lovespouse.http.model.GsonResponseParser2;
import com.lantelor.lovespouse.http.model.LevelResponseHandler;
import com.lantelor.lovespouse.http.model.ScoreResponseHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public final class UploadPresenter {
    /**
     * Created once in the constructor and reused by the handlers of both upload methods.
     */
    public final GsonResponseParser2 fileModel;
    /**
     * Fixed at construction. Failure callbacks still check it for null before calling showError,
     * while the success and error paths call it directly.
     */
    public final BaseView view;

    public UploadPresenter(BaseView baseView) {
        this.view = baseView;
        this.fileModel = new GsonResponseParser2();
    }

    public final void uploadFiles(ArrayList<File> arrayList) {
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                ImageListResponse response = (ImageListResponse) o;
                UploadPresenter.this.view.showResult(response);
            }

            @Override
            public void onError(String error) {
                UploadPresenter.this.view.showError(error);
            }

            @Override
            public void onFailure(String errorMessage) {
                if (UploadPresenter.this.view != null) {
                    UploadPresenter.this.view.showError(errorMessage);
                }
            }
        };
        // Sends null for the extra parameters to ApiUrls.UPLOAD_FILES, and a LevelResponseHandler
        // receives the reply.
        RequestHelper.uploadFiles(arrayList, ApiUrls.UPLOAD_FILES, null, new LevelResponseHandler(this.fileModel, callback));
    }

    public final void uploadFilesWithParams(ArrayList<File> arrayList, HashMap<String, String> params) {
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                ImageListResponse response = (ImageListResponse) o;
                UploadPresenter.this.view.showResult(response);
            }

            @Override
            public void onError(String error) {
                UploadPresenter.this.view.showError(error);
            }

            @Override
            public void onFailure(String errorMessage) {
                if (UploadPresenter.this.view != null) {
                    UploadPresenter.this.view.showError(errorMessage);
                }
            }
        };
        // The caller's params map travels with the files to ApiUrls.UPLOAD_FILES_WITH_PARAMS, and
        // a ScoreResponseHandler receives the reply.
        RequestHelper.uploadFiles(arrayList, ApiUrls.UPLOAD_FILES_WITH_PARAMS, params, new ScoreResponseHandler(this.fileModel, callback));
    }
}
