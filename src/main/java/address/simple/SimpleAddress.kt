/*
 * Normalizes a country, state and zone triple, rewriting Indonesian place names into one expected
 * spelling when the address is built. The init block strips English and Indonesian affixes from
 * state and zone, turns cities into "Kota X" form, then passes state through translateState and
 * zone through translateZone. translateZone can overwrite state for some zones, so it must run
 * after the state translation. Singapore and Jakarta are then forced to fixed values, and both
 * parts are trimmed last, whether or not the rules ran.
 */
package address.simple

/**
 * The properties are var so that init and translateZone can replace state and zone in place. With
 * the default handleRequired of false, only the final trimming is applied.
 */
data class SimpleAddress(var country: String?, var state: String?, var zone: String?, var handleRequired: Boolean = false) {

    /**
     * Non-null three-argument form that passes handleRequired = true, so its values go through the
     * spelling rules.
     */
    constructor(country: String, state: String, zone: String) : this(country, state, zone, true)

    /**
     * The name the prayer board shows for the place: the zone, or the state or country when the
     * zone is empty.
     */
    val displayName: String
        get() = listOf(zone, state, country).firstOrNull { !it.isNullOrEmpty() } ?: ""

    init {

        // The rules need all three parts; if any is null, only the trimming at the end of init
        // runs.
        if (handleRequired && (country != null && state != null && zone != null)) {
            // Case-insensitive substring test, so a country such as "Republic of Indonesia" also
            // matches.
            if (country!!.toLowerCase().contains("indonesia")) {
                // "Kepulauan Riau" and "Riau Islands" both become "Riau" before translation.
                state = state!!.replace("Kepulauan ", "")
                state = state!!.replace(" Islands", "")
                zone = zone!!.replace(" Regency", "")
                zone = zone!!.replace(" regency", "")
                zone = zone!!.replace("Kabupaten ", "")
                // Example: "Bandung City" loses " City" and becomes "Kota Bandung". The test is
                // case-sensitive.
                if (zone!!.contains("City")) {
                    zone = zone!!.replace(" City", "")
                    zone = "Kota $zone"
                }

                // State is translated before the zone so that a state written by translateZone
                // (Kutai Barat, Malinau) is not translated again.
                state = translateState(state!!)

                // Once the state is "DKI Jakarta", the zone is fixed and translateZone is skipped.
                if (state == "DKI Jakarta") zone = "Kota Jakarta" else zone = translateZone(zone!!)
            }
            // This check is separate from the Indonesia branch and replaces both parts outright.
            if (country!!.toLowerCase().contains("singapore")) {
                state = "Singapore"
                zone = "Singapore"
            }
            // Applies to any country once the state mentions Jakarta. For example, "West Jakarta"
            // first becomes "Jakarta Barat" in translateState and is then collapsed here.
            if (state!!.contains("Jakarta")) {
                state = "DKI Jakarta"
                zone = "Kota Jakarta"
            }

        }

        // Trimming removes the leading space left by the "North" rule, e.g. " Sulawesi Utara"
        // becomes "Sulawesi Utara". Null values stay null.
        state = state?.trim()
        zone = zone?.trim()
    }

    // Maps English or variant province names to their Indonesian spelling.
    fun translateState(state: String): String {
        // The first matching branch wins. "South East Sulawesi" is matched before the directional
        // contains checks, which would otherwise turn it into "South Sulawesi Timur"; the other
        // exact-name matches come after them.
        return when {
            state == "South East Sulawesi" -> "Sulawesi Tenggara"
            // Example: "East Java" becomes "Java Timur".
            state.contains("East") -> state.replace("East ", "") + " Timur"
            state.contains("South") -> state.replace("South ", "") + " Selatan"
            state.contains("West") -> state.replace("West ", "") + " Barat"
            // Only "North" is removed, not its trailing space, so the result starts with a space
            // until init trims it.
            state.contains("North") -> state.replace("North", "") + " Utara"
            state == "Daerah Khusus Ibukota Jakarta" -> "DKI Jakarta"
            state == "Special Capital Region of Jakarta" -> "DKI Jakarta"
            state == "Daerah Istimewa Yogyakarta" -> "Yogyakarta"


            // Exact-name branches are reached only when none of the four direction words appears
            // in the name.
            state == "Central Kalimantan" -> "Kalimantan Tengah"
            state == "East Kalimantan" -> "Kalimantan Timur"
            state == "Central Sulawesi" -> "Sulawesi Tengah"

            // The abbreviated and full spellings map to the same short form.
            state.equals("Nusa Tenggara Bar.") -> "NTB"
            state.equals("Nusa Tenggara Barat") -> "NTB"

            state.equals("Nusa Tenggara Tir.") -> "NTT"
            state.equals("Nusa Tenggara Timur") -> "NTT"

            state.equals("Papua Bar.") -> "Papua Barat"
            state.equals("Papua Barat") -> "Papua Barat"
            state.equals("West Papua") -> "Papua Barat"
            else -> state
        }

    }

    // Maps regency/city names to their expected spelling; some zones also correct the state.
    fun translateZone(zone: String): String {
        return when {
            // Zones use the same direction-word rules as states, checked before any exact name,
            // e.g. "South Lampung" becomes "Lampung Selatan".
            zone.contains("East") -> zone.replace("East ", "") + " Timur"
            zone.contains("South") -> zone.replace("South ", "") + " Selatan"
            zone.contains("West") -> zone.replace("West ", "") + " Barat"
            zone.contains("North") -> zone.replace("North", "") + " Utara"
            // Side effect: this sets the state property, replacing the translated state, and
            // returns the zone unchanged.
            zone.equals("Kutai Barat") -> {
                state = "Kalimantan Timur"
                zone
            }
            zone.equals("Nagan Raya") -> "Naganraya"

            zone.equals("Kota Banda Aceh") -> "Kota Bandaaceh"
            zone.equals("Bangli") -> "Banglio"
            zone.equals("MukoMuko") -> "Muko Muko"
            zone.equals("Rejang Lebong") -> "Rejanglebong"
            zone.equals("Bone Bolango") -> "BoneBolango"
            // Some branches swap in a different place name rather than a respelling.
            zone.equals("Telaga") -> "Gorontalo"
            zone.equals("Batang Hari") -> "BatangHari"
            zone.equals("Muaro Jambi") -> "MuaroJambi"
            zone.equals("Tasikmalaya") -> "Kota TasikMalaya"
            zone.equals("Kota Tasik Malaya") -> "Kota TasikMalaya"
            zone.equals("Banjarnegara") -> "Banjar Negara"
            zone.equals("Banyuwangi") -> "Banyu Wangi"
            zone.equals("Kubu Raya") -> "KubuRaya"
            zone.equals("Barito Kuala") -> "BaritoKuala"
            zone.equals("Kota Banjarmasin") -> "Kota Banjar Masin"
            zone.equals("Kotabaru") -> "Kota Baru"
            zone.equals("Kota Banjarbaru") -> "Kota Banjar Baru"
            zone.equals("Kotawaringin Timur") -> "Kota Waringin Timur"
            zone.equals("Kota Palangka Raya") -> "Kota Palangkaraya"
            zone.equals("Kotawaringin Barat") -> "Kota Waringin Barat"
            zone.equals("Kutai Kartanegara") -> "Kutai Karta Negara"
            zone.equals("Kota Balikpapan") -> "Kota Balik Papan"
            zone.equals("Tulangbawang") -> "Tulang Bawang"
            zone.equals("Tulangbawang Barat") -> "Tulang Bawang Barat"
            zone.equals("Way Kanan") -> "Waykanan"
            zone.equals("Sabu Raijua") -> "Saburaijua"
            zone.equals("Central Mamberamo") -> "Memberamo Tengah"
            zone.equals("Biak Numfor") -> "BiakNumfor"
            zone.equals("Boven Digoel") -> "BovenDigoel"
            zone.equals("Fakfak") -> "Fak Fak"
            zone.equals("Raja Ampat") -> "RajaAmpat"
            zone.equals("Kota Pekanbaru") -> "Kota Pekan Baru"
            zone.equals("Sidenreng Rappang") -> "SidenrengRappang"
            zone.equals("Tana Toraja") -> "TanaToraja"
            zone.equals("Kota Pare-Pare") -> "Kota Pare Pare"
            zone.equals("Kota Pare Pare") -> "Kota Pare Pare"
            zone.equals("Pangkajene Dan Kepulauan") -> "Pangkajene Kepulauan"
            zone.equals("Tojo Una-Una") -> "Tojounauna"
            zone.equals("Toli-Toli") -> "Tolitoli"
            zone.equals("Toli Toli") -> "Tolitoli"
            zone.equals("Kolaka Tim.") -> "Kolaka Timur"
            zone.equals("Kota Bau-Bau") -> "Kota Bau Bau"

            zone.equals("Bolaang Mongondow") -> "BolaangMongondow"
            zone.equals("Bolaang Mongondow Selatan") -> "BolaangMongondow Selatan"
            zone.equals("Bolaang Mongondow Timur") -> "BolaangMongondow Timur"
            zone.equals("Bolaang Mongondow Utara") -> "BolaangMongondow Utara"

            // Adds the "Kepulauan" prefix that the init block stripped from states but never from
            // zones.
            zone.equals("Siau Tagulandang Biaro") -> "Kepulauan Siau Tagulandang Biaro"
            zone.equals("Sijunjung") -> "Sawahlunto Sijunjung"

            zone.equals("Kota Sawah Lunto") -> "Kota Sawahlunto"
            zone.equals("Kota Bukittinggi") -> "Kota Bukit Tinggi"
            zone.equals("Lima Puluh Kota") -> "LimaPuluhKota"
            zone.equals("Banyu Asin") -> "BanyuAsin"
            zone.equals("Musi Rawas") -> "MusiRawas"
            zone.equals("Muara Enim") -> "MuaraEnim"
            zone.equals("Musi Banyuasin") -> "MusiBanyuasin"
            zone.equals("Kota Pagar Alam") -> "Kota PagarAlam"
            zone.equals("Deli Serdang") -> "DeliSerdang"
            zone.equals("Kota Gunungsitoli") -> "Kota Gunung sitoli"
            zone.equals("Kulon Progo") -> "Kulonprogo"

            // Like Kutai Barat, this writes the state property and keeps the zone as given.
            zone.equals("Malinau") -> {
                state = "Kalimantan Utara"
                zone
            }
            else -> zone
        }

    }
}
