/*
 * Hosts three template tabs in a ViewPager for one contract and starts template use for it. launch
 * passes the contract id, and initData stores it, builds the tabs and wires the pager to the
 * sliding tab strip. When setContractNo is called with a template number, the number is kept and
 * the presenter is asked to use that template for the contract. The presenter's answer comes back
 * through showContractTemplate, which opens the contract detail screen with the template's uuid,
 * the contract id and the kept number.
 */
package com.teltevex.talentservice.module.contract.template;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.UseContractTemplateBean;
import com.teltevex.talentservice.module.base.BaseMVPActivity;
import com.teltevex.talentservice.module.contract.checkpdf.CheckContractDetailActivity;
import com.teltevex.talentservice.module.contract.template.custom.CustomTemplateFragment;
import com.teltevex.talentservice.module.contract.template.numbers.NumbersTemplateFragment;
import com.teltevex.talentservice.module.contract.template.recommended.GaldeVelFragment;

import contract.ContractPresenter;
import contract.ContractView;

import app.util.ToastUtils;
import app.util.ui.ActivityUtils;
import app.util.ui.LoadingDialog;
import app.ui.base2.BaseMvpFragment;
import profile.adapter.ProfilePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 合同模版
 */
@SuppressLint("NonConstantResourceId")
public class ContractTemplateActivity extends BaseMVPActivity<ContractPresenter> implements ContractView {
    @BindView(R.id.home_orders_stl)
    public SlidingTabLayout mHouseKeeperStl;
    @BindView(R.id.contract_template_vp)
    public ViewPager mContractTemplateVp;
    /**
     * Set from the "contract_id" extra in initData; null if the launcher did not put that extra.
     */
    public String contractId;
    public ProfilePagerAdapter adapter;
    /**
     * titles and fragments are parallel lists: index i holds the label and the page of the same
     * tab, so they must always be added in pairs.
     */
    public List<String> titles;
    public List<BaseMvpFragment> fragments;
    public int currentTab = 0;//默认展示第一个

    /**
     * Written by setContractNo before the presenter call, so that showContractTemplate can pass it
     * on.
     */
    public String contractNo;

    public static void launch(Context context, String contractId) {
        Intent intent = new Intent();
        intent.setClass(context, ContractTemplateActivity.class);
        intent.putExtra("contract_id", contractId);
        context.startActivity(intent);
    }

    /**
     * Needs loadTabs to have run first, since the adapter takes both lists as they stand.
     */
    public final void setupViewPager() {
        adapter = new ProfilePagerAdapter(getSupportFragmentManager());
        adapter.setData(titles, fragments);
        mContractTemplateVp.setAdapter(adapter);
        // With three pages, a limit of 2 keeps every page alive: from the first page, the pages at
        // distance 1 and 2 both stay, so switching tabs does not destroy a fragment's view.
        mContractTemplateVp.setOffscreenPageLimit(2);
        mHouseKeeperStl.setViewPager(mContractTemplateVp);
        mHouseKeeperStl.setCurrentTab(currentTab);
        mHouseKeeperStl.setOnTabSelectListener(new OnTabSelectListener() {

            @Override
            public void onTabSelect(int position) {
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    public final void loadTabs() {
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        titles.add("推荐模板");
        fragments.add(GaldeVelFragment.newInstance());
        titles.add("定制模板");
        fragments.add(CustomTemplateFragment.newInstance());
        titles.add("余额份数");
        fragments.add(NumbersTemplateFragment.newInstance());
    }

    @Override
    public ContractPresenter createPresenter() {
        return new ContractPresenter(this);
    }

    @Override
    public Object getContentLayout() {
        return 2131427380;
    }

    @Override
    public void initData(Intent intent) {
        ActivityUtils.setupWindow(this, false, true, 2131034485);
        setHeaderTitle(getResources().getString(2131755506), true);
        contractId = intent.getStringExtra("contract_id");
        // Tabs are built before the pager is set up; reversing these two calls would hand the
        // adapter null lists.
        loadTabs();
        setupViewPager();
    }

    @Override
    public void showContractTemplate(UseContractTemplateBean data) {
        CheckContractDetailActivity.launch(this, data.getUuid(), contractId, 1, contractNo);
    }

    @Override
    public void showLoading() {
        LoadingDialog.show2(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismiss();
    }

    @Override
    public void showError(String errorMessage) {
        ToastUtils.showShortToast(errorMessage);
    }

    /**
     * The number is stored before the request because the presenter's result callback reads
     * contractNo when it opens the detail screen.
     */
    public void setContractNo(String templateNo) {
        this.contractNo = templateNo;
        presenter.useTemplate(contractId,templateNo);
    }
}
