/*
 * Stand-in for the Optimizely Android SDK, which the registry doesn't serve: answers flag and
 * experiment questions from its datafile. A flag is on when the datafile lists it enabled; every
 * other flag is off. A string or boolean variable has the value the datafile gives its flag; an enabled flag's
 * JSON variables hold what the datafile gives them; any other variable is unset, and no user is
 * bucketed; a variation forced for a user is
 * kept and returned for that user. As in the SDK, only a variation of an experiment the datafile
 * holds can be forced, and the config lists the datafile's experiments by key.
 */
package com.optimizely.ab.android.sdk;

import com.optimizely.ab.config.Variation;
import com.optimizely.ab.optimizelyconfig.OptimizelyConfig;
import com.optimizely.ab.optimizelyconfig.OptimizelyExperiment;
import com.optimizely.ab.optimizelyconfig.OptimizelyVariation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Answers flag, variable and experiment calls from the datafile parsed in the constructor,
 * bucketing no user and sending no event, unlike the Optimizely SDK.
 */
public class OptimizelyClient {

    private final Map<String, Variation> forcedVariations = new HashMap<>();
    private final Map<String, OptimizelyExperiment> experiments = new LinkedHashMap<>();
    private final OptimizelyConfig optimizelyConfig = new OptimizelyConfig(experiments);

    private final Set<String> enabledFlags = new HashSet<>();
    private final Map<String, String> jsonVariables = new HashMap<>();
    private final Map<String, String> stringVariables = new HashMap<>();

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
                JSONArray variables = flag.optJSONArray("variables");
                for (int j = 0; variables != null && j < variables.length(); j++) {
                    JSONObject variable = variables.getJSONObject(j);
                    if ("string".equals(variable.optString("type")) || "boolean".equals(variable.optString("type"))) {
                        stringVariables.put(flag.getString("key") + "\n" + variable.getString("key"),
                                variable.getString("defaultValue"));
                    } else if ("json".equals(variable.optString("type"))) {
                        jsonVariables.put(flag.getString("key") + "/" + variable.getString("key"),
                                variable.getString("defaultValue"));
                    }
                }
            }
            JSONArray datafileExperiments = new JSONObject(datafile).optJSONArray("experiments");
            for (int i = 0; datafileExperiments != null && i < datafileExperiments.length(); i++) {
                JSONObject experiment = datafileExperiments.getJSONObject(i);
                Map<String, OptimizelyVariation> variations = new LinkedHashMap<>();
                JSONArray datafileVariations = experiment.getJSONArray("variations");
                for (int j = 0; j < datafileVariations.length(); j++) {
                    JSONObject variation = datafileVariations.getJSONObject(j);
                    variations.put(variation.getString("key"), new OptimizelyVariation(variation.getString("id"),
                            variation.getString("key"), variation.optBoolean("featureEnabled"), new HashMap<>()));
                }
                experiments.put(experiment.getString("key"),
                        new OptimizelyExperiment(experiment.getString("id"), experiment.getString("key"), variations));
            }
        } catch (JSONException e) {
            enabledFlags.clear();
            jsonVariables.clear();
            stringVariables.clear();
            experiments.clear();
        }
    }

    /**
     * Ignores the user and attributes: a flag is on only when the datafile marks it enabled, where
     * the SDK decides per user through rollouts.
     */
    public Boolean isFeatureEnabled(String featureKey, String userId) {
        return enabledFlags.contains(featureKey);
    }

    public Boolean isFeatureEnabled(String featureKey, String userId, Map<String, ?> attributes) {
        return enabledFlags.contains(featureKey);
    }

    public Boolean getFeatureVariableBoolean(String featureKey, String variableKey, String userId) {
        String value = stringVariables.get(featureKey + "\n" + variableKey);
        return value == null ? null : Boolean.valueOf(value);
    }

    public Boolean getFeatureVariableBoolean(String featureKey, String variableKey, String userId,
                                             Map<String, ?> attributes) {
        return getFeatureVariableBoolean(featureKey, variableKey, userId);
    }

    /**
     * Searches only string and boolean variables, so a variable typed double gives null here,
     * unlike the SDK.
     */
    public Double getFeatureVariableDouble(String featureKey, String variableKey, String userId) {
        String value = stringVariables.get(featureKey + "\n" + variableKey);
        try {
            return value == null ? null : Double.valueOf(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public Double getFeatureVariableDouble(String featureKey, String variableKey, String userId,
                                           Map<String, ?> attributes) {
        return getFeatureVariableDouble(featureKey, variableKey, userId);
    }

    /**
     * Always null in this stub, where the SDK returns the integer variable's value.
     */
    public Integer getFeatureVariableInteger(String featureKey, String variableKey, String userId) {
        return null;
    }

    public Integer getFeatureVariableInteger(String featureKey, String variableKey, String userId,
                                             Map<String, ?> attributes) {
        return null;
    }

    public String getFeatureVariableString(String featureKey, String variableKey, String userId) {
        return stringVariables.get(featureKey + "\n" + variableKey);
    }

    public String getFeatureVariableString(String featureKey, String variableKey, String userId,
                                           Map<String, ?> attributes) {
        return stringVariables.get(featureKey + "\n" + variableKey);
    }

    /**
     * Gives the raw JSON string, or null when the flag is off, where the SDK returns an
     * OptimizelyJSON.
     */
    public Object getFeatureVariableJSON(String featureKey, String variableKey, String userId) {
        return enabledFlags.contains(featureKey) ? jsonVariables.get(featureKey + "/" + variableKey) : null;
    }

    public Object getFeatureVariableJSON(String featureKey, String variableKey, String userId,
                                         Map<String, ?> attributes) {
        return getFeatureVariableJSON(featureKey, variableKey, userId);
    }

    /**
     * Sends no impression event, unlike the SDK.
     */
    public Variation activate(String experimentKey, String userId) {
        return getVariation(experimentKey, userId);
    }

    public Variation activate(String experimentKey, String userId, Map<String, ?> attributes) {
        return getVariation(experimentKey, userId);
    }

    /**
     * Returns only a variation set through setForcedVariation and null for every other user, where
     * the SDK buckets users.
     */
    public synchronized Variation getVariation(String experimentKey, String userId) {
        return forcedVariations.get(experimentKey + "\n" + userId);
    }

    public Variation getVariation(String experimentKey, String userId, Map<String, ?> attributes) {
        return getVariation(experimentKey, userId);
    }

    public synchronized boolean setForcedVariation(String experimentKey, String userId, String variationKey) {
        String key = experimentKey + "\n" + userId;
        OptimizelyExperiment experiment = experiments.get(experimentKey);
        if (experiment == null) {
            return false;
        }
        if (variationKey == null) {
            forcedVariations.remove(key);
            return true;
        }
        OptimizelyVariation variation = experiment.getVariationsMap().get(variationKey);
        if (variation == null) {
            return false;
        }
        forcedVariations.put(key, new Variation(variation.getId(), variation.getKey()));
        return true;
    }

    public OptimizelyConfig getOptimizelyConfig() {
        return optimizelyConfig;
    }
}
