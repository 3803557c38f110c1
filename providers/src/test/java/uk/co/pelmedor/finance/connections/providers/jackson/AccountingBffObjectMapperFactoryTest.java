/*
 * Round-trips a Money amount in kWh through the accounting mapper and checks that the unit code
 * comes back. It also checks that 12.345 returns with its three decimals, because BigDecimal
 * equality compares scale.
 */
package uk.co.pelmedor.finance.connections.providers.jackson;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.math.BigDecimal;

import javax.money.MonetaryAmount;

import org.javamoney.moneta.Money;
import org.junit.jupiter.api.Test;

class AccountingBffObjectMapperFactoryTest {

    @Test
    void writesAndReadsKilowattHourAmounts() throws Exception {
        var mapper = AccountingBffObjectMapperFactory.of();
        var json = mapper.writeValueAsString(Money.of(new BigDecimal("12.345"), "kWh"));
        var amount = mapper.readValue(json, MonetaryAmount.class);
        assertEquals("kWh", amount.getCurrency().getCurrencyCode());
        assertEquals(new BigDecimal("12.345"), amount.getNumber().numberValue(BigDecimal.class));
    }
}
