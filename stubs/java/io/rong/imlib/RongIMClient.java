// Stand-in for io.rong.imlib.RongIMClient of the RongCloud chat SDK (IMLib): holds the conversations
// recorded by the RongIM stand-in, and the callback and status types the app uses.
package io.rong.imlib;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.model.Conversation;

public class RongIMClient {
    private final List<Conversation> conversations = new ArrayList<>();

    public List<Conversation> getConversationList() {
        return conversations;
    }

    public static abstract class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public static abstract class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    public enum ErrorCode {
        PARAMETER_ERROR
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            CONNECTED, DISCONNECTED
        }
    }
}
