/*
 * Value type identifying a remote caller by package name, pid and uid, where a negative pid means
 * the pid is unknown.
 */
package app.session;

import android.text.TextUtils;

import app.util.Hashes;

public class CallerIdentity {
    public final String packageName;
    public final int pid;
    public final int uid;

    public CallerIdentity(String packageName, int pid, int uid) {
        this.packageName = packageName;
        this.pid = pid;
        this.uid = uid;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CallerIdentity)) {
            return false;
        }
        CallerIdentity callerIdentity = (CallerIdentity) obj;
        int ownUid = this.uid;
        String ownPackage = this.packageName;
        int ownPid = this.pid;
        // 任一方 pid 未知时只比较包名和 uid
        if (ownPid < 0 || callerIdentity.pid < 0) {
            // Example: (pkg, -1, 1000) equals (pkg, 42, 1000), while (pkg, 7, 1000) and (pkg, 42,
            // 1000) differ.
            return TextUtils.equals(ownPackage, callerIdentity.packageName) && ownUid == callerIdentity.uid;
        }
        if (!TextUtils.equals(ownPackage, callerIdentity.packageName) || ownPid != callerIdentity.pid || ownUid != callerIdentity.uid) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // pid is left out because equals can ignore it; every equal pair shares package name and
        // uid, so equal objects hash alike.
        return Hashes.hash(this.packageName, this.uid);
    }
}
