/*
 * Loads the age and job tag lists and submits the chosen audience, either as a new targeted ad or
 * as an order for more of an existing ad. Each method calls the shared API instance, runs the
 * network call on the IO scheduler and delivers results on the main thread, so every view callback
 * runs on the UI thread. The age and job responses are combined into one ZipResult, so the view
 * gets both lists together or neither of them.
 */
package com.symelix.redenvelopes.bizz.cooperate.accuracyad;

import android.text.TextUtils;

import com.symelix.redenvelopes.base.BaseObserver;
import com.symelix.redenvelopes.base.BaseSingleObserver;
import com.symelix.redenvelopes.base.impl.BasePresenterImpl;
import com.symelix.redenvelopes.bean.AddAccuracyADReq;
import com.symelix.redenvelopes.bean.DefaultResult;
import com.symelix.redenvelopes.bean.PrecisionOrderMoreReq;
import com.symelix.redenvelopes.bean.Tag;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.net.custom.DefaultConvertFunc;
import com.symelix.redenvelopes.net.custom.ResponseException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class FilterCustomerGroupPresenter extends BasePresenterImpl<FilterCustomerGroupPage.View> implements FilterCustomerGroupPage.Presenter {

    FilterCustomerGroupPresenter(FilterCustomerGroupPage.View view) {
        super(view);
    }

    @Override
    public void getTagList() {
        // zipWith pairs the age and job responses; a status other than 1 in either one becomes a
        // ResponseException with code -5, which the observer receives as an error instead of any
        // list.
        API.Factory.getInstance().getAgeTags().map(new DefaultConvertFunc<>())
                .zipWith(
                API.Factory.getInstance().getJobTags().map(new DefaultConvertFunc<>()),
                (ageListResult, jobListResult) -> {
                    //校验数据，判断请求若异常，则抛出自定义错误
                    if (ageListResult.getStatus() != 1) {
                        throw new ResponseException(-5, "获取数据失败，请重试");
                    } else if (jobListResult.getStatus() != 1) {
                        throw new ResponseException(-5, "获取数据失败，请重试");
                    } else {
                        return new ZipResult(ageListResult.getAgeList(), jobListResult.getOcptnList());
                    }
                })
                //线程调度
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                //订阅获取数据
                .subscribe(new BaseObserver<ZipResult>(this, view) {
                    @Override
                    public void onNext(ZipResult zipResult) {
                        // Inserts an All tag with id "0" at position 0, which the activity treats
                        // as clearing the selection; the lists from the response must be mutable
                        // for this insert.
                        zipResult.getAgeList().add(0, new Tag("0", "全部"));
                        zipResult.getJobList().add(0, new Tag("0", "全部"));
                        view.setAgeList(zipResult.getAgeList());
                        view.setJobList(zipResult.getJobList());
                    }
                });
    }

    @Override
    public void releaseAccuracyAD(AddAccuracyADReq req) {
        API.Factory.getInstance().releaseAccuracyAD(req)
                .map(new DefaultConvertFunc<>())
                //线程调度
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                //订阅获取数据
                .subscribe(new BaseObserver<DefaultResult>(this, view) {
                    @Override
                    public void onNext(DefaultResult defaultResult) {
                        // Status 1 is success, -1 means the user does not exist, and anything else
                        // is a generic failure; both failure cases show a message and then open
                        // the failure page.
                        if (defaultResult.getStatus() == 1) {
                            view.onReleaseSuccess();
                        } else if (defaultResult.getStatus() == -1) {
                            view.showMsg("用户不存在");
                            view.onReleaseFailed();
                        } else {
                            view.showMsg("提交失败");
                            view.onReleaseFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or conversion errors also lead to the failure page, after the
                        // base error handling has run.
                        super.onError(e);
                        view.onReleaseFailed();
                    }
                });
    }

    @Override
    public void orderMore(PrecisionOrderMoreReq req) {
        API.Factory.getInstance().continueBuyPrecision(req)
                .map(new DefaultConvertFunc<>())
                //线程调度
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                //订阅获取数据
                .subscribe(new BaseSingleObserver<Map<String, String>>(this, view) {
                    @Override
                    public void whenSuccessful(Map<String, String> map) {
                        // A missing or empty guid counts as failure, so payment opens only when
                        // the server returned an order id.
                        String guid = map.get("guid");
                        if (!TextUtils.isEmpty(guid)){
                            view.onOrderMoreSuccess(guid);
                        }else {
                            view.showMsg("下单失败！");
                        }
                    }
                });
    }

    /**
     * Holds both lists from the zipped requests; the view receives these same lists once the All
     * entry has been added.
     */
    private class ZipResult {

        private List<Tag> ageList;
        private List<Tag> jobList;

        ZipResult(List<Tag> ageList, List<Tag> jobList) {
            this.ageList = ageList;
            this.jobList = jobList;
        }

        List<Tag> getAgeList() {
            return ageList;
        }

        List<Tag> getJobList() {
            return jobList;
        }

    }

}
