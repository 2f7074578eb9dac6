// Host stand-in: a date range.
package kd.sit.sitbp.common.model;

public class DateRange {
}
