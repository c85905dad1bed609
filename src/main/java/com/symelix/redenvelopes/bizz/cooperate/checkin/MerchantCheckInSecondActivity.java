/*
 * Second step of merchant check-in: collects five document photos, bank account details and
 * legal-person and finance contacts, checks them, then has the presenter upload the photos and
 * submit one request. Tapping a photo row stores its request code in current_action_code and opens
 * the photo popup; onActivityResult then routes the picked path back by that code. Commit runs
 * validParams, which gathers the paths in a fixed order, builds a SaveBusinAutheInfoReq and calls
 * uploadImg; the presenter reports each key, overall upload success and the commit outcome through
 * the View callbacks. Success or skipping moves on according to addAd.
 */
package com.symelix.redenvelopes.bizz.cooperate.checkin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.impl.BaseMVPActivity;
import com.symelix.redenvelopes.bean.SaveBusinAutheInfoReq;
import com.symelix.redenvelopes.bean.SystemDictionaryItem;
import com.symelix.redenvelopes.bizz.ad.release.IndustrySelectActivity;
import com.symelix.redenvelopes.bizz.cooperate.CommitSuccessActivity;
import com.symelix.redenvelopes.utils.TextSelectUtils;
import com.symelix.redenvelopes.utils.UserInfoUtils;
import com.symelix.redenvelopes.widget.HeaderBar;
import com.symelix.redenvelopes.widget.PhotoSelectPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商家入驻第二步  证件信息页面
 *
 */

public class MerchantCheckInSecondActivity extends BaseMVPActivity<MerchantCheckInSecondPage.Presenter> implements MerchantCheckInSecondPage.View {

    /**
     * Request codes passed to the picture selector and returned in onActivityResult; each one
     * decides which path field and which label a picked image fills.
     */
    private static final int CODE_BIZZ_LICENSE = 10000;
    private static final int CODE_COMMERCIAL_LICENSE = 10001;
    private static final int CODE_LEGAL_PERSON_PIC = 10003;
    private static final int CODE_LEGAL_PERSON_ID_CARD_FONT = 10004;
    private static final int CODE_LEGAL_PERSON_ID_CARD_BACK = 10005;

    /**
     * addAD travels as the "addAd" extra and decides in actionNext whether the flow continues to
     * industry selection or to the success page.
     */
    public static void actionStart(Context context, boolean addAD) {
        Intent intent = new Intent(context, MerchantCheckInSecondActivity.class);
        intent.putExtra("addAd", addAD);
        context.startActivity(intent);
    }

    @BindView(R.id.head_bar)
    HeaderBar headBar;
    @BindView(R.id.et_legal_person_name)
    EditText etLegalPersonName;
    @BindView(R.id.et_legal_person_num)
    EditText etLegalPersonNum;
    @BindView(R.id.et_finance_name)
    EditText etFinanceName;
    @BindView(R.id.et_finance_num)
    EditText etFinanceNum;
    @BindView(R.id.et_finance_email)
    EditText etFinanceEmail;
    @BindView(R.id.et_employee_num)
    EditText etEmployeeNum;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.tv_bizz_license)
    TextView tvBizzLicense;
    @BindView(R.id.tv_commercial_license)
    TextView tvCommercialLicense;
    @BindView(R.id.tv_legal_person)
    TextView tvLegalPerson;
    @BindView(R.id.tv_legal_person_id_card_font)
    TextView tvLegalPersonIdCardFont;
    @BindView(R.id.tv_legal_person_id_card_back)
    TextView tvLegalPersonIdCardBack;
    @BindView(R.id.rg_account_type)
    RadioGroup rgAccountType;
    @BindView(R.id.et_bank_account)
    EditText etBankAccount;
    @BindView(R.id.et_account_holder_name)
    EditText etAccountHolderName;
    @BindView(R.id.tv_bank_type)
    TextView tvBankType;

    /**
     * Read once from the launching intent, false when the extra is missing; it is also passed back
     * when the user is sent to the first step.
     */
    private boolean addAd = false;

    /**
     * Set by each photo row click before the popup opens; the popup listener reads it at pick
     * time, so the single reused popup always requests the row tapped last.
     */
    private int current_action_code;
    private PhotoSelectPopup popup;

    /**
     * These hold local file paths and stay null until a picture comes back; validParams treats
     * null or empty as not yet chosen.
     */
    private String pathBizz;//营业执照
    private String pathCommercial;//商业许可证
    private String pathPerson;//法人照片
    private String pathIDFont;//法人身份证正面
    private String pathIDBack;//法人身份证反面

    /**
     * Upload keys in arrival order; indices 0 to 4 must line up with the order validParams adds
     * the paths, so the list is cleared before each upload and after any failure.
     */
    private List<String> listKey = new ArrayList<>();
    /**
     * Null means not yet fetched or the last fetch gave nothing, which makes the next bank-row tap
     * ask the presenter again; otherwise the cached list is reused.
     */
    private List<SystemDictionaryItem> bankTypeList;
    /**
     * Guid of the chosen bank, found by its name in MyOnOptionPickListener; it, not the shown
     * name, goes into the request as bankType.
     */
    private String mBankGuid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_check_in_second_step);
        // Binding must follow setContentView so the views exist, and precede initView, which uses
        // headBar.
        ButterKnife.bind(this);
        setImmersive();
        initParams();
        initView();
    }

    private void initParams() {
        Intent intent = getIntent();
        addAd = intent.getBooleanExtra("addAd", false);
    }

    private void initView() {
        headBar.setOnBackClickListener(v -> finish());
    }

    @Override
    public MerchantCheckInSecondPage.Presenter initPresenter() {
        return new MerchantCheckInSecondPresenter(this);
    }

    @OnClick({R.id.ll_bizz_license, R.id.ll_commercial_license, R.id.ll_legal_person, R.id.ll_bank_type, R.id.ll_legal_person_id_card_font, R.id.ll_legal_person_id_card_back, R.id.btn_commit, R.id.btn_skip})
    public void onViewClicked(View view) {
        // The keyboard is closed first so it does not cover the popup or picker that follows.
        closeKeyBoard();
        switch (view.getId()) {
            case R.id.ll_bizz_license://营业执照
                current_action_code = CODE_BIZZ_LICENSE;
                showPicSelect();
                break;
            case R.id.ll_commercial_license://商业许可证
                current_action_code = CODE_COMMERCIAL_LICENSE;
                showPicSelect();
                break;
            case R.id.ll_legal_person://法人照片
                current_action_code = CODE_LEGAL_PERSON_PIC;
                showPicSelect();
                break;
            case R.id.ll_legal_person_id_card_font://法人身份证正面
                current_action_code = CODE_LEGAL_PERSON_ID_CARD_FONT;
                showPicSelect();
                break;
            case R.id.ll_legal_person_id_card_back://法人身份证背面
                current_action_code = CODE_LEGAL_PERSON_ID_CARD_BACK;
                showPicSelect();
                break;
            case R.id.ll_bank_type:
                // The first tap only fetches; the list arrives through onBankType, which opens the
                // picker itself.
                if (bankTypeList == null) {
                    String guid = UserInfoUtils.getUserInfo(context).getGuid();
                    presenter.getBankType(guid);
                } else {
                    showBankSelector(bankTypeList);
                }
                break;
            case R.id.btn_commit:
                validParams();
                break;
            // Skip moves on without checking or submitting anything.
            case R.id.btn_skip:
                actionNext();
                break;
        }
    }

    /**
     * 校验
     */
    private void validParams() {

        // Paths enter this list in the order business license, commercial license, legal-person
        // photo, ID front, ID back, which onImgUploadSuccess relies on when mapping keys back.
        List<String> list = new ArrayList<>();
        // Each check shows one message and returns, so only the first missing or malformed field
        // is reported per tap.
        if (isEmptyMsg(pathBizz, "营业执照")) return;
        list.add(pathBizz);

        if (isEmptyMsg(pathCommercial, "商业许可证")) return;
        list.add(pathCommercial);

        int accountType;
        // Only rb_personal gives 1; any other checked button, or none checked (-1), gives 2.
        int group_id = rgAccountType.getCheckedRadioButtonId();
        if (group_id == R.id.rb_personal) {
            accountType = 1;
        } else {
            accountType = 2;
        }

        String bankAccount = etBankAccount.getText().toString().trim();

        if (isEmptyMsg(bankAccount, "银行卡号")) return;

        String accountHolderName = etAccountHolderName.getText().toString().trim();
        if (isEmptyMsg(accountHolderName, "开户人姓名")) return;

        String bankType = mBankGuid;
        if (isEmptyMsg(bankType, "银行类型")) return;

        if (isEmptyMsg(pathPerson, "法人照片")) return;
        list.add(pathPerson);
        if (isEmptyMsg(pathIDFont, "法人身份证正面")) return;
        list.add(pathIDFont);
        if (isEmptyMsg(pathIDBack, "法人身份证反面")) return;
        list.add(pathIDBack);
        // Contact fields are taken as typed, without trimming; both phone numbers must also pass
        // isPhoneValid.
        String corpoName = etLegalPersonName.getText().toString();
        if (isEmptyMsg(corpoName, "法人姓名")) return;
        String corpoPhone = etLegalPersonNum.getText().toString();
        if (isEmptyMsg(corpoPhone, "法人联系方式")) return;
        if (!isPhoneValid(corpoPhone, "法人联系方式")) return;
        String financeName = etFinanceName.getText().toString();
        if (isEmptyMsg(financeName, "财务姓名")) return;
        String financePhone = etFinanceNum.getText().toString();
        if (isEmptyMsg(financePhone, "财务联系方式")) return;
        if (!isPhoneValid(financePhone, "财务联系方式")) return;
        String financeEmail = etFinanceEmail.getText().toString();
        if (isEmptyMsg(financeEmail, "财务邮箱")) return;
        if (!isEmailValid(financeEmail)) return;
        String employeeNumStr = etEmployeeNum.getText().toString().trim();
        if (isEmptyMsg(employeeNumStr, "员工数量")) return;
        int employeeNum;
        try {
            employeeNum = Integer.parseInt(employeeNumStr);
        } catch (NumberFormatException e) {
            showMsg("员工数量格式错误！");
            return;
        }

        // A parsed count of 0 is refused with its own message.
        if (employeeNum == 0) {
            showMsg("员工数量不能为0");
            return;
        }

        String userGuid = UserInfoUtils.getUserInfo(context).getGuid();

        SaveBusinAutheInfoReq req = new SaveBusinAutheInfoReq(userGuid, accountType, bankAccount, accountHolderName, bankType
                , corpoName, corpoPhone, financeName, financePhone, financeEmail, employeeNum);

        // Keys left by an earlier attempt are dropped so the five new keys start at index 0.
        listKey.clear();
        presenter.uploadImg(userGuid, list, req);
    }


    /**
     * The popup is built once; choice 0 opens the camera with compression and cropping, choice 1
     * opens the gallery with one selection, no camera entry and compression, and both return under
     * current_action_code.
     */
    private void showPicSelect() {
        if (popup == null) {
            popup = new PhotoSelectPopup(this);
            popup.setListener(which -> {
                switch (which) {
                    case 0:
                        PictureSelector.create(MerchantCheckInSecondActivity.this)
                                .openCamera(PictureMimeType.ofImage())
                                .compress(true)
                                .enableCrop(true)
                                .forResult(current_action_code);
                        break;
                    case 1:
                        PictureSelector.create(MerchantCheckInSecondActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .isCamera(false)
                                .compress(true)
                                .maxSelectNum(1)
                                .forResult(current_action_code);
                        break;
                }
            });
        }
        // Shown anchored to the scroll view.
        popup.show(scrollView);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves the current path and label unchanged.
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            if (result == null || result.isEmpty()) return;
            // Only the first returned item is used; the gallery is limited to one selection.
            LocalMedia localMedia = result.get(0);
            String path = !TextUtils.isEmpty(localMedia.getCompressPath()) ? localMedia.getCompressPath()
                    : !TextUtils.isEmpty(localMedia.getCutPath()) ? localMedia.getCutPath() : localMedia.getPath();
            switch (requestCode) {
                case CODE_BIZZ_LICENSE:
                    pathBizz = path;
                    setText(tvBizzLicense);
                    break;
                case CODE_COMMERCIAL_LICENSE:
                    pathCommercial = path;
                    setText(tvCommercialLicense);
                    break;
                case CODE_LEGAL_PERSON_PIC:
                    pathPerson = path;
                    setText(tvLegalPerson);
                    break;
                case CODE_LEGAL_PERSON_ID_CARD_FONT:
                    pathIDFont = path;
                    setText(tvLegalPersonIdCardFont);
                    break;
                case CODE_LEGAL_PERSON_ID_CARD_BACK:
                    pathIDBack = path;
                    setText(tvLegalPersonIdCardBack);
                    break;
            }
        }
    }

    /**
     * Marks a photo row as filled by replacing its text with "已设置" and switching to darkGray; the
     * path itself is never shown.
     */
    private void setText(TextView textView) {
        textView.setText("已设置");
        textView.setTextColor(getResources().getColor(R.color.darkGray));
    }

    /**
     * Called once per uploaded image; keys are appended in call order.
     */
    @Override
    public void onEachImageUpload(String key) {
        listKey.add(key);
    }

    @Override
    public void onImgUploadSuccess(SaveBusinAutheInfoReq req) {
        // Exactly five keys means every photo uploaded, and position maps each key to its field by
        // the order validParams built; any other count drops the keys and asks for a retry without
        // committing.
        if (listKey.size() == 5) {
            req.setBusineLicen(listKey.get(0));
            req.setIndusLicen(listKey.get(1));
            req.setCorpoPhoto(listKey.get(2));
            req.setCorpoFrontSide(listKey.get(3));
            req.setCorpoBackSide(listKey.get(4));
            presenter.commit(req);
        } else {
            showMsg("图片上传失败，请重试！");
            listKey.clear();
        }
    }

    @Override
    public void onImgUploadFailed() {
        // Clearing here lets the next commit start from an empty list.
        listKey.clear();
    }

    @Override
    public void commitSuccess() {
        // After a successful submission the flow continues the same way as skip.
        actionNext();
    }

    @Override
    public void commitBaseInfo() {
        // The user is sent back to the first step with the same addAd flag, and this screen
        // closes.
        showMsg("请先提交基础信息");
        MerchantCheckInActivity.actionStart(context, addAd);
        finish();
    }

    @Override
    public void onBankType(List<SystemDictionaryItem> list) {
        // Cached even when null or empty; showBankSelector then resets it to null so a later tap
        // fetches again.
        this.bankTypeList = list;
        showBankSelector(list);
    }

    private void showBankSelector(List<SystemDictionaryItem> list) {
        if (list == null || list.isEmpty()) {
            bankTypeList = null;
            showMsg("获取银行类型失败，请重试！");
            return;
        }
        // Items whose code is "0" are left out; options keep list order and the map links each
        // name to its guid, so two items with the same name both appear but resolve to the later
        // guid.
        ArrayList<String> options = new ArrayList<>();
        Map<String, String> map = new HashMap<>();
        for (SystemDictionaryItem item : list) {
            if (TextUtils.equals("0", item.getCode())) continue;
            options.add(item.getName());
            map.put(item.getName(), item.getGuid());
        }
        MyOnOptionPickListener listener = new MyOnOptionPickListener(map);
        TextSelectUtils.chose(MerchantCheckInSecondActivity.this, "银行类型", options, listener);
    }

    /**
     * Receives the picked name and turns it into the bank guid through the map it was built with.
     */
    class MyOnOptionPickListener extends OptionPicker.OnOptionPickListener {

        private Map<String, String> bankMap;

        public MyOnOptionPickListener(Map<String, String> bankMap) {
            this.bankMap = bankMap;
        }

        @Override
        public void onOptionPicked(int i, String s) {
            // An empty name is ignored, keeping any previous choice.
            if (bankMap != null && !TextUtils.isEmpty(s)) {
                tvBankType.setText(s);
                tvBankType.setTextColor(getResources().getColor(R.color.darkGray));
                mBankGuid = bankMap.get(s);
            }
        }
    }

    /**
     * Returns true for null or empty and shows the field name with "不能为空！"; callers return on
     * true.
     */
    private boolean isEmptyMsg(String str, String name) {
        boolean empty = TextUtils.isEmpty(str);
        if (empty) {
            showMsg(name + "不能为空！");
        }
        return empty;
    }

    private boolean isEmailValid(String str) {
        if (str.contains("@") && str.contains(".")) {
            int last1 = str.lastIndexOf(".");
            int last2 = str.lastIndexOf("@");
            if (last1 > last2) {
                return true;
            }
            showMsg("邮箱格式错误！");
            return false;
        } else {
            showMsg("邮箱格式错误！");
            return false;
        }
    }

    /**
     * Accepts any 11-character text starting with "1", such as "12345678901"; the other characters
     * are not checked.
     */
    private boolean isPhoneValid(String str, String name) {
        if (str.startsWith("1") && str.length() == 11) {
            return true;
        }
        showMsg(name + "格式错误！");
        return false;
    }


    /**
     * This screen is finished in both cases, so going back does not return to the form.
     */
    private void actionNext() {
        if (addAd) {
            IndustrySelectActivity.actionStartAccuracyAD(context);
        } else {
            CommitSuccessActivity.actionStart(context);
        }
        finish();
    }
}
