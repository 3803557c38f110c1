/*
 * Immutable JSON wrapper that holds a list of transactions under the key "transactions", built
 * through AccountTransactionsBuilder.
 */
package uk.co.pelmedor.finance.accounting.bff.crm.api;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public record AccountTransactions(
        @JsonProperty("transactions") List<AccountTransaction> transactions
) {

    public static AccountTransactionsBuilder builder() {
        return AccountTransactionsBuilder.of();
    }

}
