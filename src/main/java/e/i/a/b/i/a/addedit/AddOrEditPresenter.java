/*
 * Collects a housekeeper's profile from five form sections into one HouseHolderBean and saves it
 * after sending any newly picked images to the server. The view first fills its pickers through
 * the four load methods. Each check method returns true when its section fails, after toasting the
 * reason. fillHouseKeeperInfo then copies the sections into houseKeeperInfo and reads the pending
 * LocalMedia lists from PhotoBean's static getters. It starts a chain of head image, life photos,
 * medical reports, credit authorization and questionnaire, where each stage runs only if its list
 * is non-empty and each success callback starts the next, ending in saveHouseKeeper.
 */
package e.i.a.b.i.a.addedit;

import android.text.TextUtils;
import android.util.Log;

import app.belreria.data.BelreriaApi;
import app.net.request.ApiCallback;
import app.ui.base2.BasePresenter;
import app.util.IdCardUtils;
import app.util.PhoneUtils;
import app.util.ToastUtils;

import com.luck.picture.lib.entity.LocalMedia;
import com.teltevex.talentservice.bean.AddBaseInfoEnumsBean;
import com.teltevex.talentservice.bean.BaseBean;
import com.teltevex.talentservice.bean.CertificationPhotoItem;
import com.teltevex.talentservice.bean.ChooseItemBean;
import com.teltevex.talentservice.bean.HouseHolderBean;
import com.teltevex.talentservice.bean.HouseKeeperSaveResultBean;
import com.teltevex.talentservice.bean.IdentityBean;
import com.teltevex.talentservice.bean.JobsBean;
import com.teltevex.talentservice.bean.ManpowerBean;
import com.teltevex.talentservice.bean.PersonalBean;
import com.teltevex.talentservice.bean.PhotoBean;
import com.teltevex.talentservice.bean.UploadFileBean;
import com.teltevex.talentservice.bean.WorkTypeItemBean;

import profile.view.ProfileView;

import java.util.ArrayList;
import java.util.List;

/**
 * 保存家政员信息 处理拿到的数据，开始上传图片
 */
public class AddOrEditPresenter extends BasePresenter<ProfileView> {

  /**
   * Remote API used for option lists, image uploads and the final save; it is created in the
   * constructor.
   */
  public BelreriaApi houseKeeperModel;
  /**
   * Request body built by fillHouseKeeperInfo and updated by the upload callbacks before
   * saveHouseKeeper sends it. One instance lives as long as the presenter, so fields set only
   * conditionally (ID image, emergency contact, belreriaInfoId) keep their values from an earlier
   * submit unless overwritten.
   */
  public HouseHolderBean houseKeeperInfo;
  /**
   * Locally picked images still to upload, one list per stage of the upload chain;
   * fillHouseKeeperInfo replaces them, and each callback reads them to pick the next stage.
   */
  public List<LocalMedia> headImages = new ArrayList<>();
  public List<LocalMedia> photos = new ArrayList<>();
  public List<LocalMedia> medicalReportImages = new ArrayList<>();
  public List<LocalMedia> creditAuthImages = new ArrayList<>();
  public List<LocalMedia> questionnaireImages = new ArrayList<>();

  /**
   * Server-side URLs per image category, taken from photoBean in fillHouseKeeperInfo; the photo,
   * report and questionnaire callbacks extend copies of these lists with newly uploaded URLs.
   */
  public List<String> photoUrls = new ArrayList<>();//生活照片
  public List<CertificationPhotoItem> certificationPhotos = new ArrayList<>();//证书照片、
  public List<String> medicalReportUrls = new ArrayList<>();//体检报告
  public List<String> creditAuthUrls = new ArrayList<>();//信用授权书
  public List<String> questionnaireUrls = new ArrayList<>();//问卷调查

  /**
   * The view is attached here because every method below dereferences view without checking for
   * null.
   */
  public AddOrEditPresenter(ProfileView view) {
    houseKeeperInfo = new HouseHolderBean();
    attachView(view);
    houseKeeperModel = new BelreriaApi();
  }

  /**
   * Fetches the enum options for the form's pickers. A response whose success flag is false shows
   * the server's message instead of the fixed error text.
   */
  public void loadBaseInfoEnums() {
    view.showLoading();
    houseKeeperModel.getBaseInfoEnums(new ApiCallback<BaseBean<AddBaseInfoEnumsBean>>() {
      @Override
      public void onFailure(Exception ex) {
        view.showError("获取基础信息失败");
      }

      @Override
      public void onSuccess(BaseBean<AddBaseInfoEnumsBean> baseBean) {
        if (baseBean.isSuccess()) {
          view.showEnums(baseBean.getData());
        } else {
          view.showError(baseBean.getMessage());
        }
      }
    });
  }

  /**
   * This loader and the next two show no loading indicator and drop a non-success response without
   * any message; only a transport failure reaches showError.
   */
  public void loadWorkTypes() {
    houseKeeperModel.getWorkSkillList(new ApiCallback<BaseBean<List<WorkTypeItemBean>>>() {
      @Override
      public void onFailure(Exception ex) {
        view.showError("获取家政员工作技能失败");
      }

      @Override
      public void onSuccess(BaseBean<List<WorkTypeItemBean>> baseBean) {
        if (baseBean.isSuccess()) {
          view.showOtherWorkTypes(baseBean.getData());
        }
      }
    });
  }

  /**
   * Fills the salary-level picker through showChooseItems.
   */
  public void loadChooseItems() {
    houseKeeperModel.getSalaryLevelList(new ApiCallback<BaseBean<List<ChooseItemBean>>>() {
      @Override
      public void onFailure(Exception ex) {
        view.showError("获取家政员工作技能失败");
      }

      @Override
      public void onSuccess(BaseBean<List<ChooseItemBean>> baseBean) {
        if (baseBean.isSuccess()) {
          view.showChooseItems(baseBean.getData());
        }
      }
    });
  }

  public void loadWorkCategories() {
    houseKeeperModel.getWorkTypeList(new ApiCallback<BaseBean<List<WorkTypeItemBean>>>() {
      @Override
      public void onFailure(Exception ex) {
        view.showError("获取家政员工作类别失败");
      }

      @Override
      public void onSuccess(BaseBean<List<WorkTypeItemBean>> baseBean) {
        if (baseBean.isSuccess()) {
          view.showWorkTypes(baseBean.getData());
        }
      }
    });
  }

  /**
   * Returns true when the identity section is invalid and false when it passes; a null section
   * counts as invalid but shows no toast.
   */
  public boolean checkIdentity(IdentityBean identity) {
    if (identity == null) {
      return true;
    }

    String phone = identity.getPhone();
    if (TextUtils.isEmpty(phone)) {
      ToastUtils.showShortToast("手机号不能为空");
      return true;
    }
    // Values containing '*' skip the format check, so a masked number such as 138****5678 passes
    // as long as it is non-empty.
    if (phone.indexOf("*") < 0) {
      if (!PhoneUtils.isMobilePhone(phone)) {
        ToastUtils.showShortToast("请输入正确的手机号");
        return true;
      }
    }

    if (TextUtils.isEmpty(identity.getName())) {
      ToastUtils.showShortToast("姓名不能为空");
      return true;
    }

    String idCard = identity.getIdNo();
    if (TextUtils.isEmpty(idCard)) {
      ToastUtils.showShortToast("身份证号不能为空");
      return true;
    } else if (idCard.indexOf("*") < 0) {
      if (!IdCardUtils.isIdCard(idCard)) {
        ToastUtils.showShortToast("请输入正确的身份证号");
        return true;
      }
    }

    return false;
  }

  /**
   * Only the work type is required; the home, experience and contract values are not checked here.
   */
  public boolean checkJobs(JobsBean job) {
    if (job == null) {
      return true;
    }

    if (TextUtils.isEmpty(job.getType())) {
      ToastUtils.showShortToast("类型不能为空");
      return true;
    }

    return false;
  }

  /**
   * The emergency number is optional: an empty value passes, and only a non-empty one must be a
   * valid mobile number. personalBean must be non-null because it is dereferenced directly.
   */
  public boolean checkPersonal(PersonalBean personalBean) {
    String emergencyPhone = personalBean.getEmergencyContact();
    if (!TextUtils.isEmpty(emergencyPhone)) {
      if (!PhoneUtils.isMobilePhone(emergencyPhone)) {
        ToastUtils.showShortToast("请输入正确的紧急电话号");
        return true;
      }
    }

    return false;
  }

  /**
   * The head image must already have a URL. Medical reports and credit authorization pass if
   * either kept URLs or newly picked images are present. Questionnaire and life photos are
   * optional.
   */
  public boolean checkPhotos(PhotoBean photoBean) {
    if (photoBean == null) {
      return true;
    }

    String photo = photoBean.getHeadImgUrl();
    if (TextUtils.isEmpty(photo)) {
      ToastUtils.showShortToast("请上传头像");
      return true;
    }

    List<String> reports = photoBean.getMedicalReportList();
    if (reports == null || reports.size() == 0) {
      // Falls back to the static pending-image list, so a report that is picked but not yet
      // uploaded satisfies the check.
      List<LocalMedia> newReports = PhotoBean.getAddMedicalReportImgData();
      if (newReports == null || newReports.size() == 0) {
        ToastUtils.showShortToast("请上传体检报告");
        return true;
      }
    }

    List<String> auths = photoBean.getCreditAuthorizationImgUrl();
    if (auths == null || auths.size() == 0) {
      List<LocalMedia> newAuths = PhotoBean.getAddCreditAuthorizationImgData();
      if (newAuths == null || newAuths.size() == 0) {
        ToastUtils.showShortToast("请上传信用查询授权书照片");
        return true;
      }
    }

    return false;
  }

  /**
   * Expects all five sections to be non-null. It reads the save source from the view, and that
   * source decides how the record id is sent.
   */
  public void fillHouseKeeperInfo(
          IdentityBean identity,
          JobsBean job,
          PersonalBean personalBean,
          ManpowerBean manpowerBean,
          PhotoBean photoBean
  ) {
    String source = view.getInputText();

    Integer idValue = identity.getId();
    // For a shared snapshot, the identity id moves to belreriaInfoId and id is cleared. Any
    // other source, or none, keeps it as id.
    if (!TextUtils.isEmpty(source)) {
      if (source.equals("house_keeper_detail_share_snapshot")) {
        houseKeeperInfo.setId(null);
        houseKeeperInfo.setBelreriaInfoId(idValue);
      } else {
        houseKeeperInfo.setId(idValue);
      }
    } else {
      houseKeeperInfo.setId(idValue);
    }

    String phone = identity.getPhone();
    String name = identity.getName();
    String headUrl = identity.getIdImage();
    String idCard = identity.getIdNo();
    String birthday = identity.getBirthday();
    houseKeeperInfo.setPhone(phone);
    houseKeeperInfo.setName(name);
    houseKeeperInfo.setIdCard(idCard);
    // An empty ID image leaves any previously stored idCardImg untouched instead of clearing it.
    if (!TextUtils.isEmpty(headUrl)) {
      houseKeeperInfo.setIdCardImg(headUrl);
    }
    // Appends a midnight time to the birthday date, e.g. 1990-05-12 becomes 1990-05-12 00:00:00.
    houseKeeperInfo.setBirthday(birthday + " 00:00:00");
    houseKeeperInfo.setHouseholdRegister(identity.getNativePlace());
    houseKeeperInfo.setNation(identity.getNationality());
    houseKeeperInfo.setGender(identity.getSex());
    houseKeeperInfo.setConstellation(identity.getConstellation());
    houseKeeperInfo.setZodiac(identity.getZodiac());

    String typeValue = job.getType();
    Integer homeValue = job.getHome();
    Integer experienceValue = job.getExperience();
    Integer contractValue = job.getContract();
    // Checks the work type again. On failure it returns before the loading indicator or any
    // upload, and the identity fields already written to houseKeeperInfo stay set.
    if (TextUtils.isEmpty(typeValue)) {
      ToastUtils.showShortToast("类型不能为空");
      return;
    }
    houseKeeperInfo.setWorkType(typeValue);
    houseKeeperInfo.setIsHome(homeValue);
    houseKeeperInfo.setExperience(experienceValue);
    houseKeeperInfo.setContractWorkSystem(contractValue);
    houseKeeperInfo.setSkill(job.getSkill());

    Integer educationCode = personalBean.getEducationCode();
    Integer marriageCode = personalBean.getMarriageCode();
    Integer addressCode = personalBean.getAddressCode();
    houseKeeperInfo.setWorkerEducation(educationCode);
    houseKeeperInfo.setMaritalStatus(marriageCode);
    houseKeeperInfo.setReligiousFaith(personalBean.getReligionCode());
    houseKeeperInfo.setCurrentAddressCode(addressCode);
    houseKeeperInfo.setAddressDetail(personalBean.getAddressDetail());
    houseKeeperInfo.setLanguage(personalBean.getLanguageCode());
    houseKeeperInfo.setBriefIntroduction(personalBean.getBriefIntroduction());

    houseKeeperInfo.setHeight(personalBean.getHeight());
    houseKeeperInfo.setWeight(personalBean.getWeight());
    houseKeeperInfo.setBloodType(personalBean.getBloodType());
    String emergencyPhone = personalBean.getEmergencyContact();
    // As with the ID image, an empty emergency contact keeps the previous value rather than
    // clearing it.
    if (!TextUtils.isEmpty(emergencyPhone)) {
      houseKeeperInfo.setEmergencyContact(emergencyPhone);
    }

    Integer workStatusCode = manpowerBean.getmWorkStatusCode();
    houseKeeperInfo.setMoneyLevelId(manpowerBean.getGradSalaryCode());
    houseKeeperInfo.setIsMoneyLevelDisplay(manpowerBean.getIsMoneyLevelDisplay());
    houseKeeperInfo.setExpectedSalaryMin(manpowerBean.getExpectedSalaryMin());
    houseKeeperInfo.setExpectedSalaryMax(manpowerBean.getExpectedSalaryMax());
    houseKeeperInfo.setIsExpectedSalaryDisplay(manpowerBean.getIsExpectedSalaryDisplay());
    houseKeeperInfo.setWorkStatus(workStatusCode);
    houseKeeperInfo.setBelreriaExperienceList(manpowerBean.getmExperienceList());

    String headImgUrl = photoBean.getHeadImgUrl();
    // Set from the kept URL first; uploadHeadImage replaces it with the first uploaded URL when a
    // new head image was picked.
    houseKeeperInfo.setHeadImg(headImgUrl);
    // From here these fields refer to photoBean's own lists; the upload callbacks add to copies,
    // so a second submit starts from the same kept URLs.
    medicalReportUrls = photoBean.getMedicalReportList();
    houseKeeperInfo.setReportList(medicalReportUrls);
    creditAuthUrls = photoBean.getCreditAuthorizationImgUrl();
    houseKeeperInfo.setTrustList(creditAuthUrls);
    questionnaireUrls = photoBean.getQuestionnaireImgList();
    houseKeeperInfo.setQuestionList(questionnaireUrls);

    photoUrls = photoBean.getPhotoList();//生活照片
    certificationPhotos = photoBean.getCertificationList();//证书照片、
    houseKeeperInfo.setPhotoList(photoUrls);
    // Certification photos have no upload stage, so only the list from photoBean is sent.
    houseKeeperInfo.setCertificationPhotoList(certificationPhotos);

    // Pending images come from static PhotoBean getters, not from the photoBean argument, and they
    // decide which upload stage runs first; each must be non-null because size() is called on it.
    headImages = PhotoBean.getAddHeadData();
    photos = PhotoBean.getAddPhotoData();
    medicalReportImages = PhotoBean.getAddMedicalReportImgData();
    creditAuthImages = PhotoBean.getAddCreditAuthorizationImgData();
    questionnaireImages = PhotoBean.getAddQuestionnaireImgData();

    view.showLoading();
    //准备上传图片
    if (headImages.size() > 0) {
      uploadHeadImage(headImages);
    } else {
      if (photos.size() > 0) {
        uploadPhotos(photos);
      } else {
        if (medicalReportImages.size() > 0) {
          uploadReports(medicalReportImages);
        } else {
          if (creditAuthImages.size() > 0) {
            uploadTrustImages(creditAuthImages);
          } else {
            if (questionnaireImages.size() > 0) {
              uploadQuestionnaire(questionnaireImages);
            } else {
              saveHouseKeeper();
            }
          }
        }
      }
    }
  }

  /**
   * 保存家政员
   */
  public final void saveHouseKeeper() {
    // Sends houseKeeperInfo as it stands after all uploads, with the same source string that
    // fillHouseKeeperInfo used for the id decision. Success hands the result to the view; a
    // non-success response shows the server's message.
    houseKeeperModel.saveBelreriaInfo(
            view.getInputText(),
            houseKeeperInfo,
            new ApiCallback<BaseBean<HouseKeeperSaveResultBean>>() {
              @Override
              public void onFailure(Exception ex) {
                view.hideLoading();
                view.showError("保存家政员信息失败");
              }

              @Override
              public void onSuccess(BaseBean<HouseKeeperSaveResultBean> baseBean) {
                if (baseBean.isSuccess()) {
                  view.showSaveResult(baseBean.getData());
                } else {
                  view.showError(baseBean.getMessage());
                }
              }
            }
    );
  }

  /**
   * 上传头像
   */
  public void uploadHeadImage(
          List<LocalMedia> images
  ) {

    // Each upload stage continues the chain only on success; a failure hides loading and asks the
    // user to resubmit, and nothing is saved.
    houseKeeperModel.uploadImages(images, new ApiCallback<UploadFileBean>() {
      @Override
      public void onFailure(Exception ex) {
        view.hideLoading();
        ToastUtils.showShortToast("图片上传失败，请重新提交");
      }

      @Override
      public void onSuccess(UploadFileBean baseBean) {
        Log.i("AddOrEditPresenter", "baseModel==========" + baseBean.toString());
        if (baseBean.isSuccess()) {
          // Only the first returned URL is used as the head image.
          houseKeeperInfo.setHeadImg(baseBean.getData().get(0));

          //准备上传生活照
          if (photos.size() > 0) {
            uploadPhotos(photos);
          } else {
            if (medicalReportImages.size() > 0) {
              uploadReports(medicalReportImages);
            } else {
              if (creditAuthImages.size() > 0) {
                uploadTrustImages(creditAuthImages);
              } else {
                if (questionnaireImages.size() > 0) {
                  uploadQuestionnaire(questionnaireImages);
                } else {
                  saveHouseKeeper();
                }
              }
            }
          }
        } else {
          view.showError(baseBean.getMessage());
        }
      }
    });
  }

  /**
   * 上传生活照
   */
  public void uploadPhotos(List<LocalMedia> images) {
    houseKeeperModel.uploadImages(images, new ApiCallback<UploadFileBean>() {
      @Override
      public void onFailure(Exception ex) {
        view.hideLoading();
        ToastUtils.showShortToast("图片上传失败，请重新提交");
      }

      @Override
      public void onSuccess(UploadFileBean baseBean) {
        Log.i("AddOrEditPresenter", "baseModel==========" + baseBean.toString());
        if (baseBean.isSuccess()) {
          // Copies before appending so photoBean's own list does not grow, e.g. 2 kept URLs plus 3
          // uploaded give a 5-entry list in houseKeeperInfo.
          photoUrls = new ArrayList<>(photoUrls);
          photoUrls.addAll(baseBean.getData());
          houseKeeperInfo.setPhotoList(photoUrls);

          //准备上传体检报告
          if (medicalReportImages.size() > 0) {
            uploadReports(medicalReportImages);
          } else {
            if (creditAuthImages.size() > 0) {
              uploadTrustImages(creditAuthImages);
            } else {
              if (questionnaireImages.size() > 0) {
                uploadQuestionnaire(questionnaireImages);
              } else {
                saveHouseKeeper();
              }
            }
          }

        } else {
          view.showError(baseBean.getMessage());
        }
      }
    });
  }

  /**
   * 上传体检报告
   */
  public void uploadReports(List<LocalMedia> images) {
    houseKeeperModel.uploadImages(images, new ApiCallback<UploadFileBean>() {
      @Override
      public void onFailure(Exception ex) {
        view.hideLoading();
        ToastUtils.showShortToast("图片上传失败，请重新提交");
      }

      @Override
      public void onSuccess(UploadFileBean baseBean) {
        Log.i("AddOrEditPresenter", "baseModel==========" + baseBean.toString());
        if (baseBean.isSuccess()) {
          // Uses the same copy-then-append as the photos, merging the kept report URLs with the
          // new ones.
          medicalReportUrls = new ArrayList<>(medicalReportUrls);
          medicalReportUrls.addAll(baseBean.getData());
          houseKeeperInfo.setReportList(medicalReportUrls);

          //准备上传信用授权书
          if (creditAuthImages.size() > 0) {
            uploadTrustImages(creditAuthImages);
          } else {
            if (questionnaireImages.size() > 0) {
              uploadQuestionnaire(questionnaireImages);
            } else {
              saveHouseKeeper();
            }
          }
        } else {
          view.showError(baseBean.getMessage());
        }
      }
    });
  }

  /**
   * 上传信用授权
   */
  public void uploadTrustImages(List<LocalMedia> images) {
    houseKeeperModel.uploadImages(images, new ApiCallback<UploadFileBean>() {
      @Override
      public void onFailure(Exception ex) {
        view.hideLoading();
        ToastUtils.showShortToast("图片上传失败，请重新提交");
      }

      @Override
      public void onSuccess(UploadFileBean baseBean) {
        Log.i("AddOrEditPresenter", "baseModel==========" + baseBean.toString());
        if (baseBean.isSuccess()) {
          houseKeeperInfo.setTrustList(baseBean.getData());

          //准备上传问卷调查
          if (questionnaireImages.size() > 0) {
            uploadQuestionnaire(questionnaireImages);
          } else {
            saveHouseKeeper();
          }
        } else {
          view.showError(baseBean.getMessage());
        }
      }
    });
  }

  /**
   * 上传问卷调查
   */
  public void uploadQuestionnaire(List<LocalMedia> images) {
    houseKeeperModel.uploadImages(images, new ApiCallback<UploadFileBean>() {
      @Override
      public void onFailure(Exception ex) {
        view.hideLoading();
        ToastUtils.showShortToast("图片上传失败，请重新提交");
      }

      @Override
      public void onSuccess(UploadFileBean baseBean) {
        Log.i("AddOrEditPresenter", "baseModel==========" + baseBean.toString());
        if (baseBean.isSuccess()) {
          // The questionnaire is the final stage, so after its URLs are merged the record is saved
          // without further checks.
          questionnaireUrls = new ArrayList<>(questionnaireUrls);
          questionnaireUrls.addAll(baseBean.getData());
          houseKeeperInfo.setQuestionList(questionnaireUrls);

          //调用保存家政员接口
          saveHouseKeeper();
        } else {
          view.showError(baseBean.getMessage());
        }
      }
    });

  }
}
