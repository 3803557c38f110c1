package uk.co.pelmedor.finance.accounting.bff.crm.api;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.time.Instant;
import java.util.List;

/**
 * Account transaction.
 *
 * @param created the timestamp when the transaction was created
 * @param asOf the timestamp the transaction applies as of
 * @param name the name of the transaction
 * @param type the type of transaction
 * @param entries the individual entries of the transaction
 * @param determinations the determinations of the transaction
 * @param authority the authority behind the transaction
 */
public record AccountTransaction(
        @JsonProperty("created") Instant created,
        @JsonProperty("asOf") Instant asOf,
        @JsonProperty("name") String name,
        @JsonProperty("type") String type,
        @JsonProperty("entries") List<AccountEntry> entries,
        @JsonProperty("determinations") String determinations,
        @JsonProperty("authority") String authority
) {

    /**
     * A transaction made through the builder holds an unmodifiable copy of its entries, so later
     * changes to the builder do not reach it.
     */
    public static AccountTransactionBuilder builder() {
        return AccountTransactionBuilder.of();
    }

}
