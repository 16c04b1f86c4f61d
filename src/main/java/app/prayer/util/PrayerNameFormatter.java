/*
 * Turns a prayer key into display text. Keys with a registered string resource are replaced by
 * that string, others are used as given, and the first character is then upper-cased.
 */
package app.prayer.util;

import android.content.Context;

import app.resources.PrayerNameIds;

import java.util.HashMap;

public class PrayerNameFormatter {

    /**
     * Filled once in the constructor with nine keys; instances never change it afterwards.
     */
    private HashMap<String,Integer> nameResIds;

    public PrayerNameFormatter(){

        nameResIds = new HashMap();

        nameResIds.put("imsak", PrayerNameIds.imsak);
        nameResIds.put("subuh", PrayerNameIds.subuh);
        nameResIds.put("syuruk", PrayerNameIds.syuruk);
        nameResIds.put("zohor", PrayerNameIds.zohor);
        nameResIds.put("asar", PrayerNameIds.asar);
        nameResIds.put("maghrib", PrayerNameIds.maghrib);
        nameResIds.put("isyak", PrayerNameIds.isyak);
        nameResIds.put("duha", PrayerNameIds.duha);
        nameResIds.put("terbit", PrayerNameIds.terbit);
    }

    /**
     * name must be non-empty after lookup, since charAt(0) is read; an unregistered key such as
     * "jumaat" comes back as "Jumaat".
     */
    public String formatName(Context cxt, String name){
        String n = nameResIds.get(name)!=null
          ? cxt.getString(nameResIds.get(name))
          : name;

        String cap = n.charAt(0)+"";
        // replaceFirst treats cap as a regex and swaps its first match, which is the leading
        // character itself.
        String title = n.replaceFirst(cap,cap.toUpperCase());

        return title;
    }
}
