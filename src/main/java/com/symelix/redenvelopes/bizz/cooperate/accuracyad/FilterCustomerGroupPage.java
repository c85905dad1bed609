/*
 * Sets the contract between the customer-group filter screen and its presenter: the presenter
 * loads the age and job tags and sends either kind of submission, then reports back through the
 * view callbacks.
 */
package com.symelix.redenvelopes.bizz.cooperate.accuracyad;

import com.symelix.redenvelopes.base.BasePresenter;
import com.symelix.redenvelopes.base.BaseView;
import com.symelix.redenvelopes.bean.AddAccuracyADReq;
import com.symelix.redenvelopes.bean.PrecisionOrderMoreReq;
import com.symelix.redenvelopes.bean.Tag;

import java.util.List;

/**
 * 筛选面对人群页面接口
 */
public interface FilterCustomerGroupPage {

    interface View extends BaseView {

        void setAgeList(List<Tag> ageList);

        void setJobList(List<Tag> jobList);

        void onReleaseSuccess();

        void onReleaseFailed();

        /**
         * guid identifies the new order and is passed on to payment.
         */
        void onOrderMoreSuccess(String guid);

    }

    interface Presenter extends BasePresenter {

        void getTagList();

        void releaseAccuracyAD(AddAccuracyADReq req);

        void orderMore(PrecisionOrderMoreReq req);
    }

}
