// Stand-in for the ChipCloud view library's chip listener, which is not served here.
package com.adroitandroid.chipcloud;

/** Told when a chip is selected or deselected. */
public interface ChipListener {

    void chipSelected(int index);

    void chipDeselected(int index);
}
