/*
 * Collects the images for a housekeeper record taken from AddHouseKeeperActivity: a head image, a
 * credit authorization image, three image grids and a certificate grid. initExtras builds the
 * certificate list, loads the record, then builds each grid with a trailing add tile. Picked
 * images travel through the picture selector into the *Media lists, while existing server URLs
 * stay in the *Urls lists. Certificates are uploaded through the presenter and land in
 * showUploadResult. The helper listener classes and PictureResultCallback change the fragment's
 * public lists directly, and buildPhotoBean gathers both sides for the activity.
 */
package com.teltevex.talentservice.module.housekeeper.add.photo.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.stetho.common.LogUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.CertificationPhotoItem;
import com.teltevex.talentservice.bean.HouseHolderDetailBean;
import com.teltevex.talentservice.bean.PhotoBean;
import com.teltevex.talentservice.module.housekeeper.add.AddHouseKeeperActivity;
import com.teltevex.talentservice.module.widget.bigimage.RoundImageView;

import profile.adapter.PhotoAdapter;
import app.belreria.certphoto.CertificationPhotoAdapter;
import e.i.a.b.i.a.h.presenter.UploadPresenter;
import e.i.a.b.i.a.h.view.UploadView;
import app.util.CertificateDialog;
import app.util.ClickThrottle;
import app.util.GlideImageEngine;
import app.util.StringUtils;
import app.util.ToastUtils;
import app.ui.base2.LazyLoadFragment;
import app.util.ui.LoadingDialog;
import image.loader.ImageLoader;
import widget.image.preview.ImagePreviewBuilder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PhotoFragment extends LazyLoadFragment<UploadPresenter> implements UploadView {
    @BindView(R.id.medical_report_img_rv)
    public RecyclerView mMedicalReportImgRv;
    @BindView(R.id.credit_enquiry_iv)
    public RoundImageView mCreditEnquiryIv;
    @BindView(R.id.questionnaire_img_rv)
    public RecyclerView mQuestionnaireImgRv;
    @BindView(R.id.photo_img_rv)
    public RecyclerView mPhotoImgRv;
    @BindView(R.id.head_iv)
    public RoundImageView mHeadIv;
    @BindView(R.id.certificate_img_rv)
    public RecyclerView mCertificateImgRv;
    @BindView(R.id.save_tv)
    public TextView mSaveTv;
    /**
     * Images picked in this session are replaced wholesale by picker results, and buildPhotoBean
     * filters them before handing them on.
     */
    public List<LocalMedia> medicalReportMedia = new ArrayList<>();//体检报告
    public List<LocalMedia> creditAuthorizationMedia = new ArrayList<>();//征信授权
    public List<LocalMedia> questionnaireMedia = new ArrayList<>();//问卷
    public List<LocalMedia> photoMedia = new ArrayList<>();//照片
    public List<LocalMedia> headMedia = new ArrayList<>();//头像
    /**
     * Scratch list, cleared and refilled on every grid preview tap.
     */
    public List<String> previewUrls = new ArrayList<>();
    /**
     * Existing URLs from the loaded record; ImageDeleteCallback removes entries at the index of a
     * deleted grid tile.
     */
    public List<String> medicalReportUrls = new ArrayList<>();//体检报告
    public List<String> creditAuthorizationUrls = new ArrayList<>();//征信授权
    public List<String> questionnaireUrls = new ArrayList<>();//问卷
    public List<String> photoUrls = new ArrayList<>();//照片
    /**
     * Shown by certificateAdapter; once loadHouseKeeperData runs, it ends with an add tile whose
     * file name is "add_img" and whose photo URL is empty.
     */
    public List<CertificationPhotoItem> certificationItems = new ArrayList<>();//证书
    public List<String> certificatePreviewUrls = new ArrayList<>();
    /**
     * Single sample image shown when the credit authorization image is tapped.
     */
    public List<String> attorneySampleUrls  = Arrays.asList("https://downloads.example/h5/creditInquiry/attorney.png");
    public String headImgUrl;//头像
    public String creditEnquiryImgUrl;//征信授权
    /**
     * Created in loadHouseKeeperData and reused for both adding and editing certificates.
     */
    public CertificateDialog inputDialog;
    /**
     * Set just before each certificate upload so that showUploadResult knows whether to insert or
     * replace; it stays null until the first submit.
     */
    public String operateType;//操作类型  1:为新增类型   2:为修改类型
    public String certificationName;//证书名称
    /**
     * Index that showUploadResult replaces when operateType is "2".
     */
    public int certificationPosition;//证书所在position
    public CertificationPhotoAdapter certificateAdapter;//证书适配器

    /**
     * Stores the id in the arguments bundle under the key "id".
     */
    public static PhotoFragment newInstance(int id) {
        Bundle args = new Bundle();
        args.putInt("id", id);
        PhotoFragment currentFragment = new PhotoFragment();
        currentFragment.setArguments(args);
        return currentFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_photo;
    }

    @Override
    public void initExtras(Bundle extras) {
        // The order matters: initCertificateList must create certificateAdapter before
        // loadHouseKeeperData calls setNewInstance on it, and loadHouseKeeperData must swap in the
        // record's URL lists before the grids are built from them.
        super.initExtras(extras);
        initCertificateList();
        loadHouseKeeperData();
        setupMediaGrid(mMedicalReportImgRv, buildMediaList(medicalReportUrls), 101);
        setupMediaGrid(mQuestionnaireImgRv, buildMediaList(questionnaireUrls), 102);
        setupMediaGrid(mPhotoImgRv, buildMediaList(photoUrls), 103);
    }

    /**
     * 过滤不需要上传的图片
     */
    public final List<LocalMedia> filterLocalMedia(List<LocalMedia> localMediaList) {
        // Keeps only items with a non-empty path. This drops the add tile, because no path is set
        // on it here; picker results stored in the *Media lists carry an appended add tile that
        // this removes.
        List<LocalMedia> localMediaFilter = new ArrayList<LocalMedia>();

        for (int i = 0; i < localMediaList.size(); i++) {
            if (!TextUtils.isEmpty(localMediaList.get(i).getPath())) {
                localMediaFilter.add(localMediaList.get(i));
            }
        }

        return localMediaFilter;
    }

    /**
     * 过滤不需要上传的证书
     */
    public final List<CertificationPhotoItem> filterCertificationPhotos(List<CertificationPhotoItem> certificationItems) {
        // Keeps entries with a photo URL, so the "add_img" tile and its empty URL are excluded.
        List<CertificationPhotoItem> certificationLocalFilter = new ArrayList<CertificationPhotoItem>();

        for (int i = 0; i < certificationItems.size(); i++) {
            if (!TextUtils.isEmpty(certificationItems.get(i).getPhotoUrl())) {
                certificationLocalFilter.add(certificationItems.get(i));
            }
        }

        return certificationLocalFilter;
    }

    /**
     * 初始化证书列表
     */
    public final void initCertificateList() {
        // Starts with no data; loadHouseKeeperData supplies the list.
        certificateAdapter = new CertificationPhotoAdapter(getContext(), null);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mCertificateImgRv.setLayoutManager(gridLayoutManager);
        mCertificateImgRv.setAdapter(certificateAdapter);
        // Tapping the add tile opens the upload dialog, and tapping any tile with a photo opens a
        // preview.
        certificateAdapter.setOnItemClickListener((adapter, view, position) -> {
            CertificationPhotoItem certificationPhotoItem = (CertificationPhotoItem) adapter.getData().get(position);
            if (!TextUtils.isEmpty(certificationPhotoItem.getFileName())) {
                if ("add_img".equals(certificationPhotoItem.getFileName())) {
                    // The count includes the add tile. With 9 certificates the list holds 10
                    // entries and is refused; 8 certificates plus the tile (9) still allow one
                    // more.
                    if (certificationItems.size() > 9) {
                        ToastUtils.showShortToast("最多只能上传9张照片");
                        return;
                    }
                    inputDialog.showDialog(getActivity(), "上传证书", "请输入证书名字(限50字)", "确认", "", "", true, new CertificateDialog.DialogCallback() {
                        @Override
                        public void onSubmit(List<LocalMedia> selectedList, String certificateName) {
                            // Sets the fields that showUploadResult reads, so the uploaded image
                            // is inserted before the add tile.
                            if(ClickThrottle.isClickAllowed()) {
                                operateType = "1";
                                presenter.uploadImages(selectedList);
                                certificationName = certificateName;
                            }
                        }

                        @Override
                        public void onDelete() {

                        }
                    });

                }
            }
            if (!TextUtils.isEmpty(certificationPhotoItem.getPhotoUrl())) {
                // The preview list skips the add tile, and because that tile is last, the tapped
                // adapter position also indexes the preview list.
                certificatePreviewUrls.clear();
                for (int i = 0; i < certificationItems.size(); i++) {
                    if (!certificationItems.get(i).getFileName().equals("add_img")) {
                        certificatePreviewUrls.add(certificationItems.get(i).getPhotoUrl());
                    }
                }
                ImagePreviewBuilder.getInstance()
                        .setContext(getActivity())
                        .setIndex(position)
                        .setImageList(certificatePreviewUrls)
                        .setPlaceholder(R.mipmap.places_holder)
                        .start();
            }
        });

        // Child-view taps go to edit and delete handling in CertificateItemClick.
        certificateAdapter.setOnItemChildClickListener(new CertificateItemClick(this));

    }

    /**
     * 获取外部页面实体对象
     */
    public final void loadHouseKeeperData() {
        inputDialog = new CertificateDialog();
        // The cast fails if this fragment is hosted by any other activity.
        HouseHolderDetailBean houseKeeper = ((AddHouseKeeperActivity) getActivity()).getHouseHolderDetail();
        if (houseKeeper != null) {
            String headImg;
            // Assigns and tests in one step; when there is no head image, the head_img placeholder
            // is loaded instead.
            if (!StringUtils.isNullString(headImg = houseKeeper.getHeadImg())) {
                headImgUrl = headImg;
                ImageLoader.getInstance().loadUrlSized(getContext(), headImg, mHeadIv, 8, R.mipmap.head_img);
            } else {
                ImageLoader.getInstance().loadUrlSized(getContext(), "", mHeadIv, 8, R.mipmap.head_img);
            }
            medicalReportUrls = houseKeeper.getReportList();
            creditAuthorizationUrls = houseKeeper.getTrustList();
            // Only the first credit authorization URL is displayed.
            if (creditAuthorizationUrls.size() > 0) {
                String imgUrl = creditAuthorizationUrls.get(0);

                if (!StringUtils.isNullString(imgUrl)) {
                    ImageLoader.getInstance().loadUrlSized(getContext(), imgUrl, mCreditEnquiryIv, 8, R.mipmap.credit_enquiry_img);
                } else {
                    ImageLoader.getInstance().loadUrlSized(getContext(), "", mCreditEnquiryIv, 8, R.mipmap.credit_enquiry_img);
                }
            }
            questionnaireUrls = houseKeeper.getQuestionList();
            photoUrls = houseKeeper.getPhotoList();
            certificationItems = houseKeeper.getCertificationPhotoList();
        }
        // The add tile is appended whether or not a record exists, so the list always has at least
        // one entry.
        certificationItems.add(new CertificationPhotoItem("add_img", ""));
        // certificatePreviewUrls is cleared and rebuilt on each preview tap, so what is added here
        // only matters until then.
        for (int i = 1; i < certificationItems.size(); i++) {
            certificatePreviewUrls.add(certificationItems.get(i).getPhotoUrl());
        }
        certificateAdapter.setNewInstance(certificationItems);
    }

    /**
     * One-item list holding just the add tile, marked by the file name "R.id". It is used for
     * empty grids and as the throwaway selection list for single-image picks.
     */
    public final List<LocalMedia> createPlaceholderMedia() {
        List<LocalMedia> mediaList = new ArrayList<>();
        LocalMedia item = new LocalMedia();
        item.setFileName("R.id");
        mediaList.add(item);
        return mediaList;
    }

    /**
     * Builds a four-column grid for one category; requestCode (101, 102 or 103) selects both the
     * picker call and the URL list that deletions update.
     */
    public final void setupMediaGrid(RecyclerView recyclerView, List<LocalMedia> mediaList, int requestCode) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(recyclerView.getContext(), 4, RecyclerView.VERTICAL, false);

        PhotoAdapter adapter = new PhotoAdapter(getContext(), R.layout.item_photo1, mediaList);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        // Child taps go to deletion through ImageItemClick, which also keeps this adapter for
        // refreshing.
        adapter.setOnItemChildClickListener(new ImageItemClick(this, requestCode, adapter));
        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            List<LocalMedia> data = (List<LocalMedia>) baseAdapter.getData();
            // A file name containing "R.id" marks the add tile; any other tile opens a preview.
            if (data.get(position).getFileName().contains("R.id")) {

                // All three codes share the same limit: 9 images plus the add tile gives a size of
                // 10, which is refused.
                switch (requestCode) {
                    case 101:
                        if (data.size() > 9) {
                            ToastUtils.showShortToast("最多只能上传9张照片");
                            return;
                        }
                        openPictureSelector(position, data, adapter, 101);
                        break;
                    case 102:
                        if (data.size() > 9) {
                            ToastUtils.showShortToast("最多只能上传9张照片");
                            return;
                        }
                        openPictureSelector(position, data, adapter, 102);
                        break;
                    case 103:
                        if (data.size() > 9) {
                            ToastUtils.showShortToast("最多只能上传9张照片");
                            return;
                        }
                        openPictureSelector(position, data, adapter, 103);
                        break;
                }


            } else {
                previewUrls.clear();
                for (LocalMedia localMedia : data) {
                    if (!localMedia.getFileName().contains("R.id")) {
                        // Real paths hold the URL for items made by buildMediaList.
                        previewUrls.add(localMedia.getRealPath());
                    }
                }

                // The index is the adapter position; since the add tile is last, it never shifts
                // the earlier images.
                ImagePreviewBuilder.getInstance()
                        .setContext(recyclerView.getContext())
                        .setIndex(position)
                        .setImageList(previewUrls)
                        .setPlaceholder(R.mipmap.places_holder)
                        .start();
            }
        });
    }

    public final List<LocalMedia> buildMediaList(List<String> urls) {
        // Each URL becomes an item named "edit" with the URL as its real path, followed by the add
        // tile. For example, two URLs give [edit, edit, R.id], and no URLs give the add tile
        // alone.
        List<LocalMedia> mediaList = new ArrayList<>();
        if (urls.size() > 0) {
            for (int i = 0; i < urls.size(); i++) {
                LocalMedia item = new LocalMedia();
                item.setFileName("edit");
                item.setRealPath(urls.get(i));
                mediaList.add(item);
            }

            LocalMedia item = new LocalMedia();
            item.setFileName("R.id");
            mediaList.add(item);
            return mediaList;
        } else {
            return createPlaceholderMedia();
        }
    }

    @Override
    public UploadPresenter createPresenter() {
        return new UploadPresenter();
    }

    @Override
    public void showLoading() {
        LoadingDialog.show2(getActivity());
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismiss();
    }

    @Override
    public void showUploadResult(List<String> urls) {

        // Only the first uploaded URL is used, one image per certificate; an empty result leaves
        // the list and the dialog as they were.
        if (urls.size() > 0) {
            if (operateType.equals("1")) {
                // Inserting at size - 1 puts the new entry before the add tile; [A, add_img]
                // becomes [A, new, add_img].
                certificationItems.add(certificationItems.size() - 1, new CertificationPhotoItem(certificationName, urls.get(0)));//因为后面多以一个添加的图片
            } else if (operateType.equals("2")) {
                // An edit replaces the entry in place at the index saved by
                // CertificateEditCallback, so the list length is unchanged.
                certificationItems.set(certificationPosition, new CertificationPhotoItem(certificationName, urls.get(0)));
            }
            certificateAdapter.notifyDataSetChanged();
            // Closed only after a non-empty result, so the dialog stays open if nothing came back.
            inputDialog.dismiss();
        }
    }

    @OnClick({R.id.head_iv, R.id.credit_enquiry_upload_tv, R.id.credit_enquiry_iv, R.id.save_tv})
    public void onClick(View view) {
        // Head and credit authorization images are single picks, made with a throwaway add-tile
        // list and no adapter.
        switch (view.getId()) {
            case R.id.head_iv:
                openPictureSelector(0, createPlaceholderMedia(), null, 100);
                break;
            case R.id.credit_enquiry_upload_tv:
                openPictureSelector(0, createPlaceholderMedia(), null, 104);
                break;
            case R.id.credit_enquiry_iv:
                // Shows the sample from attorneySampleUrls rather than the picked image.
                ImagePreviewBuilder.getInstance()
                        .setContext(getActivity())
                        .setIndex(0)
                        .setImageList(attorneySampleUrls)
                        .setPlaceholder(R.mipmap.places_holder)
                        .start();
                break;
            case R.id.save_tv:
                ((AddHouseKeeperActivity) getActivity()).selectNextTab();
                break;
        }
    }

    // 请求码 100:头像 101:体检报告 102:问卷 103:照片 104:征信授权
    public final void openPictureSelector(int position, List<LocalMedia> mediaList, PhotoAdapter adapter, int requestCode) {
        // Codes 100 and 104 pick one image; codes 101 to 103 pick up to 9, with the grid's current
        // items preselected.
        switch (requestCode) {
            case 104:
            case 100:

                PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideImageEngine.getInstance())
                        .maxSelectNum(1)
                        .minSelectNum(1)
                        .imageSpanCount(4)
                        .selectionMode(PictureConfig.SINGLE)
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
                        .forResult(new PictureResultCallback(adapter, mediaList, requestCode));
                break;
            case 101:
            case 102:
            case 103:
                // The grid listener only calls this for the add tile, so this removes that tile
                // and the picker preselects only real images; onCancel adds the tile back.
                mediaList.remove(position);
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .imageEngine(GlideImageEngine.getInstance())
                        .isCameraAroundState(true)
                        .isMaxSelectEnabledMask(true)
                        .maxSelectNum(9)// 最大图片选择数量 int
                        .minSelectNum(1)// 最小选择数量 int
                        .imageSpanCount(4)// 每行显示个数 int
                        .compressQuality(60)// 图片压缩后输出质量 0~ 100
                        .isReturnEmpty(true)// 未选择数据时点击按钮是否可以返回
                        .isOpenClickSound(true)// 拍照是否开启点击音效
                        .isCompress(true)// 是否压缩
                        .selectionMode(PictureConfig.MULTIPLE)
                        .isPreviewImage(true)
                        .isCamera(true)// 是否显示拍照按钮 true or false
                        .selectionData(mediaList)
                        .forResult(new PictureResultCallback(adapter, mediaList, requestCode));
                break;
        }
    }


    @Override
    public void lazyLoad() {
        LogUtil.i("==========================PhotoFragment==========================");
    }

    /**
     * Lets CertificateEditCallback start edit uploads through the presenter.
     */
    public UploadPresenter getPresenterRef() {
        return presenter;
    }

    public PhotoBean buildPhotoBean() {
        // Combines newly picked media, filtered to items with a path, with the remaining URL
        // lists; filterCertificationPhotos drops the certificate add tile.
        PhotoBean photoBean = new PhotoBean();

        photoBean.setAddMedicalReportImgData(filterLocalMedia(medicalReportMedia));
        photoBean.setMedicalReportList(medicalReportUrls);
        photoBean.setAddCreditAuthorizationImgData(filterLocalMedia(creditAuthorizationMedia));
        photoBean.setCreditAuthorizationImgUrl(creditAuthorizationUrls);
        photoBean.setAddQuestionnaireImgData(filterLocalMedia(questionnaireMedia));
        photoBean.setQuestionnaireImgList(questionnaireUrls);
        photoBean.setAddHeadData(filterLocalMedia(headMedia));
        photoBean.setAddPhotoData(filterLocalMedia(photoMedia));
        photoBean.setHeadImgUrl(headImgUrl);
        photoBean.setPhotoList(photoUrls);
        photoBean.setCertificationList(filterCertificationPhotos(certificationItems));

        return photoBean;
    }

    /**
     * Carries one picker request's target grid, that grid's current list and the request code into
     * the result callback.
     */
    public class PictureResultCallback implements OnResultCallbackListener<LocalMedia> {
        /**
         * Null for codes 100 and 104, which have no grid.
         */
        public WeakReference<PhotoAdapter> adapterRef;
        public List<LocalMedia> mediaList;
        public int requestCode;

        public PictureResultCallback(PhotoAdapter adapter, List<LocalMedia> mediaList, int requestCode) {
            this.adapterRef = new WeakReference<>(adapter);
            this.mediaList = mediaList;
            this.requestCode = requestCode;
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            // For codes 100 and 104 the chosen file is shown in its image view; for codes 101 to
            // 103 the result replaces both the category's media list and the grid's data, with an
            // add tile appended.
            switch (requestCode) {
                case 100:
                    mediaList = result;
                    headMedia = result;
                    if (null != mediaList && mediaList.size() > 0) {
                        LocalMedia localMedia = mediaList.get(0);

                        // Later checks overwrite earlier ones, so the compressed path wins over
                        // the crop path, and the crop path wins over the original.
                        headImgUrl = localMedia.getPath();
                        if (localMedia.isCut()) {
                            headImgUrl = localMedia.getCutPath();
                        }
                        if (localMedia.isCompressed()) {
                            headImgUrl = localMedia.getCompressPath();
                        }

                        ImageLoader.getInstance().loadFile(getActivity(), headImgUrl, mHeadIv, 8);
                    }
                    break;
                case 104:
                    mediaList = result;
                    creditAuthorizationMedia = result;
                    if (null != mediaList && mediaList.size() > 0) {
                        LocalMedia localMedia = mediaList.get(0);

                        creditEnquiryImgUrl = localMedia.getPath();
                        if (localMedia.isCut()) {
                            creditEnquiryImgUrl = localMedia.getCutPath();
                        }
                        if (localMedia.isCompressed()) {
                            creditEnquiryImgUrl = localMedia.getCompressPath();
                        }

                        ImageLoader.getInstance().loadFile(getActivity(), creditEnquiryImgUrl, mCreditEnquiryIv, 8);
                    }

                    break;
                case 101:
                    // The result list itself becomes both medicalReportMedia and the grid data, so
                    // the appended add tile appears in both until filterLocalMedia removes it.
                    medicalReportMedia.clear();
                    medicalReportMedia = result;
                    mediaList = result;
                    LocalMedia item = new LocalMedia();
                    item.setFileName("R.id");
                    mediaList.add(item);
                    PhotoAdapter medicalReportAdapter = adapterRef.get();
                    medicalReportAdapter.setNewInstance(mediaList);
                    medicalReportAdapter.notifyDataSetChanged();
                    break;
                case 102:
                    // Same handling as the medical report case, applied to the questionnaire grid.
                    questionnaireMedia.clear();
                    questionnaireMedia = result;
                    mediaList = result;
                    LocalMedia item1 = new LocalMedia();
                    item1.setFileName("R.id");
                    mediaList.add(item1);
                    PhotoAdapter questionnaireAdapter = adapterRef.get();
                    questionnaireAdapter.setNewInstance(mediaList);
                    questionnaireAdapter.notifyDataSetChanged();
                    break;
                case 103:
                    // Same handling again, applied to the photo grid.
                    photoMedia.clear();
                    photoMedia = result;
                    mediaList = result;
                    LocalMedia item2 = new LocalMedia();
                    item2.setFileName("R.id");
                    mediaList.add(item2);
                    PhotoAdapter photoAdapter = adapterRef.get();
                    photoAdapter.setNewInstance(mediaList);
                    photoAdapter.notifyDataSetChanged();
                    break;

            }

        }

        @Override
        public void onCancel() {
            // Restores the add tile that openPictureSelector removed, so the grid's list ends with
            // it again; for codes 100 and 104 the tile goes into the throwaway list.
            LocalMedia item = new LocalMedia();
            item.setFileName("R.id");
            mediaList.add(item);
        }
    }

}
