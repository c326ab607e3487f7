package com.valtazo.library.manager.toast;

/**
 * Toast manager that WISERManage holds.
 */
public class WISERToastManage {
}
