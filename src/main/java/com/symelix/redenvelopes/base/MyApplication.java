/*
 * Sets up process-wide state and SDKs at startup. It loads the saved token, user guid and version
 * code into static fields, then configures refresh-layout defaults, analytics, sharing, push,
 * chat, the local database and the ad SDK. Push notification clicks go either to an in-app web
 * page or to an activity named in the payload. Chat connection events become handler messages, and
 * their codes decide between a log line and a forced logout that reopens MainActivity. setToken
 * keeps the static token and its stored copy in step.
 */
package com.symelix.redenvelopes.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.multidex.MultiDex;
import android.text.TextUtils;
import android.widget.Toast;

import com.hyphenate.EMConnectionListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.EaseUI;
import com.symelix.redenvelopes.MainActivity;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.bizz.common.WebViewActivity;
import com.symelix.redenvelopes.utils.CommonUtils;
import com.symelix.redenvelopes.utils.L;
import com.symelix.redenvelopes.utils.ParamsHandleUtil;
import com.symelix.redenvelopes.utils.SPUtils;
import com.symelix.redenvelopes.utils.TTAdManagerHolder;
import com.symelix.redenvelopes.utils.UserInfoUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.umeng.socialize.PlatformConfig;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.xiaomi.MiPushRegistar;
import org.litepal.LitePal;

/**
 * <pre>
 *     desc  : 整个App的生命周期伴随的类
 * </pre>
 */
public class MyApplication extends Application {
    /**
     * exit() pops and finishes entries until the stack is empty; nothing in this class pushes onto
     * it.
     */
    public Stack<Activity> stack=new Stack<>();
    /**
     * Filled from stored user info in onCreate; setToken updates this field and the stored copy
     * together.
     */
    public static String token;
    public static String userGuid;
    public static String appVersion ;

    /**
     * Set in onCreate; setToken skips persisting while this is null or its referent has been
     * cleared.
     */
    private static SoftReference<Context> context; // 软引用防止内存泄漏同时保证生命周期在整个app的生命周期
    /**
     * Guards initEasemob so the chat SDK is set up at most once per application instance.
     */
    private boolean isInit =false;
    private GlobalHandler handler;

    static {
        // Runs once when the class loads, before any layout is inflated, so every
        // SmartRefreshLayout without its own header or footer uses these creators.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) ->  {
            layout.setPrimaryColorsId(R.color.white, R.color.darkGray);//全局设置主题颜色
            return new ClassicsHeader(context);//指定为经典Header，默认是 贝塞尔雷达Header
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            ClassicsFooter classicsFooter = new ClassicsFooter(context);
            classicsFooter.setDrawableSize(20);
            classicsFooter.setPrimaryColorId(R.color.white);
            return classicsFooter;
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // getUserInfo is called once per field; appVersion holds the numeric version code as
        // decimal text.
        token=UserInfoUtils.getUserInfo(this).getToken();
        userGuid=UserInfoUtils.getUserInfo(this).getGuid();
        appVersion=String.valueOf(CommonUtils.getVersionCode(MyApplication.this));

        // Created before initEasemob because its connection listener posts here; the no-argument
        // Handler binds to the main looper, since onCreate runs on the main thread.
        handler = new GlobalHandler(this);
        context = new SoftReference<>(getApplicationContext());
        UMConfigure.setLogEnabled(true);
        UMConfigure.init(this, null, null, UMConfigure.DEVICE_TYPE_PHONE,
                "UMENG_PUSH_SECRET_PLACEHOLDER");
        PlatformConfig.setWeixin("WEIXIN_APP_ID_PLACEHOLDER", "WEIXIN_APP_SECRET_PLACEHOLDER");
        PlatformConfig.setQQZone("QQ_APP_ID_PLACEHOLDER", "QQ_APP_KEY_PLACEHOLDER");
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);

        final PushAgent mPushAgent = PushAgent.getInstance(this);

        //小米通道
        MiPushRegistar.register(this, "MIPUSH_APP_ID_PLACEHOLDER", "MIPUSH_APP_KEY_PLACEHOLDER");

        //华为通道注册
        HuaWeiRegister.register(this);

        // Asynchronous. On success the device token is saved through SPUtils under the key
        // deviceToken; on failure both error strings are only logged.
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回device token
                L.i("注册成功：deviceToken：-------->  " + deviceToken);
                //保存此字段
                SPUtils.put(MyApplication.this, "deviceToken", deviceToken);

            }

            @Override
            public void onFailure(String s, String s1) {
                L.e("注册失败：-------->  " + "s:" + s + ",s1:" + s1);
            }

        });
        // 自定义打开链接的行为
        mPushAgent.setNotificationClickHandler(new UmengNotificationClickHandler() {
            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                // Nothing happens unless the user is logged in and msg.custom is non-empty. A
                // payload starting with http (which includes https) opens WebViewActivity. Any
                // other payload is split by ParamsHandleUtil into an activity class name and
                // string extras.
                L.d(msg.custom);
                // 已登录时，判断是打开网页还是跳转到本地页面
                if (!UserInfoUtils.isLogin(MyApplication.this)) { // 没登录就不再往下走
                    return;
                }
                if (TextUtils.isEmpty(msg.custom)) {
                    return;
                }

                if (msg.custom.startsWith("http")) { // 自定义url就直接进入本地的webview页面
                    WebViewActivity.actionStart(MyApplication.this, "点红包", msg.custom, true);
                } else {
                    String action = ParamsHandleUtil.getAction(msg.custom);
                    Map<String, String> params = ParamsHandleUtil.getParams(msg.custom);

                    Intent intent = new Intent();
                    // 设置跳转的目标页面
                    intent.setClassName(MyApplication.this, action);
                    // Needed because the activity is started from the application context, not
                    // from an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    for (String key : params.keySet()) {
                        intent.putExtra(key, params.get(key));
                        L.d(key + ":" + params.get(key));
                    }
                    L.d(action);
                    // If the payload names a class that cannot be started, startActivity throws;
                    // the exception is printed and the click is dropped.
                    try {
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        initEasemob();

        LitePal.initialize(this);

        //穿山甲初始化
        TTAdManagerHolder.init(this);
    }

    /**
     * Initializes the chat SDK only in the main process, whose name must equal the package name
     * ignoring case, and only once per instance. The connection listener it attaches turns SDK
     * callbacks into handler messages.
     */
    private void initEasemob(){
        //初始化
        int pid = android.os.Process.myPid();
        String processAppName = getAppName(pid);
        // 如果app启用了远程的service，此application:onCreate会被调用2次
        // 为了防止环信SDK被初始化2次，加此判断会保证SDK被初始化1次
        // 默认的app会在以包名为默认的process name下运行，如果查到的process name不是app的process name就立即返回
        if (processAppName ==null ||!processAppName.equalsIgnoreCase(getPackageName())) {
            return;
        }

        if(isInit){
            return;
        }

        // 仅在主进程只进行一次初始化
        EMOptions options = new EMOptions();
        EaseUI.getInstance().init(this, options);
        EMClient.getInstance().init(this, options);
        EMClient.getInstance().setDebugMode(false);

        EMClient.getInstance().addConnectionListener(new EMConnectionListener() {

            @Override
            public void onConnected() {
                handler.sendEmptyMessage(2);
            }

            @Override
            public void onDisconnected(final int error) {
                // 按环信断开的错误码分发提示
                switch (error) {
                    // Turns disconnect codes into handler codes. 206, 213 and 217 become 0, 305
                    // becomes 3 and 207 becomes 5; all three end in the other-device logout. 216
                    // becomes 4, the password-changed logout. Any other code becomes 1, which is
                    // only logged.
                    case 206:
                    case 213:
                    case 217:
                        handler.sendEmptyMessage(0);
                        break;
                    case 305:
                        handler.sendEmptyMessage(3);
                        break;
                    case 207:
                        handler.sendEmptyMessage(5);
                        break;
                    case 216:
                        handler.sendEmptyMessage(4);
                        break;
                    default:
                        handler.sendEmptyMessage(1);
                    break;
                }
            }
        });

        isInit=true;
    }

    /**
     * Walks the running processes for one whose pid matches. It returns that name, or null when
     * the ActivityManager, the process list or a matching entry is missing.
     */
    private String getAppName(int pid) {
        String processName = null;
        ActivityManager am = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
        //如果通过am无法获取到runningAppProcess，直接返回null
        if (am == null) return null;
        List l = am.getRunningAppProcesses();
        //如果通过am获取到的runningAppProcess为null，这直接返回null
        if (l == null) return null;
        Iterator i = l.iterator();
        while (i.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) (i.next());
            try {
                if (info.pid == pid) {
                    processName = info.processName;
                    break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return processName;
    }

    /**
     * Finishes activities from the most recently pushed down to the first.
     */
    public void exit(){
        while(!stack.empty()){
            stack.pop().finish();
        }
    }

    /**
     * Static and holding only a weak reference, so queued messages do not keep the application
     * object reachable; messages arriving after it is cleared are ignored.
     */
    private static class GlobalHandler extends Handler{
        private WeakReference<MyApplication> application;

        GlobalHandler(MyApplication application) {
            this.application = new WeakReference<>(application);
        }

        @Override
        public void handleMessage(Message msg) {
            if(application==null||application.get()==null){
                return;
            }
            // 1 and 2 only log. 0, 3 and 5 show the other-device toast, log out and reopen
            // MainActivity. 4 does the same with the password-changed toast.
            switch (msg.what){
                case 1:
                    L.d("当前网络不通畅，可能会影响聊天");
                    break;
                case 2:
                    L.d("当前网络通畅，聊天功能恢复正常");
                    break;
                case 0:
                case 3:
                case 5:
                    Toast.makeText(application.get(),"您的账号在另一台设备登录，已经自动退出当前登录" ,Toast.LENGTH_SHORT).show();
                    UserInfoUtils.logout(application.get(), false, null);
                    MainActivity.actionStart(application.get());
                    break;
                case 4:
                    Toast.makeText(application.get(),"您的账号密码已被修改，已经自动退出当前登录" ,Toast.LENGTH_SHORT).show();
                    UserInfoUtils.logout(application.get(), false, null);
                    MainActivity.actionStart(application.get());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Ignores an empty token or one equal to the current value. Otherwise it updates the static
     * field and persists the token when the context is reachable. Example: called with a new token
     * before onCreate has set context, only the static field changes.
     */
    public static void setToken(String token) {
        if(TextUtils.isEmpty(token) || TextUtils.equals(MyApplication.token, token)) {
            return;
        }

        MyApplication.token = token;
        if(context == null || context.get() == null) {
            return;
        }
        UserInfoUtils.setToken(context.get(), token);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
}
