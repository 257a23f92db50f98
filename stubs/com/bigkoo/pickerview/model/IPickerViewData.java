// Stand-in for pickerview (com.bigkoo.pickerview): option wheels over NumberPicker.
package com.bigkoo.pickerview.model;

/** An option item that gives its own wheel text. */
public interface IPickerViewData {
    String getPickerViewText();
}
