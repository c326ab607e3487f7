package com.valtazo.library.manager.downloader;

/**
 * Download/upload manager that WISERManage holds.
 */
public class WISERDownUploadManage {
}
