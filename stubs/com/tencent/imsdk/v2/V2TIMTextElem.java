package com.tencent.imsdk.v2;
public class V2TIMTextElem extends V2TIMElem {}
