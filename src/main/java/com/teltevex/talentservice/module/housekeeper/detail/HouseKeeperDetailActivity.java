/*
 * Shows one domestic worker's resume and the actions that can be taken on it. The worker id comes
 * in through the launch intent, and initData builds the helpers and the four lists. The presenter
 * loads the detail and hands it to showDetail, which keeps the bean in houseHolderDetail and fills
 * every view. The call, edit, share, collect, delete and work-status actions all read that stored
 * bean and id, and the presenter's success callbacks post RefreshHouseKeeperList. Snapshot sharing
 * is a round trip: the edit screen is started for result 1001, and the returned id is loaded and
 * shared.
 */
package com.teltevex.talentservice.module.housekeeper.detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.stetho.common.LogUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.CertificationPhotoItem;
import com.teltevex.talentservice.bean.HouseHolderDetailBean;
import com.teltevex.talentservice.bean.WorkStatusEnum;
import com.teltevex.talentservice.bean.WorkTypeListBean;
import com.teltevex.talentservice.bean.event.RefreshHouseKeeperList;
import com.teltevex.talentservice.module.base.BaseMVPActivity;
import com.teltevex.talentservice.module.contract.webview.InsuranceWebActivity;
import com.teltevex.talentservice.module.domestic.evaluate.DomesticTalkActivity;
import com.teltevex.talentservice.module.housekeeper.add.AddHouseKeeperActivity;
import com.teltevex.talentservice.module.widget.AutoDomesticDetailLineView;
import com.teltevex.talentservice.module.widget.AutoDomesticDetailTitleView;
import com.teltevex.talentservice.module.widget.bigimage.RoundImageView;

import app.data.AppPreferences;
import app.belreria.ui.CertificationPhotoAdapter;
import app.belreria.ui.BelreriaPresenter;
import app.belreria.ui.BelreriaView;
import app.belreria.ui.ImageGridAdapter;
import app.belreria.ui.WorkExperienceAdapter;
import app.picker.EnumPickerHolder;
import app.picker.ValueSelectListener;
import app.share.ui.OnOptionSelectListener;
import app.share.ui.ShareDialog;
import app.share.ui.SharePopupWindow;
import app.util.Base64Decoder;
import app.util.CommonUtils;
import app.util.DensityUtils;
import app.util.DesUtils;
import app.util.DialogUtils;
import app.util.StringUtils;
import app.util.ToastUtils;
import org.greenrobot.eventbus.EventBus;
import image.loader.ImageLoader;
import app.util.ui.LoadingDialog;
import widget.image.preview.ImagePreviewBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 家政人才简历详情
 */
@SuppressLint("NonConstantResourceId")
public class HouseKeeperDetailActivity extends BaseMVPActivity<BelreriaPresenter>
        implements OnOptionSelectListener, BelreriaView {
    /**
     * This same list object is given to ImageGridAdapter and to the image preview, and showDetail
     * refills it in place, so a tapped grid position indexes the same URL in the preview.
     */
    public ArrayList<String> workPhotoUrls = new ArrayList<>();
    /**
     * Holds the photo URLs pulled from each CertificationPhotoItem in showDetail, in list order,
     * so a grid position and the preview index point at the same certificate.
     */
    public ArrayList<String> certificateUrls = new ArrayList<>();
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_age)
    public TextView tvAge;
    @BindView(R.id.line_age)
    public View lineAge;
    @BindView(R.id.tv_experience)
    public TextView tvExperience;
    @BindView(R.id.iv_header_img)
    public RoundImageView ivHeaderImg;
    @BindView(R.id.tv_native_place)
    public TextView tvNativePlace;
    @BindView(R.id.line_experience)
    public View lineExperience;
    @BindView(R.id.tv_detail_type)
    public AutoDomesticDetailLineView tvType;
    @BindView(R.id.tv_domestic_Language)
    public AutoDomesticDetailLineView tv_Language;
    @BindView(R.id.tv_education)
    public AutoDomesticDetailLineView tvEducation;
    @BindView(R.id.tv_marital_status)
    public AutoDomesticDetailLineView tvMaritalStatus;
    @BindView(R.id.tv_work_experience)
    public AutoDomesticDetailLineView tvWorkExperience;
    @BindView(R.id.tv_sex)
    public AutoDomesticDetailLineView tvSex;
    @BindView(R.id.tv_live_status)
    public AutoDomesticDetailLineView tvLiveStatus;
    @BindView(R.id.tv_cardID)
    public AutoDomesticDetailLineView tvCardID;
    @BindView(R.id.tv_zodiac)
    public AutoDomesticDetailLineView tvZodiac;
    @BindView(R.id.tv_constellation)
    public AutoDomesticDetailLineView tvConstellation;
    @BindView(R.id.tv_resume_completion)
    public TextView tvResumeCompletion;
    @BindView(R.id.tv_height)
    public AutoDomesticDetailLineView tvHeight;
    @BindView(R.id.tv_weight)
    public AutoDomesticDetailLineView tvWeight;
    @BindView(R.id.tv_blood_type)
    public AutoDomesticDetailLineView tvBloodType;
    @BindView(R.id.tv_religious_belief)
    public AutoDomesticDetailLineView tvReligiousBelief;
    @BindView(R.id.tv_salary_level)
    public AutoDomesticDetailLineView tvSalaryLevel;
    @BindView(R.id.tv_salary_expectation)
    public AutoDomesticDetailLineView tvSalaryExpectation;
    @BindView(R.id.tv_self_introduction)
    public AutoDomesticDetailLineView tvSelfIntroduction;
    @BindView(R.id.tv_professional_skills)
    public AutoDomesticDetailLineView tvProfessionalSkills;
    @BindView(R.id.tv_store)
    public AutoDomesticDetailLineView tvStore;
    @BindView(R.id.tv_nationality_native_place)
    public AutoDomesticDetailLineView tvNationalityNativePlace;
    @BindView(R.id.tv_title_training_experience)
    public AutoDomesticDetailTitleView tvTitleTrainingExperience;
    @BindView(R.id.training_experience_list)
    public RecyclerView trainingExperienceList;
    @BindView(R.id.tv_title_work_experience)
    public AutoDomesticDetailTitleView tvTitleWorkExperience;
    @BindView(R.id.work_experience_list)
    public RecyclerView workExperienceList;
    @BindView(R.id.tv_title_work_photo_list)
    public AutoDomesticDetailTitleView tvTitleWorkPhotoList;
    @BindView(R.id.work_photo_list)
    public RecyclerView workPhotoList;
    @BindView(R.id.tv_title_qualification_certificate_list)
    public AutoDomesticDetailTitleView tvTitleQualificationCertificate_list;
    @BindView(R.id.certificate_photo_list)
    public RecyclerView certificatePhotoList;
    @BindView(R.id.rv_live_status)
    public ImageView rvLiveRequire;
    @BindView(R.id.btn_more)
    public Button btnMore;
    @BindView(R.id.tv_work_status)
    public TextView tvWorkStatus;
    @BindView(R.id.tv_current_address)
    public AutoDomesticDetailLineView tvCurrentAddress;
    @BindView(R.id.tv_current_address_detail)
    public AutoDomesticDetailLineView tvCurrentAddressDetail;
    @BindView(R.id.tv_bottom_comments_remarks)
    public TextView tv_bottom_comments_remarks;
    @BindView(R.id.tv_bottom_editor_resume)
    public TextView tv_bottom_editor_resume;
    @BindView(R.id.tv_bottom_share_resume)
    public TextView tv_bottom_share_resume;
    @BindView(R.id.tv_bottom_make_call)
    public TextView tv_bottom_make_call;
    public ImageGridAdapter workPhotoAdapter;
    public WorkExperienceAdapter workExperienceAdapter;
    public WorkExperienceAdapter trainingExperienceAdapter;
    public CertificationPhotoAdapter certificateAdapter;
    public SharePopupWindow popupWindow;
    public EnumPickerHolder pickerHolder;
    public ShareDialog shareDialog;
    /**
     * Set from the bean in showDetail and overwritten by the picker's chosen label.
     * onWorkStatusUpdated then copies this pending value into the bean and the status label.
     */
    public String workStatus;
    /**
     * Read from the "id" extra that launch puts in the intent, and used as the key for every
     * presenter request on this screen.
     */
    public String houseKeeperId;
    /**
     * Stays null until showDetail receives a non-null bean, which is why most actions check it
     * before use.
     */
    public HouseHolderDetailBean houseHolderDetail;
    /**
     * Set to true when a photo is tapped to open the preview. onNetReconnected consumes it once to
     * skip a reload.
     */
    public boolean photoClicked;


    /**
     * Stores the id under the "id" key, which is the key initData reads back.
     */
    public static void launch(Context context, String houseKeeperId) {
        Intent intent = new Intent(context, HouseKeeperDetailActivity.class);
        intent.putExtra("id", houseKeeperId);
        context.startActivity(intent);
    }

    /**
     * Builds a three-column certificate grid whose layout manager reports no vertical scrolling.
     * The adapter starts with no data and is filled by showDetail through setNewData.
     */
    public final void initCertificateList() {
        certificateAdapter = new CertificationPhotoAdapter(this, null);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        certificatePhotoList.setLayoutManager(gridLayoutManager);
        certificatePhotoList.setAdapter(certificateAdapter);
        certificateAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The flag is raised even when the tapped item has an empty URL, so the next reconnect
            // is skipped either way.
            photoClicked = true;
            String photoUrl = ((CertificationPhotoItem) adapter.getData().get(position)).getPhotoUrl();
            if (!TextUtils.isEmpty(photoUrl)) {
                ImagePreviewBuilder builder = ImagePreviewBuilder.getInstance();
                builder.setContext(this);
                builder.setIndex(position);
                // The preview gets the whole certificateUrls list and starts at the tapped
                // position, so the user can swipe to the other certificates.
                builder.setImageList(certificateUrls);
                builder.setPlaceholder(2131558474);
                builder.start();
            }
        });
    }

    @Override
    public BelreriaPresenter createPresenter() {
        return new BelreriaPresenter(this);
    }

    @Override
    public Object getContentLayout() {
        return 2131427383;
    }

    /**
     * Creates the share dialog and picker only when they are still null, then builds the four
     * lists. The adapters must exist before showDetail calls setNewData on them.
     */
    @Override
    public void initData(Intent intent) {
        initImmersionBar(this);
        setPageTitle("简历");
        houseKeeperId = getIntent().getStringExtra("id");
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this);
        }

        if (pickerHolder == null) {
            pickerHolder = new EnumPickerHolder(this, new ValueSelectListener() {
                @Override
                public void onValueSelected(int code, int type, String value) {
                    // An empty selection is ignored, so workStatus keeps its previous value and no
                    // request is sent.
                    if (TextUtils.isEmpty(value)) {
                        return;
                    }
                    workStatus = value;
                    // The chosen label is turned into its status id by WorkStatusEnum and sent as
                    // a string. The label itself is only applied once onWorkStatusUpdated confirms
                    // the change.
                    int valu = WorkStatusEnum.getStatusId(value);
                    presenter.updateWorkStatus(houseKeeperId, "" + valu);
                }
            });
        }
        initCertificateList();
        initWorkPhotoList();
        initTrainingList();
        initWorkExperienceList();
        initPopupWindow();
    }

    /**
     * Reloads the detail on reconnect unless a photo was just tapped. In that case the flag is
     * cleared and this single reload is skipped.
     */
    @Override
    public void onNetReconnected() {
        super.onNetReconnected();
        if (photoClicked) {
            photoClicked = false;
        } else {
            presenter.loadDetail(houseKeeperId);
        }
    }

    /**
     * The popup is anchored to the more button and created only once. Its item choices come back
     * through onOptionSelected.
     */
    public void initPopupWindow() {
        if (popupWindow == null) {
            popupWindow = new SharePopupWindow(this, btnMore);
            popupWindow.setPopWindowOnItemSelectListener(this);
        }
    }

    /**
     * Builds the training list as a vertical list that does not scroll on its own, using the same
     * adapter type as work experience. Its item click handler does nothing.
     */
    public final void initTrainingList() {
        trainingExperienceAdapter = new WorkExperienceAdapter(null);
        LinearLayoutManager layoutmanage = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        trainingExperienceList.setLayoutManager(layoutmanage);
        trainingExperienceList.setAdapter(trainingExperienceAdapter);
        trainingExperienceAdapter.setOnItemClickListener((adapter, view, position) -> {

        });
    }

    /**
     * Same setup as the training list, for work experience entries. Items are filled by
     * showDetail.
     */
    public final void initWorkExperienceList() {

        workExperienceAdapter = new WorkExperienceAdapter(null);
        LinearLayoutManager layoutmanage = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        workExperienceList.setLayoutManager(layoutmanage);
        workExperienceList.setAdapter(workExperienceAdapter);
        workExperienceAdapter.setOnItemClickListener((adapter, view, position) -> {

        });
    }

    /**
     * The adapter is built directly on workPhotoUrls, and the preview opened on tap uses that same
     * list.
     */
    public final void initWorkPhotoList() {
        workPhotoAdapter = new ImageGridAdapter(this, workPhotoUrls);
        GridLayoutManager layoutmanage = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        workPhotoList.setLayoutManager(layoutmanage);
        workPhotoList.setAdapter(workPhotoAdapter);
        workPhotoAdapter.setOnItemClickListener((adapter, view, position) -> {
            photoClicked = true;
            // The preview opens only when the tapped entry is a non-empty URL, but photoClicked is
            // set before that check.
            if (!TextUtils.isEmpty((String) adapter.getData().get(position))) {
                ImagePreviewBuilder builder = ImagePreviewBuilder.getInstance();
                builder.setContext(this);
                builder.setIndex(position);
                builder.setImageList(workPhotoUrls);
                builder.setPlaceholder(2131558474);
                builder.start();
            }

        });
    }

    /**
     * Builds a share title, a description and a URL from the bean, then opens the share dialog.
     * For example, with name "AB", province "XX省", experience "5年" and five work types, a snapshot
     * share gets title "【A*】t1|t2|t3". Its description is "你好，我叫A*,XX人,5年工作经验,t1,t2,t3,t4,t5".
     */
    public void share(String shareType, HouseHolderDetailBean data) {

        // Returns without sharing if either the dialog or the data is missing.
        if (shareDialog == null || data == null) {
            return;
        }
        String name = data.getName();
        // Only snapshot shares mask the name, keeping its first character followed by "*". A null
        // or empty name is left as it is.
        if (shareType.equals("shareSnapshot") && !TextUtils.isEmpty(name)) {
            name = name.substring(0, 1) + "*";
        }
        StringBuilder shareTitle = new StringBuilder();        //分享时显示的标题
        shareTitle.append("【").append(name).append("】");
        List<WorkTypeListBean> workTypeList = data.getWorkTypeList();
        if (workTypeList != null && workTypeList.size() > 0) {
            int i;
            // The title lists at most three work types separated by "|", with no separator after
            // the last one. The description below lists all of them.
            int maxDisplayCount = Math.min(workTypeList.size(), 3);
            for (i = 0; i < maxDisplayCount; i++) {
                shareTitle.append(workTypeList.get(i).getName());
                if (i != maxDisplayCount - 1) {
                    shareTitle.append("|");
                }
            }
        }
        StringBuilder shareContent = new StringBuilder();
        shareContent.append("你好，我叫" + name);
        if (data.getHouseholdRegisterDto() != null && !TextUtils.isEmpty(data.getHouseholdRegisterDto().getProvinceName())) {
            shareContent.append(",");
            String provinceName = data.getHouseholdRegisterDto().getProvinceName();
            // replace removes every occurrence of these words, not only a trailing one. For
            // example, "XX自治区" becomes "XX".
            provinceName = provinceName.replace("省", "");
            provinceName = provinceName.replace("市", "");
            provinceName = provinceName.replace("自治区", "");
            shareContent.append(provinceName);
            shareContent.append("人");
        }

        if (!TextUtils.isEmpty(data.getExperience())) {
            shareContent.append(",");
            shareContent.append(data.getExperience() + "工作经验");
        }
        if (workTypeList != null && workTypeList.size() > 0) {
            shareContent.append(",");
            for (int i = 0; i < workTypeList.size(); i++) {
                shareContent.append(workTypeList.get(i).getName());
                if (i != workTypeList.size() - 1) {
                    shareContent.append(",");
                }
            }
        }

        String logoUrl = data.getHeadImg();
        int toUid = 72;
        CommonUtils.passThroughText(logoUrl, toUid, toUid);
        // The share type string itself is the base of the URL, for example "belreriaInfo?id=42".
        final String shareUrl = shareType + "?id=" + data.getId();
        if (shareDialog != null) {
            // Snapshot shares carry an explanatory dialog title and no phone. Every other type
            // appends the signed-in user's phone, read from AppPreferences under "user_phone".
            if (shareType.equals("shareSnapshot")) {
                shareDialog.showTitledUrl("分享时,将自动隐藏简历姓名,同时没有水印", shareTitle.toString(), shareContent.toString(), logoUrl, shareUrl);
            } else {
                final String shareUrlWithPhone = shareUrl + "&phone=" + AppPreferences.getInstance().getString("user_phone");
                shareDialog.showTitledUrl("分享", shareTitle.toString(), shareContent.toString(), logoUrl, shareUrlWithPhone);
            }
        }
    }

    /**
     * The annotation decides which views are routed here, and the switch then picks the action by
     * view id.
     */
    @OnClick({2131230908, 2131230902, 2131231985, 2131231984, 2131231982, 2131231981, 2131231983})
    public void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_more:
                showCollectOption();
                break;
            case R.id.share_belreriaInfo:
                String shareType = "belreriaInfo";
                share(shareType, houseHolderDetail);
                break;
            case R.id.tv_bottom_make_call:
                // Calling needs a loaded detail whose edit flag is 1. A null flag does nothing,
                // and any other value shows the no-permission toast.
                if (houseHolderDetail != null) {
                    Integer master = houseHolderDetail.getEditFlag();
                    if (master != null) {
                        if (master == 1) {
                            if (houseHolderDetail != null) {
                                if (!TextUtils.isEmpty(houseHolderDetail.getPhone())) {
                                    String phone = houseHolderDetail.getPhone();
                                    try {
                                        // The stored phone is Base64 text of DES ciphertext: it is
                                        // Base64-decoded, then decrypted, then opened in the
                                        // dialer as a tel: URI. ACTION_DIAL only fills in the
                                        // number and does not place the call.
                                        byte[] result = DesUtils.desDecrypt("YOUR_DES_KEY", Base64Decoder.decodeBase64(phone));
                                        Intent intent = new Intent(Intent.ACTION_DIAL);
                                        // new String(result) decodes the plaintext bytes with the
                                        // platform default charset.
                                        Uri data = Uri.parse("tel:" + (new String(result)));
                                        intent.setData(data);
                                        startActivity(intent);
                                    } catch (Exception e) {
                                        // Any failure while decoding or decrypting is only
                                        // printed, so the user sees nothing happen.
                                        e.printStackTrace();
                                    }
                                } else {
                                    ToastUtils.showShortToast("电话号码为空");
                                }
                            }
                        } else {
                            ToastUtils.showShortToast("暂无权限联系该简历人才人员");
                        }
                    }

                }
                break;
            case R.id.tv_bottom_editor_resume:
                if (houseHolderDetail != null) {
                    // Editing uses the same edit-flag gate as calling, and opens the add screen in
                    // "house_keeper_detail_edit" mode with the loaded bean.
                    Integer master = houseHolderDetail.getEditFlag();
                    if (master != null) {
                        if (master == 1) {
                            AddHouseKeeperActivity.start(this, houseHolderDetail, "house_keeper_detail_edit");
                        } else {
                            ToastUtils.showShortToast(getResources().getString(2131755555));
                        }
                    }
                }
                break;
            case R.id.tv_bottom_comments_remarks:
                //传递人才姓名
                if (houseHolderDetail != null && !TextUtils.isEmpty(houseHolderDetail.getName())) {
                    //传递人才姓名
                    DomesticTalkActivity.launch(this, Integer.parseInt(houseKeeperId), this.houseHolderDetail.getName(), this.houseHolderDetail.getHeadImg());
                } else {
                    ToastUtils.showShortToast("简历的名字为空");
                }
                break;
            case R.id.tv_bottom_share_resume:
                // The credit query page is only opened when an ID card number is present.
                if (houseHolderDetail != null && !TextUtils.isEmpty(houseHolderDetail.getIdCard())) {
                    IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
                    // The status bar height is converted from px to dp and passed to the page
                    // together with the id and whether WeChat is installed.
                    int statusBarHeight = DensityUtils.px2dp(this, DensityUtils.getStatusBarHeight(this));
                    InsuranceWebActivity.launch(this, "https://talent.example/creditInquiry?statusBarHeight="
                                    + statusBarHeight + "&id=" + houseKeeperId + "&isWeiXin=" + api.isWXAppInstalled()
                            , "信用查询"
                            , false
                            , true, 15);
                } else {
                    ToastUtils.showShortToast("请完善简历信息");
                }
                break;

        }
    }

    /**
     * Shows the popup only after the detail has loaded. The label is chosen from the current
     * isCollect value, where 1 means already collected.
     */
    public final void showCollectOption() {
        if (houseHolderDetail == null) {
            return;
        }
        String text = houseHolderDetail.getIsCollect() == 1 ? "取消收藏" : "收藏";
        popupWindow.showWithText(text);
    }

    /**
     * Dismisses the popup first, then acts on the chosen item: delete after confirmation, flip
     * collect, pick a new work status, or start a snapshot share.
     */
    @Override
    public void onOptionSelected(int item) {
        popupWindow.dismiss();
        switch (item) {
            case 3:
                DialogUtils.showConfirmDialog(this, "确认要删除此简历数据吗?删除该数据后将无法恢复", "", "确认", true, new DialogUtils.ConfirmDialogListener() {
                    @Override
                    public void onConfirm() {
                        // The same id is passed as both arguments. On success the presenter calls
                        // onDeleteSuccess.
                        presenter.deleteBelreria(houseKeeperId, houseKeeperId);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case 1:
                // Requests the opposite of the current collect state, and setCollected records the
                // result. This case reads houseHolderDetail without the null check that case 4
                // uses.
                presenter.toggleCollect(houseKeeperId, houseHolderDetail.getIsCollect() == 1 ? false : true);
                break;
            case 2:
                // The picker's choice returns through the ValueSelectListener created in initData.
                pickerHolder.showPicker(0, "更改上户状态", WorkStatusEnum.getStatusList());
                break;
            case 4:
                if (houseHolderDetail != null) {
                    DialogUtils.showConfirmDialog(this, "温馨提示", getResources().getString(2131755211), "确认", true, new DialogUtils.ConfirmDialogListener() {
                        @Override
                        public void onConfirm() {
                            // Request code 1001 must match the check in onActivityResult, which
                            // loads the snapshot the edit screen returns.
                            AddHouseKeeperActivity.startForResult(HouseKeeperDetailActivity.this, houseHolderDetail, "house_keeper_detail_share_snapshot", 1001);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
                break;

        }
    }

    @Override
    public void showLoading() {
        LoadingDialog.show2(this);
    }

    /**
     * The loading dialog is hidden before the toast, so a presenter message does not leave the
     * spinner showing.
     */
    @Override
    public void showToast(String info) {
        hideLoading();
        ToastUtils.showShortToast(info);
    }

    public void hideLoading() {
        LoadingDialog.dismiss();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showDetail(HouseHolderDetailBean belreriaDetail) {
        if (belreriaDetail == null) {
            return;
        }
        houseHolderDetail = belreriaDetail;
        if (!StringUtils.isNullString(belreriaDetail.getHeadImg())) {
            int toUid = 104;
            String headUrlStr = belreriaDetail.getHeadImg();
            CommonUtils.passThroughText(headUrlStr, toUid, toUid);
            ImageLoader.getInstance().loadUrlSized(this, headUrlStr, ivHeaderImg, 8, 2131165340);
        } else {
            // With no head image, an empty URL is still passed so the image loader shows its
            // fallback.
            int toUid = 104;
            CommonUtils.passThroughText("", toUid, toUid);
            ImageLoader.getInstance().loadUrlSized(this, "", ivHeaderImg, 8, 2131165340);
        }
        workStatus = belreriaDetail.getWorkStatus();
        // The status label is only made visible when a status is present, and is otherwise left as
        // the layout set it.
        if (!TextUtils.isEmpty(belreriaDetail.getWorkStatus())) {
            tvWorkStatus.setVisibility(View.VISIBLE);
            tvWorkStatus.setText(belreriaDetail.getWorkStatus());
        }
        tvTitle.setText(belreriaDetail.getName());
        // An age of zero or less hides the age label.
        if (belreriaDetail.getAge() <= 0) {
            tvAge.setVisibility(View.GONE);
        } else {
            tvAge.setVisibility(View.VISIBLE);
            tvAge.setText("" + belreriaDetail.getAge());
        }
        if (!TextUtils.isEmpty(belreriaDetail.getExperience())) {
            lineAge.setVisibility(View.VISIBLE);
            tvExperience.setText(belreriaDetail.getExperience() + "经验");
        } else {
            lineAge.setVisibility(View.GONE);
        }
        // Strips one trailing "省" or "市" from the province and one trailing "市" from the city,
        // treating a missing city as empty. Province "北京市" with city "北京市" gives "北京人", and "河南省"
        // with no city gives "河南人".
        if (belreriaDetail.getHouseholdRegisterDto() != null && !TextUtils.isEmpty(belreriaDetail.getHouseholdRegisterDto().getProvinceName())) {
            String city = belreriaDetail.getHouseholdRegisterDto().getCityName();
            String province = belreriaDetail.getHouseholdRegisterDto().getProvinceName();
            if (province.endsWith("省") || province.endsWith("市")) {
                province = province.substring(0, province.length() - 1);
            }
            if (TextUtils.isEmpty(city)) {
                city = "市";
            }
            if (city.endsWith("市")) {
                city = city.substring(0, city.length() - 1);
            }
            lineExperience.setVisibility(View.VISIBLE);
            // Equal province and city are shown once so municipalities are not repeated.
            if (province.equals(city)) {
                tvNativePlace.setText(province + "人");
            } else {
                tvNativePlace.setText(province + city + "人");
            }
            if (province.equals(city)) {
                // The nationality row combines place and nation, separated by a space.
                tvNationalityNativePlace.setTvContent(province + " " + belreriaDetail.getNation());
            } else {
                tvNationalityNativePlace.setTvContent(province + city + " " + belreriaDetail.getNation());
            }
        } else {
            lineExperience.setVisibility(View.GONE);
            // Without a province, the nationality row shows only the nation.
            String contentValue = belreriaDetail.getNation();
            tvNationalityNativePlace.setTvContent(contentValue);
        }
        tvType.setTvContent(belreriaDetail.getWorkTypeStr());
        tv_Language.setTvContent(belreriaDetail.getLanguageStr());
        tvEducation.setTvContent(belreriaDetail.getWorkerEducation());
        tvMaritalStatus.setTvContent(belreriaDetail.getMaritalStatus());
        tvWorkExperience.setTvContent(belreriaDetail.getExperience());
        tvSex.setTvContent(belreriaDetail.getGender());
        tvLiveStatus.setTvContent(belreriaDetail.getIsHome());
        String idCard = belreriaDetail.getIdCard();
        CommonUtils.passThroughValue(idCard);
        tvCardID.setTvContent(idCard);
        tvZodiac.setTvContent(belreriaDetail.getZodiac());
        tvConstellation.setTvContent(belreriaDetail.getConstellation());
        tvResumeCompletion.setText("简历完善度: " + belreriaDetail.getResumeCompletion() + "%");
        // Height and weight rows appear only for positive values, with the "cm" or "kg" unit
        // added.
        if (belreriaDetail.getHeight() > 0) {
            tvHeight.setVisibility(View.VISIBLE);
            tvHeight.setTvContent(belreriaDetail.getHeight() + "cm");
        } else {
            tvHeight.setVisibility(View.GONE);
        }
        if (belreriaDetail.getWeight() > 0) {
            tvWeight.setVisibility(View.VISIBLE);
            tvWeight.setTvContent(belreriaDetail.getWeight() + "kg");
        } else {
            tvWeight.setVisibility(View.GONE);
        }
        // Blood type is shown with "血" appended, and the row is hidden when the value is empty.
        if (!TextUtils.isEmpty(belreriaDetail.getBloodType())) {
            tvBloodType.setVisibility(View.VISIBLE);
            tvBloodType.setTvContent(belreriaDetail.getBloodType() + "血");
        } else {
            tvBloodType.setVisibility(View.GONE);
        }
        tvReligiousBelief.setTvContent(belreriaDetail.getReligiousFaith());
        // The salary level row needs both a display flag of 1 and a non-empty level name.
        if (belreriaDetail.getIsMoneyLevelDisplay() == 1) {
            if (belreriaDetail.getSalaryLevel() != null && !TextUtils.isEmpty(belreriaDetail.getSalaryLevel().getName())) {
                tvSalaryLevel.setVisibility(View.VISIBLE);
                tvSalaryLevel.setTvContent(belreriaDetail.getSalaryLevel().getName());
            } else {
                tvSalaryLevel.setVisibility(View.GONE);
            }
        } else {
            tvSalaryLevel.setVisibility(View.GONE);
        }
        // With the flag at 1, the expected salary shows as "min-max元", for example "5000-8000元".
        if (belreriaDetail.getIsExpectedSalaryDisplay() == 1) {
            tvSalaryExpectation.setVisibility(View.VISIBLE);
            tvSalaryExpectation.setTvContent(belreriaDetail.getExpectedSalaryMin() + "-" + belreriaDetail.getExpectedSalaryMax() + "元");
        } else {
            tvSalaryExpectation.setVisibility(View.GONE);
        }
        tvSelfIntroduction.setTvContent(belreriaDetail.getBriefIntroduction());
        tvProfessionalSkills.setTvContent(belreriaDetail.getWorkSkillsStr());
        StringBuilder stringBuilder = new StringBuilder();
        if (belreriaDetail.getCurrentAddressCodeDto() != null) {
            String cityName = belreriaDetail.getCurrentAddressCodeDto().getCityName();
            String provinceName = belreriaDetail.getCurrentAddressCodeDto().getProvinceName();
            String areaName = belreriaDetail.getCurrentAddressCodeDto().getAreaName();
            // Province and city are added only when both are non-empty, and the province appears
            // once if the two are equal. The area is added whenever it is present, so "广东省", "深圳市"
            // and "南山区" give "广东省深圳市南山区", with no suffix stripping here.
            if (!TextUtils.isEmpty(cityName) && !TextUtils.isEmpty(provinceName)) {
                if (cityName.equals(provinceName)) {
                    stringBuilder.append(provinceName);
                } else {
                    stringBuilder.append(provinceName);
                    stringBuilder.append(cityName);
                }
            }
            if (!TextUtils.isEmpty(areaName)) {
                stringBuilder.append(areaName);
            }
            tvCurrentAddress.setTvContent(stringBuilder.toString());
        } else {
            // A missing address object hides the row. A present object with empty names shows an
            // empty row.
            tvCurrentAddress.setVisibility(View.GONE);
        }

        // Each section is shown only when its list is non-empty, with the item count in its title.
        // Otherwise the section keeps its layout visibility.
        if (belreriaDetail.getTrainBelreriaExperienceList() != null && belreriaDetail.getTrainBelreriaExperienceList().size() > 0) {
            tvTitleTrainingExperience.setVisibility(View.VISIBLE);
            trainingExperienceList.setVisibility(View.VISIBLE);
            tvTitleTrainingExperience.setTvTitleCount("" + belreriaDetail.getTrainBelreriaExperienceList().size());
            trainingExperienceAdapter.setNewData(belreriaDetail.getTrainBelreriaExperienceList());
        }
        if (belreriaDetail.getBelreriaExperienceList() != null && belreriaDetail.getBelreriaExperienceList().size() > 0) {
            tvTitleWorkExperience.setVisibility(View.VISIBLE);
            workExperienceList.setVisibility(View.VISIBLE);
            tvTitleWorkExperience.setTvTitleCount("" + belreriaDetail.getBelreriaExperienceList().size());
            workExperienceAdapter.setNewData(belreriaDetail.getBelreriaExperienceList());
        }

        if (belreriaDetail.getPhotoList() != null && belreriaDetail.getPhotoList().size() > 0) {
            // The URL list is cleared and refilled rather than replaced, because the adapter and
            // the preview hold this same object.
            workPhotoUrls.clear();
            workPhotoUrls.addAll(belreriaDetail.getPhotoList());
            tvTitleWorkPhotoList.setVisibility(View.VISIBLE);
            workPhotoList.setVisibility(View.VISIBLE);

            tvTitleWorkPhotoList.setTvTitleCount("" + belreriaDetail.getPhotoList().size());
            workPhotoAdapter.setNewData(belreriaDetail.getPhotoList());
        }
        if (belreriaDetail.getCertificationPhotoList() != null && belreriaDetail.getCertificationPhotoList().size() > 0) {
            certificateUrls.clear();
            // Rebuilds the preview URL list from each certificate item, in order, so preview
            // indexes match grid positions.
            for (int i = 0; i < belreriaDetail.getCertificationPhotoList().size(); i++) {
                certificateUrls.add(belreriaDetail.getCertificationPhotoList().get(i).getPhotoUrl());
            }
            tvTitleQualificationCertificate_list.setVisibility(View.VISIBLE);
            certificatePhotoList.setVisibility(View.VISIBLE);
            tvTitleQualificationCertificate_list.setTvTitleCount("" + belreriaDetail.getCertificationPhotoList().size());
            certificateAdapter.setNewData(belreriaDetail.getCertificationPhotoList());
        }
        // Reached only for a non-null bean, so the early return above skips this call.
        hideLoading();
    }

    /**
     * Tells listening lists to refresh, then closes the screen, because the resume no longer
     * exists.
     */
    @Override
    public void onDeleteSuccess() {
        EventBus.getDefault().post(new RefreshHouseKeeperList(true));
        ToastUtils.showShortToast("删除简历成功");
        hideLoading();
        finish();
    }

    @Override
    public void onWorkStatusUpdated() {
        EventBus.getDefault().post(new RefreshHouseKeeperList(false));
        ToastUtils.showShortToast("更改上户状态成功");
        // Applies the picker's label, which was stored in workStatus before the request, to the
        // bean and the label now that the update succeeded.
        houseHolderDetail.setWorkStatus(workStatus);
        tvWorkStatus.setText(workStatus);
        hideLoading();
    }

    @Override
    public void setCollected(boolean isCollect) {
        // Storing 1 or 0 lets the next showCollectOption pick the matching popup label.
        houseHolderDetail.setIsCollect(isCollect ? 1 : 0);
        ToastUtils.showShortToast(isCollect ? "收藏成功" : "取消收藏成功");
        EventBus.getDefault().post(new RefreshHouseKeeperList(true));
        hideLoading();

    }

    /**
     * Called by the presenter after loadSnapshot. It shares the snapshot bean with the masked name
     * and a URL that carries no phone.
     */
    @Override
    public void showSnapshot(HouseHolderDetailBean detailBean) {
        share("shareSnapshot", detailBean);
    }

    /**
     * Acts only on RESULT_OK for request 1001. It reads the snapshot id returned by the edit
     * screen and asks the presenter for it, and the answer arrives in showSnapshot.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (1001 == requestCode) {
                LogUtil.i("----------------------分享快照------------------");
                String id = data.getStringExtra("house_keeper_snapshot_id");
                presenter.loadSnapshot(id);
            }
        }
    }


}
