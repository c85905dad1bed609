/*
 * Shows the publisher header of a red envelope: avatar, name, grade, signature, introduction, fan
 * count, the getSurplQuant count, and the driving distance from the saved location. It also holds
 * chat and follow buttons. setDate stores the RedEnveInfoResult that every click handler and
 * setFollowStatus read, so they all do nothing until it has been called. The follow checkbox never
 * toggles itself: its touch handler only reports a request to the OnFollowClickListener. Its shown
 * state changes only through setDate and setFollowStatus. createStatus picks the target id,
 * createGuid for 1 and 2 and userGuid otherwise.
 */
package com.symelix.redenvelopes.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DistanceItem;
import com.amap.api.services.route.DistanceSearch;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.bean.RedEnveInfoResult;
import com.symelix.redenvelopes.bizz.chat.ChatActivity;
import com.symelix.redenvelopes.bizz.merchant.introduction.MerchantIntroductionActivity;
import com.symelix.redenvelopes.bizz.user.UserHomePageActivity;
import com.symelix.redenvelopes.utils.EaseChatAvatarProvider;
import com.symelix.redenvelopes.utils.SPUtils;
import com.symelix.redenvelopes.utils.SplitStringUtil;
import com.symelix.redenvelopes.utils.UserInfoUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 个人红包顶部的自定义View
 */
public class PersonalRedTopView extends LinearLayout {

    private ImageView mHeadImg;
    private TextView mNameText;
    private TextView mLevelText;
    /**
     * Written asynchronously by the DistanceSearch callback in distance(), so it may be filled
     * some time after setDate returns.
     */
    private TextView mJuliText;
    private TextView mTypeText;
    private TextView mContentText;
    /**
     * Holds the fan count text that setFans formats.
     */
    private TextView mFirstZJtotalText;
    private TextView mFirstZJSurplusText;
    private TextView btnChat;
    private CheckBox btnFollow;
    private Context context;
    /**
     * Data from the last setDate call; it is null before that, hence the null checks in each
     * listener. setFollowStatus edits its follow flag and count in place so that later toggles
     * start from the shown state.
     */
    private RedEnveInfoResult bean;
    private OnFollowClickListener listener;
    public void setListener(OnFollowClickListener listener) {
        this.listener = listener;
    }

    public interface OnFollowClickListener {
        void onclick(String guid, int type);

        void onMerchantFollowClick(String guid, int type);
    }

    /**
     * Delegates to the two-argument constructor, which inflates the layout and wires every
     * listener.
     */
    public PersonalRedTopView(Context context) {
        this(context, null);
        this.context = context;
    }

    @SuppressLint("ClickableViewAccessibility")
    public PersonalRedTopView(final Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // attachToRoot is true, so the layout becomes a child of this LinearLayout and the
        // findViewById calls below can find its views.
        LayoutInflater.from(context).inflate(R.layout.widget_personalred_top, this, true);
        mHeadImg = findViewById(R.id.head_Img);
        mNameText = findViewById(R.id.name_Text);
        mLevelText = findViewById(R.id.level_Text);
        mJuliText = findViewById(R.id.juli_Text);
        mTypeText = findViewById(R.id.type_Text);
        mContentText = findViewById(R.id.content_Text);
        mFirstZJtotalText = findViewById(R.id.firstZJtotal_Text);
        mFirstZJSurplusText = findViewById(R.id.firstZJSurplus_Text);
        btnChat = findViewById(R.id.btn_chat);
        btnFollow = findViewById(R.id.btn_follow);

        btnChat.setOnClickListener(v -> {
            if (bean == null) return;
            // Caches the nickname and avatar under the IM account with EaseChatAvatarProvider
            // before starting ChatActivity with that same account.
            EaseChatAvatarProvider.putIMInfo(this.bean.getHxAccount(), this.bean.getNickname(), this.bean.getAvatrPath());
            ChatActivity.actionStart(context, this.bean.getHxAccount());
        });
        mHeadImg.setOnClickListener(v -> {
            if (bean == null) return;
            //1：用户   2:商户
            if (bean.getCreateStatus() == 1) {
                UserHomePageActivity.actionStart(context, bean.getCreateGuid());
            } else if (bean.getCreateStatus() == 2) {
                MerchantIntroductionActivity.actionStart(context, bean.getCreateGuid());
            } else {
                UserHomePageActivity.actionStart(context, bean.getUserGuid());
            }
        });
        // Returning true below consumes every touch, so the CheckBox never runs its own click and
        // never flips its checked state; only setDate and setFollowStatus change it. A disabled
        // view does not pass touches to its OnTouchListener, so setEnabled(false) in setDate
        // silences this handler.
        btnFollow.setOnTouchListener((v, event) -> {
            // Counts a tap only when the finger is lifted inside the view's bounds; dragging off
            // the box before release sends nothing.
            if (event.getAction() == MotionEvent.ACTION_UP
                    && event.getX() >= 0 && event.getX() < v.getWidth()
                    && event.getY() >= 0 && event.getY() < v.getHeight()) {
                if (listener != null && bean != null) {
                    if (bean.getCreateStatus() == 1) {
                        // The type is read from the current, not yet changed, state: 2 when the
                        // box is checked and 1 when it is not, which matches the status values
                        // setFollowStatus takes.
                        listener.onclick(bean.getCreateGuid(), btnFollow.isChecked() ? 2 : 1);
                    } else if (bean.getCreateStatus() == 2) {
                        listener.onMerchantFollowClick(bean.getCreateGuid(), btnFollow.isChecked() ? 2 : 1);
                    } else {
                        listener.onclick(bean.getUserGuid(), btnFollow.isChecked() ? 2 : 1);
                    }
                }
            }
            return true;
        });
    }

    /**
     * 设置数据
     */
    public void setDate(Activity activity, RedEnveInfoResult mData) {
        // Stored before anything else so the click handlers see the new data; mData must not be
        // null, because every line below dereferences it.
        this.bean = mData;
        // Starts an asynchronous route query; the distance text is filled in later by its
        // callback.
        distance(mData.getLatitudeDecmRepn(), mData.getLongitudeDecmRepn());
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.default_avatar)
                .circleCrop()
                .error(R.drawable.default_avatar);
        // The avatar path is appended to a fixed file host; the default avatar is shown while
        // loading and on failure, cropped to a circle.
        Glide.with(activity).load("http://file.example/" + mData.getAvatrPath()).apply(options).into(mHeadImg);
        mNameText.setText(mData.getNickname());
        mLevelText.setText(mData.getGrade());
        mTypeText.setText(mData.getSignature());
        mContentText.setText(mData.getIntroduction());
        setFans(mData.getConerNum());
        mFirstZJSurplusText.setText(String.format(Locale.CHINA, "红包：%d个", mData.getSurplQuant()));

        // Chat is disabled when the envelope's IM account equals the logged-in user's guid.
        btnChat.setEnabled(!TextUtils.equals(bean.getHxAccount(), UserInfoUtils.getUserInfo(context).getGuid()));
        //1：用户   2:商户
        if (bean.getCreateStatus() == 1) {
            // For a user-created envelope, following is disabled when the creator is the current
            // user; for createStatus 2 it is always enabled.
            btnFollow.setEnabled(!TextUtils.equals(mData.getCreateGuid(), UserInfoUtils.getUserInfo(context).getGuid()));
        } else if (bean.getCreateStatus() == 2) {
            //如果是商户，实名也能关注    (是用户的参数)
            btnFollow.setEnabled(true);
        } else {
            btnFollow.setEnabled(!TextUtils.equals(mData.getUserGuid(), UserInfoUtils.getUserInfo(context).getGuid()));
        }

        // coner 1 means followed; any other value is shown as not followed.
        if (mData.getConer() == 1) {
            btnFollow.setChecked(true);
            btnFollow.setText("已关注");
        } else {
            btnFollow.setChecked(false);
            btnFollow.setText("关注");
        }
    }

    /**
     * Applies a follow result to this header: status 1 marks it followed and any other value
     * unfollowed. Results for a guid other than the one this header follows are ignored.
     */
    public void setFollowStatus(int status, String guid) {

        if (bean == null) {
            return;
        }
        // These checks pick the same guid the touch handler sent. A createStatus outside 0, 1 and
        // 2 passes every check, so any guid is accepted for it.
        if (bean.getCreateStatus() == 1 && !TextUtils.equals(guid, bean.getCreateGuid())) {
            return;
        }
        if (bean.getCreateStatus() == 2 && !TextUtils.equals(guid, bean.getCreateGuid())) {
            return;
        }
        if (bean.getCreateStatus() == 0 && !TextUtils.equals(guid, bean.getUserGuid())) {
            return;
        }


        if (status == 1) {
            btnFollow.setChecked(true);
            btnFollow.setText("已关注");
            // The count changes only when the stored flag actually flips, so a repeated status
            // does not count twice. Example: coner 2 and conerNum 9999 with status 1 shows
            // "粉丝：1.00万", then stores coner 1 and conerNum 10000.
            if (bean.getConer() == 2) {
                setFans(bean.getConerNum() + 1);
                bean.setConer(1);
                bean.setConerNum(bean.getConerNum() + 1);
            }
        } else {
            btnFollow.setChecked(false);
            btnFollow.setText("关注");
            if (bean.getConer() == 1) {
                setFans(bean.getConerNum() - 1);
                bean.setConer(2);
                bean.setConerNum(bean.getConerNum() - 1);
            }
        }
    }

    /**
     * 计算距离
     *
     * @param latitudeDecmRepn
     * @param longitudeDecmRepn
     */
    private void distance(double latitudeDecmRepn, double longitudeDecmRepn) {
        // Each call makes a new DistanceSearch. If setDate runs twice, both callbacks write
        // mJuliText, and whichever result arrives last is shown.
        DistanceSearch mDistanceSearch = new DistanceSearch(getContext());
        mDistanceSearch.setDistanceSearchListener((distanceResult, i) -> {
            // On failure or an empty result, the distance text keeps whatever it showed before.
            if (i != AMapException.CODE_AMAP_SUCCESS || distanceResult == null) return;
            List<DistanceItem> distanceResults = distanceResult.getDistanceResults();
            if (distanceResults == null || distanceResults.isEmpty()) return;
            // The distance in metres is cut at the decimal point, not rounded. Example: 1534.7
            // gives "1534", then 1534 / 1000 shows "1km", and 856.2 shows "856m".
            String s = distanceResults.get(0).getDistance() + "";
            String value = SplitStringUtil.splitString(s, ".").get(0);
            int distance = Integer.parseInt(value);
            if (distance < 1000) {
                mJuliText.setText(value + "m");
            } else if (distance >= 1000) {
                mJuliText.setText((distance / 1000) + "km");
            }
        });
        // The start point comes from saved preferences and falls back to 0.0 for each coordinate
        // when nothing was saved.
        Double startLatitude = (Double) SPUtils.get(getContext(), "latitudeDecmRepn", Double.valueOf("0"));
        Double startLongitude = (Double) SPUtils.get(getContext(), "longitudeDecmRepn", Double.valueOf("0"));

        LatLonPoint from = new LatLonPoint(startLatitude, startLongitude);
        LatLonPoint to = new LatLonPoint(latitudeDecmRepn, longitudeDecmRepn);

        DistanceSearch.DistanceQuery mDistanceQuery = new DistanceSearch.DistanceQuery();
        List<LatLonPoint> startPoints = new ArrayList<>();
        startPoints.add(from);
        mDistanceQuery.setOrigins(startPoints);
        mDistanceQuery.setDestination(to);
        // Asks for the driving route distance rather than the straight-line distance.
        mDistanceQuery.setType(DistanceSearch.TYPE_DRIVING_DISTANCE);

        mDistanceSearch.calculateRouteDistanceAsyn(mDistanceQuery);
    }

    /**
     * 粉丝数量
     */
    private void setFans(int fansNum) {
        // From 10000 up, the count is shown in units of ten thousand with two decimals, rounded
        // half up. Example: 12345 gives "粉丝：1.23万" and 15 gives "粉丝：15个".
        if (fansNum >= 10000) {
            BigDecimal bigDecimal = new BigDecimal(fansNum);
            bigDecimal = bigDecimal.divide(new BigDecimal(10000), 2, BigDecimal.ROUND_HALF_UP);
            mFirstZJtotalText.setText(String.format("粉丝：%s万", bigDecimal.toString()));
        } else {
            mFirstZJtotalText.setText(String.format(Locale.CHINA, "粉丝：%d个", fansNum));
        }
    }

//    看用户和商户的代码，控制参数是  createStatus   1是用户  2是商户
//    当登录的是用户，如果是商户发布的实名，就需要对商户进行关注和取关操作，用户的关注和取关操作的是用户的createGuid
//    如果是用户发布的实名，就需要对用户的userGuid进行关注和取关操作。
//    主要用于用户关注商户或者用户



}
