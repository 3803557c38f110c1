/*
 * Declares the JAX-RS resource contract for reading account data per tenant, with OpenAPI
 * annotations that describe each operation for generated documentation. Six GET operations address
 * a customer, billing group or contract by path and return an AccountBalance: three give the
 * balance and three give energy delivered. Two POST operations take an AccountTransactionsFilter
 * body and return AccountTransactions for a customer or a contract. Every path begins with the
 * tenant segment. The interface carries no logic, so an implementing class supplies the results
 * and any error status.
 */
package uk.co.pelmedor.finance.accounting.bff.crm.api;

import io.swagger.v3.oas.annotations.ExternalDocumentation;
import io.swagger.v3.oas.annotations.OpenAPIDefinition;
import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.info.Contact;
import io.swagger.v3.oas.annotations.info.Info;
import io.swagger.v3.oas.annotations.info.License;
import io.swagger.v3.oas.annotations.media.Content;
import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.parameters.RequestBody;
import io.swagger.v3.oas.annotations.responses.ApiResponse;
import io.swagger.v3.oas.annotations.servers.Server;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;

/**
 * Document-level OpenAPI metadata. Its title, description, license, contact, documentation and
 * server entries shape only the generated specification, not how requests are handled by the
 * operations below.
 */
@OpenAPIDefinition(
        info = @Info(
                title = "Customer Accounts (in-house)",
                version = "0.0",
                description = "API to request customer account balances and transactions for in-house use.",
                license = @License(name = "private, internal software", url = ""),
                contact = @Contact(url = "", name = "", email = "")
        ),
        tags = {},
        externalDocs = @ExternalDocumentation(
                description = "specification",
                url = "https://wiki.example/pages/Accounting+Endpoints"
        ),
        security = {},
        servers = @Server(description = "production", url = "http://accounts.api.example")
)
public interface CustomerAccounts {

    // Brace segments in the path must match the @PathParam names exactly, so
    // /t1/customers/c9/account/balance binds tenantId "t1" and customerId "c9". The first
    // ApiResponse sets no responseCode, so the swagger annotation default "default" applies to it
    // rather than an explicit 200.
    @GET
    @Path("/{tenant}/customers/{customer}/account/balance")
    @Produces({MediaType.APPLICATION_JSON})
    @Operation(
            summary = "Get customer account balance.",
            responses = {
                    @ApiResponse(
                            description = "The customer account balance",
                            content = @Content(mediaType = MediaType.APPLICATION_JSON, schema = @Schema(implementation = AccountBalance.class))
                    ),
                    @ApiResponse(
                            responseCode = "404",
                            description = "not found"
                    ),
                    @ApiResponse(
                            responseCode = "424",
                            description = "failed dependency"
                    )
            }
    )
    AccountBalance getCustomerAccountBalance(
            @PathParam("tenant") @Parameter(description = "Tenant ID", required = true) final String tenantId,
            @PathParam("customer") @Parameter(description = "Customer ID", required = true) final String customerId);

    // The template variable contains a hyphen, so it binds through @PathParam("billing-group") and
    // not through the Java parameter name; renaming only one side breaks binding. The 404 and 424
    // entries only document statuses, since the interface itself never raises them.
    @GET
    @Path("/{tenant}/billing-groups/{billing-group}/account/balance")
    @Produces({MediaType.APPLICATION_JSON})
    @Operation(
            summary = "Get billing-group account balance.",
            responses = {
                    @ApiResponse(
                            description = "The billing-group account balance",
                            content = @Content(mediaType = MediaType.APPLICATION_JSON, schema = @Schema(implementation = AccountBalance.class))
                    ),
                    @ApiResponse(
                            responseCode = "404",
                            description = "not found"
                    ),
                    @ApiResponse(
                            responseCode = "424",
                            description = "failed dependency"
                    )
            }
    )
    AccountBalance getBillingGroupAccountBalance(
            @PathParam("tenant") @Parameter(description = "Tenant ID", required = true) final String tenantId,
            @PathParam("billing-group") @Parameter(description = "Billing Group ID", required = true) final String billingGroupId);

    // Mirrors the customer and billing-group balance lookups and differs only in the
    // /contracts/{contract} segment. A change to the response shape or to the documented error
    // codes needs making in all three to keep the specification consistent.
    @GET
    @Path("/{tenant}/contracts/{contract}/account/balance")
    @Produces({MediaType.APPLICATION_JSON})
    @Operation(
            summary = "Get contract account balance.",
            responses = {
                    @ApiResponse(
                            description = "The contract account balance",
                            content = @Content(mediaType = MediaType.APPLICATION_JSON, schema = @Schema(implementation = AccountBalance.class))
                    ),
                    @ApiResponse(
                            responseCode = "404",
                            description = "not found"
                    ),
                    @ApiResponse(
                            responseCode = "424",
                            description = "failed dependency"
                    )
            }
    )
    AccountBalance getContractAccountBalance(
            @PathParam("tenant") @Parameter(description = "Tenant ID", required = true) final String tenantId,
            @PathParam("contract") @Parameter(description = "Contract ID", required = true) final String contractId
    );

    // Reuses AccountBalance for the delivered total, so the response carries the same unit and
    // amount string pair as a balance. Clients can tell the two apart only by the /delivered path.
    @GET
    @Path("/{tenant}/customers/{customer}/account/delivered")
    @Produces({MediaType.APPLICATION_JSON})
    @Operation(
            summary = "Get total energy delivered to customer.",
            responses = {
                    @ApiResponse(
                            description = "The total energy delivered to the customer",
                            content = @Content(mediaType = MediaType.APPLICATION_JSON, schema = @Schema(implementation = AccountBalance.class))
                    ),
                    @ApiResponse(
                            responseCode = "404",
                            description = "not found"
                    ),
                    @ApiResponse(
                            responseCode = "424",
                            description = "failed dependency"
                    )
            }
    )
    AccountBalance getCustomerAccountEnergyDelivered(
            @PathParam("tenant") @Parameter(description = "Tenant ID", required = true) final String tenantId,
            @PathParam("customer") @Parameter(description = "Customer ID", required = true) final String customerId);

    // Billing-group delivered total. Like its balance counterpart, it relies on the hyphenated
    // billing-group template name matching @PathParam exactly.
    @GET
    @Path("/{tenant}/billing-groups/{billing-group}/account/delivered")
    @Produces({MediaType.APPLICATION_JSON})
    @Operation(
            summary = "Get total energy delivered to billing-group.",
            responses = {
                    @ApiResponse(
                            description = "The total energy delivered to the billing-group",
                            content = @Content(mediaType = MediaType.APPLICATION_JSON, schema = @Schema(implementation = AccountBalance.class))
                    ),
                    @ApiResponse(
                            responseCode = "404",
                            description = "not found"
                    ),
                    @ApiResponse(
                            responseCode = "424",
                            description = "failed dependency"
                    )
            }
    )
    AccountBalance getBillingGroupAccountEnergyDelivered(
            @PathParam("tenant") @Parameter(description = "Tenant ID", required = true) final String tenantId,
            @PathParam("billing-group") @Parameter(description = "Billing Group ID", required = true) final String billingGroupId);

    // Contract delivered total, completing the customer, billing-group and contract split that
    // both the balance and the delivered operations follow.
    @GET
    @Path("/{tenant}/contracts/{contract}/account/delivered")
    @Produces({MediaType.APPLICATION_JSON})
    @Operation(
            summary = "Get total energy delivered on this contract.",
            responses = {
                    @ApiResponse(
                            description = "The total energy delivered on the contract",
                            content = @Content(mediaType = MediaType.APPLICATION_JSON, schema = @Schema(implementation = AccountBalance.class))
                    ),
                    @ApiResponse(
                            responseCode = "404",
                            description = "not found"
                    ),
                    @ApiResponse(
                            responseCode = "424",
                            description = "failed dependency"
                    )
            }
    )
    AccountBalance getContractAccountEnergyDelivered(
            @PathParam("tenant") @Parameter(description = "Tenant ID", required = true) final String tenantId,
            @PathParam("contract") @Parameter(description = "Contract ID", required = true) final String contractId
    );

    // The filter parameter carries no JAX-RS annotation, so JAX-RS binds it as the request entity
    // read from the JSON body; the swagger @RequestBody only documents it. This read uses POST
    // with a body, so the filter travels as JSON rather than as query parameters. Unlike the
    // balance operations, the success response names no schema class.
    @POST
    @Path("/{tenant}/customers/{customer}/account/transactions")
    @Consumes({MediaType.APPLICATION_JSON})
    @Produces({MediaType.APPLICATION_JSON})
    @Operation(
            summary = "Retrieve customer account transactions.",
            responses = {
                    @ApiResponse(
                            description = "The account transactions defined by the filter",
                            content = @Content(mediaType = MediaType.APPLICATION_JSON)
                    ),
                    @ApiResponse(
                            responseCode = "404",
                            description = "not found"
                    ),
                    @ApiResponse(
                            responseCode = "424",
                            description = "failed dependency"
                    )
            }
    )
    AccountTransactions fetchCustomerTransactions(
            @PathParam("tenant") @Parameter(description = "Tenant ID", required = true) final String tenantId,
            @PathParam("customer") @Parameter(description = "Customer ID", required = true) final String customerId,
            @RequestBody final AccountTransactionsFilter filter);

    // Contract counterpart of the customer transactions operation, with the same filter body and
    // response type. A filter built by AccountTransactionsFilterBuilder with no bounds set spans
    // Instant.MIN to Instant.MAX.
    @POST
    @Path("/{tenant}/contracts/{contract}/account/transactions")
    @Consumes({MediaType.APPLICATION_JSON})
    @Produces({MediaType.APPLICATION_JSON})
    @Operation(
            summary = "Retrieve contract account transactions.",
            responses = {
                    @ApiResponse(
                            description = "The account transactions defined by the filter",
                            content = @Content(mediaType = MediaType.APPLICATION_JSON)
                    ),
                    @ApiResponse(
                            responseCode = "404",
                            description = "not found"
                    ),
                    @ApiResponse(
                            responseCode = "424",
                            description = "failed dependency"
                    )
            }
    )
    AccountTransactions fetchContractTransactions(
            @PathParam("tenant") @Parameter(description = "Tenant ID", required = true) final String tenantId,
            @PathParam("contract") @Parameter(description = "Contract ID", required = true) final String contractId,
            @RequestBody final AccountTransactionsFilter filter);

}
