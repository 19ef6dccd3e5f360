package core.diag.service;

/**
 * An observer of the diagnosis: DiagnoseActivity holds one; none of its members is called yet.
 */
public interface DiagnoseObserver {
}
