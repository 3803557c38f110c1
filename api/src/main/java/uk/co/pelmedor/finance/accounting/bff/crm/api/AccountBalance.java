/*
 * Immutable JSON shape that pairs a unit with an amount, both held as strings, and is built
 * through AccountBalanceBuilder.
 */
package uk.co.pelmedor.finance.accounting.bff.crm.api;

import com.fasterxml.jackson.annotation.JsonProperty;

public record AccountBalance(
        @JsonProperty("unit") String unit,
        @JsonProperty("amount") String amount
) {

    public static AccountBalanceBuilder builder() {
        return AccountBalanceBuilder.of();
    }

}
