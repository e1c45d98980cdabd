/*
 * Screen for filing a complaint about a housekeeper under a contract. start() passes the contract
 * and housekeeper ids as extras; initData reads them back, fills the category selector from the
 * app's configured complaint enums and attaches a watcher that caps the remark text and shows its
 * length. The selector callback stores the chosen category in complainInfo, and the save button
 * runs submitComplaint, which builds a CommentInfo from that choice, the remark, both ids and the
 * current user's head image and nickname, then hands it to the presenter. The presenter reports
 * back through the CommentView methods for loading, errors and success.
 */
package com.teltevex.talentservice.module.contract.complaint;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.BasicItemInfoEnumsBean;
import com.teltevex.talentservice.bean.CommentInfo;
import com.teltevex.talentservice.bean.WorkTypeItemBean;
import com.teltevex.talentservice.module.base.BaseMVPActivity;
import com.teltevex.talentservice.module.widget.MultiPleSelectBlockCustomView;

import app.config.AppConfigManager;
import app.comment.mvp.CommentPresenter;
import app.comment.mvp.CommentView;
import app.util.ToastUtils;
import app.util.ui.ActivityUtils;
import app.util.ui.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加投诉页面
 */
@SuppressLint("NonConstantResourceId")
public class AddComplaintActivity extends BaseMVPActivity<CommentPresenter> implements CommentView {
    @BindView(R.id.contract_remark_ll)
    public LinearLayout mContractRemarkLl;
    @BindView(R.id.re_marks_et)
    public EditText mReMarksEt;
    @BindView(R.id.mark_left_num)
    public TextView marksLeftNum;
    @BindView(R.id.block_sb)
    public MultiPleSelectBlockCustomView mBlockSb;

    /**
     * Created once in initData and filled again on every submit, so a retry after an error reuses
     * the same object with fresh values.
     */
    public CommentInfo commentInfo;

    /**
     * 合同id
     **/
    public int contractId;

    /**
     * 员工id
     **/
    public int houseKeeperId;

    /**
     * 投诉类型
     **/
    public String complainInfo;

    /**
     * 输入文字最大长度
     */
    public int maxLength = 200;

    /**
     * Both ids travel as extras under the keys initData reads back, so a key changed here must be
     * changed there too.
     */
    public static void start(Context context, int contractId, int houseKeeperId) {
        Intent intent = new Intent();
        intent.setClass(context, AddComplaintActivity.class);
        intent.putExtra("contract_id", contractId);
        intent.putExtra("house_keeper_id", houseKeeperId);
        context.startActivity(intent);
    }


    @Override
    public CommentPresenter createPresenter() {
        return new CommentPresenter(this);
    }

    @Override
    public Object getContentLayout() {
        return R.layout.activity_add_combomplaint;
    }

    @Override
    public void initData(Intent intent) {
        ActivityUtils.setStatusBar(this, false, true, R.color.white);
        // A missing extra leaves the id at -1, and that value is then sent unchanged on submit.
        contractId = intent.getIntExtra("contract_id", -1);
        houseKeeperId = intent.getIntExtra("house_keeper_id", -1);
        setHeaderTitle("添加投诉", true);
        commentInfo = new CommentInfo();
        // 监听输入文字变化
        setupRemarksWatcher();
        // The selector lists the categories in the order the config returns them; until the user
        // picks one, complainInfo stays null and is submitted as null.
        List<BasicItemInfoEnumsBean> complaintEnumBeanList = AppConfigManager.getInstance().getBasicItemInfo()
                .getComplaintEnum();
        mBlockSb.populate(convertToWorkTypeItems(complaintEnumBeanList), this, (parentIndex, childIndex, value) -> complainInfo = value);
        mBlockSb.setTitle("投诉家政员");
    }

    /**
     * 提交投诉
     */
    public final void submitComplaint() {
        // The ref id carries the housekeeper and the source id the contract; type, ref type,
        // source type and evaluate flag are fixed numbers set on every call.
        commentInfo.setType(1);
        commentInfo.setComplainInfo(complainInfo);                                                      // 投诉信息
        String complaintNote = mReMarksEt.getText().toString();
        commentInfo.setRemarkContent(complaintNote);                                                    // 投诉内容
        commentInfo.setRefType(1);
        commentInfo.setRefId(houseKeeperId);
        commentInfo.setUserHead(AppConfigManager.getInstance().getUserInfo().getHeadImage());
        commentInfo.setUserName(AppConfigManager.getInstance().getUserInfo().getNickname());
        commentInfo.setSourceId(contractId);
        commentInfo.setSourceType(1);
        commentInfo.setEvaluateFlag(2);
        // The result comes back through onSaveSuccess or showError; nothing here checks that a
        // category or remark was entered first.
        presenter.submitComment(commentInfo);
    }

    /**
     * 监听输入文字变化
     */
    public final void setupRemarksWatcher() {
        mReMarksEt.addTextChangedListener(new TextWatcher() {
            // Holds the text passed to the latest onTextChanged, which afterTextChanged reads to
            // decide whether to trim.
            private CharSequence lastText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                lastText = s;
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable e) {
                int length = getMaxLength();
                int mLeft = e.length();
                // The counter is written before any trimming; when setText below puts the trimmed
                // text back, the watcher runs again and rewrites it with the capped length.
                marksLeftNum.setText(e.length() + "/" + getMaxLength());
                int selectionEnd = mReMarksEt.getSelectionEnd();
                // Once the text is over the limit, the excess just before the cursor (or at the end) is removed
                // and the cursor moves to the end. Typing a 201st character at the end leaves 200.
                if (lastText.length() > getMaxLength()) {
                    int excess = e.length() - getMaxLength();
                    // Example: with 200 characters and the cursor at 50, pasting 5 gives 205
                    // characters and selectionEnd 55, so excess is 5 and deleteStart 50, removing
                    // exactly the pasted text. When the cursor sits before the excess count, the
                    // cut is taken from the end instead.
                    int deleteStart = selectionEnd >= excess ? selectionEnd - excess : getMaxLength();
                    e.delete(deleteStart, deleteStart + excess);
                    mReMarksEt.setText(e);
                    mReMarksEt.setSelection(e.length());
                }
            }
        });
    }

    /**
     * 输入文字最大长度
     */
    private int getMaxLength() {
        return maxLength;
    }

    /**
     * Copies each enum's code into the item id and its name into the item name, keeping the order;
     * an empty list gives an empty result.
     */
    public final List<WorkTypeItemBean> convertToWorkTypeItems(List<BasicItemInfoEnumsBean> enumList) {
        List<WorkTypeItemBean> workTypeItemList = new ArrayList<>();
        for (int i = 0; i < enumList.size(); i++) {
            WorkTypeItemBean item = new WorkTypeItemBean();
            item.setId(enumList.get(i).getCode());
            item.setName(enumList.get(i).getName());
            workTypeItemList.add(item);
        }
        return workTypeItemList;
    }

    @Override
    public void onSaveSuccess() {
        // Closes the screen only after the presenter reports the save succeeded; on error the
        // screen stays open with its input.
        ToastUtils.showShortToast("投诉已成功");
        finish();
    }

    @Override
    public void showLoading() {
        LoadingDialog.show2(this);
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShortToast(msg);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismiss();
    }

    /**
     * Both clicks arrive through the generated view binding, which wraps them in debouncing
     * listeners.
     */
    @OnClick({R.id.cancel_action, R.id.save_tv})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_action:
                onBackPressed();
                break;
            case R.id.save_tv:
                submitComplaint();
                break;
        }
    }
}
