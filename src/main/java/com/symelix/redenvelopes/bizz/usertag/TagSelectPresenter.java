/*
 * Runs tag selection as a chain of network steps. getInterestingList loads the first list.
 * commitInteresting sends the chosen tags and, once they are accepted, loads job tags; commitJob
 * does the same and then loads dream tags. commitDream sends the last choice and only signals
 * completion. Requests run on the io scheduler and results reach the view on the main thread,
 * where a status other than 1 becomes a message instead of a callback.
 */
package com.symelix.redenvelopes.bizz.usertag;

import com.symelix.redenvelopes.base.BaseObserver;
import com.symelix.redenvelopes.base.impl.BasePresenterImpl;
import com.symelix.redenvelopes.bean.DefaultResult;
import com.symelix.redenvelopes.bean.DreamCommitReq;
import com.symelix.redenvelopes.bean.DreamListResult;
import com.symelix.redenvelopes.bean.InterestingCommitReq;
import com.symelix.redenvelopes.bean.InterestingListResult;
import com.symelix.redenvelopes.bean.JobCommitReq;
import com.symelix.redenvelopes.bean.JobListResult;
import com.symelix.redenvelopes.bean.Tag;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.net.custom.DefaultConvertFunc;
import com.symelix.redenvelopes.net.custom.ResponseException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class TagSelectPresenter extends BasePresenterImpl<TagSelectPage.View>
    implements TagSelectPage.Presenter {

  TagSelectPresenter(TagSelectPage.View view) {
    super(view);
  }

  @Override
  public void getInterestingList() {
    API.Factory.getInstance().getInterestingTags()
        .map(new DefaultConvertFunc<>())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<InterestingListResult>(this, view) {
          @Override
          public void onNext(InterestingListResult result) {
            // Any status other than 1 counts as failure, and onInterestingListGot is then not
            // called.
            if (result.getStatus() != 1) {
              TagSelectPresenter.this.view.showMsg("获取标签失败！");
            } else {
              TagSelectPresenter.this.view.onInterestingListGot(result.getInestList());
            }
          }
        });
  }

  @Override
  public void commitInteresting(String userGuid, List<Tag> list) {
    InterestingCommitReq req = new InterestingCommitReq();
    // Each selected tag is sent only by its guid. An empty selection still sends a request with an
    // empty parameter list.
    List<InterestingCommitReq.P> paramList = new ArrayList<>();
    for (Tag tag : list) {
      // P is an inner class, so each entry has to be created through the request instance req.
      paramList.add(req.new P(tag.getGuid()));
    }
    req.setUserGuid(userGuid);
    req.setParamList(paramList);

    // commit the interests, then load the job tags
    API.Factory.getInstance().commitInteresting(req)
        .map(new DefaultConvertFunc<>())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext(result -> {
          // A rejected commit is thrown as ResponseException, which RxJava passes to the
          // observer's onError. flatMap then never requests the job tags, and the chain moves back
          // to the io scheduler only on success.
          if (result.getStatus() != 1) {
            throw new ResponseException(-5, "提交失败请重试！");
          }
        })
        .observeOn(Schedulers.io())
        .flatMap(result -> API.Factory.getInstance().getJobTags())
        .map(new DefaultConvertFunc<>())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<JobListResult>(this, view) {
          @Override
          public void onNext(JobListResult result) {
            // This checks the job list response itself, separate from the commit check above; a
            // failure here only shows a message.
            if (result.getStatus() != 1) {
              TagSelectPresenter.this.view.showMsg("获取标签失败！");
            } else {
              TagSelectPresenter.this.view.onJobListGot(result.getOcptnList());
            }
          }
        });
  }

  @Override
  public void commitJob(String userGuid, List<Tag> list) {
    JobCommitReq req = new JobCommitReq();
    // Same request shape as commitInteresting: the tag guids are wrapped in P entries under the
    // user guid.
    List<JobCommitReq.P> paramList = new ArrayList<>();
    for (Tag tag : list) {
      paramList.add(req.new P(tag.getGuid()));
    }
    req.setUserGuid(userGuid);
    req.setParamList(paramList);

    // commit the jobs, then load the dream tags
    API.Factory.getInstance().commitJob(req)
        .map(new DefaultConvertFunc<>())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext(result -> {
          // A rejected job commit likewise ends the chain with an error, so the dream tags are
          // never requested.
          if (result.getStatus() != 1) {
            throw new ResponseException(-5, "提交失败请重试！");
          }
        })
        .observeOn(Schedulers.io())
        .flatMap(result -> API.Factory.getInstance().getDreamTags())
        .map(new DefaultConvertFunc<>())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<DreamListResult>(this, view) {
          @Override
          public void onNext(DreamListResult result) {
            if (result.getStatus() != 1) {
              TagSelectPresenter.this.view.showMsg("获取标签失败！");
            } else {
              TagSelectPresenter.this.view.onDreamListGot(result.getWishList());
            }
          }
        });
  }

  @Override
  public void commitDream(String userGuid, List<Tag> list) {
    // This is the last step and has no follow-up request, so one status check decides between the
    // message and onCommitDream.
    DreamCommitReq req = new DreamCommitReq();
    List<DreamCommitReq.P> paramList = new ArrayList<>();
    for (Tag tag : list) {
      paramList.add(req.new P(tag.getGuid()));
    }
    req.setUserGuid(userGuid);
    req.setParamList(paramList);

    API.Factory.getInstance().commitDream(req)
        .map(new DefaultConvertFunc<>())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<DefaultResult>(this, view) {
          @Override
          public void onNext(DefaultResult result) {
            if (result.getStatus() != 1) {
              TagSelectPresenter.this.view.showMsg("提交失败请重试！");
            } else {
              TagSelectPresenter.this.view.onCommitDream();
            }
          }
        });
  }
}
