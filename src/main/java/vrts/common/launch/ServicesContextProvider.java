package vrts.common.launch;

/**
 * ServicesContextProvider marker interface. 
 */

public interface ServicesContextProvider extends ContextProvider {
}
