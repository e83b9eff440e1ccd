/* Stand-in for MPAndroidChart's PieDataSet (not served): slice style under the obfuscated setter names the callers use. */
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
    public float sliceSpace, selectionShift = 18f;

    public PieDataSet(List<PieEntry> values, String label) {
        super(values, label);
    }

    /** setSliceSpace (degrees-ish gap, dp) */
    public void char__5(float space) {
        sliceSpace = space;
    }

    /** setSelectionShift */
    public void case__6(float shift) {
        selectionShift = shift;
    }
}
