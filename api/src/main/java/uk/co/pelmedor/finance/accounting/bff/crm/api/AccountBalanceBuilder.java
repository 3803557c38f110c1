/*
 * Collects a unit and an amount for an AccountBalance. Each setter rejects null or blank input as
 * soon as it is given, and build rejects any value that was never set, so a built balance always
 * has both strings non-null and non-blank.
 */
package uk.co.pelmedor.finance.accounting.bff.crm.api;

import java.util.Objects;

public class AccountBalanceBuilder {

    private String unit;
    private String amount;

    public static AccountBalanceBuilder of() {
        return new AccountBalanceBuilder();
    }

    public AccountBalanceBuilder withUnit(final String unit) {
        // Null fails inside requireNonNull with NullPointerException. Whitespace-only text such as
        // "  " passes that check but fails isBlank with IllegalArgumentException.
        if (Objects.requireNonNull(unit, "Unit is required").isBlank()) throw new IllegalArgumentException("Unit is required");
        this.unit = unit;
        return this;
    }

    public AccountBalanceBuilder withAmount(final String amount) {
        if (Objects.requireNonNull(amount, "Amount is required").isBlank()) throw new IllegalArgumentException("Amount is required");
        this.amount = amount;
        return this;
    }

    public AccountBalance build() {
        // These checks cover setters that were never called: of().withUnit("kWh").build() throws
        // NullPointerException "Amount is required".
        Objects.requireNonNull(unit, "Unit is required");
        Objects.requireNonNull(amount, "Amount is required");
        return new AccountBalance(this.unit, this.amount);
    }

}
