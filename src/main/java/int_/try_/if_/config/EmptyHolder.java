/*
 * An empty public class with no members or behaviour.
 */
package int_.try_.if_.config;

public class EmptyHolder {
}
