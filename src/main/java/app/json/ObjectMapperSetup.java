package app.json;

import f.f.a.a.p0;
import f.f.a.c.f_2;
import f.f.a.c.g0.x;
import f.f.a.c.h;
import f.f.a.c.p;
import f.f.a.c.r;
import f.f.a.c.y;
import f.f.a.c.z;

public class ObjectMapperSetup {
  public final r mapperConfig;

  public ObjectMapperSetup() {
    mapperConfig = new r(null, null, null);

    // Unknown enum values are read as the enum's default value instead of failing.
    mapperConfig.i = mapperConfig.i.D(h.READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE);

    x introspector = new x();
    mapperConfig.f_4 = (y) mapperConfig.f_4.v(introspector);
    mapperConfig.i = (f_2) mapperConfig.i.v(introspector);

    // Ignore unknown properties
    f_2 deserializationConfig = mapperConfig.i;
    int deserializationFeatures = deserializationConfig.x;
    // Clears only the FAIL_ON_UNKNOWN_PROPERTIES bit from the deserialization feature mask. A new
    // config is built only when the mask actually changes; otherwise the existing one is kept.
    int withoutUnknownCheck = deserializationFeatures & ~h.FAIL_ON_UNKNOWN_PROPERTIES.b;
    mapperConfig.i = withoutUnknownCheck != deserializationFeatures
        ? new f_2(deserializationConfig, deserializationConfig.a_4, withoutUnknownCheck, deserializationConfig.y, deserializationConfig.z, deserializationConfig.A, deserializationConfig.B)
        : deserializationConfig;

    // Turn off auto-detection of properties and creators
    mapperConfig.f(p.AUTO_DETECT_CREATORS, false);
    mapperConfig.f(p.AUTO_DETECT_FIELDS, false);
    mapperConfig.f(p.AUTO_DETECT_GETTERS, false);
    mapperConfig.f(p.AUTO_DETECT_IS_GETTERS, false);
    mapperConfig.f(p.AUTO_DETECT_SETTERS, false);

    mapperConfig.f(p.USE_GETTERS_AS_SETTERS, false);

    // Do not fail on empty beans
    y serializationConfig = mapperConfig.f_4;
    int serializationFeatures = serializationConfig.m;
    // Clears only the FAIL_ON_EMPTY_BEANS bit, so objects with no visible properties serialize
    // instead of throwing. As above, the config is replaced only when the mask changed.
    int withoutEmptyBeanCheck = serializationFeatures & ~z.FAIL_ON_EMPTY_BEANS.b;
    mapperConfig.f_4 = withoutEmptyBeanCheck != serializationFeatures
        ? new y(serializationConfig, serializationConfig.a_4, withoutEmptyBeanCheck, serializationConfig.n, serializationConfig.o, serializationConfig.x, serializationConfig.y)
        : serializationConfig;

    mapperConfig.d.a_4 = f.f.a.a.r.b.a(f.f.a.a.r.a.NON_NULL, f.f.a.a.r.a.NON_NULL);

    // Field, getter and is-getter visibility are set to NONE, matching the auto-detection switches
    // above.
    mapperConfig.i(p0.FIELD, f.f.a.a.f_2.a.NONE);
    mapperConfig.i(p0.GETTER, f.f.a.a.f_2.a.NONE);
    mapperConfig.i(p0.IS_GETTER, f.f.a.a.f_2.a.NONE);
  }
}
