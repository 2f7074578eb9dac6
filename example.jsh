import kd.sit.iit.mservice.*;
var files = new IndividualTaxFileServiceImpl();
var temp = Map.<String, Object>of("employee", 1L, "region", 1L);
System.out.println(files.saveTaxFiles(List.of(temp, temp), "example", "audit"));
System.out.println(files.findTaxFilesOfEmployee(1, 1, Set.of("status"), false, null));
System.out.println(new TaxFileReviseServiceImpl().taxFileRevise(Map.of("employeeId", 1L)));
/exit
