/*
 * Chooses one JSON object from an array by its integer weight field, and falls back to a uniform
 * pick when all the weights sum to zero.
 */
package dev.brasarel.lhmobdifficultyincrease.tool;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Random;

public class WeightedRandom {

    public static JsonObject pickRandom(JsonArray jsonArray) {
        if (jsonArray == null || jsonArray.isEmpty()) {
            return null;
        }

        final int jsonArraySize = jsonArray.size();
        if (jsonArraySize == 0) {
            return null;
        }

        // A single entry is returned without its weight being read.
        if (jsonArraySize > 1) {
            int totalWeight = getTotalWeight(jsonArray);
            if (totalWeight == 0) {
                return pickUniform(jsonArray);
            }

            // Walks a running sum of weights until it exceeds the roll. Example: weights 3, 0, 7
            // sum to 10; rolls 0..2 pick the first entry and 3..9 the third, so the zero-weight
            // entry is never picked. An entry without a weight counts as 0.
            final int randomNumber = LHTool.randomNumber(totalWeight);
            int cumulativeWeight = 0;
            JsonObject jsonObject;
            for (JsonElement jsonElement : jsonArray) {
                jsonObject = jsonElement.getAsJsonObject();
                if (jsonObject.get("weight") != null) {
                    cumulativeWeight += jsonObject.get("weight").getAsInt();
                }

                if (randomNumber < cumulativeWeight) {
                    return jsonObject;
                }
            }
        } else {
            return jsonArray.get(jsonArraySize - 1).getAsJsonObject();
        }

        return null;
    }

    private static JsonObject pickUniform(JsonArray jsonArray) {
        if (jsonArray == null || jsonArray.isEmpty()) {
            return null;
        }

        // One entry gives index 0; otherwise the index is uniform in 0..size-1.
        int index = jsonArray.size();
        if (index > 1) {
            index = new Random().nextInt(index);
        } else {
            index = index - 1;
        }

        return jsonArray.get(index).getAsJsonObject();
    }

    /**
     * Missing weight fields add nothing to the total.
     */
    private static int getTotalWeight(JsonArray jsonArray) {
        int totalWeight = 0;
        JsonObject jsonObject;
        for (JsonElement jsonElement : jsonArray) {
            jsonObject = jsonElement.getAsJsonObject();
            if (jsonObject.get("weight") != null) {
                totalWeight += jsonObject.get("weight").getAsInt();
            }
        }

        return totalWeight;
    }

}
