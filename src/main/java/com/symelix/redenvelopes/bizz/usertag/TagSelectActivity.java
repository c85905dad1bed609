/*
 * Walks a newly registered user through three tag screens in a fixed order: interests, then job,
 * then dream. The presenter loads each list, and the matching callback calls showStep, which
 * records the step, sets the title and replaces the grid's tags. Tapping a cell toggles its
 * checked flag in place, and the confirm button commits the checked tags for the current step. The
 * step moves forward only when onJobListGot or onDreamListGot is called, and only onCommitDream
 * leaves the screen, opening MainActivity.
 */
package com.symelix.redenvelopes.bizz.usertag;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.symelix.redenvelopes.MainActivity;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.impl.BaseMVPActivity;
import com.symelix.redenvelopes.bean.Tag;
import com.symelix.redenvelopes.widget.HeaderBar;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 注册后完善资料：依次选择兴趣、职业、梦想标签，提交完梦想后进入首页
 */
public class TagSelectActivity extends BaseMVPActivity<TagSelectPage.Presenter> implements TagSelectPage.View {
    private static final int STEP_INTERESTING = 0;
    private static final int STEP_JOB = 1;
    private static final int STEP_DREAM = 2;

    @BindView(R.id.grid_view)
    GridView gridView;
    @BindView(R.id.btn_determine)
    TextView btnDetermine;

    /**
     * Read from the launching intent and passed to every commit call.
     */
    private String userGuid;
    /**
     * Starts at interests and changes only through showStep.
     */
    private int step = STEP_INTERESTING;
    private TagAdapter adapter = new TagAdapter();

    public static void actionStart(Context context, String userGuid) {
        Intent intent = new Intent(context, TagSelectActivity.class);
        intent.putExtra("userGuid", userGuid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tag_select);
        ButterKnife.bind(this);
        userGuid = getIntent().getStringExtra("userGuid");
        gridView.setAdapter(adapter);
        // Toggles the Tag object itself, so the selection lives in the adapter's list and is lost
        // once showStep replaces that list.
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            Tag tag = adapter.getItem(position);
            tag.setCheck(!tag.isChecked());
            adapter.notifyDataSetChanged();
        });
        presenter.getInterestingList();
    }

    @Override
    public TagSelectPage.Presenter initPresenter() {
        return new TagSelectPresenter(this);
    }

    @OnClick(R.id.btn_determine)
    public void onViewClicked() {
        // Collects the checked tags in list order; an empty selection shows a message and sends no
        // request.
        List<Tag> checked = new ArrayList<>();
        for (Tag tag : adapter.tags) {
            if (tag.isChecked()) {
                checked.add(tag);
            }
        }
        if (checked.isEmpty()) {
            showMsg("请至少选择一个标签");
            return;
        }
        switch (step) {
            case STEP_INTERESTING:
                presenter.commitInteresting(userGuid, checked);
                break;
            case STEP_JOB:
                presenter.commitJob(userGuid, checked);
                break;
            // The default branch covers STEP_DREAM and any other value of step.
            default:
                presenter.commitDream(userGuid, checked);
                break;
        }
    }

    @Override
    public void onInterestingListGot(List<Tag> list) {
        showStep(STEP_INTERESTING, list);
    }

    @Override
    public void onJobListGot(List<Tag> list) {
        showStep(STEP_JOB, list);
    }

    @Override
    public void onDreamListGot(List<Tag> list) {
        showStep(STEP_DREAM, list);
    }

    @Override
    public void onCommitDream() {
        MainActivity.actionStart(context);
        finish();
    }

    private void showStep(int step, List<Tag> list) {
        this.step = step;
        // Sets the title on the activity and then copies it to the HeaderBar, which is looked up
        // on every call instead of being bound.
        setTitle(step == STEP_INTERESTING ? "选择兴趣" : step == STEP_JOB ? "选择职业" : "选择梦想");
        ((HeaderBar) findViewById(R.id.head_bar)).setTitle(getTitle().toString());
        // A null list becomes an empty one so getCount never sees null; a new list keeps whatever
        // checked flags its Tag objects already hold.
        adapter.tags = list == null ? new ArrayList<>() : list;
        adapter.notifyDataSetChanged();
    }

    /**
     * Grid adapter whose tags field the activity reads and replaces directly.
     */
    private class TagAdapter extends BaseAdapter {
        private List<Tag> tags = new ArrayList<>();

        @Override
        public int getCount() {
            return tags.size();
        }

        @Override
        public Tag getItem(int position) {
            return tags.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is just the position.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses convertView when one is given; the casts require item_tag's root view to be a
            // TextView.
            TextView tv = convertView == null
                    ? (TextView) getLayoutInflater().inflate(R.layout.item_tag, parent, false)
                    : (TextView) convertView;
            Tag tag = getItem(position);
            tv.setText(tag.getName());
            // The checked flag is shown through the view's activated state.
            tv.setActivated(tag.isChecked());
            return tv;
        }
    }
}
