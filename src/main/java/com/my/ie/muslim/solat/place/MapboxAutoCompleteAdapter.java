/*
 * Backs a filtering dropdown of place suggestions. The Filter's performFiltering runs on a worker
 * thread and calls search, which makes a blocking geocoding request and turns each result feature
 * into a PlaceItem. publishResults then swaps in the new list on the UI thread and notifies
 * observers. getView and getItem expose only each suggestion's name, and getSuggestionAt gives the
 * caller the full PlaceItem for a picked row.
 */
package com.my.ie.muslim.solat.place;

import android.content.Context;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import app.common.AppConfig;

import com.mapbox.api.geocoding.v5.MapboxGeocoding;
import com.mapbox.api.geocoding.v5.models.CarmenContext;
import com.mapbox.api.geocoding.v5.models.CarmenFeature;
import com.mapbox.api.geocoding.v5.models.GeocodingResponse;
import com.mapbox.geojson.Point;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Place suggestions for the place input: the typed text is sent to the geocoding service (at
 * AppConfig.baseUrl) and each found place becomes a PlaceItem with its state, zone, country and
 * coordinates.
 */
public class MapboxAutoCompleteAdapter extends BaseAdapter implements Filterable {
    private static final String ACCESS_TOKEN = "pk.app";
    private final Context context;
    private final int itemLayout;
    /**
     * Never changed in place; publishResults replaces the whole list, and getCount, getItem and
     * getView read it on the UI thread.
     */
    private List<PlaceItem> suggestions = new ArrayList<>();

    public MapboxAutoCompleteAdapter(Context context, int itemLayout) {
        this.context = context;
        this.itemLayout = itemLayout;
    }

    /**
     * Returns null instead of throwing for a position outside the list, e.g. -1 or an index left
     * over after the list shrank.
     */
    public PlaceItem getSuggestionAt(int position) {
        return position >= 0 && position < suggestions.size() ? suggestions.get(position) : null;
    }

    @Override
    public int getCount() {
        return suggestions.size();
    }

    @Override
    public Object getItem(int position) {
        // The anonymous Filter does not override convertResultToString, so the default uses this
        // object's toString, and the name is the text a picked row puts into the field.
        return suggestions.get(position).getName();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses convertView when one is given. The cast below requires itemLayout's root view to
        // be a TextView.
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(itemLayout, parent, false);
        ((TextView) view).setText(suggestions.get(position).getName());
        return view;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // Null, empty or whitespace-only input skips the network call and gives an empty
                // list; otherwise the trimmed text is the query, e.g. "  Paris " is sent as
                // "Paris".
                List<PlaceItem> found = constraint == null || constraint.toString().trim().isEmpty()
                        ? new ArrayList<PlaceItem>() : search(constraint.toString().trim());
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread. A missing result falls back to an empty list, so getCount
                // never sees null.
                suggestions = results != null && results.values != null
                        ? (List<PlaceItem>) results.values : new ArrayList<PlaceItem>();
                // An empty list reports the data as invalid; a non-empty one only asks observers
                // to rebind the new rows.
                if (suggestions.isEmpty()) {
                    notifyDataSetInvalidated();
                } else {
                    notifyDataSetChanged();
                }
            }
        };
    }

    /** Runs on the filter's worker thread. A failed request gives no suggestions. */
    private List<PlaceItem> search(String query) {
        List<PlaceItem> places = new ArrayList<>();
        try {
            MapboxGeocoding geocoding = MapboxGeocoding.builder()
                    .baseUrl(AppConfig.baseUrl)
                    .accessToken(ACCESS_TOKEN)
                    .query(query)
                    .autocomplete(true)
                    .build();
            // executeCall blocks until the reply arrives, which is why search must stay on the
            // filter's worker thread.
            Response<GeocodingResponse> response = geocoding.executeCall();
            GeocodingResponse body = response.body();
            // A non-successful reply, a missing body or a missing feature list all return the
            // empty list.
            if (!response.isSuccessful() || body == null || body.features() == null) {
                return places;
            }
            for (CarmenFeature feature : body.features()) {
                Point center = feature.center();
                // A feature without a center point is skipped, because a PlaceItem needs
                // coordinates.
                if (center == null) {
                    continue;
                }
                String state = "";
                String country = "";
                if (feature.context() != null) {
                    // Context entries are scanned in order, and the entry type is taken from its
                    // id prefix. A later region or country entry overwrites an earlier one; a
                    // place with neither keeps empty strings.
                    for (CarmenContext part : feature.context()) {
                        String id = part.id() == null ? "" : part.id();
                        String text = part.text() == null ? "" : part.text();
                        if (id.startsWith("region.")) {
                            state = text;
                        } else if (id.startsWith("country.")) {
                            country = text;
                        }
                    }
                }
                // The provider string only labels the Location; only latitude and longitude are
                // set on it.
                Location location = new Location("mapbox");
                location.setLatitude(center.latitude());
                location.setLongitude(center.longitude());
                // placeName becomes the shown name and text becomes the zone. A missing placeName
                // falls back to text.
                String name = feature.placeName() != null ? feature.placeName() : feature.text();
                places.add(new PlaceItem(name, state, feature.text() == null ? "" : feature.text(), country, location));
            }
        } catch (Exception e) {
            // Any failure, whether network or parsing, is only printed, and the places collected
            // before it are still returned.
            e.printStackTrace();
        }
        return places;
    }
}
