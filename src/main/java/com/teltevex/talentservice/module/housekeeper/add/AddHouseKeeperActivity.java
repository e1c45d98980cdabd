/*
 * Hosts a five-tab form for adding or editing a housekeeper record, with a sliding tab strip bound
 * to a view pager. Startup loads reference data through the presenter in a chain of callbacks that
 * each store their result in AppConfigManager, and only the last callback builds the fragments and
 * the pager. Moving forward between tabs is gated by per-tab checks in the presenter. submitAll
 * gathers a bean from every fragment for the presenter, and the save result closes the screen.
 */
package com.teltevex.talentservice.module.housekeeper.add;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.AddBaseInfoEnumsBean;
import com.teltevex.talentservice.bean.ChooseItemBean;
import com.teltevex.talentservice.bean.HouseHolderDetailBean;
import com.teltevex.talentservice.bean.HouseKeeperSaveResultBean;
import com.teltevex.talentservice.bean.IdentityBean;
import com.teltevex.talentservice.bean.JobsBean;
import com.teltevex.talentservice.bean.ManpowerBean;
import com.teltevex.talentservice.bean.PersonalBean;
import com.teltevex.talentservice.bean.PhotoBean;
import com.teltevex.talentservice.bean.WorkTypeItemBean;
import com.teltevex.talentservice.bean.event.RefreshHouseKeeperList;
import com.teltevex.talentservice.module.base.BaseMVPActivity;
import com.teltevex.talentservice.module.housekeeper.add.identity.IdentityFragment;
import com.teltevex.talentservice.module.housekeeper.add.jobs.JobsFragment;
import com.teltevex.talentservice.module.housekeeper.add.manpower.ManpowerFragment;
import com.teltevex.talentservice.module.housekeeper.add.personal.PersonalFragment;
import com.teltevex.talentservice.module.housekeeper.add.photo.view.PhotoFragment;

import app.config.AppConfigManager;
import profile.view.ProfileView;
import profile.adapter.ProfilePagerAdapter;
import e.i.a.b.i.a.addedit.AddOrEditPresenter;
import app.util.ToastUtils;
import com.flyco.tablayout.listener.OnTabSelectListener;
import org.greenrobot.eventbus.EventBus;
import app.ui.base2.BaseMvpFragment;
import app.util.ui.ActivityUtils;
import app.util.ui.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class AddHouseKeeperActivity extends BaseMVPActivity<AddOrEditPresenter>
        implements ProfileView {

    @BindView(R.id.stl_house_keeper)
    public SlidingTabLayout mHouseKeeperStl;
    @BindView(R.id.vp_house_keeper)
    public ViewPager mHouseKeeperVp;

    public ProfilePagerAdapter pagerAdapter;
    public List<String> titles;
    /**
     * Fragments by fixed index: 0 identity, 1 photo, 2 jobs, 3 personal, 4 manpower. The bean
     * getters cast by these indexes, so the order in initFragments must not change. The list is
     * null until initFragments runs.
     */
    public List<BaseMvpFragment> fragments;
    /**
     * Index of the last tab the listener accepted; the forward-validation loop starts from here.
     */
    public int currentTab = 0;

    /**
     * Null when adding; a non-null value from the intent switches the header to the edit title.
     */
    public HouseHolderDetailBean houseHolderDetail;
    /**
     * Read from the intent; it decides how showSaveResult reports a save and is also what
     * getInputText returns.
     */
    public String source;

    public HouseHolderDetailBean getHouseHolderDetail() {
        return houseHolderDetail;
    }

    public IdentityBean getIdentityBean() {
        // Valid only after initFragments has run, otherwise fragments is null; the cast relies on
        // index 0 holding the IdentityFragment, and the other getters rely on their indexes the
        // same way.
        IdentityFragment identityFragment = (IdentityFragment) fragments.get(0);
        IdentityBean identityBean = identityFragment.buildIdentityBean();
        return identityBean;
    }


    public JobsBean getJobsBean() {
        JobsFragment jobsFragment = (JobsFragment) fragments.get(2);
        JobsBean jobsBean = jobsFragment.buildJobsBean();
        return jobsBean;
    }

    public ManpowerBean getManpowerBean() {
        ManpowerFragment manpowerFragment = (ManpowerFragment) fragments.get(4);
        ManpowerBean manpowerBean = manpowerFragment.buildManpowerBean();
        return manpowerBean;
    }

    public PersonalBean getPersonalBean() {
        PersonalFragment personalFragment = (PersonalFragment) fragments.get(3);
        PersonalBean personalBean = personalFragment.buildPersonalBean();
        return personalBean;
    }

    public PhotoBean getPhotoBean() {
        PhotoFragment photoFragment = (PhotoFragment) fragments.get(1);
        PhotoBean photoBean = photoFragment.buildPhotoBean();
        return photoBean;
    }

    public String getSource() {
        return source;
    }


    /**
     * Both launchers write the same two extras that initData reads back, with the bean read
     * through getSerializableExtra.
     */
    public static void start(Context context,HouseHolderDetailBean houseHolderDetailBean, String source){
        Intent intent = new Intent();
        intent.putExtra("detailData",houseHolderDetailBean);
        intent.putExtra("house_keeper_edit_source",source);
        intent.setClass(context, AddHouseKeeperActivity.class);
        context.startActivity(intent);
    }

    /**
     * Result-returning variant: showSaveResult sets RESULT_OK with the snapshot id only when
     * source is the share-snapshot value.
     */
    public static void startForResult(Activity activity,HouseHolderDetailBean houseHolderDetailBean, String source,int code){
        Intent intent = new Intent();
        intent.putExtra("detailData",houseHolderDetailBean);
        intent.putExtra("house_keeper_edit_source",source);
        intent.setClass(activity, AddHouseKeeperActivity.class);
        activity.startActivityForResult(intent,code);
    }

    @Override
    public Object getContentLayout() {
        return R.layout.activity_add_house_keeper;
    }

    @Override
    public void initData(Intent intent) {
        ActivityUtils.setStatusBar(this,false,true,R.color.white);

        houseHolderDetail = (HouseHolderDetailBean) intent.getSerializableExtra("detailData");
        source = intent.getStringExtra("house_keeper_edit_source");
        setSource(source);
        if (houseHolderDetail != null) {
            setHeaderTitle(getResources().getString(R.string.edit_house_keeper), true);
        } else {
            setHeaderTitle(getResources().getString(R.string.add_house_keeper), true);
        }

        // Starts the reference-data chain: showEnums requests work categories, showWorkTypes
        // requests work types, and showOtherWorkTypes finally builds the tabs, so no fragment
        // exists until that last callback.
        presenter.loadBaseInfoEnums();
        presenter.loadChooseItems();
    }


    @Override
    public AddOrEditPresenter createPresenter() {
        return new AddOrEditPresenter(this);
    }


    @Override
    public void showChooseItems(List<ChooseItemBean> chooseItems) {
        AppConfigManager.getInstance().setChooseItems(chooseItems);;

    }

    @Override
    public void showEnums(AddBaseInfoEnumsBean enums) {
        AppConfigManager.getInstance().setEnums(enums);
        presenter.loadWorkCategories();
    }

    @Override
    public void showWorkTypes(List<WorkTypeItemBean> workTypes) {
        AppConfigManager.getInstance().setWorkTypes(workTypes);
        presenter.loadWorkTypes();
    }

    @Override
    public void showOtherWorkTypes(List<WorkTypeItemBean> otherWorkTypes) {
        AppConfigManager.getInstance().setOtherWorkTypes(otherWorkTypes);
        // Last link of the loading chain: fragments and pager are created only here, after all
        // reference data has been stored.
        hideLoading();
        initFragments();
        setupViewPager();
    }

    public final void setupViewPager() {
        pagerAdapter = new ProfilePagerAdapter(getSupportFragmentManager());
        pagerAdapter.setData(titles, fragments);
        mHouseKeeperVp.setAdapter(pagerAdapter);
        // A limit of 5 with five pages keeps every fragment alive, so the bean getters can read
        // any tab, not just the visible one and its neighbours.
        mHouseKeeperVp.setOffscreenPageLimit(5);

        mHouseKeeperStl.setViewPager(mHouseKeeperVp);
        mHouseKeeperStl.setCurrentTab(currentTab);

        mHouseKeeperStl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                Log.i("AddHouseKeeperActitivy", "position====" + position);
                // Backward moves are never checked. Example: from tab 0, tapping tab 3 runs
                // checkIdentity, checkPhotos and checkJobs in turn; if checkPhotos returns true
                // the strip is set to tab 1 and the method returns before currentTab changes.
                if (position > currentTab) {

                    // Moving forward: every skipped tab must pass validation, else stay on the first failing one
                    for (int i = currentTab; i < position; i++) {
                        // Only indexes 0 to 3 can occur, since i stays below position and position
                        // is at most 4, so the manpower tab is never checked here; a true result
                        // from a check means that tab failed.
                        switch (i) {
                            case 0: {
                                IdentityBean identityBean = getIdentityBean();
                                if (presenter.checkIdentity(identityBean)) {
                                    mHouseKeeperStl.setCurrentTab(i);
                                    return;
                                }
                            }
                            break;
                            case 1: {
                                PhotoBean photoBean = getPhotoBean();
                                if (presenter.checkPhotos(photoBean)) {
                                    mHouseKeeperStl.setCurrentTab(i);
                                    return;
                                }
                            }
                            break;
                            case 2: {
                                JobsBean jobsBean = getJobsBean();
                                if (presenter.checkJobs(jobsBean)) {
                                    mHouseKeeperStl.setCurrentTab(i);
                                    return;
                                }
                            }
                            break;
                            case 3: {
                                PersonalBean personalBean = getPersonalBean();
                                if (presenter.checkPersonal(personalBean)) {
                                    mHouseKeeperStl.setCurrentTab(i);
                                    return;
                                }
                            }
                            break;
                        }
                    }
                }
                // Reached when moving backward, when reselecting, or when every skipped tab
                // passed.
                currentTab = position;
            }

            @Override
            public void onTabReselect(int position) {
                Log.i("AddHouseKeeperActitivy", "onTabReselect====position====" + position);
            }
        });
    }


    /**
     * Titles and fragments are appended in pairs so each title lines up with the fragment at the
     * same index.
     */
    public final void initFragments() {
        titles = new ArrayList<>();
        fragments = new ArrayList<>();

        titles.add("身份");
        fragments.add(IdentityFragment.newInstance(1));

        titles.add("照片");
        fragments.add(PhotoFragment.newInstance(2));

        titles.add("求职信息");
        fragments.add(JobsFragment.newInstance(3));

        titles.add("个人资料");
        fragments.add(PersonalFragment.newInstance(4));

        titles.add("人力");
        fragments.add(ManpowerFragment.newInstance(5));
    }

    public void selectNextTab() {
        // The next tab comes from the pager's visible item, not from currentTab, and the new index
        // is also stored in currentTab; for example, on page 2 it selects and records 3.
        mHouseKeeperStl.setCurrentTab(currentTab = mHouseKeeperVp.getCurrentItem() + 1);
    }

    public void submitAll() {
        // Collects beans from all five tabs, including manpower, which the tab listener never
        // checks, and passes them together to the presenter.
        IdentityBean identityBean = getIdentityBean();
        String phone = identityBean.getPhone();
        String userName = identityBean.getName();

        JobsBean jobsBean = getJobsBean();
        PersonalBean personalBean = getPersonalBean();
        ManpowerBean manpowerBean = getManpowerBean();
        PhotoBean photoBean = getPhotoBean();

        presenter.fillHouseKeeperInfo(identityBean, jobsBean, personalBean, manpowerBean, photoBean);
    }

    @Override
    public String getInputText() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public void showSaveResult(HouseKeeperSaveResultBean saveResultBean) {
        // Closes the loading dialog before any branch, and every branch ends with finish.
        hideLoading();
        if (!TextUtils.isEmpty(source)) {
            // Only the share-snapshot source returns the saved id as a string to the caller via
            // RESULT_OK, with no toast; an empty or other source shows a toast and posts a
            // RefreshHouseKeeperList event instead.
            if (source.equals("house_keeper_detail_share_snapshot")) {
                Intent intent = new Intent();
                intent.putExtra("house_keeper_snapshot_id", saveResultBean.getId()+"");
                setResult(RESULT_OK, intent);
            } else {
                ToastUtils.showShortToast("保存成功");
                EventBus.getDefault().post(new RefreshHouseKeeperList(true));
            }
        } else {
            ToastUtils.showShortToast("保存成功");
            EventBus.getDefault().post(new RefreshHouseKeeperList(true));
        }
        finish();
    }

    @Override
    public void showError(String reason) {
        // Dismisses the loading dialog so an error does not leave it showing, then displays the
        // reason.
        hideLoading();
        ToastUtils.showNewToast(this, reason);
    }

    @Override
    public void showLoading() {
        LoadingDialog.show2(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismiss();
    }
}
