// Stand-in for Google's datatransport runtime (com.google.android.datatransport.runtime): which backend an upload is for.
package com.google.android.datatransport.runtime;

public class TransportContext {
    public String backendName;
}
