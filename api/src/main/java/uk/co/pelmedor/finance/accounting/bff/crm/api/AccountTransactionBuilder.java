/*
 * Assembles an AccountTransaction from two instants, four non-blank strings and an ordered list of
 * entries. Scalar setters overwrite their own field. withEntry appends to the builder's list,
 * while each withEntries overload replaces the list's contents, and the Stream form funnels into
 * the List form. build checks the six scalar fields and hands the record an unmodifiable copy of
 * the entries, so the builder can keep changing afterwards without touching transactions already
 * built.
 */
package uk.co.pelmedor.finance.accounting.bff.crm.api;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.stream.Stream;

public class AccountTransactionBuilder {

    private Instant created;
    private Instant asOf;
    private String name;
    private String type;
    /**
     * Final and owned by the builder. Setters copy elements into it rather than keep the caller's
     * list, so later changes to a caller's array or list never reach it.
     */
    private final List<AccountEntry> entries = new ArrayList<>();
    private String determinations;
    private String authority;

    public static AccountTransactionBuilder of() {
        return new AccountTransactionBuilder();
    }

    public AccountTransactionBuilder withCreated(final Instant createdAt) {
        // Instants are checked only for null; no ordering between created and asOf is enforced.
        this.created = Objects.requireNonNull(createdAt, "Created is required");
        return this;
    }

    public AccountTransactionBuilder withAsOf(final Instant asOf) {
        this.asOf = Objects.requireNonNull(asOf, "As-of is required");
        return this;
    }

    public AccountTransactionBuilder withName(final String name) {
        if (Objects.requireNonNull(name, "Name is required").isBlank()) throw new IllegalArgumentException("Name is required");
        this.name = name;
        return this;
    }

    public AccountTransactionBuilder withType(final String type) {
        if (Objects.requireNonNull(type, "Type is required").isBlank()) throw new IllegalArgumentException("Type is required");
        this.type = type;
        return this;
    }

    public AccountTransactionBuilder withDeterminations(final String determinations) {
        if (Objects.requireNonNull(determinations, "Determinations is required").isBlank()) throw new IllegalArgumentException("Determinations is required");
        this.determinations = determinations;
        return this;
    }

    public AccountTransactionBuilder withAuthority(final String authority) {
        if (Objects.requireNonNull(authority, "Authority is required").isBlank()) throw new IllegalArgumentException("Authority is required");
        this.authority = authority;
        return this;
    }

    /**
     * Appends, so call order sets entry order. withEntry(a).withEntries(b, c) ends with [b, c],
     * because the replace discards a. withEntries(b, c).withEntry(d) ends with [b, c, d].
     */
    public AccountTransactionBuilder withEntry(final AccountEntry entry) {
        Objects.requireNonNull(entry, "Entry is required");
        this.entries.add(entry);
        return this;
    }

    public AccountTransactionBuilder withEntries(final AccountEntry ... entries) {
        // Every element is checked before clear, so a single null element throws and leaves the
        // previously collected entries intact.
        for (final AccountEntry entry : entries)
            Objects.requireNonNull(entry, "Null entry in entries, entry is required");
        this.entries.clear();
        this.entries.addAll(Arrays.asList(entries));
        return this;
    }

    public AccountTransactionBuilder withEntries(final List<AccountEntry> entries) {
        Objects.requireNonNull(entries, "Entries is required");
        // Same check-then-replace order as the varargs form: validation finishes before the
        // existing entries are cleared.
        for (final AccountEntry entry : entries)
            Objects.requireNonNull(entry, "Null entry in entries, entry is required");
        this.entries.clear();
        this.entries.addAll(entries);
        return this;
    }

    public AccountTransactionBuilder withEntries(final Stream<AccountEntry> entries) {
        Objects.requireNonNull(entries, "Entries is required");
        // Consumes the stream once through toList. That result may hold nulls, so the List
        // overload performs the null checks and the replace.
        withEntries(entries.toList());
        return this;
    }

    public AccountTransaction build() {
        Objects.requireNonNull(created, "Created is required");
        Objects.requireNonNull(asOf, "As-of is required");
        Objects.requireNonNull(name, "Name is required");
        Objects.requireNonNull(type, "Type is required");
        Objects.requireNonNull(determinations, "Determinations is required");
        Objects.requireNonNull(authority, "Authority is required");
        // List.copyOf takes a snapshot of the entries. Calling build twice gives two independent
        // lists, and a builder with no entries gives an empty list.
        return new AccountTransaction(
                this.created, this.asOf, this.name, this.type, List.copyOf(this.entries), this.determinations, this.authority);
    }

}
