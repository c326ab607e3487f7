package com.tencent.imsdk.v2;
public class V2TIMElem { public static class V2ProgressInfo {} }
