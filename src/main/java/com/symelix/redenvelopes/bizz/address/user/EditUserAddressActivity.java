/*
 * Screen for adding or editing one delivery address: it picks add or edit mode from the Address
 * passed through actionStartForResult, fills the form and sends save, delete and region-picker
 * clicks to EditUserAddressPresenter. The one Address held in bean is shared state. The form
 * fields, the region picker and the detail response all write into it, and save sends it whole.
 * Results come back through onDetailGet, onAreaDataGet, onSaveSuccess and onDeleteSuccess; the
 * last two return RESULT_OK and close the screen.
 */
package com.symelix.redenvelopes.bizz.address.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.entity.Province;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.impl.BaseMVPActivity;
import com.symelix.redenvelopes.bean.UserAddressResult;
import com.symelix.redenvelopes.utils.AddressDataUtils;
import com.symelix.redenvelopes.utils.TextSelectUtils;
import com.symelix.redenvelopes.utils.UserInfoUtils;
import com.symelix.redenvelopes.widget.HeaderBar;

import java.util.ArrayList;

public class EditUserAddressActivity extends BaseMVPActivity<EditUserAddressPage.Presenter> implements EditUserAddressPage.View {


    @BindView(R.id.head_bar)
    HeaderBar headBar;
    @BindView(R.id.btn_delete)
    TextView btnDelete;
    @BindView(R.id.iv_arrow_down)
    ImageView ivArrowDown;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.iv_loc)
    ImageView ivLoc;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_num)
    EditText etNum;

    /**
     * The address being edited. It is null only in add mode, and only from initParams until the
     * end of onCreate; after that it always points to an Address, so the click handlers can use it
     * directly.
     */
    private UserAddressResult.Address bean;


    /**
     * Passing null as bean opens the screen in add mode; the caller gets RESULT_OK in
     * onActivityResult after a successful save or delete.
     */
    public static void actionStartForResult(Activity activity, UserAddressResult.Address bean, int requestCode) {
        Intent intent = new Intent(activity, EditUserAddressActivity.class);
        intent.putExtra("bean", bean);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_user_address);
        ButterKnife.bind(this);
        setImmersive();

        initParams();
        initView();

        // Edit mode shows the passed data at once and also asks for fresh details; when they
        // arrive, onDetailGet replaces bean and refills the form.
        if (bean != null){
            presenter.getDetail(UserInfoUtils.getUserInfo(context).getGuid(), bean.getGuid());
            setData(bean);
        } else {
            // Address is an inner class, so an outer UserAddressResult instance is needed to
            // create one; this runs after initView, which must still see the null to choose
            // add-mode visibility.
            bean = new UserAddressResult().new Address();
        }

    }

    private void initParams() {
        bean = (UserAddressResult.Address) getIntent().getSerializableExtra("bean");
    }

    private void initView() {

        headBar.setOnBackClickListener(view -> finish());

        // Hiding delete in add mode means onViewClicked's delete branch can only run for an
        // address that was passed in; the location icon shows only in add mode.
        btnDelete.setVisibility(bean == null ? View.GONE : View.VISIBLE);
        ivLoc.setVisibility(bean == null ? View.VISIBLE : View.GONE);

        ivArrowDown.setColorFilter(Color.parseColor("#999999"));

    }

    private void setData(UserAddressResult.Address bean) {
        etName.setText(bean.getConsignee());
        etNum.setText(bean.getMobileNumb());
        // setCity also sets the text color, so a filled region looks the same as one chosen in the
        // picker.
        setCity(bean.getPosition());
        etAddress.setText(this.bean.getAddress());
    }

    @Override
    public EditUserAddressPage.Presenter initPresenter() {
        return new EditUserAddressPresenter(this);
    }

    @OnClick({R.id.btn_save, R.id.btn_delete, R.id.ll_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                // The typed values are copied into bean before validation so checkParams judges
                // the current input; the region and city code were already set by the picker.
                String currentAddress = etAddress.getText().toString().trim();
                String currentName = etName.getText().toString().trim();
                String currentNum = etNum.getText().toString().trim();

                bean.setAddress(currentAddress);
                bean.setConsignee(currentName);
                bean.setMobileNumb(currentNum);

                // A non-empty string from checkParams is taken as the message to show, and saving
                // stops.
                if (!TextUtils.isEmpty(bean.checkParams())){
                    showMsg(bean.checkParams());
                    return;
                }

                presenter.save(UserInfoUtils.getUserInfo(context).getGuid(), bean);
                break;
            case R.id.btn_delete:
                presenter.delete(UserInfoUtils.getUserInfo(context).getGuid(), bean);
                break;
            case R.id.ll_address:
                // The region list is loaded on every tap; the picker opens only when onAreaDataGet
                // receives the data.
                presenter.getAreaData(context, UserInfoUtils.getUserInfo(context).getGuid());
                break;
        }
    }


    private void setCity(String city) {
        tvCity.setText(city);
        tvCity.setTextColor(ContextCompat.getColor(context, R.color.darkGray));
    }

    @Override
    public void onSaveSuccess() {
        showMsg("保存成功！");
        // RESULT_OK tells the screen that started this one that the address list has changed.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onDeleteSuccess() {
        showMsg("删除成功！");
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onDetailGet(UserAddressResult.Address bean) {
        // The server copy replaces bean, so a later save sends the server's fields plus whatever
        // the user edits afterwards.
        this.bean = bean;
        setData(bean);
    }

    @Override
    public void onAreaDataGet(ArrayList<Province> data) {


        // The chosen province, city and county become both the text shown and bean's position, and
        // their ids become the city code sent on save.
        TextSelectUtils.showAddressChoose(this, data, (province, city, county) -> {
            String address = AddressDataUtils.getName(province, city, county);
            setCity(address);
            bean.setPosition(address);
            bean.setCityCode(AddressDataUtils.getID(province, city, county));
        });





    }
}
