/*
 * Reads the OpenAPI JSON that the build writes to target/openapi.json, so the build must produce
 * that file before this test runs. It pins the published contract to its title and to the exact
 * set of paths, with the HTTP methods under each path. Adding, renaming or removing an endpoint,
 * or changing a method, fails the comparison, so the expected map has to change along with the
 * contract.
 */
package uk.co.pelmedor.finance.accounting.bff.crm.api;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.jupiter.api.Test;

class OpenApiDocumentTest {

    @Test
    void buildPublishesTheContract() throws Exception {
        var document = new ObjectMapper().readTree(new File("target/openapi.json"));
        assertEquals("Customer Accounts (in-house)", document.at("/info/title").asText());
        var operations = new HashMap<String, String>();
        for (var path : document.get("paths").properties())
            operations.put(path.getKey(), String.join(",", (Iterable<String>) path.getValue()::fieldNames));
        assertEquals(Map.of(
                "/{tenant}/customers/{customer}/account/balance", "get",
                "/{tenant}/billing-groups/{billing-group}/account/balance", "get",
                "/{tenant}/contracts/{contract}/account/balance", "get",
                "/{tenant}/customers/{customer}/account/delivered", "get",
                "/{tenant}/billing-groups/{billing-group}/account/delivered", "get",
                "/{tenant}/contracts/{contract}/account/delivered", "get",
                "/{tenant}/customers/{customer}/account/transactions", "post",
                "/{tenant}/contracts/{contract}/account/transactions", "post"), operations);
    }
}
