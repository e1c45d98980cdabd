/*
 * Loads a page of recommended templates: sets two fixed filter values, calls GaldeVelApi with the
 * page number, and forwards the result wrapper or an error text to GaldeVelView.
 */
package galdevel;

import app.net.request.ApiCallback;
import app.ui.base2.BasePresenter;
import com.teltevex.talentservice.bean.BaseBean;
import com.teltevex.talentservice.bean.GaldeVelListBean;

import java.util.HashMap;

public class GaldeVelPresenter extends BasePresenter<GaldeVelView> {

    public GaldeVelApi api;

    public GaldeVelPresenter(GaldeVelView view) {
        attachView(view);
        api = new GaldeVelApi();
    }

    /**
     * 查询推荐的模板列表
     * @param pageNum
     */
    public void loadTemplates(int pageNum) {
        HashMap<String, String> params = new HashMap<>();
        // The filters are constant strings, so every call asks for the same status and type and
        // only the page changes.
        params.put("status", "1");
        params.put("type", "2");

        api.findTemplates(pageNum, params, new ApiCallback<BaseBean<GaldeVelListBean>>() {
            @Override
            public void onSuccess(BaseBean<GaldeVelListBean> bean) {
                if (bean.isSuccess()) {
                    // The whole list bean goes to the view, not a list taken out of it.
                    view.showTemplates(bean.getData());
                } else {
                    view.showError(bean.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                view.showError("获取奖惩信息列表失败");
            }
        });
    }

}
