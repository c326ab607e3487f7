package com.lantelor.lovespouse.http.model;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Map;

/** Gson type token for a list of string-to-string maps. */
class ArrayListMapTypeToken extends TypeToken<ArrayList<Map<String, String>>> {
}
