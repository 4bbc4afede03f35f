package vrts.common.launch;

/**
 * MediaContextProvider marker interface. 
 */

public interface MediaContextProvider extends ContextProvider {
}
