/*
 * Backs the membership screen. It fetches member-center data and submits sign-in through the
 * shared API client, converts each reply with DefaultConvertFunc on an io thread, and delivers the
 * result to the view on the Android main thread. The level-benefit and experience-range tables are
 * built locally, with no network call. Each request subscribes a BaseObserver built with this
 * presenter and the view, so failures are handled in that base class rather than here.
 */
package com.symelix.redenvelopes.bizz.account;

import com.symelix.redenvelopes.base.BaseObserver;
import com.symelix.redenvelopes.base.impl.BasePresenterImpl;
import com.symelix.redenvelopes.bean.DefaultResult;
import com.symelix.redenvelopes.bean.MemberCenterResult;
import com.symelix.redenvelopes.bean.UserGuidReq;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.net.custom.DefaultConvertFunc;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MemberShipPresenter extends BasePresenterImpl<MemberShipPage.View> implements MemberShipPage.Presenter {

    /**
     * Package-private, so only code in this package, such as MembershipActivity.initPresenter, can
     * create it; the view goes to the base class, which exposes it as the `view` field that the
     * callbacks below use.
     */
    MemberShipPresenter(MemberShipPage.View view) {
        super(view);
    }

    @Override
    public void getData(String guid) {
        // The request body carries only the user's guid. The whole converted result goes to
        // view.setData, which reads the grade, experience values and both task lists from it.
        API.Factory.getInstance().meberCenter(new UserGuidReq(guid))
                .map(new DefaultConvertFunc<MemberCenterResult>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MemberCenterResult>(this, view) {
                    @Override
                    public void onNext(MemberCenterResult value) {
                        MemberShipPresenter.this.view.setData(value);
                    }
                });
    }

    @Override
    public void signIn(String guid) {
        API.Factory.getInstance().signIn(new UserGuidReq(guid))
                .map(new DefaultConvertFunc<DefaultResult>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DefaultResult>(this, view) {
                    @Override
                    public void onNext(DefaultResult value) {
                        // Status 1 and status 2 are both treated as a successful sign-in. Any
                        // other status only shows a failure message and leaves the sign-in button
                        // as it was.
                        if (value.getStatus() == 1 || value.getStatus() == 2) {
                            MemberShipPresenter.this.view.onSignIn();
                        } else {
                            MemberShipPresenter.this.view.showMsg("签到失败");
                        }
                    }
                });
    }

    @Override
    public void getRightAndLevelData() {
        // Eleven rows, Lv.0 through Lv.10, each made of four display strings passed by position to
        // MembershipRightAdapter.Item. They are shown as text and never parsed as numbers.
        List<MembershipRightAdapter.Item> rightList = new ArrayList<>();
        rightList.add(new MembershipRightAdapter.Item("Lv.0", "20个", "5张", "3次", "100元"));
        rightList.add(new MembershipRightAdapter.Item("Lv.1", "30个", "10张", "5次", "10元"));
        rightList.add(new MembershipRightAdapter.Item("Lv.2", "40个", "20张", "8次", "9元"));
        rightList.add(new MembershipRightAdapter.Item("Lv.3", "50个", "20张", "10次", "8元"));
        rightList.add(new MembershipRightAdapter.Item("Lv.4", "80个", "30张", "15次", "7元"));
        rightList.add(new MembershipRightAdapter.Item("Lv.5", "150个", "50张", "20次", "6元"));
        rightList.add(new MembershipRightAdapter.Item("Lv.6", "240个", "80张", "30次", "5元"));
        rightList.add(new MembershipRightAdapter.Item("Lv.7", "350个", "100张", "50次", "4元"));
        rightList.add(new MembershipRightAdapter.Item("Lv.8", "500个", "120张", "80次", "3元"));
        rightList.add(new MembershipRightAdapter.Item("Lv.9", "700个", "150张", "100次", "2元"));
        rightList.add(new MembershipRightAdapter.Item("Lv.10", "900个", "200张", "120次", "1元"));

        // Experience ranges per level are contiguous and inclusive: 150 experience falls in
        // "100-499", which is Lv.1. The last level has no upper bound.
        List<MembershipLevelAdapter.Item> levelList = new ArrayList<>();
        levelList.add(new MembershipLevelAdapter.Item("Lv.0", "0-99"));
        levelList.add(new MembershipLevelAdapter.Item("Lv.1", "100-499"));
        levelList.add(new MembershipLevelAdapter.Item("Lv.2", "500-999"));
        levelList.add(new MembershipLevelAdapter.Item("Lv.3", "1000-1999"));
        levelList.add(new MembershipLevelAdapter.Item("Lv.4", "2000-4999"));
        levelList.add(new MembershipLevelAdapter.Item("Lv.5", "5000-9999"));
        levelList.add(new MembershipLevelAdapter.Item("Lv.6", "10000-19999"));
        levelList.add(new MembershipLevelAdapter.Item("Lv.7", "20000-49999"));
        levelList.add(new MembershipLevelAdapter.Item("Lv.8", "50000-99999"));
        levelList.add(new MembershipLevelAdapter.Item("Lv.9", "100000-199999"));
        levelList.add(new MembershipLevelAdapter.Item("Lv.10", "≥200000"));

        // Both lists go to the view synchronously on the calling thread, so the tables are filled
        // before onCreate returns.
        view.setRightAndLevelData(rightList, levelList);
    }
}
