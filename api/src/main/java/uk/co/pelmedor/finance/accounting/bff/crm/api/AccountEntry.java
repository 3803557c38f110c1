/*
 * Immutable JSON shape for one transaction line, holding reason, detail, unit, amount, balance and
 * determination as strings, assembled through AccountEntryBuilder.
 */
package uk.co.pelmedor.finance.accounting.bff.crm.api;

import com.fasterxml.jackson.annotation.JsonProperty;

public record AccountEntry(
        @JsonProperty("reason") String reason,
        @JsonProperty("detail") String detail,
        @JsonProperty("unit") String unit,
        @JsonProperty("amount") String amount,
        @JsonProperty("balance") String balance,
        @JsonProperty("determination") String determination
) {

    public static AccountEntryBuilder builder() {
        return AccountEntryBuilder.of();
    }

}
