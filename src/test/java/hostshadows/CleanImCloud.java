package hostshadows;

import com.tencent.imsdk.v2.V2TIMCloud;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import app.ui.ImMessageListener;

/**
 * Each test's Application starts, as a new process would, with a clean IM cloud and no IM listener: the
 * stand-in's state is static and would otherwise outlive the earlier tests' Applications (whose listeners then
 * heard each signal again). The chat's message listener, one a process, is made anew (it registers as it is made).
 * Named in META-INF/services; Robolectric calls it before it sets up each test's Application.
 */
public class CleanImCloud implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        V2TIMCloud.reset();
        ImMessageListener.instance = null;
    }
}
