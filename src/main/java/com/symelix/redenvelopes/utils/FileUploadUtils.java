/*
 * Uploads images to Qiniu storage. Each method first requests an upload token from the server
 * through uploadAuthen and checks that its status is 1. It then uploads with a blocking syncPut
 * call and emits the storage key it chose. All methods share one UploadManager, and every method
 * except uploadSingleImgSync runs on the io scheduler and delivers on the main thread; any failure
 * surfaces as a ResponseException with code 10.
 */
package com.symelix.redenvelopes.utils;

import android.graphics.Bitmap;

import com.symelix.redenvelopes.bean.UserGuidReq;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.net.custom.DefaultConvertFunc;
import com.symelix.redenvelopes.net.custom.ResponseException;
import com.qiniu.android.common.AutoZone;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.util.List;

public class FileUploadUtils {

    /**
     * Built once and shared by all uploads; AutoZone lets the SDK choose the upload region, unless
     * the setting qiniu.upload.host names the upload host.
     */
    private static Configuration config = System.getProperty("qiniu.upload.host") == null
            ? new Configuration.Builder().zone(AutoZone.autoZone).build()
            : new Configuration.Builder().zone(new FixedZone(new String[]{System.getProperty("qiniu.upload.host")}))
            .useHttps(false).build();
    private static UploadManager uploadManager = new UploadManager(config);

    /**
     * The shared upload configuration, for screens that upload with their own UploadManager.
     */
    public static Configuration configuration() {
        return config;
    }

    /**
     * Emits one key per file in list order. A failure ends the stream with an error after the keys
     * already uploaded have been emitted, and the remaining files are not uploaded.
     */
    public static Observable<String> uploadImg(List<String> files, String guid) {
        return API.Factory.getInstance().uploadAuthen(new UserGuidReq(guid)).map(new DefaultConvertFunc<>())
                .flatMap(token -> {
                    // A status other than 1 stops the chain before anything is uploaded.
                    if (token.getStatus() != 1) {
                        throw new ResponseException(10, "文件上传失败");
                    }
                    return Observable.fromIterable(files)
                            .map(file -> {
                                // The key is guid, then "/adver/", the current milliseconds, a
                                // random number from 10000 to 99999 and "&". Example: guid g,
                                // millis 1000 and random 0.5 give (0.5*9+1)*10000 = 55000 and the
                                // key g/adver/100055000&.
                                String key = guid + "/adver/" + System.currentTimeMillis() +(int) ((Math.random() * 9 + 1) * 10000)+"&";
                                // syncPut blocks until the upload finishes, which is why the chain
                                // is subscribed on the io scheduler.
                                if (!uploadManager.syncPut(file, key, token.getToken(), null).isOK()) {
                                    throw new ResponseException(10, "文件上传失败");
                                }
                                return key;
                            });
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * @return the upload key
     */
    public static Observable<String> uploadSingleImg(String guid, String filePath) {
        return API.Factory.getInstance().uploadAuthen(new UserGuidReq(guid)).map(new DefaultConvertFunc<>())
                .flatMap(token -> {
                    if (token.getStatus() != 1) {
                        throw new ResponseException(10, "文件上传失败");
                    }
                    // Uses the same key format as uploadImg, built once for the single file.
                    String key = guid + "/adver/" + System.currentTimeMillis() + (int) ((Math.random() * 9 + 1) * 10000) + "&";
                    if (!uploadManager.syncPut(filePath, key, token.getToken(), null).isOK()) {
                        throw new ResponseException(10, "文件上传失败");
                    }
                    return Observable.just(key);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * @return the upload key
     */
    public static Observable<String> uploadSingleImgSync(String guid, String filePath) {
        return API.Factory.getInstance().uploadAuthen(new UserGuidReq(guid)).map(new DefaultConvertFunc<>())
                .flatMap(token -> {
                    if (token.getStatus() != 1) {
                        throw new ResponseException(10, "文件上传失败");
                    }
                    String key = guid + "/adver/" + System.currentTimeMillis() + (int) ((Math.random() * 9 + 1) * 10000) + "&";
                    if (!uploadManager.syncPut(filePath, key, token.getToken(), null).isOK()) {
                        throw new ResponseException(10, "文件上传失败");
                    }
                    return Observable.just(key);
                });
    }

    /**
     * @return the upload key
     */
    public static Observable<String> uploadSingleImg(String guid, Bitmap bitmap) {
        return API.Factory.getInstance().uploadAuthen(new UserGuidReq(guid)).map(new DefaultConvertFunc<>())
                .flatMap(token -> {
                    if (token.getStatus() != 1) {
                        throw new ResponseException(10, "文件上传失败");
                    }

                    // The whole bitmap is encoded as PNG in memory and uploaded as a byte array,
                    // so no file is written.
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                    byte[] data = byteArrayOutputStream.toByteArray();

                    String key = guid + "/adver/" + System.currentTimeMillis() + (int) ((Math.random() * 9 + 1) * 10000) + "&";
                    if (!uploadManager.syncPut(data, key, token.getToken(), null).isOK()) {
                        throw new ResponseException(10, "文件上传失败");
                    }
                    return Observable.just(key);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
