/*
 * Pairs the mission hub screen with its presenter: the presenter queries the task and runs the
 * countdown, and the view receives the task results through onTaskGet.
 */
package com.symelix.redenvelopes.bizz.mission;

import com.symelix.redenvelopes.base.BaseView;
import com.symelix.redenvelopes.bizz.redbean.IRedBeanPresenter;

public interface MissionMainPage {
    interface View extends BaseView {
        void onTaskGet(int type, String guid, int openedRed);
    }

    interface Presenter extends IRedBeanPresenter {
        void queryTask(String guid);

        void countDown(String guid, int type);
    }
}
