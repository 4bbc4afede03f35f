package vrts.common.launch;

/**
 * RobotContextProvider marker interface. 
 */

public interface RobotContextProvider extends ContextProvider {
}
