/*
 * Finds the accounting BFF the way a CRM client would, then calls it. ServiceLoader supplies the
 * URL, and a Jersey proxy of CustomerAccounts talks JSON through the mapper from
 * AccountingBffObjectMapperFactory. Before any calls, main serves sample accounts at that same URL
 * from a local server built with the same mapper. CrmExampleTest reuses accountingBffSettings,
 * customerAccounts and transaction.
 */
package uk.co.pelmedor.finance.connections.example;

import static uk.co.pelmedor.finance.accounting.bff.crm.AccountingBffCrmStandIn.CONTRACTS;
import static uk.co.pelmedor.finance.accounting.bff.crm.AccountingBffCrmStandIn.CUSTOMERS;

import java.net.URI;
import java.time.Instant;
import java.util.ServiceLoader;

import com.fasterxml.jackson.jakarta.rs.json.JacksonJsonProvider;

import jakarta.ws.rs.client.ClientBuilder;

import org.glassfish.jersey.client.proxy.WebResourceFactory;

import uk.co.pelmedor.crm.common.connection.ConnectionSettings;
import uk.co.pelmedor.crm.common.connection.ConnectionSettingsProvider;
import uk.co.pelmedor.crm.common.connection.PelmedorMicroservices;
import uk.co.pelmedor.finance.accounting.bff.crm.AccountingBffCrmStandIn;
import uk.co.pelmedor.finance.accounting.bff.crm.api.AccountBalance;
import uk.co.pelmedor.finance.accounting.bff.crm.api.AccountEntry;
import uk.co.pelmedor.finance.accounting.bff.crm.api.AccountTransaction;
import uk.co.pelmedor.finance.accounting.bff.crm.api.AccountTransactionsFilter;
import uk.co.pelmedor.finance.accounting.bff.crm.api.CustomerAccounts;
import uk.co.pelmedor.finance.connections.providers.jackson.AccountingBffObjectMapperFactory;

/** The CRM's part: find the accounting BFF through the providers plug-in and talk to it with the accounting mapper. */
public final class CrmExample {

    /**
     * Tries providers in ServiceLoader order and returns the first settings any of them yields for
     * the accounting BFF. A provider with none is skipped, and IllegalStateException follows only
     * when every provider is exhausted.
     */
    static ConnectionSettings accountingBffSettings() {
        for (ConnectionSettingsProvider<PelmedorMicroservices, ?> provider : ServiceLoader.load(ConnectionSettingsProvider.class)) {
            var settings = provider.get(PelmedorMicroservices.FINANCE_ACCOUNTING_BFF_CRM_SERVICE);
            if (settings.hasNext()) return settings.next();
        }
        throw new IllegalStateException("No connection settings for the accounting BFF");
    }

    static CustomerAccounts customerAccounts(final String url) {
        // With this mapper registered, the client writes and reads bodies with the same Jackson
        // setup as the server started in main.
        var client = ClientBuilder.newClient().register(new JacksonJsonProvider(AccountingBffObjectMapperFactory.of()));
        // The proxy sends nothing until a CustomerAccounts method is called, and each call becomes
        // an HTTP request against url.
        return WebResourceFactory.newResource(CustomerAccounts.class, client.target(url));
    }

    /**
     * Created and asOf both take asOf, and the entry reuses name as its reason and detail. The
     * test compares a fetched transaction with a fresh call to this method.
     */
    static AccountTransaction transaction(final String asOf, final String name, final String amount) {
        return AccountTransaction.builder()
                .withCreated(Instant.parse(asOf)).withAsOf(Instant.parse(asOf))
                .withName(name).withType("billing").withDeterminations("final").withAuthority("crm")
                .withEntry(AccountEntry.builder().withReason(name).withDetail(name).withUnit("GBP")
                        .withAmount(amount).withDetermination("final").build())
                .build();
    }

    public static void main(final String[] args) throws Exception {
        var url = accountingBffSettings().url();
        // Seeded values: customer C-1 owes -42.50 GBP, contract K-7 has 1234.567 kWh delivered,
        // and C-1 holds a -60.00 bill and a 17.50 payment.
        var bff = new AccountingBffCrmStandIn()
                .withBalance("acme", CUSTOMERS, "C-1", AccountBalance.builder().withUnit("GBP").withAmount("-42.50").build())
                .withDelivered("acme", CONTRACTS, "K-7", AccountBalance.builder().withUnit("kWh").withAmount("1234.567").build())
                .withTransaction("acme", CUSTOMERS, "C-1", transaction("2026-01-31T00:00:00Z", "January bill", "-60.00"))
                .withTransaction("acme", CUSTOMERS, "C-1", transaction("2026-02-10T00:00:00Z", "Payment", "17.50"));
        try (var server = bff.start(URI.create(url), AccountingBffObjectMapperFactory.of())) {
            var accounts = customerAccounts(url);
            System.out.println("accounting BFF at " + url);
            System.out.println("customer C-1 balance: " + accounts.getCustomerAccountBalance("acme", "C-1"));
            System.out.println("contract K-7 delivered: " + accounts.getContractAccountEnergyDelivered("acme", "K-7"));
            // Start is inclusive and end is exclusive, so only the 17.50 payment is printed; the
            // -60.00 bill is dated before the window starts.
            var february = AccountTransactionsFilter.builder()
                    .withStartInclusive(Instant.parse("2026-02-01T00:00:00Z"))
                    .withEndExclusive(Instant.parse("2026-03-01T00:00:00Z")).build();
            System.out.println("customer C-1 transactions in February 2026:");
            for (var transaction : accounts.fetchCustomerTransactions("acme", "C-1", february).transactions())
                System.out.println("  " + transaction.asOf() + " " + transaction.name() + " " + transaction.entries().get(0).amount());
        }
    }

}
