/*
 * Exercises the tax file service in region 1. The first test saves three files for employee 9
 * (audited, saved, and saved but stopped) and checks the employee finder, matching, the ownership
 * check, a revise call, the grouped finder and two error messages. The second test checks the
 * preview parameter map.
 */
package kd.sit.iit.mservice;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

public class TaxFileServicesTest {
    private final IndividualTaxFileServiceImpl service = new IndividualTaxFileServiceImpl();

    /**
     * Saves one file through the service and returns the first id of its data list.
     */
    private Long save(long employee, String action, String stop) {
        return (Long) ((List<?>) service.saveTaxFiles(List.of(Map.of("employee", employee, "region", 1L, "isstoptax", stop)), "t", action).get("data")).get(0);
    }

    @Test
    public void savesFindsMatchesChecksAndRevisesFiles() {
        Long audited = save(9, "audit", "0"), saved = save(9, "save", "0");
        save(9, "save", "1");
        // Only the audited file is left: the stopped one is filtered out and the saved one is
        // excluded. No props gives empty maps.
        assertEquals(Map.of(audited, Map.of()), service.findTaxFilesOfEmployee(1, 9, Set.of(), false, Set.of(saved)).get("data"));
        assertEquals(Map.of(9L, audited), service.matchCalTaxFiles(Map.of("regionId", 1L, "employeeIds", List.of(9L))).get("data"));
        assertEquals(200, service.validateSalaryTaxFileRel(1, Map.of("employeeId", 9L, "taxFileId", saved)).get("code"));
        // Employee 8 does not own the saved file, so the code is 500.
        assertEquals(500, service.validateSalaryTaxFileRel(1, Map.of("employeeId", 8L, "taxFileId", saved)).get("code"));
        assertEquals(Map.of("code", 200), new TaxFileReviseServiceImpl().taxFileRevise(Map.of("employeeId", 9L)));
        assertEquals(Map.of("g", Map.of(audited, Map.of("status", "C"), saved, Map.of("status", "A"))), service.findPropOfTaxFile(
                Map.of("regionId", 1L, "idGroup", Map.of("g", Set.of(audited, saved)), "propGroup", Map.of("g", Set.of("status")))).get("data"));
        assertEquals("employeeId is null", new TaxFileReviseServiceImpl().taxFileRevise(Map.of()).get("errorMsg"));
        assertEquals("unknown operation: x", service.saveTaxFiles(List.of(), "t", "x").get("errorMsg"));
    }

    @Test
    public void previewParametersCarryTheFileAndReference() {
        assertEquals(Map.of("formId", "itc_taxfile", "pkId", 6L, "status", 0, "parentPageId", "p", "regionId", 1L, "taxDataBasicId", 8L),
                service.taxFilePreviewFormParameterByVid(1, 6, 0, 8, "p").get("data"));
    }
}
