package com.tencent.imsdk.v2;
public class V2TIMMessage implements java.io.Serializable {}
