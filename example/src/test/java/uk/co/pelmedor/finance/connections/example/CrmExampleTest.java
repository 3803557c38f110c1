/*
 * Runs the example client against a local server started once for the whole class. For tenant t1
 * the server holds a balance and an energy figure for billing group G-1, plus two transactions for
 * contract K-1. Each test reads through the proxy and compares the result with the values seeded
 * here. stop closes the server after the last test.
 */
package uk.co.pelmedor.finance.connections.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static uk.co.pelmedor.finance.accounting.bff.crm.AccountingBffCrmStandIn.BILLING_GROUPS;
import static uk.co.pelmedor.finance.accounting.bff.crm.AccountingBffCrmStandIn.CONTRACTS;

import java.net.URI;
import java.time.Instant;

import jakarta.ws.rs.NotFoundException;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import uk.co.pelmedor.finance.accounting.bff.crm.AccountingBffCrmStandIn;
import uk.co.pelmedor.finance.accounting.bff.crm.api.AccountBalance;
import uk.co.pelmedor.finance.accounting.bff.crm.api.AccountTransactionsFilter;
import uk.co.pelmedor.finance.accounting.bff.crm.api.CustomerAccounts;
import uk.co.pelmedor.finance.connections.providers.jackson.AccountingBffObjectMapperFactory;

class CrmExampleTest {

    private static final AccountBalance OWED = AccountBalance.builder().withUnit("GBP").withAmount("-8.20").build();
    private static final AccountBalance DELIVERED = AccountBalance.builder().withUnit("kWh").withAmount("310.250").build();

    private static AutoCloseable server;
    private static CustomerAccounts accounts;

    @BeforeAll
    static void start() {
        // The server starts on the URL the loaded provider gives, so the client built from that
        // same URL reaches it.
        var url = CrmExample.accountingBffSettings().url();
        server = new AccountingBffCrmStandIn()
                .withBalance("t1", BILLING_GROUPS, "G-1", OWED)
                .withDelivered("t1", BILLING_GROUPS, "G-1", DELIVERED)
                .withTransaction("t1", CONTRACTS, "K-1", CrmExample.transaction("2026-03-01T00:00:00Z", "March bill", "-30.00"))
                .withTransaction("t1", CONTRACTS, "K-1", CrmExample.transaction("2026-04-01T00:00:00Z", "April bill", "-31.00"))
                .start(URI.create(url), AccountingBffObjectMapperFactory.of());
        accounts = CrmExample.customerAccounts(url);
    }

    @AfterAll
    static void stop() throws Exception {
        server.close();
    }

    @Test
    void balance() {
        assertEquals(OWED, accounts.getBillingGroupAccountBalance("t1", "G-1"));
    }

    @Test
    void energyDelivered() {
        assertEquals(DELIVERED, accounts.getBillingGroupAccountEnergyDelivered("t1", "G-1"));
    }

    @Test
    void transactionsInTheFilterWindow() {
        // The April bill's asOf equals this window's end, which is exclusive, so only the March
        // bill is found.
        var march = AccountTransactionsFilter.builder()
                .withStartInclusive(Instant.parse("2026-03-01T00:00:00Z"))
                .withEndExclusive(Instant.parse("2026-04-01T00:00:00Z")).build();
        var found = accounts.fetchContractTransactions("t1", "K-1", march).transactions();
        assertEquals(1, found.size());
        assertEquals(CrmExample.transaction("2026-03-01T00:00:00Z", "March bill", "-30.00"), found.get(0));
    }

    @Test
    void accountNotHeld() {
        // No balance is held for G-2, so the server throws NotFoundException. That reaches the
        // client as a 404, which the proxy raises as NotFoundException again.
        assertThrows(NotFoundException.class, () -> accounts.getBillingGroupAccountBalance("t1", "G-2"));
    }
}
