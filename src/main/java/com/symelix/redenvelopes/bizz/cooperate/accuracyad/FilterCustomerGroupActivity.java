/*
 * Lets the user pick the audience for a targeted ad (cities, gender, age, job, phone type) and
 * submits it. It is started either with a full AddAccuracyADReq for a new ad or with only an ad ID
 * for buying more of an existing ad, and commit picks its path from which of the two arrived. The
 * gender and phone-type grids are filled locally in initView, while the age and job grids are
 * filled later when the presenter calls setAgeList and setJobList. Taps on any grid update the
 * matching selection list through maintainList, and commit turns those lists into lists of
 * one-entry maps for the request. Results from the city picker, the success page and the payment
 * page come back through onActivityResult and are told apart by the three request codes.
 */
package com.symelix.redenvelopes.bizz.cooperate.accuracyad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.impl.BaseMVPActivity;
import com.symelix.redenvelopes.bean.AddAccuracyADReq;
import com.symelix.redenvelopes.bean.FilterGridItem;
import com.symelix.redenvelopes.bean.PrecisionOrderMoreReq;
import com.symelix.redenvelopes.bean.Tag;
import com.symelix.redenvelopes.bizz.address.CityMultiChooseActivity;
import com.symelix.redenvelopes.bizz.cooperate.CommitFailedActivity;
import com.symelix.redenvelopes.bizz.cooperate.CommitSuccessActivity;
import com.symelix.redenvelopes.bizz.pay.PayActivity;
import com.symelix.redenvelopes.utils.L;
import com.symelix.redenvelopes.utils.UserInfoUtils;
import com.symelix.redenvelopes.widget.HeaderBar;
import com.symelix.redenvelopes.widget.NoScrollGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * 筛选面对人群页面
 */
public class FilterCustomerGroupActivity extends BaseMVPActivity<FilterCustomerGroupPage.Presenter> implements FilterCustomerGroupPage.View, AdapterView.OnItemClickListener {

    /**
     * Request codes for the child pages; each must differ so onActivityResult can tell which page
     * returned.
     */
    private static final int CODE_PAY = 10000;
    private static final int CODE_SUCCESS = 10010;
    private static final int CODE_CHOOSE_CITY = 10086;
    @BindView(R.id.head_bar)
    HeaderBar headBar;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.gv_gender)
    NoScrollGridView gvGender;
    @BindView(R.id.gv_age)
    NoScrollGridView gvAge;
    @BindView(R.id.gv_job)
    NoScrollGridView gvJob;
    @BindView(R.id.gv_model)
    NoScrollGridView gvModel;

    private AddAccuracyADReq req;//精准广告请求值
    private String adID;//广告ID

    /**
     * Replaced as a whole by the city picker's result; stays empty until the user picks cities.
     */
    private ArrayList<HashMap<String, String>> cityList = new ArrayList<>();//选择城市
    /**
     * Selected items per grid, kept up to date by maintainList; tapping the All item at position 0
     * leaves the list empty.
     */
    private List<FilterGridItem> genderList = new ArrayList<>();//性别
    private List<FilterGridItem> ageList = new ArrayList<>();//年龄
    private List<FilterGridItem> jobList = new ArrayList<>();//职业
    private List<FilterGridItem> modelList = new ArrayList<>();//机型

    /**
     * Opens the page for a new ad; commit then releases this req.
     */
    public static void actionStartForResult(Activity activity, AddAccuracyADReq req, int requestCode) {
        Intent intent = new Intent(activity, FilterCustomerGroupActivity.class);
        intent.putExtra("req", req);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the page for buying more of an existing ad; commit then sends an order-more request
     * for this ID.
     */
    public static void actionStartForResult(Activity activity, String adID, int requestCode) {
        Intent intent = new Intent(activity, FilterCustomerGroupActivity.class);
        intent.putExtra("adID", adID);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Fragment variant: startActivityForResult is called on the fragment, so the result goes to
     * the fragment's onActivityResult.
     */
    public static void actionStartForResult(Fragment from, Context context, String adID, int requestCode) {
        Intent intent = new Intent(context, FilterCustomerGroupActivity.class);
        intent.putExtra("adID", adID);
        from.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_customer_group);
        // Views must be bound before initView touches headBar and the grids, and the params must
        // be read before any commit can run.
        ButterKnife.bind(this);
        setImmersive();
        initParams();
        initView();
        // The age and job grids stay empty until this asynchronous request calls back setAgeList
        // and setJobList.
        presenter.getTagList();
    }

    private void initParams() {
        req = (AddAccuracyADReq) getIntent().getSerializableExtra("req");
        adID = getIntent().getStringExtra("adID");
    }

    private void initView() {
        this.headBar.setOnBackClickListener(view -> this.finish());
        // The right header button is the submit action.
        this.headBar.setOnRightClickListener(view -> this.commit());
        //初始化性别
        List<Tag> genderTagList = new ArrayList<>();
        // Position 0 in every grid is the All item; maintainList relies on this to clear the
        // selection.
        genderTagList.add(new Tag(0, "全部"));
        genderTagList.add(new Tag(1, "男"));
        genderTagList.add(new Tag(2, "女"));
        GridAdapter gvGenderAdapter = new GridAdapter(context, genderTagList);
        gvGender.setAdapter(gvGenderAdapter);
        //初始化机型
        List<Tag> modelTagList = new ArrayList<>();
        modelTagList.add(new Tag(0, "全部"));
        // Phone-type tags carry string ids, and commit sends getStrId for them, while gender is
        // sent through getId.
        modelTagList.add(new Tag("iPhone", "苹果手机"));
        modelTagList.add(new Tag("AndroidPhone", "安卓手机"));
        GridAdapter gvModelAdapter = new GridAdapter(context, modelTagList);
        gvModel.setAdapter(gvModelAdapter);
        //添加点击监听
        gvGender.setOnItemClickListener(this);
        // The listener is registered before the age and job adapters exist; onItemClick reads the
        // adapter from the parent at tap time, so later adapters are picked up.
        gvAge.setOnItemClickListener(this);
        gvJob.setOnItemClickListener(this);
        gvModel.setOnItemClickListener(this);
    }

    @Override
    public FilterCustomerGroupPage.Presenter initPresenter() {
        return new FilterCustomerGroupPresenter(this);
    }

    @OnClick(R.id.ll_city)
    public void onViewClicked() {
        //跳转城市选择页面
        CityMultiChooseActivity.actionStartForResult(this, CODE_CHOOSE_CITY);
    }

    @Override
    public void setAgeList(List<Tag> ageList) {
        // Replaces any previous adapter on the age grid with one built from the presenter's list.
        GridAdapter gvAgeAdapter = new GridAdapter(context, ageList);
        gvAge.setAdapter(gvAgeAdapter);
    }

    @Override
    public void setJobList(List<Tag> jobList) {
        GridAdapter gvJobAdapter = new GridAdapter(context, jobList);
        gvJob.setAdapter(gvJobAdapter);
    }

    @Override
    public void onReleaseSuccess() {
        //跳转提交成功页面
        CommitSuccessActivity.actionStartForResult(this, CODE_SUCCESS);
    }

    @Override
    public void onReleaseFailed() {
        //跳转提交失败页面
        CommitFailedActivity.actionStart(context);
    }

    @Override
    public void onOrderMoreSuccess(String guid) {
        // Set before payment opens, so the caller already receives RESULT_OK if this page closes
        // without payment returning OK.
        setResult(RESULT_OK);
        PayActivity.actionStartForResult(this, guid, 0, -1L, "unity", CODE_PAY);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        GridAdapter adapter = ((GridAdapter) parent.getAdapter());
        FilterGridItem tag = (FilterGridItem) adapter.getItem(position);
        // Read before adapter.setSelect runs, so checked is the state this tap moves the item to.
        boolean checked = !tag.isChecked();
        adapter.setSelect(position);
        // The grid's view id picks which selection list to update; any other id is ignored.
        switch (parent.getId()) {
            case R.id.gv_gender:
                maintainList(checked, tag, genderList, position);
                break;
            case R.id.gv_age:
                maintainList(checked, tag, ageList, position);
                break;
            case R.id.gv_job:
                maintainList(checked, tag, jobList, position);
                break;
            case R.id.gv_model:
                maintainList(checked, tag, modelList, position);
                break;
        }
    }

    /**
     * 维护列表选择状态
     */
    private void maintainList(boolean add, FilterGridItem tag, List<FilterGridItem> list, int position) {
        // Example on the gender grid: tapping 男 (position 1) while it is unselected adds it,
        // tapping it again removes it, and tapping 全部 (position 0) empties the list whatever it
        // held; the contains check keeps a tag from being added twice.
        if (position == 0) {
            list.clear();
        } else if (add) {
            if (!list.contains(tag)) {
                list.add(tag);
            }
        } else {
            list.remove(tag);
        }
    }

    /**
     * 提交
     */
    private void commit() {
        // Needs one of the two launch extras; with neither there is nothing to submit.
        if (req == null && TextUtils.isEmpty(adID)) {
            this.showMsg("广告内容有误，请重新填写");
            return;
        }

        // Guarantees the request never carries a null city list.
        if (cityList == null)
            cityList = new ArrayList<>();

        // Each selected item becomes its own one-entry map, so two chosen ages give [{ageGuid:
        // first id}, {ageGuid: second id}]; these locals shadow the fields of the same name.
        ArrayList<HashMap<String, String>> ageList = new ArrayList<>();
        for (FilterGridItem item : this.ageList) {
            HashMap<String, String> map = new HashMap<>();
            map.put("ageGuid", item.getStrId());
            ageList.add(map);
        }

        ArrayList<HashMap<String, String>> jobList = new ArrayList<>();
        for (FilterGridItem item : this.jobList) {
            HashMap<String, String> map = new HashMap<>();
            map.put("ocptnGuid", item.getStrId());
            jobList.add(map);
        }

        ArrayList<HashMap<String, String>> modelList = new ArrayList<>();
        for (FilterGridItem item : this.modelList) {
            HashMap<String, String> map = new HashMap<>();
            map.put("model", item.getStrId());
            modelList.add(map);
        }

        ArrayList genderList = new ArrayList<>();
        for (FilterGridItem item : this.genderList) {
            HashMap map = new HashMap<>();
            // Gender is the only list sent with getId instead of getStrId.
            map.put("sex", item.getId());
            genderList.add(map);
        }

        // A present req means a new ad, and it wins even if an adID was also passed.
        if (req != null) {
            //构建新请求值人群对象
            AddAccuracyADReq.UserObject user = req.new UserObject(ageList, jobList, modelList, cityList, genderList);
            req.setUserObject(user);
            //发布精准广告
            presenter.releaseAccuracyAD(req);
        } else {
            // Without req, the order-more request is built from the logged-in user's guid and the
            // ad ID.
            PrecisionOrderMoreReq req = new PrecisionOrderMoreReq(UserInfoUtils.getUserInfo(context).getGuid(), adID);
            PrecisionOrderMoreReq.UserObject user = Objects.requireNonNull(req).new UserObject(ageList, jobList, modelList, cityList, genderList);
            req.setUserObject(user);
            //精准继续购买
            presenter.orderMore(req);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {
            //处理从支付或提交成功页面返回，直接结束本页面
            if (requestCode == CODE_PAY || requestCode == CODE_SUCCESS) {
                setResult(RESULT_OK);
                finish();
            } else if (requestCode == CODE_CHOOSE_CITY) {
                //处理从城市选择页面返回
                if (intent == null || intent.getSerializableExtra("result") == null) return;
                try {
                    cityList = (ArrayList<HashMap<String, String>>) intent.getSerializableExtra("result");
                } catch (Exception e) {
                    L.e("城市选择错误！");
                }
            }
        }
    }

}
