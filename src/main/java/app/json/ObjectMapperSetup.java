/*
 * Builds one Jackson ObjectMapper, exposed as mapperConfig, that reads and writes JSON only
 * through explicitly annotated members. Unknown JSON properties are skipped, nulls are left out of
 * output, and unknown enum names fall back to a default constant.
 */
package app.json;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.introspect.JacksonAnnotationIntrospector;

public class ObjectMapperSetup {
  public final ObjectMapper mapperConfig;

  public ObjectMapperSetup() {
    mapperConfig = new ObjectMapper();

    // An enum name that is not recognised maps to the constant annotated with
    // @JsonEnumDefaultValue.
    mapperConfig.enable(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE);

    JacksonAnnotationIntrospector introspector = new JacksonAnnotationIntrospector();
    mapperConfig.setAnnotationIntrospector(introspector);

    // Ignore unknown properties
    mapperConfig.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    // Turn off auto-detection of properties and creators
    mapperConfig.configure(MapperFeature.AUTO_DETECT_CREATORS, false);
    // With auto-detection off, a field or accessor is mapped only when it carries an annotation
    // such as @JsonProperty, so unannotated members of model classes are ignored in both
    // directions.
    mapperConfig.configure(MapperFeature.AUTO_DETECT_FIELDS, false);
    mapperConfig.configure(MapperFeature.AUTO_DETECT_GETTERS, false);
    mapperConfig.configure(MapperFeature.AUTO_DETECT_IS_GETTERS, false);
    mapperConfig.configure(MapperFeature.AUTO_DETECT_SETTERS, false);

    mapperConfig.configure(MapperFeature.USE_GETTERS_AS_SETTERS, false);

    // Do not fail on empty beans
    mapperConfig.configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);

    // Null properties, and null contents through the second argument, are omitted from written
    // JSON.
    mapperConfig.setDefaultPropertyInclusion(JsonInclude.Value.construct(JsonInclude.Include.NON_NULL, JsonInclude.Include.NON_NULL));

    mapperConfig.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.NONE);
    mapperConfig.setVisibility(PropertyAccessor.GETTER, JsonAutoDetect.Visibility.NONE);
    mapperConfig.setVisibility(PropertyAccessor.IS_GETTER, JsonAutoDetect.Visibility.NONE);
  }
}
