/*
 * Screen for editing one text setting. actionStart puts the title, maximum length, type and
 * current text into the Intent, and onCreate reads them back to set the title, a length filter, a
 * hint and the starting text. Tapping finish sends non-empty text to the presenter as a job or
 * email change for the stored user's guid, chosen by type. The screen closes when the presenter
 * reports success.
 */
package com.symelix.redenvelopes.bizz.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.impl.BaseMVPActivity;
import com.symelix.redenvelopes.utils.UserInfoUtils;

public class TextSettingActivity extends BaseMVPActivity<TextSettingPage.Presenter>
    implements TextSettingPage.View {

  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.edit_text)
  EditText editText;

  private String title;
  private String originalText;
  private int textSize;
  private int type;

  public static void actionStart(Context context, String title, int size, int type, String originalText) {
    Intent intent = new Intent(context, TextSettingActivity.class);
    intent.putExtra("title", title);
    intent.putExtra("textSize", size);
    intent.putExtra("type", type);
    intent.putExtra("originalText", originalText);
    context.startActivity(intent);
  }

  private void initParams(){
    title = getIntent().getStringExtra("title");
    originalText = getIntent().getStringExtra("originalText");
    // Defaults to 50 when the extra is missing. The value is used as the maximum number of
    // characters, not as a font size.
    textSize = getIntent().getIntExtra("textSize", 50);
    // Defaults to 0, which matches neither TYPE constant, so finish would send nothing.
    type = getIntent().getIntExtra("type", 0);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_text_settings);
    ButterKnife.bind(this);
    setImmersive();
    // Must run before initView, which reads title and textSize. title must be non-null because
    // initView calls replace on it.
    initParams();
    initView();
  }

  private void initView() {
    tvTitle.setText(title);
    // LengthFilter stops input beyond textSize characters, for example 50 with the default.
    editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(textSize)});
    // For example, title "邮箱设置" loses "设置" and gives the hint "输入您的邮箱".
    editText.setHint("输入您的" + title.replace("设置", ""));
    editText.setText(originalText);
  }

  @Override
  public TextSettingPage.Presenter initPresenter() {
    return new TextSettingPresenter(this);
  }

  @Override
  public void onModifySuccess() {
    finish();
  }

  @OnClick({R.id.btn_cancel, R.id.btn_finish})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_cancel:
        finish();
        break;
      case R.id.btn_finish:
        String text = editText.getText().toString();
        // Only a zero-length string is rejected, so whitespace-only text is still sent.
        if (TextUtils.isEmpty(text)) {
          showMsg("填写信息不能为空");
          return;
        }
        // A type other than the two constants sends no request and leaves the screen open.
        switch (type) {
          case TextSettingPage.TYPE_MODIFY_JOB:
            presenter.modifyJob(UserInfoUtils.getUserInfo(context).getGuid(), text);
            break;
          case TextSettingPage.TYPE_MODIFY_EMAIL:
            presenter.modifyEmail(UserInfoUtils.getUserInfo(context).getGuid(), text);
            break;
        }
        break;
    }
  }
}
