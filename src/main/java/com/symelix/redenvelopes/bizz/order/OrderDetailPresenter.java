/*
 * Runs the order detail screen's three jobs on the io scheduler and delivers their results to the
 * view on the main thread: loading an order's detail, cancelling an order, and saving each product
 * image as a PNG file. The two server calls go through the project API with a BaseObserver built
 * with true. The image save builds its observer with false and shows and dismisses the loading
 * dialog itself. Glide needs a Context for the save, so the constructor takes the application
 * context from the view.
 */
package com.symelix.redenvelopes.bizz.order;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.symelix.redenvelopes.base.BaseObserver;
import com.symelix.redenvelopes.base.impl.BasePresenterImpl;
import com.symelix.redenvelopes.bean.BaseResp;
import com.symelix.redenvelopes.bean.OrderDetail;
import com.symelix.redenvelopes.bean.UserGuidGuidReq;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.net.custom.DefaultConvertFunc;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * describe：OrderDetailPresenter
 */
public class OrderDetailPresenter extends BasePresenterImpl<OrderDetailPage.View> implements OrderDetailPage.Presenter {

    private final Context appContext;

    OrderDetailPresenter(OrderDetailPage.View view) {
        super(view);
        // The application context is kept instead of the view, so the background save does not
        // hold on to the activity; when the view is not a Context, appContext is null.
        appContext = view instanceof Context ? ((Context) view).getApplicationContext() : null;
    }

    @Override
    public void getDetail(String userGuid, String orderGuid) {
        // The map step converts the raw response into the OrderDetail passed to onNext.
        API.Factory.getInstance().getMyOrderDetail(new UserGuidGuidReq(userGuid, orderGuid))
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderDetail>(this, view, true) {
                    @Override
                    public void onNext(OrderDetail detail) {
                        OrderDetailPresenter.this.view.setDetail(detail);
                    }
                });
    }

    @Override
    public void cancelOrder(String userGuid, String orderGuid) {
        API.Factory.getInstance().cancelOrder(new UserGuidGuidReq(userGuid, orderGuid))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResp>(this, view, true) {
                    @Override
                    public void onNext(BaseResp resp) {
                        // The cancel response is not converted. Only code 200 counts as success,
                        // and any other code shows the server's message while the screen stays as
                        // it is.
                        if (resp.getCode() == 200) {
                            OrderDetailPresenter.this.view.onCancelSuccess();
                        } else {
                            OrderDetailPresenter.this.view.showMsg(resp.getMsg());
                        }
                    }
                });
    }

    @Override
    public void saveImgsToSD(List<OrderDetail.OrderProduct> goodsList) {
        view.showLoadingDialog();
        // Each product becomes one file. map runs once per item, in list order, on the io thread,
        // and the view gets one onSaveSuccess per file. An empty list goes straight to onComplete,
        // which only dismisses the dialog.
        Observable.fromIterable(goodsList)
                .map(product -> {
                    // submit() starts the load and returns a future. get() below blocks this io
                    // thread until the bitmap is ready, and a failed load throws out of map and
                    // into onError.
                    FutureTarget<Bitmap> submit = Glide.with(appContext)
                            .asBitmap()
                            .load(API.FILE_URL + product.getGoodsIcon())
                            .submit();
                    File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/dianhongbao");
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    // File names are the current time in milliseconds followed by a fixed suffix;
                    // for example, a time of 1000 gives 1000view_screen.png.
                    File file = new File(dir, System.currentTimeMillis() + "view_screen.png");
                    try (FileOutputStream fos = new FileOutputStream(file)) {
                        // PNG is lossless, so the quality value of 100 is ignored by the
                        // compressor.
                        submit.get().compress(Bitmap.CompressFormat.PNG, 100, fos);
                    } finally {
                        // The finally block releases the Glide request whether or not the write
                        // succeeded.
                        Glide.with(appContext).clear(submit);
                    }
                    return Uri.fromFile(file);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Uri>(this, view, false) {
                    @Override
                    public void onNext(Uri uri) {
                        OrderDetailPresenter.this.view.onSaveSuccess(uri);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onError ends the stream, so onComplete never runs after it; this is the
                        // only place the dialog is dismissed on failure. Images saved before the
                        // failure stay on disk.
                        OrderDetailPresenter.this.view.dismissLoadingDialog();
                        OrderDetailPresenter.this.view.showMsg("保存失败，请重试！");
                    }

                    @Override
                    public void onComplete() {
                        OrderDetailPresenter.this.view.dismissLoadingDialog();
                    }
                });
    }
}
