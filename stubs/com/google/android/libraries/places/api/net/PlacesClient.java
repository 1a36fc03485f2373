/*
 * Stand-in for the Google Places SDK, which the registry doesn't serve: the autocomplete look-up.
 * Google's servers can't be had, so it asks the Places autocomplete web service of the host that
 * the "velmedex.backend" setting names (the stand-in backend), off the main thread; the task
 * fails when there is no such setting or the host doesn't answer.
 */
package com.google.android.libraries.places.api.net;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class PlacesClient {

    private static final Executor WORKER = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "places-stand-in");
        thread.setDaemon(true);
        return thread;
    });

    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(
            FindAutocompletePredictionsRequest request) {
        // A failed task carries the raw exception thrown by lookUp, such as an IOException or a
        // JSON parsing error, not the ApiException with a status code that the real Places client
        // reports.
        return Tasks.call(WORKER, () -> lookUp(request));
    }

    private static FindAutocompletePredictionsResponse lookUp(FindAutocompletePredictionsRequest request) throws Exception {
        String host = System.getProperty("velmedex.backend");
        if (host == null) {
            throw new IOException("Places can't be reached");
        }
        StringBuilder url = new StringBuilder(host).append("maps/api/place/autocomplete/json?input=")
                .append(URLEncoder.encode(String.valueOf(request.getQuery()), "UTF-8"));
        if (request.getSessionToken() != null) {
            url.append("&sessiontoken=").append(request.getSessionToken());
        }
        List<String> countries = new ArrayList<>();
        for (String country : request.getCountries()) {
            countries.add("country:" + country.toLowerCase());
        }
        if (!countries.isEmpty()) {
            url.append("&components=").append(URLEncoder.encode(String.join("|", countries), "UTF-8"));
        }
        String types = request.getTypeFilter() != null ? request.getTypeFilter().name().toLowerCase()
                : request.getTypesFilter().isEmpty() ? null : String.join("|", request.getTypesFilter());
        if (types != null) {
            url.append("&types=").append(URLEncoder.encode(types, "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        JSONArray found;
        try (InputStream in = connection.getInputStream()) {
            found = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).optJSONArray("predictions");
        } finally {
            connection.disconnect();
        }
        List<AutocompletePrediction> predictions = new ArrayList<>();
        for (int i = 0; found != null && i < found.length(); i++) {
            JSONObject prediction = found.getJSONObject(i);
            JSONArray matched = prediction.optJSONArray("matched_substrings");
            int[][] ranges = new int[matched == null ? 0 : matched.length()][];
            for (int j = 0; j < ranges.length; j++) {
                int offset = matched.getJSONObject(j).getInt("offset");
                ranges[j] = new int[] {offset, offset + matched.getJSONObject(j).getInt("length")};
            }
            predictions.add(new AutocompletePrediction(prediction.getString("place_id"), prediction.getString("description"), ranges));
        }
        return new FindAutocompletePredictionsResponse(predictions);
    }
}
