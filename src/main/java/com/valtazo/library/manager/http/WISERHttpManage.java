package com.valtazo.library.manager.http;

/**
 * HTTP manager that WISERManage holds.
 */
public class WISERHttpManage {
}
