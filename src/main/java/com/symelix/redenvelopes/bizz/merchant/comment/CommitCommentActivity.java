/*
 * Screen for writing a comment, which needs a rating of 1 to 5, non-empty text and at least one
 * photo. Submitting first asks the presenter to upload each picked image, and onEachImageUpload
 * collects the returned URLs in listKey. onImgUploadSuccess then attaches those URLs to the
 * request and asks the presenter to post it, and onCommitSuccess returns RESULT_OK so the caller
 * can refresh. Picked images are kept in selectList, which the grid adapter, the preview and
 * commit all share.
 */
package com.symelix.redenvelopes.bizz.merchant.comment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.impl.BaseMVPActivity;
import com.symelix.redenvelopes.bean.AddCommentReq;
import com.symelix.redenvelopes.bean.KeyValueBean;
import com.symelix.redenvelopes.bizz.ad.release.GridImageAdapter;
import com.symelix.redenvelopes.utils.FullyGridLayoutManager;
import com.symelix.redenvelopes.utils.UserInfoUtils;
import com.symelix.redenvelopes.widget.HeaderBar;
import com.symelix.redenvelopes.widget.PhotoSelectPopup;

import java.util.ArrayList;
import java.util.List;

public class CommitCommentActivity extends BaseMVPActivity<CommitCommentPage.Presenter> implements CommitCommentPage.View {

    @BindView(R.id.head_bar)
    HeaderBar headBar;

    @BindView(R.id.ratting_bar)
    RatingBar rattingBar;

    @BindView(R.id.tv_score_desc)
    TextView tvScoreDesc;

    @BindView(R.id.et_comment)
    EditText etComment;

    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;

    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    private String merchantGuid;
    private String merchantName;

    private int cityStatus;
    private int bizzType;
    private String orderId;

    /**
     * This overload starts the screen from the given fragment, so the result goes to that
     * fragment's onActivityResult; context is used only to build the Intent.
     */
    public static void actionStartForResult(Context context, Fragment fragment, String merchantGuid, String merchantName,
                                            int cityStatus, int bizzType, String orderId, int requestCode) {
        Intent intent = new Intent(context, CommitCommentActivity.class);
        intent.putExtra("merchantGuid", merchantGuid);
        intent.putExtra("merchantName", merchantName);
        intent.putExtra("cityStatus", cityStatus);
        intent.putExtra("bizzType", bizzType);
        intent.putExtra("orderId", orderId);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Takes the same extras as the fragment overload, but the result returns to the given
     * activity.
     */
    public static void actionStartForResult(Activity activity, String merchantGuid, String merchantName,
                                            int cityStatus, int bizzType, String orderId, int requestCode) {
        Intent intent = new Intent(activity, CommitCommentActivity.class);
        intent.putExtra("merchantGuid", merchantGuid);
        intent.putExtra("merchantName", merchantName);
        intent.putExtra("cityStatus", cityStatus);
        intent.putExtra("bizzType", bizzType);
        intent.putExtra("orderId", orderId);
        activity.startActivityForResult(intent, requestCode);
    }

    private void initParams() {
        merchantGuid = getIntent().getStringExtra("merchantGuid");
        merchantName = getIntent().getStringExtra("merchantName");
        // Missing extras fall back to cityStatus 1 and bizzType 2; missing string extras stay
        // null.
        cityStatus = getIntent().getIntExtra("cityStatus", 1);
        bizzType = getIntent().getIntExtra("bizzType", 2);
        orderId = getIntent().getStringExtra("orderId");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_comment);
        ButterKnife.bind(this);
        // initParams must run before initView, which sets the header title from merchantName.
        setImmersive();
        initParams();
        initView();
    }

    private void initView() {
        headBar.setOnBackClickListener(view -> this.finish());
        headBar.setOnRightClickListener(view -> this.commit());
        headBar.setTitle(merchantName);
        rattingBar.setOnRatingBarChangeListener((ratingBar, v, b) -> {
            // Rounds to the nearest whole star, so 3.5 gives 4 and 3.4 gives 3. Any value below 1
            // is set back to one star, so dragging to zero snaps back to one.
            int rating = (int) (v + 0.5f);
            if (rating < 1) {
                this.rattingBar.setRating(1);
                return;
            }
            // Only ratings 1 to 5 have a description; any other value leaves the previous text.
            switch (rating) {
                case 1: {
                    this.tvScoreDesc.setText("1分 非常差");
                    break;
                }
                case 2: {
                    this.tvScoreDesc.setText("2分 不满意");
                    break;
                }
                case 3: {
                    this.tvScoreDesc.setText("3分 一般般");
                    break;
                }
                case 4: {
                    this.tvScoreDesc.setText("4分 很满意");
                    break;
                }
                case 5: {
                    this.tvScoreDesc.setText("5分 超出预期");
                    break;
                }
            }
        });

        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        // The adapter shows selectList directly and limits the grid to maxSelectNum images.
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        mRecyclerView.setAdapter(adapter);
        //点击图片时预览
        adapter.setOnItemClickListener((position, v) -> {
            // Opens the external preview at the tapped position over the whole selection, but only
            // for items whose type pictureToVideo maps to 1.
            if (selectList.size() > 0) {
                int pictureType = PictureMimeType.pictureToVideo(selectList.get(position).getPictureType());
                if (pictureType == 1) {
                    PictureSelector.create(this)
                            .themeStyle(R.style.picture_default_style)
                            .openExternalPreview(position, selectList);
                }
            }
        });
    }


    PhotoSelectPopup popup;
    /**
     * Recycler Adapter 的配置
     */
    private GridImageAdapter adapter;
    /**
     * Images picked so far, in the order picked; onActivityResult adds to it and commit reads it.
     */
    List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Upper limit on images per comment, counted across all picks.
     */
    int maxSelectNum = 9;

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // The popup and its listener are built once and reused on later taps.
            if (popup == null) {
                popup = new PhotoSelectPopup(CommitCommentActivity.this);
                popup.setListener(operation -> {
                    switch (operation) {
                        // Operation 0 takes one photo with the camera, compressed and cropped.
                        // Both branches use request code 188, so onActivityResult handles either
                        // result.
                        case 0: {
                            //拍照
                            PictureSelector.create(CommitCommentActivity.this)
                                    .openCamera(PictureMimeType.ofImage())
                                    .compress(true)
                                    .enableCrop(true)
                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                            break;
                        }
                        // The gallery limit is what remains of the cap: with 4 images already
                        // picked, up to 5 more can be chosen.
                        case 1: {
                            //从手机中选择
                            PictureSelector.create(CommitCommentActivity.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .isCamera(false)//是否显示拍摄按钮
                                    .compress(true)
                                    .maxSelectNum(maxSelectNum - selectList.size())
                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                            break;
                        }
                    }
                });
            }
            // The popup is anchored to the scroll view.
            popup.show(scrollView);

        }
    };

    @Override
    public CommitCommentPage.Presenter initPresenter() {
        return new CommitCommentPresenter(this);
    }

    private void commit() {
        // Uses the same half-up rounding as the rating listener, so 0.4 stars becomes 0 and is
        // rejected.
        int rating = (int) (rattingBar.getRating() + 0.5f);
        if (rating == 0) {
            showMsg("请进行评分！");
            return;
        }
        String content = etComment.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showMsg("请输入评价！");
            return;
        }
        List<String> list = new ArrayList<>();
        for (LocalMedia media : selectList) {
            // Uses the compressed file when one exists and the original path otherwise.
            list.add(TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath());
        }
        if (list.isEmpty()) {
            showMsg("请选择图片！");
            return;
        }
        // Drops URLs left over from an earlier attempt, so each submit collects into an empty
        // listKey.
        listKey.clear();
        AddCommentReq req = new AddCommentReq(1, cityStatus, bizzType, merchantGuid, orderId, rating, content);
        // Starts the upload chain; the request object is carried through it and comes back in
        // onImgUploadSuccess.
        presenter.uploadImg(UserInfoUtils.getUserInfo(this.context).getGuid(), list, req);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                // Camera and gallery results both append, so repeated picks add up toward the cap;
                // other result codes are ignored.
                if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                    selectList.addAll(PictureSelector.obtainMultipleResult(data));
                    adapter.setList(selectList);
                    //刷新列表
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    private ArrayList<KeyValueBean> listKey = new ArrayList<>();

    @Override
    public void onEachImageUpload(String url) {
        // Called once per uploaded image; URLs are kept in the order they arrive.
        listKey.add(new KeyValueBean(url));
    }

    @Override
    public void onImgUploadSuccess(AddCommentReq req) {
        // Attaches the collected URLs only after all uploads report success, then posts the
        // comment.
        req.setImageList(listKey);
        presenter.commit(req);
    }

    @Override
    public void onImgUploadFailed() {
        // Clearing here means a retry through commit starts with no stale URLs.
        listKey.clear();
    }

    @Override
    public void onCommitSuccess() {
        showMsg("提交成功");
        // CommentListFragment checks for RESULT_OK before it refreshes its list.
        setResult(RESULT_OK);
        finish();
    }
}
