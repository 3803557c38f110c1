// Stand-in for the maker's platform.common.jackson library: only what this project calls.
package uk.co.pelmedor.platform.common.jackson;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;

public final class PlatformObjectMapperFactory {

    private PlatformObjectMapperFactory() {
    }

    public static ObjectMapper of() {
        return of(new JsonFactory());
    }

    public static ObjectMapper of(final JsonFactory jf) {
        return new ObjectMapper(jf)
                .registerModule(new JavaTimeModule())
                .disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS);
    }

}
