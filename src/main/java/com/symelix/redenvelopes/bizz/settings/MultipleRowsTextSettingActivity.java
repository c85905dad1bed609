/*
 * Edits one free-text profile value (nickname, signature or introduction, chosen by the type
 * extra) and submits it through the presenter. actionStart packs the title, length limit, type and
 * current text into the Intent, and initParams reads them back before initView uses them to cap
 * input and show the hint and a live character count. The finish button sends the text and the
 * user's guid to the presenter method matching the type. The presenter then calls onModifySuccess,
 * which refreshes the cached nickname for nickname edits and closes the screen.
 */
package com.symelix.redenvelopes.bizz.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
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
import com.symelix.redenvelopes.bean.LoginResult;
import com.symelix.redenvelopes.utils.UserInfoUtils;
import com.symelix.redenvelopes.widget.DefaultTextWatcher;

import java.util.Locale;
import static com.symelix.redenvelopes.bizz.settings.MultipleRowsTextSettingPage.*;

/**
 * 描述:修改昵称、个性签名、个人介绍
 */

public class MultipleRowsTextSettingActivity extends BaseMVPActivity<MultipleRowsTextSettingPage.Presenter> implements MultipleRowsTextSettingPage.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edit_text)
    EditText editText;
    @BindView(R.id.tv_count)
    TextView tvCount;

    private String title;
    private String originalText;
    /**
     * Maximum character count, also shown in the hint and counter; 50 when the extra is absent.
     */
    private int textSize;
    /**
     * One of the TYPE_MODIFY_* codes; the default 0 matches none, so finish sends nothing after
     * the empty check.
     */
    private int type;
    private String sentNickname;

    /**
     * The extra keys written here must match those read in initParams.
     */
    public static void actionStart(Context context, String title, int textSize, int type,String originalText) {
        Intent intent = new Intent(context, MultipleRowsTextSettingActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("textSize", textSize);
        intent.putExtra("type", type);
        intent.putExtra("originalText", originalText);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mr_text_settings);
        // Binding must come before initView, and initParams must too, because initView reads the
        // bound views and the title and limit fields.
        ButterKnife.bind(this);
        setImmersive();
        initParams();
        initView();
    }

    private void initParams() {
        title = getIntent().getStringExtra("title");
        originalText = getIntent().getStringExtra("originalText");
        textSize = getIntent().getIntExtra("textSize", 50);
        type = getIntent().getIntExtra("type", 0);
    }

    private void initView() {
        tvTitle.setText(title);
        // TextView applies filters on setText as well, so an originalText longer than the limit is
        // cut to textSize characters.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(textSize)});
        // Example: title "设置昵称" with textSize 10 gives the hint "昵称限制10个字".
        editText.setHint(title.replace("设置", "") + "限制" + textSize + "个字");
        tvCount.setText(String.format(Locale.CHINA, "0/%d", textSize));
        editText.addTextChangedListener(new DefaultTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                tvCount.setText(String.format(Locale.CHINA, "%d/%d", s.length(), textSize));
            }
        });
        // Set after the watcher is attached so the counter reflects the original text, e.g. "Tom"
        // with limit 10 shows 3/10.
        editText.setText(originalText);
    }

    @Override
    public MultipleRowsTextSettingPage.Presenter initPresenter() {
        return new MultipleRowsTextSettingPresenter(this);
    }

    @OnClick({R.id.btn_cancel, R.id.btn_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_finish:
                String content = editText.getText().toString();
                // Only zero-length text is rejected; whitespace-only text is sent as it is.
                if (TextUtils.isEmpty(content)) {
                    showMsg("填写信息不能为空");
                    break;
                }
                switch (type) {
                    case TYPE_MODIFY_NICKNAME:
                        // Recorded before the request so onModifySuccess can store exactly this
                        // value.
                        sentNickname = content;
                        presenter.modifyNickName(UserInfoUtils.getUserInfo(context).getGuid(), content);
                        break;
                    case TYPE_MODIFY_SIGNATURE:
                        presenter.modifySignature(UserInfoUtils.getUserInfo(context).getGuid(), content);
                        break;
                    case TYPE_MODIFY_INTRO:
                        presenter.modifyIntro(UserInfoUtils.getUserInfo(context).getGuid(), content);
                        break;
                }
                break;
        }
    }

    @Override
    public void onModifySuccess() {
        // Only nickname edits touch the cached login data; signature and intro edits just close
        // the screen.
        if(type == TYPE_MODIFY_NICKNAME){
            LoginResult loginResult = UserInfoUtils.getUserInfo(context);
            // Caches the text that was sent, so an edit made while the request was in flight is
            // not stored.
            loginResult.setNickname(sentNickname);
            UserInfoUtils.login(context,loginResult);
        }
        finish();
    }
}
