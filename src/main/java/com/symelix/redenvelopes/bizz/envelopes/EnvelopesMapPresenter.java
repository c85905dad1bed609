/*
 * Implements the envelopes map presenter by sending requests through the shared API client and
 * turning each response into calls on the view. Every request is subscribed on the RxJava io
 * scheduler, and every network request except handleMerchantList's avatar loading delivers its
 * result on the Android main thread. All network calls except followMerchant pass the response
 * through DefaultConvertFunc. Several then branch on a status code before touching the view.
 * handleMerchantList works differently: it fetches avatar bitmaps one merchant at a time and
 * returns each enriched merchant to the view on its own.
 */
package com.symelix.redenvelopes.bizz.envelopes;

import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.BaseObserver;
import com.symelix.redenvelopes.base.BaseSingleObserver;
import com.symelix.redenvelopes.base.impl.BasePresenterImpl;
import com.symelix.redenvelopes.bean.BaseResp;
import com.symelix.redenvelopes.bean.CityHomePageReq;
import com.symelix.redenvelopes.bean.CityHomePageResult;
import com.symelix.redenvelopes.bean.DefaultResult;
import com.symelix.redenvelopes.bean.FollowUserReq;
import com.symelix.redenvelopes.bean.HomeActivityListReq;
import com.symelix.redenvelopes.bean.HomeActivityListResult;
import com.symelix.redenvelopes.bean.HomeMerchantListResult;
import com.symelix.redenvelopes.bean.IndustryResult;
import com.symelix.redenvelopes.bean.RedEnveInfoReq;
import com.symelix.redenvelopes.bean.RedEnveInfoResult;
import com.symelix.redenvelopes.bean.RedEnveListReq;
import com.symelix.redenvelopes.bean.RedEnveListResult;
import com.symelix.redenvelopes.bean.RedEnveRuleReq;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.net.custom.DefaultConvertFunc;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EnvelopesMapPresenter extends BasePresenterImpl<EnvelopesMapPage.View> implements EnvelopesMapPage.Presenter {

    /**
     * Package-private, so only classes in this package create the presenter; the view given here
     * is the view field that every callback below uses.
     */
    EnvelopesMapPresenter(EnvelopesMapPage.View view) {
        super(view);
    }

    @Override
    public void queryIndustry(boolean isClick) {
        API.Factory.getInstance()
                .queryIndus()
                .map(new DefaultConvertFunc<IndustryResult>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<IndustryResult>(this, view, isClick) {
                    @Override
                    public void onNext(IndustryResult result) {
                        // Only status 1 counts as success; any other status is dropped without
                        // telling the view.
                        if (result.getStatus() == 1) {
                            // The new entry is made through the result instance because Industry
                            // is an inner class; it has only a name and goes in at index 0 as the
                            // all-categories choice, so a server list of 5 industries reaches the
                            // view as 6.
                            IndustryResult.Industry all = result.new Industry();
                            all.setName("全部");
                            result.getIndusList().add(0, all);
                            view.setIndustryData(result.getIndusList(), isClick);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error is passed on to the base handling only for a user-triggered
                        // query; errors from a background load are swallowed.
                        if (isClick)
                            super.onError(e);
                    }
                });
    }

    @Override
    public void getRedEnveList(String userGuid, String locCode, double lat, double lng, String industry, double latSize, double lngSize) {
        // Empty strings fill the request's remaining positions; only the user, location code,
        // coordinates, industry and the two sizes come from the caller.
        API.Factory.getInstance()
                .queryRedlpList(new RedEnveListReq(userGuid, locCode, "", lat, "", lng, industry, "", latSize, "", lngSize))
                .map(new DefaultConvertFunc<RedEnveListResult>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RedEnveListResult>(this, view, false) {
                    @Override
                    public void onNext(RedEnveListResult result) {
                        if (result.getStatus() == 1) {
                            view.setRedEnveList(result.getMapRedlpList());
                        }
                    }
                });
    }

    @Override
    public void getRedEnveRule(String userGuid, String redEnveGuid, String cityCode, double lat, double lng) {
        API.Factory.getInstance()
                .recivRule(new RedEnveRuleReq(userGuid, redEnveGuid, cityCode, lat, lng))
                .map(new DefaultConvertFunc<RedEnveListResult>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RedEnveListResult>(this, view) {
                    @Override
                    public void onNext(RedEnveListResult result) {
                        // Status 1 means the envelope can be collected. Statuses 2 to 6, 8 and 9
                        // each show their own refusal: out of range, different city, different
                        // country, frozen account, daily limit used up, none left, or no such
                        // envelope. Any other code, 7 included, shows the generic failure message.
                        switch (result.getStatus()) {
                            case 1:
                                view.redCanGet();
                                break;
                            case 2:
                                view.showMsg("超出范围");
                                break;
                            case 3:
                                view.showMsg("不在同一城市");
                                break;
                            case 4:
                                view.showMsg("不在同一国家");
                                break;
                            case 5:
                                view.showMsg("该账号已被冻结");
                                break;
                            case 6:
                                view.showMsg("当日领取次数已用完");
                                break;
                            case 8:
                                view.showMsg("红包已领取完");
                                break;
                            case 9:
                                view.showMsg("红包不存在");
                                break;
                            default:
                                view.showMsg("领取失败");
                        }
                    }
                });
    }

    @Override
    public void getRedEnveInfo(String userGuid, String redEnveGuid) {
        API.Factory.getInstance()
                .viewRedlp(new RedEnveInfoReq(redEnveGuid, userGuid))
                .map(new DefaultConvertFunc<RedEnveInfoResult>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RedEnveInfoResult>(this, view, false) {
                    @Override
                    public void onNext(RedEnveInfoResult result) {
                        // Any status other than 1 shows a retry message instead of updating the
                        // view.
                        if (result.getStatus() == 1) {
                            view.setRedEnveInfo(result);
                        } else {
                            view.showMsg("获取失败，请重试");
                        }
                    }
                });
    }

    @Override
    public void follow(String userGuid, String cutUser, int type) {
        API.Factory.getInstance()
                .followUser(new FollowUserReq(userGuid, cutUser, type))
                .map(new DefaultConvertFunc<DefaultResult>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DefaultResult>(this, view, false) {
                    @Override
                    public void onNext(DefaultResult result) {
                        // Statuses 1 and 2 both count as success and send the requested type and
                        // the followed user's id back to the view; -1 shows a verification
                        // failure, and any other status shows a generic follow failure.
                        if (result.getStatus() == 1) {
                            view.followSuccess(type, cutUser);
                        } else if (result.getStatus() == -1) {
                            view.showMsg("用户验证失败");
                        } else if (result.getStatus() == 2) {
                            view.followSuccess(type, cutUser);
                        } else {
                            view.showMsg("关注失败");
                        }
                    }
                });
    }

    @Override
    public void followMerchant(String constuGuid, int type) {
        // The request body is a plain map; the int type is autoboxed to an Integer when it is put
        // in.
        Map<String, Object> map = new HashMap<>();
        map.put("conerBusinGuid", constuGuid);
        map.put("type", type);
        API.Factory.getInstance()
                .followMerchant(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<BaseResp>(this, view, false) {
                    @Override
                    public void whenSuccessful(BaseResp data) {
                        // The merchant id goes where follow passes a user id, so followSuccess
                        // receives either kind of id depending on the caller.
                        view.followSuccess(type, constuGuid);
                    }
                });
    }

    @Override
    public void getActList(String userGuid, double latSize, double lngSize, double lat, double lng, String profession, String code) {
        // An empty or null profession skips the request entirely and leaves the view's current
        // list as it is.
        if (TextUtils.isEmpty(profession)) return;
        API.Factory.getInstance()
                .getHomeActivityList(new HomeActivityListReq(userGuid, latSize, lngSize, lat, lng, profession, code))
                .map(new DefaultConvertFunc<HomeActivityListResult>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<HomeActivityListResult>(this, view, false) {
                    @Override
                    public void onNext(HomeActivityListResult result) {
                        if (result != null) {
                            // A missing list is replaced by an empty one, so whenever the result
                            // is non-null the view gets a non-null list.
                            view.setActList(result.getList() != null ? result.getList() : new ArrayList<>());
                        }
                    }
                });
    }

    @Override
    public void getCityCooperator(String userGuid, String cityCode, int pageNum) {
        //获取城市合伙人
        if (TextUtils.isEmpty(cityCode)) return;
        // Reached only with a non-empty cityCode; the whole result object, not just a list, is
        // handed to the view.
        API.Factory.getInstance()
                .getCityHomePage(new CityHomePageReq(userGuid, cityCode, pageNum))
                .map(new DefaultConvertFunc<CityHomePageResult>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CityHomePageResult>(this, view, false) {
                    @Override
                    public void onNext(CityHomePageResult result) {
                        if (result != null) {
                            view.onGetCityCooperator(result);
                        }
                    }
                });
    }

    @Override
    public void getMerchantList(String userGuid, double scaleX, double scaleY, double lat, double lng, String code, String locCode) {
        // Uses the same empty guard as getActList, applied to code, and builds the same request
        // type with the arguments in the same order.
        if (TextUtils.isEmpty(code)) return;
        API.Factory.getInstance()
                .getHomePageMerchantList(new HomeActivityListReq(userGuid, scaleX, scaleY, lat, lng, code, locCode))
                .map(new DefaultConvertFunc<HomeMerchantListResult>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<HomeMerchantListResult>(this, view, false) {
                    @Override
                    public void whenSuccessful(HomeMerchantListResult result) {
                        if (result != null) {
                            // Unlike in getActList, the list is forwarded exactly as returned, so
                            // the view may receive null.
                            view.setMerchantList(result.getList());
                        }
                    }
                });
    }

    @Override
    public void handleMerchantList(List<HomeMerchantListResult.Merchant> data) {
        // map handles the merchants one after another on the io worker, and each merchant is
        // emitted only after its avatar has been fetched, so the view receives them in list order.
        Observable.fromIterable(data)
                .map(merchant -> {
                    try {
                        // The remote address is the merchant's avatar path appended to a fixed
                        // host prefix; submit starts a 128 by 128 circle-cropped load, and get
                        // blocks this worker until it completes or throws.
                        FutureTarget<Bitmap> futureTarget = Glide.with((Fragment) view).asBitmap()
                                .load("http://files.avatar-host.example/" + merchant.getAvatarPath())
                                .apply(avatar)
                                .submit(128, 128);
                        Bitmap bitmap = futureTarget.get();
                        // The bitmap is copied into a mutable ARGB_4444 bitmap before the target
                        // is cleared, because clearing lets Glide reuse the original; the merchant
                        // keeps the copy.
                        merchant.setAvatarBm(bitmap.copy(Bitmap.Config.ARGB_4444, true));
                        Glide.with((Fragment) view).clear(futureTarget);
                    } catch (Exception e) {
                        // fall back to the default avatar when the remote one cannot be loaded
                        FutureTarget<Bitmap> futureTarget = Glide.with((Fragment) view).asBitmap()
                                .load(R.drawable.default_avatar)
                                .apply(avatar)
                                .submit(128, 128);
                        // The fallback load uses the bundled default avatar with the same options
                        // and size; if it also throws, the exception leaves map and ends the
                        // stream through onError.
                        Bitmap bitmap = futureTarget.get();
                        merchant.setAvatarBm(bitmap.copy(Bitmap.Config.ARGB_4444, true));
                        Glide.with((Fragment) view).clear(futureTarget);
                    }
                    // The same merchant object is returned, so the avatar is attached in place on
                    // the instance from the caller's list.
                    return merchant;
                })
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<HomeMerchantListResult.Merchant>(this, view, false) {
                    @Override
                    public void onNext(HomeMerchantListResult.Merchant merchant) {
                        view.onHandleMerchantSuccess(merchant);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The override only delegates, so errors here get the base handling
                        // unchanged.
                        super.onError(e);
                    }
                });
    }

    /**
     * Options shared by every avatar load in handleMerchantList: each image is circle-cropped, and
     * Glide shows the default avatar drawable on error; being static, one instance serves all
     * presenters.
     */
    private static RequestOptions avatar = new RequestOptions()
            .error(R.drawable.default_avatar)
            .circleCrop();
}
