package com.valtazo.library.manager.permission;

/**
 * Permission manager that WISERManage holds.
 */
public class WISERPermissionManage {
}
