/*
 * Lets the user place a title text, a content text and a QR code over a material picture, drag and
 * resize them, and tint the picture with a color filter. The edit area is then saved as a PNG in
 * the app cache and opened in the preview screen. Four checkboxes act as mutually exclusive tabs,
 * and each slides its editor panel in or out. Each editor keeps a committed copy of its values
 * (the s-prefixed fields, currentQRURL, currentSizeIndex, currentFilterIndex). Its determine
 * button overwrites that copy from the live values, and its cancel button writes it back into the
 * views. When the preview returns RESULT_OK, its data is passed on to this screen's caller and the
 * screen closes.
 */
package com.symelix.redenvelopes.bizz.material;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.widget.WheelView;

import com.bumptech.glide.Glide;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.impl.BaseMVPActivity;
import com.symelix.redenvelopes.utils.ColorFilter;
import com.symelix.redenvelopes.utils.CommonUtils;
import com.symelix.redenvelopes.utils.QRCodeUtil;
import com.symelix.redenvelopes.utils.ScreenUtils;
import com.symelix.redenvelopes.widget.DefaultTextWatcher;
import com.symelix.redenvelopes.widget.HeaderBar;

/**
 * 编辑素材图片界面
 */
public class EditMaterialActivity extends BaseMVPActivity<EditMaterialPage.Presenter> implements EditMaterialPage.View, CompoundButton.OnCheckedChangeListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Request code for the preview screen; onActivityResult only forwards results that carry it.
     */
    private static final int CODE_PREVIEW = 10010;

    @BindView(R.id.head_bar) HeaderBar headBar;

    @BindView(R.id.fl_content) FrameLayout flContent;

    @BindView(R.id.cb_title) CheckBox cbTitle;
    @BindView(R.id.cb_content) CheckBox cbContent;
    @BindView(R.id.cb_qr_code) CheckBox cbQrCode;
    @BindView(R.id.cb_filter) CheckBox cbFilter;

    @BindView(R.id.edit_pic) ImageView editPic;
    @BindView(R.id.tv_material_title) TextView tvTitle;
    @BindView(R.id.tv_material_content) TextView tvContent;
    @BindView(R.id.iv_material_qr_code) ImageView ivQrCode;

    @BindView(R.id.ll_button_bar) LinearLayout llButtonBar;

    // 标题尺寸
    @BindView(R.id.seek_bar_title) SeekBar seekBarTitle;
    // 标题文字
    @BindView(R.id.et_title) EditText etTitle;
    // 标题编辑部分
    @BindView(R.id.ll_title_edit) LinearLayout llTitleEdit;
    // 内容尺寸
    @BindView(R.id.seek_bar_content) SeekBar seekBarContent;
    // 内容文字
    @BindView(R.id.et_content) EditText etContent;
    // 内容编辑部分
    @BindView(R.id.ll_content_edit) LinearLayout llContentEdit;

    // 二维码编辑
    @BindView(R.id.et_qr_url) EditText etQrUrl;
    @BindView(R.id.wv_qr) WheelView wvQr;
    @BindView(R.id.ll_qr_edit) LinearLayout llQrEdit;

    // 滤镜编辑
    @BindView(R.id.wv_color_filter) WheelView wvColorFilter;
    @BindView(R.id.ll_color_filter_edit) LinearLayout llColorFilterEdit;

    // 素材图片ID
    private String picGuid;
    // 素材图片地址
    private String picUrl;
    // 素材图片价金
    private long price;

    // 记录标题的按压偏移量
    private float tX, tY;
    // 记录内容的按压偏移量
    private float cX, cY;
    // 记录二维码的按压偏移量
    private float iX, iY;

    /**
     * Committed title scale in percent and text, written back to the views by the title cancel
     * button; 100 means scale 1.0f.
     */
    private int sTitleSize = 100;
    private String sTitleText = "";

    /**
     * Live title values, updated by the seek bar and the text watcher; the title determine button
     * copies them into the committed pair.
     */
    private int titleSize = 100;
    private String titleText = "";

    /**
     * Committed content scale and text, plus their live counterparts, kept the same way as the
     * title pair.
     */
    private int sContentSize = 100;
    private String sContentText = "";
    private int contentSize = 100;
    private String contentText = "";

    /**
     * Committed QR text and size index; index 1 matches the wheel's initial selection "60*60",
     * which maps to scale 1.0f.
     */
    private String currentQRURL = "";
    private int currentSizeIndex = 1;

    /**
     * Committed index into ColorFilter.filters; 0 matches the filter wheel's initial selection.
     */
    private int currentFilterIndex = 0;

    /**
     * Puts the extras that initParams reads back under the same keys; the caller later gets the
     * preview's result through requestCode.
     */
    public static void actionStartForResult(Activity activity, String picGuid, String picUrl, long price, int requestCode) {
        Intent intent = new Intent(activity, EditMaterialActivity.class);
        intent.putExtra("picGuid", picGuid);
        intent.putExtra("picUrl", picUrl);
        intent.putExtra("price", price);
        activity.startActivityForResult(intent, requestCode);
    }

    private void initParams() {
        picUrl = getIntent().getStringExtra("picUrl");
        picGuid = getIntent().getStringExtra("picGuid");
        // Price falls back to -1 when the extra is missing.
        price = getIntent().getLongExtra("price", -1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: views are bound before initView uses them, and initParams runs before
        // initView because Glide loads picUrl there.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_material);
        ButterKnife.bind(this);
        setImmersive();
        initParams();
        initView();
    }

    @Override
    public EditMaterialPage.Presenter initPresenter() {
        // Creates the presenter that savePic2Cache hands the snapshot to.
        return new EditMaterialPresenter(this);
    }

    private void initView() {
        headBar.setOnBackClickListener(view -> finish());
        // The right header button takes the snapshot and saves it.
        headBar.setOnRightClickListener(view -> savePic2Cache());

        // All four checkboxes share onCheckedChanged, which keeps at most one of them checked.
        cbTitle.setOnCheckedChangeListener(this);
        cbContent.setOnCheckedChangeListener(this);
        cbQrCode.setOnCheckedChangeListener(this);
        cbFilter.setOnCheckedChangeListener(this);

        Glide.with(context).load(picUrl).into(editPic);

        // The three overlays share onTouch, which lets the user drag them.
        tvTitle.setOnTouchListener(this);
        tvContent.setOnTouchListener(this);
        ivQrCode.setOnTouchListener(this);

        // 标题编辑
        llTitleEdit.setTranslationY(ScreenUtils.dp2px(context, 160));
        // The panel above was pushed 160dp down, the same offset showEditor and dismissEditor
        // animate between, so it stays hidden until its checkbox is checked.
        seekBarTitle.setOnSeekBarChangeListener(this);
        etTitle.addTextChangedListener(new DefaultTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Only the live text changes here; it becomes committed when the determine button
                // is pressed.
                titleText = editable.toString().trim();
                tvTitle.setText(titleText);
            }
        });

        // 内容编辑
        llContentEdit.setTranslationY(ScreenUtils.dp2px(context, 160));
        seekBarContent.setOnSeekBarChangeListener(this);
        etContent.addTextChangedListener(new DefaultTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                contentText = editable.toString().trim();
                tvContent.setText(contentText);
            }
        });

        // 二维码编辑
        WheelView.DividerConfig config = new WheelView.DividerConfig();
        // One divider config, with the divider hidden, is shared by both wheels.
        config.setVisible(false);
        llQrEdit.setTranslationY(ScreenUtils.dp2px(context, 160));
        // Size labels by index; onEditorClicked maps index 0, 1 and 2 to scales, and index 1 is
        // the starting choice.
        wvQr.setItems(new String[]{"40*40", "60*60", "80*80"});
        wvQr.setSelectedIndex(1);
        wvQr.setDividerConfig(config);
        wvQr.setTextSize(16);
        wvQr.setTextColor(ContextCompat.getColor(context, R.color.midGray),
                ContextCompat.getColor(context, R.color.darkGray));
        wvQr.setVisibleItemCount(5);

        // 滤镜编辑
        llColorFilterEdit.setTranslationY(ScreenUtils.dp2px(context, 160));
        // The selected index is later used directly in ColorFilter.filters, so the names and the
        // filters are read by the same index.
        wvColorFilter.setItems(ColorFilter.names);
        wvColorFilter.setSelectedIndex(0);
        wvColorFilter.setDividerConfig(config);
        wvColorFilter.setTextSize(24);
        wvColorFilter.setTextColor(ContextCompat.getColor(context, R.color.midGray),
                ContextCompat.getColor(context, R.color.darkGray));
        wvColorFilter.setVisibleItemCount(5);

    }

    /**
     * 勾选事件
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Checking one box unchecks the other three. Each of those that was checked fires this
        // listener again with false and slides its panel out. Example: the title box is checked
        // and the user checks QR; cbTitle going false dismisses the title panel, then the QR panel
        // slides in.
        switch (compoundButton.getId()) {
            case R.id.cb_title:
                if (isChecked) {
                    cbContent.setChecked(false);
                    cbQrCode.setChecked(false);
                    cbFilter.setChecked(false);
                    showEditor(llTitleEdit);
                } else {
                    dismissEditor(llTitleEdit);
                }
                break;
            case R.id.cb_content:
                if (isChecked) {
                    cbTitle.setChecked(false);
                    cbQrCode.setChecked(false);
                    cbFilter.setChecked(false);
                    showEditor(llContentEdit);
                } else {
                    dismissEditor(llContentEdit);
                }
                break;
            case R.id.cb_qr_code:
                if (isChecked) {
                    cbContent.setChecked(false);
                    cbTitle.setChecked(false);
                    cbFilter.setChecked(false);
                    showEditor(llQrEdit);
                } else {
                    dismissEditor(llQrEdit);
                }
                break;
            case R.id.cb_filter:
                if (isChecked) {
                    cbContent.setChecked(false);
                    cbQrCode.setChecked(false);
                    cbTitle.setChecked(false);
                    showEditor(llColorFilterEdit);
                } else {
                    dismissEditor(llColorFilterEdit);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Any touch on an overlay closes the keyboard first.
        closeKeyBoard();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // On down, getX/getY are relative to the touched view, so this stores where inside
                // the view the finger landed.
                setXY(view, event.getX(), event.getY());
                break;
            // On move, x is the raw screen x minus the container's x and the stored offset, so the
            // grabbed point stays under the finger; e.g. rawX 400, container x 0, offset 30 gives
            // 370.
            case MotionEvent.ACTION_MOVE:
                // 移动元素至手指所在位置
                view.setX(event.getRawX() - flContent.getX() - getX(view));
                // Y subtracts a fixed 63dp and the status bar height instead of the container
                // position; e.g. rawY 500px, 63dp = 189px at density 3, status bar 72px, offset 20
                // gives 219.
                view.setY(event.getRawY() - ScreenUtils.dp2px(context, 63) - getStatusBarHeight() - getY(view));
                break;
            default:
                break;
        }
        // Consuming the down event is what makes the later move events arrive at this listener.
        return true;
    }

    /**
     * 记录按下时，手指距离组件边沿的距离
     *
     * @param view 组件
     * @param x    按下点相对组件的X坐标
     * @param y    按下点相对组件的Y坐标
     */
    private void setXY(View view, float x, float y) {
        // Only the three overlays have offset slots; any other view is ignored.
        switch (view.getId()) {
            case R.id.tv_material_title:
                tX = x;
                tY = y;
                break;
            case R.id.tv_material_content:
                cX = x;
                cY = y;
                break;
            case R.id.iv_material_qr_code:
                iX = x;
                iY = y;
                break;
            default:
                break;
        }
    }

    /**
     * Returns the down offset saved for the view, or 0 for a view without a slot; getY below does
     * the same for y.
     */
    private float getX(View view) {
        switch (view.getId()) {
            case R.id.tv_material_title:
                return tX;
            case R.id.tv_material_content:
                return cX;
            case R.id.iv_material_qr_code:
                return iX;
            default:
                return 0;
        }
    }

    private float getY(View view) {
        switch (view.getId()) {
            case R.id.tv_material_title:
                return tY;
            case R.id.tv_material_content:
                return cY;
            case R.id.iv_material_qr_code:
                return iY;
            default:
                return 0;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.btn_title_cancel, R.id.btn_title_determine,
            R.id.btn_content_cancel, R.id.btn_content_determine,
            R.id.btn_qr_cancel, R.id.btn_qr_determine,
            R.id.btn_color_filter_cancel, R.id.btn_color_filter_determine})
    public void onEditorClicked(View view) {
        // Each cancel button writes the committed values back into the views, and each determine
        // button commits the live values; both also uncheck the tab, which closes its panel.
        switch (view.getId()) {
            case R.id.btn_title_cancel:
                cbTitle.setChecked(false);
                // Restores the scale from the committed percent; e.g. 150 gives 1.5f.
                tvTitle.setScaleX(sTitleSize / 100.0f);
                tvTitle.setScaleY(sTitleSize / 100.0f);
                tvTitle.setText(sTitleText);
                // Progress is size minus 50, the inverse of onProgressChanged; 100 gives progress
                // 50. If the progress changes, that callback resets titleSize, and setText below
                // resets titleText through the watcher, so the live values match the committed
                // ones again.
                seekBarTitle.setProgress(sTitleSize - 50);
                etTitle.setText(sTitleText);
                // Moves the cursor to the end of the restored text.
                etTitle.setSelection(etTitle.length());
                break;
            case R.id.btn_title_determine:
                cbTitle.setChecked(false);
                sTitleSize = titleSize;
                sTitleText = titleText;
                // Only a confirm makes the title shown; cancel never changes its visibility.
                tvTitle.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_content_cancel:
                cbContent.setChecked(false);
                tvContent.setScaleX(sContentSize / 100.0f);
                tvContent.setScaleY(sContentSize / 100.0f);
                tvContent.setText(sContentText);
                seekBarContent.setProgress(sContentSize - 50);
                etContent.setText(sContentText);
                etContent.setSelection(etContent.length());
                break;
            case R.id.btn_content_determine:
                cbContent.setChecked(false);
                sContentSize = contentSize;
                sContentText = contentText;
                tvContent.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_qr_cancel:
                cbQrCode.setChecked(false);
                etQrUrl.setText(currentQRURL);
                etQrUrl.setSelection(etQrUrl.length());
                wvQr.setSelectedIndex(currentSizeIndex);
                break;
            case R.id.btn_qr_determine:
                cbQrCode.setChecked(false);
                // The trimmed text becomes the committed QR content.
                currentQRURL = etQrUrl.getText().toString().trim();
                currentSizeIndex = wvQr.getSelectedIndex();

                float scale;
                // Scales are relative to the 60*60 default: index 0 gives about 40/60 and index 2
                // about 80/60; any other index falls back to 1.0f.
                switch (currentSizeIndex) {
                    case 0:
                        scale = 0.6666f;
                        break;
                    case 1:
                        scale = 1.0f;
                        break;
                    case 2:
                        scale = 1.3333f;
                        break;
                    default:
                        scale = 1.0f;
                        break;
                }

                ivQrCode.setVisibility(View.VISIBLE);
                ivQrCode.setScaleX(scale);
                ivQrCode.setScaleY(scale);
                // The QR bitmap is built at 300 by 300 and then shown at the view scale chosen
                // above.
                Glide.with(ivQrCode).load(QRCodeUtil.createQRCodeBitmap(currentQRURL, 300, 300)).into(ivQrCode);
                break;
            case R.id.btn_color_filter_cancel:
                cbFilter.setChecked(false);
                // Only the wheel is reset, because the picture's filter changes only on determine.
                wvColorFilter.setSelectedIndex(currentFilterIndex);
                break;
            case R.id.btn_color_filter_determine:
                cbFilter.setChecked(false);
                currentFilterIndex = wvColorFilter.getSelectedIndex();
                // Applies the matrix at the committed index to the picture view.
                setColorMatrix(ColorFilter.filters[currentFilterIndex]);
                break;
            default:
                break;
        }
    }

    /**
     * 显示表单
     *
     * @param layout 表单根布局
     */
    private void showEditor(LinearLayout layout) {
        // Slides the panel up from 160dp below to its resting place in 100ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(layout, "translationY", ScreenUtils.dp2px(context, 160), 0);
        animator.setDuration(100);
        animator.start();
    }

    /**
     * 关闭表单
     *
     * @param layout 表单根布局
     */
    private void dismissEditor(LinearLayout layout) {
        // Slides the panel back 160dp down in 100ms and closes the keyboard.
        ObjectAnimator animator = ObjectAnimator.ofFloat(layout, "translationY", 0, ScreenUtils.dp2px(context, 160));
        animator.setDuration(100);
        animator.start();
        closeKeyBoard();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        switch (seekBar.getId()) {
            case R.id.seek_bar_title:
                titleSize = i + 50;
                tvTitle.setScaleX(titleSize / 100.0f);
                tvTitle.setScaleY(titleSize / 100.0f);
                break;
            case R.id.seek_bar_content:
                contentSize = i + 50;
                tvContent.setScaleX(contentSize / 100.0f);
                tvContent.setScaleY(contentSize / 100.0f);
                break;
            default:
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    private void savePic2Cache() {
        // On API 23 and above without write permission, this call only asks for the permission and
        // saves nothing.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 10086);
        } else {
            // 将编辑区域截图保存到应用缓存目录
            Bitmap bitmap = CommonUtils.view2Bitmap(flContent);
            // The snapshot of flContent is saved under the cache directory, with the current
            // milliseconds put before "view_screen.png" in the file name.
            String path = getCacheDir().getPath() + "/" + System.currentTimeMillis() + "view_screen.png";
            presenter.saveCache(bitmap, path);
        }
    }

    /**
     * Hands the color matrix for the picture view to ColorFilter.
     */
    private void setColorMatrix(float[] filter) {
        ColorFilter.imageViewColorFilter(editPic, filter);
    }

    @Override
    public void onSaveSuccess(String path) {
        // Opens the preview with the saved path, the picture id and the price, under CODE_PREVIEW.
        MaterialPreviewActivity.actionStart(this, picGuid, path, price, CODE_PREVIEW);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful preview is passed on; its data becomes this screen's result, and the
        // screen closes.
        if (resultCode == RESULT_OK && requestCode == CODE_PREVIEW) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
