/*
 * Defines the app's HTTP client contract as a Retrofit service. Each abstract method maps to one
 * POST path under the configured base address, sends its request object or map as the body, and
 * returns an RxJava Observable or Single wrapping a BaseResp around the typed payload. The nested
 * Factory builds one OkHttp client and one Retrofit proxy in a static block and hands that shared
 * proxy to every caller, so all endpoints go through the same interceptor chain and timeouts. Base
 * addresses come from system properties, read when the interface is first initialized.
 */
package com.symelix.redenvelopes.net;

import com.symelix.redenvelopes.bean.ActDetailsRegistersResult;
import com.symelix.redenvelopes.bean.ActListRegistersResult;
import com.symelix.redenvelopes.bean.ActivityDetailResult;
import com.symelix.redenvelopes.bean.AddAccuracyADReq;
import com.symelix.redenvelopes.bean.AddCardReq;
import com.symelix.redenvelopes.bean.AddCommentReq;
import com.symelix.redenvelopes.bean.AddDiscountADReq;
import com.symelix.redenvelopes.bean.AddDiscountADResult;
import com.symelix.redenvelopes.bean.AdvDetailReq;
import com.symelix.redenvelopes.bean.AdvDetailResult;
import com.symelix.redenvelopes.bean.AgeCommitReq;
import com.symelix.redenvelopes.bean.AgeListResult;
import com.symelix.redenvelopes.bean.AliPayResult;
import com.symelix.redenvelopes.bean.BaseResp;
import com.symelix.redenvelopes.bean.BillListReq;
import com.symelix.redenvelopes.bean.BillListResult;
import com.symelix.redenvelopes.bean.BillReq;
import com.symelix.redenvelopes.bean.BillResult;
import com.symelix.redenvelopes.bean.Cart;
import com.symelix.redenvelopes.bean.CashWithdrawReq;
import com.symelix.redenvelopes.bean.CheckInAgreementLinkResult;
import com.symelix.redenvelopes.bean.CheckSMSCodeReq;
import com.symelix.redenvelopes.bean.CityCoopBuyReq;
import com.symelix.redenvelopes.bean.CityCoopDetailsReq;
import com.symelix.redenvelopes.bean.CityCoopDetailsResult;
import com.symelix.redenvelopes.bean.CityHomePageReq;
import com.symelix.redenvelopes.bean.CityHomePageResult;
import com.symelix.redenvelopes.bean.CityListResult;
import com.symelix.redenvelopes.bean.CityTree;
import com.symelix.redenvelopes.bean.ColBtnReq;
import com.symelix.redenvelopes.bean.Comment;
import com.symelix.redenvelopes.bean.CommentReq;
import com.symelix.redenvelopes.bean.CommitCooperatorReq;
import com.symelix.redenvelopes.bean.DefaultResult;
import com.symelix.redenvelopes.bean.DeleteAdverReq;
import com.symelix.redenvelopes.bean.DiscountCircleListResult;
import com.symelix.redenvelopes.bean.DreamCommitReq;
import com.symelix.redenvelopes.bean.DreamListResult;
import com.symelix.redenvelopes.bean.EarnCommissionReq;
import com.symelix.redenvelopes.bean.EarnCommissionResult;
import com.symelix.redenvelopes.bean.FindBackPayPwdReq;
import com.symelix.redenvelopes.bean.FollowUserReq;
import com.symelix.redenvelopes.bean.GroupDataResult;
import com.symelix.redenvelopes.bean.GroupSendSms;
import com.symelix.redenvelopes.bean.GuidName;
import com.symelix.redenvelopes.bean.HelpOpenRedEnveResult;
import com.symelix.redenvelopes.bean.HomeActivityListReq;
import com.symelix.redenvelopes.bean.HomeActivityListResult;
import com.symelix.redenvelopes.bean.HomeMerchantListResult;
import com.symelix.redenvelopes.bean.IncomeReportResult;
import com.symelix.redenvelopes.bean.IndustryResult;
import com.symelix.redenvelopes.bean.InterestingCommitReq;
import com.symelix.redenvelopes.bean.InterestingListResult;
import com.symelix.redenvelopes.bean.InviteRegstReq;
import com.symelix.redenvelopes.bean.InviteeFriendsDataReq;
import com.symelix.redenvelopes.bean.InviterFriendsData;
import com.symelix.redenvelopes.bean.IsCooperatorInfoCommitReq;
import com.symelix.redenvelopes.bean.IsCooperatorInfoCommitResult;
import com.symelix.redenvelopes.bean.JobCommitReq;
import com.symelix.redenvelopes.bean.JobListResult;
import com.symelix.redenvelopes.bean.LikeBtnReq;
import com.symelix.redenvelopes.bean.ListResult;
import com.symelix.redenvelopes.bean.LoginReq;
import com.symelix.redenvelopes.bean.LoginResult;
import com.symelix.redenvelopes.bean.MaterialListReq;
import com.symelix.redenvelopes.bean.MaterialListResult;
import com.symelix.redenvelopes.bean.MemberCenterResult;
import com.symelix.redenvelopes.bean.MerchantAuthResult;
import com.symelix.redenvelopes.bean.MerchantBaseResult;
import com.symelix.redenvelopes.bean.MerchantDetailResult;
import com.symelix.redenvelopes.bean.MerchantDynamic;
import com.symelix.redenvelopes.bean.MerchantInfoResult;
import com.symelix.redenvelopes.bean.MerchantProduct;
import com.symelix.redenvelopes.bean.MerchantProductDetail;
import com.symelix.redenvelopes.bean.ModifyAvatarReq;
import com.symelix.redenvelopes.bean.ModifyBirthdayReq;
import com.symelix.redenvelopes.bean.ModifyEmailReq;
import com.symelix.redenvelopes.bean.ModifyGenderReq;
import com.symelix.redenvelopes.bean.ModifyIntroReq;
import com.symelix.redenvelopes.bean.ModifyJobReq;
import com.symelix.redenvelopes.bean.ModifyMarriageReq;
import com.symelix.redenvelopes.bean.ModifyNicknameReq;
import com.symelix.redenvelopes.bean.ModifyPWDReq;
import com.symelix.redenvelopes.bean.ModifyPayPwdReq;
import com.symelix.redenvelopes.bean.ModifyPhoneReq;
import com.symelix.redenvelopes.bean.ModifySignatureReq;
import com.symelix.redenvelopes.bean.MyActivityListResult;
import com.symelix.redenvelopes.bean.MyBizzConcernListResult;
import com.symelix.redenvelopes.bean.MyCityResult;
import com.symelix.redenvelopes.bean.MyConcernListResult;
import com.symelix.redenvelopes.bean.MyFansListResult;
import com.symelix.redenvelopes.bean.MyOrderListReq;
import com.symelix.redenvelopes.bean.MyOrderListResult;
import com.symelix.redenvelopes.bean.NearbyPeopleReq;
import com.symelix.redenvelopes.bean.NearbyPeopleResult;
import com.symelix.redenvelopes.bean.OpenAdvtsReq;
import com.symelix.redenvelopes.bean.OpenAdvtsResult;
import com.symelix.redenvelopes.bean.OrderDetail;
import com.symelix.redenvelopes.bean.PayInfoReq;
import com.symelix.redenvelopes.bean.PaymentStatusResult;
import com.symelix.redenvelopes.bean.PersonalHomePageReq;
import com.symelix.redenvelopes.bean.PersonalHomePageResult;
import com.symelix.redenvelopes.bean.PrePaymentResult;
import com.symelix.redenvelopes.bean.PrecisionOrderMoreReq;
import com.symelix.redenvelopes.bean.QiniuToken;
import com.symelix.redenvelopes.bean.RaffleListResult;
import com.symelix.redenvelopes.bean.RaffleRecordListReq;
import com.symelix.redenvelopes.bean.RaffleRecordListResult;
import com.symelix.redenvelopes.bean.RaffleRegisReq;
import com.symelix.redenvelopes.bean.RaffleRegisterListReq;
import com.symelix.redenvelopes.bean.RaffleRegisterListResult;
import com.symelix.redenvelopes.bean.ReceivRedLpReq;
import com.symelix.redenvelopes.bean.ReceiveDrawReq;
import com.symelix.redenvelopes.bean.ReceivesRedRecordResult;
import com.symelix.redenvelopes.bean.RedBeanListResult;
import com.symelix.redenvelopes.bean.RedEnveInfoReq;
import com.symelix.redenvelopes.bean.RedEnveInfoResult;
import com.symelix.redenvelopes.bean.RedEnveListReq;
import com.symelix.redenvelopes.bean.RedEnveListResult;
import com.symelix.redenvelopes.bean.RedEnveRuleReq;
import com.symelix.redenvelopes.bean.RedLpDetails;
import com.symelix.redenvelopes.bean.RedLpRecordReq;
import com.symelix.redenvelopes.bean.RedRecReq;
import com.symelix.redenvelopes.bean.RedRecResult;
import com.symelix.redenvelopes.bean.RegisToActivityReq;
import com.symelix.redenvelopes.bean.RegisterReq;
import com.symelix.redenvelopes.bean.ReleaseActivityReq;
import com.symelix.redenvelopes.bean.RelsCstAdverReq;
import com.symelix.redenvelopes.bean.RelsGenpsAdverReq;
import com.symelix.redenvelopes.bean.RelsGenpsAdverResult;
import com.symelix.redenvelopes.bean.SaveBusinAutheInfoReq;
import com.symelix.redenvelopes.bean.SaveBusinInfoReq;
import com.symelix.redenvelopes.bean.SaveUserAddressReq;
import com.symelix.redenvelopes.bean.SendRedLpReq;
import com.symelix.redenvelopes.bean.SendRedLpResult;
import com.symelix.redenvelopes.bean.SendRedRecordResult;
import com.symelix.redenvelopes.bean.SendVerificationCodeReq;
import com.symelix.redenvelopes.bean.SetMyCityReq;
import com.symelix.redenvelopes.bean.SetPayPwdReq;
import com.symelix.redenvelopes.bean.SettingResult;
import com.symelix.redenvelopes.bean.ShareBodyReq;
import com.symelix.redenvelopes.bean.ShareBodyResult;
import com.symelix.redenvelopes.bean.ShareResReq;
import com.symelix.redenvelopes.bean.StatusGuidResult;
import com.symelix.redenvelopes.bean.SystemDictionaryItem;
import com.symelix.redenvelopes.bean.SystemDictionaryReq;
import com.symelix.redenvelopes.bean.SystemDictionaryResult;
import com.symelix.redenvelopes.bean.SystemSingleDictionaryReq;
import com.symelix.redenvelopes.bean.TaskAgreeTackResult;
import com.symelix.redenvelopes.bean.UpdatePWDReq;
import com.symelix.redenvelopes.bean.UserAddressResult;
import com.symelix.redenvelopes.bean.UserComplaintsReq;
import com.symelix.redenvelopes.bean.UserCountReq;
import com.symelix.redenvelopes.bean.UserGiudPageReq;
import com.symelix.redenvelopes.bean.UserGuidGuidPageReq;
import com.symelix.redenvelopes.bean.UserGuidGuidReq;
import com.symelix.redenvelopes.bean.UserGuidReq;
import com.symelix.redenvelopes.bean.UserGuidTypePageReq;
import com.symelix.redenvelopes.bean.UserGuidTypeReq;
import com.symelix.redenvelopes.bean.UserSettingsResult;
import com.symelix.redenvelopes.bean.VerfCardNumbReq;
import com.symelix.redenvelopes.bean.VerfCardNumbResult;
import com.symelix.redenvelopes.bean.VerfPayPwdResult;
import com.symelix.redenvelopes.bean.ViewADReq;
import com.symelix.redenvelopes.bean.ViewADResult;
import com.symelix.redenvelopes.bean.ViewBankCardReq;
import com.symelix.redenvelopes.bean.ViewBankCardResult;
import com.symelix.redenvelopes.bean.ViewCashResult;
import com.symelix.redenvelopes.bean.ViewMineResult;
import com.symelix.redenvelopes.bean.ViewOpenAdvtsResult;
import com.symelix.redenvelopes.bean.ViewPhoneResult;
import com.symelix.redenvelopes.bean.ViewWalletResult;
import com.symelix.redenvelopes.bean.WeChatPayResult;
import com.symelix.redenvelopes.net.custom.CustomGsonConverterFactory;
import com.symelix.redenvelopes.net.interceptor.CommonParamInterceptor;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.net.Proxy;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Fields declared in an interface are implicitly public static final, and nested types are
 * implicitly public static, so VerificationCodeType, RedBeanAddType and Factory are reached as
 * API.Name without an instance. The int codes are compile-time constants, so callers inline them,
 * and changing a value means recompiling every class that uses it. The RedBeanAddType codes are 3,
 * 2, 4, 5, 7: declaration order differs from numeric order and the value 6 is skipped. Callers
 * therefore cannot use them as array indexes or loop bounds. Only the Retrofit proxy implements
 * the endpoint methods.
 */
public interface API {

    /**
     * This value is not a compile-time constant, so it is computed once, when the interface
     * initializes. The first use of Factory triggers this, because its static block reads the
     * field. The api.base.url property must therefore be set before the first network call, and
     * later changes to the property are ignored. Retrofit parses the string in Factory. An
     * unparsable value, or one with a path not ending in '/', makes baseUrl throw, which surfaces
     * as ExceptionInInitializerError on the first getInstance call. The default has no path
     * segment, so it passes, and relative endpoint paths are appended to it.
     */
    String BASE_URL = System.getProperty("api.base.url", "https://api.appservice.example");

    /**
     * Resolved from a system property with a fallback at the same moment as BASE_URL. Unlike
     * BASE_URL, it is not handed to Retrofit or to the OkHttp client in this file, so it has no
     * effect on where the endpoint methods send requests. It is plain string data for other code
     * to combine with file keys. The default ends with '/', so a key appended to it joins without
     * adding a separator. An override supplied through api.file.url needs the same trailing slash,
     * or appended keys run straight into the last host or path segment.
     */
    String FILE_URL = System.getProperty("api.file.url", "https://file.appservice.example/");

    //用户协议
    String USER_PROTOCOL_URL = "https://www.appservice.example/wapra/register.html";

    /**
     * 验证码类型
     */
    interface VerificationCodeType {

        /**
         * 登陆
         */
        int TYPE_LOGIN = 1;

        /**
         * 注册
         */
        int TYPE_REGISTER = 2;

        /**
         * 重置密码
         */
        int TYPE_RESET_PWD = 3;

        /**
         * 修改手机
         */
        int TYPE_MODIFY_PHONE = 4;

        /**
         * 添加手机
         */
        int TYPE_ADD_PHONE = 5;

        /**
         * 添加银行卡
         */
        int TYPE_ADD_BANK_CARD = 6;
        /**
         * 找回支付密码
         */
        int TYPE_FIND_BACK_PAY_PWD = 7;
    }

    /**
     * 用户金豆添加类型
     */
    interface RedBeanAddType {

        /**
         * 推广商家1次
         */
        int TYPE_DISCOVERY = 3;

        /**
         * 浏览广告1次
         */
        int TYPE_SEE_AD = 2;

        /**
         * 平台优惠券列表
         */
        int TYPE_DISCOUNT_LIST = 4;

        /**
         * 平台抽奖列表1次
         */
        int TYPE_TASK_LIST = 5;

        /**
         * SK信用金0.1次(比例1信比1金豆)
         */
        int TYPE_CREDIT = 7;

    }

    /**
     * Owns the single configured client. All construction happens in the static initializer, which
     * the JVM runs once, under its class-initialization lock, on the first use of Factory. That
     * lock also makes the assigned field visible to every thread, so getInstance needs no volatile
     * or synchronized. Order matters: the OkHttp builder is fully configured before build(), and
     * Retrofit needs its base URL and client before create(). If anything in the block throws, the
     * class stays unusable. The first access gets ExceptionInInitializerError, and every later
     * access gets NoClassDefFoundError.
     */
    class Factory {
        private static API api;

        static {
            // Collects the settings for the one OkHttpClient that every endpoint shares.
            // Everything configured here applies to all requests the proxy sends. That includes
            // the methods declared without a @Body, such as queryIndus, incomeReport or
            // getPicCode, which Retrofit sends as POSTs with an empty body. Because only one
            // client is built, all calls share its connection pool and dispatcher, and repeated
            // calls to the same host can reuse open connections. No setting here can differ per
            // endpoint. A longer timeout for a single slow call would need its own client, since
            // this builder serves everything.
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // Proxy.NO_PROXY makes every connection go directly to the server. It bypasses the
            // JVM's default ProxySelector and any system or device proxy settings, because OkHttp
            // does not consult a selector once an explicit proxy is set. On a network that only
            // lets traffic out through a proxy, every call here fails to connect. That failure
            // arrives as an IOException on onError of the returned Observable or Single, not as a
            // BaseResp. Debugging tools that intercept traffic by registering a system proxy will
            // not see these requests either, since nothing here routes through one.
            builder.proxy(Proxy.NO_PROXY); // 无代理模式
            // Bounds each TCP connect attempt at 30 seconds. OkHttp may try more than one route,
            // for example several addresses resolved for the host, and each attempt gets its own
            // limit. The total wait before a call finally fails can therefore exceed 30 seconds:
            // with two unreachable addresses it can approach 60. A connect that times out or is
            // refused is reported as an IOException on onError. Because the RxJava adapter is
            // created with create(), the exchange runs on the subscribing thread, and that thread
            // stays blocked for the whole connect wait.
            builder.connectTimeout(30, TimeUnit.SECONDS); // 设置连接超时
            // Applies to each individual socket read, not to the whole response. A server that
            // sends one byte every 29 seconds never trips it. For example, a reply whose first
            // byte takes 31 seconds fails the call, while a large body streamed steadily for two
            // minutes succeeds. Timing out here produces a SocketTimeoutException on onError after
            // the request has already been sent. A failed read on a state-changing POST, such as
            // submitCash or buyCity, therefore says nothing about whether the server applied it.
            // Retrying blindly can repeat the action.
            builder.readTimeout(30, TimeUnit.SECONDS); // 设置输入/输出流超时
            // Bounds each individual write of request bytes, not the whole upload. The bodies here
            // are small JSON objects, so this limit mainly matters when a connection stalls
            // mid-write. No overall per-call deadline is set on this builder. A call can take the
            // connect, write and read waits in turn, and each read may wait up to 30 seconds.
            // Callers that need a hard limit on the whole exchange must apply one on the Rx side,
            // for example with a timeout operator, which also disposes the in-flight call when it
            // fires.
            builder.writeTimeout(30, TimeUnit.SECONDS); // 设置输入/输出流超时
            // Registered as an application interceptor before the logging one, and OkHttp runs
            // application interceptors in the order they were added. This one therefore sees each
            // outgoing request first. Whatever it adds or changes is what the logger later prints
            // and what is sent. Application interceptors run once per call, even when OkHttp
            // retries a route or follows a redirect internally. Registering the logger ahead of it
            // would print requests as they left the proxy, without this step's effect, and the log
            // would no longer match what was actually sent.
            builder.addInterceptor(new CommonParamInterceptor());

            // 仅在测试服务器下打印请求日志
            if (BASE_URL.equals("http://203.0.113.10:8000")) {
                // Created only when BASE_URL equals the literal exactly. String.equals is
                // case-sensitive and does no normalisation, so an override that differs by a
                // trailing '/', scheme, port or letter case leaves logging off. With the default
                // base address the condition is false, so no logger is created and requests pass
                // through only CommonParamInterceptor. The check is made once, inside the static
                // block. Changing the property after Factory has initialized neither turns logging
                // on nor off, because the client is never rebuilt.
                HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
                // Level BODY records request and response lines, every header, and complete
                // bodies. For this API that covers each JSON request as sent, including login,
                // registration, password, bank-card and payment requests, so the log output
                // contains those field values as plain text. To print a response body, the logger
                // reads the whole body into a buffer before passing it on. That costs little for
                // the small JSON replies these endpoints return. A lower level such as HEADERS or
                // BASIC would drop the bodies but keep the request line and timing.
                interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                // Uses addInterceptor rather than addNetworkInterceptor, so the logger is an
                // application interceptor. It runs after CommonParamInterceptor but before
                // OkHttp's own bridge step adds transport headers such as Content-Length, Host or
                // Accept-Encoding, so those headers do not appear in its output. The time it
                // reports covers the whole chain below it, including any internal retries or
                // redirects, not a single network round trip. It logs once per call even when
                // several connections were tried, which can hide route-level failures.
                builder.addInterceptor(interceptor);
            }

            //retrofit请求接口
            api = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(CustomGsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(builder.build())
                    .build()
                    .create(API.class);
        }

        /**
         * Returns the proxy built in the static block. The first call is what triggers that build,
         * so it pays the cost of configuring OkHttp and Retrofit, and later calls only read the
         * field. Each endpoint call on the result returns a cold Observable or Single: nothing is
         * sent until subscription, and every further subscription sends the request again. Because
         * the call adapter was made with create(), the exchange runs on the subscribing thread
         * unless the caller adds subscribeOn. A status outside 200–299 arrives as an HttpException
         * on onError rather than as a BaseResp.
         */
        public static API getInstance() {
            return api;
        }

    }

    /**
     * 看广告接口
     */
    @POST("mine/adver/viewAdver")
    Observable<BaseResp<ViewADResult>> viewAdver(@Body ViewADReq viewADReq);

    /**
     * 查看红包任务接口
     */
    @POST("map/redlp/queryRedlpList")
    Observable<BaseResp<RedEnveListResult>> queryRedlpList(
            @Body RedEnveListReq redEnveListReq);

    /**
     * 获取红包任务详情接口
     */
    @POST("map/redlp/viewRedlp")
    Observable<BaseResp<RedEnveInfoResult>> viewRedlp(@Body RedEnveInfoReq redEnveInfoReq);


    /**
     * 获取红包任务规则接口
     */
    @POST("map/redlp/recivRule")
    Observable<BaseResp<RedEnveListResult>> recivRule(@Body RedEnveRuleReq redEnveRuleReq);

    /**
     * 领取红包
     */
    @POST("map/redlp/recivRedlp")
    Observable<BaseResp<DefaultResult>> recivRedlp(@Body ReceivRedLpReq receivRedLpReq);


    /**
     * 获取七牛上传凭证
     */
    @POST("qiniu/user/queryQiniuUploadAuthen")
    Observable<BaseResp<QiniuToken>> uploadAuthen(@Body UserGuidReq userGuidReq);

    /**
     * 进入我的界面
     */
    @POST("mine/viewMine")
    Observable<BaseResp<ViewMineResult>> viewMine(@Body UserGuidReq userGuidReq);

    /**
     * 我的界面的钱包
     */
    @POST("mine/walet/viewWalet")
    Observable<BaseResp<ViewWalletResult>> viewWalet(@Body UserGuidReq userGuidReq);

    /**
     * 登录
     */
    @POST("login/loginTo")
    Observable<BaseResp<LoginResult>> login(@Body LoginReq loginReq);

    /**
     * 获取短信验证码
     */
    @POST("sms/sendCaptcha")
    Observable<BaseResp<DefaultResult>> sendVerificationCode(
            @Body SendVerificationCodeReq sendVerificationCodeReq);

    /**
     * 获取图形验证码
     */
    @POST("sms/getCode")
    Single<BaseResp<Map<String, String>>> getImgVerificationCode(
            @Body SendVerificationCodeReq sendVerificationCodeReq);

    /**
     * 校验短信验证码
     */
    @POST("sms/verfCaptcha")
    Observable<BaseResp<DefaultResult>> checkSMSCode(@Body CheckSMSCodeReq req);

    /**
     * 注册
     */
    @POST("regst/regstTo")
    Observable<BaseResp<LoginResult>> register(@Body RegisterReq registerReq);

    /**
     * 重置密码
     */
    @POST("rtvpw/updatePswd")
    Observable<BaseResp<DefaultResult>> updatePWD(
            @Body UpdatePWDReq updatePWDReq);

    /**
     * 修改手机号
     */
    @POST("mine/setup/modifyMobileNumb")
    Observable<BaseResp<DefaultResult>> modifyPhone(
            @Body ModifyPhoneReq modifyPhoneReq);

    /**
     * 我的手机号
     */
    @POST("mine/setup/viewMobileNumb")
    Observable<BaseResp<ViewPhoneResult>> viewPhone(
            @Body UserGuidReq userGuidReq);

    /**
     * 设置界面
     */
    @POST("mine/setup/viewSetup")
    Observable<BaseResp<SettingResult>> viewSetup(@Body UserGuidReq userGuidReq);

    /**
     * 行业列表
     */
    @POST("indus/queryIndus")
    Observable<BaseResp<IndustryResult>> queryIndus();

    /**
     * 城市列表
     */
    @POST("map/adres/queryCity")
    Observable<BaseResp<CityListResult>> queryCity();

    /**
     * 验证账号是否存在
     */
    @POST("verat/verfAcnt")
    Observable<BaseResp<DefaultResult>> verfAcnt(@Body Map<String, String> params);

    /**
     * 获取城市切换费用
     */
    @POST("partner/getAgreement")
    Observable<BaseResp<Map<String, String>>> getChangeCityAgreement(@Body UserGuidTypeReq getChangeCityAgreementReq);

    /**
     * 获取入驻代理服务协议链接
     */
    @POST("sys/agreement")
    Observable<BaseResp<CheckInAgreementLinkResult>> getCheckInAgreementLink(@Body UserGuidReq userGuidReq);

    /**
     * 是否已提交过合伙人信息
     */
    @POST("partner/isAdd")
    Single<BaseResp<IsCooperatorInfoCommitResult>> isCooperatorInfoCommit(@Body IsCooperatorInfoCommitReq req);

    /**
     * 获取合伙人详情
     */
    @POST("partner/getCityDetails")
    Observable<BaseResp<CityCoopDetailsResult>> getCityCoopDetails(@Body CityCoopDetailsReq cityCoopDetailsReq);

    /**
     * 城市伙伴主页
     */
    @POST("partner/getCityHomePage")
    Observable<BaseResp<CityHomePageResult>> getCityHomePage(@Body CityHomePageReq cityHomePageReq);

    /**
     * 合伙人购买
     */
    @POST("partner/buyCity")
    Observable<BaseResp<Map<String, String>>> buyCity(@Body CityCoopBuyReq cityCoopBuyReq);

    /**
     * 添加合伙人信息
     */
    @POST("partner/add")
    Observable<BaseResp<DefaultResult>> addPartner(@Body CommitCooperatorReq commitCooperatorReq);

    /**
     * 城市树版本号
     */
    @POST("sys/getCityVersion")
    Single<BaseResp<Map<String, Integer>>> getCityVersion(@Body UserGuidReq getCityVersionReq);

    /**
     * 获取城市树
     */
    @POST("sys/getCityTree")
    Single<BaseResp<CityTree>> getCityTree(@Body UserGuidReq getCityTreeReq);

    /**
     * 我的已切换城市
     */
    @POST("partner/getMyCityList")
    Observable<BaseResp<MyCityResult>> getMyCityList(@Body UserGiudPageReq userGuidGuidReq);

    /**
     * 设置我的默认所在城市
     */
    @POST("partner/setMyCity")
    Observable<BaseResp> setMyCity(@Body SetMyCityReq setMyCityReq);

    /**
     * 保存用户收货地址
     */
    @POST("user/adres/save")
    Observable<BaseResp> saveMyAddressList(@Body SaveUserAddressReq req);

    /**
     * 删除用户收货地址
     */
    @POST("user/adres/delete")
    Observable<BaseResp> deleteMyAddressList(@Body UserGuidGuidReq req);

    /**
     * 获取用户地址列表
     */
    @POST("user/adres/getMyList")
    Observable<BaseResp<UserAddressResult>> getMyAddressList(@Body UserGiudPageReq req);

    /**
     * 获取用户地址详情
     */
    @POST("user/adres/getDetails")
    Observable<BaseResp<UserAddressResult.Address>> getMyAddressDetail(@Body UserGuidGuidReq req);

    /**
     * 年龄标签列表
     */
    @POST("label/age/queryAge")
    Observable<BaseResp<AgeListResult>> getAgeTags();

    /**
     * 梦想标签列表
     */
    @POST("label/wish/queryWish")
    Observable<BaseResp<DreamListResult>> getDreamTags();

    /**
     * 兴趣标签列表
     */
    @POST("label/inest/queryInest")
    Observable<BaseResp<InterestingListResult>> getInterestingTags();

    /**
     * 职业标签列表
     */
    @POST("label/ocptn/queryOcptn")
    Observable<BaseResp<JobListResult>> getJobTags();

    /**
     * 绑定年龄段标签
     */
    @POST("label/age/relevAge")
    Observable<BaseResp<DefaultResult>> commitAge(@Body AgeCommitReq req);

    /**
     * 绑定梦想标签
     */
    @POST("label/wish/relevWish")
    Observable<BaseResp<DefaultResult>> commitDream(@Body DreamCommitReq req);

    /**
     * 绑定兴趣标签
     */
    @POST("label/inest/relevInest")
    Observable<BaseResp<DefaultResult>> commitInteresting(@Body InterestingCommitReq req);

    /**
     * 绑定职业标签
     */
    @POST("/label/ocptn/relevOcptn")
    Observable<BaseResp<DefaultResult>> commitJob(@Body JobCommitReq req);

    /**
     * 账号信息/个人资料
     */
    @POST("mine/setup/perif/viewPersonInfo")
    Observable<BaseResp<UserSettingsResult>> viewPersonInfo(@Body UserGuidReq req);

    /**
     * 修改头像
     */
    @POST("mine/setup/perif/modifyAvatr")
    Observable<BaseResp<DefaultResult>> modifyAvatar(@Body ModifyAvatarReq req);

    /**
     * 修改昵称
     */
    @POST("mine/setup/perif/modifyNknm")
    Observable<BaseResp<DefaultResult>> modifyNickname(@Body ModifyNicknameReq req);

    /**
     * 修改生日
     */
    @POST("mine/setup/perif/modifyBthday")
    Observable<BaseResp<DefaultResult>> modifyBirthday(@Body ModifyBirthdayReq req);

    /**
     * 修改是否结婚
     */
    @POST("mine/setup/perif/modifyMarige")
    Observable<BaseResp<DefaultResult>> modifyMarriage(@Body ModifyMarriageReq req);

    /**
     * 修改性别
     */
    @POST("mine/setup/perif/modifyGender")
    Observable<BaseResp<DefaultResult>> modifyGender(@Body ModifyGenderReq req);

    /**
     * 修改签名
     */
    @POST("mine/setup/perif/modifySgat")
    Observable<BaseResp<DefaultResult>> modifySignature(@Body ModifySignatureReq req);

    /**
     * 修改职业
     */
    @POST("mine/setup/perif/modifyOcptn")
    Observable<BaseResp<DefaultResult>> modifyJob(@Body ModifyJobReq req);

    /**
     * 修改邮箱
     */
    @POST("mine/setup/perif/modifyEmail")
    Observable<BaseResp<DefaultResult>> modifyEmail(@Body ModifyEmailReq req);

    /**
     * 修改自我介绍
     */
    @POST("mine/setup/perif/modifyIntrod")
    Observable<BaseResp<DefaultResult>> modifyIntro(@Body ModifyIntroReq req);

    /**
     * 修改个人主页背景
     */
    @POST("mine/perhg/modifyBkimg")
    Observable<BaseResp<DefaultResult>> modifyBkimg(@Body ModifyAvatarReq req);

    /**
     * 个人主页
     */
    @POST("mine/perhg/viewPerhg")
    Observable<BaseResp<PersonalHomePageResult>> viewPerhg(@Body PersonalHomePageReq req);

    /**
     * 我的钱包提现界面
     */
    @POST("mine/walet/cash/viewCash")
    Observable<BaseResp<ViewCashResult>> viewCash(@Body UserGuidReq req);

    /**
     * 添加银行卡
     */
    @POST("mine/bkcd/addtoBkcd")
    Observable<BaseResp<DefaultResult>> addtoBkcd(@Body AddCardReq req);

    /**
     * 我的银行卡
     */
    @POST("mine/bkcd/viewBkcd")
    Observable<BaseResp<ViewBankCardResult>> viewBkcd(@Body ViewBankCardReq req);

    /**
     * 校验银行卡号
     */
    @POST("mine/bkcd/verfCardNumb")
    Observable<BaseResp<VerfCardNumbResult>> verfCardNumb(@Body VerfCardNumbReq req);

    /**
     * 查看鲸币列表
     */
    @POST("readBean/getList")
    Observable<BaseResp<RedBeanListResult>> getRedBeanList(@Body RedLpRecordReq req);

    /**
     * 关注
     */
    @POST("coltn/coltn")
    Observable<BaseResp<DefaultResult>> coltn(@Body ColBtnReq req);


    /**
     * 点赞接口
     */
    @POST("lkbtn/lkbtn")
    Observable<BaseResp<DefaultResult>> lkbtn(@Body LikeBtnReq req);

    /**
     * 关注用户 收藏用户
     */
    @POST("coner/isConer")
    Observable<BaseResp<DefaultResult>> followUser(@Body FollowUserReq req);

    /**
     * 提交提现申请
     */
    @POST("mine/walet/cash/submitCash")
    Observable<BaseResp<DefaultResult>> submitCash(@Body CashWithdrawReq req);

    /**
     * 获取单个系统字典项
     */
    @POST("sys/getByData")
    Observable<BaseResp<SystemDictionaryItem>> getSystemSingleDictionary(@Body SystemSingleDictionaryReq req);

    /**
     * 获取系统字典列表
     */
    @POST("sys/getList")
    Observable<BaseResp<SystemDictionaryResult>> getSystemDictionary(@Body SystemDictionaryReq req);

    /**
     * 查看内部转账账单
     */
    @POST("mine/walet/trsdl/viewTrsdl")
    Observable<BaseResp<BillListResult>> viewTrsdl(@Body BillListReq req);

    /**
     * 查看内部转账账单详情
     */
    @POST("mine/walet/trsdl/viewBillDetail")
    Observable<BaseResp<BillResult>> viewBillDetail(@Body BillReq req);

    /**
     * 粉丝
     */
    @POST("coner/getMyFansList")
    Single<BaseResp<MyFansListResult>> getMyFansList(@Body UserGiudPageReq req);

    /**
     * 我的关注
     */
    @POST("coner/getMyConerList")
    Single<BaseResp<MyConcernListResult>> getMyConerList(@Body UserGiudPageReq req);

    /**
     * 酷币兑换金豆
     */
    @POST("readBean/getRedbean")
    Observable<BaseResp<DefaultResult>> getRedbean(@Body UserGuidReq req);

    /**
     * 广告金频道投放记录
     */
    @POST("mine/redlp/viewIssueRedlpRecord")
    Observable<BaseResp<SendRedRecordResult>> viewIssueRedlpRecord(@Body RedLpRecordReq req);

    /**
     * 广告金频道投放记录详情
     */
    @POST("mine/redlp/viewIssueRedlpDetail")
    Observable<BaseResp<RedRecResult>> viewIssueRedlpDetail(@Body RedRecReq req);

    /**
     * 我的钱包鲸币转入记录
     */
    @POST("mine/redlp/viewRecivRedlpRecord")
    Observable<BaseResp<ReceivesRedRecordResult>> viewRecivRedlpRecord(@Body RedLpRecordReq req);

    /**
     * 查看红包任务详情
     */
    @POST("map/redlp/viewRedlpDetail")
    Observable<BaseResp<RedLpDetails>> viewRedlpDetail(@Body ReceivRedLpReq req);

    /**
     * 获取行业分组数据
     */
    @POST("task/getGroupData")
    Observable<BaseResp<GroupDataResult>> getGroupData(
            @Body UserGuidReq userGuidReq);

    /**
     * 无条件领取广告金接口
     */
    @POST("map/user/relsGenpsAdver")
    Observable<BaseResp<RelsGenpsAdverResult>> relsGenpsAdver(
            @Body RelsGenpsAdverReq relsGenpsAdverReq);

    /**
     * 有条件领取广告金
     */
    @POST("map/user/issueNomalRedlp")
    Observable<BaseResp<SendRedLpResult>> issueNomalRedlp(@Body SendRedLpReq sendRedLpReq);

    /**
     * 无条件领取广告金接口
     */
    @POST("map/user/issueRandmRedlp")
    Observable<BaseResp<SendRedLpResult>> issueRandmRedlp(@Body SendRedLpReq sendRedLpReq);

    /**
     * 自助定制广告接口
     */
    @POST("map/user/relsCstmdAdver")
    Observable<BaseResp<RelsGenpsAdverResult>> relsCstmdAdver(@Body RelsCstAdverReq relsCstAdverReq);

    /**
     * 转发平台广告，分享平台广告(未注册用户)
     */
    @POST("meber/user/advts/openAdvts")
    Observable<BaseResp<OpenAdvtsResult>> openAdvts(@Body OpenAdvtsReq openAdvtsReq);

    /**
     * 签到
     **/
    @POST("user/meber/signIn")
    Observable<BaseResp<DefaultResult>> signIn(@Body UserGuidReq req);

    /**
     * 会员中心
     **/
    @POST("user/meber/meberCenter")
    Observable<BaseResp<MemberCenterResult>> meberCenter(@Body UserGuidReq req);

    /**
     * 行业 任务组 不符合开通条件或未开通
     * 广告条件
     */
    @POST("meber/user/viewOpenMeberCondt")
    Observable<BaseResp<DefaultResult>> viewOpenMeberCondt(@Body UserGuidTypeReq req);

    /**
     * 用户投诉
     */
    @POST("user/userComplaints")
    Observable<BaseResp<DefaultResult>> userComplaints(@Body UserComplaintsReq userComplaintsReq);

    /**
     * 用户反馈意见
     */
    @POST("user/userCount")
    Observable<BaseResp<DefaultResult>> userCount(@Body UserCountReq userCountReq);


    /**
     * 查看广告打开情况
     */
    @POST("meber/user/advts/viewOpenAdvts")
    Observable<BaseResp<ViewOpenAdvtsResult>> viewOpenAdvts(@Body UserGuidReq userGuidReq);

    /**
     * 广告详情
     */
    @POST("mine/adver/viewDetail")
    Observable<BaseResp<AdvDetailResult>> viewADDetail(@Body AdvDetailReq advDetailReq);

    /**
     * 活动报名
     */
    @POST("activity/regisTo")
    Observable<BaseResp> regisToActivity(@Body RegisToActivityReq regisToActivityReq);

    /**
     * 我的活动列表
     */
    @POST("activity/getMyList")
    Observable<BaseResp<MyActivityListResult>> getMyActivityList(@Body UserGuidTypePageReq userGuidTypePageReq);

    /**
     * 发布优惠圈广告
     */
    @POST("prefe/add")
    Observable<BaseResp<AddDiscountADResult>> addDiscountCircleAD(@Body AddDiscountADReq addDiscountADReq);

    /**
     * 发布精准广告
     */
    @POST("mine/adver/preci")
    Observable<BaseResp<DefaultResult>> releaseAccuracyAD(@Body AddAccuracyADReq addAccuracyADReq);

    /**
     * 删除广告
     */
    @POST("map/user/deleteAdver")
    Observable<BaseResp<DefaultResult>> deleteAdver(@Body DeleteAdverReq deleteAdverReq);

    /**
     * 优惠圈列表
     */
    @POST("prefe/getList")
    Observable<BaseResp<DiscountCircleListResult>> getDiscountCircleList(@Body RedLpRecordReq redLpRecordReq);

    /**
     * 优惠圈分享佣金数据
     */
    @POST("prefe/shareCount")
    Observable<BaseResp<EarnCommissionResult>> getEarnCommissionData(@Body EarnCommissionReq earnCommissionReq);

    /**
     * 发布活动
     */
    @POST("activity/release")
    Observable<BaseResp<AddDiscountADResult>> releaseActivity(@Body ReleaseActivityReq releaseActivityReq);

    /**
     * 首页活动列表
     */
    @POST("activity/getHomeList")
    Observable<BaseResp<HomeActivityListResult>> getHomeActivityList(@Body HomeActivityListReq redEnveRuleReq);

    /**
     * 商家头部信息
     */
    @POST("busin/getHeadDetails")
    Single<BaseResp<MerchantInfoResult>> getMerchantInfo(@Body Map<String, String> userGuidReq);

    /**
     * 我的活动报名列表
     */
    @POST("activity/getMyRegisList")
    Observable<BaseResp<ActListRegistersResult>> getMyActivityRegisList(@Body UserGuidGuidPageReq userGuidGuidReq);

    /**
     * 活动详情
     */
    @POST("activity/getDetails")
    Observable<BaseResp<ActivityDetailResult>> getActivityDetail(@Body UserGuidGuidReq userGuidGuidReq);

    /**
     * 活动详情报名列表
     */
    @POST("activity/getDetailsRegisList")
    Observable<BaseResp<ActDetailsRegistersResult>> getActDetailsRegisList(@Body UserGuidGuidPageReq userGuidGuidReq);

    /**
     * 活动分享佣金数据
     */
    @POST("activity/shareCount")
    Observable<BaseResp<EarnCommissionResult>> getActivityEarnCommissionData(@Body UserGuidGuidReq userGuidGuidReq);

    /**
     * 收支报告
     */
    @POST("task/incomeReport")
    Single<BaseResp<IncomeReportResult>> incomeReport();

    /**
     * 任务报告
     */
    @POST("task/getAgreeTack")
    Observable<BaseResp<TaskAgreeTackResult>> getTaskAgreeTack(@Body UserGuidReq userGuidReq);

    /**
     * 邀请人填写推荐码  所使用接口
     */
    @POST("task/helpRegis")
    Observable<BaseResp<DefaultResult>> inviteRegst(@Body InviteRegstReq inviteRegstReq);

    /**
     * 邀请人填写推荐码  所使用接口
     */
    @POST("task/getInviterfriendsSysOpen")
    Observable<BaseResp<DefaultResult>> getInviterfriendsSysOpen(@Body InviteeFriendsDataReq inviterFriendsDataReq);

    /**
     * 邀请人填写推荐码  所使用接口
     */
    @POST("task/getInviterfriendsData")
    Observable<BaseResp<InviterFriendsData>> getInviterFriendsData(@Body UserGuidReq inviterFriendsDataReq);

    /**
     * 被邀请人填写推荐码  所使用接口
     */
    @POST("task/getInviteefriendsHelpOpen")
    Observable<BaseResp<HelpOpenRedEnveResult>> getInviteeFriendsHelpOpen(@Body InviteeFriendsDataReq inviterFriendsDataReq);

    /**
     * 被邀请人填写推荐码  所使用接口
     */
    @POST("task/getInviteefriendsData")
    Observable<BaseResp<InviterFriendsData>> getInviteeFriendsData(@Body InviteeFriendsDataReq inviterFriendsDataReq);

    /**
     * 被邀请人填写推荐码  所使用接口
     */
    @POST("task/getInviteGroupData")
    Observable<BaseResp<GroupDataResult>> getInviteGroupData(@Body InviteeFriendsDataReq inviterFriendsDataReq);

    /**
     * 被邀请人填写推荐码  所使用接口
     */
    @POST("task/groupAgree")
    Observable<BaseResp<DefaultResult>> groupAgree(@Body InviteeFriendsDataReq inviterFriendsDataReq);


    /**
     * 群发短信
     */
    @POST("task/sendSms")
    Observable<BaseResp<DefaultResult>> groupSendSms(@Body GroupSendSms groupSendSms);

    /**
     * 资讯列表
     */
    @POST("busin/getLatestData")
    Single<BaseResp<ListResult<MerchantDynamic>>> getBusinMyFansList(@Body UserGuidGuidPageReq userGuidGuidPageReq);

    /**
     * 抽奖列表
     */
    @POST("readBean/getRaffleList")
    Observable<BaseResp<RaffleListResult>> getRaffleList(@Body UserGuidReq userGuidReq);

    /**
     * 抽奖报名
     */
    @POST("readBean/raffleRegis")
    Observable<BaseResp> raffleRegis(@Body RaffleRegisReq raffleRegisReq);

    /**
     * 领取抽奖
     */
    @POST("readBean/getRaffleDraw")
    Observable<BaseResp> receiveDraw(@Body ReceiveDrawReq raffleRegisReq);

    /**
     * 抽奖记录
     */
    @POST("readBean/getRaffleRecordList")
    Observable<BaseResp<RaffleRecordListResult>> getRaffleRecordList(@Body RaffleRecordListReq raffleRecordListReq);

    /**
     * 抽奖参与记录
     */
    @POST("readBean/getRaffleRegisList")
    Observable<BaseResp<RaffleRegisterListResult>> getRaffleRegisterList(@Body RaffleRegisterListReq raffleRegisterListReq);

    /**
     * 评论列表
     */
    @POST("evaluation/getList")
    Single<BaseResp<ListResult<Comment>>> getCommentList(@Body CommentReq req);

    /**
     * 添加评论
     */
    @POST("evaluation/add")
    Single<BaseResp> addComment(@Body AddCommentReq req);

    /**
     * 我的预定列表
     **/
    @POST("order/getMyList")
    Observable<BaseResp<MyOrderListResult>> getMyOrderList(@Body MyOrderListReq orderListReq);

    /**
     * 预定详情
     **/
    @POST("order/getDetails")
    Observable<BaseResp<OrderDetail>> getMyOrderDetail(@Body UserGuidGuidReq info);

    /**
     * 取消预定
     **/
    @POST("order/cancelOrder")
    Observable<BaseResp> cancelOrder(@Body UserGuidGuidReq cancelOrderInfo);

    /**
     * 继续购买
     **/
    @POST("order/continueBuy")
    Observable<BaseResp<Map<String, String>>> continueBuy(@Body UserGuidGuidReq info);

    /**
     * 获取支付状态
     **/
    @POST("order/getPaymtStatus")
    Single<BaseResp<PaymentStatusResult>> getPaymtStatus(@Body UserGuidGuidReq info);

    /**
     * 获取商家基本信息
     **/
    @POST("busin/getBusinInfo")
    Observable<BaseResp<MerchantBaseResult>> getBusinInfo(@Body UserGuidReq userGuidReq);

    /**
     * 获取商家认证信息
     **/
    @POST("busin/getBusinAutheInfo")
    Observable<BaseResp<MerchantAuthResult>> getBusinAutheInfo(@Body UserGuidReq userGuidReq);

    /**
     * 保存商家信息
     **/
    @POST("busin/saveBusinInfo")
    Observable<BaseResp<DefaultResult>> saveBusinInfo(@Body SaveBusinInfoReq saveBusinInfoReq);

    /**
     * 提交商家认证信息
     **/
    @POST("busin/saveBusinAutheInfo")
    Observable<BaseResp<DefaultResult>> saveBusinAutheInfo(@Body SaveBusinAutheInfoReq saveBusinAutheInfoReq);

    /**
     * 获取矩阵图片
     **/
    @POST("grvcd/queryGraphVeriCode")
    Observable<BaseResp<DefaultResult>> getPicCode();

    /**
     * 广告素材列表
     **/
    @POST("adverMaterial/getList")
    Single<BaseResp<MaterialListResult>> getMaterialList(@Body MaterialListReq req);

    /**
     * 购买广告素材
     **/
    @POST("adverMaterial/buy")
    Single<BaseResp<StatusGuidResult>> buyMaterial(@Body Map<String, String> req);

    /**
     * 上传分享数据
     **/
    @POST("trasm/requestTrasm")
    Observable<BaseResp<ShareBodyResult>> requestTrasm(@Body ShareBodyReq shareBodyReq);

    /**
     * 回调通知
     **/
    @POST("trasm/responseTrasm")
    Observable<BaseResp<DefaultResult>> responseTrasm(@Body ShareResReq shareResReq);

    /**
     * 我的关注/商家列表
     **/
    @POST("coner/getBusinMyConerList")
    Single<BaseResp<MyBizzConcernListResult>> getBusinMyConerList(@Body UserGiudPageReq userGiudPageReq);

    /**
     * 我的粉丝/商家列表
     **/
    @POST("coner/getBusinMyFansList")
    Single<BaseResp<MyFansListResult>> getBusinMyFansList(@Body UserGiudPageReq userGiudPageReq);

    /**
     * 关注商家
     **/
    @POST("coner/isBusin")
    Single<BaseResp> followMerchant(@Body Map<String, Object> params);

    /***
     * 首页商家列表
     ***/
    @POST("busin/getHomePageList")
    Single<BaseResp<HomeMerchantListResult>> getHomePageMerchantList(@Body HomeActivityListReq req);

    /**
     * 绑定微信
     **/
    @POST("wechat/bind")
    Single<BaseResp> bindWechat(@Body Map<String,String> map);

    /**
     * 编辑商家背景
     **/
    @POST("busin/editBkimg")
    Observable<BaseResp> editMerchantBkimg(@Body Map<String,String> map);

    /**
     * 添加商品到购物车
     **/
    @POST("busin/addGoods")
    Single<BaseResp<Cart>> add2Cart(@Body Map<String,Object> map);

    /**
     * 获取购物车
     **/
    @POST("busin/getMyShopping")
    Single<BaseResp<Cart>> getCart(@Body Map<String,String> map);

    /***
     * 获取微信支付参数
     ***/
    @POST("pay/weixnSubmitOrder")
    Observable<BaseResp<WeChatPayResult>> weixnSubmitOrder(@Body PayInfoReq info);

    /***
     * 获取支付宝支付参数
     ***/
    @POST("pay/alpaySubmitOrder")
    Observable<BaseResp<AliPayResult>> alpaySubmitOrder(@Body PayInfoReq info);

    /** 设置支付密码 **/
    @POST("mine/setup/paysu/setupPayPswd")
    Observable<BaseResp<DefaultResult>> setPayPwd(@Body SetPayPwdReq payPwdReq);

    /** 校验支付密码 **/
    @POST("mine/setup/paysu/verfPayPswd")
    Observable<BaseResp<VerfPayPwdResult>> verfPayPwd(@Body SetPayPwdReq payPwdReq);

    /** 修改支付密码 **/
    @POST("mine/setup/paysu/modifyPayPswd")
    Observable<BaseResp<DefaultResult>> modifyPayPwd(@Body ModifyPayPwdReq req);

    /** 找回支付密码 **/
    @POST("mine/setup/paysu/retivPayPswd")
    Observable<BaseResp<DefaultResult>> findBackPayPwd(@Body FindBackPayPwdReq req);

    /** 修改登录密码 **/
    @POST("mine/setup/modifyLoginPswd")
    Observable<BaseResp<DefaultResult>> modifyPWD(@Body ModifyPWDReq req);

    /**
     * 附近的人
     **/
    @POST("chat/getNearbyUser")
    Observable<BaseResp<NearbyPeopleResult>> getNearbyUser(@Body NearbyPeopleReq req);

    /**
     * 获取商品分类
     **/
    @POST("busin/getGoodsType")
    Single<BaseResp<ListResult<GuidName>>> getProductCategory(@Body Map<String,String> map);

    /**
     * 获取分类中商品列表
     **/
    @POST("busin/getGoodsList")
    Single<BaseResp<ListResult<MerchantProduct>>> getProductList(@Body UserGuidGuidPageReq req);

    /**
     * 商家界面
     **/
    @POST("busin/getDetails")
    Single<BaseResp<MerchantDetailResult>> getMerchantDetail(@Body Map<String,String> map);

    /**
     * 商品详情界面
     **/
    @POST("busin/getGoodsDetails")
    Single<BaseResp<MerchantProductDetail>> getProductDetail(@Body Map<String,String> map);

    /**
     * 检查商家状态
     **/
    @POST("busin/checkUp")
    Single<BaseResp<DefaultResult>> checkUpBizzStatus();


    /**
     * 预支付
     **/
    @POST("busin/byPay")
    Single<BaseResp<PrePaymentResult>> prePayment(@Body Map<String,String> map);

    /**
     * 创建订单
     **/
    @POST("busin/createOrder")
    Single<BaseResp<StatusGuidResult>> commitOrder(@Body Map<String, String> map);

    /**
     * 精准广告继续购买
     **/
    @POST("order/continueBuyPrecision")
    Single<BaseResp<Map<String,String>>> continueBuyPrecision(@Body PrecisionOrderMoreReq req);

}
