package com.lantelor.lovespouse.common.utils;

/**
 * The formatting helpers of CommonUtils under the name the list adapters use.
 */
public final class FormatUtils extends CommonUtils {
}
