package app.view.belreria;

import com.teltevex.talentservice.bean.AddBaseInfoEnumsBean;
import com.teltevex.talentservice.bean.WorkTypeItemBean;

import java.util.List;

import app.ui.base2.MvpView;

/**
 * Receives data loaded by BelreriaPresenter. Only successful responses reach these methods.
 */
public interface BelreriaView extends MvpView {

    /**
     * 显示基础信息
     */
    public void showBaseInfo(AddBaseInfoEnumsBean data);

    /**
     * 显示家政员工作类别列表
     */
    public void showWorkTypes(List<WorkTypeItemBean> data);

}
