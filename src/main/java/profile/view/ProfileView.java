/*
 * Callbacks for a profile screen: enum options, work-type lists, choice items and a save result
 * are pushed into the view, while getInputText lets a presenter pull the user's current text from
 * it.
 */
package profile.view;

import app.ui.base2.MvpView;

import com.teltevex.talentservice.bean.AddBaseInfoEnumsBean;
import com.teltevex.talentservice.bean.ChooseItemBean;
import com.teltevex.talentservice.bean.HouseKeeperSaveResultBean;
import com.teltevex.talentservice.bean.WorkTypeItemBean;

import java.util.List;

public interface ProfileView extends MvpView {
    void showEnums(AddBaseInfoEnumsBean data);
    void showWorkTypes(List<WorkTypeItemBean> workTypes);
    void showSaveResult(HouseKeeperSaveResultBean data);
    void showChooseItems(List<ChooseItemBean> data);
    void showOtherWorkTypes(List<WorkTypeItemBean> data);

    String getInputText();

    void showLoading();
    void hideLoading();
    void showError(String err);
}
