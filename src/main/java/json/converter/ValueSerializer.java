/*
 * Contract for reducing an object to a simpler value that JsonSerializer can render.
 */
package json.converter;

public interface ValueSerializer {

    boolean supports(Class<?> type);

    Object serialize(Object value);

}
