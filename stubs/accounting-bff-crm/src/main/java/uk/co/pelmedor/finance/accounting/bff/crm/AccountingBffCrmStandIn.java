// Stand-in for the accounting BFF CRM service, which this project can't have: it serves the
// CustomerAccounts contract over HTTP from accounts held in memory.
package uk.co.pelmedor.finance.accounting.bff.crm;

import java.net.URI;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.jakarta.rs.json.JacksonJsonProvider;

import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.Path;

import org.glassfish.jersey.grizzly2.httpserver.GrizzlyHttpServerFactory;
import org.glassfish.jersey.server.ResourceConfig;

import uk.co.pelmedor.finance.accounting.bff.crm.api.AccountBalance;
import uk.co.pelmedor.finance.accounting.bff.crm.api.AccountTransaction;
import uk.co.pelmedor.finance.accounting.bff.crm.api.AccountTransactions;
import uk.co.pelmedor.finance.accounting.bff.crm.api.AccountTransactionsFilter;
import uk.co.pelmedor.finance.accounting.bff.crm.api.CustomerAccounts;

@Path("/")
public class AccountingBffCrmStandIn implements CustomerAccounts {

    public static final String CUSTOMERS = "customers";
    public static final String BILLING_GROUPS = "billing-groups";
    public static final String CONTRACTS = "contracts";

    private final Map<String, AccountBalance> balances = new ConcurrentHashMap<>();
    private final Map<String, AccountBalance> delivered = new ConcurrentHashMap<>();
    private final Map<String, List<AccountTransaction>> transactions = new ConcurrentHashMap<>();

    public AccountingBffCrmStandIn withBalance(final String tenantId, final String scope, final String id,
                                               final AccountBalance balance) {
        balances.put(key(tenantId, scope, id), balance);
        return this;
    }

    public AccountingBffCrmStandIn withDelivered(final String tenantId, final String scope, final String id,
                                                 final AccountBalance total) {
        delivered.put(key(tenantId, scope, id), total);
        return this;
    }

    public AccountingBffCrmStandIn withTransaction(final String tenantId, final String scope, final String id,
                                                   final AccountTransaction transaction) {
        transactions.computeIfAbsent(key(tenantId, scope, id), k -> new CopyOnWriteArrayList<>()).add(transaction);
        return this;
    }

    /** Serves this stand-in at the given URI, talking JSON through the given mapper, until closed. */
    public AutoCloseable start(final URI uri, final ObjectMapper mapper) {
        var config = new ResourceConfig().register(this).register(new JacksonJsonProvider(mapper));
        return GrizzlyHttpServerFactory.createHttpServer(uri, config)::shutdownNow;
    }

    private static String key(final String tenantId, final String scope, final String id) {
        return tenantId + "/" + scope + "/" + id;
    }

    private static <T> T held(final Map<String, T> accounts, final String tenantId, final String scope, final String id) {
        var account = accounts.get(key(tenantId, scope, id));
        if (account == null) throw new NotFoundException("No " + scope + " account " + id + " for tenant " + tenantId);
        return account;
    }

    private AccountTransactions inWindow(final String tenantId, final String scope, final String id,
                                         final AccountTransactionsFilter filter) {
        return AccountTransactions.builder().withTransactions(held(transactions, tenantId, scope, id).stream()
                .filter(t -> !t.asOf().isBefore(filter.start()) && t.asOf().isBefore(filter.end()))).build();
    }

    @Override
    public AccountBalance getCustomerAccountBalance(final String tenantId, final String customerId) {
        return held(balances, tenantId, CUSTOMERS, customerId);
    }

    @Override
    public AccountBalance getBillingGroupAccountBalance(final String tenantId, final String billingGroupId) {
        return held(balances, tenantId, BILLING_GROUPS, billingGroupId);
    }

    @Override
    public AccountBalance getContractAccountBalance(final String tenantId, final String contractId) {
        return held(balances, tenantId, CONTRACTS, contractId);
    }

    @Override
    public AccountBalance getCustomerAccountEnergyDelivered(final String tenantId, final String customerId) {
        return held(delivered, tenantId, CUSTOMERS, customerId);
    }

    @Override
    public AccountBalance getBillingGroupAccountEnergyDelivered(final String tenantId, final String billingGroupId) {
        return held(delivered, tenantId, BILLING_GROUPS, billingGroupId);
    }

    @Override
    public AccountBalance getContractAccountEnergyDelivered(final String tenantId, final String contractId) {
        return held(delivered, tenantId, CONTRACTS, contractId);
    }

    @Override
    public AccountTransactions fetchCustomerTransactions(final String tenantId, final String customerId,
                                                         final AccountTransactionsFilter filter) {
        return inWindow(tenantId, CUSTOMERS, customerId, filter);
    }

    @Override
    public AccountTransactions fetchContractTransactions(final String tenantId, final String contractId,
                                                         final AccountTransactionsFilter filter) {
        return inWindow(tenantId, CONTRACTS, contractId, filter);
    }

}
