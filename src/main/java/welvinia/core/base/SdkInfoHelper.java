/*
 * Holds no members; the private constructor keeps it from being instantiated.
 */
package welvinia.core.base;

public final class SdkInfoHelper {

    private SdkInfoHelper() {
    }

}
