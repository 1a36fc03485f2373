/*
 * Turns any value into its JSON text with Jackson, so a field that uses it is written as a string.
 */
package com.jalnera.androidsdk.internal.util;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.util.StdConverter;

public class ObjectToRawJsonStringConverter extends StdConverter<Object, String> {

    private final ObjectMapper objectMapper = new ObjectMapper();

    @Override
    public String convert(Object value) {
        try {
            return objectMapper.writeValueAsString(value);
        } catch (JsonProcessingException e) {
            timber.log.Timber.e(e, "Failed to convert object to JSON string");
            // convert cannot declare the checked exception, so it is logged and rethrown
            // unchecked, which aborts the enclosing serialization.
            throw new RuntimeException(e);
        }
    }
}
