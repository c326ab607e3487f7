// Stand-in for FastBLE (com.clj.fastble): scan rules (only the timeout is kept).
package com.clj.fastble.scan;

public class BleScanRuleConfig {
    private long scanTimeOut = 10000L;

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
