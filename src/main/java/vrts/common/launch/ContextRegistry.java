/*
 * Maps integer context IDs to ContextProvider instances, so providers can be added, removed and
 * looked up by ID.
 */
package vrts.common.launch;

public interface ContextRegistry {

	public void addContextProvider(
                        int contextID, ContextProvider contextProvider);

	public void removeContextProvider(int contextID);

	public ContextProvider getContextProvider(int contextID);
}
