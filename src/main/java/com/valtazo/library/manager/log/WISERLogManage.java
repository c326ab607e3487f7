package com.valtazo.library.manager.log;

/**
 * Log manager that WISERManage holds.
 */
public class WISERLogManage {
}
