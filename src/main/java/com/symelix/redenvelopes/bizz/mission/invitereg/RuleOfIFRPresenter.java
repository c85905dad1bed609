/*
 * Loads the rules from the system dictionary for a user id. The call runs on an IO thread and the
 * reply is handled on the main thread. A status of 1 with a non-empty list is split into the
 * header item and the rest, and both go to the view. Any other status, or a null or empty list,
 * shows the same retry message.
 */
package com.symelix.redenvelopes.bizz.mission.invitereg;

import com.symelix.redenvelopes.base.BaseObserver;
import com.symelix.redenvelopes.base.impl.BasePresenterImpl;
import com.symelix.redenvelopes.bean.SystemDictionaryItem;
import com.symelix.redenvelopes.bean.SystemDictionaryReq;
import com.symelix.redenvelopes.bean.SystemDictionaryResult;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.net.custom.DefaultConvertFunc;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class RuleOfIFRPresenter extends BasePresenterImpl<RuleOfIFRPage.View> implements RuleOfIFRPage.Presenter {

    RuleOfIFRPresenter(RuleOfIFRPage.View view) {
        super(view);
    }

    @Override
    public void getData(String guid) {
        API.Factory.getInstance().getSystemDictionary(new SystemDictionaryReq(guid, "bqyktlxj"))
                .map(new DefaultConvertFunc<SystemDictionaryResult>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SystemDictionaryResult>(this, view) {
                    @Override
                    public void onNext(SystemDictionaryResult result) {
                        switch (result.getStatus()) {
                            case 1:
                                // An empty list is rejected here because get(0) below needs at
                                // least one item.
                                if (result.getList() == null || result.getList().isEmpty()) {
                                    view.showMsg("获取失败，请重试！");
                                    return;
                                }
                                // the first item is the header, the rest fill the grid
                                List<SystemDictionaryItem> list = new ArrayList<>();
                                // Starting at index 1 skips the header. With 3 items the grid gets
                                // items 1 and 2, and a single-item list gives an empty grid.
                                for (int i = 1; i < result.getList().size(); i++) {
                                    list.add(result.getList().get(i));
                                }
                                view.setData(result.getList().get(0), list);
                                break;
                            default:
                                view.showMsg("获取失败，请重试！");
                                break;
                        }
                    }
                });
    }
}
