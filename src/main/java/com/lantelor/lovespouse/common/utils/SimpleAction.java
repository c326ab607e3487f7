package com.lantelor.lovespouse.common.utils;

/** An action without arguments, run when a watched text changes. */
public interface SimpleAction {
    void execute2();
}
