/*
 * Displays one contract's details. bindContractDetail copies fields from a ContractDetailBean into
 * labelled rows, hiding each optional row whose value is empty, null or not positive. It then
 * appends rows parsed from the bean's custom-content JSON and, on request, loads its photo list.
 * initExtras must run before the other instance methods, since it builds the header helper, photo
 * manager and signed-contract adapter they use. showSignContracts switches between an explanation
 * panel and the list of electronic contracts, and tapping a list item opens that contract using
 * the id of the detail stored by bindContractDetail.
 */
package com.teltevex.talentservice.module.contract.detail.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.luck.picture.lib.entity.LocalMedia;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.AddContractCustomContentBean;
import com.teltevex.talentservice.bean.ContractDetailBean;
import com.teltevex.talentservice.bean.ElectronicContractListBean;
import com.teltevex.talentservice.module.contract.checkpdf.CheckContractDetailActivity;
import com.teltevex.talentservice.module.contract.explain.view.ContractInfoExplainActivity;
import com.teltevex.talentservice.module.widget.AutoDetailHorizontalView;

import contract.adapter.ElectronicContractAdapter;
import contract.view.ContractDetailHeader;
import contract.view.ImagePickerListener;
import contract.view.ImagePickerManager;
import org.greenrobot.eventbus.EventBus;
import app.ui.base2.BaseFragment;
import app.util.ClientHolder;
import app.util.DateUtils;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class ContractFragment extends BaseFragment {

    @BindView(R.id.llPersonnelInfo)
    public LinearLayout llPersonnelInfo;

    @BindView(R.id.mPhotoImgRv)
    public RecyclerView mPhotoImgRv;

    @BindView(R.id.createNameTime)
    public TextView createNameTime;
    @BindView(R.id.tvCustomerName)
    public AutoDetailHorizontalView tvCustomerName;
    @BindView(R.id.tvHouseKeeperName)
    public AutoDetailHorizontalView tvHouseKeeperName;
    @BindView(R.id.tvCustomerTel)
    public AutoDetailHorizontalView tvCustomerTel;
    @BindView(R.id.tvContractStyle)
    public AutoDetailHorizontalView tvContractStyle;
    @BindView(R.id.tvContractDate)
    public AutoDetailHorizontalView tvContractDate;
    @BindView(R.id.tvHouseKeeperPay)
    public AutoDetailHorizontalView tvHouseKeeperPay;
    @BindView(R.id.tvCustomerPay)
    public AutoDetailHorizontalView tvCustomerPay;
    @BindView(R.id.tvMark)
    public AutoDetailHorizontalView tvMark;
    @BindView(R.id.tvDeposit)
    public AutoDetailHorizontalView tvDeposit;
    @BindView(R.id.tvScheduledBalance)
    public AutoDetailHorizontalView tvScheduledBalance;
    @BindView(R.id.tvAccommodation)
    public AutoDetailHorizontalView tvAccommodation;
    @BindView(R.id.tvPayrollDate)
    public AutoDetailHorizontalView tvPayrollDate;
    @BindView(R.id.tv_housekeeping_service_fee)
    public AutoDetailHorizontalView tvHousekeepingServiceFee;
    @BindView(R.id.tvHouseKeeperWorksDays)
    public AutoDetailHorizontalView tvHouseKeeperWorksDays;
    @BindView(R.id.tvExpectedDateChildbirth)
    public AutoDetailHorizontalView tvExpectedDateChildbirth;
    @BindView(R.id.tvCustomTerms)
    public AutoDetailHorizontalView tvCustomTerms;
    @BindView(R.id.contractBasicInfoLl)
    public LinearLayout contractBasicInfoLl;
    @BindView(R.id.ll_contract_info_explain)
    public LinearLayout llContractInfoExplain;
    @BindView(R.id.rl_contract_explain)
    public RelativeLayout rlContractExplain;
    @BindView(R.id.tv_contract_explain_content)
    public TextView tvContractExplainContent;
    @BindView(R.id.addSignContractList)
    public RecyclerView addSignContractList;


    /**
     * Fills the llPersonnelInfo header from a bound detail; it is created in initExtras.
     */
    public ContractDetailHeader personnelInfoHelper;
    /**
     * Shows contract photos in mPhotoImgRv; it is null until initExtras, and setContractPhotos
     * checks for that.
     */
    public ImagePickerManager photoManager;

    /**
     * Starts with no items; showSignContracts fills it, and tapping an item opens the matching
     * contract.
     */
    public ElectronicContractAdapter signContractAdapter;

    /**
     * Last detail passed to bindContractDetail, or null before the first call; the item-click
     * handler reads its id.
     */
    public ContractDetailBean contractDetail;


    /**
     * A new fragment for each detail screen, since a fragment can belong to one activity only.
     */
    public static ContractFragment getInstance() {
        return new ContractFragment();
    }


    /**
     * Builds the helpers and wires the lists; it uses the bound views, so view binding must
     * already have happened when this runs.
     */
    @Override
    public void initExtras(Bundle savedInstanceState) {
        super.initExtras(savedInstanceState);
        personnelInfoHelper = new ContractDetailHeader(getActivity(), llPersonnelInfo);
        photoManager = new ImagePickerManager(getActivity(), mPhotoImgRv);
        // Passing null starts the adapter with no items.
        signContractAdapter = new ElectronicContractAdapter( null);
        addSignContractList.setLayoutManager(new LinearLayoutManager(getActivity()));
        addSignContractList.setAdapter(signContractAdapter);
        // This manager replaces the one set just above and reports that it cannot scroll
        // vertically, so the list does not scroll by itself and vertical drags are left to the
        // surrounding layout.
        addSignContractList.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        signContractAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                // The position indexes the adapter's current data, which showSignContracts sets to
                // ElectronicContractListBean items.
                ElectronicContractListBean electronicContractListBean = (ElectronicContractListBean) adapter.getData().get(position);
                // Needs bindContractDetail to have run first, because the contract id comes from
                // the stored detail; the numeric ids are turned into strings by concatenation.
                CheckContractDetailActivity.launch(
                        getContext(),
                        electronicContractListBean.getUuid(),
                        "" + getContractDetail(ContractFragment.this).getId(),
                        electronicContractListBean.getStatus(),
                        "" + electronicContractListBean.getTemplateId()
                );
            }
        });


        String allContent = getResources().getString(R.string.electronic_contract_info_explain_content);
        // replaceAll treats clickContent as a regular expression, so every match of it in
        // allContent gets wrapped in an orange font tag.
        String clickContent = getResources().getString(R.string.electronic_contract_info_explain_click_content);

        // Highlight the clickable phrase inside the explanation text
        String clickHTML = allContent.replaceAll(clickContent, "<font color=\"#FF7F00\">" + clickContent + "</>");
        // Html.fromHtml turns that markup into styled text, so only the matched phrase is
        // coloured.
        tvContractExplainContent.setText(Html.fromHtml(clickHTML));
    }

    /**
     * Hands the picked media to the photo manager, which uses their real file paths; initExtras
     * must have run.
     */
    public void setSelectedPhotos(List<LocalMedia> selectedPhotos) {
        photoManager.setMediaWithRealPaths(selectedPhotos);
    }

    /**
     * Parses a JSON object holding a content list and appends one key/value row per item to
     * contractBasicInfoLl. A null or empty string, a parse failure (which also shows a short
     * toast) or a missing list adds nothing. Rows are never removed, so a second call appends a
     * second set. For a list of two items, two rows are added after the fixed rows.
     */
    public void addCustomContentViews(String jsonContent) {
        if (TextUtils.isEmpty(jsonContent)) {
            return;
        }

        ArrayList<AddContractCustomContentBean.CustomContentItemBean> beanList = new ArrayList<>();
        AddContractCustomContentBean addContractCustomContentBean = null;

        // Parsing exceptions are caught so bad JSON only leaves the bean null, which the check
        // below turns into an early return.
        try {
            addContractCustomContentBean =
                    ClientHolder.getClient().fromJson(jsonContent, AddContractCustomContentBean.class);

        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShortToast("自定义内容数据解析异常");
        }
        if (addContractCustomContentBean == null || addContractCustomContentBean.getContentlist() == null) {
            return;
        }
        for (int i = 0; i < addContractCustomContentBean.getContentlist().size(); i++) {
            AddContractCustomContentBean.CustomContentItemBean bean = addContractCustomContentBean.getContentlist().get(i);

            // Inflated with a null parent and attachToRoot false, so the row joins the screen only
            // through addView below.
            View customContentView = LayoutInflater.from(getContext())
                    .inflate(R.layout.item_auto_detail_horizontal_view_1_1_lines, null, false);
            AutoDetailHorizontalView customContentInfoView =
                    customContentView.findViewById(R.id.autoDetailHorizontalView);
            customContentInfoView.setTitleAndContent(bean.getKey(), bean.getValue());

            contractBasicInfoLl.addView(customContentView);
        }
    }

    /**
     * Installs the listener only when the photo manager exists and has none yet. Later calls with
     * another listener are ignored, and before initExtras the call does nothing.
     */
    public void setContractPhotos(ImagePickerListener localPhotosListener) {
        if (photoManager != null && photoManager.getListener() == null) {
            photoManager.setListener(localPhotosListener);
        }
    }


    /**
     * Bound to the explanation row by the binding class; the id check keeps other views passed
     * here from opening the explanation screen.
     */
    @OnClick(R.id.ll_contract_info_explain)
    public void onButtonClick(View view) {
        if (view.getId() == R.id.ll_contract_info_explain) {
            ContractInfoExplainActivity.start(getActivity());
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.contract_fragment_case_contract;
    }

    /**
     * Detaches the fragment from the default EventBus when its view is torn down.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Copies the detail into the views and keeps it for the item-click handler. Required rows are
     * always set. Each optional row is shown only when its value is present (non-empty text, or a
     * non-null positive number) and is set to GONE otherwise, so rebinding a different contract
     * hides rows the new one lacks.
     */
    @SuppressLint("SetTextI18n")
    public void bindContractDetail(ContractDetailBean contractDetailBean, boolean checkLocal) {
        this.contractDetail = contractDetailBean;
        personnelInfoHelper.bindDetail(contractDetailBean);

        // Shows the creator name and creation time separated by a space, or nothing when the name
        // is empty, even if a time exists.
        createNameTime.setText(TextUtils.isEmpty(contractDetailBean.getCreateUserName()) ? ""
                : contractDetailBean.getCreateUserName() +" "+ contractDetailBean.getCreateTime());
        tvCustomerName.setContent(contractDetailBean.getCustomerName());
        tvHouseKeeperName.setContent(contractDetailBean.getBelreriaName());
        tvCustomerTel.setContent(contractDetailBean.getCustomerPhone());
        tvContractStyle.setContent(contractDetailBean.getTypeStr());
        // Both ends of the period go through DateUtils.normalizeDate and are joined by a fixed
        // separator word.
        tvContractDate.setContent(
                DateUtils.normalizeDate(contractDetailBean.getStartTime())
                        + " 至 "
                        + DateUtils.normalizeDate(contractDetailBean.getEndTime()));
        // Salary and customer charge are always shown, with a unit suffix appended to the raw
        // value and no number formatting.
        tvHouseKeeperPay.setContent(contractDetailBean.getBelreriaSalary() + "元");
        tvCustomerPay.setContent(contractDetailBean.getCustomerServiceCharge() + "元");

        if (!TextUtils.isEmpty(contractDetailBean.getRemark())) {
            tvMark.setContent(contractDetailBean.getRemark());
            tvMark.setVisibility(View.VISIBLE);
        }else{
            tvMark.setVisibility(View.GONE);
        }

        if (contractDetailBean.getDeposit() > 0) {
            tvDeposit.setContent(contractDetailBean.getDeposit() + "元");
            tvDeposit.setVisibility(View.VISIBLE);
        } else {
            tvDeposit.setVisibility(View.GONE);
        }
        if (contractDetailBean.getFinalPayment() > 0) {
            tvScheduledBalance.setContent(contractDetailBean.getFinalPayment() + "元");
            tvScheduledBalance.setVisibility(View.VISIBLE);
        } else {
            tvScheduledBalance.setVisibility(View.GONE);
        }
        // Codes 1, 2 and 3 each pick one of three fixed labels. Any other positive code still
        // shows the row but leaves whatever text it had before. Null or zero hides the row.
        if(contractDetailBean.getCanLiveHome()!=null&&contractDetailBean.getCanLiveHome().intValue()>0){
            if(contractDetailBean.getCanLiveHome().intValue()==1){
                tvAccommodation.setContent("提供住宿");
            }else if(contractDetailBean.getCanLiveHome().intValue()==2){
                tvAccommodation.setContent("不提供住宿");
            }else if(contractDetailBean.getCanLiveHome().intValue()==3){
                tvAccommodation.setContent("均可");
            }
            tvAccommodation.setVisibility(View.VISIBLE);
        }else{
            tvAccommodation.setVisibility(View.GONE);
        }
        // The value is shown with a day suffix; for example, 15 is shown as 15 plus that suffix.
        if(contractDetailBean.getPayDay()!=null&&contractDetailBean.getPayDay().intValue()>0){
            tvPayrollDate.setContent(contractDetailBean.getPayDay()+"日");
            tvPayrollDate.setVisibility(View.VISIBLE);
        }else{
            tvPayrollDate.setVisibility(View.GONE);
        }

        // The same count is labelled as days when the work type is 0 and as hours when it is 1;
        // for example, 8 with type 1 shows as 8 plus the hour suffix. Other types show the row
        // with its previous title and text.
        if(contractDetailBean.getWorkDays() !=null && contractDetailBean.getWorkDays().intValue()>0){
            if(contractDetailBean.getContractWorkType().intValue()==0){
                tvHouseKeeperWorksDays.setLeftTitle("工作天数");
                tvHouseKeeperWorksDays.setContent(""+contractDetailBean.getWorkDays()+"日");
            }else if(contractDetailBean.getContractWorkType().intValue()==1){
                tvHouseKeeperWorksDays.setLeftTitle("工作小时数");
                tvHouseKeeperWorksDays.setContent(""+contractDetailBean.getWorkDays()+"小时");
            }
            tvHouseKeeperWorksDays.setVisibility(View.VISIBLE);
        }else{
            tvHouseKeeperWorksDays.setVisibility(View.GONE);
        }
        // The service charge is a nullable number; a null or non-positive value hides the row.
        if(contractDetailBean.getBelreriaServiceCharge() != null  && contractDetailBean.getBelreriaServiceCharge() > 0){
            tvHousekeepingServiceFee.setContent(""+contractDetailBean.getBelreriaServiceCharge() + "元");
            tvHousekeepingServiceFee.setVisibility(View.VISIBLE);
        }else{
            tvHousekeepingServiceFee.setVisibility(View.GONE);
        }
        // The due date uses DateUtils.normalizeDateLoose rather than the normalizeDate used for
        // the contract period.
        if (!TextUtils.isEmpty(contractDetailBean.getDueDate())) {
            tvExpectedDateChildbirth.setContent(DateUtils.normalizeDateLoose(contractDetailBean.getDueDate()));
            tvExpectedDateChildbirth.setVisibility(View.VISIBLE);
        } else {
            tvExpectedDateChildbirth.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(contractDetailBean.getClause())) {
            tvCustomTerms.setContent(contractDetailBean.getClause());
            tvCustomTerms.setVisibility(View.VISIBLE);
        } else {
            tvCustomTerms.setVisibility(View.GONE);
        }

        // Custom rows come after the fixed rows, and because they are only appended, each rebind
        // adds them again.
        addCustomContentViews(contractDetailBean.getSelfDefineContent());
        // The bean's photos are loaded only when checkLocal is true; otherwise the photo manager
        // keeps what it already holds.
        if (checkLocal) {
            photoManager.setImagePaths(contractDetailBean.getContractPhotoList());
        }

    }

    /**
     * Static accessor for the stored detail; it returns null until bindContractDetail has run on
     * that fragment.
     */
    public static ContractDetailBean getContractDetail(ContractFragment contractFragment) {
        return contractFragment.contractDetail;
    }

    /**
     * A non-null, non-empty list hides both explanation views and shows the list with these items.
     * A null or empty list does the reverse and leaves the adapter's previous items in place but
     * hidden.
     */
    public void showSignContracts(List<ElectronicContractListBean> electronicContractLists) {
        if (electronicContractLists != null && electronicContractLists.size() > 0) {
            llContractInfoExplain.setVisibility(View.GONE);
            rlContractExplain.setVisibility(View.GONE);
            addSignContractList.setVisibility(View.VISIBLE);
            signContractAdapter.setList(electronicContractLists);

        } else {
            llContractInfoExplain.setVisibility(View.VISIBLE);
            rlContractExplain.setVisibility(View.VISIBLE);
            addSignContractList.setVisibility(View.GONE);
        }
    }

}
