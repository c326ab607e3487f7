package com.valtazo.library.manager.handler;

/**
 * Handler executor that WISERManage holds.
 */
public class WISERHandlerExecutor {
}
