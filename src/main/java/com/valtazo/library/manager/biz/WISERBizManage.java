package com.valtazo.library.manager.biz;

/**
 * Business manager that WISERManage holds; built by WISERBizManage_Factory.
 */
public class WISERBizManage {
}
