/*
 * Loads group red-envelope data for a creator or an invitee, sends an SMS invite to a listed user,
 * and joins a group. Each action is one API call run on the io scheduler, with results delivered
 * on the Android main thread. Each response passes through DefaultConvertFunc and then a
 * BaseObserver built from this presenter and its view. The onNext switch turns the numeric status
 * into either a view callback or a message. In all four methods status 1 means success, -1 means
 * the user check failed, and any code not listed gets a generic failure message.
 */
package com.symelix.redenvelopes.bizz.mission.groupredenve;

import com.symelix.redenvelopes.base.BaseObserver;
import com.symelix.redenvelopes.base.impl.BasePresenterImpl;
import com.symelix.redenvelopes.bean.DefaultResult;
import com.symelix.redenvelopes.bean.GroupDataResult;
import com.symelix.redenvelopes.bean.GroupSendSms;
import com.symelix.redenvelopes.bean.InviteeFriendsDataReq;
import com.symelix.redenvelopes.bean.UserGuidReq;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.net.custom.DefaultConvertFunc;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GroupRedEnvePresenter extends BasePresenterImpl<GroupRedEnvePage.View> implements GroupRedEnvePage.Presenter {

    /**
     * Package-private, so only code in this package can build it; the view goes to
     * BasePresenterImpl, which exposes it as the `view` used by every callback below.
     */
    GroupRedEnvePresenter(GroupRedEnvePage.View view) {
        super(view);
    }

    @Override
    public void creatorGetData(String userGuid) {
        // The creator request carries only the user guid; on status 1 the whole result goes to
        // onCreatorDataGet.
        API.Factory.getInstance().getGroupData(new UserGuidReq(userGuid))
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GroupDataResult>(this, view) {
                    @Override
                    public void onNext(GroupDataResult groupDataResult) {
                        switch (groupDataResult.getStatus()) {
                            case 1:
                                view.onCreatorDataGet(groupDataResult);
                                break;
                            case -1:
                                view.showMsg("用户验证失败！");
                                break;
                            default:
                                view.showMsg("获取数据失败！");
                        }
                    }
                });
    }

    @Override
    public void inviteeGetData(String userGuid, String guid) {
        // The invitee request also sends the group guid, and the server can answer that the task
        // does not exist (2) or has already ended (3).
        API.Factory.getInstance().getInviteGroupData(new InviteeFriendsDataReq(userGuid, guid))
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GroupDataResult>(this, view) {
                    @Override
                    public void onNext(GroupDataResult groupDataResult) {
                        switch (groupDataResult.getStatus()) {
                            case 1:
                                view.onInviteeDataGet(groupDataResult);
                                break;
                            case 2:
                                view.showMsg("任务不存在！");
                                break;
                            case 3:
                                view.showMsg("任务已结束！");
                                break;
                            case -1:
                                view.showMsg("用户验证失败！");
                                break;
                            default:
                                view.showMsg("获取数据失败！");
                        }
                    }
                });
    }

    @Override
    public void sendSms(String guid, GroupDataResult.User user, String content) {
        // The request takes only the user's guid from the user object, but the same object is
        // updated in place when the call succeeds.
        API.Factory.getInstance().groupSendSms(new GroupSendSms(guid, user.getUserGuid(), content))
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DefaultResult>(this, view) {
                    @Override
                    public void onNext(DefaultResult defaultResult) {
                        switch (defaultResult.getStatus()) {
                            case 1:
                                // The mark is set before onSendSmsSuccess, so anything holding
                                // this same user object sees "2" when the view redraws.
                                user.setSendSms("2");
                                view.onSendSmsSuccess();
                                break;
                            // A repeat send counts as success: the user gets the same mark and
                            // callback, with a "repeated" message shown first.
                            case 2:
                                user.setSendSms("2");
                                view.showMsg("重复发送！");
                                view.onSendSmsSuccess();
                                break;
                            case -1:
                                view.showMsg("用户验证失败！");
                                break;
                            default:
                                view.showMsg("发送失败！");
                        }
                    }
                });
    }

    @Override
    public void join(String userGuid, String guid) {
        API.Factory.getInstance().groupAgree(new InviteeFriendsDataReq(userGuid, guid))
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DefaultResult>(this, view) {
                    @Override
                    public void onNext(DefaultResult defaultResult) {
                        switch (defaultResult.getStatus()) {
                            case 1:
                                view.onJoinSuccess();
                                break;
                            // Being already a member is reported as a message and then still
                            // treated as a successful join.
                            case 2:
                                view.showMsg("你已加入！");
                                view.onJoinSuccess();
                                break;
                            // An expired activity only shows a message; onJoinSuccess is not
                            // called.
                            case 3:
                                view.showMsg("活动已过期！");
                                break;
                            case -1:
                                view.showMsg("用户验证失败！");
                                break;
                            default:
                                view.showMsg("加入失败！");
                        }
                    }
                });
    }
}
