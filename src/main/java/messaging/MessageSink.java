/*
 * Interface for registering a listener with an executor and for delivering each incoming message.
 */
package messaging;

import com.google.firebase.messaging.p_2;

import java.util.concurrent.Executor;

public interface MessageSink {
    void addListener(Executor executor, MessageListener listener);

    void onMessage(p_2 message);
}
