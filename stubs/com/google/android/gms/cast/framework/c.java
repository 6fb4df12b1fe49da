// Stand-in for the cast SDK's process-wide cast context: no device unless a test connects one.
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.i;

public class c {
    private static final c INSTANCE = new c();
    private final SessionManager sessions = new SessionManager();

    public static c a() {
        return INSTANCE;
    }

    public SessionManager c() {
        return sessions;
    }

    // 1: no devices, 4: connected.
    public int e() {
        return sessions.session == null ? 1 : 4;
    }

    public static void connectForTests() {
        INSTANCE.sessions.session = new Session();
    }

    public static void disconnectForTests() {
        INSTANCE.sessions.session = null;
    }

    public static class SessionManager {
        Session session;

        public Session b() {
            return session;
        }
    }

    public static class Session {
        public final RemoteMediaClient client = new RemoteMediaClient();

        public RemoteMediaClient a() {
            return client;
        }
    }

    public static class RemoteMediaClient {
        public i[] queue;
    }
}
