package com.valtazo.library.manager.job;

/**
 * Job service manager that WISERManage holds.
 */
public class WISERJobServiceManage {
}
