/*
 * Contract between the group red envelope screen and its presenter. The presenter loads group data
 * as creator or invitee, joins a group and sends an SMS for a listed user. Each outcome is
 * reported through the matching view callback.
 */
package com.symelix.redenvelopes.bizz.mission.groupredenve;

import com.symelix.redenvelopes.base.BasePresenter;
import com.symelix.redenvelopes.base.BaseView;
import com.symelix.redenvelopes.bean.GroupDataResult;

public interface GroupRedEnvePage {
    
    interface View extends BaseView {
        void onJoinSuccess();
        
        void onCreatorDataGet(GroupDataResult result);
    
        void onInviteeDataGet(GroupDataResult result);
        
        void onSendSmsSuccess();
    }
    
    interface Presenter extends BasePresenter {
        void creatorGetData(String userGuid);
    
        void inviteeGetData(String userGuid, String guid);
    
        void join(String userGuid, String guid);
    
        void sendSms(String userGuid, GroupDataResult.User user, String guid);
    }
}
