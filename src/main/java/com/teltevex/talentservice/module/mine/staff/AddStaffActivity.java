/*
 * Screen for adding or editing a staff member: name, phone, owned stores, a normal or disabled
 * status and a list of permission switches, plus optional identity and head photos and a home
 * area. initData builds the switch list from the configured permission enums. It picks add mode
 * (1) or edit mode (2) from whether a staff bean came in the intent, and asks the presenter for
 * details when a user id is present; showStaffDetail then writes them into the form. Store choice
 * goes out through an activity result contract carrying selectedBranchIds, and the returned
 * organisation entries replace those ids. Saving validates the form, turns the switches into
 * permission beans and calls the presenter's add or save; a successful save posts a refresh event
 * and closes the screen.
 */
package com.teltevex.talentservice.module.mine.staff;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.activity.result.ActivityResultLauncher;

import butterknife.BindView;
import butterknife.OnClick;

import app.config.AppConfigManager;
import e.i.a.b.n.staff.StaffEditPresenter;
import e.i.a.b.n.staff.StaffEditView;
import e.i.a.b.n.staff.StaffPermissionAdapter;
import app.picker.AreaPicker;
import app.picker.AreaSelectListener;
import app.util.GlideImageEngine;
import app.util.ui.ActivityUtils;
import app.util.ui.LoadingDialog;
import app.util.PhoneUtils;
import app.util.ToastUtils;
import com.facebook.stetho.common.LogUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.BasicItemInfoEnumsPermissionBean;
import com.teltevex.talentservice.bean.OrganListData;
import com.teltevex.talentservice.bean.SelectedAreaBean;
import com.teltevex.talentservice.bean.StaffDetailBean;
import com.teltevex.talentservice.bean.StaffListItemBean;
import com.teltevex.talentservice.bean.WorkTypeItemBean;
import com.teltevex.talentservice.bean.event.RefreshStaffList;
import com.teltevex.talentservice.module.base.BaseMVPActivity;
import com.teltevex.talentservice.module.customer.add.widget.AutoAddCustomerItemView;

import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;
import androidx.activity.result.contract.ActivityResultContract;
import com.bumptech.glide.Glide;
import org.greenrobot.eventbus.EventBus;

/**
 * 添加员工
 */
public class AddStaffActivity extends BaseMVPActivity<StaffEditPresenter> implements StaffEditView {


    /**
     * Static, so the last picked identity photo list is shared by every instance of this screen
     * and outlives it; wrapIdentityList replaces the reference wholesale.
     */
    private static List<LocalMedia> identityList = new ArrayList<>();
    private static List<LocalMedia> headList = new ArrayList<>();
    /**
     * Path of the identity photo shown in the preview, chosen in MediaResultCallback.onResult.
     */
    public static String identityImagePath;

    public static String headImagePath;

    @BindView(R.id.tv_save)
    public TextView mSaveTv;


    @BindView(R.id.tv_status_normal)
    public TextView mStatusNormalTv;

    //停用
    @BindView(R.id.tv_status_disable)
    public TextView mStatusDisableTv;

    /**
     * Which image slot the open photo picker fills: 1 for identity, 2 for head. onClicked sets it
     * before opening the picker and the callback reads it back.
     */
    public int pickTarget;

    //挂身份证
    @BindView(R.id.iv_identity)
    public ImageView mAddIdentity;

    //头像
    @BindView(R.id.iv_head_img)
    public ImageView mAddHeadImg;

    @BindView(R.id.tv_owned_store)
    public TextView mOwnedStoreTv;


    @BindView(R.id.et_name)
    public EditText mNameEt;

    @BindView(R.id.et_phone)
    public EditText mPhoneEt;

    @BindView(R.id.item_home_address)
    public AutoAddCustomerItemView mHomeAddress;


    //权限相关recyclerView
    @BindView(R.id.rv_permission_list)
    public RecyclerView mCustomSwitchViewListRv;



    //三级区域选择
    public AreaPicker areaPicker;

    /**
     * Code of the picked third-level area, parsed from the picker data; it stays 0 until an area
     * is picked.
     */
    public int areaCode;


    /**
     * Null until a status is chosen, and submitStaff refuses to submit while it is null; setStatus
     * stores only 1 (normal) or 0 (disabled).
     */
    public Integer status;

    /**
     * Registered in the constructor; onClicked launches it with selectedBranchIds to open
     * StoreSelectActivity.
     */
    public ActivityResultLauncher storePicker;

    //用于门店传入参数和返回的集合
    public List<Integer> selectedBranchIds = new ArrayList<>();

    /**
     * Shows workTypes as switches; its check listener writes each change back into workTypes by
     * position.
     */
    public StaffPermissionAdapter workTypeAdapter;

    /**
     * Staff bean passed in the intent; non-null means edit mode, and submitStaff reads its ids
     * when saving.
     */
    public StaffListItemBean staffItem;

    /**
     * 1 for add and 2 for edit; passed to submitStaff as its flag and to the store picker as the
     * flag extra.
     */
    public int mode;

    /**
     * Permission definitions from the app config, the source from which workTypes is built.
     */
    public List<BasicItemInfoEnumsPermissionBean> permissionEnums = new ArrayList<>();

    /**
     * Current switch state for each permission; toPermissionBeans reads it at submit time.
     */
    public List<WorkTypeItemBean> workTypes = new ArrayList<>();


    /**
     * Glide options that show the same failure icon while loading and when loading fails.
     */
    public static RequestOptions buildPlaceholderOptions() {
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.icon_picture_failure);
        options.error(R.mipmap.icon_picture_failure);
        return options;
    }

    /**
     * A null bean opens add mode, and a non-empty id makes initData request the staff details.
     */
    public static void start(Context context, StaffListItemBean bean, String id) {
        Intent intent = new Intent();
        intent.putExtra("staffDetailData", bean);
        intent.putExtra("staffDetailUserId", id);
        intent.setClass(context, AddStaffActivity.class);
        context.startActivity(intent);
    }

    public AddStaffActivity() {
        // Registered in the constructor because the Activity Result API needs registration before
        // the activity starts. A null or empty result leaves the previous store ids and label
        // untouched.
        storePicker = registerForActivityResult(new StoreSelectContract(), result -> {
            LogUtil.i("result==================" + result);
            if(result!=null && result.size()>0) {
                selectedBranchIds = extractBranchIds(result);
                showSelectedStores(result);
            }
        });
    }

    /**
     * 门店选择类
     */
    public class StoreSelectContract extends ActivityResultContract<List<Integer>, List<OrganListData>> {

        @Override
        public Intent createIntent(Context context, List<Integer> input) {
            // Sends the current ids, the mode and, in edit mode, the staff's admin id to the store
            // screen.
            Intent intent = new Intent(AddStaffActivity.this, StoreSelectActivity.class);
            // The cast holds because every list assigned to selectedBranchIds here is created as
            // an ArrayList.
            intent.putIntegerArrayListExtra("input", (ArrayList<Integer>) input);
            intent.putExtra("flag", mode);
            if(staffItem!=null) {
                intent.putExtra("adminId", staffItem.getAdminId());
            }
            return intent;
        }

        @Override
        public List<OrganListData> parseResult(int resultCode, Intent intent) {
            // With no returned intent this gives an empty list; if the intent lacks the list extra
            // it gives null, and the constructor's callback ignores both.
            List<OrganListData> storeList = new ArrayList<>();
            if (intent != null) {
                storeList = (List<OrganListData>) intent.getSerializableExtra("list");
            }
            return storeList;
        }
    }

    //从组织列表中提取Ids
    public final List<Integer> extractBranchIds(List<OrganListData> organListData) {
        // Keeps only entries marked selected, in list order; for example ids 3 (selected), 5 (not)
        // and 7 (selected) give [3, 7].
        List<Integer> branchIds = new ArrayList<>();
        if (organListData.size()>0) {
            for (int i = 0; i < organListData.size(); i++) {
                if (organListData.get(i).isSelect()) {
                    branchIds.add(organListData.get(i).getBranchId());
                }
            }
        }
        return branchIds;
    }

    //从门店列表提取用户所拥有门店Ids
    public final List<Integer> extractStoreBranchIds(List<StaffDetailBean.StaffStore> staffStores) {
        // Takes every store's user branch id with no selection filter, since these are the stores
        // the staff already has.
        List<Integer> branchIds = new ArrayList<>();
        if (staffStores.size()>0) {
            for (int i = 0; i < staffStores.size(); i++) {
                branchIds.add(staffStores.get(i).getUserBranchId());
            }
        }
        return branchIds;
    }


    /**
     * Built once in initData; onClicked shows it for the home address row.
     */
    public final void initAreaPicker() {
        areaPicker = new AreaPicker(this, new AreaSelectListener() {
            @Override
            public void onAreaSelected(int index, SelectedAreaBean data) {
                // Only index 1 is handled, which matches the 1 that onClicked passes to
                // showThreeLevelPicker.
                if (index == 1) {
                    String province = data.getProvinceData().getName();
                    String city = data.getCityData().getName();
                    String area = data.getAreaData().getName();
                    // The text is shown only when province and city are both non-empty; the area
                    // name is appended as it is.
                    if (!TextUtils.isEmpty(province) && !TextUtils.isEmpty(city)) {
                        String showText = province + " " + city + " " + area;
                        mHomeAddress.setTvContent(showText);
                    }
                    // The area code string is parsed as an int, so a non-numeric code throws
                    // NumberFormatException.
                    areaCode = Integer.parseInt(data.getAreaData().getCode());
                }
            }
        });
    }


    /**
     * 将权限开关列表转换成提交用的权限数据
     */
    public final List<StaffDetailBean.PermissionBean> toPermissionBeans(List<WorkTypeItemBean> list) {

        // Builds one bean per switch in list order, with value 1 when checked and 0 otherwise; an
        // empty input gives an empty list.
        List<StaffDetailBean.PermissionBean> permissionBeans = new ArrayList<>();

        if (list.size() == 0) {
            return permissionBeans;
        } else {
            for (int i = 0; i < list.size(); i++) {
                StaffDetailBean.PermissionBean permissionBean = new StaffDetailBean.PermissionBean();
                permissionBean.setKey(list.get(i).getNameKey());
                permissionBean.setValue(list.get(i).isSelect() ? 1 : 0);
                permissionBean.setName(list.get(i).getName());
                permissionBeans.add(permissionBean);
            }
            return permissionBeans;
        }

    }

    /**
     * 展示选中的门店
     */
    public final void showSelectedStores(List<OrganListData> list) {
        // An empty list, or one with nothing selected, puts the pick prompt back on the label.
        if (list.size() > 0) {
            // Names are joined with a newline and no trailing one. For example, A and B render as
            // "A\nB". Only selected entries are listed.
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                if (!list.get(i).isSelect()) {
                    continue;
                }
                if (builder.length() > 0) {
                    builder.append("\n");
                }
                builder.append(list.get(i).getName());
            }
            mOwnedStoreTv.setText(builder.length() > 0 ? builder.toString() : "去选择");
        } else {
            mOwnedStoreTv.setText("去选择");
        }
    }

    /**
     * 展示用户拥有的门店list
     */
    public final void showOwnedStores(List<StaffDetailBean.StaffStore> list) {
        // Joins every store name with newlines and no trailing one; for example stores A, B and C
        // show as three lines. An empty list shows the prompt.
        if (list.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                if (i == (list.size() - 1)) {
                    builder.append(list.get(i).getName());
                } else {
                    builder.append(list.get(i).getName()).append("\n");
                }
            }
            mOwnedStoreTv.setText(builder.toString());
        } else {
            mOwnedStoreTv.setText("请选择");
        }
    }

    /**将屏幕上的权限友好显示名称转换成key和录入状态
     */
    public final List<WorkTypeItemBean> toWorkTypeItems(List<BasicItemInfoEnumsPermissionBean> lis) {
        // Null or empty input yields an empty list, so no permission switches are shown.
        List<WorkTypeItemBean> beans = new ArrayList<>();

        if(lis==null)
            return beans;
        if(lis.size()==0) {
            return beans;
        }
        for(int i = 0;i<lis.size();i++) {
            WorkTypeItemBean bean = new WorkTypeItemBean();
            bean.setNameKey(lis.get(i).getPermissionKey());
            bean.setName(lis.get(i).getName());

            //人员管理 和门店管理 不打勾 其他打勾
            if("ifPersonManagement".equals(lis.get(i).getPermissionKey()) || "ifStoreManagement".equals(lis.get(i).getPermissionKey())) {
                bean.setSelect(false);
            } else {
                bean.setSelect(true);
            }
            beans.add(bean);
        }
        return beans;

    }

    /**
     * 提交员工信息
     */
    public final void submitStaff(int flag) {

        // Checks run in this order and stop at the first failure with a toast: name present, phone
        // present, phone format, at least one store, status chosen.
        String name = mNameEt.getText().toString();
        String phone = mPhoneEt.getText().toString();

        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShortToast("请输入姓名");
            return;
        }

        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShortToast("请输入手机号");
            return;
        } else {
            if (!PhoneUtils.isMobileNumber(phone)) {
                ToastUtils.showShortToast("请输入正确的手机号");
                return;
            }
        }
        if (selectedBranchIds.size() == 0) {
            ToastUtils.showShortToast("请选择所属门店");
            return;
        }
        if (status == null) {
            ToastUtils.showShortToast("请选择门店状态");
            return;
        }

        // Permissions are taken from the current switch states in workTypes.
        List<StaffDetailBean.PermissionBean> li = toPermissionBeans(workTypes);

        // Any flag other than 1 takes the save path, which reads ids from staffItem; edit mode is
        // only set when staffItem is non-null.
        if (flag == 1) {
            presenter.addStaff(li, status, name, phone, selectedBranchIds);
        } else {
            presenter.saveStaff(li, staffItem.getId(), staffItem.getUserId(), staffItem.getAdminId(), status, name, phone, selectedBranchIds);
        }

    }


    @Override
    public StaffEditPresenter createPresenter() {
        return new StaffEditPresenter(this);
    }

    @Override
    public Object getContentLayout() {
        return R.layout.activity_add_staff;
    }

    /**
     * 回显员工详情信息
     */
    public final void fillStaffDetail(StaffDetailBean bean) {

        // Only a non-empty name or phone overwrites the field, so blank values from the server
        // leave what is already typed.
        String userName = bean.getName();
        if (!TextUtils.isEmpty(userName)) {
            mNameEt.setText(userName);
        }

        String phone = bean.getPhone();
        if (!TextUtils.isEmpty(phone)) {
            mPhoneEt.setText(phone);
        }


        // Any status other than 1 is shown and stored as disabled (0).
        if (bean.getStatus() == 1) {
            setStatus(1);
        } else {
            setStatus(0);
        }

        // The owned stores replace both the id list used for submitting and the store label.
        selectedBranchIds = extractStoreBranchIds(bean.getCompanyIdAndNameDtoList());
        showOwnedStores(bean.getCompanyIdAndNameDtoList());

        // The stored permissions set the switches, so saving without touching them keeps them.
        for (StaffDetailBean.PermissionBean permission : bean.getPermissions()) {
            for (WorkTypeItemBean item : workTypes) {
                if (item.getNameKey().equals(permission.getKey())) {
                    item.setSelect(permission.getValue() == 1);
                }
            }
        }
        // Redraws the switches after their selection flags change in place.
        workTypeAdapter.notifyDataSetChanged();

    }


    /**
     * Receives the picker result and shows the first picked image in the slot named by pickTarget.
     */
    public class MediaResultCallback implements OnResultCallbackListener<LocalMedia> {

        public List<LocalMedia> mSelectedList;

        public MediaResultCallback(List<LocalMedia> list) {
            this.mSelectedList = list;
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            // Replaces the list held here; after the wrap call the static identityList or headList
            // also refers to this result.
            this.mSelectedList = result;

            if (getPickTarget(AddStaffActivity.this) == 1) {
                wrapIdentityList(result);

                if (identityList != null && identityList.size() > 0) {
                    // Only the first item is used, matching the picker's limit of one image.
                    LocalMedia item = identityList.get(0);
                    // Each later check overwrites the earlier path, so the compressed path wins
                    // over the cut path, which wins over the original.
                    setIdentityImagePath(item.getPath());
                    if (item.isCut()) {
                        setIdentityImagePath(item.getCutPath());
                    }
                    if (item.isCompressed()) {
                        setIdentityImagePath(item.getCompressPath());
                    }

                    Glide.with(AddStaffActivity.this).load(getIdentityImagePath()).apply(buildPlaceholderOptions()).into(mAddIdentity);
                }
            } else if (getPickTarget(AddStaffActivity.this) == 2) {
                wrapHeadList(result);

                if (headList != null && headList.size() > 0) {
                    LocalMedia item = headList.get(0);
                    // Same priority as for the identity image: compressed over cut over original.
                    setHeadImagePath(item.getPath());
                    if (item.isCut()) {
                        setHeadImagePath(item.getCutPath());
                    }
                    if (item.isCompressed()) {
                        setHeadImagePath(item.getCompressPath());
                    }

                    Glide.with(AddStaffActivity.this).load(getHeadImagePath()).apply(buildPlaceholderOptions()).into(mAddHeadImg);
                }
            }
        }

        @Override
        public void onCancel() {
            // On cancel, an entry with the same file name as the one getPlaceholderMedia builds is
            // added to the list given to the constructor.
            LocalMedia localMedia = new LocalMedia();
            localMedia.setFileName("R.id");
            mSelectedList.add(localMedia);
        }


    }

    /**
     * 选择结果转换
     */
    public static List<LocalMedia> wrapIdentityList(List<LocalMedia> list) {
        // Replaces the static reference with the given list instead of copying into it.
        identityList = list;
        return identityList;
    }


    public static List<LocalMedia> wrapHeadList(List<LocalMedia> list) {
        headList = list;
        return headList;
    }


    @Override
    public void showLoading() {
        LoadingDialog.show(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismiss();
    }

    @Override
    public void showToast(String message) {
        ToastUtils.showShortToast(message);
    }

    @Override
    public void onSaveSuccess() {
        // The posted event tells subscribers that the staff list changed, then the screen closes.
        RefreshStaffList refresh = new RefreshStaffList();
        EventBus.getDefault().post(refresh);
        finish();
    }

    /**
     * A one-item list whose entry has only a file name set; it becomes the callback's starting
     * list.
     */
    public final List<LocalMedia> getPlaceholderMedia() {
        List<LocalMedia> list = new ArrayList<>();
        LocalMedia localMedia = new LocalMedia();
        localMedia.setFileName("R.id");
        list.add(localMedia);
        return list;
    }
    public final void openPhotoPicker(List<LocalMedia> data) {
        // Opens a gallery for exactly one image, with the camera allowed, compression on and
        // cropping off; the result goes to a new MediaResultCallback.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideImageEngine.getInstance())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(1)
                .previewImage(false)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .synOrAsy(true)
                .withAspectRatio(1, 1)
                .hideBottomControls(true)
                .isGif(false)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(true)
                .minimumCompressSize(100)
                .forResult(new MediaResultCallback(data));
    }


    @Override
    public void initData(Intent intent) {

        ActivityUtils.setStatusBar(this, false, true, R.color.white);

        // Set to the add title first, then set again once the mode is known.
        setHeaderTitle("添加员工",true);

        // Must be read before toWorkTypeItems so that the permission switches are built from the
        // configured permissions.
        permissionEnums = AppConfigManager.getInstance().getConfig().getPermissionEnum();

        String userID = intent.getStringExtra("staffDetailUserId");

        staffItem = (StaffListItemBean) intent.getSerializableExtra("staffDetailData");

        //获取员工权限
        workTypes = toWorkTypeItems(permissionEnums);
        // The mode depends only on whether a staff bean came in the intent, not on the user id
        // extra.
        if (staffItem != null) {
            setHeaderTitle("员工详情",true);
            mode = 2; //编辑
        } else {
            setHeaderTitle("添加员工",true);
            mode = 1; //添加
        }

        //初始化三级联动区域选择器
        initAreaPicker();

        //初始化员工权限adapter
        workTypeAdapter = new StaffPermissionAdapter(this, null);
        mCustomSwitchViewListRv.setLayoutManager(new LinearLayoutManager(this));
        mCustomSwitchViewListRv.setAdapter(workTypeAdapter);
        // The position indexes straight into workTypes. This only holds because the adapter is
        // given that same list below.
        workTypeAdapter.setOnCheckedChangeListener(new StaffPermissionAdapter.PermissionCheckListener() {
            @Override
            public void onCheckedChanged(boolean isCheck, int position) {
                workTypes.get(position).setSelect(isCheck);
            }
        });

        // fillStaffDetail changes flags inside workTypes, the same list the adapter receives
        // below.
        if(!TextUtils.isEmpty(userID)) {
            presenter.loadStaffDetail(userID);
        }
        workTypeAdapter.setNewData(workTypes);

    }


    @Override
    public void showStaffDetail(StaffDetailBean staffDetailBean) {

        // A null detail leaves the form as initData built it.
        if(staffDetailBean!=null) {
            //处理回显
            fillStaffDetail(staffDetailBean);
        }

    }

    @OnClick
    public void onClicked(View v) {

        // Clicks arrive here through the listeners set in AddStaffActivity_ViewBinding.
        int id = v.getId();
        if (id == R.id.iv_identity) {
            // pickTarget has to be set before the picker opens, because the callback reads it to
            // choose the image slot.
            pickTarget = 1;
            openPhotoPicker(getPlaceholderMedia());

        } else if (id == R.id.iv_head_img) {
            pickTarget = 2;
            openPhotoPicker(getPlaceholderMedia());

        } else if (id == R.id.tv_owned_store) {
            storePicker.launch(selectedBranchIds);
        } else if (id == R.id.item_home_address) {
            areaPicker.showThreeLevelPicker(1, "选择家庭住址");
        } else if (id == R.id.tv_status_normal) {
            setStatus(1);
        } else if (id == R.id.tv_status_disable) {
            setStatus(0);
        } else if (id == R.id.tv_save) {
            submitStaff(mode);

        }
    }


    public static String getIdentityImagePath() {
        return identityImagePath;
    }

    public static String setIdentityImagePath(String identityImagePath) {
        AddStaffActivity.identityImagePath = identityImagePath;
        return AddStaffActivity.identityImagePath;
    }

    public static String getHeadImagePath() {
        return headImagePath;
    }

    public static String setHeadImagePath(String headImagePath) {
        AddStaffActivity.headImagePath = headImagePath;
        return AddStaffActivity.headImagePath;
    }

    /**
     * Static accessors take the activity as a parameter and read or write its instance fields.
     */
    public static int getMode(AddStaffActivity activity) {
        return activity.mode;
    }

    public static StaffListItemBean getStaffItem(AddStaffActivity activity) {
        return activity.staffItem;
    }

    public static int getPickTarget(AddStaffActivity activity) {
        return activity.pickTarget;
    }

    public static List getWorkTypes(AddStaffActivity activity) {
        return activity.workTypes;
    }

    /**
     * Stores the code on the given activity and returns it.
     */
    public static int setAreaCode(AddStaffActivity activity, int areaCode) {
        activity.areaCode = areaCode;
        return activity.areaCode;
    }

    /**
     * Only 1 and 0 are stored; any other value highlights neither option and leaves status as it
     * was.
     */
    public final void setStatus(int status) {
        if (status == 1) {
            this.status = status;
            mStatusNormalTv.setBackgroundResource(R.drawable.bg_ee5a); //正常
            mStatusNormalTv.setTextColor(getResources().getColor(R.color.bg_blue));
            mStatusDisableTv.setTextColor(getResources().getColor(R.color.item_text));
            mStatusDisableTv.setBackgroundResource(R.drawable.bg_white_ee5a);

        } else if (status == 0) {
            this.status = status;
            mStatusNormalTv.setBackgroundResource(R.drawable.bg_white_ee5a);
            mStatusDisableTv.setBackgroundResource(R.drawable.bg_ee5a); //停用
            mStatusDisableTv.setTextColor(getResources().getColor(R.color.bg_blue));
            mStatusNormalTv.setTextColor(getResources().getColor(R.color.item_text));
        } else {
            mStatusNormalTv.setBackgroundResource(R.drawable.bg_white_ee5a);
            mStatusDisableTv.setBackgroundResource(R.drawable.bg_white_ee5a);
            mStatusNormalTv.setTextColor(getResources().getColor(R.color.item_text));
            mStatusDisableTv.setTextColor(getResources().getColor(R.color.item_text));
        }
    }

}
