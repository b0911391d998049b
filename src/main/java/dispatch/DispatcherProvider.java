package dispatch;

/**
 * Holds the coroutine dispatcher that the Storyteller scopes run on.
 */
public interface DispatcherProvider {
}
