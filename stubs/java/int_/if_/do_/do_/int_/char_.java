/* Stand-in for MPAndroidChart's PercentFormatter (obfuscated name int_.if_.do_.do_.int_.char_, not served): shows a value as "12.5 %". */
package int_.if_.do_.do_.int_;

import java.text.DecimalFormat;

public class char_ {
    private final DecimalFormat format = new DecimalFormat("###,###,##0.0");

    public String getFormattedValue(float value) {
        return format.format(value) + " %";
    }
}
