/*
 * Turns the screen's input into a SendRedLpReq and posts it through API as either a normal or a
 * random envelope. Both calls run the request on the io scheduler, map the response through
 * DefaultConvertFunc, and deliver it on the main thread. In onNext, status 1 sends the GUID and
 * the caller's total to the view; any other status shows a failure message.
 */
package com.symelix.redenvelopes.bizz.envelopes.send;

import com.symelix.redenvelopes.base.BaseObserver;
import com.symelix.redenvelopes.base.impl.BasePresenterImpl;
import com.symelix.redenvelopes.bean.SendRedLpReq;
import com.symelix.redenvelopes.bean.SendRedLpResult;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.net.custom.DefaultConvertFunc;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SendRedEnvePresenter extends BasePresenterImpl<SendRedEnvePage.View> implements SendRedEnvePage.Presenter {
    /**
     * Keeps the view so results can be sent back to it; the activity creates this presenter in
     * initPresenter.
     */
    SendRedEnvePresenter(SendRedEnvePage.View view) {
        super(view);
    }

    /**
     * @description 发送普通红包
     * @param indusGuid 行业GUID
     * @param adGuid 广告GUID
     */
    @Override
    public void sendNormalRedLp(String afterUserGuid, long cnyTotalAmount, Long cnySingleAmount, long redLpCount,
                                String areaGuid, String adCode, String lbs, double longt,
                                double lati,int range, String indusGuid, String adGuid, String content) {
        // cnyTotalAmount is already the count times the single amount, computed by the activity;
        // the request carries both values.
        SendRedLpReq req = new SendRedLpReq(afterUserGuid, cnyTotalAmount, cnySingleAmount,
                redLpCount, areaGuid, adCode, lbs, longt, lati,range, indusGuid, adGuid, content);
        API.Factory.getInstance().issueNomalRedlp(req).map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SendRedLpResult>(this, view) {
                    @Override
                    public void onNext(SendRedLpResult result) {
                        if(result.getStatus() == 1){
                            // The price passed on is the total given to this method, not a value
                            // read from the response.
                            SendRedEnvePresenter.this.view.onResult(result.getGuid(), cnyTotalAmount);
                        }else{
                            SendRedEnvePresenter.this.view.showMsg("发送失败");
                        }

                    }
                });
    }

    /**
     * @description 拼手气红包
     * @param afterUserGuid
     * @param cnyTotalAmount
     * @param redLpCount
     * @param areaGuid
     * @param adCode
     * @param lbs
     * @param longt
     * @param lati
     * @param content
     */
    @Override
    public void sendRandmRedLp(String afterUserGuid, long cnyTotalAmount, long redLpCount,
                               String areaGuid, String adCode, String lbs, double longt,
                               double lati, int range, String indusGuid, String adGuid, String content) {
        //拼手气红包不需要单个金额数量
        SendRedLpReq req = new SendRedLpReq(afterUserGuid, cnyTotalAmount, null, redLpCount,
                areaGuid, adCode, lbs, longt, lati,range, indusGuid, adGuid, content);
        // Same chain as the normal send, but against issueRandmRedlp.
        API.Factory.getInstance().issueRandmRedlp(req)
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SendRedLpResult>(this, view) {
                    @Override
                    public void onNext(SendRedLpResult result) {
                        // Only onNext is overridden here, so the other callbacks behave as
                        // BaseObserver defines them; any status other than 1 counts as a failure.
                        if(result.getStatus() == 1){
                            SendRedEnvePresenter.this.view.onResult(result.getGuid(), cnyTotalAmount);
                        }else{
                            SendRedEnvePresenter.this.view.showMsg("发送失败");
                        }

                    }
                });
    }
}
