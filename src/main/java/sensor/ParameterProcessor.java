package sensor;

/**
 * An event the analytics controller turns into a request: page views, parameter events and
 * consent changes.
 */
public abstract class ParameterProcessor {
}
