package com.valtazo.library.manager.file;

/**
 * File cache manager that WISERManage holds.
 */
public class WISERFileCacheManage {
}
