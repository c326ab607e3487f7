/*
 * Holds two public, unannotated lists of string maps, so Gson binds them by their field names,
 * items and sections.
 */
package com.lantelor.lovespouse.common.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ConfigGroups implements Serializable {
    public  ArrayList<Map<String, String>>  items;
    public  ArrayList<Map<String, List<Map<String, String>>>>  sections;
}
