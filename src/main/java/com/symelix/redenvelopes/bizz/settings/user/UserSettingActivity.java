/*
 * User profile screen that shows the settings the presenter loads, opens an editor or picker for
 * each field, and replaces the avatar through an upload. Every onResume asks the presenter for
 * fresh settings, which come back in onSettingsGet and refill the rows, so edits made in other
 * screens show on return. Avatar changes run in order: pick or shoot an image under request code
 * 188, then ask the presenter for an upload token in onActivityResult. Next, upload to Qiniu in
 * onTokenGet, and finally commit the stored key and refresh the cached user info in
 * onCommitAvatar.
 */
package com.symelix.redenvelopes.bizz.settings.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.impl.BaseMVPActivity;
import com.symelix.redenvelopes.bean.LoginResult;
import com.symelix.redenvelopes.bean.UserSettingsResult;
import com.symelix.redenvelopes.bizz.settings.MultipleRowsTextSettingActivity;
import com.symelix.redenvelopes.bizz.settings.TextSettingActivity;
import com.symelix.redenvelopes.utils.TextSelectUtils;
import com.symelix.redenvelopes.utils.FileUploadUtils;
import com.symelix.redenvelopes.utils.UserInfoUtils;
import com.symelix.redenvelopes.widget.HeaderBar;
import com.symelix.redenvelopes.widget.InviteDialog;
import com.symelix.redenvelopes.widget.PhotoSelectPopup;
import com.qiniu.android.common.AutoZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

import java.util.ArrayList;
import java.util.List;

public class UserSettingActivity extends BaseMVPActivity<UserSettingsPage.Present> implements UserSettingsPage.View{


    @BindView(R.id.head_bar)
    HeaderBar headBar;
    @BindView(R.id.tv_signature)
    TextView tvSignature;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_marry)
    TextView tvMarry;
    @BindView(R.id.tv_intro)
    TextView tvIntro;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.btn_avatar)
    ImageView btnAvatar;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;

    /**
     * Created on the first avatar tap and reused afterwards, so its listener is attached only
     * once.
     */
    private PhotoSelectPopup popup;

    public static void actionStart(Context context){
        Intent intent=new Intent(context,UserSettingActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_settings);
        ButterKnife.bind(this);
        setImmersive();
        initView();
    }

    private void initView() {
        headBar.setOnBackClickListener(view -> finish());
    }

    @Override
    public UserSettingsPage.Present initPresenter() {
        return new UserSettingsPresenter(this);
    }

    /**
     * Gender 0 means not chosen and shows a grey prompt; 1 is male and any other value is female.
     */
    @Override
    public void onSettingsGet(UserSettingsResult result) {
        // avatar
        Glide.with(this).load("http://files.example/"+result.getAvatrPath()).apply(new RequestOptions()
                .placeholder(R.drawable.default_avatar)
                .circleCrop()
                .error(R.drawable.default_avatar)).into(btnAvatar);
        // nickname
        tvNickname.setText(result.getNickname());
        // gender
        if (0==result.getGender()){
            setTextView(tvGender,R.color.midGray,"请选择");
        }else if (1==result.getGender()){
            setTextView(tvGender,R.color.darkGray,"男");
        }else {
            setTextView(tvGender,R.color.darkGray,"女");
        }
        // signature
        setTextView(tvSignature,result.getSignature());
        // intro
        setTextView(tvIntro,result.getIntroduction());
        // marriage
        switch (result.getMarriage()){
            // Marriage codes 0 to 4 map to unchosen and the four states; any other value leaves
            // the row as it was.
            case 0:
                setTextView(tvMarry,R.color.midGray,"未选择");
                break;
            case 1:
                setTextView(tvMarry,R.color.darkGray,"未婚");
                break;
            case 2:
                setTextView(tvMarry,R.color.darkGray,"已婚");
                break;
            case 3:
                setTextView(tvMarry,R.color.darkGray,"丧偶");
                break;
            case 4:
                setTextView(tvMarry,R.color.darkGray,"离异");
                break;
        }
        // job
        setTextView(tvJob,result.getOccupation());
        // email
        setTextView(tvEmail,result.getEmail());
        // birthday
        if (TextUtils.isEmpty(result.getBirthday())){
            // An empty or null birthday shows the grey not-chosen prompt instead of a date.
            setTextView(tvBirthday,R.color.midGray,"未选择");
        }else {
            setTextView(tvBirthday,R.color.darkGray,result.getBirthday());
        }
    }
    
    /**
     * Long text fields show only a set or not-set label, while the real text goes into the view's
     * tag. onViewClicked reads that tag back as the editor's starting value. An empty text clears
     * the tag.
     */
    private void setTextView(TextView textView,String text){
        if (TextUtils.isEmpty(text)){
            textView.setText("未设置");
            textView.setTag(null);
            textView.setTextColor(getResources().getColor(R.color.midGray));
        }else {
            textView.setText("已设置");
            textView.setTag(text);
            textView.setTextColor(getResources().getColor(R.color.darkGray));
        }
    }

    /**
     * Shows the given text as is, in the colour from the given resource id.
     */
    private void setTextView(TextView textView,int colorId,String text){
        textView.setText(text);
        textView.setTextColor(getResources().getColor(colorId));
    }

    @Override
    public void onTokenGet(String token, String key) {
        // The second argument is used as the local file path to upload.
        qiniuUpload(token,key);
    }

    @Override
    public void onCommitAvatar(String avatar) {
        showMsg("头像修改成功");
        // The cached login info gets the new avatar path and is saved again through login, so
        // later reads of the user info carry the new avatar.
        LoginResult result= UserInfoUtils.getUserInfo(context);
        result.setAvatrPath(avatar);
        UserInfoUtils.login(context,result);
        Glide.with(this).load("http://files.example/"+avatar).apply(new RequestOptions()
                .placeholder(R.drawable.default_avatar)
                .circleCrop()
                .error(R.drawable.default_avatar)).into(btnAvatar);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in onCreate also picks up changes saved in the text-setting
        // screens when the user returns.
        presenter.getSettings(UserInfoUtils.getUserInfo(context).getGuid());
    }
    
    private void qiniuUpload(String token,String path){
        // 构造一个带指定Zone对象的配置类
        Configuration config = FileUploadUtils.configuration();
        UploadManager uploadManager = new UploadManager(config);
        // The object key is the user's guid, then /adver/, the current millis, a random number
        // from 10000 to 99999, and a trailing &. For example, Math.random() 0.5 gives
        // (0.5*9+1)*10000 = 55000, so guid g at millis 123 yields g/adver/12355000&.
        String key=UserInfoUtils.getUserInfo(context).getGuid()+"/adver/"+ System.currentTimeMillis()+(int) ((Math.random() * 9 + 1) * 10000)+"&";
        // The loading dialog stays up through the upload; this callback closes it only on failure.
        showLoadingDialog();
        uploadManager.put(path,key, token,
                (key1, info, response) -> {
                    if (info.isOK()) {
                        // On success, the key passed back in the upload callback, not the local
                        // variable, is committed as the new avatar.
                        presenter.commitAvatar(UserInfoUtils.getUserInfo(context).getGuid(),key1);
                    }else {
                        showMsg("上传失败请重试");
                        dismissLoadingDialog();
                    }
                }, null);
    }

    @OnClick({R.id.ll_nickname, R.id.ll_birthday,R.id.ll_gender, R.id.ll_signature, R.id.ll_marry, R.id.ll_job, R.id.btn_avatar,R.id.ll_email,R.id.ll_intro,R.id.ll_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_avatar:
                if (null==popup){
                    popup=new PhotoSelectPopup(this);
                    popup.setListener(position -> {
                        switch (position){
                            // Position 0 opens the camera and position 1 the gallery, limited to
                            // one image. Both crop and compress the picture and return under
                            // request code 188.
                            case 0:
                                PictureSelector.create(UserSettingActivity.this)
                                        .openCamera(PictureMimeType.ofImage())
                                        .compress(true)
                                        .enableCrop(true)
                                        .forResult(PictureConfig.CHOOSE_REQUEST);
                                break;
                            case 1:
                                PictureSelector.create(UserSettingActivity.this)
                                        .openGallery(PictureMimeType.ofImage())
                                        .compress(true)
                                        .enableCrop(true)
                                        .maxSelectNum(1)
                                        .forResult(PictureConfig.CHOOSE_REQUEST);
                                break;
                        }
                    });
                }
                popup.show(scrollView);
                break;
            case R.id.ll_nickname:
                // The nickname row shows its full text, so that visible text is the editor's
                // starting value; the other text rows pass their tag instead.
                MultipleRowsTextSettingActivity.actionStart(context,"设置昵称",30,1,tvNickname.getText().toString());
                break;
            case R.id.ll_gender:
                ArrayList<String> list=new ArrayList<>();
                list.add("男");
                list.add("女");
                TextSelectUtils.chose(this,"性别设置",list,new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        tvGender.setText(item);
                        tvGender.setTextColor(getResources().getColor(R.color.darkGray));
                        // Picker index 0 is male, so index+1 sends 1 for male and 2 for female,
                        // the same codes onSettingsGet reads.
                        presenter.modifyGender(UserInfoUtils.getUserInfo(context).getGuid(),index+1);
                    }
                });
                break;
            case R.id.ll_marry:
                ArrayList<String> list1=new ArrayList<>();
                list1.add("未婚");
                list1.add("已婚");
                list1.add("丧偶");
                list1.add("离异");
                TextSelectUtils.chose(this,"婚姻设置",list1,new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        tvMarry.setText(item);
                        tvMarry.setTextColor(getResources().getColor(R.color.darkGray));
                        // index+1 turns the four options into marriage codes 1 to 4, matching the
                        // switch in onSettingsGet.
                        presenter.modifyMarriage(UserInfoUtils.getUserInfo(context).getGuid(),index+1);
                    }
                });
                break;
            case R.id.ll_signature:
                // The tag is null when no text is stored in it, and that null is what
                // the editor receives.
                MultipleRowsTextSettingActivity.actionStart(context,"设置个人签名",50,2,(String) tvSignature.getTag());
                break;
            case R.id.ll_intro:
                MultipleRowsTextSettingActivity.actionStart(context,"自我介绍",300,3,(String) tvIntro.getTag());
                break;
            case R.id.ll_job:
                TextSettingActivity.actionStart(context,"职业设置",30,1,(String) tvJob.getTag());
                break;
            case R.id.ll_email:
                TextSettingActivity.actionStart(context,"邮箱设置",30,2,(String) tvEmail.getTag());
                break;
            case R.id.ll_birthday:
                TextSelectUtils.choseDate(this, "生日设置", (year, month, day) -> {
                    // Builds the date as year-month-day from the picker values with no padding
                    // added here. The row is updated right after the date is sent.
                    String birthday = year + "-" + month + "-" + day;
                    presenter.modifyBirthday(UserInfoUtils.getUserInfo(context).getGuid(),birthday);
                    tvBirthday.setText(birthday);
                    tvBirthday.setTextColor(getResources().getColor(R.color.darkGray));
                });
                break;
            case R.id.ll_code:
                new InviteDialog(context,4).show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode && PictureConfig.CHOOSE_REQUEST == requestCode) {
            List<LocalMedia> files = PictureSelector.obtainMultipleResult(data);
            // Only the first selected file is used. Its compressed copy is preferred, and the
            // original path is the fallback when the compressed path is empty.
            presenter.getFileToken(UserInfoUtils.getUserInfo(context).getGuid(),TextUtils.isEmpty(files.get(0).getCompressPath())?files.get(0).getPath():files.get(0).getCompressPath());
        }
    }
}
