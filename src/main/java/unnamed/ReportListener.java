package unnamed;

/**
 * Told by the carpool-report share screen (GooseShareFragment) once the report page has loaded.
 */
public interface ReportListener {

    void onReportLoaded();
}
