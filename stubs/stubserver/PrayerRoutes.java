// Part of the stand-in API server (see StubServer): prayer times and place search from the gazetteer data/places.json.
package stubserver;

import com.batoulapps.adhan.CalculationMethod;
import com.batoulapps.adhan.CalculationParameters;
import com.batoulapps.adhan.Coordinates;
import com.batoulapps.adhan.HighLatitudeRule;
import com.batoulapps.adhan.Madhab;
import com.batoulapps.adhan.PrayerTimes;
import com.batoulapps.adhan.data.DateComponents;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.Locale;

/**
 * A gazetteer place has: name (the place's name as the geocoder gives it), region (the geocoder's region name when
 * it differs from state), zone and state (the server's keys, which the app's SimpleAddress makes of the geocoder's
 * names), country, code (ISO country code), lat, lon, tz (time zone), method (adhan CalculationMethod) and sunrise
 * (the key of the sunrise time, "syuruk" when absent).
 */
final class PrayerRoutes {

    /** A position farther than this from every gazetteer place resolves to no place. */
    private static final double MAX_KM = 500;
    /** Days answered from the posted date on: the app shows one page per stored day. */
    private static final int DAYS = 7;
    private static final String GEOCODING = "geocoding/v5/mapbox.places/";

    private PrayerRoutes() {
    }

    static void register(StubServer server) {
        server.route("solat/info", PrayerRoutes::solatInfo);
        server.route(GEOCODING + "*", PrayerRoutes::geocode);
    }

    /**
     * The times for the posted coordinate (or, without one, for the place named by locName) from the posted date on,
     * with the address of the nearest place. No resolvable place gives an empty list.
     */
    private static String solatInfo(StubServer server, StubServer.Request request) throws IOException {
        JsonObject body = request.json();
        JsonObject place = null;
        double lat = 0;
        double lon = 0;
        if (body.has("coordinate")) {
            JsonObject coordinate = body.getAsJsonObject("coordinate");
            lat = Double.parseDouble(coordinate.get("lat").getAsString());
            lon = Double.parseDouble(coordinate.get("long").getAsString());
            place = nearest(lat, lon);
        } else if (body.has("locName")) {
            place = named(body.getAsJsonObject("locName"));
            if (place != null) {
                lat = place.get("lat").getAsDouble();
                lon = place.get("lon").getAsDouble();
            }
        }
        JsonObject answer = new JsonObject();
        JsonArray days = new JsonArray();
        if (place != null) {
            answer.addProperty("location", text(place, "zone") + ", " + text(place, "state"));
            JsonObject address = new JsonObject();
            address.addProperty("country", text(place, "country"));
            address.addProperty("state", text(place, "state"));
            address.addProperty("zone", text(place, "zone"));
            answer.add("address", address);
            ZoneId zone = ZoneId.of(text(place, "tz"));
            LocalDate first = body.has("date")
                    ? LocalDate.parse(body.get("date").getAsString(), DateTimeFormatter.BASIC_ISO_DATE)
                    : LocalDate.now(zone);
            CalculationParameters parameters = CalculationMethod.valueOf(text(place, "method")).getParameters();
            parameters.madhab = Madhab.SHAFI;
            // Where dawn or dusk twilight never ends (summer in the north), a seventh of the night bounds them.
            parameters.highLatitudeRule = HighLatitudeRule.SEVENTH_OF_THE_NIGHT;
            String sunrise = place.has("sunrise") ? text(place, "sunrise") : "syuruk";
            DateTimeFormatter hhmm = DateTimeFormatter.ofPattern("HH:mm").withZone(zone);
            for (int i = 0; i < DAYS; i++) {
                LocalDate date = first.plusDays(i);
                PrayerTimes times = new PrayerTimes(new Coordinates(lat, lon),
                        new DateComponents(date.getYear(), date.getMonthValue(), date.getDayOfMonth()), parameters);
                JsonObject day = new JsonObject();
                day.addProperty("solatDate", date.format(DateTimeFormatter.BASIC_ISO_DATE));
                day.addProperty("imsak", format(hhmm, times.fajr, -10));
                day.addProperty("subuh", format(hhmm, times.fajr, 0));
                day.addProperty(sunrise, format(hhmm, times.sunrise, 0));
                day.addProperty("duha", format(hhmm, times.sunrise, 20));
                day.addProperty("zohor", format(hhmm, times.dhuhr, 0));
                day.addProperty("asar", format(hhmm, times.asr, 0));
                day.addProperty("maghrib", format(hhmm, times.maghrib, 0));
                day.addProperty("isyak", format(hhmm, times.isha, 0));
                days.add(day);
            }
        }
        answer.addProperty("status", place == null ? 0 : 1);
        answer.add("solatTimesList", days);
        return answer.toString();
    }

    /** "HH:mm" of time plus minutes; null (a JSON null, which the app drops) where adhan found no time. */
    private static String format(DateTimeFormatter hhmm, Date time, int minutes) {
        return time == null ? null : hhmm.format(time.toInstant().plusSeconds(minutes * 60L));
    }

    /** The place nearest to lat/lon, or null when none is within MAX_KM. */
    private static JsonObject nearest(double lat, double lon) throws IOException {
        JsonObject best = null;
        double bestKm = MAX_KM;
        for (JsonElement element : Routes.data("places.json").getAsJsonArray()) {
            JsonObject place = element.getAsJsonObject();
            double km = distanceKm(lat, lon, place.get("lat").getAsDouble(), place.get("lon").getAsDouble());
            if (km <= bestKm) {
                best = place;
                bestKm = km;
            }
        }
        return best;
    }

    /** The place whose zone (or, when locName has no zone, whose state) is the posted one, ignoring case. */
    private static JsonObject named(JsonObject locName) throws IOException {
        String key = locName.has("zone") ? "zone" : "state";
        if (!locName.has(key)) {
            return null;
        }
        String name = locName.get(key).getAsString();
        for (JsonElement element : Routes.data("places.json").getAsJsonArray()) {
            if (text(element.getAsJsonObject(), key).equalsIgnoreCase(name)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /**
     * The geocoder (GET geocoding/v5/mapbox.places/QUERY.json): a GeoJSON FeatureCollection of the places whose name
     * or zone starts with the query, ignoring case.
     */
    private static String geocode(StubServer server, StubServer.Request request) throws IOException {
        // Only a name or zone prefix in the local gazetteer is matched, and nothing but the path
        // is read, unlike Mapbox, which searches its whole index with fuzzy matching, ranks
        // results and honours parameters such as country or proximity.
        String query = request.path.substring(GEOCODING.length()).replaceFirst("\\.json$", "").trim();
        String lower = query.toLowerCase(Locale.ROOT);
        JsonArray features = new JsonArray();
        // Feature ids are the place's position in places.json, so reordering that file changes
        // them; Mapbox gives each feature its own id.
        int id = 0;
        for (JsonElement element : Routes.data("places.json").getAsJsonArray()) {
            JsonObject place = element.getAsJsonObject();
            id++;
            if (lower.isEmpty() || !(text(place, "name").toLowerCase(Locale.ROOT).startsWith(lower)
                    || text(place, "zone").toLowerCase(Locale.ROOT).startsWith(lower))) {
                continue;
            }
            String region = place.has("region") ? text(place, "region") : text(place, "state");
            JsonArray point = new JsonArray();
            point.add(place.get("lon").getAsDouble());
            point.add(place.get("lat").getAsDouble());
            JsonObject geometry = new JsonObject();
            geometry.addProperty("type", "Point");
            geometry.add("coordinates", point);
            JsonObject regionContext = new JsonObject();
            regionContext.addProperty("id", "region." + id);
            regionContext.addProperty("text", region);
            JsonObject countryContext = new JsonObject();
            countryContext.addProperty("id", "country." + id);
            countryContext.addProperty("text", text(place, "country"));
            countryContext.addProperty("short_code", text(place, "code"));
            JsonArray context = new JsonArray();
            context.add(regionContext);
            context.add(countryContext);
            JsonArray placeType = new JsonArray();
            placeType.add("place");
            JsonObject feature = new JsonObject();
            feature.addProperty("id", "place." + id);
            feature.addProperty("type", "Feature");
            feature.add("place_type", placeType);
            // Every feature scores 1 here, whereas Mapbox scores each between 0 and 1 by how well
            // it matches the query.
            feature.addProperty("relevance", 1);
            feature.add("properties", new JsonObject());
            feature.addProperty("text", text(place, "name"));
            feature.addProperty("place_name", text(place, "name") + ", " + region + ", " + text(place, "country"));
            feature.add("center", point);
            feature.add("geometry", geometry);
            feature.add("context", context);
            features.add(feature);
        }
        JsonArray words = new JsonArray();
        for (String word : lower.split("\\s+")) {
            if (!word.isEmpty()) {
                words.add(word);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("type", "FeatureCollection");
        answer.add("query", words);
        answer.add("features", features);
        answer.addProperty("attribution", "Place names from the stand-in server's gazetteer.");
        return answer.toString();
    }

    private static String text(JsonObject place, String name) {
        return place.get(name).getAsString();
    }
}
