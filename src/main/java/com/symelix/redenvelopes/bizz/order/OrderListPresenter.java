/*
 * Runs the order-list work for the view: fetching pages, cancelling orders and saving images, each
 * on the io scheduler with results delivered on the main thread. getList reports the page it
 * received and, on both success and error, a finished signal. cancelOrder reports only success.
 * The save methods write bitmaps as PNG files and pass each file's Uri to the view so it can be
 * scanned.
 */
package com.symelix.redenvelopes.bizz.order;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.symelix.redenvelopes.base.BaseObserver;
import com.symelix.redenvelopes.base.BaseSingleObserver;
import com.symelix.redenvelopes.base.impl.BasePresenterImpl;
import com.symelix.redenvelopes.bean.BaseResp;
import com.symelix.redenvelopes.bean.MyOrderListReq;
import com.symelix.redenvelopes.bean.MyOrderListResult;
import com.symelix.redenvelopes.bean.UserGuidGuidReq;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.net.custom.DefaultConvertFunc;
import com.symelix.redenvelopes.utils.SaveFileSingleOnSubscribe;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public class OrderListPresenter extends BasePresenterImpl<OrderListPage.View> implements OrderListPage.Presenter {

    OrderListPresenter(OrderListPage.View view) {
        super(view);
    }

    @Override
    public void getList(String userGuid, int currentPage, int type, boolean showLoading) {
        API.Factory.getInstance().getMyOrderList(new MyOrderListReq(userGuid, currentPage, OrderListPage.PAGE_SIZE, type))
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MyOrderListResult>(this, view, showLoading) {

                    @Override
                    public void onNext(MyOrderListResult result) {
                        if (result != null) {
                            // Uses the page number from the response's pagination when present and
                            // the requested page otherwise; a null result is reported as an empty
                            // page so the fragment can roll back mPage.
                            view.onGet(result.getList(), result.getPagination() == null ? currentPage : result.getPagination().getCurrentPage());
                        } else {
                            view.onGet(null, currentPage);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Runs after the base handling and stops the refresh and load-more
                        // indicators once a page has arrived.
                        view.onRefreshComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Also stops them on failure, so a failed request does not leave an
                        // indicator running.
                        view.onRefreshComplete();
                    }
                });
    }

    @Override
    public void cancelOrder(String userGuid, String guid) {
        API.Factory.getInstance().cancelOrder(new UserGuidGuidReq(userGuid, guid))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResp>(this, view) {
                    @Override
                    public void onNext(BaseResp baseResp) {
                        // Each response that reaches onNext triggers the view's refresh.
                        view.onCancelSuccess();
                    }
                });
    }

    @Override
    public void saveImgToSD(Bitmap bitmap) {
        // Writes one bitmap off the main thread through SaveFileSingleOnSubscribe; on error it
        // closes the loading dialog and shows a retry message.
        Single.create(new SaveFileSingleOnSubscribe(bitmap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<Uri>(this, view) {

                    @Override
                    public void whenSuccessful(Uri uri) {
                        view.onSaveSuccess(uri);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.dismissLoadingDialog();
                        view.showMsg("预览失败，请重试！");
                    }
                });
    }

    @Override
    public void saveImgsToSD(List<MyOrderListResult.OrderProduct> goodsList) {
        // Each goods item becomes one saved PNG and one onNext with its Uri, in list order.
        // onComplete shows the success message once after every item has been saved, while the
        // first error stops the remaining items and shows the failure message.
        Observable.fromIterable(goodsList)
                .map(orderProduct -> {
                    // submit returns a future, and the get call below blocks this io thread until
                    // the image has loaded; the cast requires the view to be a support Fragment.
                    FutureTarget<Bitmap> submit = Glide.with((Fragment) view)
                            .asBitmap()
                            .load("http://files.example/" + orderProduct.getGoodsIcon())
                            .submit();
                    // Creates the target folder under external storage on first use.
                    File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/dianhongbao");
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    // Names each file with the current time in milliseconds plus a fixed suffix,
                    // for example 12345view_screen.png.
                    String fileName = Environment.getExternalStorageDirectory().getAbsolutePath() + "/dianhongbao/"
                            + System.currentTimeMillis() + "view_screen.png";
                    try (FileOutputStream fos = new FileOutputStream(fileName)) {
                        // Quality 100 makes no difference here, since PNG compression is lossless.
                        submit.get().compress(Bitmap.CompressFormat.PNG, 100, fos);
                        fos.flush();
                    } finally {
                        // Releases the Glide target whether or not the bitmap was written.
                        Glide.with((Fragment) view).clear(submit);
                    }
                    // This file Uri goes to the view, which broadcasts it to the media scanner.
                    return Uri.fromFile(new File(fileName));
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Uri>(this, view, false) {

                    @Override
                    public void onNext(Uri uri) {
                        view.onSaveSuccess(uri);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Closes any loading dialog before showing the message, the same way the
                        // saveImgToSD error path does.
                        view.dismissLoadingDialog();
                        view.showMsg("保存失败，请重试！");
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        view.showMsg("保存成功");
                    }
                });
    }


}
