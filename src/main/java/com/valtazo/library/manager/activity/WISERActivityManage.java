package com.valtazo.library.manager.activity;

/**
 * Activity manager that WISERManage holds; built by WISERActivityManage_Factory.
 */
public class WISERActivityManage {
}
