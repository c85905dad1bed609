/*
 * Sends an invite-registration request with a user id and a phone number. The call runs on an IO
 * thread and the reply is handled on the main thread. The reply's status picks the outcome: -1 and
 * 2 each show a message on the view, and 1 calls onInviteSuccess.
 */
package com.symelix.redenvelopes.bizz.mission.invitereg;

import com.symelix.redenvelopes.base.BaseObserver;
import com.symelix.redenvelopes.base.impl.BasePresenterImpl;
import com.symelix.redenvelopes.bean.DefaultResult;
import com.symelix.redenvelopes.bean.InviteRegstReq;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.net.custom.DefaultConvertFunc;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class InviteFriendToRegPresenter extends BasePresenterImpl<InviteFriendToRegPage.View> implements InviteFriendToRegPage.Presenter {

    InviteFriendToRegPresenter(InviteFriendToRegPage.View view) {
        super(view);
    }

    @Override
    public void inviteRegst(String guid, String phone) {
        API.Factory.getInstance().inviteRegst(new InviteRegstReq(guid, phone))
                .map(new DefaultConvertFunc<DefaultResult>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DefaultResult>(this, view) {
                    @Override
                    public void onNext(DefaultResult result) {
                        // Any status other than -1, 1 or 2 falls through the switch, and the user
                        // gets no feedback.
                        switch (result.getStatus()) {
                            case -1:
                                view.showMsg("用户验证失败");
                                break;
                            case 1:
                                view.onInviteSuccess();
                                break;
                            case 2:
                                view.showMsg("此用户已注册");
                                break;
                        }
                    }
                });
    }
}
