package com.valtazo.library.helper;

/**
 * Display helper that WISERManage holds; injected by WISERManage_MembersInjector.
 */
public class WISERDisplay {
}
