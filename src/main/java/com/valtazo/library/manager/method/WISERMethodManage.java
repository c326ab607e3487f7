package com.valtazo.library.manager.method;

/**
 * Method manager that WISERManage holds.
 */
public class WISERMethodManage {
}
