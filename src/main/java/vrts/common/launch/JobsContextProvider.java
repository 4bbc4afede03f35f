package vrts.common.launch;

/**
 * JobsContextProvider marker interface. 
 */

public interface JobsContextProvider extends ContextProvider {
}
