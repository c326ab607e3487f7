// Stand-in for FastBLE (com.clj.fastble): scan rules (the app sets only the timeout; BleManager's scan ends on it).
package com.clj.fastble.scan;

public class BleScanRuleConfig {
    private long scanTimeOut = 10000L;

    public long getScanTimeOut() {
        return scanTimeOut;
    }

    public static class Builder {
        private long scanTimeOut = 10000L;

        public Builder setScanTimeOut(long timeOut) {
            this.scanTimeOut = timeOut;
            return this;
        }

        public BleScanRuleConfig build() {
            BleScanRuleConfig config = new BleScanRuleConfig();
            config.scanTimeOut = scanTimeOut;
            return config;
        }
    }
}
