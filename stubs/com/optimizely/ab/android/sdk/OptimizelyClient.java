/*
 * Stand-in for the Optimizely Android SDK, which the registry doesn't serve: answers flag and
 * experiment questions from its datafile. A flag is on when the datafile lists it enabled; every
 * other flag is off, every variable unset and no user is bucketed; a variation forced for a user is
 * kept and returned for that user.
 */
package com.optimizely.ab.android.sdk;

import com.optimizely.ab.config.Variation;
import com.optimizely.ab.optimizelyconfig.OptimizelyConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class OptimizelyClient {

    private final Map<String, Variation> forcedVariations = new HashMap<>();
    private final OptimizelyConfig optimizelyConfig = new OptimizelyConfig(new HashMap<>());

    private final Set<String> enabledFlags = new HashSet<>();

    OptimizelyClient(String datafile) {
        if (datafile == null) {
            return;
        }
        try {
            JSONArray flags = new JSONObject(datafile).optJSONArray("featureFlags");
            for (int i = 0; flags != null && i < flags.length(); i++) {
                JSONObject flag = flags.getJSONObject(i);
                if (flag.optBoolean("enabled")) {
                    enabledFlags.add(flag.getString("key"));
                }
            }
        } catch (JSONException e) {
            enabledFlags.clear();
        }
    }

    public Boolean isFeatureEnabled(String featureKey, String userId) {
        return enabledFlags.contains(featureKey);
    }

    public Boolean isFeatureEnabled(String featureKey, String userId, Map<String, ?> attributes) {
        return enabledFlags.contains(featureKey);
    }

    public Boolean getFeatureVariableBoolean(String featureKey, String variableKey, String userId) {
        return null;
    }

    public Boolean getFeatureVariableBoolean(String featureKey, String variableKey, String userId,
                                             Map<String, ?> attributes) {
        return null;
    }

    public Double getFeatureVariableDouble(String featureKey, String variableKey, String userId) {
        return null;
    }

    public Double getFeatureVariableDouble(String featureKey, String variableKey, String userId,
                                           Map<String, ?> attributes) {
        return null;
    }

    public Integer getFeatureVariableInteger(String featureKey, String variableKey, String userId) {
        return null;
    }

    public Integer getFeatureVariableInteger(String featureKey, String variableKey, String userId,
                                             Map<String, ?> attributes) {
        return null;
    }

    public String getFeatureVariableString(String featureKey, String variableKey, String userId) {
        return null;
    }

    public String getFeatureVariableString(String featureKey, String variableKey, String userId,
                                           Map<String, ?> attributes) {
        return null;
    }

    public Object getFeatureVariableJSON(String featureKey, String variableKey, String userId) {
        return null;
    }

    public Object getFeatureVariableJSON(String featureKey, String variableKey, String userId,
                                         Map<String, ?> attributes) {
        return null;
    }

    public Variation activate(String experimentKey, String userId) {
        return getVariation(experimentKey, userId);
    }

    public Variation activate(String experimentKey, String userId, Map<String, ?> attributes) {
        return getVariation(experimentKey, userId);
    }

    public synchronized Variation getVariation(String experimentKey, String userId) {
        return forcedVariations.get(experimentKey + "\n" + userId);
    }

    public Variation getVariation(String experimentKey, String userId, Map<String, ?> attributes) {
        return getVariation(experimentKey, userId);
    }

    public synchronized boolean setForcedVariation(String experimentKey, String userId, String variationKey) {
        String key = experimentKey + "\n" + userId;
        if (variationKey == null) {
            forcedVariations.remove(key);
        } else {
            forcedVariations.put(key, new Variation(variationKey, variationKey));
        }
        return true;
    }

    public OptimizelyConfig getOptimizelyConfig() {
        return optimizelyConfig;
    }
}
