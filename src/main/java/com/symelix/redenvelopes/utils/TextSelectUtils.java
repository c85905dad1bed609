/*
 * Shows bottom-sheet wheel pickers from an Activity: plain options, options plus a money input, a
 * date up to today, date-time, and province/city(/county) addresses. Each method builds a picker
 * from the cn.qqtheme framework, styles it with app colours and dp-based sizes, attaches the
 * caller's listener, and shows it. The option pickers replace the framework header with an
 * inflated layout whose own cancel and sure buttons drive the picker. The date and address pickers
 * keep the framework header and restyle its buttons after show(). The postage variant also reports
 * the typed amount through CallBack.
 */
package com.symelix.redenvelopes.utils;

import android.app.Activity;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;
import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.DateTimePicker;
import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.widget.WheelView;

import com.symelix.redenvelopes.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class TextSelectUtils {


    /**
     * 文本选择器帮助类（普通）
     * @param mActivity
     * @param title
     * @param list
     * @param onOptionPickListener
     */
    public static void chose(Activity mActivity, String title, final ArrayList<String> list, OptionPicker.OnOptionPickListener onOptionPickListener) {
        // Preselects the first entry and uses an 18-size red wheel 500 tall with a divider colour
        // and zero ratio. The framework header is swapped for select_topview, which must contain
        // tv_title, cancel_Text and sure_Text.
        OptionPicker picker = new OptionPicker(mActivity, list);
        picker.setOffset(3);
        picker.setSelectedIndex(0);
        picker.setTextSize(18);
        WheelView.DividerConfig config = new WheelView.DividerConfig();
        config.setColor(Color.parseColor("#f0f0f0"));//线颜色
        config.setRatio((float) (0));//线比率
        picker.setDividerConfig(config);
        picker.setTopLineVisible(false);//不显示分割线
        picker.setHeight(500);
        picker.setTextColor(mActivity.getResources().getColor(R.color.red));
        View topView = mActivity.getLayoutInflater().inflate(R.layout.select_topview, null);
        // The header height is 56dp converted to pixels. RelativeLayout params are used here,
        // while chosePostage uses LinearLayout params for its own header.
        topView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(mActivity, 56)));
        //头部标题
        TextView tv_Title = topView.findViewById(R.id.tv_title);
        tv_Title.setText(title);
        //头部取消
        TextView tv_Cancel = topView.findViewById(R.id.cancel_Text);
        tv_Cancel.setOnClickListener(v -> picker.dismiss());
        //头部确定
        TextView tv_Sure = topView.findViewById(R.id.sure_Text);
        // This sure button replaces the framework's own submit button. It calls picker.onSubmit()
        // and then dismisses. The listener set below gets the pick from that onSubmit call.
        tv_Sure.setOnClickListener(v -> {
            picker.onSubmit();
            picker.dismiss();
        });
        picker.setHeaderView(topView);
        picker.setOnOptionPickListener(onOptionPickListener);
        picker.show();
    }

    /**
     * 文本选择器帮助类（日期）
     * @param mActivity
     * @param title
     * @param onYearMonthDayPickListener
     */
    public static void choseDate(Activity mActivity, String title,
                                 DatePicker.OnYearMonthDayPickListener onYearMonthDayPickListener) {
        // Today's date is both the end of the range and the preselected item, so the wheel spans
        // 1960-01-01 up to today and opens on today.
        DatePicker picker = new DatePicker(mActivity);

        Date date = new Date(); // 当前时间对象
        // A fixed pattern and locale keep the text as ASCII digits split by "-". Splitting gives
        // [year, month, day] strings, and Integer.valueOf turns a zero-padded part such as "07"
        // into 7.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA); // 格式化时间
        String time = sdf.format(date);
        String year = time.split("-")[0];
        String month = time.split("-")[1];
        String day = time.split("-")[2];

        // Empty labels show no unit text after the year, month and day numbers.
        picker.setLabel("", "", "");//年月日标签
        picker.setRangeStart(1960, 1, 1);
        picker.setRangeEnd(Integer.valueOf(year), Integer.valueOf(month), Integer.valueOf(day));
        picker.setSelectedItem(Integer.valueOf(year), Integer.valueOf(month), Integer.valueOf(day));
        picker.setOffset(3);
        picker.setTextSize(18);
        WheelView.DividerConfig config = new WheelView.DividerConfig();
        config.setColor(Color.parseColor("#f0f0f0"));//线颜色
        config.setRatio((float) (0));//线比率
        picker.setDividerConfig(config);
        picker.setTopLineVisible(false);//不显示分割线
        picker.setHeight(500);
        picker.setPressedTextColor(mActivity.getResources().getColor(R.color.midGray));
        picker.setTopHeight(56);
        picker.setTextColor(mActivity.getResources().getColor(R.color.red));
        picker.setTitleText(title);
        picker.setTitleTextColor(mActivity.getResources().getColor(R.color.darkGray));
        picker.setTitleTextSize(16);
        picker.setCancelText("取消");
        picker.setCancelTextColor(mActivity.getResources().getColor(R.color.red));
        picker.setSubmitText("确认");
        picker.setSubmitTextColor(mActivity.getResources().getColor(R.color.white));
        picker.setOnDatePickListener(onYearMonthDayPickListener);
        picker.show();
        // The buttons are styled only after show(). Their layout params are cast to
        // RelativeLayout.LayoutParams, so if the framework places them in any other layout the
        // cast throws ClassCastException. Margins are 10dp left and right and 15dp top and bottom,
        // converted to pixels.
        RelativeLayout.LayoutParams submitParams;
        RelativeLayout.LayoutParams cancelParams;
        int v = ScreenUtils.dp2px(mActivity, 15);
        int h = ScreenUtils.dp2px(mActivity, 10);
        //头部取消
        picker.getCancelButton().setBackgroundResource(R.drawable.select_cancel);
        cancelParams = (RelativeLayout.LayoutParams) picker.getCancelButton().getLayoutParams();
        cancelParams.setMargins(h,v,h,v);
        //头部确定
        picker.getSubmitButton().setBackgroundResource(R.drawable.select_determine);
        submitParams = (RelativeLayout.LayoutParams) picker.getSubmitButton().getLayoutParams();
        submitParams.setMargins(h,v,h,v);
    }

    /**
     * This works like chose, but the header (select_postage_topview) also holds an EditText for a
     * money amount. On sure, the option listener fires first, then the amount goes to back in
     * cents.
     */
    public static void chosePostage(Activity mActivity, String title,String hint, final ArrayList<String> list, OptionPicker.OnOptionPickListener onOptionPickListener, CallBack back) {
        OptionPicker picker = new OptionPicker(mActivity, list);
        picker.setOffset(3);
        picker.setSelectedIndex(0);
        picker.setTextSize(18);
        WheelView.DividerConfig config = new WheelView.DividerConfig();
        config.setColor(Color.parseColor("#f0f0f0"));//线颜色
        config.setRatio((float) (0));//线比率
        picker.setDividerConfig(config);
        picker.setTopLineVisible(false);//不显示分割线
        picker.setHeight(500);
        picker.setTextColor(mActivity.getResources().getColor(R.color.red));
        View topView = mActivity.getLayoutInflater().inflate(R.layout.select_postage_topview, null);
        // The header is 112dp tall, twice the height in chose, and uses LinearLayout params
        // instead.
        topView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(mActivity, 112)));
        //头部标题
        TextView tv_Title = topView.findViewById(R.id.tv_title);
        EditText et_postage_money = topView.findViewById(R.id.et_postage_money);
        // setFilters replaces the whole filter array on the field, so EditInputFilter becomes the
        // only input filter.
        et_postage_money.setFilters(new InputFilter[] {new EditInputFilter()});
        et_postage_money.setHint(hint);
        tv_Title.setText(title);
        //头部取消
        TextView tv_Cancel = topView.findViewById(R.id.cancel_Text);
        tv_Cancel.setOnClickListener(v -> picker.dismiss());
        //头部确定
        TextView tv_Sure = topView.findViewById(R.id.sure_Text);
        tv_Sure.setOnClickListener(v -> {
            picker.onSubmit();
            picker.dismiss();
            String string = et_postage_money.getText().toString();
            // A blank field is sent as "0", so CommonUtils.yuanToCent always gets a digit string
            // and not an empty one.
            if (TextUtils.isEmpty(string)) {
                string = "0";
            }
            // back may be null. The option listener has still fired through onSubmit above.
            if (back != null) {
                back.onGetPostage(CommonUtils.yuanToCent(string));
            }
        });
        picker.setHeaderView(topView);
        picker.setOnOptionPickListener(onOptionPickListener);
        picker.show();

    }

    /**
     * 文本选择器帮助类（日期加时分）
     * @param mActivity
     * @param onYearMonthDayTimePickListener
     */
    public static void chooseDate(Activity mActivity, DateTimePicker.OnYearMonthDayTimePickListener onYearMonthDayTimePickListener) {
        // The range runs from 2014-01-01 to December 31 ten years after the current year. The
        // picker opens on the current minute.
        DateTimePicker picker = new DateTimePicker(mActivity, 3);

        Date date = new Date(); // 当前时间对象
        // HH is the 24-hour field, so the parts are [year, month, day, hour 0–23, minute], read by
        // index below.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH-mm", Locale.CHINA); // 格式化时间
        String time = sdf.format(date);
        String year = time.split("-")[0];
        String month = time.split("-")[1];
        String day = time.split("-")[2];
        String hour = time.split("-")[3];
        String minutes = time.split("-")[4];

        picker.setLabel("年", "月", "日", "时", "分");
        picker.setDateRangeStart(2014, 1, 1);
        picker.setDateRangeEnd(Integer.valueOf(year) + 10, 12, 31);
        picker.setSelectedItem(Integer.valueOf(year), Integer.valueOf(month), Integer.valueOf(day),Integer.valueOf(hour),Integer.valueOf(minutes));
        picker.setOffset(3);
        picker.setTextSize(18);
        picker.setResetWhileWheel(false);//禁止联动
        picker.setDividerVisible(false);//隐藏分割线
        picker.setTopLineVisible(true);//只显示分割线
        picker.setTopLineColor(Color.parseColor("#f0f0f0"));//线颜色
        // The overall height is 187dp converted to pixels. setTopHeight gets the raw 45 with no
        // conversion.
        picker.setHeight(ScreenUtils.dp2px(mActivity,187));
        picker.setTopHeight(45);
        picker.setTextColor(mActivity.getResources().getColor(R.color.black));
        picker.setLabelTextColor(mActivity.getResources().getColor(R.color.black));
        picker.setPressedTextColor(mActivity.getResources().getColor(R.color.midGray));
        picker.setCancelText("取消");
        picker.setCancelTextColor(mActivity.getResources().getColor(R.color.red));
        picker.setCancelTextSize(14);
        picker.setSubmitText("确认");
        picker.setSubmitTextColor(mActivity.getResources().getColor(R.color.white));
        picker.setSubmitTextSize(14);
        picker.setOnDateTimePickListener(onYearMonthDayTimePickListener);
        picker.show();
        // The same post-show button styling as choseDate, with other drawables and margins: 14dp
        // left and right, 10dp top and bottom. The same RelativeLayout.LayoutParams cast applies.
        RelativeLayout.LayoutParams submitParams;
        RelativeLayout.LayoutParams cancelParams;
        int v = ScreenUtils.dp2px(mActivity, 10);
        int h = ScreenUtils.dp2px(mActivity, 14);
        //头部取消
        picker.getCancelButton().setBackgroundResource(R.drawable.btn_cancel_picker);
        cancelParams = (RelativeLayout.LayoutParams) picker.getCancelButton().getLayoutParams();
        cancelParams.setMargins(h,v,h,v);
        //头部确定
        picker.getSubmitButton().setBackgroundResource(R.drawable.btn_determine_picker);
        submitParams = (RelativeLayout.LayoutParams) picker.getSubmitButton().getLayoutParams();
        submitParams.setMargins(h,v,h,v);
    }

    /**
     * 文本选择器帮助类（省市区，不预选）
     * @param mActivity
     */
    public static void showAddressChoose(Activity mActivity, ArrayList<Province> provinceList, AddressPicker.OnAddressPickListener onAddressPickListener) {
        //地址选择器
        showAddressChoose(mActivity, provinceList, null, null, null, onAddressPickListener);
    }

    /**
     * 文本选择器帮助类（省市区）
     * @param mActivity
     */
    public static void showAddressChoose(Activity mActivity, ArrayList<Province> provinceList, String province
            , String city, String county, AddressPicker.OnAddressPickListener onAddressPickListener) {
        //地址选择器
        AddressPicker picker = new AddressPicker(mActivity, provinceList);
        // The overload without preselection passes null for province, so it skips this block. Any
        // exception from setSelectedItem, for example when a name is not found in provinceList, is
        // swallowed and the picker is still shown.
        if (!TextUtils.isEmpty(province)) {//预选传入的省市区
            try {
                picker.setSelectedItem(province, city, county);
            } catch (Exception e) {
            }
        }
        picker.setOffset(3);
        picker.setTextSize(18);
        picker.setDividerVisible(false);//隐藏分割线
        picker.setTopLineVisible(true);//只显示分割线
        picker.setTopLineColor(Color.parseColor("#f0f0f0"));//线颜色
        picker.setHeight(ScreenUtils.dp2px(mActivity,187));
        picker.setTopHeight(45);
        picker.setTextColor(mActivity.getResources().getColor(R.color.black));
        picker.setLabelTextColor(mActivity.getResources().getColor(R.color.black));
        picker.setPressedTextColor(mActivity.getResources().getColor(R.color.midGray));
        picker.setCancelText("取消");
        picker.setCancelTextColor(mActivity.getResources().getColor(R.color.red));
        picker.setCancelTextSize(14);
        picker.setSubmitText("确认");
        picker.setSubmitTextColor(mActivity.getResources().getColor(R.color.white));
        picker.setSubmitTextSize(14);
        picker.setOnAddressPickListener(onAddressPickListener);
        picker.show();
        // After show(), the cancel and submit buttons get new backgrounds and 14dp horizontal and
        // 10dp vertical margins, with the same cast as in the date pickers.
        RelativeLayout.LayoutParams submitParams;
        RelativeLayout.LayoutParams cancelParams;
        int v = ScreenUtils.dp2px(mActivity, 10);
        int h = ScreenUtils.dp2px(mActivity, 14);
        //头部取消
        picker.getCancelButton().setBackgroundResource(R.drawable.btn_cancel_picker);
        cancelParams = (RelativeLayout.LayoutParams) picker.getCancelButton().getLayoutParams();
        cancelParams.setMargins(h,v,h,v);
        //头部确定
        picker.getSubmitButton().setBackgroundResource(R.drawable.btn_determine_picker);
        submitParams = (RelativeLayout.LayoutParams) picker.getSubmitButton().getLayoutParams();
        submitParams.setMargins(h,v,h,v);
    }

    /**
     * 文本选择器帮助类（省市）
     * @param mActivity
     */
    public static void showAddressChoosePC(Activity mActivity, ArrayList<Province> provinceList, String province
            , String city, String county, AddressPicker.OnAddressPickListener onAddressPickListener) {
        //地址选择器
        AddressPicker picker = new AddressPicker(mActivity, provinceList);
        // This matches showAddressChoose except that setHideCounty(true) leaves only the province
        // and city wheels. The county argument is still passed to setSelectedItem.
        if (!TextUtils.isEmpty(province)) {//预选传入的省市区
            try {
                picker.setSelectedItem(province, city, county);
            } catch (Exception e) {
            }
        }
        picker.setOffset(3);
        picker.setTextSize(18);
        picker.setHideCounty(true);//隐藏县/区
        picker.setDividerVisible(false);//隐藏分割线
        picker.setTopLineVisible(true);//只显示分割线
        picker.setTopLineColor(Color.parseColor("#f0f0f0"));//线颜色
        picker.setHeight(ScreenUtils.dp2px(mActivity,187));
        picker.setTopHeight(45);
        picker.setTextColor(mActivity.getResources().getColor(R.color.black));
        picker.setLabelTextColor(mActivity.getResources().getColor(R.color.black));
        picker.setPressedTextColor(mActivity.getResources().getColor(R.color.midGray));
        picker.setCancelText("取消");
        picker.setCancelTextColor(mActivity.getResources().getColor(R.color.red));
        picker.setCancelTextSize(14);
        picker.setSubmitText("确认");
        picker.setSubmitTextColor(mActivity.getResources().getColor(R.color.white));
        picker.setSubmitTextSize(14);
        picker.setOnAddressPickListener(onAddressPickListener);
        picker.show();
        RelativeLayout.LayoutParams submitParams;
        RelativeLayout.LayoutParams cancelParams;
        int v = ScreenUtils.dp2px(mActivity, 10);
        int h = ScreenUtils.dp2px(mActivity, 14);
        //头部取消
        picker.getCancelButton().setBackgroundResource(R.drawable.btn_cancel_picker);
        cancelParams = (RelativeLayout.LayoutParams) picker.getCancelButton().getLayoutParams();
        cancelParams.setMargins(h,v,h,v);
        //头部确定
        picker.getSubmitButton().setBackgroundResource(R.drawable.btn_determine_picker);
        submitParams = (RelativeLayout.LayoutParams) picker.getSubmitButton().getLayoutParams();
        submitParams.setMargins(h,v,h,v);
    }


    /**
     * Gets the amount typed in chosePostage, converted to cents by CommonUtils.yuanToCent, with 0
     * for an empty field.
     */
    public interface CallBack {
        void onGetPostage(long postage);
    }
}
