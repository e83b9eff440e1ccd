/* Stand-in for JCore's ParseContext (not served): the protocol parse context its byte readers are handed; holds nothing here. */
package cn.jiguang.api;

public class ParseContext {
}
