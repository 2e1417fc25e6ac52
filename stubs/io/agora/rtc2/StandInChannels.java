// Stand-in for the Agora RTC SDK (io.agora.rtc2), which is not served anywhere: not an SDK class
// but the stand-in's "server", the channels and who is in them. Tests and the start command use
// its public members to play the other side of a call.
package io.agora.rtc2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The channels of this process. An engine that joins is told about itself (connecting, joined,
 * connected, its network quality) and about everyone already there (user joined, and the first
 * video frame of a video publisher it subscribes to); those already there are told about it. A
 * remote user is a participant without an engine, the peer that a test joins on the other side.
 */
public final class StandInChannels {
    /** The width and height reported with a first remote video frame: the app's 640x360. */
    private static final int FRAME_WIDTH = 640;
    private static final int FRAME_HEIGHT = 360;

    private static final class Member {
        final int uid;
        final RtcEngine engine;
        final boolean video;
        final long joinedAt = System.currentTimeMillis();

        Member(int uid, RtcEngine engine, boolean video) {
            this.uid = uid;
            this.engine = engine;
            this.video = video;
        }
    }

    private static final Map<String, List<Member>> channels = new LinkedHashMap<>();
    private static final Random random = new Random();

    private StandInChannels() {
    }

    static synchronized void join(RtcEngine engine, String channel, int requestedUid) {
        List<Member> members = channels.computeIfAbsent(channel, c -> new ArrayList<>());
        int uid = requestedUid;
        // Uid 0 asks the engine to pick one; the SDK's picks are positive 32-bit values.
        while (uid == 0 || find(members, uid) != null) {
            uid = 1 + random.nextInt(Integer.MAX_VALUE - 1);
        }
        engine.channel = channel;
        engine.uid = uid;
        Member self = new Member(uid, engine, engine.publishVideo);
        long started = System.currentTimeMillis();
        final int joinedUid = uid;
        List<Member> others = new ArrayList<>(members);
        IRtcEngineEventHandler h = engine.handler;
        engine.post(() -> {
            h.onConnectionStateChanged(Constants.CONNECTION_STATE_CONNECTING, Constants.CONNECTION_CHANGED_CONNECTING);
            int elapsed = (int) (System.currentTimeMillis() - started);
            h.onJoinChannelSuccess(channel, joinedUid, elapsed);
            h.onConnectionStateChanged(Constants.CONNECTION_STATE_CONNECTED, Constants.CONNECTION_CHANGED_JOIN_SUCCESS);
            for (Member m : others) {
                h.onUserJoined(m.uid, 0);
                if (m.video && engine.subscribeVideo) {
                    h.onFirstRemoteVideoFrame(m.uid, FRAME_WIDTH, FRAME_HEIGHT, (int) (System.currentTimeMillis() - started));
                }
            }
            // The SDK reports quality every two seconds; the stand-in's network is always
            // excellent, so one report says all there is. Uid 0 is the local user.
            h.onNetworkQuality(0, Constants.QUALITY_EXCELLENT, Constants.QUALITY_EXCELLENT);
        });
        announceJoin(members, self);
        members.add(self);
    }

    static synchronized void leave(RtcEngine engine) {
        List<Member> members = channels.get(engine.channel);
        if (members != null) {
            Member self = null;
            for (Member m : members) {
                if (m.engine == engine) {
                    self = m;
                }
            }
            if (self != null) {
                members.remove(self);
                announceLeave(members, self.uid);
            }
            if (members.isEmpty()) {
                channels.remove(engine.channel);
            }
        }
        engine.channel = null;
        IRtcEngineEventHandler h = engine.handler;
        engine.post(() -> h.onConnectionStateChanged(Constants.CONNECTION_STATE_DISCONNECTED, Constants.CONNECTION_CHANGED_LEAVE_CHANNEL));
    }

    /**
     * A remote user without an engine joins [channel]: engines there get onUserJoined and, when
     * [video] and they subscribe to video, the first frame. What a peer's app does when it joins.
     */
    public static synchronized void joinRemoteUser(String channel, int uid, boolean video) {
        List<Member> members = channels.computeIfAbsent(channel, c -> new ArrayList<>());
        if (find(members, uid) != null) {
            throw new IllegalStateException("uid " + uid + " is already in " + channel);
        }
        Member remote = new Member(uid, null, video);
        announceJoin(members, remote);
        members.add(remote);
    }

    /** The remote user leaves: engines there get onUserOffline with the reason "quit". */
    public static synchronized void leaveRemoteUser(String channel, int uid) {
        List<Member> members = channels.get(channel);
        Member remote = members == null ? null : find(members, uid);
        if (remote == null || remote.engine != null) {
            return;
        }
        members.remove(remote);
        announceLeave(members, uid);
        if (members.isEmpty()) {
            channels.remove(channel);
        }
    }

    /**
     * Tells every engine in [channel] that its token expires soon, as the SDK does 30 seconds
     * before expiry; the stand-in keeps no clock for tokens, so a test says when.
     */
    public static synchronized void expireTokens(String channel) {
        List<Member> members = channels.get(channel);
        if (members == null) {
            return;
        }
        for (Member m : members) {
            if (m.engine != null) {
                RtcEngine e = m.engine;
                String token = e.token;
                e.post(() -> e.handler.onTokenPrivilegeWillExpire(token));
            }
        }
    }

    /** The uids in [channel], engines and remote users, in the order they joined. */
    public static synchronized List<Integer> users(String channel) {
        List<Integer> uids = new ArrayList<>();
        List<Member> members = channels.get(channel);
        if (members != null) {
            for (Member m : members) {
                uids.add(m.uid);
            }
        }
        return uids;
    }

    private static void announceJoin(List<Member> members, Member joined) {
        for (Member m : members) {
            RtcEngine e = m.engine;
            if (e == null) {
                continue;
            }
            e.post(() -> {
                e.handler.onUserJoined(joined.uid, (int) (System.currentTimeMillis() - m.joinedAt));
                if (joined.video && e.subscribeVideo) {
                    e.handler.onFirstRemoteVideoFrame(joined.uid, FRAME_WIDTH, FRAME_HEIGHT, (int) (System.currentTimeMillis() - m.joinedAt));
                }
            });
        }
    }

    private static void announceLeave(List<Member> members, int uid) {
        for (Member m : members) {
            RtcEngine e = m.engine;
            if (e != null) {
                e.post(() -> e.handler.onUserOffline(uid, Constants.USER_OFFLINE_QUIT));
            }
        }
    }

    private static Member find(List<Member> members, int uid) {
        for (Member m : members) {
            if (m.uid == uid) {
                return m;
            }
        }
        return null;
    }
}
