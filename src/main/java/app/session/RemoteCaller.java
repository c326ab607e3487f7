/*
 * Builds a CallerIdentity either from a MediaSessionManager.RemoteUserInfo's package name, pid and
 * uid or from those values directly; equality and hashing come from CallerIdentity.
 */
package app.session;

/**
 * 远端调用方身份，可由 RemoteUserInfo 或包名、pid、uid 构造。
 */
public final class RemoteCaller extends CallerIdentity {
    public RemoteCaller(android.media.session.MediaSessionManager.RemoteUserInfo remoteUser) {
        super(remoteUser.getPackageName(), remoteUser.getPid(), remoteUser.getUid());
    }

    public RemoteCaller(String packageName, int pid, int uid) {
        super(packageName, pid, uid);
        new android.media.session.MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }
}
