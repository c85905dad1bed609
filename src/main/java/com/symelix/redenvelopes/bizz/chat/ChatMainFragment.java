/*
 * Adds no behavior to the EaseUI chat fragment. Its only member is an empty helper interface
 * extending EaseUI's own.
 */
package com.symelix.redenvelopes.bizz.chat;

import com.hyphenate.easeui.ui.EaseChatFragment;

/**
 * describe：单聊页：EaseUI 的聊天界面（消息列表、输入框、发送），宿主通过 ChatMainFragmentHelper
 * 处理头像和消息点击
 */
public class ChatMainFragment extends EaseChatFragment {

    public interface ChatMainFragmentHelper extends EaseChatFragmentHelper {
    }
}
