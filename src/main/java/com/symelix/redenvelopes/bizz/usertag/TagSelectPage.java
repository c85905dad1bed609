/*
 * Contract between the tag-selection screen and its presenter. The presenter loads and commits
 * interest, job and dream tag lists for a user. Each loaded list, or the final commit, comes back
 * through the View callbacks.
 */
package com.symelix.redenvelopes.bizz.usertag;

import com.symelix.redenvelopes.base.BasePresenter;
import com.symelix.redenvelopes.base.BaseView;
import com.symelix.redenvelopes.bean.Tag;

import java.util.List;

public interface TagSelectPage {

  interface View extends BaseView {
    void onInterestingListGot(List<Tag> list);

    void onJobListGot(List<Tag> list);

    void onDreamListGot(List<Tag> list);

    void onCommitDream();
  }

  interface Presenter extends BasePresenter {
    void getInterestingList();

    void commitInteresting(String userGuid, List<Tag> list);

    void commitJob(String userGuid, List<Tag> list);

    void commitDream(String userGuid, List<Tag> list);
  }

}
