package com.valtazo.library.manager.thread;

/**
 * Thread pool manager that WISERManage holds.
 */
public class WISERThreadPoolManage {
}
