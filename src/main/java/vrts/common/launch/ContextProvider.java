/*
 * Receives a Context to change focus to, and joins or leaves a ContextRegistry.
 */
package vrts.common.launch;

public interface ContextProvider {
    public void setContext(Context context);
    public void registerAsContextProvider(ContextRegistry registry);
    public void unregisterAsContextProvider(ContextRegistry registry);
}
