/*
 * Immutable time window of start and end instants, sent as the body of the transactions requests.
 */
package uk.co.pelmedor.finance.accounting.bff.crm.api;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.time.Instant;

public record AccountTransactionsFilter(
        @JsonProperty("start") Instant start,
        @JsonProperty("end") Instant end
) {

    public static AccountTransactionsFilterBuilder builder() {
        return AccountTransactionsFilterBuilder.of();
    }

}
