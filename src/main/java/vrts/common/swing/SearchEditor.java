package vrts.common.swing;

/**
 * The editor a search criterion takes its value from. Criteria may share one
 * editor, so the value entered carries over when the user switches criteria;
 * each criterion casts it to the editor type it reads.
 */
public interface SearchEditor {
}
