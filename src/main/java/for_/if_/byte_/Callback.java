/*
 * Declares an empty abstract base type that both task classes store as their callback.
 */
package for_.if_.byte_;

public abstract class Callback {}
