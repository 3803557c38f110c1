/*
 * Gathers the six string fields of an AccountEntry through chained setters. Each setter rejects
 * null with NullPointerException and blank text with IllegalArgumentException. Calling a setter
 * again overwrites the earlier value, so the last call wins. build then confirms that the required
 * fields were set at some point before it creates the record.
 */
package uk.co.pelmedor.finance.accounting.bff.crm.api;

import java.util.Objects;

public class AccountEntryBuilder {

    private String reason;
    private String detail;
    private String unit;
    private String amount;
    private String balance;
    private String determination;

    public static AccountEntryBuilder of() {
        return new AccountEntryBuilder();
    }

    public AccountEntryBuilder withReason(final String reason) {
        // isBlank treats empty and whitespace-only text alike, so "" and "\t" both throw
        // IllegalArgumentException, here and in every other setter of this builder.
        if (Objects.requireNonNull(reason, "Reason is required").isBlank()) throw new IllegalArgumentException("Reason is required");
        this.reason = reason;
        return this;
    }

    public AccountEntryBuilder withDetail(final String detail) {
        if (Objects.requireNonNull(detail, "Detail is required").isBlank()) throw new IllegalArgumentException("Detail is required");
        this.detail = detail;
        return this;
    }

    public AccountEntryBuilder withUnit(final String unit) {
        if (Objects.requireNonNull(unit, "Unit is required").isBlank()) throw new IllegalArgumentException("Unit is required");
        this.unit = unit;
        return this;
    }

    public AccountEntryBuilder withAmount(final String amount) {
        if (Objects.requireNonNull(amount, "Amount is required").isBlank()) throw new IllegalArgumentException("Amount is required");
        this.amount = amount;
        return this;
    }

    public AccountEntryBuilder withBalance(final String balance) {
        if (Objects.requireNonNull(balance, "Balance is required").isBlank()) throw new IllegalArgumentException("Balance is required");
        this.balance = balance;
        return this;
    }

    public AccountEntryBuilder withDetermination(final String determination) {
        if (Objects.requireNonNull(determination, "Determination is required").isBlank()) throw new IllegalArgumentException("Determination is required");
        this.determination = determination;
        return this;
    }

    public AccountEntry build() {
        // build checks reason, detail, unit, amount and determination against null. balance is
        // passed through as stored, so an entry built without withBalance carries a null balance.
        Objects.requireNonNull(reason, "Reason is required");
        Objects.requireNonNull(detail, "Detail is required");
        Objects.requireNonNull(unit, "Unit is required");
        Objects.requireNonNull(amount, "Amount is required");
        Objects.requireNonNull(determination, "Determination is required");
        return new AccountEntry(this.reason, this.detail, this.unit, this.amount, this.balance, this.determination);
    }

}
