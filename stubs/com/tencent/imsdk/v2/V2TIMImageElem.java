package com.tencent.imsdk.v2;
public class V2TIMImageElem extends V2TIMElem { public static class V2TIMImage {} }
