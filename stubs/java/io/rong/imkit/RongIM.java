// Stand-in for io.rong.imkit.RongIM of the RongCloud chat SDK (IMKit), which no registry serves.
// It runs in process: a non-empty token connects (the token is the user id), conversations opened
// with startPrivateChat are recorded in memory, the unread count is always 0.
package io.rong.imkit;

import android.content.Context;
import android.text.TextUtils;

import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

public class RongIM {
    private static final RongIM instance = new RongIM();
    private final RongIMClient client = new RongIMClient();
    private RongIMClient.ConnectionStatusListener.ConnectionStatus status = RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    private UserInfo currentUserInfo;

    public static RongIM getInstance() {
        return instance;
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        if (TextUtils.isEmpty(token)) {
            instance.status = RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
            callback.onError(RongIMClient.ErrorCode.PARAMETER_ERROR);
        } else {
            instance.status = RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED;
            callback.onSuccess(token);
        }
    }

    public RongIMClient.ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    public RongIMClient getRongIMClient() {
        return client;
    }

    public void addUnReadMessageCountChangedObserver(IUnReadMessageObserver observer, Conversation.ConversationType... types) {
        observer.onCountChanged(0);
    }

    public void removeUnReadMessageCountChangedObserver(IUnReadMessageObserver observer) {
    }

    /**
     * The callback runs before this returns, with null if no conversation of that type and id was
     * recorded, while the real SDK answers later from its own store.
     */
    public void getConversation(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Conversation> callback) {
        callback.onSuccess(find(type, targetId));
    }

    /** 只记录一个单聊会话，不打开聊天界面 */
    public void startPrivateChat(Context context, String targetId, String title) {
        if (find(Conversation.ConversationType.PRIVATE, targetId) == null) {
            client.getConversationList().add(new Conversation(Conversation.ConversationType.PRIVATE, targetId, title));
        }
    }

    public void setCurrentUserInfo(UserInfo userInfo) {
        currentUserInfo = userInfo;
    }

    public UserInfo getCurrentUserInfo() {
        return currentUserInfo;
    }

    /**
     * Does nothing here, whereas the real IMKit updates its cached user info so that chat views
     * show the new name and portrait.
     */
    public void refreshUserInfoCache(UserInfo userInfo) {
    }

    private Conversation find(Conversation.ConversationType type, String targetId) {
        for (Conversation c : client.getConversationList()) {
            if (c.getConversationType() == type && c.getTargetId().equals(targetId)) {
                return c;
            }
        }
        return null;
    }
}
