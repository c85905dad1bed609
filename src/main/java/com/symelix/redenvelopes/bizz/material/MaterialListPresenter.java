/*
 * Loads material list pages and three filter dictionaries from the network and hands the results
 * to the list view. Every request runs on the io scheduler, passes through DefaultConvertFunc, and
 * delivers to the main thread through an observer bound to this presenter and view. List requests
 * always end with onRefreshComplete, on success or error, so the refresh layout stops. The three
 * filter loaders differ only in dictionary key, catch-all label and view callback; they report
 * errors only when the fetch was started with the loading dialog.
 */
package com.symelix.redenvelopes.bizz.material;

import com.symelix.redenvelopes.base.BaseObserver;
import com.symelix.redenvelopes.base.BaseSingleObserver;
import com.symelix.redenvelopes.base.impl.BasePresenterImpl;
import com.symelix.redenvelopes.bean.MaterialListReq;
import com.symelix.redenvelopes.bean.MaterialListResult;
import com.symelix.redenvelopes.bean.SystemDictionaryItem;
import com.symelix.redenvelopes.bean.SystemDictionaryReq;
import com.symelix.redenvelopes.bean.SystemDictionaryResult;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.net.custom.DefaultConvertFunc;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MaterialListPresenter extends BasePresenterImpl<MaterialListPage.View> implements MaterialListPage.Presenter {

    MaterialListPresenter(MaterialListPage.View view) {
        super(view);
    }

    @Override
    public void getList(String priceRange, String purpose, String type, int page, boolean needShowLoading) {
        // The request carries the filters as given, the requested page and the fixed PAGE_SIZE.
        API.Factory.getInstance().getMaterialList(new MaterialListReq(priceRange, purpose, type, page, MaterialListPage.PAGE_SIZE))
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<MaterialListResult>(this, view, needShowLoading) {
                    @Override
                    public void whenSuccessful(MaterialListResult materialListResult) {
                        // page is the requested number, not a value from the response. The view
                        // uses it to tell a first page from a later one and to roll back its
                        // counter when a later page is empty.
                        MaterialListPresenter.this.view.onListGet(materialListResult.getList(), page);
                        MaterialListPresenter.this.view.onRefreshComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike the filter loaders, this error path runs the base observer's
                        // error handling, and onRefreshComplete follows so that a failed refresh
                        // or load-more still ends.
                        super.onError(e);
                        MaterialListPresenter.this.view.onRefreshComplete();
                    }
                });
    }

    @Override
    public void getPriceFilter(String guid, boolean needShowLoading) {
        // The second request argument selects which dictionary the server returns; the guid comes
        // from the caller.
        API.Factory.getInstance().getSystemDictionary(new SystemDictionaryReq(guid, "adverMaterialPrice"))
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SystemDictionaryResult>(this, view, needShowLoading) {
                    @Override
                    public void onNext(SystemDictionaryResult result) {
                        // Any status other than 1 counts as failure: a fixed message is shown and
                        // no popup is built.
                        if (result.getStatus() == 1) {
                            // A missing list becomes an empty one so the catch-all entry can still
                            // be inserted, giving a one-item popup. Example: a server list of 3
                            // price ranges becomes 4 entries, with the catch-all at position 0.
                            List<SystemDictionaryItem> list = result.getList() == null ? new ArrayList<>() : result.getList();
                            // The catch-all entry has only its name set, so selecting it stores
                            // whatever getCode returns for an item with no code set.
                            SystemDictionaryItem item = new SystemDictionaryItem();
                            item.setName("全部价格");
                            list.add(0, item);
                            // needShowLoading is passed on as needShow, so only a fetch started by
                            // a button tap opens the popup.
                            MaterialListPresenter.this.view.onPriceFilterGet(list, needShowLoading);
                        } else {
                            MaterialListPresenter.this.view.showMsg("获取失败，请重试！");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog is dismissed on any error. The error goes to handleException
                        // only for a tap-started fetch, so a failed preload at screen start stays
                        // silent.
                        MaterialListPresenter.this.view.dismissLoadingDialog();
                        if (needShowLoading) {
                            MaterialListPresenter.this.view.handleException(e);
                        }
                    }
                });
    }

    @Override
    public void getPurposeFilter(String guid, boolean needShowLoading) {
        // Same flow as getPriceFilter with the purpose dictionary key; the activity stores the
        // guid of the picked entry.
        API.Factory.getInstance().getSystemDictionary(new SystemDictionaryReq(guid, "adverMaterialPurpo"))
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SystemDictionaryResult>(this, view, needShowLoading) {
                    @Override
                    public void onNext(SystemDictionaryResult result) {
                        if (result.getStatus() == 1) {
                            List<SystemDictionaryItem> list = result.getList() == null ? new ArrayList<>() : result.getList();
                            SystemDictionaryItem item = new SystemDictionaryItem();
                            item.setName("全部用途");
                            list.add(0, item);
                            MaterialListPresenter.this.view.onPurposeFilterGet(list, needShowLoading);
                        } else {
                            MaterialListPresenter.this.view.showMsg("获取失败，请重试！");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MaterialListPresenter.this.view.dismissLoadingDialog();
                        if (needShowLoading) {
                            MaterialListPresenter.this.view.handleException(e);
                        }
                    }
                });
    }

    @Override
    public void getTypeFilter(String guid, boolean needShowLoading) {
        // Same flow as getPriceFilter with the type dictionary key; the result feeds the category
        // filter, which also stores the picked entry's guid.
        API.Factory.getInstance().getSystemDictionary(new SystemDictionaryReq(guid, "adverMaterialType"))
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SystemDictionaryResult>(this, view, needShowLoading) {
                    @Override
                    public void onNext(SystemDictionaryResult result) {
                        if (result.getStatus() == 1) {
                            List<SystemDictionaryItem> list = result.getList() == null ? new ArrayList<>() : result.getList();
                            SystemDictionaryItem item = new SystemDictionaryItem();
                            item.setName("全部类型");
                            list.add(0, item);
                            MaterialListPresenter.this.view.onTypeFilterGet(list, needShowLoading);
                        } else {
                            MaterialListPresenter.this.view.showMsg("获取失败，请重试！");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MaterialListPresenter.this.view.dismissLoadingDialog();
                        if (needShowLoading) {
                            MaterialListPresenter.this.view.handleException(e);
                        }
                    }
                });
    }
}
