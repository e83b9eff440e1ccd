/* Stand-in for the (unidentified) vendor HTTP cache entry that HttpRequest holds (not served): no members are called. */
package for_.if_.byte_;

public class CacheEntry {
}
