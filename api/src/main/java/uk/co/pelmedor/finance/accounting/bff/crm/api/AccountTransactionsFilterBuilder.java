/*
 * Builds a time window that defaults to the widest Instant range. Callers can narrow either end,
 * and build rejects a window whose end falls before its start.
 */
package uk.co.pelmedor.finance.accounting.bff.crm.api;

import java.time.Instant;
import java.util.Objects;

public class AccountTransactionsFilterBuilder {

    /**
     * Defaults let a caller set only one bound: setting just the start gives a window running to
     * Instant.MAX.
     */
    private Instant start = Instant.MIN;
    private Instant end = Instant.MAX;

    public static AccountTransactionsFilterBuilder of() {
        return new AccountTransactionsFilterBuilder();
    }

    public AccountTransactionsFilterBuilder withStartInclusive(final Instant start) {
        this.start = Objects.requireNonNull(start, "Start is required");
        return this;
    }

    public AccountTransactionsFilterBuilder withEndExclusive(final Instant end) {
        this.end = Objects.requireNonNull(end, "End is required");
        return this;
    }

    public AccountTransactionsFilter build() {
        // Equal bounds pass this check. Only an end strictly earlier than the start, even by one
        // nanosecond, throws IllegalStateException.
        if (this.end.isBefore(this.start)) throw new IllegalStateException("End is before start");
        return new AccountTransactionsFilter(this.start, this.end);
    }

}
