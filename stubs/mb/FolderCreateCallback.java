// Stand-in for a merged Callable of Firebase remote config (name made up): kind 0 applies the config settings.
package mb;

import java.util.concurrent.Callable;

public class FolderCreateCallback implements Callable<Void> {
    public final FirebaseRemoteConfig remoteConfig;
    public final FirebaseRemoteConfigSettings settings;
    public final int kind;

    public FolderCreateCallback(FirebaseRemoteConfig remoteConfig, FirebaseRemoteConfigSettings settings, int kind) {
        this.remoteConfig = remoteConfig;
        this.settings = settings;
        this.kind = kind;
    }

    @Override
    public Void call() {
        if (kind == 0) {
            remoteConfig.settings = settings;
        }
        return null;
    }
}
