package com.valtazo.library.manager.ui;

/**
 * UI manager that WISERManage holds.
 */
public class WISERUIManage {
}
