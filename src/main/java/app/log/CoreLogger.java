/*
 * Supplies the fixed tag "JCore" by overriding getCommonTag inherited from do_.
 */
package app.log;

import cn.jiguang.api.do_;

public final class CoreLogger extends do_ {

    @Override
    public final String getCommonTag() {
        return "JCore";
    }
}
