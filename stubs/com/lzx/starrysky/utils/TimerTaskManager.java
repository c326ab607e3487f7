// Stand-in for StarrySky (com.lzx.starrysky), which no registry serves: the progress timer. The app only stops it,
// by f() (the name its minified build calls); the stand-in runs no timer of its own.
package com.lzx.starrysky.utils;

public class TimerTaskManager {
    public void f() {
    }
}
