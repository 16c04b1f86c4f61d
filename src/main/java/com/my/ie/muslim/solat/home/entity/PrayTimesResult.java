/*
 * Groups a list of string-keyed maps with one SimpleAddress; both fields are public and stay null
 * until assigned.
 */
package com.my.ie.muslim.solat.home.entity;

import address.simple.SimpleAddress;

import java.util.HashMap;
import java.util.List;

public class PrayTimesResult {
    public List<HashMap<String, String>> times;
    public SimpleAddress address;
}
