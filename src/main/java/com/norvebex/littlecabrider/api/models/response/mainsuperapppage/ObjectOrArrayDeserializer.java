/*
 * Gson deserializer that accepts a SuperAppResponse sent either as a single object or wrapped in
 * an array. An array yields its first element, an empty array yields an empty SuperAppResponse,
 * and any other JSON type throws JsonParseException.
 */
package com.norvebex.littlecabrider.api.models.response.mainsuperapppage;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.Iterator;

public class ObjectOrArrayDeserializer implements JsonDeserializer<SuperAppResponse> {
    private static final Gson PLAIN_GSON = new Gson();

    @Override
    public SuperAppResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        SuperAppResponse superAppResponse = new SuperAppResponse();

        if (json.isJsonArray()) {
            Iterator<JsonElement> it = json.getAsJsonArray().iterator();
            if (it.hasNext()) {
                JsonElement jsonElement = it.next();
                // PLAIN_GSON has no custom adapters, so parsing the element cannot re-enter this
                // deserializer. Any later array elements are ignored.
                return PLAIN_GSON.fromJson(jsonElement, SuperAppResponse.class);
            }
            return superAppResponse;
        } else if (json.isJsonObject()) {
            return PLAIN_GSON.fromJson(json, SuperAppResponse.class);
        } else {
            throw new JsonParseException("Unexpected JSON type: " + json.getClass().getSimpleName());
        }
    }
}
