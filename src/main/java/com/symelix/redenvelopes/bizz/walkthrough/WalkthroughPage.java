/*
 * Contract for the walkthrough detail screen: the presenter loads data for a numeric category type
 * and returns a title and a list of expandable items.
 */
package com.symelix.redenvelopes.bizz.walkthrough;

import com.symelix.redenvelopes.base.BasePresenter;
import com.symelix.redenvelopes.base.BaseView;

import java.util.List;

public interface WalkthroughPage {

  interface Presenter extends BasePresenter {
    void getData(int type);
  }

  interface View extends BaseView {
    void setData(String title, List<WalkthroughItemAdapter.Item> list);
  }

}
