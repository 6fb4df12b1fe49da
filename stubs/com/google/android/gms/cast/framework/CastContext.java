// Stand-in for the cast SDK's process-wide cast context: no device unless a test connects one.
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.MediaQueueItem;

public class CastContext {
    private static final CastContext INSTANCE = new CastContext();
    private final SessionManager sessions = new SessionManager();

    public static CastContext getSharedInstance() {
        return INSTANCE;
    }

    public SessionManager getSessionManager() {
        return sessions;
    }

    public int getCastState() {
        // Gives only NO_DEVICES_AVAILABLE or CONNECTED, whereas the SDK also reports NOT_CONNECTED
        // and CONNECTING.
        return sessions.session == null ? CastState.NO_DEVICES_AVAILABLE : CastState.CONNECTED;
    }

    public static void connectForTests() {
        INSTANCE.sessions.session = new CastSession();
    }

    public static void disconnectForTests() {
        INSTANCE.sessions.session = null;
    }

    public static class SessionManager {
        CastSession session;

        public CastSession getCurrentCastSession() {
            return session;
        }
    }

    public static class CastSession {
        public final RemoteMediaClient client = new RemoteMediaClient();

        public RemoteMediaClient getRemoteMediaClient() {
            return client;
        }
    }

    public static class RemoteMediaClient {
        public MediaQueueItem[] queue;
    }
}
