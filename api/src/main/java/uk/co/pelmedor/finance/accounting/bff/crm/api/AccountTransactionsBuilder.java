/*
 * Collects AccountTransaction values into a list the builder owns, either appending one at a time
 * or replacing the whole list. It builds an AccountTransactions holding an unmodifiable copy, and
 * with nothing added it builds an empty list.
 */
package uk.co.pelmedor.finance.accounting.bff.crm.api;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Stream;

public class AccountTransactionsBuilder {

    private final List<AccountTransaction> transactions = new ArrayList<>();

    public static AccountTransactionsBuilder of() {
        return new AccountTransactionsBuilder();
    }

    public AccountTransactionsBuilder withTransaction(final AccountTransaction transaction) {
        this.transactions.add(Objects.requireNonNull(transaction, "Transaction is required"));
        return this;
    }

    public AccountTransactionsBuilder withTransactions(final List<AccountTransaction> transactions) {
        Objects.requireNonNull(transactions, "Transactions is required");
        // Every element is checked before clear, so a null element throws and leaves the earlier
        // transactions in place.
        for (final var txn : transactions)
            Objects.requireNonNull(txn, "Transaction is required");
        this.transactions.clear();
        this.transactions.addAll(transactions);
        return this;
    }

    public AccountTransactionsBuilder withTransactions(final AccountTransaction ... transactions) {
        // List.of itself throws NullPointerException on a null array or a null element. This path
        // therefore fails before the List overload's messages are reached.
        withTransactions(List.of(transactions));
        return this;
    }

    public AccountTransactionsBuilder withTransactions(final Stream<AccountTransaction> transactions) {
        Objects.requireNonNull(transactions,"Transactions is required");
        withTransactions(transactions.toList());
        return this;
    }

    public AccountTransactions build() {
        // The copy keeps later appends on this builder out of results already built.
        return new AccountTransactions(List.copyOf(this.transactions));
    }

}
