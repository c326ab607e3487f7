/*
 * Holds two final string lists, each created empty. The references cannot change, but callers add
 * and remove items in place.
 */
package com.lantelor.lovespouse.common.bean;

import java.io.Serializable;
import java.util.ArrayList;

public final class StringLists implements Serializable {
    public final ArrayList<String> firstList = new ArrayList();
    public final ArrayList<String> secondList = new ArrayList();
}
