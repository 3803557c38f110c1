/*
 * Checks the api builders: build names a missing required field in its NullPointerException
 * message. A filter whose end lies before its start is refused, and a filter builder left unset
 * spans Instant.MIN to Instant.MAX.
 */
package uk.co.pelmedor.finance.accounting.bff.crm.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.time.Instant;

import org.junit.jupiter.api.Test;

class BuildersTest {

    @Test
    void blankValueIsRejected() {
        // A single space counts as blank, so withUnit refuses the value itself and build is never
        // reached.
        assertThrows(IllegalArgumentException.class, () -> AccountBalance.builder().withUnit(" "));
    }

    @Test
    void missingRequiredFieldIsNamed() {
        var missing = assertThrows(NullPointerException.class,
                () -> AccountEntry.builder().withReason("billing").withDetail("March").withUnit("GBP")
                        .withAmount("10.00").build());
        assertEquals("Determination is required", missing.getMessage());
    }

    @Test
    void filterWindow() {
        var now = Instant.parse("2026-01-01T00:00:00Z");
        assertThrows(IllegalStateException.class, () -> AccountTransactionsFilter.builder()
                .withStartInclusive(now).withEndExclusive(now.minusSeconds(1)).build());
        assertEquals(new AccountTransactionsFilter(Instant.MIN, Instant.MAX), AccountTransactionsFilter.builder().build());
    }
}
