/*
 * Requests one page of contract templates filtered by fixed status and type values, and passes the
 * result to the TemplateView. The presenter builds the filter map, and TemplateRequest puts the
 * page into the URL and sends the map as a JSON body. A response flagged as a success goes to
 * showTemplates. A response that is not a success sends its message to showError, and a network
 * failure sends fixed text to showError.
 */
package app.contract.template;

import com.teltevex.talentservice.bean.BaseBean;
import com.teltevex.talentservice.bean.GaldeVelListBean;

import java.util.HashMap;

import app.net.request.ApiCallback;
import app.ui.base2.BasePresenter;

public class TemplatePresenter extends BasePresenter<TemplateView> {
    public TemplateRequest request;

    public TemplatePresenter(TemplateView view) {
        attachView(view);
        request = new TemplateRequest();
    }

    public void loadRecommendedTemplates(int pageNum) {
        // A new map is built on every call, so each request sends the same two filter entries.
        HashMap<String, String> params = new HashMap<>();
        params.put("status", "1");
        params.put("type", "1");
        // The whole GaldeVelListBean page object is passed to the view, not just its item list.
        request.findTemplatesByCondition(pageNum, params, new ApiCallback<BaseBean<GaldeVelListBean>>() {
            @Override
            public void onFailure(Exception e) {
                view.showError("获取奖惩信息列表失败");
            }

            @Override
            public void onSuccess(BaseBean<GaldeVelListBean> bean) {
                if (bean.isSuccess()) {
                    view.showTemplates(bean.getData());
                } else {
                    view.showError(bean.getMessage());
                }
            }
        });
    }
}
