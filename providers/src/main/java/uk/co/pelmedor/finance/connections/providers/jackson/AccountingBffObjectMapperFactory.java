/*
 * Creates Jackson ObjectMappers that start from the platform's base mapper. It then adds the
 * MoneyModule and makes sure a kWh currency unit is registered with JSR 354 Monetary, so amounts
 * in kWh can be read and written.
 */
package uk.co.pelmedor.finance.connections.providers.jackson;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.ObjectMapper;

import javax.money.Monetary;

import org.javamoney.moneta.CurrencyUnitBuilder;
import org.zalando.jackson.datatype.money.MoneyModule;

import uk.co.pelmedor.platform.common.jackson.PlatformObjectMapperFactory;

public abstract class AccountingBffObjectMapperFactory {

    public static ObjectMapper of() {
        return of(PlatformObjectMapperFactory.of());
    }

    public static ObjectMapper of(JsonFactory jf) {
        return of(PlatformObjectMapperFactory.of(jf));
    }

    /**
     * This overload changes the mapper it is given and returns that same instance, registering a
     * new MoneyModule on every call.
     */
    public static ObjectMapper of(ObjectMapper objectMapper) {
        objectMapper.registerModule(new MoneyModule());

        // register kWh as a custom currency unit once
        if (!Monetary.isCurrencyAvailable("kWh")) {
            // build(true) registers the unit globally. With three fraction digits, an amount such
            // as 12.345 kWh keeps its full precision by default.
            CurrencyUnitBuilder.of("kWh", "finance-connections.providers")
                    .setDefaultFractionDigits(3)
                    .build(true);
        }

        return objectMapper;
    }

}
