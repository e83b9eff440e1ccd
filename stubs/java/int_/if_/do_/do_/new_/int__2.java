/* Stand-in for MPAndroidChart's Highlight (obfuscated name int_.if_.do_.do_.new_.int__2, not served): a highlighted entry. */
package int_.if_.do_.do_.new_;

public class int__2 {
    public final float x;
    public final int dataSetIndex;

    public int__2(float x, int dataSetIndex) {
        this.x = x;
        this.dataSetIndex = dataSetIndex;
    }
}
